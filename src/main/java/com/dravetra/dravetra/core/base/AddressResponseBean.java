/*
 * Carries the result of checking an address: its id, a pass flag and the rules it broke, each with
 * a prompt and an int type.
 */
package com.dravetra.dravetra.core.base;

import java.util.List;

public class AddressResponseBean {

    private String addressId;
    /**
     * Set on its own; nothing here ties allPass to whether failedRules is empty.
     */
    private boolean allPass;
    /**
     * Stays null until set, so callers must null-check before iterating.
     */
    private List<FailedRulesBean> failedRules;

    public String getAddressId() {
        return addressId;
    }

    public List<FailedRulesBean> getFailedRules() {
        return failedRules;
    }

    public boolean isAllPass() {
        return allPass;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public void setAllPass(boolean allPass) {
        this.allPass = allPass;
    }

    public void setFailedRules(List<FailedRulesBean> failedRules) {
        this.failedRules = failedRules;
    }

    public static class FailedRulesBean {

        private String prompt;
        private int type;

        public String getPrompt() {
            return prompt;
        }

        public int getType() {
            return type;
        }

        public void setPrompt(String prompt) {
            this.prompt = prompt;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
