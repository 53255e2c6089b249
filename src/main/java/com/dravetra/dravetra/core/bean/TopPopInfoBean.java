/*
 * Holds one configuration payload in three independent blocks: two integer flags, a popup block
 * with text variants and two kinds of coupon list, and a top-bar block with timed items. The outer
 * object only stores three nested references, each null until its setter runs, so
 * getIntegratedConfigDTO(), getPopup() and getTopBar() each need their own null check before
 * chaining. Inside the nested types, every list is stored and returned by reference, never copied.
 * Every int, long or boolean field starts at the Java default of 0 or false, so a value never set
 * reads the same as an explicit 0 or false.
 */
package com.dravetra.dravetra.core.bean;

import java.util.List;

/**
 * {
 * "integratedConfigDTO": {
 * "registerPrivacyPolicy": 1,//注册页 隐私政策;0：下线，1:上线
 * "registerSubscribeStatus": 1//注册页 订阅功能；0：下线，1:上线
 * },
 * "popup": {
 * "backColor": "#454545",//弹窗背景色
 * "delayTime": 90000,//弹窗出现/显示等待时长(单位：毫秒)
 * "notShowUrls": [
 * "17623,rtyertyertgfty,gfd", "canshuqw"
 * ],
 * "oncePopPerUser": true,//在一天内，每人仅弹出一次广告
 * "peopleSupport": 0,//谁可以助力:0：全部，1：邮件订阅用户， 2：短信订阅用户
 * "popFrequency": 2,//广告弹出频次
 * "popType": 1,//广告弹出方式 1：定时 2：每小时 3：每天 4：每周 5：每月
 * "popupTextList": [
 * {
 * "associatedActivity": 1,//广告内容关联活动
 * "buttonLink": "222",//活动按钮跳转链接
 * "buttonText": "按钮内容",//活动按钮内容
 * "cookieText": "cookie内容",//cookie框内容
 * "imgJumpUrl": "11",//入口图片跳转链接
 * "loginButtonText": "登录按钮",//登录按钮内容
 * "phEmailText": "邮箱框Placeholder",//邮箱框Placeholder
 * "phPhoneText": "电话框Placeholder",//电话框Placeholder
 * "popupTextCouponDTOList": [
 * {
 * "couponCode": "xasdasd14",//券码id
 * "couponCopyText": "Copy123",//券名称
 * "couponName": "xasdasd134",//券名称
 * "couponViceName": "xasda",//券副名
 * "sort": 1//排序
 * }
 * ],
 * "primaryButtonLink": "22",//主体按钮跳转链接
 * "primaryButtonText": "上面的按钮开",//主体按钮内容
 * "promptText": "二级内容",//标签尾part2 提示内容
 * "secondaryButtonLink": "333",//允许跳过按钮跳转链接
 * "secondaryButtonText": "允许跳过按钮",//允许跳过按钮内容
 * "showPersonalPreference": true,//个性化选项显示控制。true：显示，false：不显示
 * "subscriptionChannel": 1,//弹窗上的订阅渠道；
 * // 1：仅邮箱订阅；2：仅短信订阅；3仅全渠道订阅；4订阅可回选项，选邮箱订邮箱，选短信订短信，
 * // 不选-默认订阅邮箱
 * "subscriptionConfirmPcText": "订阅二次弹窗内容",//订阅二次弹窗内容
 * "type": 1,//广告弹出场景:1：账户订阅，2：弹窗订阅
 * "mImgUrl": "6666666666",//m图片url
 * "mText": "标签尾part1",//标签尾part1 主内容
 * "checkboxMText": "指定用户圈人",
 * "checkboxDefaultChoose": false,
 * "checkboxPcText": "第三方数据打标圈人",
 * "couponNum": "1",
 * "benefitCouponCodeList": [
 * {
 * "couponCode": "dravetra_second_pop_3",
 * "couponDesc": "COUPON: DRAVETRA-3 Click to",
 * "sort": "2"
 * },
 * {
 * "couponCode": "dravetra_second_pop_4",
 * "couponDesc": "4",
 * "sort": "4"
 * },
 * {
 * "couponCode": "dravetra3_emailpop",
 * "couponDesc": "2",
 * "sort": "3"
 * }
 * ]
 * }
 * ],
 * "sidebarColor": "#343434",//边栏样式背景色
 * "sidebarContent": "侧边栏内容",//边栏样式内容
 * "sidebarContentColor": "#7f7f7f",//侧边栏内容字体颜色
 * "sidebarIndividuationImage": "个性化澄清描述",//侧边栏个性化形象描述
 * "sidebarShowCloseButton": true,//侧边栏关闭按钮显示隐藏状态（1：显示；0：隐藏）
 * "sidebarType": 0,//弹窗样式 0：动态弹出式，1：侧边栏样式，2：动态与侧边栏样式，3：弹窗永远显示最新
 * "status": 0,//弹窗样式 0：关闭状态
 * "userType": 9//人群选择器选项：1：邮件订阅用户；2：短信订阅用户；3：全渠道订阅用户；4未订阅用户
 * },
 * "topBar": {
 * "active": 1,//1显示0不显示
 * "currentTimestamp": 1721291379000,
 * "position": 1,//位置1 自动滚动到上方. 位置0 置于content内
 * "scrollRightTime": 7000,//右滚动：分
 * "scrollUpTime": 5000,//上滚动：秒
 * "topBarItems": [
 * {
 * "color": "#352336",
 * "content": "第一行内容",
 * "countdown": "0=不显示,1显示",
 * "textColor": "#FFFFFF",
 * "endText": "结束后文案显示",
 * "endTimestamp": 1721291379000,
 * "isReport": false,
 * "isShow": false,
 * "link": "33",
 * "preheatStartTime": 1721291379000,//预热开始时间
 * "startText": "开始前文案显示",
 * "startTimestamp": 1721291379000
 * }
 * ],
 * "topbarStyle": 1,//顶部样式  0干净  1HTML自定义
 * "notShowUrls": [
 * "1111"
 * ],
 * "background": "#545454"//uni自定义背景色
 * }
 * }
 */

public class TopPopInfoBean {
    /**
     * registerPrivacyPolicy : 1
     * registerSubscribeStatus : 1
     */

    private IntegratedConfigDTOBean integratedConfigDTO;
    /**
     * backColor : #454545
     * delayTime : 90000
     * notShowUrls : ["17623,rtyertyertgfty,gfd","canshuqw"]
     * oncePopPerUser : true
     * peopleSupport : 0
     * popFrequency : 2
     * popType : 1
     * popupTextList : [{"associatedActivity":1,"buttonLink":"222","buttonText":"按钮内容","cookieText":"cookie内容","imgJumpUrl":"11","loginButtonText":"登录按钮","phEmailText":"邮箱框Placeholder","phPhoneText":"电话框Placeholder","popupTextCouponDTOList":[{"couponCode":"xasdasd14","couponCopyText":"Copy123","couponName":"xasdasd134","couponViceName":"xasda","sort":1}],"primaryButtonLink":"22","primaryButtonText":"上面的按钮开","promptText":"二级内容","secondaryButtonLink":"333","secondaryButtonText":"允许跳过按钮","showPersonalPreference":true,"subscriptionChannel":1,"subscriptionConfirmPcText":"订阅二次弹窗内容","type":1,"mImgUrl":"6666666666","mText":"标签尾part1"}]
     * sidebarColor : #343434
     * sidebarContent : 侧边栏内容
     * sidebarContentColor : #7f7f7f
     * sidebarIndividuationImage : 个性化澄清描述
     * sidebarShowCloseButton : true
     * sidebarType : 0
     * status : 0
     * userType : 9
     */

    private PopupBean popup;
    /**
     * active : 1
     * currentTimestamp : 1721291379000
     * position : 1
     * scrollRightTime : 7000
     * scrollUpTime : 5000
     * topBarItems : [{"color":"#352336","content":"第一行内容","countdown":0,"textColor":"#FFFFFF","endText":"结束后文案","endTimestamp":1721291379000,"isReport":false,"isShow":false,"link":"33","preheatStartTime":1721291379000,"startText":"开始前文案","startTimestamp":1721291379000}]
     * topbarStyle : 1
     * notShowUrls : ["1111"]
     * background : #545454
     */

    private TopBarInfoBean topBar;

    /**
     * Returns the stored reference as is. It is null until setIntegratedConfigDTO runs, so
     * getIntegratedConfigDTO().getRegisterPrivacyPolicy() throws NullPointerException on a fresh
     * object.
     */
    public IntegratedConfigDTOBean getIntegratedConfigDTO() {
        return integratedConfigDTO;
    }

    /**
     * Null until setPopup runs. Every popup setting and the text variant list sit behind this one
     * reference.
     */
    public PopupBean getPopup() {
        return popup;
    }

    /**
     * Null until setTopBar runs; check it before reading items or scroll times.
     */
    public TopBarInfoBean getTopBar() {
        return topBar;
    }

    /**
     * Accepts null, which clears any block set earlier; no copy is taken, so later changes to the
     * passed object remain visible here.
     */
    public void setIntegratedConfigDTO(IntegratedConfigDTOBean bean) {
        this.integratedConfigDTO = bean;
    }

    /**
     * Replaces the whole popup block. Individual popup settings are changed through the PopupBean
     * setters instead.
     */
    public void setPopup(PopupBean bean) {
        this.popup = bean;
    }

    /**
     * Replaces the whole top-bar block, including its item list and its own notShowUrls.
     */
    public void setTopBar(TopBarInfoBean bean) {
        this.topBar = bean;
    }

    /**
     * Two plain int flags with no range check: any int is kept, and a flag never set reads 0.
     */
    public static class IntegratedConfigDTOBean {
        private int registerPrivacyPolicy;
        private int registerSubscribeStatus;

        public int getRegisterPrivacyPolicy() {
            return registerPrivacyPolicy;
        }

        public int getRegisterSubscribeStatus() {
            return registerSubscribeStatus;
        }

        public void setRegisterPrivacyPolicy(int registerPrivacyPolicy) {
            this.registerPrivacyPolicy = registerPrivacyPolicy;
        }

        public void setRegisterSubscribeStatus(int registerSubscribeStatus) {
            this.registerSubscribeStatus = registerSubscribeStatus;
        }
    }

    /**
     * Popup display settings plus the list of text variants in popupTextList. Every int here
     * defaults to 0 and every boolean to false, and no setter validates the coded values shown in
     * the class sample.
     */
    public static class PopupBean {
        private String backColor;
        /**
         * An int, so if it is read as milliseconds, as the sample's 90000 suggests, the ceiling of
         * 2,147,483,647 allows roughly 24.8 days of delay before overflow; 90000 would be 90
         * seconds.
         */
        private int delayTime;
        /**
         * False until set, so a payload lacking this key behaves like an explicit false.
         */
        private boolean oncePopPerUser;
        /**
         * Stored unchecked; an int outside the listed choices is kept as is.
         */
        private int peopleSupport;//谁可以助力:0：全部，1：邮件订阅用户， 2：短信订阅用户
        /**
         * popFrequency and popType are independent ints; nothing here ties a frequency value to a
         * particular pop type.
         */
        private int popFrequency;
        private int popType;
        /**
         * Has no key in the class sample, so when it is not supplied it stays false. Its accessors
         * are isShowEmalSms and setShowEmalSms, spelled the same way as the field.
         */
        private boolean showEmalSms;
        /**
         * The sidebar colour and text fields are plain Strings; colour values are not parsed or
         * checked here.
         */
        private String sidebarColor;
        private String sidebarContent;
        private String sidebarContentColor;
        private String sidebarIndividuationImage;
        private boolean sidebarShowCloseButton;
        private int sidebarType;
        /**
         * A value never set reads 0, the same as the first state listed beside it.
         */
        private int status;// 0，下线，1上线
        /**
         * The class sample carries 9 here. The field keeps any int, so readers must cope with
         * values beyond the listed options.
         */
        private int userType;
        /**
         * Each entry is a raw string, and the sample's first entry contains commas, so any
         * splitting or URL matching is left to the caller. The list is separate from
         * TopBarInfoBean's notShowUrls.
         */
        private List<String> notShowUrls;
        /**
         * Null, not empty, when unset. getPopupTextList returns this same list, so adding to it
         * changes the bean.
         */
        private List<PopupTextListBean> popupTextList;

        public String getBackColor() {
            return backColor;
        }

        public int getDelayTime() {
            return delayTime;
        }

        /**
         * Hands out the stored list itself; modifying the result modifies this popup's exclusions.
         */
        public List<String> getNotShowUrls() {
            return notShowUrls;
        }

        public int getPeopleSupport() {
            return peopleSupport;
        }

        public int getPopFrequency() {
            return popFrequency;
        }

        public int getPopType() {
            return popType;
        }

        /**
         * May return null. Iterating without a null check throws NullPointerException when no
         * variants were supplied.
         */
        public List<PopupTextListBean> getPopupTextList() {
            return popupTextList;
        }

        public String getSidebarColor() {
            return sidebarColor;
        }

        public String getSidebarContent() {
            return sidebarContent;
        }

        public String getSidebarContentColor() {
            return sidebarContentColor;
        }

        public String getSidebarIndividuationImage() {
            return sidebarIndividuationImage;
        }

        public int getSidebarType() {
            return sidebarType;
        }

        public int getStatus() {
            return status;
        }

        public int getUserType() {
            return userType;
        }

        /**
         * The three boolean getters use the is-prefix, giving bean properties oncePopPerUser,
         * showEmalSms and sidebarShowCloseButton.
         */
        public boolean isOncePopPerUser() {
            return oncePopPerUser;
        }

        public boolean isShowEmalSms() {
            return showEmalSms;
        }

        public boolean isSidebarShowCloseButton() {
            return sidebarShowCloseButton;
        }

        public void setBackColor(String backColor) {
            this.backColor = backColor;
        }

        public void setDelayTime(int delayTime) {
            this.delayTime = delayTime;
        }

        /**
         * Keeps the caller's list reference rather than copying it.
         */
        public void setNotShowUrls(List<String> notShowUrls) {
            this.notShowUrls = notShowUrls;
        }

        public void setOncePopPerUser(boolean oncePopPerUser) {
            this.oncePopPerUser = oncePopPerUser;
        }

        public void setPeopleSupport(int peopleSupport) {
            this.peopleSupport = peopleSupport;
        }

        public void setPopFrequency(int popFrequency) {
            this.popFrequency = popFrequency;
        }

        public void setPopType(int popType) {
            this.popType = popType;
        }

        /**
         * Keeps the caller's list; entries are held in the order given and are not re-sorted.
         */
        public void setPopupTextList(List<PopupTextListBean> popupTextList) {
            this.popupTextList = popupTextList;
        }

        public void setShowEmalSms(boolean showEmalSms) {
            this.showEmalSms = showEmalSms;
        }

        public void setSidebarColor(String sidebarColor) {
            this.sidebarColor = sidebarColor;
        }

        public void setSidebarContent(String sidebarContent) {
            this.sidebarContent = sidebarContent;
        }

        public void setSidebarContentColor(String sidebarContentColor) {
            this.sidebarContentColor = sidebarContentColor;
        }

        public void setSidebarIndividuationImage(String sidebarIndividuationImage) {
            this.sidebarIndividuationImage = sidebarIndividuationImage;
        }

        public void setSidebarShowCloseButton(boolean sidebarShowCloseButton) {
            this.sidebarShowCloseButton = sidebarShowCloseButton;
        }

        public void setSidebarType(int sidebarType) {
            this.sidebarType = sidebarType;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setUserType(int userType) {
            this.userType = userType;
        }
    }

    /**
     * Top-bar settings plus its item list. All numbers are unchecked ints except currentTimestamp,
     * a long, and items stay in the order supplied.
     */
    public static class TopBarInfoBean {
        private int active;
        private String background;
        /**
         * A long because millisecond epoch values such as the thirteen-digit sample exceed the int
         * limit of 2,147,483,647.
         */
        private long currentTimestamp;
        private int position;
        /**
         * Neither scroll time is converted here: the getters return the raw int, such as the
         * sample's 7000 and 5000.
         */
        private int scrollRightTime;// 右滚动：分
        private int scrollUpTime; // 上滚动：秒
        /**
         * Any int is accepted; nothing here rejects values beyond the two listed styles.
         */
        private int topbarStyle; //顶部样式 0：干净   1：HTML自定义
        /**
         * Independent of PopupBean's notShowUrls; the two lists are set and read separately.
         */
        private List<String> notShowUrls;
        /**
         * Null when unset rather than empty; getTopBarItems returns this same list.
         */
        private List<TopBarItemBean> topBarItems;

        public int getActive() {
            return active;
        }

        public String getBackground() {
            return background;
        }

        /**
         * Returns 0 when the value was never set, which callers cannot tell apart from a real zero
         * timestamp.
         */
        public long getCurrentTimestamp() {
            return currentTimestamp;
        }

        public List<String> getNotShowUrls() {
            return notShowUrls;
        }

        public int getPosition() {
            return position;
        }

        public int getScrollRightTime() {
            return scrollRightTime;
        }

        public int getScrollUpTime() {
            return scrollUpTime;
        }

        public List<TopBarItemBean> getTopBarItems() {
            return topBarItems;
        }

        public int getTopbarStyle() {
            return topbarStyle;
        }

        public void setActive(int active) {
            this.active = active;
        }

        public void setBackground(String background) {
            this.background = background;
        }

        public void setCurrentTimestamp(long currentTimestamp) {
            this.currentTimestamp = currentTimestamp;
        }

        /**
         * Stores the reference; entries are kept as raw strings without parsing.
         */
        public void setNotShowUrls(List<String> notShowUrls) {
            this.notShowUrls = notShowUrls;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public void setScrollRightTime(int scrollRightTime) {
            this.scrollRightTime = scrollRightTime;
        }

        public void setScrollUpTime(int scrollUpTime) {
            this.scrollUpTime = scrollUpTime;
        }

        public void setTopBarItems(List<TopBarItemBean> topBarItems) {
            this.topBarItems = topBarItems;
        }

        public void setTopbarStyle(int topbarStyle) {
            this.topbarStyle = topbarStyle;
        }
    }

    /**
     * One timed top-bar entry with three long timestamps and paired start and end texts. Nothing
     * here checks their order, so preheatStartTime, startTimestamp and endTimestamp may arrive in
     * any relation; the sample sets all three to the same value.
     */
    public static class TopBarItemBean {
        /**
         * color : #352336
         * content : 第一行内容
         * countdown : 0
         * textColor : #FFFFFF
         * endText : 结束后文案
         * endTimestamp : 1721291379000
         * isReport : false
         * isShow : false
         * link : 33
         * preheatStartTime : 1721291379000
         * startText : 开始前文案
         * startTimestamp : 1721291379000
         */

        private String color;
        private String content;
        /**
         * Held as an int, reading 0 when unset.
         */
        private int countdown;
        private String textColor;
        private String endText;
        /**
         * Each timestamp is a long, and 0 when unset, so an item missing its times compares as
         * earlier than any real epoch value.
         */
        private long endTimestamp;
        /**
         * isReport and isShow default to false.
         */
        private boolean isReport;
        private boolean isShow;
        private String link;
        private long preheatStartTime;
        private String startText;
        private long startTimestamp;

        public String getColor() {
            return color;
        }

        public String getContent() {
            return content;
        }

        public int getCountdown() {
            return countdown;
        }

        public String getEndText() {
            return endText;
        }

        public long getEndTimestamp() {
            return endTimestamp;
        }

        public String getLink() {
            return link;
        }

        public long getPreheatStartTime() {
            return preheatStartTime;
        }

        public String getStartText() {
            return startText;
        }

        public long getStartTimestamp() {
            return startTimestamp;
        }

        public String getTextColor() {
            return textColor;
        }

        /**
         * The accessor pair isReport() and setReport() defines a bean property named report, while
         * the field is named isReport. A mapper that reads fields and one that reads accessors
         * therefore expect different key names.
         */
        public boolean isReport() {
            return isReport;
        }

        /**
         * Likewise isShow() and setShow() form a property named show, not isShow.
         */
        public boolean isShow() {
            return isShow;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCountdown(int countdown) {
            this.countdown = countdown;
        }

        public void setEndText(String endText) {
            this.endText = endText;
        }

        public void setEndTimestamp(long endTimestamp) {
            this.endTimestamp = endTimestamp;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public void setPreheatStartTime(long preheatStartTime) {
            this.preheatStartTime = preheatStartTime;
        }

        /**
         * Assigns without this. because the parameter name report differs from the field isReport.
         */
        public void setReport(boolean report) {
            isReport = report;
        }

        /**
         * Same pattern: parameter show, field isShow.
         */
        public void setShow(boolean show) {
            isShow = show;
        }

        public void setStartText(String startText) {
            this.startText = startText;
        }

        public void setStartTimestamp(long startTimestamp) {
            this.startTimestamp = startTimestamp;
        }

        public void setTextColor(String textColor) {
            this.textColor = textColor;
        }
    }

    /**
     * One popup text variant: button labels and links, placeholder texts, checkbox texts, and two
     * coupon lists of different shapes. Both lists keep the order they were given; neither is
     * sorted by its sort field here. Strings stay null and numbers 0 until set.
     */
    public static class PopupTextListBean {
        /**
         * activityData, like peopleType, subSuccessUrl and subjectName, has no key in the class
         * sample and stays null or 0 when not supplied.
         */
        private String activityData;
        private String buttonLink;
        private String buttonText;
        private String cookieText;
        /**
         * An int, so a missing count reads 0. It is not derived from the length of either coupon
         * list.
         */
        private int couponNum;
        private String imgJumpUrl;
        private String loginButtonText;
        private String phEmailText;
        private String phPhoneText;
        private String primaryButtonLink;
        private String primaryButtonText;
        private String promptText;
        private String secondaryButtonLink;
        private String secondaryButtonText;
        /**
         * showPersonalPreference and checkboxDefaultChoose both default to false.
         */
        private boolean showPersonalPreference;
        private String subSuccessUrl;
        private String subjectName;
        /**
         * Any int is stored; options outside the listed set are not rejected.
         */
        private int subscriptionChannel;
        private String subscriptionConfirmPcText;
        private int type;
        /**
         * The m-prefixed fields keep their lower-case m in their accessor names.
         */
        private String mImgUrl;
        private String mText;
        private int associatedActivity;
        private int peopleType;
        private boolean checkboxDefaultChoose;
        private String checkboxMText;
        private String checkboxPcText;
        /**
         * Entries with code, name, secondary name and copy text; null when unset.
         */
        private List<PopupTextCouponDTOListBean> popupTextCouponDTOList;
        /**
         * Entries with code, description and sort; a separate list from popupTextCouponDTOList,
         * with its own element type.
         */
        private List<BenefitCouponCodeBean> benefitCouponCodeList;

        public String getActivityData() {
            return activityData;
        }

        public int getAssociatedActivity() {
            return associatedActivity;
        }

        public List<BenefitCouponCodeBean> getBenefitCouponCodeList() {
            return benefitCouponCodeList;
        }

        public String getButtonLink() {
            return buttonLink;
        }

        public String getButtonText() {
            return buttonText;
        }

        public String getCheckboxMText() {
            return checkboxMText;
        }

        public String getCheckboxPcText() {
            return checkboxPcText;
        }

        public String getCookieText() {
            return cookieText;
        }

        public int getCouponNum() {
            return couponNum;
        }

        public String getImgJumpUrl() {
            return imgJumpUrl;
        }

        public String getLoginButtonText() {
            return loginButtonText;
        }

        public int getPeopleType() {
            return peopleType;
        }

        public String getPhEmailText() {
            return phEmailText;
        }

        public String getPhPhoneText() {
            return phPhoneText;
        }

        public List<PopupTextCouponDTOListBean> getPopupTextCouponDTOList() {
            return popupTextCouponDTOList;
        }

        public String getPrimaryButtonLink() {
            return primaryButtonLink;
        }

        public String getPrimaryButtonText() {
            return primaryButtonText;
        }

        public String getPromptText() {
            return promptText;
        }

        public String getSecondaryButtonLink() {
            return secondaryButtonLink;
        }

        public String getSecondaryButtonText() {
            return secondaryButtonText;
        }

        public String getSubSuccessUrl() {
            return subSuccessUrl;
        }

        public String getSubjectName() {
            return subjectName;
        }

        public int getSubscriptionChannel() {
            return subscriptionChannel;
        }

        public String getSubscriptionConfirmPcText() {
            return subscriptionConfirmPcText;
        }

        public int getType() {
            return type;
        }

        /**
         * Named getmImgUrl rather than getMImgUrl. JavaBeans decapitalizes "mImgUrl" to mImgUrl,
         * matching the field, whereas "MImgUrl" would stay MImgUrl because its first two letters
         * are upper case.
         */
        public String getmImgUrl() {
            return mImgUrl;
        }

        /**
         * Same naming as getmImgUrl, giving a bean property mText.
         */
        public String getmText() {
            return mText;
        }

        public boolean isCheckboxDefaultChoose() {
            return checkboxDefaultChoose;
        }

        public boolean isShowPersonalPreference() {
            return showPersonalPreference;
        }

        public void setActivityData(String activityData) {
            this.activityData = activityData;
        }

        public void setAssociatedActivity(int associatedActivity) {
            this.associatedActivity = associatedActivity;
        }

        /**
         * Stores the list reference; the sort values inside are not applied.
         */
        public void setBenefitCouponCodeList(List<BenefitCouponCodeBean> benefitCouponCodeList) {
            this.benefitCouponCodeList = benefitCouponCodeList;
        }

        public void setButtonLink(String buttonLink) {
            this.buttonLink = buttonLink;
        }

        public void setButtonText(String buttonText) {
            this.buttonText = buttonText;
        }

        public void setCheckboxDefaultChoose(boolean checkboxDefaultChoose) {
            this.checkboxDefaultChoose = checkboxDefaultChoose;
        }

        public void setCheckboxMText(String checkboxMText) {
            this.checkboxMText = checkboxMText;
        }

        public void setCheckboxPcText(String checkboxPcText) {
            this.checkboxPcText = checkboxPcText;
        }

        public void setCookieText(String cookieText) {
            this.cookieText = cookieText;
        }

        public void setCouponNum(int couponNum) {
            this.couponNum = couponNum;
        }

        public void setImgJumpUrl(String imgJumpUrl) {
            this.imgJumpUrl = imgJumpUrl;
        }

        public void setLoginButtonText(String loginButtonText) {
            this.loginButtonText = loginButtonText;
        }

        public void setPeopleType(int peopleType) {
            this.peopleType = peopleType;
        }

        public void setPhEmailText(String phEmailText) {
            this.phEmailText = phEmailText;
        }

        public void setPhPhoneText(String phPhoneText) {
            this.phPhoneText = phPhoneText;
        }

        /**
         * Stores the list reference without copying or sorting.
         */
        public void setPopupTextCouponDTOList(List<PopupTextCouponDTOListBean> popupTextCouponDTOList) {
            this.popupTextCouponDTOList = popupTextCouponDTOList;
        }

        public void setPrimaryButtonLink(String primaryButtonLink) {
            this.primaryButtonLink = primaryButtonLink;
        }

        public void setPrimaryButtonText(String primaryButtonText) {
            this.primaryButtonText = primaryButtonText;
        }

        public void setPromptText(String promptText) {
            this.promptText = promptText;
        }

        public void setSecondaryButtonLink(String secondaryButtonLink) {
            this.secondaryButtonLink = secondaryButtonLink;
        }

        public void setSecondaryButtonText(String secondaryButtonText) {
            this.secondaryButtonText = secondaryButtonText;
        }

        public void setShowPersonalPreference(boolean showPersonalPreference) {
            this.showPersonalPreference = showPersonalPreference;
        }

        public void setSubSuccessUrl(String subSuccessUrl) {
            this.subSuccessUrl = subSuccessUrl;
        }

        public void setSubjectName(String subjectName) {
            this.subjectName = subjectName;
        }

        public void setSubscriptionChannel(int subscriptionChannel) {
            this.subscriptionChannel = subscriptionChannel;
        }

        public void setSubscriptionConfirmPcText(String subscriptionConfirmPcText) {
            this.subscriptionConfirmPcText = subscriptionConfirmPcText;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setmImgUrl(String mImgUrl) {
            this.mImgUrl = mImgUrl;
        }

        public void setmText(String mText) {
            this.mText = mText;
        }
    }


    /**
     * Entries carry a sort value, 2, 4 and 3 in the class sample, but the list holds them in
     * arrival order. Ordering by sort, which would give 2, 3, 4, is left to the reader.
     */
    public static class BenefitCouponCodeBean {
        /**
         * couponCode : dravetra_second_pop_3
         * couponDesc : COUPON: DRAVETRA-3 Click to
         * sort : 2
         */
        private String couponCode;
        private String couponDesc;
        /**
         * Defaults to 0, so under ascending order an entry without a sort value comes before the
         * sample's entries.
         */
        private int sort;

        public String getCouponCode() {
            return couponCode;
        }

        public String getCouponDesc() {
            return couponDesc;
        }

        public int getSort() {
            return sort;
        }

        public void setCouponCode(String couponCode) {
            this.couponCode = couponCode;
        }

        public void setCouponDesc(String couponDesc) {
            this.couponDesc = couponDesc;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }
    }


    /**
     * Coupon entry with code, name, secondary name and copy text. Its sort defaults to 0, so under
     * ascending order an entry lacking one would come before the sample's 1.
     */
    public static class PopupTextCouponDTOListBean {
        /**
         * couponCode : xasdasd14
         * couponCopyText : Copy123
         * couponName : xasdasd134
         * couponViceName : xasda
         * sort : 1
         */
        private String couponCode;
        private String couponCopyText;
        private String couponName;
        private String couponViceName;
        private int sort;

        public String getCouponCode() {
            return couponCode;
        }

        public String getCouponCopyText() {
            return couponCopyText;
        }

        public String getCouponName() {
            return couponName;
        }

        public String getCouponViceName() {
            return couponViceName;
        }

        public int getSort() {
            return sort;
        }

        public void setCouponCode(String couponCode) {
            this.couponCode = couponCode;
        }

        public void setCouponCopyText(String couponCopyText) {
            this.couponCopyText = couponCopyText;
        }

        public void setCouponName(String couponName) {
            this.couponName = couponName;
        }

        public void setCouponViceName(String couponViceName) {
            this.couponViceName = couponViceName;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }
    }
}
