/*
 * Carries one exchange order number, given at construction and replaceable through the setter.
 */
package com.dravetra.dravetra.core.eventbus;

/**
 * 换货被点击的event
 */
public class ExchangeOrderEvent {

    public ExchangeOrderEvent(String exchangeOrderNo){
        this.exchangeOrderNo=exchangeOrderNo;
    }
   /**
    * No check is made, so a null or empty order number passes through unchanged.
    */
   private String exchangeOrderNo;

    public String getExchangeOrderNo() {
        return exchangeOrderNo;
    }

    public void setExchangeOrderNo(String exchangeOrderNo) {
        this.exchangeOrderNo = exchangeOrderNo;
    }
}
