/*
 * Describes one shipping option at checkout: its name, an id, a cycle text, a price already
 * formatted for display, and whether it is the selected option.
 */
package com.dravetra.dravetra.core.bean;

public class CheckoutCarrierBean {

    /**
     * isSelect : true/false
     * carrierName : FedEx International Economy
     * shippingPrice : US$24.29
     */

    private String carrierCycle;
    private String carrierName;
    private String newCarrierId;
    /**
     * The price text carries its currency sign (see the sample), so it is display text. Summing
     * prices would first need the number parsed out.
     */
    private String shippingPrice;
    /**
     * The sample block names this isSelect, but the field is select with accessors isSelect() and
     * setSelect(). It defaults to false.
     */
    private boolean select;

    public String getCarrierCycle() {
        return carrierCycle;
    }

    public String getCarrierName() {
        return carrierName;
    }

    public String getNewCarrierId() {
        return newCarrierId;
    }

    public String getShippingPrice() {
        return shippingPrice;
    }

    public boolean isSelect() {
        return select;
    }

    public void setCarrierCycle(String carrierCycle) {
        this.carrierCycle = carrierCycle;
    }

    public void setCarrierName(String carrierName) {
        this.carrierName = carrierName;
    }

    public void setNewCarrierId(String newCarrierId) {
        this.newCarrierId = newCarrierId;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public void setShippingPrice(String shippingPrice) {
        this.shippingPrice = shippingPrice;
    }
}
