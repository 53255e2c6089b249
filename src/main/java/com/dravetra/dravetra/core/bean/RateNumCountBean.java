/*
 * Declares one empty nested class and no fields or methods.
 */
package com.dravetra.dravetra.core.bean;

public class RateNumCountBean {
    public static class ListBean {
    }
}
