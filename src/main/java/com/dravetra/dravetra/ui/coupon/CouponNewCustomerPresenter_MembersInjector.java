/*
 * Dagger members injector that fills in the DataManager field of an existing
 * CouponNewCustomerPresenter, using the injector of its base class because the presenter declares
 * no injected fields of its own.
 */
package com.dravetra.dravetra.ui.coupon;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CouponNewCustomerPresenter_MembersInjector implements MembersInjector<CouponNewCustomerPresenter> {
	private Provider<DataManager> dataManagerProvider;

	public CouponNewCustomerPresenter_MembersInjector(Provider<DataManager> dataManagerProvider) {
		this.dataManagerProvider = dataManagerProvider;
	}

	public static MembersInjector<CouponNewCustomerPresenter> create(Provider<DataManager> dataManagerProvider) {
		return new CouponNewCustomerPresenter_MembersInjector(dataManagerProvider);
	}

	@Override
	public void injectMembers(CouponNewCustomerPresenter instance) {
		// The provider is asked again on every call, so whether instances share one DataManager
		// depends on how the provider is scoped.
		BaseAbsPresenter_MembersInjector.injectMDataManager(instance, this.dataManagerProvider.get());
	}
}
