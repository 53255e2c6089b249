/*
 * Holds two int ids, id_category and id_product, through getters only; each reads 0 when never
 * assigned.
 */
package com.dravetra.dravetra.core.bean;

public class JpushProductBean {
    private int id_category;
    private int id_product;

    public int getId_category() {
        return id_category;
    }

    public int getId_product() {
        return id_product;
    }
}
