/*
 * Gives the refund-apply screen stored session and site data. The nickname, user token and
 * live-chat switch come from the injected data manager, and the ISO code comes from the site
 * language utility.
 */
package com.dravetra.dravetra.ui.refundApply;

import android.text.TextUtils;

import com.dravetra.dravetra.core.base.BaseAbsPresenter;
import com.dravetra.dravetra.core.utils.SiteLanguageUtil;

public class RefundApplyReactPresenter extends BaseAbsPresenter<RefundApplyContract.View> implements RefundApplyContract.Presenter {


    @Override
    public String readNickName() {
        return mDataManager.readNickName();
    }

    /**
     * 获取token
     */
    public String getToken() {
        return  mDataManager.readUserToken();
    }

    /**
     * 获取Site语言
     */
    public String  getIsoCode() {
        return  SiteLanguageUtil.getIsoCode();
    }

    public boolean isChatEnabled() {
        // A null or any value other than "1" keeps chat off; only the exact string "1" turns it
        // on.
        return  TextUtils.equals(mDataManager.getLiveChatSwitch(), "1");
    }
}
