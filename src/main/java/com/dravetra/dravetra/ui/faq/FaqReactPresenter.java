/*
 * Presenter for the FAQ screen, used only to read the live chat switch.
 */
package com.dravetra.dravetra.ui.faq;

import android.text.TextUtils;

import com.dravetra.dravetra.core.base.BaseAbsPresenter;

public class FaqReactPresenter extends BaseAbsPresenter<FaqReactContract.View> implements FaqReactContract.Presenter{

    FaqReactPresenter() {
    }



    public boolean isOrderEnabled(){
        // TextUtils.equals accepts null, so a missing switch value returns false instead of
        // throwing.
        if (TextUtils.equals(mDataManager.getLiveChatSwitch(), "1")) {
            return true;
        }
        return false;
    }
}
