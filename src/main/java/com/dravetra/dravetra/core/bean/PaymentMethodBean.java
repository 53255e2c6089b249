/*
 * Describes a list of payment options, each with display text, links, an id and two flags that
 * callers can change after loading.
 */
package com.dravetra.dravetra.core.bean;

import java.util.List;

public class PaymentMethodBean {
    /**
     * Null, not empty, when nothing fills it, and getPayment_type returns this same list, so a
     * caller's edits change the bean.
     */
    private List<PaymentTypeBean> payment_type;

    public List<PaymentTypeBean> getPayment_type() {
        return payment_type;
    }

    public static class PaymentTypeBean {
        private String afterPayQaUrl;
        private String copywriting;
        private String faq_url;
        private int id;
        private String img_url;
        private String name;
        private String preAmountStr;
        /**
         * Only show and support have setters, so these two flags can be rewritten in place while
         * the other fields keep their loaded values.
         */
        private boolean show;
        private boolean support;

        public String getAfterPayQaUrl() {
            return afterPayQaUrl;
        }

        public String getCopywriting() {
            return copywriting;
        }

        public String getFaq_url() {
            return faq_url;
        }

        public int getId() {
            return id;
        }

        public String getImg_url() {
            return img_url;
        }

        public String getName() {
            return name;
        }

        public String getPreAmountStr() {
            return preAmountStr;
        }

        public boolean isShow() {
            return show;
        }

        public boolean isSupport() {
            return support;
        }

        public void setShow(boolean show) {
            this.show = show;
        }

        public void setSupport(boolean support) {
            this.support = support;
        }
    }
}
