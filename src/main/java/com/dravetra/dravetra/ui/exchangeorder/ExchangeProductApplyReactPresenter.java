/*
 * Gives the activity two values read from the injected data manager: a chat-enabled flag and the
 * user token for the React props.
 */
package com.dravetra.dravetra.ui.exchangeorder;

import android.text.TextUtils;

import com.dravetra.dravetra.core.base.BaseAbsPresenter;

public class ExchangeProductApplyReactPresenter extends BaseAbsPresenter<ExchangeProductApplyReactContract.View>
    implements ExchangeProductApplyReactContract.Presenter {

    ExchangeProductApplyReactPresenter() {

    }

    public boolean isChatAvailable(){
        // True only when the switch is exactly "1"; TextUtils.equals gives false for null or any
        // other value.
        if(TextUtils.equals(mDataManager.getLiveChatSwitch(), "1")) {
            return true;
        }
        return false;
    }

    public String getToken(){
        return mDataManager.readUserToken();
    }
}
