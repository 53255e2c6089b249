/*
 * Stores the chosen language through the injected data manager, saving the code with one call and
 * the display name with another; LanguageActivity makes both calls after a successful check.
 */
package com.dravetra.dravetra.ui.language;

import com.dravetra.dravetra.core.base.BaseAbsPresenter;

public class LanguagePresenter extends BaseAbsPresenter<LanguageContract.View> implements LanguageContract.Presenter {

    public void saveLanguageCode(String currencyCode) {
        mDataManager.saveLanguageCode(currencyCode);
    }

    public void saveLanguageShowName(String showName) {
        mDataManager.saveLanguageShowName(showName);
    }

    LanguagePresenter() {
    }
}
