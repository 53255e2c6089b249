/*
 * Creates a new RefundDetailReactPresenter on each get() and sets its data manager from the
 * provider before returning it. The provider is a raw type, so its value is cast to DataManager at
 * use.
 */
package com.dravetra.dravetra.ui.refundDetail;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RefundDetailReactPresenter_Factory implements Factory<RefundDetailReactPresenter> {
    private Provider dataManagerProvider;

    public RefundDetailReactPresenter_Factory(Provider dataManagerProvider) {
        this.dataManagerProvider = dataManagerProvider;
    }

    public static RefundDetailReactPresenter newRefundDetailReactPresenter() {
        return new RefundDetailReactPresenter();
    }

    @Override
    public RefundDetailReactPresenter get() {
        RefundDetailReactPresenter instance = newRefundDetailReactPresenter();
        // The data manager is set before the presenter is returned because the downloads, the
        // token read and the chat check all depend on it.
        BaseAbsPresenter_MembersInjector.injectMDataManager(instance, (DataManager) dataManagerProvider.get());
        return instance;
    }
}
