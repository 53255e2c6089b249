/*
 * Bundles an int type and a description with three optional payloads: a tag detail, one coupon
 * entry and an exclusive activity. Nothing here links the type to which payload is filled, so
 * readers must null-check each one.
 */
package com.dravetra.dravetra.core.bean;

public class ProductCouponDialogBean {

    private int type;

    private String description;

    private ProductTagDetail tagDetail;

    /**
     * Points at one entry of the coupon response's nested list type rather than the whole
     * response, so the response's banner text is not carried along.
     */
    private ProductDetailCouponInfoResponse.ProductDetailCouponInfoBean couponInfoBean;

    private ProductDetailBean.ExclusiveActivityBean exclusiveActivityBean;


    public ProductDetailCouponInfoResponse.ProductDetailCouponInfoBean getCouponInfoBean() {
        return couponInfoBean;
    }

    public String getDescription() {
        return description;
    }

    public ProductDetailBean.ExclusiveActivityBean getExclusiveActivityBean() {
        return exclusiveActivityBean;
    }

    public ProductTagDetail getTagDetail() {
        return tagDetail;
    }

    public int getType() {
        return type;
    }

    public void setCouponInfoBean(ProductDetailCouponInfoResponse.ProductDetailCouponInfoBean couponInfoBean) {
        this.couponInfoBean = couponInfoBean;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setExclusiveActivityBean(ProductDetailBean.ExclusiveActivityBean exclusiveActivityBean) {
        this.exclusiveActivityBean = exclusiveActivityBean;
    }

    public void setTagDetail(ProductTagDetail tagDetail) {
        this.tagDetail = tagDetail;
    }

    public void setType(int type) {
        this.type = type;
    }
}
