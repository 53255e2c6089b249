/*
 * Describes popup settings as a tree of plain beans. The root holds one auto-popup section and one
 * push-popup section. Each section has its own count limit, main switch and interval, next to a
 * list of per-scene entries. The scene entries repeat countLimit, popupInterval and sceneSwitch,
 * so the same kind of limit exists at both section and scene level; this class only stores them
 * and never decides which one applies. Numbers are primitive ints that read 0 when unset, while
 * strings and lists read null.
 */
package com.dravetra.dravetra.core.bean;

import java.util.List;

public class PopupConfigBean {

    /**
     * Either section may be null when it was never set, so callers should check it before reading
     * its switch or list.
     */
    private AutoPopupConfigBean autoPopupConfig;
    private PushPopupConfigBean pushPopupConfig;

    public AutoPopupConfigBean getAutoPopupConfig() {
        return autoPopupConfig;
    }

    public PushPopupConfigBean getPushPopupConfig() {
        return pushPopupConfig;
    }

    public void setAutoPopupConfig(AutoPopupConfigBean autoPopupConfig) {
        this.autoPopupConfig = autoPopupConfig;
    }

    public void setPushPopupConfig(PushPopupConfigBean pushPopupConfig) {
        this.pushPopupConfig = pushPopupConfig;
    }

    /**
     * Static nested, as are all four nested classes here, so each can be created without a
     * PopupConfigBean instance.
     */
    public static class AutoPopupConfigBean {

        /**
         * The list reference is held as given, with no copy. Later changes to that list, or to the
         * one the getter returns, show through this bean.
         */
        private List<AutoPopupSceneConfigListBean> autoPopupSceneConfigList;
        private int countLimit;
        /**
         * The switch is an int rather than a boolean; this class gives no value a meaning, and it
         * reads 0 when unset.
         */
        private int mainSwitch;
        /**
         * Section-wide interval; each scene entry carries its own popupInterval as well, and this
         * class does not relate the two.
         */
        private int popupInterval;

        public List<AutoPopupSceneConfigListBean> getAutoPopupSceneConfigList() {
            return autoPopupSceneConfigList;
        }

        public int getCountLimit() {
            return countLimit;
        }

        public int getMainSwitch() {
            return mainSwitch;
        }

        public int getPopupInterval() {
            return popupInterval;
        }

        /**
         * Replaces the whole list reference; passing null makes the getter return null again.
         */
        public void setAutoPopupSceneConfigList(List<AutoPopupSceneConfigListBean> autoPopupSceneConfigList) {
            this.autoPopupSceneConfigList = autoPopupSceneConfigList;
        }

        public void setCountLimit(int countLimit) {
            this.countLimit = countLimit;
        }

        public void setMainSwitch(int mainSwitch) {
            this.mainSwitch = mainSwitch;
        }

        public void setPopupInterval(int popupInterval) {
            this.popupInterval = popupInterval;
        }
    }

    /**
     * One entry in the auto section's scene list; each carries its own switches, limits,
     * countdown, calendar and display settings.
     */
    public static class AutoPopupSceneConfigListBean {

        private String activityEvent;
        private String btnCopywriting;
        private String calendarDesc;
        /**
         * Calendar start and end are text, not date types, so parsing them and comparing them with
         * the current time happen outside this class.
         */
        private String calendarEndDatetime;
        private String calendarStartDatetime;
        private String calendarTitle;
        private String copyCopywriting;
        private int countLimit;
        /**
         * Seconds held as an int; together with countdownSwitch it is only stored, and no timer
         * runs here.
         */
        private int countdownSecond;
        private int countdownSwitch;
        /**
         * An int, so it reads 0 when never set, which cannot be told apart from a real 0.
         */
        private int durationOnPage;
        private String linkUrl;
        /**
         * personGroup, popupType and scene are int codes with no range enforced; the setters
         * accept any int, including negatives.
         */
        private int personGroup;
        private String popupCopywriting;
        private String popupImageUrl;
        private int popupInterval;
        private int popupType;
        private int scene;
        private int sceneSwitch;
        /**
         * Free text; nothing here checks it against a fixed set of styles.
         */
        private String style;

        public String getActivityEvent() {
            return activityEvent;
        }

        public String getBtnCopywriting() {
            return btnCopywriting;
        }

        public String getCalendarDesc() {
            return calendarDesc;
        }

        public String getCalendarEndDatetime() {
            return calendarEndDatetime;
        }

        public String getCalendarStartDatetime() {
            return calendarStartDatetime;
        }

        public String getCalendarTitle() {
            return calendarTitle;
        }

        public String getCopyCopywriting() {
            return copyCopywriting;
        }

        public int getCountLimit() {
            return countLimit;
        }

        public int getCountdownSecond() {
            return countdownSecond;
        }

        public int getCountdownSwitch() {
            return countdownSwitch;
        }

        public int getDurationOnPage() {
            return durationOnPage;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public int getPersonGroup() {
            return personGroup;
        }

        public String getPopupCopywriting() {
            return popupCopywriting;
        }

        public String getPopupImageUrl() {
            return popupImageUrl;
        }

        public int getPopupInterval() {
            return popupInterval;
        }

        public int getPopupType() {
            return popupType;
        }

        public int getScene() {
            return scene;
        }

        public int getSceneSwitch() {
            return sceneSwitch;
        }

        public String getStyle() {
            return style;
        }

        public void setActivityEvent(String activityEvent) {
            this.activityEvent = activityEvent;
        }

        public void setBtnCopywriting(String btnCopywriting) {
            this.btnCopywriting = btnCopywriting;
        }

        public void setCalendarDesc(String calendarDesc) {
            this.calendarDesc = calendarDesc;
        }

        public void setCalendarEndDatetime(String calendarEndDatetime) {
            this.calendarEndDatetime = calendarEndDatetime;
        }

        public void setCalendarStartDatetime(String calendarStartDatetime) {
            this.calendarStartDatetime = calendarStartDatetime;
        }

        public void setCalendarTitle(String calendarTitle) {
            this.calendarTitle = calendarTitle;
        }

        public void setCopyCopywriting(String copyCopywriting) {
            this.copyCopywriting = copyCopywriting;
        }

        public void setCountLimit(int countLimit) {
            this.countLimit = countLimit;
        }

        public void setCountdownSecond(int countdownSecond) {
            this.countdownSecond = countdownSecond;
        }

        public void setCountdownSwitch(int countdownSwitch) {
            this.countdownSwitch = countdownSwitch;
        }

        public void setDurationOnPage(int durationOnPage) {
            this.durationOnPage = durationOnPage;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }

        public void setPersonGroup(int personGroup) {
            this.personGroup = personGroup;
        }

        public void setPopupCopywriting(String popupCopywriting) {
            this.popupCopywriting = popupCopywriting;
        }

        public void setPopupImageUrl(String popupImageUrl) {
            this.popupImageUrl = popupImageUrl;
        }

        public void setPopupInterval(int popupInterval) {
            this.popupInterval = popupInterval;
        }

        public void setPopupType(int popupType) {
            this.popupType = popupType;
        }

        public void setScene(int scene) {
            this.scene = scene;
        }

        public void setSceneSwitch(int sceneSwitch) {
            this.sceneSwitch = sceneSwitch;
        }

        public void setStyle(String style) {
            this.style = style;
        }
    }

    /**
     * Has the same section-wide fields as the auto section, but its list holds
     * PushPopupSceneConfigListBean entries, which have fewer settings.
     */
    public static class PushPopupConfigBean {

        private int countLimit;
        private int mainSwitch;
        private int popupInterval;
        /**
         * Like the auto list, it is stored by reference and is null until set.
         */
        private List<PushPopupSceneConfigListBean> pushPopupSceneConfigList;

        public int getCountLimit() {
            return countLimit;
        }

        public int getMainSwitch() {
            return mainSwitch;
        }

        public int getPopupInterval() {
            return popupInterval;
        }

        public List<PushPopupSceneConfigListBean> getPushPopupSceneConfigList() {
            return pushPopupSceneConfigList;
        }

        public void setCountLimit(int countLimit) {
            this.countLimit = countLimit;
        }

        public void setMainSwitch(int mainSwitch) {
            this.mainSwitch = mainSwitch;
        }

        public void setPopupInterval(int popupInterval) {
            this.popupInterval = popupInterval;
        }

        /**
         * Replaces the whole list reference without copying; passing null makes the getter return
         * null.
         */
        public void setPushPopupSceneConfigList(List<PushPopupSceneConfigListBean> pushPopupSceneConfigList) {
            this.pushPopupSceneConfigList = pushPopupSceneConfigList;
        }
    }

    /**
     * One push scene entry; unlike the auto scene entry it has a name and a type, and no calendar,
     * countdown or link fields.
     */
    public static class PushPopupSceneConfigListBean {

        private String btnCopywriting;
        private int countLimit;
        private String name;
        private String popupCopywriting;
        private String popupImageUrl;
        private int popupInterval;
        private int sceneSwitch;
        /**
         * An int with no range check; any value passes through unchanged.
         */
        private int type;

        public String getBtnCopywriting() {
            return btnCopywriting;
        }

        public int getCountLimit() {
            return countLimit;
        }

        public String getName() {
            return name;
        }

        public String getPopupCopywriting() {
            return popupCopywriting;
        }

        public String getPopupImageUrl() {
            return popupImageUrl;
        }

        public int getPopupInterval() {
            return popupInterval;
        }

        public int getSceneSwitch() {
            return sceneSwitch;
        }

        public int getType() {
            return type;
        }

        public void setBtnCopywriting(String btnCopywriting) {
            this.btnCopywriting = btnCopywriting;
        }

        public void setCountLimit(int countLimit) {
            this.countLimit = countLimit;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPopupCopywriting(String popupCopywriting) {
            this.popupCopywriting = popupCopywriting;
        }

        public void setPopupImageUrl(String popupImageUrl) {
            this.popupImageUrl = popupImageUrl;
        }

        public void setPopupInterval(int popupInterval) {
            this.popupInterval = popupInterval;
        }

        public void setSceneSwitch(int sceneSwitch) {
            this.sceneSwitch = sceneSwitch;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
