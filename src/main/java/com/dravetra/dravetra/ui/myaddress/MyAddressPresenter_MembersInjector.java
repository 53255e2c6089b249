/*
 * Injects the DataManager into an already-constructed presenter by delegating to
 * BaseAbsPresenter's injector, since the field belongs to the base presenter and not to
 * MyAddressPresenter.
 */
package com.dravetra.dravetra.ui.myaddress;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyAddressPresenter_MembersInjector implements MembersInjector<MyAddressPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public MyAddressPresenter_MembersInjector(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<MyAddressPresenter> create(
      Provider<DataManager> mDataManagerProvider) {
    return new MyAddressPresenter_MembersInjector(mDataManagerProvider);
  }

  @Override
  public void injectMembers(MyAddressPresenter instance) {
    // The provider is asked again on each injectMembers call, so repeated injection may assign a
    // different DataManager if the provider is not scoped.
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
  }
}
