/*
 * The outer class is empty and only nests RelationListBean, which holds highlight, text and type
 * strings with getters only.
 */
package com.dravetra.dravetra.core.bean;

public class AddressRelationListBean {
    public static class RelationListBean {
        private String highlight;
        private String text;
        private String type;

        public String getHighlight() {
            return highlight;
        }

        public String getText() {
            return text;
        }

        public String getType() {
            return type;
        }
    }
}
