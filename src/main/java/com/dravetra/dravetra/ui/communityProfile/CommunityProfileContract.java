/*
 * Declares the view and presenter sides of the community profile screen. The presenter reads the
 * user token and takes requests for the city or relationship list, and the view receives each list
 * with a success flag.
 */
package com.dravetra.dravetra.ui.communityProfile;

import com.dravetra.dravetra.core.base.BasePresenter;
import com.dravetra.dravetra.core.base.BaseView;
import com.dravetra.dravetra.core.bean.CityBean;

import java.util.List;

public class CommunityProfileContract {
    interface View extends BaseView {
        void setCityList(boolean flag, List<CityBean.cityBeans> list);
        void setRelationShipList(boolean flag, List<CityBean.cityBeans> list);
    }

    interface Presenter extends BasePresenter<CommunityProfileContract.View> {
        String readUserToken();
        void getCityList(String token);
        void getRelationShipList(String token);
    }
}
