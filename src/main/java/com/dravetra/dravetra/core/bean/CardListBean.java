/*
 * Wraps a list of saved cards, each with a number, type, expiry month and year, an id and a
 * default flag.
 */
package com.dravetra.dravetra.core.bean;

import java.util.List;

public class CardListBean {
    /**
     * Null when never filled; getCards returns the stored list itself, not a copy.
     */
    private List<CardsBean> cards;

    public List<CardsBean> getCards() {
        return cards;
    }

    public static class CardsBean {
        private String card_number;
        private String card_type;
        private String exp_month;
        private String exp_year;
        private String id_card;
        /**
         * The only card field with a setter, so which card is the default can be changed in place;
         * false until set.
         */
        private boolean is_default;

        public String getCard_number() {
            return card_number;
        }

        public String getCard_type() {
            return card_type;
        }

        public String getExp_month() {
            return exp_month;
        }

        public String getExp_year() {
            return exp_year;
        }

        public String getId_card() {
            return id_card;
        }

        public boolean isIs_default() {
            return is_default;
        }

        public void setIs_default(boolean is_default) {
            this.is_default = is_default;
        }
    }
}
