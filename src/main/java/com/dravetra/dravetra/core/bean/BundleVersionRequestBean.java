/*
 * Builds a request listing bundles: a version name plus entries that each pair a bundle name, a
 * bundle version and a module name. Entries are created through the three-argument constructor and
 * collected into a list that is stored by reference.
 */
package com.dravetra.dravetra.core.bean;

import java.util.List;

public class BundleVersionRequestBean {
    /**
     * Null until setList is called; the list passed in is kept, not copied.
     */
    private List<BundleVersionBean> list;

    private String versionName;

    public List<BundleVersionBean> getList() {
        return list;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setList(List<BundleVersionBean> list) {
        this.list = list;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    /**
     * Declares only the three-argument constructor, so there is no no-argument constructor and
     * every entry is created with all three values at once; the setters can still change them
     * afterwards.
     */
    public static class BundleVersionBean {
        public BundleVersionBean(String bundleName, String bundleVersion, String moduleName) {
            this.bundleName = bundleName;
            this.bundleVersion = bundleVersion;
            this.moduleName = moduleName;
        }

        /**
         * bundle名称
         */
        private String bundleName;

        /**
         * bundle版本号
         */
        private String bundleVersion;

        /**
         * 模块
         */
        private String moduleName;

        public String getBundleName() {
            return bundleName;
        }

        public String getBundleVersion() {
            return bundleVersion;
        }

        public String getModuleName() {
            return moduleName;
        }

        public void setBundleName(String bundleName) {
            this.bundleName = bundleName;
        }

        public void setBundleVersion(String bundleVersion) {
            this.bundleVersion = bundleVersion;
        }

        public void setModuleName(String moduleName) {
            this.moduleName = moduleName;
        }
    }
}
