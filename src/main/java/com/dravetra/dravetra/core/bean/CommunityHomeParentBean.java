/*
 * Gathers the content of the community home: a banner list, one vote entry, an article background
 * string, a list of article modules and a list of topics. The topics reuse
 * CommunityTopicParentBean.CommunityTopicBean and the module articles reuse
 * CommunityArticleParentBean.CommunityArticleBean, so the same topic type serves both here and in
 * the paged topic list.
 */
package com.dravetra.dravetra.core.bean;

import java.util.List;

public class CommunityHomeParentBean {

    private List<CommunityHomeBannerBean> bannerList;
    /**
     * This is a single vote object rather than a list, and it is null when absent.
     */
    private CommunityHomeVoteBean voteDto;
    /**
     * articleBg is stored as given, with no format check.
     */
    private String articleBg;

    private List<CommunityHomeArticleModule> articleModuleList;
    private List<CommunityTopicParentBean.CommunityTopicBean> topicList;

    public List<CommunityHomeBannerBean> getBannerList() {
        return bannerList;
    }

    public void setBannerList(List<CommunityHomeBannerBean> bannerList) {
        this.bannerList = bannerList;
    }

    public CommunityHomeVoteBean getVoteDto() {
        return voteDto;
    }

    public void setVoteDto(CommunityHomeVoteBean voteDto) {
        this.voteDto = voteDto;
    }

    public String getArticleBg() {
        return articleBg;
    }

    public void setArticleBg(String articleBg) {
        this.articleBg = articleBg;
    }

    public List<CommunityHomeArticleModule> getArticleModuleList() {
        return articleModuleList;
    }

    public void setArticleModuleList(List<CommunityHomeArticleModule> articleModuleList) {
        this.articleModuleList = articleModuleList;
    }

    public List<CommunityTopicParentBean.CommunityTopicBean> getTopicList() {
        return topicList;
    }

    public void setTopicList(List<CommunityTopicParentBean.CommunityTopicBean> topicList) {
        this.topicList = topicList;
    }

    /**
     * One article module with an id, a title, an image and its articles. moduleId is a String, so
     * ids compare as text, not as numbers.
     */
    public static class CommunityHomeArticleModule {

        private String moduleId;
        private String title;
        private String imageUrl;

        /**
         * The getter returns the stored list itself, so edits made through getArticleList change
         * this module.
         */
        private List<CommunityArticleParentBean.CommunityArticleBean> articleList;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getModuleId() {
            return moduleId;
        }

        public void setModuleId(String moduleId) {
            this.moduleId = moduleId;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public List<CommunityArticleParentBean.CommunityArticleBean> getArticleList() {
            return articleList;
        }

        public void setArticleList(List<CommunityArticleParentBean.CommunityArticleBean> articleList) {
            this.articleList = articleList;
        }
    }
}
