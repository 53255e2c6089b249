/*
 * Holds a list of popup rules. Each rule has a time window, target pages, a priority, trigger
 * settings, a shown flag and a list of conditions. Rules and conditions are plain mutable beans:
 * nothing here evaluates a condition, sorts by priority or checks the time window.
 */
package com.dravetra.dravetra.core.bean;

import java.util.List;

public class PopupWindowRuleListBean {
    /**
     * Null until setRuleList is called; the getter returns the stored reference, so edits made
     * through it change this bean's rules.
     */
    private List<RuleListBean> ruleList;

    public List<RuleListBean> getRuleList() {
        return ruleList;
    }

    public void setRuleList(List<RuleListBean> ruleList) {
        this.ruleList = ruleList;
    }

    public static class RuleListBean {
        /**
         * A boxed Integer, like id, conditionKey and conjunction, so it can be null; unboxing a
         * null into an int throws NullPointerException.
         */
        private Integer allSitePage;

        // 生效页面ID
        private List<Integer> effectivePageIds;

        /**
         * Start and end are plain long values; nothing checks that start comes before end.
         */
        private long endTimestamp;
        private Integer id;// 规则ID

        /**
         * An int rather than a boolean; like triggerTime, it reads 0 when never set.
         */
        private int longTerm;

        /**
         * Holds boxed Long values, so the list may contain null entries, and unboxing one throws
         * NullPointerException.
         */
        private List<Long> popupTimestampList;

        private int priority;// 优先级

        private List<RuleConditionsBean> ruleConditions;

        /**
         * The accessors are isShow() and setShow(), so bean introspection names this property
         * show, not isShow.
         */
        private boolean isShow;

        private List<String> specifyPages;

        private long startTimestamp;
        private int triggerTime;

        public Integer getAllSitePage() {
            return allSitePage;
        }

        public List<Integer> getEffectivePageIds() {
            return effectivePageIds;
        }

        public long getEndTimestamp() {
            return endTimestamp;
        }

        public Integer getId() {
            return id;
        }

        public int getLongTerm() {
            return longTerm;
        }

        public List<Long> getPopupTimestampList() {
            return popupTimestampList;
        }

        public int getPriority() {
            return priority;
        }

        public List<RuleConditionsBean> getRuleConditions() {
            return ruleConditions;
        }

        public List<String> getSpecifyPages() {
            return specifyPages;
        }

        public long getStartTimestamp() {
            return startTimestamp;
        }

        public int getTriggerTime() {
            return triggerTime;
        }

        public boolean isShow() {
            return isShow;
        }

        public void setAllSitePage(Integer allSitePage) {
            this.allSitePage = allSitePage;
        }

        public void setEffectivePageIds(List<Integer> effectivePageIds) {
            this.effectivePageIds = effectivePageIds;
        }

        public void setEndTimestamp(long endTimestamp) {
            this.endTimestamp = endTimestamp;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setLongTerm(int longTerm) {
            this.longTerm = longTerm;
        }

        public void setPopupTimestampList(List<Long> popupTimestampList) {
            this.popupTimestampList = popupTimestampList;
        }

        public void setPriority(int priority) {
            this.priority = priority;
        }

        public void setRuleConditions(List<RuleConditionsBean> ruleConditions) {
            this.ruleConditions = ruleConditions;
        }

        /**
         * No this. is needed because the parameter is named show, which does not hide the field
         * isShow.
         */
        public void setShow(boolean show) {
            isShow = show;
        }

        public void setSpecifyPages(List<String> specifyPages) {
            this.specifyPages = specifyPages;
        }

        public void setStartTimestamp(long startTimestamp) {
            this.startTimestamp = startTimestamp;
        }

        public void setTriggerTime(int triggerTime) {
            this.triggerTime = triggerTime;
        }
    }

    /**
     * One condition of a rule: a key, operator text, an int value, a conjunction that links it to
     * other conditions, and an isFinish int.
     */
    public static class RuleConditionsBean {
        private Integer conditionKey;
        /**
         * The operator is held as text; nothing here parses or checks it.
         */
        private String conditionOperationSymbols;
        private int conditionValue;

        private Integer conjunction;
        /**
         * A primitive int whose getter is getIsFinish, so the bean property name is isFinish.
         */
        private int isFinish;

        public Integer getConditionKey() {
            return conditionKey;
        }

        public String getConditionOperationSymbols() {
            return conditionOperationSymbols;
        }

        public int getConditionValue() {
            return conditionValue;
        }

        public Integer getConjunction() {
            return conjunction;
        }

        public int getIsFinish() {
            return isFinish;
        }

        public void setConditionKey(Integer conditionKey) {
            this.conditionKey = conditionKey;
        }

        public void setConditionOperationSymbols(String conditionOperationSymbols) {
            this.conditionOperationSymbols = conditionOperationSymbols;
        }

        public void setConditionValue(int conditionValue) {
            this.conditionValue = conditionValue;
        }

        public void setConjunction(Integer conjunction) {
            this.conjunction = conjunction;
        }

        public void setIsFinish(int isFinish) {
            this.isFinish = isFinish;
        }
    }
}
