/*
 * Declares the contract between the card list view and its presenter. The presenter takes the
 * token, plus a card id and row position for delete or default. The view gets back the fetched
 * list or the unchanged position of the row that was deleted or made default.
 */
package com.dravetra.dravetra.ui.cardlist;

import com.dravetra.dravetra.core.base.BasePresenter;
import com.dravetra.dravetra.core.base.BaseView;
import com.dravetra.dravetra.core.bean.CardListBean;

import java.util.List;

public interface CardListContracet {

    interface View extends BaseView {
        void getUseCardList(List<CardListBean.CardsBean> data);
        void getUseDeleteCard(int viewPosition);
        void getUpdateDefaultCard(int viewPosition);
    }

    interface Presenter extends BasePresenter<CardListContracet.View> {
        String readUserToken();
        String readUserFBAppId();
        void setUseCardList(String token);
        void setUseDeleteCard(String token,String card_id,int position);
        void setUpdateDefault(String token,String card_id,int position);
    }

}
