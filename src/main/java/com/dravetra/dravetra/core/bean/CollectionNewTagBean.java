/*
 * Holds one tag: a name and an int tagType, both readable and settable; tagType is 0 until set.
 */
package com.dravetra.dravetra.core.bean;

public class CollectionNewTagBean {
    private String tagName;
    private int tagType;

    public String getTagName() {
        return tagName;
    }

    public int getTagType() {
        return tagType;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public void setTagType(int tagType) {
        this.tagType = tagType;
    }
}
