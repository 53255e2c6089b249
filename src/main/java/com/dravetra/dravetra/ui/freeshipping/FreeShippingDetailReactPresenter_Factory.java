/*
 * Builds detail presenters for Dagger injection: each get creates a new instance and sets its data
 * manager from the provider.
 */
package com.dravetra.dravetra.ui.freeshipping;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FreeShippingDetailReactPresenter_Factory implements Factory<FreeShippingDetailReactPresenter> {
    /**
     * A raw Provider; its value is cast to DataManager on each get, so a provider of another type
     * fails there with ClassCastException.
     */
    private Provider dataManagerProvider;

    public FreeShippingDetailReactPresenter_Factory(Provider dataManagerProvider) {
        this.dataManagerProvider = dataManagerProvider;
    }

    /**
     * Returns a presenter with no data manager yet; callers other than get must inject one before
     * calling any getter.
     */
    public static FreeShippingDetailReactPresenter createPresenter(){
		return new FreeShippingDetailReactPresenter();
	}

    @Override
    public FreeShippingDetailReactPresenter get() {
        FreeShippingDetailReactPresenter instance = createPresenter();
        BaseAbsPresenter_MembersInjector.injectMDataManager(instance, (DataManager)dataManagerProvider.get());
        return instance;
    }
}
