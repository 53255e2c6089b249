/*
 * Runs the card-list network calls for CardListActivity through the shared data manager and turns
 * each response into one view callback. Each request is queued with addExecute and a
 * ResponseListener built on the view. A response counts as success only when isSuccess holds;
 * delete and set-default also need non-null data. Any other response becomes a ServerException
 * with the server message, passed to onError. The row position from the view is captured in the
 * closure and handed back unchanged.
 */
package com.dravetra.dravetra.ui.cardlist;

import com.dravetra.dravetra.core.base.BaseAbsPresenter;
import com.dravetra.dravetra.core.base.BaseBean;
import com.dravetra.dravetra.core.bean.CardListBean;
import com.dravetra.dravetra.core.bean.DeleteCardBean;
import com.dravetra.dravetra.core.bean.UpdateDefaultCardBean;
import com.dravetra.dravetra.core.http.ResponseListener;
import com.dravetra.dravetra.core.http.ServerException;
import com.dravetra.dravetra.core.utils.LogUtil;

import javax.inject.Inject;

public class CardListPresenter extends BaseAbsPresenter<CardListContracet.View> implements CardListContracet.Presenter{


    @Inject
    public CardListPresenter() {

    }

    @Override
    public String readUserToken() {
        // Read from the data manager directly, with no network call.
        return mDataManager.readUserToken();
    }

    @Override
    public String readUserFBAppId() {
        return mDataManager.readUserFBAppId();
    }

    @Override
    public void setUseCardList(String token) {
        addExecute(mDataManager.getCardList(token), new ResponseListener<BaseBean<CardListBean>>(mView){

            @Override
            protected void onResponse(BaseBean<CardListBean> cardListBeanBaseBean) {
                if (cardListBeanBaseBean.isSuccess()){
                    // getCards goes straight to the view, so an empty list shows as an empty
                    // adapter.
                    mView.getUseCardList(cardListBeanBaseBean.getData().getCards());
                } else {
                    // Failures go through onError, the same route as a network error, so the
                    // view's failure handling stays in one place.
                    onError(new ServerException(cardListBeanBaseBean.getMessage()));
                }
            }
        });
    }

    @Override
    public void setUseDeleteCard(String token, String card_id, final int position) {
        addExecute(mDataManager.getDeleteCard(token, card_id), new ResponseListener<BaseBean<DeleteCardBean>>(mView){
            @Override
            protected void onResponse(BaseBean<DeleteCardBean> t) {
                if (t.isSuccess()){
                    // The success flag alone is not enough here; a null data body is treated as a
                    // failure.
                    if (t.getData() != null) {
                        mView.getUseDeleteCard(position);
                    } else {
                        onError(new ServerException(t.getMessage()));
                    }
                } else{
                    onError(new ServerException(t.getMessage()));
                }
            }
        });
    }

    @Override
    public void setUpdateDefault(String token, String card_id, final int position) {
        addExecute(mDataManager.getUpdateDefault(token, card_id), new ResponseListener<BaseBean<UpdateDefaultCardBean>>(mView){
            @Override
            protected void onResponse(BaseBean<UpdateDefaultCardBean> t) {
                if (t.isSuccess()){
                    if (t.getData() != null) {
                        mView.getUpdateDefaultCard(position);
                    } else {
                        onError(new ServerException(t.getMessage()));
                    }
                } else {
                    // Only the set-default failure is logged before going to onError.
                    LogUtil.i("修改默认信用卡失败:"+t.getMessage());
                    onError(new ServerException(t.getMessage()));
                }
            }
        });
    }
}
