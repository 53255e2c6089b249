/*
 * Holds a message plus integer category and product ids. Both ids are primitive ints, so a missing
 * id reads as 0 and cannot be told apart from a real 0.
 */
package com.dravetra.dravetra.core.bean;

public class JpushProductResponse {

    private int id_category;
    private int id_product;
    private String msg;

    public int getId_category() {
        return id_category;
    }

    public int getId_product() {
        return id_product;
    }

    public String getMsg() {
        return msg;
    }

    public void setId_category(int id_category) {
        this.id_category = id_category;
    }

    public void setId_product(int id_product) {
        this.id_product = id_product;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
