package com.dravetra.dravetra.ui.pdp.details;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DetailsReactPresenter_MembersInjector
    implements MembersInjector<DetailsReactPresenter> {
  private Provider<DataManager> dataManagerProvider;

  @Override
  public void injectMembers(DetailsReactPresenter instance) {
    // Injects only the base presenter's data manager, because DetailsReactPresenter declares no
    // injected fields of its own.
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
  }
}
