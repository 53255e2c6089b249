/*
 * Holds a list of questionnaire items, each with its question text, input type, required flag,
 * sort order and answer options. The same objects also carry the user's answers (input,
 * inputString, and each option's checked and select flags) and tip flags (showErrorTip, showTips),
 * so answers are written back into the beans that carry the questions. Nothing here sorts by
 * sortNum or checks required answers; both are left to callers.
 */
package com.dravetra.dravetra.core.bean;

import java.util.List;

public class CommentQasResponse {


    /**
     * Null until setList is called.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        /**
         * inputType : 1
         * options : [{"option":"String","sortNum":1}]
         * privacy : 1
         * question : Have not worn before
         * required : 0
         * sortNum : 4
         * title : What is your age？
         */

        private int inputType;
        /**
         * privacy and required are ints that read 0 until set; the sample above shows privacy 1
         * and required 0.
         */
        private int privacy;
        private String question;
        private int required;
        private int sortNum;
        private String title;
        private List<OptionsBean> options;
        /**
         * A Long wrapper, so it stays null when no id is supplied; unboxing it in that state
         * throws a NullPointerException.
         */
        private Long id;
        // whether to show optionsbean errortip
        private boolean showErrorTip;

        /**
         * short answer box
         */
        private String input;

        /**
         * choice answer box
         */
        private String inputString;

        /**
         * Separate from showErrorTip; both start false and are changed only through their setters.
         */
        private boolean showTips;

        public Long getId() {
            return id;
        }

        public void setId(Long id) {
            this.id = id;
        }

        public int getInputType() {
            return inputType;
        }

        public void setInputType(int inputType) {
            this.inputType = inputType;
        }

        public int getPrivacy() {
            return privacy;
        }

        public void setPrivacy(int privacy) {
            this.privacy = privacy;
        }

        public String getQuestion() {
            return question;
        }

        public void setQuestion(String question) {
            this.question = question;
        }

        public int getRequired() {
            return required;
        }

        public void setRequired(int required) {
            this.required = required;
        }

        public int getSortNum() {
            return sortNum;
        }

        public void setSortNum(int sortNum) {
            this.sortNum = sortNum;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * Returns null until setOptions is called, so questions without options need a null check
         * before iterating.
         */
        public List<OptionsBean> getOptions() {
            return options;
        }

        public boolean isShowErrorTip() {
            return showErrorTip;
        }

        public void   setShowErrorTip(boolean showErrorTip) {
            this.showErrorTip = showErrorTip;
        }

        public void setOptions(List<OptionsBean> options) {
            this.options = options;
        }

        public String getInput() {
            return input;
        }

        public void setInput(String input) {
            this.input = input;
        }

        public String getInputString() {
            return inputString;
        }

        public void setInputString(String inputString) {
            this.inputString = inputString;
        }

        public boolean isShowTips() {
            return showTips;
        }

        public void setShowTips(boolean showTips) {
            this.showTips = showTips;
        }

        /**
         * checked and select are two separate flags that both start false; nothing here keeps them
         * in step or limits a question to one chosen option.
         */
        public static class OptionsBean {
            /**
             * option : String
             * sortNum : 1
             */

            private String option;
            private int sortNum;
            private boolean checked;
            private  boolean select;

            public String getOption() {
                return option;
            }

            public void setOption(String option) {
                this.option = option;
            }

            public int getSortNum() {
                return sortNum;
            }

            public void setSortNum(int sortNum) {
                this.sortNum = sortNum;
            }

            public boolean isChecked() {
                return checked;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }
}
