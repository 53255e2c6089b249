/*
 * Bundles what the size guide reads for one product: a request status, the product size guide
 * response, two measurement responses of the same type, bubble data and a show flag. Each field is
 * set on its own, so the flag can read true while the data objects are still null.
 */
package com.dravetra.dravetra.core.bean;

public class ProductSizeGuideMapBean {

    /**
     * 请求 SizeGuide 状态
     */
    private int status;

    /**
     * 产品详情 size guide 数据
     */
    private ProductDetailSizeGuideResponse productDetailSizeGuideResponse;

    /**
     * Measurement（通过接口获取的） 数据
     */
    private SizeGuideMeasureResponse sizeGuideMeasureResponse;

    /**
     * SizeGuide（通过接口获取的） 数据
     */
    private SizeGuideMeasureResponse bodySizeGuideMeasureResponse;

    /**
     * SizeGuide 气泡数据
     */
    private SizeGuideBubbleResponse sizeGuideBubbleResponse;

    /**
     * 产品是否展示 size guide
     */
    private boolean showSizeGuide;

    /**
     * This getter and getSizeGuideMeasureResponse return the same type from two separate fields,
     * so mixing up their setters goes undetected by the compiler.
     */
    public SizeGuideMeasureResponse getBodySizeGuideMeasureResponse() {
        return bodySizeGuideMeasureResponse;
    }

    public ProductDetailSizeGuideResponse getProductDetailSizeGuideResponse() {
        return productDetailSizeGuideResponse;
    }

    public SizeGuideBubbleResponse getSizeGuideBubbleResponse() {
        return sizeGuideBubbleResponse;
    }

    public SizeGuideMeasureResponse getSizeGuideMeasureResponse() {
        return sizeGuideMeasureResponse;
    }

    /**
     * A primitive int starting at 0; the values it takes are assigned by callers and not defined
     * here.
     */
    public int getStatus() {
        return status;
    }

    /**
     * Starts as false, independent of whether any response object is present.
     */
    public boolean isShowSizeGuide() {
        return showSizeGuide;
    }

    public void setBodySizeGuideMeasureResponse(SizeGuideMeasureResponse bodySizeGuideMeasureResponse) {
        this.bodySizeGuideMeasureResponse = bodySizeGuideMeasureResponse;
    }

    public void setProductDetailSizeGuideResponse(ProductDetailSizeGuideResponse productDetailSizeGuideResponse) {
        this.productDetailSizeGuideResponse = productDetailSizeGuideResponse;
    }

    public void setShowSizeGuide(boolean showSizeGuide) {
        this.showSizeGuide = showSizeGuide;
    }

    public void setSizeGuideBubbleResponse(SizeGuideBubbleResponse sizeGuideBubbleResponse) {
        this.sizeGuideBubbleResponse = sizeGuideBubbleResponse;
    }

    public void setSizeGuideMeasureResponse(SizeGuideMeasureResponse sizeGuideMeasureResponse) {
        this.sizeGuideMeasureResponse = sizeGuideMeasureResponse;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
