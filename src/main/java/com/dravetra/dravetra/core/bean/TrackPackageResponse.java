/*
 * Models a package-tracking result in three levels: order-wide fields with a status code, a list
 * of per-tracking-number records, and inside each record a list of timeline messages. A reader
 * checks code and tmsIsOk first, then walks trackNumberInfos and each trackMessages list,
 * null-checking each list. code and trackTime are boxed and may be null, while tmsIsOk is
 * primitive and reads false when unset.
 */
package com.dravetra.dravetra.core.bean;

import java.util.List;

public class TrackPackageResponse {


    /**
     * code : 200
     * email :
     * errors : ""
     * orderNumber :
     * orderSalesType : SKY_ORDER
     * tmsIsOk : true
     * trackNumberInfos : [{"deliverExceptionInfo":"","deliverExceptionTitle":"","errorInfo":"","estimatedDeliveryDateText":"","timeZone":"","trackMessages":[],"trackNumber":"","warehouseOrderNo":""}]
     */

    private Integer code;
    private String email;
    /**
     * A single String, not a list; the sample carries it as a quoted empty string.
     */
    private String errors;
    private String orderNumber;
    private String orderSalesType;
    /**
     * Primitive, so a missing value and an explicit false look the same.
     */
    private boolean tmsIsOk;
    /**
     * Null when unset rather than empty, and returned by reference from getTrackNumberInfos.
     */
    private List<TrackNumberInfoBean> trackNumberInfos;

    /**
     * Returns an Integer, so comparing it with an int literal, as in getCode() == 200, unboxes it
     * and throws NullPointerException when code was never set; use a null check or equals instead.
     */
    public Integer getCode() {
        return code;
    }

    public String getEmail() {
        return email;
    }

    public String getErrors() {
        return errors;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getOrderSalesType() {
        return orderSalesType;
    }

    public List<TrackNumberInfoBean> getTrackNumberInfos() {
        return trackNumberInfos;
    }

    /**
     * The is-prefixed getter gives a bean property named tmsIsOk, matching the field.
     */
    public boolean isTmsIsOk() {
        return tmsIsOk;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setErrors(String errors) {
        this.errors = errors;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setOrderSalesType(String orderSalesType) {
        this.orderSalesType = orderSalesType;
    }

    public void setTmsIsOk(boolean tmsIsOk) {
        this.tmsIsOk = tmsIsOk;
    }

    public void setTrackNumberInfos(List<TrackNumberInfoBean> trackNumberInfos) {
        this.trackNumberInfos = trackNumberInfos;
    }

    /**
     * One tracking number's data. Its text fields stay null until set, while the sample shows them
     * as empty strings, so readers may meet either form for a missing value.
     */
    public static class TrackNumberInfoBean {
        /**
         * deliverExceptionInfo :
         * deliverExceptionTitle :
         * errorInfo :
         * estimatedDeliveryDateText :
         * timeZone :
         * trackMessages : []
         * trackNumber :
         * warehouseOrderNo :
         */

        private String deliverExceptionInfo;
        private String deliverExceptionTitle;
        private String errorInfo;
        private String estimatedDeliveryDateText;
        private String timeZone;
        private String trackNumber;
        private String warehouseOrderNo;
        /**
         * Null when unset; the sample shows an empty array, which yields an empty list only if the
         * source sends one.
         */
        private List<TrackMessageBean> trackMessages;

        public String getDeliverExceptionInfo() {
            return deliverExceptionInfo;
        }

        public String getDeliverExceptionTitle() {
            return deliverExceptionTitle;
        }

        public String getErrorInfo() {
            return errorInfo;
        }

        public String getEstimatedDeliveryDateText() {
            return estimatedDeliveryDateText;
        }

        public String getTimeZone() {
            return timeZone;
        }

        public List<TrackMessageBean> getTrackMessages() {
            return trackMessages;
        }

        public String getTrackNumber() {
            return trackNumber;
        }

        public String getWarehouseOrderNo() {
            return warehouseOrderNo;
        }

        public void setDeliverExceptionInfo(String deliverExceptionInfo) {
            this.deliverExceptionInfo = deliverExceptionInfo;
        }

        public void setDeliverExceptionTitle(String deliverExceptionTitle) {
            this.deliverExceptionTitle = deliverExceptionTitle;
        }

        public void setErrorInfo(String errorInfo) {
            this.errorInfo = errorInfo;
        }

        public void setEstimatedDeliveryDateText(String estimatedDeliveryDateText) {
            this.estimatedDeliveryDateText = estimatedDeliveryDateText;
        }

        public void setTimeZone(String timeZone) {
            this.timeZone = timeZone;
        }

        public void setTrackMessages(List<TrackMessageBean> trackMessages) {
            this.trackMessages = trackMessages;
        }

        public void setTrackNumber(String trackNumber) {
            this.trackNumber = trackNumber;
        }

        public void setWarehouseOrderNo(String warehouseOrderNo) {
            this.warehouseOrderNo = warehouseOrderNo;
        }
    }


    /**
     * One timeline entry that holds both a text time and a numeric trackTime. The two are set
     * independently, and nothing here keeps them consistent.
     */
    public static class TrackMessageBean {
        /**
         * description :
         * details : The package has been delivered to a B2C customer by a third party courier who will deliver it today for sales within the US. This is the final Status from 17TRACK
         * status : Delivered
         * status_description : Delivered
         * time :
         */

        private String description;
        private String details;
        private String status;
        /**
         * The underscore name matches the sample's key, and the accessors
         * get/setStatus_description follow it.
         */
        private String status_description;
        private String time;
        /**
         * A boxed Long with no key in the sample: it is null when unset, and unboxing it to a long
         * then throws NullPointerException.
         */
        private Long trackTime;

        public String getDescription() {
            return description;
        }

        public String getDetails() {
            return details;
        }

        public String getStatus() {
            return status;
        }

        public String getStatus_description() {
            return status_description;
        }

        public String getTime() {
            return time;
        }

        public Long getTrackTime() {
            return trackTime;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setDetails(String details) {
            this.details = details;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setStatus_description(String status_description) {
            this.status_description = status_description;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setTrackTime(Long trackTime) {
            this.trackTime = trackTime;
        }
    }
}
