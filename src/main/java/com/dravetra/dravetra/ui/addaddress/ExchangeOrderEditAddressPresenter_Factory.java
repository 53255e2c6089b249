/*
 * Dagger factory that builds ExchangeOrderEditAddressPresenter objects: get() first calls the
 * no-argument constructor through newInstance(), then fills the inherited DataManager field with
 * the shared BaseAbsPresenter injector.
 */
package com.dravetra.dravetra.ui.addaddress;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new presenter and then field-injects the DataManager.
 */
public final class ExchangeOrderEditAddressPresenter_Factory implements Factory<ExchangeOrderEditAddressPresenter>{
  /**
   * Queried once on each get() call, so each presenter receives whatever DataManager the provider
   * returns at that moment.
   */
  private final Provider<DataManager> mDataManagerProvider;

  public ExchangeOrderEditAddressPresenter_Factory(Provider<DataManager> mDataManagerProvider) {  
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public ExchangeOrderEditAddressPresenter get() {  
    ExchangeOrderEditAddressPresenter instance = newInstance();
    // Injection runs after construction, so mDataManager is still unset inside the constructor.
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
    return instance;
  }

  /**
   * Static entry point that is the same as calling the constructor with this provider.
   */
  public static ExchangeOrderEditAddressPresenter_Factory create(Provider<DataManager> mDataManagerProvider) {  
    return new ExchangeOrderEditAddressPresenter_Factory(mDataManagerProvider);
  }

  /**
   * Construction only: a presenter made here directly has no DataManager until something injects
   * one.
   */
  public static ExchangeOrderEditAddressPresenter newInstance() {  
    return new ExchangeOrderEditAddressPresenter();
  }
}
