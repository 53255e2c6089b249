/*
 * Pairs an integer order id with a redirect URL string. The id reads 0 and the URL reads null
 * until their setters run.
 */
package com.dravetra.dravetra.core.bean;

public class KlarnaPayResponse {

    private int id_order;
    private String redirect_url;

    public int getId_order() {
        return id_order;
    }

    public String getRedirect_url() {
        return redirect_url;
    }

    public void setId_order(int id_order) {
        this.id_order = id_order;
    }

    public void setRedirect_url(String redirect_url) {
        this.redirect_url = redirect_url;
    }
}
