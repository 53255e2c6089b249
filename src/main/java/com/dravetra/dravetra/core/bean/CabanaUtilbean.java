/*
 * Gathers the values of one post request: access token, device and locale details, address, post
 * text, topic id, and lists of image URLs and product ids. Every field has a setter and none has a
 * getter, so callers can only write values into an instance.
 */
package com.dravetra.dravetra.core.bean;

import java.util.List;

public class CabanaUtilbean {
    private String access_token;
    private String address;
    private String content;
    private String deviceId;
    /**
     * The list is stored as passed, not copied, so later changes the caller makes to it show
     * through here; the same holds for productIdList.
     */
    private List<String> imageUrlList;
    private String language;
    private String mobile_version;
    private String phone_type;
    private List<String> productIdList;
    /**
     * A primitive int, so it reads 0 until setSystem runs, while the String and list fields start
     * null.
     */
    private int system;
    private String timeZone;
    private String topicId;

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setImageUrlList(List<String> imageUrlList) {
        this.imageUrlList = imageUrlList;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setMobile_version(String mobile_version) {
        this.mobile_version = mobile_version;
    }

    public void setPhone_type(String phone_type) {
        this.phone_type = phone_type;
    }

    public void setProductIdList(List<String> productIdList) {
        this.productIdList = productIdList;
    }

    public void setSystem(int system) {
        this.system = system;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }
}
