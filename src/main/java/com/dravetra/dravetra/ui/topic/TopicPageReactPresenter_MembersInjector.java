/*
 * Injects a DataManager into a TopicPageReactPresenter that already exists, for instances not
 * created through its factory.
 */
package com.dravetra.dravetra.ui.topic;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TopicPageReactPresenter_MembersInjector implements MembersInjector<TopicPageReactPresenter> {
  private Provider<DataManager> dataManagerProvider;

  public TopicPageReactPresenter_MembersInjector(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public void injectMembers(TopicPageReactPresenter instance) {
    // Fetches a fresh DataManager from the provider on each call and stores it through the
    // base-class injector, replacing any earlier one.
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
  }
}
