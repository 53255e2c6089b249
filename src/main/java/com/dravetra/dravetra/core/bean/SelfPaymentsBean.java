/*
 * Describes the payment methods offered for a trade and the trade's status. It holds a list of
 * PaymentsBean entries, each naming a channel, type, icon, descriptions and instalment details,
 * with an OptionBean of channel settings. Flags such as checkFlag and supportInstalment are
 * Strings rather than booleans, so callers compare text. Amounts and period counts are Strings
 * too. Nothing here chooses a payment or validates settings; the classes only hold what was set.
 */
package com.dravetra.dravetra.core.bean;

import java.util.List;

public class SelfPaymentsBean {

    /** 支付类型 **/
    private List<PaymentsBean> payments;
    /** 交易状态 **/
    private int tradeStatus;

    public List<PaymentsBean> getPayments() {
        return payments;
    }

    /**
     * An unset status reads 0.
     */
    public int getTradeStatus() {
        return tradeStatus;
    }

    public void setPayments(List<PaymentsBean> payments) {
        this.payments = payments;
    }

    public void setTradeStatus(int tradeStatus) {
        this.tradeStatus = tradeStatus;
    }

    /**
     * One payment method. Its option stays null until setOption runs.
     */
    public static class PaymentsBean {
        /** 是否勾选 **/
        private String checkFlag;
        /** 支付描述 **/
        private String description;
        /** 支付图标 **/
        private String icon;
        /** 分期金额 **/
        private String installmentItemAmount;
        /** 了解更多 **/
        private String learnMoreUrl;
        /** 新的支付描述 **/
        private String newDescription;
        /** 配置 **/
        private OptionBean option;
        /** 支付渠道 **/
        private String payName;
        /** 支付方式 **/
        private String payType;
        /** 支付渠道id **/
        private String paymentChannel;
        /** 是否支持分期 **/
        private String supportInstalment;
        /** 分期期数 **/
        private String totalPeriods;

        /**
         * Selection is held as text, so checking it means comparing strings. It is null when
         * unset.
         */
        public String getCheckFlag() {
            return checkFlag;
        }

        public String getDescription() {
            return description;
        }

        public String getIcon() {
            return icon;
        }

        /**
         * Amount, period count and instalment support are all Strings. Arithmetic such as
         * totalPeriods "3" times an amount needs both parsed first, and null or blank text fails
         * parsing.
         */
        public String getInstallmentItemAmount() {
            return installmentItemAmount;
        }

        public String getLearnMoreUrl() {
            return learnMoreUrl;
        }

        /**
         * Held beside description. Both are kept, and nothing here chooses between them.
         */
        public String getNewDescription() {
            return newDescription;
        }

        public OptionBean getOption() {
            return option;
        }

        public String getPayName() {
            return payName;
        }

        public String getPayType() {
            return payType;
        }

        public String getPaymentChannel() {
            return paymentChannel;
        }

        public String getSupportInstalment() {
            return supportInstalment;
        }

        public String getTotalPeriods() {
            return totalPeriods;
        }

        public void setCheckFlag(String checkFlag) {
            this.checkFlag = checkFlag;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setInstallmentItemAmount(String installmentItemAmount) {
            this.installmentItemAmount = installmentItemAmount;
        }

        public void setLearnMoreUrl(String learnMoreUrl) {
            this.learnMoreUrl = learnMoreUrl;
        }

        public void setNewDescription(String newDescription) {
            this.newDescription = newDescription;
        }

        public void setOption(OptionBean option) {
            this.option = option;
        }

        public void setPayName(String payName) {
            this.payName = payName;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }

        public void setPaymentChannel(String paymentChannel) {
            this.paymentChannel = paymentChannel;
        }

        public void setSupportInstalment(String supportInstalment) {
            this.supportInstalment = supportInstalment;
        }

        public void setTotalPeriods(String totalPeriods) {
            this.totalPeriods = totalPeriods;
        }
    }

    /**
     * Settings for one payment channel. Every field except supportRawCardData is a String that
     * starts null; supportRawCardData defaults to false.
     */
    public static class OptionBean {
        /** 是否BFF人脸识别 **/
        private String bffFaceLogin;
        /** Nuvei的支付语言 **/
        private String bffNuveiLangCode;
        /**
         * Stored as text and not parsed into a URL, so a malformed value only shows up when it is
         * used.
         */
        private String checkoutUrl;
        private String dataClientId;
        /**
         * This field and publicKey are held as plain Strings and returned as they are by their
         * getters. This class neither checks nor changes them.
         */
        private String encryptKey;
        /**
         * Free text. Nothing here limits it to a fixed set of values.
         */
        private String env;
        private String merchantId;
        private String merchantSiteId;
        private String publicKey;
        /**
         * A primitive boolean, so an absent value cannot be told apart from false.
         */
        private boolean supportRawCardData;

        public String getBffFaceLogin() {
            return bffFaceLogin;
        }

        /**
         * Passed through as set, with no check on the code's format.
         */
        public String getBffNuveiLangCode() {
            return bffNuveiLangCode;
        }

        public String getCheckoutUrl() {
            return checkoutUrl;
        }

        public String getDataClientId() {
            return dataClientId;
        }

        public String getEncryptKey() {
            return encryptKey;
        }

        public String getEnv() {
            return env;
        }

        public String getMerchantId() {
            return merchantId;
        }

        public String getMerchantSiteId() {
            return merchantSiteId;
        }

        public String getPublicKey() {
            return publicKey;
        }

        public boolean isSupportRawCardData() {
            return supportRawCardData;
        }

        public void setBffFaceLogin(String bffFaceLogin) {
            this.bffFaceLogin = bffFaceLogin;
        }

        public void setBffNuveiLangCode(String bffNuveiLangCode) {
            this.bffNuveiLangCode = bffNuveiLangCode;
        }

        public void setCheckoutUrl(String checkoutUrl) {
            this.checkoutUrl = checkoutUrl;
        }

        public void setDataClientId(String dataClientId) {
            this.dataClientId = dataClientId;
        }

        public void setEncryptKey(String encryptKey) {
            this.encryptKey = encryptKey;
        }

        public void setEnv(String env) {
            this.env = env;
        }

        public void setMerchantId(String merchantId) {
            this.merchantId = merchantId;
        }

        public void setMerchantSiteId(String merchantSiteId) {
            this.merchantSiteId = merchantSiteId;
        }

        public void setPublicKey(String publicKey) {
            this.publicKey = publicKey;
        }

        public void setSupportRawCardData(boolean supportRawCardData) {
            this.supportRawCardData = supportRawCardData;
        }
    }
}
