package com.dravetra.dravetra.core.bean;

/**
 * EventBus event with no fields; an instance carries nothing beyond its type.
 */
public class UpdateBirthdayBean {
}
