package com.dravetra.dravetra.ui.giftcard;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangeGiftCardPresenter_MembersInjector implements MembersInjector<ChangeGiftCardPresenter> {
    private Provider<DataManager> dataManagerProvider;

    @Override
    public void injectMembers(ChangeGiftCardPresenter instance) {
        // Only the inherited data manager needs injecting; the presenter declares no injected
        // fields.
        BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
    }
}
