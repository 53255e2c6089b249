package com.dravetra.dravetra.ui.message;

import com.dravetra.dravetra.core.base.BasePresenter;
import com.dravetra.dravetra.core.base.BaseView;
import com.dravetra.dravetra.core.bean.MessageConfigBean;
import com.dravetra.dravetra.core.bean.MessageCountBean;
import com.dravetra.dravetra.core.bean.MessageListBean;

import java.util.List;

/**
 * Links the message overview (banners, the two unread counters and the latest messages) to its
 * presenter.
 */
public interface StationMessageContract {

    interface Presenter extends BasePresenter<View> {
    }

    interface View extends BaseView {
        /**
         * Receives null when the request errors or the server reports failure.
         */
        void setMessageConfigDetail(MessageConfigBean config);

        void setUnReadMessageCount(List<MessageCountBean> messageCountList);

        void setMessageList(MessageListBean messageListBean);

        /**
         * The position of the deleted message, as it was when the delete was asked for.
         */
        void deleteMessageResult(int operation);

        /**
         * The ids that were sent to be marked as read.
         */
        void batchReadMessageResult(List<Integer> messageIds);

        void readAllMessageResult();
    }
}
