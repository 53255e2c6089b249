/*
 * Carries the answer to a bundle version query: a list of entries, each giving a bundle name, a
 * bundle version and a download path, all as strings.
 */
package com.dravetra.dravetra.core.bean;

import java.util.List;

public class BundleVersionResponse {

    /**
     * Null until setList runs; an empty list and a missing list are distinct states that a reader
     * must handle.
     */
    private List<BundleVersionResponseBean> list;

    public List<BundleVersionResponseBean> getList() {
        return list;
    }

    public void setList(List<BundleVersionResponseBean> list) {
        this.list = list;
    }

    /**
     * Unlike the request entry, this class keeps the implicit no-argument constructor and is
     * filled through its setters.
     */
    public static class BundleVersionResponseBean {


        /**
         * bundle名称
         */
        private String bundleName;

        /**
         * bundle版本号
         */
        private String bundleVersion;

        /**
         * 下载路径
         */
        private String downloadPath;

        public String getBundleName() {
            return bundleName;
        }

        public String getBundleVersion() {
            return bundleVersion;
        }

        public String getDownloadPath() {
            return downloadPath;
        }

        public void setBundleName(String bundleName) {
            this.bundleName = bundleName;
        }

        public void setBundleVersion(String bundleVersion) {
            this.bundleVersion = bundleVersion;
        }

        public void setDownloadPath(String downloadPath) {
            this.downloadPath = downloadPath;
        }
    }
}
