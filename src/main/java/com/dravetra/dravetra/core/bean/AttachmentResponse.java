/*
 * Groups a carrier name and a tracking number with a list of AttachmentVosBean entries, storing
 * each value as set.
 */
package com.dravetra.dravetra.core.bean;

import java.util.List;

public class AttachmentResponse {
    /**
     * Null unless set. setAttachmentVos keeps the caller's list reference rather than a copy.
     */
    private List<AttachmentVosBean> attachmentVos;
    private String carrierName;
    private String trackingNo;

    public List<AttachmentVosBean> getAttachmentVos() {
        return this.attachmentVos;
    }

    public String getCarrierName() {
        return this.carrierName;
    }

    public String getTrackingNo() {
        return this.trackingNo;
    }

    public void setAttachmentVos(List<AttachmentVosBean> attachmentVos) {
        this.attachmentVos = attachmentVos;
    }

    public void setCarrierName(String carrierName) {
        this.carrierName = carrierName;
    }

    public void setTrackingNo(String trackingNo) {
        this.trackingNo = trackingNo;
    }
}
