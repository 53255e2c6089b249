/*
 * Creates AddAddressPresenter instances for Dagger. get() builds the presenter with its
 * no-argument constructor and only then injects a fresh DataManager from the provider into the
 * inherited field.
 */
package com.dravetra.dravetra.ui.addaddress;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddAddressPresenter_Factory implements Factory<AddAddressPresenter>{
  private final Provider<DataManager> mDataManagerProvider;

  public AddAddressPresenter_Factory(Provider<DataManager> mDataManagerProvider) {  
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public AddAddressPresenter get() {  
    AddAddressPresenter instance = newInstance();
    // Injection has to follow construction, so mDataManager is still null while the constructor
    // runs.
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
    return instance;
  }

  public static AddAddressPresenter_Factory create(Provider<DataManager> mDataManagerProvider) {  
    return new AddAddressPresenter_Factory(mDataManagerProvider);
  }

  public static AddAddressPresenter newInstance() {  
    return new AddAddressPresenter();
  }
}
