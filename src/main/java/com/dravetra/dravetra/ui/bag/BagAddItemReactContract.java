package com.dravetra.dravetra.ui.bag;

import com.dravetra.dravetra.core.base.BasePresenter;
import com.dravetra.dravetra.core.base.BaseView;

/**
 * View and presenter contract for the add-item React Native screen.
 */
public interface BagAddItemReactContract {
    interface View extends BaseView{

    }

    interface Presenter extends BasePresenter<View>{
        String readUserToken();

        void saveBagQuantity(int quantity);

        String readUserCartId();
    }
}
