/*
 * Fills the service's mPresenter field from a provider, either through injectMembers or through
 * the static injectMPresenter. injectMPresenter writes the field directly, which works because
 * both classes share a package.
 */
package com.dravetra.dravetra.ui.service;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PreLoadService_MembersInjector implements MembersInjector<PreLoadService> {
  private final Provider<PreLoadPresenter> mPresenterProvider;

  public PreLoadService_MembersInjector(Provider<PreLoadPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PreLoadService> create(
      Provider<PreLoadPresenter> mPresenterProvider) {
    return new PreLoadService_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PreLoadService instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(PreLoadService instance, PreLoadPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
