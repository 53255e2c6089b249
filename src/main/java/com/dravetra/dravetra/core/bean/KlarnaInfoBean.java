/*
 * Holds a content block and an impression_url String. The content holds a list of nodes, each made
 * of name, type, url and value Strings. Every member is a getter, so all values come from outside
 * this class and read null when absent.
 */
package com.dravetra.dravetra.core.bean;

import java.util.List;

public class KlarnaInfoBean {
    private KlarnaContentBean content;
    private String impression_url;

    public KlarnaContentBean getContent() {
        return content;
    }

    public String getImpression_url() {
        return impression_url;
    }

    public static class KlarnaContentBean {
        private List<KlarnaContentBean.NodesBean> nodes;

        public List<KlarnaContentBean.NodesBean> getNodes() {
            return nodes;
        }

        /**
         * NodesBean is nested inside KlarnaContentBean, so code outside this file names it
         * KlarnaInfoBean.KlarnaContentBean.NodesBean.
         */
        public static class NodesBean {
            private String name;
            private String type;
            private String url;
            private String value;

            public String getName() {
                return name;
            }

            public String getType() {
                return type;
            }

            public String getUrl() {
                return url;
            }

            public String getValue() {
                return value;
            }
        }
    }
}
