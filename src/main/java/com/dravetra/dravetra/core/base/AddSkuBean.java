package com.dravetra.dravetra.core.base;

import java.util.List;

/**
 * Result of adding SKUs to the cart ({@code Apis_Scfs.addSku}). A successful response can still
 * carry per-SKU errors; only an absent or empty list means the SKUs were added.
 */
public class AddSkuBean {

    private String cartId;
    private int cartNum;
    private List<ErrorsBean> errors;

    public String getCartId() {
        return cartId;
    }

    public int getCartNum() {
        return cartNum;
    }

    public List<ErrorsBean> getErrors() {
        return errors;
    }

    public static class ErrorsBean {

        private String errorMsg;

        public String getErrorMsg() {
            return errorMsg;
        }
    }
}
