package com.dravetra.tantan.util;

/**
 * What the caller knows about the event: the user's email for user events, the page for common
 * events.
 */
public class EventParamBean {
    private String email;
    private String pageName;
    private String pageId;
    private String pageType;

    public EventParamBean() {
    }

    public EventParamBean(String email) {
        this.email = email;
    }

    public EventParamBean(String email, String pageName, String pageId) {
        this.email = email;
        this.pageName = pageName;
        this.pageId = pageId;
    }

    public String getEmail() {
        return email;
    }

    public String getPageName() {
        return pageName;
    }

    public String getPageId() {
        return pageId;
    }

    public String getPageType() {
        return pageType;
    }
}
