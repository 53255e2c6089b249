/*
 * Supplies a DataManager to an existing ViewVoucherPresenter by delegating to the base presenter's
 * injector. The raw provider's result is cast to DataManager on each injectMembers call, so a
 * provider of another type fails there.
 */
package com.dravetra.dravetra.ui.upload;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ViewVoucherPresenter_MembersInjector implements MembersInjector<ViewVoucherPresenter> {
	private Provider dataManagerProvider;

	public ViewVoucherPresenter_MembersInjector(Provider dataManagerProvider) {
		this.dataManagerProvider = dataManagerProvider;
	}

	@Override
	public void injectMembers(ViewVoucherPresenter instance) {
		BaseAbsPresenter_MembersInjector.injectMDataManager(instance, (DataManager) dataManagerProvider.get());
	}
}
