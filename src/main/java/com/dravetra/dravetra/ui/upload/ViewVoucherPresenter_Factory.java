/*
 * Creates ViewVoucherPresenter instances for Dagger. create wraps a DataManager provider in a
 * factory. get builds a new presenter with the no-argument constructor, then injects a DataManager
 * from that provider through the base presenter's injector, so every get returns a fresh instance.
 */
package com.dravetra.dravetra.ui.upload;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ViewVoucherPresenter_Factory implements Factory<ViewVoucherPresenter> {
	private Provider dataManagerProvider;

	public ViewVoucherPresenter_Factory(Provider<DataManager> dataManagerProvider) {
		this.dataManagerProvider = dataManagerProvider;
	}

	public static ViewVoucherPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
		return new ViewVoucherPresenter_Factory(dataManagerProvider);
	}

	public static ViewVoucherPresenter newViewVoucherPresenter() {
		return new ViewVoucherPresenter();
	}

	@Override
	public ViewVoucherPresenter get() {
		ViewVoucherPresenter instance = newViewVoucherPresenter();
		BaseAbsPresenter_MembersInjector.injectMDataManager(instance, (DataManager) dataManagerProvider.get());
		return instance;
	}
}
