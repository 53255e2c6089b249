/*
 * Contract between BagAddItemReactActivity and its presenter: the view receives a loaded product
 * or an error message, and the presenter reads and stores user data and loads products.
 */
package com.dravetra.dravetra.ui.bag;

import com.dravetra.dravetra.core.base.BasePresenter;
import com.dravetra.dravetra.core.base.BaseView;
import com.dravetra.dravetra.core.bean.ProductDetailBean;

public interface BagAddItemReactContract {
    interface View extends BaseView{
        void setProductDetail(ProductDetailBean detailBean, String mainSkcCode, int itemType);

        void setProductDetailFailed(String error);
    }

    interface Presenter extends BasePresenter<View>{
        String readUserToken();

        void saveBagQuantity(int quantity);

        String readUserCartId();

        void getProductDetail(String token, String skcCode, int itemType);
    }
}
