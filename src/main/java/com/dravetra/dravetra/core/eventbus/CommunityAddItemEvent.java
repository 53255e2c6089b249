package com.dravetra.dravetra.core.eventbus;

/**
 * A product was chosen (choose true) or unchosen on the community add-item screen.
 */
public class CommunityAddItemEvent {

    private String id;
    private boolean choose;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }
}
