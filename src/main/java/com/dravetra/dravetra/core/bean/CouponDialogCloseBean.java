/*
 * Has no fields or behavior; an instance carries only its type.
 */
package com.dravetra.dravetra.core.bean;

public class CouponDialogCloseBean {
    public CouponDialogCloseBean() {
    }
}
