/*
 * Injects a DataManager into an already built UploadVoucherPresenter by delegating to the base
 * presenter's injector. Each injectMembers call asks the provider again, so the provider decides
 * whether the instance is shared.
 */
package com.dravetra.dravetra.ui.upload;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UploadVoucherPresenter_MembersInjector implements MembersInjector<UploadVoucherPresenter> {
	private Provider dataManagerProvider;

	public UploadVoucherPresenter_MembersInjector(Provider<DataManager> dataManagerProvider) {
		this.dataManagerProvider = dataManagerProvider;
	}

	@Override
	public void injectMembers(UploadVoucherPresenter instance) {
		BaseAbsPresenter_MembersInjector.injectMDataManager(instance, (DataManager) dataManagerProvider.get());
	}
}
