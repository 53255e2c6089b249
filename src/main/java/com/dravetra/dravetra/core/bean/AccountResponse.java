/*
 * Holds account text fields, several URL strings and a recommended product list; the snake_case
 * fields match their keys under Gson's default field naming.
 */
package com.dravetra.dravetra.core.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AccountResponse {

    private String points_url;
    private String about;
    private String nickname;
    /**
     * "return" is a Java keyword, so the field takes another name and this annotation maps the
     * JSON key to it.
     */
    @SerializedName("return")
    private String returnUrl;
    /**
     * page_url, grade and points_url have getters but no setters; Gson writes fields by
     * reflection, so they are filled only by deserialization.
     */
    private String page_url;
    private String grade;
    private List<RecentlyViewedBean.ProductsBean> recommend_products;

    public String getAbout() {
        return about;
    }

    public String getGrade() {
        return grade;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPage_url() {
        return page_url;
    }

    public String getPoints_url() {
        return points_url;
    }

    public List<RecentlyViewedBean.ProductsBean> getRecommend_products() {
        return recommend_products;
    }

    public String getReturnUrl() {
        return returnUrl;
    }

    public void setAbout(String about) {
        this.about = about;
    }


    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setRecommend_products(List<RecentlyViewedBean.ProductsBean> recommend_products) {
        this.recommend_products = recommend_products;
    }

    public void setReturnUrl(String returnUrl) {
        this.returnUrl = returnUrl;
    }
}
