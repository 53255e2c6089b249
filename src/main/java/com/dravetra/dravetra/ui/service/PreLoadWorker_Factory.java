/*
 * Builds PreLoadWorker instances for dependency injection: get pulls a Context and
 * WorkerParameters from its providers, constructs the worker, then sets its presenter field
 * through PreLoadWorker_MembersInjector.
 */
package com.dravetra.dravetra.ui.service;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreLoadWorker_Factory implements Factory<PreLoadWorker> {
  private Provider<Context> contextProvider;

  private Provider<WorkerParameters> parametersProvider;

  private Provider<PreLoadPresenter> presenterProvider;

  public PreLoadWorker_Factory(
      Provider<Context> contextProvider,
      Provider<WorkerParameters> parametersProvider,
      Provider<PreLoadPresenter> presenterProvider) {
    this.contextProvider = contextProvider;
    this.parametersProvider = parametersProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public PreLoadWorker get() {
    // Construction comes before injection, so the injected presenter is assigned only after the
    // PreLoadWorker constructor has returned.
    PreLoadWorker instance = newInstance(contextProvider.get(), parametersProvider.get());
    PreLoadWorker_MembersInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  /**
   * Returns a worker with no presenter set; a caller using this method alone must inject it.
   */
  public static PreLoadWorker newInstance(Context context, WorkerParameters workerParams) {
    return new PreLoadWorker(context, workerParams);
  }
}
