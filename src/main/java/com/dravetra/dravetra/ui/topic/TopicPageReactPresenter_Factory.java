/*
 * Builds TopicPageReactPresenter instances: get creates one through newInstance and then injects a
 * DataManager from the provider into the base-class field used by all of the presenter's getters
 * and setters.
 */
package com.dravetra.dravetra.ui.topic;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TopicPageReactPresenter_Factory implements Factory<TopicPageReactPresenter> {
  private Provider<DataManager> dataManagerProvider;

  public TopicPageReactPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public TopicPageReactPresenter get() {
    TopicPageReactPresenter instance = newInstance();
    // Without this step, every getter and setter on the returned presenter would find mDataManager
    // unset.
    BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
    return instance;
  }

  /**
   * Returns a presenter with no data manager, so the caller must inject one before using it.
   */
  public static TopicPageReactPresenter newInstance() {
    return new TopicPageReactPresenter();
  }
}
