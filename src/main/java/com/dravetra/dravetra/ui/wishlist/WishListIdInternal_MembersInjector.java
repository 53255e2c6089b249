/*
 * Writes a DataManager from the provider into WishListIdInternal's injected field;
 * injectDataManager can also be called directly with any DataManager.
 */
package com.dravetra.dravetra.ui.wishlist;

import com.dravetra.dravetra.core.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WishListIdInternal_MembersInjector implements MembersInjector<WishListIdInternal> {
  private Provider<DataManager> dataManagerProvider;

  public WishListIdInternal_MembersInjector(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public void injectMembers(WishListIdInternal instance) {
    injectDataManager(instance, dataManagerProvider.get());
  }

  /**
   * Assigns the protected field directly, which works because this class is in the same package.
   */
  public static void injectDataManager(WishListIdInternal instance, DataManager dataManager) {
    instance.dataManager = dataManager;
  }
}
