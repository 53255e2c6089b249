/*
 * Builds UploadVoucherPresenter instances for Dagger. get creates a fresh presenter with the
 * no-argument constructor, then injects a DataManager taken from the provider, so each call
 * returns a new, injected instance.
 */
package com.dravetra.dravetra.ui.upload;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UploadVoucherPresenter_Factory implements Factory<UploadVoucherPresenter> {
	private Provider dataManagerProvider;

	public UploadVoucherPresenter_Factory(Provider dataManagerProvider) {
		this.dataManagerProvider = dataManagerProvider;
	}

	public static UploadVoucherPresenter newUploadVoucherPresenter() {
		return new UploadVoucherPresenter();
	}

	@Override
	public UploadVoucherPresenter get() {
		UploadVoucherPresenter instance = newUploadVoucherPresenter();
		// Injection runs after construction, so mDataManager is not yet set while the constructor
		// runs.
		BaseAbsPresenter_MembersInjector.injectMDataManager(instance, (DataManager) dataManagerProvider.get());
		return instance;
	}
}
