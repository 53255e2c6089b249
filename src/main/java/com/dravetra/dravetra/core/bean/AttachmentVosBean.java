/*
 * Holds one attachment's file URL, readable only through its getter.
 */
package com.dravetra.dravetra.core.bean;

public class AttachmentVosBean {
    private String fileUrl;

    public String getFileUrl() {
        return fileUrl;
    }
}
