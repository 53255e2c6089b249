/*
 * Mutable event filled through setters before posting; a field left unset reads as null for the
 * strings and 0 for the counts, so a receiver cannot tell an unset count from a real zero.
 */
package com.dravetra.dravetra.core.eventbus;

/**
 * A community vote changed: the vote's id, the product voted for and the new rates and counts.
 */
public class CommunityVoteEvent {

    private String id;
    private String productId;
    /**
     * Both rates are kept as text exactly as the setters receive them; nothing here parses or
     * checks them.
     */
    private String rate_1;
    private String rate_2;
    /**
     * Stored separately from the two per-choice counts; no method here keeps it equal to their
     * sum, so the sender must set all three consistently.
     */
    private int choiceSum;
    private int oneChoiceNum;
    private int twoChoiceNum;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getRate_1() {
        return rate_1;
    }

    public void setRate_1(String rate_1) {
        this.rate_1 = rate_1;
    }

    public String getRate_2() {
        return rate_2;
    }

    public void setRate_2(String rate_2) {
        this.rate_2 = rate_2;
    }

    public int getChoiceSum() {
        return choiceSum;
    }

    public void setChoiceSum(int choiceSum) {
        this.choiceSum = choiceSum;
    }

    public int getOneChoiceNum() {
        return oneChoiceNum;
    }

    public void setOneChoiceNum(int oneChoiceNum) {
        this.oneChoiceNum = oneChoiceNum;
    }

    public int getTwoChoiceNum() {
        return twoChoiceNum;
    }

    public void setTwoChoiceNum(int twoChoiceNum) {
        this.twoChoiceNum = twoChoiceNum;
    }
}
