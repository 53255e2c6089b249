/*
 * Combines the server fields of one review media item, which match ReviewListBean.ReviewMedia
 * field for field, with locally held playback state. That state is a ReviewListVideoPlayer, an
 * IPlayerManager from the imported video player library, a pause flag and a report flag. Nothing
 * here creates or releases the player objects. They are whatever a caller last stored through the
 * setters, and null until then.
 */
package com.dravetra.dravetra.core.bean;

import com.dravetra.dravetra.core.widget.ReviewListVideoPlayer;
import com.shuyu.gsyvideoplayer.player.IPlayerManager;

/**
 * 用于用户反馈界面评论的文件
 */
public class ReviewMediaShowBean {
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

    /** 本地数据字段 */
    /** 视频播放器 */
    private ReviewListVideoPlayer videoPlayer;
    /** 举报状态 */
    private boolean isReport;
    /** 自定义暂停状态 BY ListVideo */
    private boolean pause;
    /** 自定义播放器标准接口 */
    private IPlayerManager playerManager;

    public String getCdnLink() {
        return cdnLink;
    }

    public String getContent() {
        return content;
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

    public String getReviewId() {
        return reviewId;
    }

    public int getSortNum() {
        return sortNum;
    }

    public int getType() {
        return type;
    }

    /**
     * Null until setVideoPlayer runs. The bean only keeps the reference and never starts, stops or
     * frees the player.
     */
    public ReviewListVideoPlayer getVideoPlayer() {
        return videoPlayer;
    }

    public boolean isReport() {
        return isReport;
    }

    /**
     * Held apart from the player and not read from the player's own state. It can differ from what
     * the player is doing unless callers keep both in step.
     */
    public boolean isPause() {
        return pause;
    }

    /**
     * Null until setPlayerManager runs. This field and videoPlayer are set independently, so one
     * can be present without the other.
     */
    public IPlayerManager getPlayerManager() {
        return playerManager;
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

    /**
     * Under JavaBeans naming, isReport/setReport expose a property called report. The field
     * defaults to false.
     */
    public void setReport(boolean report) {
        isReport = report;
    }

    public void setVideoPlayer(ReviewListVideoPlayer videoPlayer) {
        this.videoPlayer = videoPlayer;
    }

    public void setPause(boolean pause) {
        this.pause = pause;
    }

    public void setPlayerManager(IPlayerManager playerManager) {
        this.playerManager = playerManager;
    }
}
