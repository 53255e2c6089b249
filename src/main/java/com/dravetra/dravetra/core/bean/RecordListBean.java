/*
 * Pairs a ruleId with a popupTimestamp; both are boxed, so either reads null when unset and
 * unboxing it to a primitive throws NullPointerException.
 */
package com.dravetra.dravetra.core.bean;

public class RecordListBean {

    private Long popupTimestamp;
    private Integer ruleId;

    public Long getPopupTimestamp() {
        return popupTimestamp;
    }

    public Integer getRuleId() {
        return ruleId;
    }

    public void setPopupTimestamp(Long popupTimestamp) {
        this.popupTimestamp = popupTimestamp;
    }

    public void setRuleId(Integer ruleId) {
        this.ruleId = ruleId;
    }
}
