package com.dravetra.dravetra.core.di.component;

import android.app.Application;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_ReactTestActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_RecentlyViewedActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_RecentlyViewedReactActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_ResetPasswordActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_ResetSuccessActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_SearchActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_ShipMethodActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_SplashActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_SupportActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_SupportDetailActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_TrackActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_TrackReactActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_WalletActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_WebViewActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_WebViewDialogStyleActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_WishListReactActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_WishlistsActivity;
import com.dravetra.dravetra.core.di.module.FragmentBindingModule_WishListReactFragment;
import com.dravetra.dravetra.core.utils.SPUtil;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Root graph for the application. Each field holds a Provider, so an object or subcomponent
 * factory is obtained through get() when requested rather than built here.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * The one value passed in from outside; every other field is derived from it during
   * construction.
   */
  private final Application application;

  /**
   * These Provider fields are not final because Java only allows final fields to be assigned
   * directly in the constructor, and these are assigned inside the initialize methods.
   */
  private Provider<Retrofit> providesRetrofitProvider;

  /**
   * A second Retrofit provider kept apart from providesRetrofitProvider, so each can be configured
   * and requested on its own.
   */
  private Provider<Retrofit> providesRetrofitCommunityProvider;

  private Provider<Retrofit> providesRetrofitNewProvider;

  private Provider<SPUtil> sPUtilProvider;

  /**
   * One factory provider per activity or fragment; a screen without an entry here has no factory
   * in this component.
   */
  private Provider<ActivityBindingModule_SplashActivity.SplashActivitySubcomponent.Factory> splashActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_ResetPasswordActivity.ResetPasswordActivitySubcomponent.Factory> resetPasswordActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_ResetSuccessActivity.ResetSuccessActivitySubcomponent.Factory> resetSuccessActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_WebViewActivity.WebViewActivitySubcomponent.Factory> webViewActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_WebViewDialogStyleActivity.WebViewDialogStyleActivitySubcomponent.Factory> webViewDialogStyleActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_TrackActivity.TrackActivitySubcomponent.Factory> trackActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_TrackReactActivity.TrackReactActivitySubcomponent.Factory> trackReactActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_WishlistsActivity.WishlistActivitySubcomponent.Factory> wishlistActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_WishListReactActivity.WishListReactActivitySubcomponent.Factory> wishListReactActivitySubcomponentFactoryProvider;

  private Provider<FragmentBindingModule_WishListReactFragment.WishListReactFragmentSubcomponent.Factory> wishListReactFragmentSubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_RecentlyViewedActivity.RecentlyViewedActivitySubcomponent.Factory> recentlyViewedActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_RecentlyViewedReactActivity.RecentlyViewedReactActivitySubcomponent.Factory> recentlyViewedReactActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_WalletActivity.WalletActivitySubcomponent.Factory> walletActivitySubcomponentFactoryProvider;

  /**
   * The field name follows the SettingReactActivitySubcomponent type, not the ReactTestActivity
   * module that declares it.
   */
  private Provider<ActivityBindingModule_ReactTestActivity.SettingReactActivitySubcomponent.Factory> settingReactActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_ShipMethodActivity.ShipMethodActivitySubcomponent.Factory> shipMethodActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_SupportActivity.SupportActivitySubcomponent.Factory> supportActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_SupportDetailActivity.SupportDetailActivitySubcomponent.Factory> supportDetailActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_SearchActivity.SearchActivitySubcomponent.Factory> searchActivitySubcomponentFactoryProvider;

  /**
   * Private, so instances only come from builder().
   */
  private DaggerAppComponent(Application applicationParam) {
    this.application = applicationParam;
        // The application field is set before either pass, and initialize always runs before
        // initialize2.
        initialize(applicationParam);
        initialize2(applicationParam);

  }

  /**
   * Entry point for creating the component; callers never call the constructor.
   */
  public static AppComponent.Builder builder() {
    return new Builder();
  }
}
