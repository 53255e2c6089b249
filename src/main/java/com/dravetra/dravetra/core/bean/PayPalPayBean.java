/*
 * Holds an int id and a list of links, each an href, method and rel String, all through getters.
 * Every value comes from outside this class and reads 0 or null when absent.
 */
package com.dravetra.dravetra.core.bean;

import java.util.List;

public class PayPalPayBean {
    private int id;
    private List<PayPalBeanUrl> links;

    public int getId() {
        return id;
    }

    public List<PayPalBeanUrl> getLinks() {
        return links;
    }

    public static class PayPalBeanUrl {
        private String href;
        private String method;
        private String rel;

        public String getHref() {
            return href;
        }

        public String getMethod() {
            return method;
        }

        public String getRel() {
            return rel;
        }
    }
}
