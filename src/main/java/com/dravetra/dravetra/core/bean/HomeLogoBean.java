package com.dravetra.dravetra.core.bean;

/**
 * Response data whose fields no app code reads, so it declares none.
 */
public class HomeLogoBean {
}
