/*
 * Holds the list of sort options for a listing; each SortsBean pairs a display name with a sort
 * key and a checked flag.
 */
package com.dravetra.dravetra.core.bean;

import java.util.List;

public class CategorySortsBean {
    private List<SortsBean> sorts;

    public List<SortsBean> getSorts() {
        return sorts;
    }

    public static class SortsBean {
        /**
         * Has a setter, so the chosen option can be marked in place; it is false until set.
         */
        private boolean checked;
        private String name;
        private String sort;

        public String getName() {
            return name;
        }

        public String getSort() {
            return sort;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }
    }
}
