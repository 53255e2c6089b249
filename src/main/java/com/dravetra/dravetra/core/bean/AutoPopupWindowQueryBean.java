/*
 * Holds the answer to a query about whether an automatic popup may be shown. The top level carries
 * a flag, a reason text, a priority and a rule id. A nested DetailBean carries the popup's display
 * settings, such as titles, colors, images, button text, link target and countdown options. Both
 * classes are plain mutable holders: setters store each argument as given and getters return it
 * unchanged. Nothing is validated, converted or derived, so any rule about the values lives in the
 * code that fills or reads these objects.
 */
package com.dravetra.dravetra.core.bean;

public class AutoPopupWindowQueryBean {

    /**
     * 是否可以弹出
     */
    private boolean canPopup;

    /**
     * 原因
     */
    private String reason;

    /**
     * 优先级
     */
    private int priority;

    /**
     * 规则id
     */
    private Integer ruleId;

    /**
     * Display settings for the popup. This stays null until setDetail is called, so readers must
     * handle a missing detail before reading any of its fields.
     */
    private DetailBean detail;

    /**
     * Returns the stored DetailBean itself, not a copy, so changes made through the returned
     * object are seen by every other holder of this bean.
     */
    public DetailBean getDetail() {
        return detail;
    }

    /**
     * Priority is a primitive int, so an instance that was never given one reports 0 rather than
     * null; that 0 cannot be told apart from an explicit priority of 0.
     */
    public int getPriority() {
        return priority;
    }

    public String getReason() {
        return reason;
    }

    /**
     * Unlike priority, the rule id is a boxed Integer and is null when unset; unboxing it into an
     * int without a null check throws NullPointerException.
     */
    public Integer getRuleId() {
        return ruleId;
    }

    /**
     * Defaults to false, so a freshly constructed bean reports that the popup cannot be shown
     * until setCanPopup(true) is called.
     */
    public boolean isCanPopup() {
        return canPopup;
    }

    public void setCanPopup(boolean canPopup) {
        this.canPopup = canPopup;
    }

    public void setDetail(DetailBean detail) {
        this.detail = detail;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    /**
     * Stores the text as given; null and empty strings are accepted without checks.
     */
    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setRuleId(Integer ruleId) {
        this.ruleId = ruleId;
    }
    /**
     * Nested static class, so instances exist without an outer AutoPopupWindowQueryBean and are
     * linked to one only through setDetail. Numeric fields are primitives that default to 0; text
     * fields default to null.
     */
    public static class  DetailBean{

        /**
         * 活动事件
         */
        private String activityEvent;

        /**
         * 自动关闭时间
         */
        private int autoCloseDuration;


        /**
         * 自动弹出模块
         */
        private  int autoPopupType;

        /**
         *  背景颜色
         */
        private String backgroundColor;

        /**
         * 大图片 URL
         */
        private String bigImageSrc;

        /**
         * 按钮背景颜色
         */
        private String buttonBackgroundColor;

        /**
         *按钮文案类型
         */
        private  String buttonCopywriting;

        /**
         * 按钮文案
         */
        private  String buttonText;

        /**
         * 按钮文案颜色
         */
        private  String buttonTextColor;

        /**
         *复制文案内容
         */
        private  String copyCopywriting;

        /**
         * 正文描述
         */
        private String copywriting;

        /**
         * 倒计时背景颜色
         */
        private String countdownBackgroundColor;

        /**
         * 倒计时长
         */
        private int countdownDuration;

        /**
         * 是否开启倒计时
         */
        private int countdownEnable;

        /**
         * 倒计时文字颜色
         */
        private  String countdownFontColor;

        /**
         *  倒计时标题
         */
        private  String countdownTitle;

        /**
         *  倒计时标题颜色
         */
        private  String countdownTitleColor;

        /**
         * 倒计时结束时间
         */
        private  long  endTimestamp;
        /**
         * 点击跳转URL
         */
        private  String linkUrl;

        /**
         * 关联优惠
         */
        private int relatedRewardsEnable;

        /**
         * 小图标URL
         */
        private  String smallImageSrc;

        /**
         * 样式编码
         */
        private int style;

        /**
         * 标题文本
         */
        private  String title;

        /**
         * 标题颜色
         */
        private  String titleColor;

        public String getActivityEvent() {
            return activityEvent;
        }

        /**
         * Returned as a raw int with no unit conversion; an unset value reads as 0.
         */
        public int getAutoCloseDuration() {
            return autoCloseDuration;
        }

        public int getAutoPopupType() {
            return autoPopupType;
        }

        public String getBackgroundColor() {
            return backgroundColor;
        }

        public String getBigImageSrc() {
            return bigImageSrc;
        }

        public String getButtonBackgroundColor() {
            return buttonBackgroundColor;
        }

        public String getButtonCopywriting() {
            return buttonCopywriting;
        }

        public String getButtonText() {
            return buttonText;
        }

        public String getButtonTextColor() {
            return buttonTextColor;
        }

        public String getCopyCopywriting() {
            return copyCopywriting;
        }

        public String getCopywriting() {
            return copywriting;
        }

        public String getCountdownBackgroundColor() {
            return countdownBackgroundColor;
        }

        public int getCountdownDuration() {
            return countdownDuration;
        }

        /**
         * Held as an int rather than a boolean, so callers compare the number themselves; this
         * class attaches no meaning to any particular value.
         */
        public int getCountdownEnable() {
            return countdownEnable;
        }

        public String getCountdownFontColor() {
            return countdownFontColor;
        }

        public String getCountdownTitle() {
            return countdownTitle;
        }

        public String getCountdownTitleColor() {
            return countdownTitleColor;
        }

        /**
         * A long, so it carries values beyond the int range without truncation; an unset value
         * reads as 0.
         */
        public long getEndTimestamp() {
            return endTimestamp;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        /**
         * Same int-as-switch pattern as countdownEnable: the value is returned exactly as stored
         * and is 0 when unset.
         */
        public int getRelatedRewardsEnable() {
            return relatedRewardsEnable;
        }

        public String getSmallImageSrc() {
            return smallImageSrc;
        }

        /**
         * A numeric style code with no mapping in this class; 0 when unset.
         */
        public int getStyle() {
            return style;
        }

        public String getTitle() {
            return title;
        }

        public String getTitleColor() {
            return titleColor;
        }

        /**
         * Like every setter in DetailBean, this overwrites the previous value with no validation,
         * so a later call replaces an earlier one.
         */
        public void setActivityEvent(String activityEvent) {
            this.activityEvent = activityEvent;
        }

        public void setAutoCloseDuration(int autoCloseDuration) {
            this.autoCloseDuration = autoCloseDuration;
        }

        public void setAutoPopupType(int autoPopupType) {
            this.autoPopupType = autoPopupType;
        }

        public void setBackgroundColor(String backgroundColor) {
            this.backgroundColor = backgroundColor;
        }

        public void setBigImageSrc(String bigImageSrc) {
            this.bigImageSrc = bigImageSrc;
        }

        public void setButtonBackgroundColor(String buttonBackgroundColor) {
            this.buttonBackgroundColor = buttonBackgroundColor;
        }

        public void setButtonCopywriting(String buttonCopywriting) {
            this.buttonCopywriting = buttonCopywriting;
        }

        public void setButtonText(String buttonText) {
            this.buttonText = buttonText;
        }

        public void setButtonTextColor(String buttonTextColor) {
            this.buttonTextColor = buttonTextColor;
        }

        public void setCopyCopywriting(String copyCopywriting) {
            this.copyCopywriting = copyCopywriting;
        }

        public void setCopywriting(String copywriting) {
            this.copywriting = copywriting;
        }

        public void setCountdownBackgroundColor(String countdownBackgroundColor) {
            this.countdownBackgroundColor = countdownBackgroundColor;
        }

        public void setCountdownDuration(int countdownDuration) {
            this.countdownDuration = countdownDuration;
        }

        public void setCountdownEnable(int countdownEnable) {
            this.countdownEnable = countdownEnable;
        }

        public void setCountdownFontColor(String countdownFontColor) {
            this.countdownFontColor = countdownFontColor;
        }

        public void setCountdownTitle(String countdownTitle) {
            this.countdownTitle = countdownTitle;
        }

        public void setCountdownTitleColor(String countdownTitleColor) {
            this.countdownTitleColor = countdownTitleColor;
        }

        public void setEndTimestamp(long endTimestamp) {
            this.endTimestamp = endTimestamp;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }

        public void setRelatedRewardsEnable(int relatedRewardsEnable) {
            this.relatedRewardsEnable = relatedRewardsEnable;
        }

        public void setSmallImageSrc(String smallImageSrc) {
            this.smallImageSrc = smallImageSrc;
        }

        public void setStyle(int style) {
            this.style = style;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTitleColor(String titleColor) {
            this.titleColor = titleColor;
        }
    }
}
