/*
 * Holds one instalment offer: a description, a per-item amount, a link, the payment channel and
 * method, the number of periods, and a list of InstallmentDetailsBean entries, each pairing an
 * amount with a period number. Every amount and count is kept as a String, so no arithmetic or
 * ordering is done here.
 */
package com.dravetra.dravetra.core.bean;

import java.util.List;

public class InstalmentsBean {

    private String description;
    private String installmentItemAmount;
    private String learnMoreUrl;
    private String paymentChannel;
    private String paymentMethod;
    /**
     * totalPeriods is a String and is not checked against the size of installmentDetails; for
     * instance, "3" may sit beside a list of four entries.
     */
    private String totalPeriods;
    /**
     * The list is null until set, and its getter returns the same reference rather than a copy.
     */
    private List<InstallmentDetailsBean> installmentDetails;

    public String getDescription() {
        return description;
    }

    public List<InstallmentDetailsBean> getInstallmentDetails() {
        return installmentDetails;
    }

    public String getInstallmentItemAmount() {
        return installmentItemAmount;
    }

    public String getLearnMoreUrl() {
        return learnMoreUrl;
    }

    public String getPaymentChannel() {
        return paymentChannel;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public String getTotalPeriods() {
        return totalPeriods;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setInstallmentDetails(List<InstallmentDetailsBean> installmentDetails) {
        this.installmentDetails = installmentDetails;
    }

    public void setInstallmentItemAmount(String installmentItemAmount) {
        this.installmentItemAmount = installmentItemAmount;
    }

    public void setLearnMoreUrl(String learnMoreUrl) {
        this.learnMoreUrl = learnMoreUrl;
    }

    public void setPaymentChannel(String paymentChannel) {
        this.paymentChannel = paymentChannel;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public void setTotalPeriods(String totalPeriods) {
        this.totalPeriods = totalPeriods;
    }

    public static class InstallmentDetailsBean {

        private String amount;
        /**
         * periodNumber is a String, so sorting entries by it compares text: "10" comes before "2".
         */
        private String periodNumber;

        public String getAmount() {
            return amount;
        }

        public String getPeriodNumber() {
            return periodNumber;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setPeriodNumber(String periodNumber) {
            this.periodNumber = periodNumber;
        }
    }
}
