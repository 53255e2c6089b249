/*
 * Reads stored settings for the size guide screen through the injected mDataManager.
 */
package com.dravetra.dravetra.ui.sizeguide;

import android.text.TextUtils;

import com.dravetra.dravetra.core.base.BaseAbsPresenter;
import com.dravetra.dravetra.core.bean.CountryInfoResponse;

public class ProductDetailSizeGuidePresenter extends BaseAbsPresenter<ProductDetailSizeGuideContract.View>
        implements ProductDetailSizeGuideContract.Presenter {

    ProductDetailSizeGuidePresenter() {
    }

    public boolean isLiveChatEnabled() {
        // TextUtils.equals treats null as unequal, so a missing switch value leaves live chat off;
        // only "1" turns it on.
        return TextUtils.equals(mDataManager.getLiveChatSwitch(), "1");
    }

    @Override
    public String readNickName() {
        return mDataManager.readNickName();
    }

    public String getSiteId() {
        CountryInfoResponse countryInfo = mDataManager.getCountryInfo();
        // Without stored country info the site id falls back to "1"; otherwise the stored id is
        // returned as it is.
        return countryInfo == null ? "1" : countryInfo.getSiteId();
    }
}
