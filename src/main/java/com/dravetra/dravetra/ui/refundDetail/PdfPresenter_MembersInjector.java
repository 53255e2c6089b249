/*
 * Sets the data manager on a PdfPresenter that already exists. Each injectMembers call pulls a
 * value from the provider and passes it to the base presenter's injector.
 */
package com.dravetra.dravetra.ui.refundDetail;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PdfPresenter_MembersInjector implements MembersInjector<PdfPresenter> {
    private Provider dataManagerProvider;

    public PdfPresenter_MembersInjector(Provider dataManagerProvider) {
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public void injectMembers(PdfPresenter instance) {
        // The raw provider value is cast to DataManager here.
        BaseAbsPresenter_MembersInjector.injectMDataManager(instance, (DataManager) dataManagerProvider.get());
    }
}
