package com.dravetra.dravetra.ui.ordertrack;

import com.dravetra.dravetra.core.base.BasePresenter;
import com.dravetra.dravetra.core.base.BaseView;

/**
 * Contract for the React screen. The presenter only supplies the user token for the initial props.
 */
public interface TrackReactContract {
  interface Presenter extends BasePresenter<View> {
      String readUserToken();
  }
  interface View extends BaseView {

  }
}
