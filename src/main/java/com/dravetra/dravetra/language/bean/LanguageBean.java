/*
 * Empty class with no fields or methods.
 */
package com.dravetra.dravetra.language.bean;

public class LanguageBean {
}
