package com.dravetra.dravetra.core.bean;

/**
 * Item of ModuleKolModel's list; no app code reads its fields, so it declares none.
 */
public class HomeKolBean {
}
