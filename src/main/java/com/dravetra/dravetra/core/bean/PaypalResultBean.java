/*
 * Declares no members; an instance carries only its type.
 */
package com.dravetra.dravetra.core.bean;

public class PaypalResultBean {
}
