/*
 * Puts the PreLoadPresenter dependency into an already constructed PreLoadWorker;
 * PreLoadWorker_Factory also calls the static injectPresenter directly.
 */
package com.dravetra.dravetra.ui.service;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PreLoadWorker_MembersInjector implements MembersInjector<PreLoadWorker> {
  private Provider<PreLoadPresenter> presenterProvider;

  public PreLoadWorker_MembersInjector(Provider<PreLoadPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(PreLoadWorker instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the field directly, so a later call replaces any presenter set before.
   */
  public static void injectPresenter(PreLoadWorker instance, PreLoadPresenter presenter) {
    instance.presenter = presenter;
  }
}
