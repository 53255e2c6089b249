/*
 * Holds account data: a grade, two URL strings, a return link, an about text, a nickname and a
 * list of recommended products that reuses the product type nested in RecentlyViewedBean. Only the
 * last four fields have setters.
 */
package com.dravetra.dravetra.core.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AccountBean {

    /**
     * grade, page_url and points_url have getters but no setters, so only reflection-based mapping
     * can fill them; otherwise they stay null.
     */
    private String grade;
    private String page_url;
    private String points_url;
    /**
     * "return" is a Java keyword and cannot be a field name, so the Gson annotation maps that key
     * onto returnUrl.
     */
    @SerializedName("return")
    private String returnUrl;
    private String about;
    private String nickname;
    private List<RecentlyViewedBean.ProductsBean> recommend_products;

    public String getPage_url() {
        return page_url;
    }

    public String getPoints_url() {
        return points_url;
    }

    public String getGrade() {
        return grade;
    }

    public String getAbout() {
        return about;
    }

    public void setAbout(String about) {
        this.about = about;
    }

    public String getReturnUrl() {
        return returnUrl;
    }

    public void setReturnUrl(String aReturn) {
        this.returnUrl = aReturn;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public List<RecentlyViewedBean.ProductsBean> getRecommend_products() {
        return recommend_products;
    }

    public void setRecommend_products(List<RecentlyViewedBean.ProductsBean> recommend_products) {
        this.recommend_products = recommend_products;
    }
}
