package com.dravetra.dravetra.ui.refundreason;

import com.dravetra.dravetra.core.base.BaseAbsPresenter;
import com.dravetra.dravetra.core.utils.SiteLanguageUtil;

/**
 * Presenter for the reason picker pages. It supplies the session and site values passed to the
 * script.
 */
public class RefundReasonReactPresenter extends BaseAbsPresenter<RefundReasonContract.View> implements RefundReasonContract.Presenter {

    @Override
    public String readNickName() {
        return mDataManager.readNickName();
    }

    /**
     * 获取token
     */
    public String getToken() {
        return mDataManager.readUserToken();
    }

    /**
     * 获取国家/站点代码
     */
    public String getIsoCode() {
        return SiteLanguageUtil.getIsoCode();
    }
}
