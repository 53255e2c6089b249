/*
 * Drives the station message screen by loading message pages, reading the message config for a
 * code, fetching unread counts, and marking messages read or deleted. Each request goes to
 * addExecute with a ResponseListener, and each listener reports back through mView. The three
 * fetches report null on a failed status or an error, so the view must accept null. The three
 * write calls report only when the response says success. getUserId and getToken read the stored
 * values that callers pass back into these methods.
 */
package com.dravetra.dravetra.ui.message;

import com.dravetra.dravetra.core.base.BaseAbsPresenter;
import com.dravetra.dravetra.core.base.BaseBean_New;
import com.dravetra.dravetra.core.bean.MessageConfigBean;
import com.dravetra.dravetra.core.bean.MessageCountBean;
import com.dravetra.dravetra.core.bean.MessageListBean;
import com.dravetra.dravetra.core.http.ResponseListener;

import java.util.List;

import javax.inject.Inject;

public class StationMessagePresenter extends BaseAbsPresenter<StationMessageContract.View> implements StationMessageContract.Presenter {

    @Inject
    StationMessagePresenter() {
    }

    public String getUserId() {
        return mDataManager.getUserId();
    }

    public String getToken() {
        return mDataManager.readUserToken();
    }

    /**
     * Unlike StationMessageListPresenter, this version fixes pushType to an empty string and takes
     * token first. A failed status or an error reaches the view as null.
     */
    public void getMessageList(String token, String userId, int pageIndex, int pageSize) {
        addExecute(mDataManager.getMessageList(token, userId, "", pageIndex, pageSize),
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
                    public void onError(Throwable thowable) {
                        mView.setMessageList(null);
                    }

                }
        );
    }


    /**
     * The config for code arrives through setMessageConfigDetail, or null when the request fails
     * in either way.
     */
    public void getMessageConfigDetail(String code) {
        addExecute(mDataManager.getMessageConfigDetail(code),
                new ResponseListener<BaseBean_New<MessageConfigBean>>(mView) {
                    @Override
                    protected void onResponse(BaseBean_New<MessageConfigBean> response) {
                        if (response.isSuccess()) {
                            mView.setMessageConfigDetail(response.getData());
                        } else {
                            mView.setMessageConfigDetail(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.setMessageConfigDetail(null);
                    }
                }
        );
    }

    /**
     * Needs only the token. The counts arrive as a list of MessageCountBean, or null on a failed
     * status or an error.
     */
    public void getUnReadMessageCount(String token) {
        addExecute(mDataManager.getUnReadMessageCount(token),
                new ResponseListener<BaseBean_New<List<MessageCountBean>>>(mView) {
                    @Override
                    protected void onResponse(BaseBean_New<List<MessageCountBean>> response) {
                        if (response.isSuccess()) {
                            mView.setUnReadMessageCount(response.getData());
                        } else {
                            mView.setUnReadMessageCount(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.setUnReadMessageCount(null);
                    }
                }
        );
    }

    /**
     * No data goes back, so the view learns only that the call succeeded; a failed status gives no
     * callback.
     */
    public void readAllMessage(String userId, String token) {
        addExecute(mDataManager.readAllMessage(token, userId),
                new ResponseListener<BaseBean_New<Object>>(mView) {
                    @Override
                    protected void onResponse(BaseBean_New<Object> response) {
                        if (response.isSuccess()) {
                            mView.readAllMessageResult();
                        }
                    }

                }
        );
    }

    /**
     * position is captured so that the success callback names the same row the caller passed in.
     * Only messageId is sent with the request.
     */
    public void deleteMessage(String userId, String token, int messageId, final int position) {
        addExecute(mDataManager.deleteMessage(token, userId, messageId),
                new ResponseListener<BaseBean_New<Object>>(mView) {
                    @Override
                    protected void onResponse(BaseBean_New<Object> response) {
                        if (response.isSuccess()) {
                            mView.deleteMessageResult(position);
                        }
                    }

                }
        );
    }

    /**
     * The id list is sent as one request, and the same list object is reported back on success.
     */
    public void batchReadMessage(String userId, String token, final List<Integer> messageListShowBeans, int recordId) {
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

}
