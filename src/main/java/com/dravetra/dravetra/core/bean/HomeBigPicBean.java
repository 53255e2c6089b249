package com.dravetra.dravetra.core.bean;

import android.text.TextUtils;

/**
 * description: 大图
 */
public class HomeBigPicBean {
    /**
     * Both ids are stored as set; each getter falls back to the other id when its own is empty.
     */
    private String collectId;
    private String id_category;
    private String image_url;//需要展示的图片的链接
    private String linkUrl;

    public String getCollectId() {
        // TextUtils.isEmpty counts null and "" as empty. With collectId "" and id_category "12",
        // both getters return "12".
        return TextUtils.isEmpty(collectId) ? id_category : collectId;
    }

    public String getId_category() {
        return TextUtils.isEmpty(id_category) ? collectId : id_category;
    }

    public String getImage_url() {
        return image_url;
    }

    public String getLinkUrl() {
        return linkUrl;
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

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }
}
