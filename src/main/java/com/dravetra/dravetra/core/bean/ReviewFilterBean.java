/*
 * Holds the review filter setup as a list of groups, each with a display style, a title, an
 * expanded flag and its selectable options. Data runs from the outer list to ListBean groups to
 * OptionBean entries. No method validates, sorts or copies anything, so values stay exactly as a
 * caller or deserializer set them. Each option also has a checked flag for selection state, apart
 * from the loaded fields.
 */
package com.dravetra.dravetra.core.bean;

import java.util.List;

public class ReviewFilterBean {

    /**
     * Null until setList is called. The setter keeps the caller's list reference, not a copy, so
     * later edits to that list show through getList.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One filter group. Its style field uses the same numbering as OptionBean.style.
     */
    public static class ListBean {

        /** 是否默认展开 true 展开， false 不展开**/
        private boolean isShow;
        /** 0:填写尺寸，1:尺码，2:颜色3:长度，4:销量 5:评分 **/
        private int style;

        /**
         * 类型
         */
        private String title;

        /**
         * Null until setOptions runs. Callers that iterate it must tell a missing list apart from
         * an empty one.
         */
        private List<OptionBean> options;

        public List<OptionBean> getOptions() {
            return options;
        }

        public int getStyle() {
            return style;
        }

        public String getTitle() {
            return title;
        }

        /**
         * Under JavaBeans naming, this isShow/setShow pair exposes a boolean property called show.
         * The field defaults to false, so a group stays collapsed unless it is set.
         */
        public boolean isShow() {
            return isShow;
        }

        public void setOptions(List<OptionBean> options) {
            this.options = options;
        }

        public void setShow(boolean show) {
            isShow = show;
        }

        public void setStyle(int style) {
            this.style = style;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * One selectable entry in a group. No field is required: the strings start null and the
     * numbers start at 0 until set.
     */
    public static class OptionBean {
        /**
         * 颜色具体信息
         */
        private String color;
        /** 尺码具体信息 **/
        private String option;
        /** 颜色图片 **/
        private String skcIconImage;
        /** 评论数量 **/
        private int quantity;
        /** 回复数量 **/
        private int rateNum;
        /** skc */
        private String skcCode;
        /** 是否是默认条目 */
        private String sortNum;
        /** 0:填写尺寸，1:尺码，2:颜色，3:长度，4:销量 5:评分**/
        private int style;

        /** 本地字段标识当前的条目是否被选中 */
        private boolean checked;

        /**
         * Starts false for each newly built option. Toggling it changes only this object, not the
         * group or list that holds it.
         */
        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public String getColor() {
            return color;
        }

        public String getOption() {
            return option;
        }

        public int getQuantity() {
            return quantity;
        }

        public String getSkcCode() {
            return skcCode;
        }

        public String getSkcIconImage() {
            return skcIconImage;
        }

        public String getSortNum() {
            return sortNum;
        }

        public int getStyle() {
            return style;
        }

        public int getRateNum() {
            return rateNum;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public void setOption(String option) {
            this.option = option;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public void setRateNum(int rateNum) {
            this.rateNum = rateNum;
        }

        public void setSkcCode(String skcCode) {
            this.skcCode = skcCode;
        }

        public void setSkcIconImage(String skcIconImage) {
            this.skcIconImage = skcIconImage;
        }

        public void setSortNum(String sortNum) {
            this.sortNum = sortNum;
        }

        public void setStyle(int style) {
            this.style = style;
        }
    }
}
