/*
 * Supplies PdfPresenter instances for dependency injection. Each get() builds a fresh presenter
 * and sets its data manager from the provider before handing it out.
 */
package com.dravetra.dravetra.ui.refundDetail;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PdfPresenter_Factory implements Factory<PdfPresenter> {
    /**
     * Held as a raw Provider, so its value is cast to DataManager at use, and a provider of
     * another type fails in get().
     */
    private Provider dataManagerProvider;

    public PdfPresenter_Factory(Provider dataManagerProvider) {
        this.dataManagerProvider = dataManagerProvider;
    }

    public static PdfPresenter_Factory create(Provider dataManagerProvider) {
        return new PdfPresenter_Factory(dataManagerProvider);
    }

    public static PdfPresenter newPdfPresenter() {
        return new PdfPresenter();
    }

    @Override
    public PdfPresenter get() {
        // The provider is asked again on every get(), so whether presenters share one DataManager
        // depends on that provider.
        PdfPresenter instance = newPdfPresenter();
        BaseAbsPresenter_MembersInjector.injectMDataManager(instance, (DataManager) dataManagerProvider.get());
        return instance;
    }
}
