/*
 * Holds a list of saved card entries. Each entry has a number, a type, an expiry month and year,
 * and an identifier, all kept as strings exactly as set.
 */
package com.dravetra.dravetra.core.bean;

import java.util.ArrayList;

public class AdyenCardListResponse {
    private ArrayList<AdyenCardInfo> cards;

    /**
     * Starts with an empty list, so getCards returns a usable list before any setter runs. Only
     * setCards(null) can make it null.
     */
    public AdyenCardListResponse() {
        this.cards = new ArrayList<>();
    }

    public ArrayList<AdyenCardInfo> getCards() {
        return this.cards;
    }

    public void setCards(ArrayList<AdyenCardInfo> cards) {
        // Keeps the caller's list itself rather than a copy, so later changes to that list show
        // through getCards.
        this.cards = cards;
    }

    /**
     * One card entry. Its five fields are independent strings with no parsing or checks, so the
     * expiry month and year stay text.
     */
    public static class AdyenCardInfo {
        private String card_number;
        private String card_type;
        private String exp_month;
        private String exp_year;
        private String id_card;

        public String getCard_number() {
            return this.card_number;
        }

        public String getCard_type() {
            return this.card_type;
        }

        public String getExp_month() {
            return this.exp_month;
        }

        public String getExp_year() {
            return this.exp_year;
        }

        public String getId_card() {
            return this.id_card;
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
    }
}
