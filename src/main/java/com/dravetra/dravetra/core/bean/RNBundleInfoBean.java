/*
 * Lists bundle files under an app version string. Each entry gives a file name, an integer bundle
 * version, a module name and a directory flag. The class is a plain holder with no logic. The list
 * is passed through by reference and may be null.
 */
package com.dravetra.dravetra.core.bean;

import java.util.List;

public class RNBundleInfoBean {
    private String appVersion;
    private List<BundleInfoBean> list;

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public List<BundleInfoBean> getList() {
        return list;
    }

    public void setList(List<BundleInfoBean> list) {
        this.list = list;
    }

    public static class BundleInfoBean {
        private String fileName;
        /**
         * Stored as an int, so comparing two versions gives 12 greater than 9. Comparing them as
         * strings would put "9" after "12".
         */
        private int bundleVersion;
        private String moduleName;
        /**
         * Defaults to false when never set. The accessors are named isDir and setDir rather than
         * following the field name.
         */
        private boolean isDir;

        public String getFileName() {
            return fileName;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public int getBundleVersion() {
            return bundleVersion;
        }

        public void setBundleVersion(int bundleVersion) {
            this.bundleVersion = bundleVersion;
        }

        public String getModuleName() {
            return moduleName;
        }

        public void setModuleName(String moduleName) {
            this.moduleName = moduleName;
        }

        public boolean isDir() {
            return isDir;
        }

        public void setDir(boolean dir) {
            isDir = dir;
        }
    }
}
