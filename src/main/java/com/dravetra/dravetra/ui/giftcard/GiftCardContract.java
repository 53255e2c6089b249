/*
 * Defines the view callbacks for the gift card screen: the product detail, the top bar info, the
 * result of a buy-now request, and either a balance result or a balance failure with an error code
 * and message. The presenter side adds nothing beyond BasePresenter bound to this View.
 */
package com.dravetra.dravetra.ui.giftcard;

import com.dravetra.dravetra.core.base.BasePresenter;
import com.dravetra.dravetra.core.base.BaseView;
import com.dravetra.dravetra.core.bean.GiftCardBalanceBean;
import com.dravetra.dravetra.core.bean.GiftCardNowBuyBean;
import com.dravetra.dravetra.core.bean.ProductDetailBean;
import com.dravetra.dravetra.core.bean.TopPopInfoBean;

public interface GiftCardContract {

    interface View extends BaseView {
        void setGifiCardDetail(ProductDetailBean productDetailBean);

        void setAppTopBarInfo(TopPopInfoBean bean);

        void jumpToBag2(GiftCardNowBuyBean bean);

        void setGiftCardBalance(GiftCardBalanceBean giftCardBalanceBean);

        void setGiftCardBalanceFail(String errorCode, String errorMsg);
    }

    interface Presenter extends BasePresenter<View> {

    }
}
