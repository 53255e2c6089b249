/*
 * Supplies the data manager to an ExchangeOrderEditAddressPresenter that already exists. create
 * wraps a DataManager provider, and each injectMembers call takes a value from that provider and
 * passes it to the base presenter's injector.
 */
package com.dravetra.dravetra.ui.addaddress;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExchangeOrderEditAddressPresenter_MembersInjector implements MembersInjector<ExchangeOrderEditAddressPresenter>{
  /**
   * The provider is read on every injectMembers call, not stored once, so the provider decides
   * whether presenters share one DataManager.
   */
  private final Provider<DataManager> mDataManagerProvider;

  public ExchangeOrderEditAddressPresenter_MembersInjector(Provider<DataManager> mDataManagerProvider) {  
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<ExchangeOrderEditAddressPresenter> create(Provider<DataManager> mDataManagerProvider) {  
    return new ExchangeOrderEditAddressPresenter_MembersInjector(mDataManagerProvider);
}


  @Override
  public void injectMembers(ExchangeOrderEditAddressPresenter instance) {  
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
  }

}
