/*
 * Dagger factory that builds a CouponNewCustomerPresenter with its no-argument constructor, then
 * injects a DataManager taken from the provider; each get() returns a new instance.
 */
package com.dravetra.dravetra.ui.coupon;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CouponNewCustomerPresenter_Factory implements Factory<CouponNewCustomerPresenter> {
	private Provider<DataManager> dataManagerProvider;

	public CouponNewCustomerPresenter_Factory(Provider<DataManager> dataManagerProvider) {
		this.dataManagerProvider = dataManagerProvider;
	}

	public static CouponNewCustomerPresenter createPresenter() {
		return new CouponNewCustomerPresenter();
	}

	@Override
	public CouponNewCustomerPresenter get() {
		CouponNewCustomerPresenter instance = createPresenter();
		// Injection through the base-class injector sets mDataManager, which every presenter
		// method depends on.
		BaseAbsPresenter_MembersInjector.injectMDataManager(instance, this.dataManagerProvider.get());
		return instance;
	}
}
