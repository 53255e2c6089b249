/*
 * Holds the three strings that identify an A/B test and its variant, with plain accessors. The
 * abVarient spelling is part of the property names, so renaming a field and its accessors changes
 * the names the bean exposes.
 */
package com.dravetra.dravetra.core.bean;

public class PictureVideoAbTestBean {
    private String abTestId;
    private String abVarient;
    private String abVarientId;

    public String getAbTestId() {
        return abTestId;
    }

    public String getAbVarient() {
        return abVarient;
    }

    public String getAbVarientId() {
        return abVarientId;
    }

    public void setAbTestId(String abTestId) {
        this.abTestId = abTestId;
    }

    public void setAbVarient(String abVarient) {
        this.abVarient = abVarient;
    }

    public void setAbVarientId(String abVarientId) {
        this.abVarientId = abVarientId;
    }
}
