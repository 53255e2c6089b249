/*
 * Pairs a view that receives look lists and add-to-bag results with a presenter typed to that
 * view. The view gets either a look list or null, and either product detail for a quick add or a
 * failure message.
 */
package com.dravetra.dravetra.ui.shoplook;

import com.dravetra.dravetra.core.base.BasePresenter;
import com.dravetra.dravetra.core.base.BaseView;
import com.dravetra.dravetra.core.bean.ProductDetailBean;
import com.dravetra.dravetra.core.bean.ShopLookBean;

public interface ShopLookContract {

    interface View extends BaseView {
        void setLookInfo(ShopLookBean.LookListBean bean);
        void goToQuickAddBag(ProductDetailBean detailBean, String goodsCode, ShopLookBean.ListBean listBean, int position);
        void goToQuickBagFail(String retInfo);

    }

    interface Presenter extends BasePresenter<ShopLookContract.View> {

    }
}
