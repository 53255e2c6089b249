/*
 * Has no fields, so an instance carries nothing but its type.
 */
package com.dravetra.dravetra.core.bean;

public class RefreshTokenEvent {


    public RefreshTokenEvent() {

    }
}
