/*
 * Sets the data manager on an existing gift card presenter. It fetches the manager from the held
 * provider on every injectMembers call and leaves the field write to the base presenter's
 * injector.
 */
package com.dravetra.dravetra.ui.giftcard;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangeGiftCardPresenter_MembersInjector implements MembersInjector<ChangeGiftCardPresenter> {
    private Provider<DataManager> dataManagerProvider;

    public ChangeGiftCardPresenter_MembersInjector(Provider<DataManager> dataManagerProvider) {
        this.dataManagerProvider = dataManagerProvider;
    }

    /**
     * Static helper that wraps the provider in a new injector; nothing is fetched until
     * injectMembers runs.
     */
    public static MembersInjector<ChangeGiftCardPresenter> create(Provider<DataManager> dataManagerProvider) {
        return new ChangeGiftCardPresenter_MembersInjector(dataManagerProvider);
    }

    @Override
    public void injectMembers(ChangeGiftCardPresenter instance) {
        BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
    }
}
