/*
 * Holds two independent boolean flags. Both are primitive, so an instance read before either
 * setter runs reports false for both, and an unset value cannot be told apart from false.
 */
package com.dravetra.dravetra.core.bean;

public class UserGroupTypeBean {
    private boolean hitUserGroup;//是否是目标人群
    private boolean existEffectivePrivate;// 是否已存在有效的弹窗

    public boolean isExistEffectivePrivate() {
        return existEffectivePrivate;
    }

    public boolean isHitUserGroup() {
        return hitUserGroup;
    }

    public void setExistEffectivePrivate(boolean existEffectivePrivate) {
        this.existEffectivePrivate = existEffectivePrivate;
    }

    public void setHitUserGroup(boolean hitUserGroup) {
        this.hitUserGroup = hitUserGroup;
    }
}
