/*
 * Links a URL to a local File and a boolean cache marker. All three fields have a getter and a
 * setter, and cache reads false until it is set.
 */
package com.dravetra.dravetra.core.bean;

import java.io.File;

public class ImageLoadCacheBean {
    private File file;
    private String url;
    private boolean cache;

    public File getFile() {
        return file;
    }

    public String getUrl() {
        return url;
    }

    public boolean isCache() {
        return cache;
    }

    public void setCache(boolean cache) {
        this.cache = cache;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
