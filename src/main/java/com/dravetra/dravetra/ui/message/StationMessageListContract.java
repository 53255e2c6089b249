/*
 * Defines the calls between the message list presenter and its view. The view receives a page of
 * messages, or null on failure, plus the entry or ids of a delete or batch read that succeeded.
 */
package com.dravetra.dravetra.ui.message;

import com.dravetra.dravetra.core.base.BasePresenter;
import com.dravetra.dravetra.core.base.BaseView;
import com.dravetra.dravetra.core.bean.MessageListBean;
import com.dravetra.dravetra.core.bean.MessageListShowBean;

import java.util.List;

public interface StationMessageListContract {

    interface Presenter extends BasePresenter<View> {
    }

    interface View extends BaseView {
        void setMessageList(MessageListBean bean);

        void deleteMessageResult(MessageListShowBean messageListShowBean);

        void batchReadMessageResult(List<Integer> messageIds);
    }
}
