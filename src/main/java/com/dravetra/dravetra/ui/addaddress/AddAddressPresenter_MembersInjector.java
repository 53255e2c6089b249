/*
 * Fills the inherited DataManager field of an AddAddressPresenter that already exists, by
 * delegating to the base presenter's injector.
 */
package com.dravetra.dravetra.ui.addaddress;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddAddressPresenter_MembersInjector implements MembersInjector<AddAddressPresenter>{
  private final Provider<DataManager> mDataManagerProvider;

  public AddAddressPresenter_MembersInjector(Provider<DataManager> mDataManagerProvider) {  
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<AddAddressPresenter> create(Provider<DataManager> mDataManagerProvider) {  
    return new AddAddressPresenter_MembersInjector(mDataManagerProvider);
}


  @Override
  public void injectMembers(AddAddressPresenter instance) {  
    // A value is requested from the provider on every call, so repeated injection may supply a
    // different DataManager if the provider is not scoped.
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
  }

}
