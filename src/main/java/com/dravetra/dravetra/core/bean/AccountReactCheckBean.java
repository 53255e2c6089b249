/*
 * Declares no fields or methods, so an instance carries nothing beyond its type.
 */
package com.dravetra.dravetra.core.bean;

public class AccountReactCheckBean {
}
