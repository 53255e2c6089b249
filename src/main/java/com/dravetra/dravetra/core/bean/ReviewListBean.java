/*
 * Models one review entry: its text, author, rating, like state, reply, questionnaire answers and
 * attached media, plus four locally kept flags. The qas and medias lists start as empty
 * ArrayLists, so a new entry can be iterated with no null check until a setter replaces them.
 * Nested ReviewMedia and ReviewQas hold the per-item media and questionnaire rows. ReviewMedia
 * repeats the parent's author, like and rating fields beside its own link, type and reviewId. All
 * accessors are plain reads and writes with no validation.
 */
package com.dravetra.dravetra.core.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Unlike its nested ReviewMedia, this class does not implement Serializable. An entry cannot go
 * through Java object serialization as it is.
 */
public class ReviewListBean {

    /**
     * content : string
     * createTime : string
     * headImage : string
     * id : string
     * isLike : string
     * likeNum : 0
     * nickname : string
     * qas : [{"answer":"string","id":"string","question":"string","sortNum":0,"title":"string"}]
     * rateNum : 0
     * reply : string
     */

    /** 评论内容 **/
    private String content;
    /** 创建时间 **/
    private String createTime;
    /** 头像 **/
    private String headImage;
    /** 评论id **/
    private String id;
    /** 是否点赞 **/
    private String isLike;
    /** 点赞数 **/
    private int likeNum;
    /** 昵称 **/
    private String nickname;
    /** 评论分数 **/
    private float rateNum;
    /** 回复的内容 **/
    private String reply;
    /** 调查问卷 **/
    private ArrayList<ReviewQas> qas = new ArrayList<>();
    /** 图片/视频数据 **/
    private ArrayList<ReviewMedia> medias = new ArrayList<>();

    /** 自定义字段 **/
    /** 当前内容是否展开, Default false **/
    private boolean expand;
    /** 当前条目是否开启举报选项 */
    private boolean isReport;
    /** 问卷调查条目是否展开 */
    private boolean reportExpand;
    /** 问卷调查条目是否显示分析 */
    private boolean reportAnalysis;

    /**
     * 用户反馈所需要的媒体文件数据
     */
    public static class ReviewMedia implements Serializable {
        /** 图片链接 **/
        private String cdnLink;
        /** 评论内容 **/
        private String content;
        /** 评论id **/
        private String id;
        /** 是否点赞 **/
        private String isLike;
        /** 点赞数 **/
        private int likeNum;
        /** 昵称 **/
        private String nickname;
        /** 评论分数 **/
        private float rateNum;
        /** 评论id **/
        private String reviewId;
        /** 权重 */
        private int sortNum;
        /** 1 - 图片，2 - 视频 **/
        private int type;

        /**
         * ReviewMedia implements Serializable and its fields are all Strings and primitives, so
         * instances can go through Java serialization. The runtime derives its serialVersionUID
         * from the class shape, so adding or removing fields changes that id.
         */
        public String getCdnLink() {
            return cdnLink;
        }

        public String getContent() {
            return content;
        }

        public String getId() {
            return id;
        }

        /**
         * Like state is a String, not a boolean, so callers compare text. An unset value is null.
         */
        public String getIsLike() {
            return isLike;
        }

        public int getLikeNum() {
            return likeNum;
        }

        public String getNickname() {
            return nickname;
        }

        /**
         * Kept as a float, so a fractional score such as 4.5 is held exactly instead of being cut
         * to 4 as an int would be.
         */
        public float getRateNum() {
            return rateNum;
        }

        public String getReviewId() {
            return reviewId;
        }

        public int getSortNum() {
            return sortNum;
        }

        /**
         * Any value other than the two documented kinds matches neither, and that includes the
         * default 0 of an unset field.
         */
        public int getType() {
            return type;
        }

        public void setCdnLink(String cdnLink) {
            this.cdnLink = cdnLink;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIsLike(String isLike) {
            this.isLike = isLike;
        }

        public void setLikeNum(int likeNum) {
            this.likeNum = likeNum;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setRateNum(float rateNum) {
            this.rateNum = rateNum;
        }

        public void setReviewId(String reviewId) {
            this.reviewId = reviewId;
        }

        public void setSortNum(int sortNum) {
            this.sortNum = sortNum;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    /**
     * One questionnaire answer row. Unlike ReviewQasBean, it has an id but no privacy flag.
     */
    public static class ReviewQas {
        /** 答案 **/
        private String answer;
        /** id **/
        private String id;
        /** 问题内容 **/
        private String question;
        /** 权重 **/
        private int sortNum;
        /** 问题题目 **/
        private String title;

        public String getAnswer() {
            return answer;
        }

        public String getId() {
            return id;
        }

        public String getQuestion() {
            return question;
        }

        /**
         * Only a weight. Nothing here sorts qas by it, so list order is whatever the setter or
         * deserializer supplied.
         */
        public int getSortNum() {
            return sortNum;
        }

        public String getTitle() {
            return title;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setQuestion(String question) {
            this.question = question;
        }

        public void setSortNum(int sortNum) {
            this.sortNum = sortNum;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Returns the live list, so adding to it changes this entry. It is empty rather than null
     * unless setQas was given null.
     */
    public ArrayList<ReviewQas> getQas() {
        return qas;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getHeadImage() {
        return headImage;
    }

    public String getId() {
        return id;
    }

    public String getIsLike() {
        return isLike;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public String getNickname() {
        return nickname;
    }

    public float getRateNum() {
        return rateNum;
    }

    public String getReply() {
        return reply;
    }

    /**
     * False by default, so long review text starts collapsed until setExpand(true) is called.
     */
    public boolean isExpand() {
        return expand;
    }

    /**
     * Returns the live list, starting empty. Edits to it change this entry directly.
     */
    public ArrayList<ReviewMedia> getMedias() {
        return medias;
    }

    /**
     * Under JavaBeans naming, isReport/setReport describe a property called report, even though
     * the field is named isReport.
     */
    public boolean isReport() {
        return isReport;
    }

    /**
     * This flag and reportExpand are independent. Each starts false and changes only through its
     * own setter.
     */
    public boolean isReportAnalysis() {
        return reportAnalysis;
    }

    public boolean isReportExpand() {
        return reportExpand;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsLike(String isLike) {
        this.isLike = isLike;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    /**
     * Replaces the initial empty list with the given reference. Passing null means getMedias can
     * then return null.
     */
    public void setMedias(ArrayList<ReviewMedia> medias) {
        this.medias = medias;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /**
     * Replaces the initial empty list with the given reference. Passing null means getQas can then
     * return null.
     */
    public void setQas(ArrayList<ReviewQas> qas) {
        this.qas = qas;
    }

    public void setRateNum(float rateNum) {
        this.rateNum = rateNum;
    }

    public void setReply(String reply) {
        this.reply = reply;
    }

    public void setReport(boolean report) {
        isReport = report;
    }

    public void setReportAnalysis(boolean reportAnalysis) {
        this.reportAnalysis = reportAnalysis;
    }

    public void setReportExpand(boolean reportExpand) {
        this.reportExpand = reportExpand;
    }
}
