/*
 * Declares the view and presenter roles for the topic page; neither adds members to its base type.
 */
package com.dravetra.dravetra.ui.topic;

import com.dravetra.dravetra.core.base.BasePresenter;
import com.dravetra.dravetra.core.base.BaseView;

public interface TopicPageReactContract {

    interface View extends BaseView { }

    interface Presenter extends BasePresenter<View> { }

}
