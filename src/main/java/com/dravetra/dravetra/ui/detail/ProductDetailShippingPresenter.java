/*
 * Fetches the common URL data for the shipping screen and reports the result to the view. It also
 * reads the live-chat switch from the data manager.
 */
package com.dravetra.dravetra.ui.detail;

import android.text.TextUtils;

import com.dravetra.dravetra.core.base.BaseAbsPresenter;
import com.dravetra.dravetra.core.base.BaseBean_New;
import com.dravetra.dravetra.core.bean.CommonUrlParentBean;
import com.dravetra.dravetra.core.http.ResponseListener;

public class ProductDetailShippingPresenter extends BaseAbsPresenter<ProductDetailShippingContract.View> implements ProductDetailShippingContract.Presenter {

    public void loadCommonUrl(String token, String scanType) {
        addExecute(mDataManager.getCommonUrl(token, scanType), new ResponseListener<BaseBean_New<CommonUrlParentBean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<CommonUrlParentBean> response) {
                // Success needs both the success flag and non-null data; otherwise the view
                // receives false, null and the server's retInfo.
                if (response.isSuccess() && response.getData() != null) {
                    mView.setCommonUrl(true, response.getData(), "");
                } else {
                    mView.setCommonUrl(false, null, response.getRetInfo());
                }
            }
        });
    }

    /**
     * 是否开启客服聊天
     */
    public boolean isChatEnabled() {
        String isOpen = mDataManager.getLiveChatSwitch();
        // Only the exact string "1" enables chat; null or any other value disables it.
        return TextUtils.equals(isOpen, "1");
    }

}
