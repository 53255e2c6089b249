/*
 * Declares the contract between the home content screen and its presenter. The view side has
 * callbacks for personalised and common module lists, home page info, market B and C product
 * updates, new-in updates and shop-the-look info. The presenter side adds nothing to the base
 * presenter bound to this view.
 */
package com.dravetra.dravetra.ui.home;

import com.dravetra.dravetra.core.base.BaseBean_New;
import com.dravetra.dravetra.core.base.BasePresenter;
import com.dravetra.dravetra.core.base.BaseView;
import com.dravetra.dravetra.core.bean.HomeNewInBean;
import com.dravetra.dravetra.core.bean.SessionProductBean;
import com.dravetra.dravetra.core.bean.ShopLookBean;
import com.dravetra.dravetra.ui.home.home.model.HomeCommonModel;

import java.util.List;

public interface HomeContentContract {
    interface View extends BaseView {

        void setPersonalData(BaseBean_New<List<HomeCommonModel>> baseBean, String adv, String extendType);

        void setCommonData(BaseBean_New<List<HomeCommonModel>> baseBean, boolean isHavePage, String adv, String extendType);

        void setHomePageInfo(List<HomeCommonModel> responseList, boolean connectException);

        void upDateMarketCData(int index, List<HomeNewInBean.NewInProductBean> list, String extendType);

        void upDateMarketBData(int index, List<HomeNewInBean.NewInProductBean> list, String extendType);

        /**
         * This longer overload also carries an empty-slot count and flash session info; the
         * shorter one below takes only the index, the products and extendType.
         */
        void upDateNewInData(int index, List<HomeNewInBean.NewInProductBean> homeInfoList, int emptySize, SessionProductBean.FlashSessionInfoBean flashSessionInfo, String extendType);

        void upDateNewInData(int index, List<HomeNewInBean.NewInProductBean> homeInfoList, String extendType);

        void setShopLookInfo(ShopLookBean shopLookBean, int index);
    }

    interface Presenter extends BasePresenter<View> {

    }
}
