/*
 * Sends message list requests through mDataManager and reports each result to the attached view.
 * Each method hands a request and a ResponseListener built with mView to addExecute, and the
 * listener calls back one of the three view methods. A fetch reports null when the response status
 * fails or an error occurs, while delete and batch read report only on success.
 */
package com.dravetra.dravetra.ui.message;

import com.dravetra.dravetra.core.base.BaseAbsPresenter;
import com.dravetra.dravetra.core.base.BaseBean_New;
import com.dravetra.dravetra.core.bean.MessageListBean;
import com.dravetra.dravetra.core.bean.MessageListShowBean;
import com.dravetra.dravetra.core.http.ResponseListener;

import java.util.List;

import javax.inject.Inject;

public class StationMessageListPresenter extends BaseAbsPresenter<StationMessageListContract.View> implements StationMessageListContract.Presenter {

    @Inject
    StationMessageListPresenter() {
    }

    /**
     * A failed status and a thrown error both reach the view as null, so the view handles every
     * failure through one path.
     */
    public void getMessageList(String userId, String token, String pushType, int pageIndex, int pageSize) {
        addExecute(mDataManager.getMessageList(userId, token, pushType, pageIndex, pageSize),
                new ResponseListener<BaseBean_New<MessageListBean>>(mView) {
                    @Override
                    protected void onResponse(BaseBean_New<MessageListBean> response) {
                        if (response.isSuccess()) {
                            mView.setMessageList(response.getData());
                        } else {
                            mView.setMessageList(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.setMessageList(null);
                    }
                }
        );
    }

    /**
     * The caller's entry is captured and handed back unchanged on success, so the view knows which
     * entry the request was for. A failed status sends nothing to the view.
     */
    public void deleteMessage(String userId, String token, int categoryStation, final MessageListShowBean messageListShowBean) {
        addExecute(mDataManager.deleteMessage(token, userId, categoryStation),
                new ResponseListener<BaseBean_New<Object>>(mView) {
                    @Override
                    protected void onResponse(BaseBean_New<Object> response) {
                        if (response.isSuccess()) {
                            mView.deleteMessageResult(messageListShowBean);
                        }
                    }

                }
        );
    }

    /**
     * Sends all the ids in one request, and on success gives the same list object back to the
     * view.
     */
    public void batchReadMessage(String userId, String token, final List<Integer> messageListShowBeans, int categoryStation) {
        addExecute(mDataManager.batchReadMessage(token, userId, messageListShowBeans),
                new ResponseListener<BaseBean_New<Object>>(mView) {
                    @Override
                    protected void onResponse(BaseBean_New<Object> response) {
                        if (response.isSuccess()) {
                            mView.batchReadMessageResult(messageListShowBeans);
                        }
                    }

                }
        );
    }

    /**
     * Both accessors read stored login values from mDataManager, which callers then pass back into
     * the request methods.
     */
    public String getUserId() {
        return mDataManager.getUserId();
    }

    public String getToken() {
        return mDataManager.readUserToken();
    }
}
