/*
 * Address field rules for one country code: each entry gives a type, whether it is required and
 * shown, a regular expression and an error prompt.
 */
package com.dravetra.dravetra.core.bean;

import java.util.List;

public class AddressValidateBean {

    private String countryCode;
    /**
     * Null until set; the rules keep list order and nothing here checks for two entries with the
     * same type.
     */
    private List<AddressValidateConfigDetailDTOListBean> addressValidateConfigDetailDTOList;

    public List<AddressValidateConfigDetailDTOListBean> getAddressValidateConfigDetailDTOList() {
        return addressValidateConfigDetailDTOList;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setAddressValidateConfigDetailDTOList(List<AddressValidateConfigDetailDTOListBean> addressValidateConfigDetailDTOList) {
        this.addressValidateConfigDetailDTOList = addressValidateConfigDetailDTOList;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    /**
     * Static nested, so entries can be created on their own.
     */
    public static class AddressValidateConfigDetailDTOListBean {

        /**
         * required and showFlag are separate; nothing stops a field being required but hidden.
         */
        private boolean required;
        private int type;
        private boolean showFlag;
        /**
         * Kept as text; whoever compiles it, such as with java.util.regex.Pattern, gets any syntax
         * error then, not when this bean is filled.
         */
        private String regularExpression;
        private String errorPrompt;

        public String getErrorPrompt() {
            return errorPrompt;
        }

        public String getRegularExpression() {
            return regularExpression;
        }

        public int getType() {
            return type;
        }

        public boolean isRequired() {
            return required;
        }

        public boolean isShowFlag() {
            return showFlag;
        }

        public void setErrorPrompt(String errorPrompt) {
            this.errorPrompt = errorPrompt;
        }

        public void setRegularExpression(String regularExpression) {
            this.regularExpression = regularExpression;
        }

        public void setRequired(boolean required) {
            this.required = required;
        }

        public void setShowFlag(boolean showFlag) {
            this.showFlag = showFlag;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
