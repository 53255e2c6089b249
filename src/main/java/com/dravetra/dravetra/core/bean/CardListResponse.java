/*
 * Holds a list of saved cards plus a message string. Each card entry keeps its number, type,
 * expiry month and year, id and a default flag exactly as given, with no validation or formatting.
 */
package com.dravetra.dravetra.core.bean;

import java.util.List;

public class CardListResponse {

    private List<CardsBean> cards;
    private String msg;

    public List<CardsBean> getCards() {
        return cards;
    }

    public String getMsg() {
        return msg;
    }

    public void setCards(List<CardsBean> cards) {
        this.cards = cards;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class CardsBean {

        /**
         * Field names keep their snake_case form, so renaming one changes the property name that
         * reflection-based mappers see.
         */
        private String  card_number;
        private String  card_type;
        /**
         * Expiry month and year are strings, so any comparison against a date needs parsing by the
         * caller.
         */
        private String  exp_month;
        private String  exp_year;
        private String  id_card;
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

        /**
         * The getter name doubles the prefix because the boolean field itself is named is_default.
         */
        public boolean isIs_default() {
            return is_default;
        }

        public void setCard_number(String card_number) {
            this.card_number = card_number;
        }

        public void setCard_type(String card_type) {
            this.card_type = card_type;
        }

        public void setExp_month(String exp_month) {
            this.exp_month = exp_month;
        }

        public void setExp_year(String exp_year) {
            this.exp_year = exp_year;
        }

        public void setId_card(String id_card) {
            this.id_card = id_card;
        }

        public void setIs_default(boolean is_default) {
            this.is_default = is_default;
        }
    }
}
