/*
 * Holds a module id and a tag; the fields are public, so callers can read or write them directly
 * as well as through the accessors.
 */
package com.dravetra.dravetra.core.bean;

public class HomeHeaderBaseModel {
    public int moduleId;
    public String moduleTag;

    public int getModuleId() {
        return moduleId;
    }

    public String getModuleTag() {
        return moduleTag;
    }

    public void setModuleId(int moduleId) {
        this.moduleId = moduleId;
    }

    public void setModuleTag(String moduleTag) {
        this.moduleTag = moduleTag;
    }
}
