/*
 * MVP contract for the recommendation list. Presenter is bound to this View type and adds no
 * methods. View receives a HomeRecommendProductBean together with a loadMore flag.
 */
package com.dravetra.dravetra.ui.home.home.view;

import com.dravetra.dravetra.core.base.BasePresenter;
import com.dravetra.dravetra.core.base.BaseView;
import com.dravetra.dravetra.core.bean.HomeRecommendProductBean;

public interface HomeRecommendContract {

    interface Presenter extends BasePresenter<HomeRecommendContract.View> {

    }

    interface View extends BaseView {

        void setHomeRecommendProduct(boolean loadMore, HomeRecommendProductBean appRecommendProductBean);

    }
}
