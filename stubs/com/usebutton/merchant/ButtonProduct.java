// Stand-in for Button's merchant library (com.usebutton.merchant, button-merchant, not served here): a
// product as the app fills it in (value in the currency's minor units, e.g. 2999 for 29.99).
package com.usebutton.merchant;

import java.util.List;
import java.util.Map;

public class ButtonProduct implements ButtonProductCompatible {

    private String id;
    private String name;
    private List<String> categories;
    private String currency;
    private int value;
    private int quantity;
    private String url;
    private Map<String, String> attributes;

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCategories(List<String> categories) {
        this.categories = categories;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setAttributes(Map<String, String> attributes) {
        this.attributes = attributes;
    }
}
