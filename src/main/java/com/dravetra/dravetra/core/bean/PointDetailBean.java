/*
 * Wraps a list of point entries whose amount, date, description and status are all raw strings.
 */
package com.dravetra.dravetra.core.bean;

import java.util.List;

public class PointDetailBean {
    private List<PointDetailStateBean> list;

    public List<PointDetailStateBean> getList() {
        return list;
    }

    public static class PointDetailStateBean {
        /**
         * A String, so sums or comparisons need parsing first, and the caller must handle null or
         * non-numeric text.
         */
        private String amount;
        private String date_add;
        private String description;
        private String status;

        public String getAmount() {
            return amount;
        }

        public String getDate_add() {
            return date_add;
        }

        public String getDescription() {
            return description;
        }

        public String getStatus() {
            return status;
        }
    }
}
