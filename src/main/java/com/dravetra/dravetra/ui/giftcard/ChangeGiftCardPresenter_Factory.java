/*
 * Creates gift card presenters on demand. Each get() call builds a new instance with the empty
 * constructor, then asks the provider for a data manager and sets it on the presenter before
 * returning it. Callers therefore never receive a presenter without one.
 */
package com.dravetra.dravetra.ui.giftcard;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangeGiftCardPresenter_Factory implements Factory<ChangeGiftCardPresenter> {
    private Provider<DataManager> dataManagerProvider;

    public ChangeGiftCardPresenter_Factory(Provider<DataManager> dataManagerProvider) {
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public ChangeGiftCardPresenter get() {
        ChangeGiftCardPresenter presenter = newChangeGiftCardPresenter();
        BaseAbsPresenter_MembersInjector.injectMDataManager(presenter, dataManagerProvider.get());
        return presenter;
    }

    public static ChangeGiftCardPresenter newChangeGiftCardPresenter() {
        return new ChangeGiftCardPresenter();
    }
}
