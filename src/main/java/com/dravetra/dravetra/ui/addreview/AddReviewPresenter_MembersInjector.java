/*
 * Sets the DataManager on an AddReviewPresenter that already exists, rather than building one. It
 * delegates to BaseAbsPresenter_MembersInjector, which fills the mDataManager field the presenter
 * reads. Each injectMembers call asks the provider again, so the instance received depends on the
 * provider's scope.
 */
package com.dravetra.dravetra.ui.addreview;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AddReviewPresenter_MembersInjector implements MembersInjector<AddReviewPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public AddReviewPresenter_MembersInjector(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<AddReviewPresenter> create(
      Provider<DataManager> mDataManagerProvider) {
    return new AddReviewPresenter_MembersInjector(mDataManagerProvider);
  }

  @Override
  public void injectMembers(AddReviewPresenter instance) {
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
  }
}
