/*
 * Holds one image or video of a photo or video review as a link, a weight and a kind. Unlike
 * ReviewListBean.ReviewMedia, it has no review text or author.
 */
package com.dravetra.dravetra.core.bean;

/**
 * 拍图/视频评论展示的列表数据
 */
public class ReviewMediaBean {
  /** 图片/视频链接 **/
  private String link;
  /** 权重 **/
  private int sortNum;
  /** 1 - 图片，2 - 视频 **/
  private int type;

  public String getLink() {
    return link;
  }

  public int getSortNum() {
    return sortNum;
  }

  public int getType() {
    return type;
  }

  public void setLink(String link) {
    this.link = link;
  }

  public void setSortNum(int sortNum) {
    this.sortNum = sortNum;
  }

  public void setType(int type) {
    this.type = type;
  }
}
