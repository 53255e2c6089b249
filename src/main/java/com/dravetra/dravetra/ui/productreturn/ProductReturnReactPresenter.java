/*
 * Presenter for the return screen whose only job is supplying the site id from stored country
 * info.
 */
package com.dravetra.dravetra.ui.productreturn;

import com.dravetra.dravetra.core.base.BaseAbsPresenter;
import com.dravetra.dravetra.core.bean.CountryInfoResponse;

public class ProductReturnReactPresenter extends BaseAbsPresenter<ProductReturnReactContract.View>
        implements ProductReturnReactContract.Presenter {

    ProductReturnReactPresenter(){ }

    public String getSiteId(){
        CountryInfoResponse countryInfo = mDataManager.getCountryInfo();
        // Falls back to "1" when DataManager has no country info.
        return countryInfo!=null?countryInfo.getSiteId():"1";
    }
}
