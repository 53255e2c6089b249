/*
 * Carries an int taken from an activity's hash code, together with the popup scene config to show
 * in an add-to-cart dialog.
 */
package com.dravetra.dravetra.core.eventbus;

import com.dravetra.dravetra.core.bean.PopupConfigBean;

public class ShowAddCartDialogEvent {

    /**
     * Defaults to 0 until set; hash codes can repeat, so equal values do not prove the same
     * activity.
     */
    private int activityHashCode;

    /**
     * Null until setSceneConfigListBean is called.
     */
    private PopupConfigBean.AutoPopupSceneConfigListBean sceneConfigListBean;

    public int getActivityHashCode() {
        return activityHashCode;
    }

    public PopupConfigBean.AutoPopupSceneConfigListBean getSceneConfigListBean() {
        return sceneConfigListBean;
    }

    public void setActivityHashCode(int activityHashCode) {
        this.activityHashCode = activityHashCode;
    }

    public void setSceneConfigListBean(PopupConfigBean.AutoPopupSceneConfigListBean sceneConfigListBean) {
        this.sceneConfigListBean = sceneConfigListBean;
    }
}
