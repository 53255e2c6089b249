/*
 * Holds one icon entry: two ids, an image URL, a position string, a text and a title, each
 * returned as stored except the ids.
 */
package com.dravetra.dravetra.core.bean;

import android.text.TextUtils;

/**
 * description: icon
 */
public class HomeIconBean {
    private String collectId;
    private String id_category;
    private String image_url;//Icon图片
    private String position;
    private String text;//图标 文案
    private String title;//图标 文字大标题

    /**
     * Both id getters test only collectId. Each returns collectId when it is non-null and
     * non-empty, and id_category otherwise, so the two getters always return the same value. For
     * example, collectId "" with id_category "7" gives "7" from both.
     */
    public String getCollectId() {
        return TextUtils.isEmpty(collectId) ? id_category : collectId;
    }

    public String getId_category() {
        return TextUtils.isEmpty(collectId) ? id_category : collectId;
    }

    public String getImage_url() {
        return image_url;
    }

    public String getPosition() {
        return position;
    }

    public String getText() {
        return text;
    }

    public String getTitle() {
        return title;
    }

    public void setCollectId(String collectId) {
        this.collectId = collectId;
    }

    public void setId_category(String id_category) {
        this.id_category = id_category;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
