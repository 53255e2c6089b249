package com.dravetra.dravetra.ui.ordertrack;

import com.dravetra.dravetra.core.base.BaseAbsPresenter;

import javax.inject.Inject;

/**
 * Exposes the stored user token to the React screen.
 */
public class TrackReactPresenter extends BaseAbsPresenter<TrackReactContract.View> implements TrackReactContract.Presenter{
  @Inject
  TrackReactPresenter(){}

  @Override
  public String readUserToken() {
    return mDataManager.readUserToken();
  }


}
