package com.dravetra.dravetra.core.bean;

public class FilterBean {
    private boolean checked;
    private String id;
    private String name;

    /**
     * Name first, then the id that is sent as the filter value.
     */
    public FilterBean(String name, String id) {
        this.name = name;
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
