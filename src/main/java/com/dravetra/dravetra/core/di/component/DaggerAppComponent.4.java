package com.dravetra.dravetra.core.di.component;

import android.app.Application;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_AccountActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_AddAddressActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_AddReviewActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_AddReviewChooseAddressActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_BagActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_BagAddItemReactActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_BagReactActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_CardListActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_CardListReactActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_CatergoryActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_CheckInActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_CheckInReactActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_CheckOutActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_CommunityAddItemActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_CommunityArticleDetailActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_CommunityArticlerListActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_CommunityCabanaActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_CommunityCabanaContainerActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_CommunityCabanaDetailActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_CommunityCommentActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_CommunityFollowerActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_CommunityFollowingActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_CommunityLikeActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_CommunityMessageActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_CommunityPersonalHomeActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_CommunityProfileActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_CommunityTopicActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_CommunityTopicDetailActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_CommunityVoteDetailActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_CommunityVoteListActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_ContactUsActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_CouponActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_CouponReactActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_CrashActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_EditActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_FavoriteActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_FeedbackActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_LoginNewActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_MainActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_MemberPointReactActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_MyAddressActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_MyAddressReactActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_MyPointActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_MyPointReactActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_OrderActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_OrderDetailActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_OrderDetailReactActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_OrderHistoryReactActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_PaymentMethodActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_PaymentResultActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_PaymentResultReactActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_PointDetailActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_PointDetailReactActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_PreLoadService;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_ProductDetailActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_ProductReviewActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_ProfileActivity;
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
import com.dravetra.dravetra.core.di.module.FragmentBindingModule_AccountFragment;
import com.dravetra.dravetra.core.di.module.FragmentBindingModule_AccountReactFragment;
import com.dravetra.dravetra.core.di.module.FragmentBindingModule_CategoryFilterFragment;
import com.dravetra.dravetra.core.di.module.FragmentBindingModule_CommunityAddItemFragment;
import com.dravetra.dravetra.core.di.module.FragmentBindingModule_CommunityCabanaFollowingFragment;
import com.dravetra.dravetra.core.di.module.FragmentBindingModule_CommunityCabanaFragment;
import com.dravetra.dravetra.core.di.module.FragmentBindingModule_CommunityCabanaNewestFragment;
import com.dravetra.dravetra.core.di.module.FragmentBindingModule_CommunityCabanaTrendFragment;
import com.dravetra.dravetra.core.di.module.FragmentBindingModule_CommunityCommonFragment;
import com.dravetra.dravetra.core.di.module.FragmentBindingModule_CommunityFollowingTopicFragment;
import com.dravetra.dravetra.core.di.module.FragmentBindingModule_CommunityFollowingUserFragment;
import com.dravetra.dravetra.core.di.module.FragmentBindingModule_CouponFragment;
import com.dravetra.dravetra.core.di.module.FragmentBindingModule_HomeFragment;
import com.dravetra.dravetra.core.di.module.FragmentBindingModule_NavigationChildFragment;
import com.dravetra.dravetra.core.di.module.FragmentBindingModule_NavigationNewFragment;
import com.dravetra.dravetra.core.di.module.FragmentBindingModule_ProductReviewFragment;
import com.dravetra.dravetra.core.di.module.FragmentBindingModule_SearchFragment;
import com.dravetra.dravetra.core.di.module.FragmentBindingModule_WishListReactFragment;
import com.dravetra.dravetra.core.di.module.HttpModule_ProvidesHttpLoggingInterceptorFactory;
import com.dravetra.dravetra.core.di.module.HttpModule_ProvidesOkHttpBuilderFactory;
import com.dravetra.dravetra.core.di.module.HttpModule_ProvidesOkHttpClientFactory;
import com.dravetra.dravetra.core.di.module.HttpModule_ProvidesRetrofitCommunityFactory;
import com.dravetra.dravetra.core.di.module.HttpModule_ProvidesRetrofitFactory;
import com.dravetra.dravetra.core.di.module.HttpModule_ProvidesRetrofitNewFactory;
import com.dravetra.dravetra.core.utils.SPUtil_Factory;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import java.util.Collections;

import javax.inject.Provider;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Root component behind AppComponent. It holds one provider per activity, service or fragment
 * subcomponent factory, plus the HTTP stack and SPUtil singletons. The provider fields are
 * assigned once in initialize. The warnings are suppressed because providers are stored and passed
 * as raw or unchecked generic types.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerAppComponent implements AppComponent {
  // Each ...SubcomponentFactoryProvider field holds a provider that builds a new factory on every
  // get(). These fields hold no instance of their own; only the DoubleCheck providers further down
  // keep one.
  private Provider<ActivityBindingModule_AccountActivity.AccountActivitySubcomponent.Factory> accountActivitySubcomponentFactoryProvider;

  private Provider<FragmentBindingModule_AccountFragment.AccountFragmentSubcomponent.Factory> accountFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBindingModule_AccountReactFragment.AccountReactFragmentSubcomponent.Factory> accountReactFragmentSubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_AddAddressActivity.AddAddressActivitySubcomponent.Factory> addAddressActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_AddReviewActivity.AddReviewActivitySubcomponent.Factory> addReviewActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_AddReviewChooseAddressActivity.AddReviewChooseAddressActivitySubcomponent.Factory> addReviewChooseAddressActivitySubcomponentFactoryProvider;

  // Assigned in initialize from the Application passed in; it feeds the SPUtil provider.
  private Provider<Application> applicationProvider;

  private Provider<ActivityBindingModule_BagActivity.BagActivitySubcomponent.Factory> bagActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BagAddItemReactActivity.BagAddItemReactActivitySubcomponent.Factory> bagAddItemReactActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BagReactActivity.BagReactActivitySubcomponent.Factory> bagReactActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_CardListActivity.CardListActivitySubcomponent.Factory> cardListActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_CardListReactActivity.CardListReactActivitySubcomponent.Factory> cardListReactActivitySubcomponentFactoryProvider;

  // The factory type is nested in ActivityBindingModule_FavoriteActivity, but the field and
  // subcomponent are named Category. Search by the subcomponent name to find every use.
  private Provider<ActivityBindingModule_FavoriteActivity.CategoryActivitySubcomponent.Factory> categoryActivitySubcomponentFactoryProvider;

  private Provider<FragmentBindingModule_CategoryFilterFragment.CategoryFilterFragmentSubcomponent.Factory> categoryFilterFragmentSubcomponentFactoryProvider;

  // Catergory is spelled this way in the module, subcomponent and field alike. Keep the spelling
  // in step across all three or the types will no longer match.
  private Provider<ActivityBindingModule_CatergoryActivity.CatergoryActivitySubcomponent.Factory> catergoryActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_CheckInActivity.CheckInActivitySubcomponent.Factory> checkInActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_CheckInReactActivity.CheckInReactActivitySubcomponent.Factory> checkInReactActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_CheckOutActivity.CheckOutActivitySubcomponent.Factory> checkOutActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_CommunityAddItemActivity.CommunityAddItemActivitySubcomponent.Factory> communityAddItemActivitySubcomponentFactoryProvider;

  private Provider<FragmentBindingModule_CommunityAddItemFragment.CommunityAddItemFragmentSubcomponent.Factory> communityAddItemFragmentSubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_CommunityArticleDetailActivity.CommunityArticleDetailActivitySubcomponent.Factory> communityArticleDetailActivitySubcomponentFactoryProvider;

  // The module is ActivityBindingModule_CommunityArticlerListActivity, while the subcomponent and
  // field use CommunityArticleList. Both spellings have to be kept as they are.
  private Provider<ActivityBindingModule_CommunityArticlerListActivity.CommunityArticleListActivitySubcomponent.Factory> communityArticleListActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_CommunityCabanaActivity.CommunityCabanaActivitySubcomponent.Factory> communityCabanaActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_CommunityCabanaContainerActivity.CommunityCabanaContainerActivitySubcomponent.Factory> communityCabanaContainerActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_CommunityCabanaDetailActivity.CommunityCabanaDetailActivitySubcomponent.Factory> communityCabanaDetailActivitySubcomponentFactoryProvider;

  private Provider<FragmentBindingModule_CommunityCabanaFollowingFragment.CommunityCabanaFollowingFragmentSubcomponent.Factory> communityCabanaFollowingFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBindingModule_CommunityCabanaFragment.CommunityCabanaFragmentSubcomponent.Factory> communityCabanaFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBindingModule_CommunityCabanaNewestFragment.CommunityCabanaNewestFragmentSubcomponent.Factory> communityCabanaNewestFragmentSubcomponentFactoryProvider;

  // Per-component singleton provider. Its only use shown here is as an input to the OkHttp client
  // provider.
  private Provider<HttpLoggingInterceptor> providesHttpLoggingInterceptorProvider;

  // Builds a new DispatchingAndroidInjector on every call from the class-to-factory map, so
  // nothing here caches the injector. The second argument is an empty map, which means no
  // string-keyed entries are supplied. Only classes present in the first map can be injected
  // through it.
  private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
    // The map is rebuilt on each call from the provider fields. Any provider that is still null at
    // that moment, meaning initialize has not assigned it yet, would end up in the map as null.
    // Call this only after initialize has run.
    return DispatchingAndroidInjector_Factory
        .newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
  }

  // Assigns every provider field the component uses, and the order of steps matters. A create(...)
  // call receives the current value of each provider field it is passed, so a provider must be
  // assigned before any later line that passes it on. If a dependency line moves below its user,
  // that user holds null and fails on its first get(). The subcomponent factory providers at the
  // top depend on nothing else here, so they can appear in any order among themselves. The HTTP
  // and SPUtil chain at the bottom has to stay in dependency order.
  @SuppressWarnings("unchecked")
  private void initialize(final Application applicationParam) {
    // Each anonymous Provider below follows the same pattern: get() returns a brand-new factory
    // and keeps no reference to it. Being anonymous inner classes, they hold the enclosing
    // DaggerAppComponent, so the component stays reachable for as long as any of these providers
    // does.
    this.splashActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_SplashActivity.SplashActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_SplashActivity.SplashActivitySubcomponent.Factory get() {
        return new SplashActivitySubcomponentFactory();
      }
    };
    // Like the other entries, this provider creates a new factory object on each get(), so two
    // injections of the same activity type never share a factory.
    this.mainActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_MainActivity.MainActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_MainActivity.MainActivitySubcomponent.Factory get() {
        return new MainActivitySubcomponentFactory();
      }
    };
    this.accountActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_AccountActivity.AccountActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_AccountActivity.AccountActivitySubcomponent.Factory get() {
        return new AccountActivitySubcomponentFactory();
      }
    };
    this.bagActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_BagActivity.BagActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_BagActivity.BagActivitySubcomponent.Factory get() {
        return new BagActivitySubcomponentFactory();
      }
    };
    // The factory type comes from ActivityBindingModule_FavoriteActivity even though the
    // subcomponent is CategoryActivitySubcomponent. Changing the module changes this binding.
    this.categoryActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_FavoriteActivity.CategoryActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_FavoriteActivity.CategoryActivitySubcomponent.Factory get() {
        return new CategoryActivitySubcomponentFactory();
      }
    };
    this.productDetailActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_ProductDetailActivity.ProductDetailActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_ProductDetailActivity.ProductDetailActivitySubcomponent.Factory get() {
        return new ProductDetailActivitySubcomponentFactory();
      }
    };
    this.productReviewActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_ProductReviewActivity.ProductReviewActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_ProductReviewActivity.ProductReviewActivitySubcomponent.Factory get() {
        return new ProductReviewActivitySubcomponentFactory();
      }
    };
    this.addReviewActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_AddReviewActivity.AddReviewActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_AddReviewActivity.AddReviewActivitySubcomponent.Factory get() {
        return new AddReviewActivitySubcomponentFactory();
      }
    };
    // The module is named WishlistsActivity, while the subcomponent and field use Wishlist. Both
    // names appear here as they stand.
    this.wishlistActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_WishlistsActivity.WishlistActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_WishlistsActivity.WishlistActivitySubcomponent.Factory get() {
        return new WishlistActivitySubcomponentFactory();
      }
    };
    this.myAddressActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_MyAddressActivity.MyAddressActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_MyAddressActivity.MyAddressActivitySubcomponent.Factory get() {
        return new MyAddressActivitySubcomponentFactory();
      }
    };
    this.addAddressActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_AddAddressActivity.AddAddressActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_AddAddressActivity.AddAddressActivitySubcomponent.Factory get() {
        return new AddAddressActivitySubcomponentFactory();
      }
    };
    this.walletActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_WalletActivity.WalletActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_WalletActivity.WalletActivitySubcomponent.Factory get() {
        return new WalletActivitySubcomponentFactory();
      }
    };
    this.cardListActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_CardListActivity.CardListActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_CardListActivity.CardListActivitySubcomponent.Factory get() {
        return new CardListActivitySubcomponentFactory();
      }
    };
    this.checkOutActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_CheckOutActivity.CheckOutActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_CheckOutActivity.CheckOutActivitySubcomponent.Factory get() {
        return new CheckOutActivitySubcomponentFactory();
      }
    };
    // The factory type lives in ActivityBindingModule_OrderActivity, but the subcomponent and
    // field are named OrderHistory.
    this.orderHistoryActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_OrderActivity.OrderHistoryActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_OrderActivity.OrderHistoryActivitySubcomponent.Factory get() {
        return new OrderHistoryActivitySubcomponentFactory();
      }
    };
    this.orderDetailActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_OrderDetailActivity.OrderDetailActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_OrderDetailActivity.OrderDetailActivitySubcomponent.Factory get() {
        return new OrderDetailActivitySubcomponentFactory();
      }
    };
    this.paymentMethodActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_PaymentMethodActivity.PaymentMethodActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_PaymentMethodActivity.PaymentMethodActivitySubcomponent.Factory get() {
        return new PaymentMethodActivitySubcomponentFactory();
      }
    };
    this.couponActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_CouponActivity.CouponActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_CouponActivity.CouponActivitySubcomponent.Factory get() {
        return new CouponActivitySubcomponentFactory();
      }
    };
    this.shipMethodActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_ShipMethodActivity.ShipMethodActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_ShipMethodActivity.ShipMethodActivitySubcomponent.Factory get() {
        return new ShipMethodActivitySubcomponentFactory();
      }
    };
    this.paymentResultActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_PaymentResultActivity.PaymentResultActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_PaymentResultActivity.PaymentResultActivitySubcomponent.Factory get() {
        return new PaymentResultActivitySubcomponentFactory();
      }
    };
    this.searchActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_SearchActivity.SearchActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_SearchActivity.SearchActivitySubcomponent.Factory get() {
        return new SearchActivitySubcomponentFactory();
      }
    };
    this.supportActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_SupportActivity.SupportActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_SupportActivity.SupportActivitySubcomponent.Factory get() {
        return new SupportActivitySubcomponentFactory();
      }
    };
    this.trackActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_TrackActivity.TrackActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_TrackActivity.TrackActivitySubcomponent.Factory get() {
        return new TrackActivitySubcomponentFactory();
      }
    };
    this.loginNewActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_LoginNewActivity.LoginNewActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_LoginNewActivity.LoginNewActivitySubcomponent.Factory get() {
        return new LoginNewActivitySubcomponentFactory();
      }
    };
    this.contactUsActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_ContactUsActivity.ContactUsActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_ContactUsActivity.ContactUsActivitySubcomponent.Factory get() {
        return new ContactUsActivitySubcomponentFactory();
      }
    };
    this.supportDetailActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_SupportDetailActivity.SupportDetailActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_SupportDetailActivity.SupportDetailActivitySubcomponent.Factory get() {
        return new SupportDetailActivitySubcomponentFactory();
      }
    };
    this.webViewActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_WebViewActivity.WebViewActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_WebViewActivity.WebViewActivitySubcomponent.Factory get() {
        return new WebViewActivitySubcomponentFactory();
      }
    };
    this.feedbackActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_FeedbackActivity.FeedbackActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_FeedbackActivity.FeedbackActivitySubcomponent.Factory get() {
        return new FeedbackActivitySubcomponentFactory();
      }
    };
    this.recentlyViewedActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_RecentlyViewedActivity.RecentlyViewedActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_RecentlyViewedActivity.RecentlyViewedActivitySubcomponent.Factory get() {
        return new RecentlyViewedActivitySubcomponentFactory();
      }
    };
    this.profileActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_ProfileActivity.ProfileActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_ProfileActivity.ProfileActivitySubcomponent.Factory get() {
        return new ProfileActivitySubcomponentFactory();
      }
    };
    this.editActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_EditActivity.EditActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_EditActivity.EditActivitySubcomponent.Factory get() {
        return new EditActivitySubcomponentFactory();
      }
    };
    this.checkInActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_CheckInActivity.CheckInActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_CheckInActivity.CheckInActivitySubcomponent.Factory get() {
        return new CheckInActivitySubcomponentFactory();
      }
    };
    this.myPointActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_MyPointActivity.MyPointActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_MyPointActivity.MyPointActivitySubcomponent.Factory get() {
        return new MyPointActivitySubcomponentFactory();
      }
    };
    this.pointDetailActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_PointDetailActivity.PointDetailActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_PointDetailActivity.PointDetailActivitySubcomponent.Factory get() {
        return new PointDetailActivitySubcomponentFactory();
      }
    };
    this.addReviewChooseAddressActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_AddReviewChooseAddressActivity.AddReviewChooseAddressActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_AddReviewChooseAddressActivity.AddReviewChooseAddressActivitySubcomponent.Factory get() {
        return new AddReviewChooseAddressActivitySubcomponentFactory();
      }
    };
    this.catergoryActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_CatergoryActivity.CatergoryActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_CatergoryActivity.CatergoryActivitySubcomponent.Factory get() {
        return new CatergoryActivitySubcomponentFactory();
      }
    };
    // This entry is for a service, not an activity, yet it comes from
    // ActivityBindingModule_PreLoadService and uses the same provider pattern as the activities
    // around it.
    this.preLoadServiceSubcomponentFactoryProvider = new Provider<ActivityBindingModule_PreLoadService.PreLoadServiceSubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_PreLoadService.PreLoadServiceSubcomponent.Factory get() {
        return new PreLoadServiceSubcomponentFactory();
      }
    };
    this.communityAddItemActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_CommunityAddItemActivity.CommunityAddItemActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_CommunityAddItemActivity.CommunityAddItemActivitySubcomponent.Factory get() {
        return new CommunityAddItemActivitySubcomponentFactory();
      }
    };
    this.communityArticleDetailActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_CommunityArticleDetailActivity.CommunityArticleDetailActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_CommunityArticleDetailActivity.CommunityArticleDetailActivitySubcomponent.Factory get() {
        return new CommunityArticleDetailActivitySubcomponentFactory();
      }
    };
    this.communityArticleListActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_CommunityArticlerListActivity.CommunityArticleListActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_CommunityArticlerListActivity.CommunityArticleListActivitySubcomponent.Factory get() {
        return new CommunityArticleListActivitySubcomponentFactory();
      }
    };
    this.communityCabanaActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_CommunityCabanaActivity.CommunityCabanaActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_CommunityCabanaActivity.CommunityCabanaActivitySubcomponent.Factory get() {
        return new CommunityCabanaActivitySubcomponentFactory();
      }
    };
    this.communityCommentActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_CommunityCommentActivity.CommunityCommentActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_CommunityCommentActivity.CommunityCommentActivitySubcomponent.Factory get() {
        return new CommunityCommentActivitySubcomponentFactory();
      }
    };
    this.communityFollowerActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_CommunityFollowerActivity.CommunityFollowerActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_CommunityFollowerActivity.CommunityFollowerActivitySubcomponent.Factory get() {
        return new CommunityFollowerActivitySubcomponentFactory();
      }
    };
    this.communityFollowingActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_CommunityFollowingActivity.CommunityFollowingActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_CommunityFollowingActivity.CommunityFollowingActivitySubcomponent.Factory get() {
        return new CommunityFollowingActivitySubcomponentFactory();
      }
    };
    this.communityMessageActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_CommunityMessageActivity.CommunityMessageActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_CommunityMessageActivity.CommunityMessageActivitySubcomponent.Factory get() {
        return new CommunityMessageActivitySubcomponentFactory();
      }
    };
    this.communityPersonalHomeActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_CommunityPersonalHomeActivity.CommunityPersonalHomeActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_CommunityPersonalHomeActivity.CommunityPersonalHomeActivitySubcomponent.Factory get() {
        return new CommunityPersonalHomeActivitySubcomponentFactory();
      }
    };
    this.communityProfileActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_CommunityProfileActivity.CommunityProfileActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_CommunityProfileActivity.CommunityProfileActivitySubcomponent.Factory get() {
        return new CommunityProfileActivitySubcomponentFactory();
      }
    };
    this.communityTopicActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_CommunityTopicActivity.CommunityTopicActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_CommunityTopicActivity.CommunityTopicActivitySubcomponent.Factory get() {
        return new CommunityTopicActivitySubcomponentFactory();
      }
    };
    this.communityLikeActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_CommunityLikeActivity.CommunityLikeActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_CommunityLikeActivity.CommunityLikeActivitySubcomponent.Factory get() {
        return new CommunityLikeActivitySubcomponentFactory();
      }
    };
    this.communityTopicDetailActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_CommunityTopicDetailActivity.CommunityTopicDetailActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_CommunityTopicDetailActivity.CommunityTopicDetailActivitySubcomponent.Factory get() {
        return new CommunityTopicDetailActivitySubcomponentFactory();
      }
    };
    this.communityCabanaDetailActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_CommunityCabanaDetailActivity.CommunityCabanaDetailActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_CommunityCabanaDetailActivity.CommunityCabanaDetailActivitySubcomponent.Factory get() {
        return new CommunityCabanaDetailActivitySubcomponentFactory();
      }
    };
    this.communityVoteDetailActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_CommunityVoteDetailActivity.CommunityVoteDetailActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_CommunityVoteDetailActivity.CommunityVoteDetailActivitySubcomponent.Factory get() {
        return new CommunityVoteDetailActivitySubcomponentFactory();
      }
    };
    this.communityVoteListActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_CommunityVoteListActivity.CommunityVoteListActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_CommunityVoteListActivity.CommunityVoteListActivitySubcomponent.Factory get() {
        return new CommunityVoteListActivitySubcomponentFactory();
      }
    };
    this.webViewDialogStyleActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_WebViewDialogStyleActivity.WebViewDialogStyleActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_WebViewDialogStyleActivity.WebViewDialogStyleActivitySubcomponent.Factory get() {
        return new WebViewDialogStyleActivitySubcomponentFactory();
      }
    };
    // The factory type is nested in ActivityBindingModule_ReactTestActivity, while the
    // subcomponent and field are named SettingReact.
    this.settingReactActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_ReactTestActivity.SettingReactActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_ReactTestActivity.SettingReactActivitySubcomponent.Factory get() {
        return new SettingReactActivitySubcomponentFactory();
      }
    };
    // The React-named activities from here on each get their own factory provider, separate from
    // the similarly named non-React entries above. Removing one does not affect its counterpart.
    this.orderHistoryReactActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_OrderHistoryReactActivity.OrderHistoryReactActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_OrderHistoryReactActivity.OrderHistoryReactActivitySubcomponent.Factory get() {
        return new OrderHistoryReactActivitySubcomponentFactory();
      }
    };
    this.pointDetailReactActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_PointDetailReactActivity.PointDetailReactActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_PointDetailReactActivity.PointDetailReactActivitySubcomponent.Factory get() {
        return new PointDetailReactActivitySubcomponentFactory();
      }
    };
    this.wishListReactActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_WishListReactActivity.WishListReactActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_WishListReactActivity.WishListReactActivitySubcomponent.Factory get() {
        return new WishListReactActivitySubcomponentFactory();
      }
    };
    this.communityCabanaContainerActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_CommunityCabanaContainerActivity.CommunityCabanaContainerActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_CommunityCabanaContainerActivity.CommunityCabanaContainerActivitySubcomponent.Factory get() {
        return new CommunityCabanaContainerActivitySubcomponentFactory();
      }
    };
    this.resetPasswordActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_ResetPasswordActivity.ResetPasswordActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_ResetPasswordActivity.ResetPasswordActivitySubcomponent.Factory get() {
        return new ResetPasswordActivitySubcomponentFactory();
      }
    };
    this.resetSuccessActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_ResetSuccessActivity.ResetSuccessActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_ResetSuccessActivity.ResetSuccessActivitySubcomponent.Factory get() {
        return new ResetSuccessActivitySubcomponentFactory();
      }
    };
    this.myAddressReactActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_MyAddressReactActivity.MyAddressReactActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_MyAddressReactActivity.MyAddressReactActivitySubcomponent.Factory get() {
        return new MyAddressReactActivitySubcomponentFactory();
      }
    };
    this.crashActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_CrashActivity.CrashActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_CrashActivity.CrashActivitySubcomponent.Factory get() {
        return new CrashActivitySubcomponentFactory();
      }
    };
    this.bagReactActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_BagReactActivity.BagReactActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_BagReactActivity.BagReactActivitySubcomponent.Factory get() {
        return new BagReactActivitySubcomponentFactory();
      }
    };
    this.orderDetailReactActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_OrderDetailReactActivity.OrderDetailReactActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_OrderDetailReactActivity.OrderDetailReactActivitySubcomponent.Factory get() {
        return new OrderDetailReactActivitySubcomponentFactory();
      }
    };
    this.cardListReactActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_CardListReactActivity.CardListReactActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_CardListReactActivity.CardListReactActivitySubcomponent.Factory get() {
        return new CardListReactActivitySubcomponentFactory();
      }
    };
    this.recentlyViewedReactActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_RecentlyViewedReactActivity.RecentlyViewedReactActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_RecentlyViewedReactActivity.RecentlyViewedReactActivitySubcomponent.Factory get() {
        return new RecentlyViewedReactActivitySubcomponentFactory();
      }
    };
    this.myPointReactActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_MyPointReactActivity.MyPointReactActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_MyPointReactActivity.MyPointReactActivitySubcomponent.Factory get() {
        return new MyPointReactActivitySubcomponentFactory();
      }
    };
    this.trackReactActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_TrackReactActivity.TrackReactActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_TrackReactActivity.TrackReactActivitySubcomponent.Factory get() {
        return new TrackReactActivitySubcomponentFactory();
      }
    };
    this.couponReactActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_CouponReactActivity.CouponReactActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_CouponReactActivity.CouponReactActivitySubcomponent.Factory get() {
        return new CouponReactActivitySubcomponentFactory();
      }
    };
    this.bagAddItemReactActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_BagAddItemReactActivity.BagAddItemReactActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_BagAddItemReactActivity.BagAddItemReactActivitySubcomponent.Factory get() {
        return new BagAddItemReactActivitySubcomponentFactory();
      }
    };
    this.checkInReactActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_CheckInReactActivity.CheckInReactActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_CheckInReactActivity.CheckInReactActivitySubcomponent.Factory get() {
        return new CheckInReactActivitySubcomponentFactory();
      }
    };
    this.paymentResultReactActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_PaymentResultReactActivity.PaymentResultReactActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_PaymentResultReactActivity.PaymentResultReactActivitySubcomponent.Factory get() {
        return new PaymentResultReactActivitySubcomponentFactory();
      }
    };
    this.memberPointReactActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_MemberPointReactActivity.MemberPointReactActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_MemberPointReactActivity.MemberPointReactActivitySubcomponent.Factory get() {
        return new MemberPointReactActivitySubcomponentFactory();
      }
    };
    // Fragment subcomponent factories begin here. They follow the same rule as the activity ones:
    // a new factory is returned on every get(), and none are shared between fragments.
    this.homeFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_HomeFragment.HomeFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBindingModule_HomeFragment.HomeFragmentSubcomponent.Factory get() {
        return new HomeFragmentSubcomponentFactory();
      }
    };
    // The factory type is nested in FragmentBindingModule_SearchFragment, while the subcomponent
    // and field are named NavigationFragment.
    this.navigationFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_SearchFragment.NavigationFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBindingModule_SearchFragment.NavigationFragmentSubcomponent.Factory get() {
        return new NavigationFragmentSubcomponentFactory();
      }
    };
    this.couponFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_CouponFragment.CouponFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBindingModule_CouponFragment.CouponFragmentSubcomponent.Factory get() {
        return new CouponFragmentSubcomponentFactory();
      }
    };
    this.accountFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_AccountFragment.AccountFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBindingModule_AccountFragment.AccountFragmentSubcomponent.Factory get() {
        return new AccountFragmentSubcomponentFactory();
      }
    };
    // NavigationChildFragment and NavigationNewFragment each have their own module and factory
    // provider. Neither depends on the NavigationFragment entry above.
    this.navigationChildFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_NavigationChildFragment.NavigationChildFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBindingModule_NavigationChildFragment.NavigationChildFragmentSubcomponent.Factory get() {
        return new NavigationChildFragmentSubcomponentFactory();
      }
    };
    this.navigationNewFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_NavigationNewFragment.NavigationNewFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBindingModule_NavigationNewFragment.NavigationNewFragmentSubcomponent.Factory get() {
        return new NavigationNewFragmentSubcomponentFactory();
      }
    };
    this.communityAddItemFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_CommunityAddItemFragment.CommunityAddItemFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBindingModule_CommunityAddItemFragment.CommunityAddItemFragmentSubcomponent.Factory get() {
        return new CommunityAddItemFragmentSubcomponentFactory();
      }
    };
    this.communityCommonFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_CommunityCommonFragment.CommunityCommonFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBindingModule_CommunityCommonFragment.CommunityCommonFragmentSubcomponent.Factory get() {
        return new CommunityCommonFragmentSubcomponentFactory();
      }
    };
    this.communityFollowingTopicFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_CommunityFollowingTopicFragment.CommunityFollowingTopicFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBindingModule_CommunityFollowingTopicFragment.CommunityFollowingTopicFragmentSubcomponent.Factory get() {
        return new CommunityFollowingTopicFragmentSubcomponentFactory();
      }
    };
    this.communityFollowingUserFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_CommunityFollowingUserFragment.CommunityFollowingUserFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBindingModule_CommunityFollowingUserFragment.CommunityFollowingUserFragmentSubcomponent.Factory get() {
        return new CommunityFollowingUserFragmentSubcomponentFactory();
      }
    };
    // The Cabana fragment family (base, following, trend and newest) is registered as four
    // independent providers, each with its own module type.
    this.communityCabanaFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_CommunityCabanaFragment.CommunityCabanaFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBindingModule_CommunityCabanaFragment.CommunityCabanaFragmentSubcomponent.Factory get() {
        return new CommunityCabanaFragmentSubcomponentFactory();
      }
    };
    this.communityCabanaFollowingFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_CommunityCabanaFollowingFragment.CommunityCabanaFollowingFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBindingModule_CommunityCabanaFollowingFragment.CommunityCabanaFollowingFragmentSubcomponent.Factory get() {
        return new CommunityCabanaFollowingFragmentSubcomponentFactory();
      }
    };
    this.communityCabanaTrendFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_CommunityCabanaTrendFragment.CommunityCabanaTrendFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBindingModule_CommunityCabanaTrendFragment.CommunityCabanaTrendFragmentSubcomponent.Factory get() {
        return new CommunityCabanaTrendFragmentSubcomponentFactory();
      }
    };
    this.communityCabanaNewestFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_CommunityCabanaNewestFragment.CommunityCabanaNewestFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBindingModule_CommunityCabanaNewestFragment.CommunityCabanaNewestFragmentSubcomponent.Factory get() {
        return new CommunityCabanaNewestFragmentSubcomponentFactory();
      }
    };
    this.categoryFilterFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_CategoryFilterFragment.CategoryFilterFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBindingModule_CategoryFilterFragment.CategoryFilterFragmentSubcomponent.Factory get() {
        return new CategoryFilterFragmentSubcomponentFactory();
      }
    };
    this.productReviewFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_ProductReviewFragment.ProductReviewFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBindingModule_ProductReviewFragment.ProductReviewFragmentSubcomponent.Factory get() {
        return new ProductReviewFragmentSubcomponentFactory();
      }
    };
    // AccountReactFragment has its own factory provider alongside the AccountFragment entry above.
    // The two bindings are independent.
    this.accountReactFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_AccountReactFragment.AccountReactFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBindingModule_AccountReactFragment.AccountReactFragmentSubcomponent.Factory get() {
        return new AccountReactFragmentSubcomponentFactory();
      }
    };
    this.wishListReactFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_WishListReactFragment.WishListReactFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBindingModule_WishListReactFragment.WishListReactFragmentSubcomponent.Factory get() {
        return new WishListReactFragmentSubcomponentFactory();
      }
    };
    // DoubleCheck.provider turns the factory into a lazy per-component singleton. Nothing is built
    // here; the builder is created on the first get() and then returned on every later call,
    // including calls from other threads. A second DaggerAppComponent would build its own separate
    // instance.
    this.providesOkHttpBuilderProvider = DoubleCheck.provider(HttpModule_ProvidesOkHttpBuilderFactory.create());
    // Like the builder, this is one lazily created instance per component. It is handed to the
    // client provider on the next line, not read directly by the subcomponents.
    this.providesHttpLoggingInterceptorProvider = DoubleCheck.provider(HttpModule_ProvidesHttpLoggingInterceptorFactory.create());
    // The client is built from the builder and interceptor providers assigned on the two lines
    // above, so both lines must stay above this one. Because it is wrapped in DoubleCheck, every
    // caller of this provider gets the same client instance for the life of this component, and it
    // is created only on the first get().
    this.providesOkHttpClientProvider = DoubleCheck.provider(HttpModule_ProvidesOkHttpClientFactory.create(providesOkHttpBuilderProvider, providesHttpLoggingInterceptorProvider));
    // All three Retrofit providers on these lines receive the same double-checked client provider.
    // They therefore share one OkHttpClient instance, and with it one connection pool and
    // dispatcher. A change to that client affects every Retrofit instance built from it.
    this.providesRetrofitProvider = DoubleCheck.provider(HttpModule_ProvidesRetrofitFactory.create(providesOkHttpClientProvider));
    // This Retrofit is a separate singleton from the one above, but it uses the same shared
    // client. It must stay below the client provider's assignment.
    this.providesRetrofitNewProvider = DoubleCheck.provider(HttpModule_ProvidesRetrofitNewFactory.create(providesOkHttpClientProvider));
    // This is the third Retrofit singleton on the shared client, with the same ordering rule as
    // the two above.
    this.providesRetrofitCommunityProvider = DoubleCheck.provider(HttpModule_ProvidesRetrofitCommunityFactory.create(providesOkHttpClientProvider));
    // Wraps the Application handed to initialize so it can be passed where a Provider is expected.
    // get() returns that same object every time, with no copy and no lazy step. It must be
    // assigned before the next line, which passes it to SPUtil_Factory.create.
    this.applicationProvider = InstanceFactory.create(applicationParam);
    // Holds one SPUtil per component, built on the first get() from the wrapped Application. If
    // the two lines above swap places, the factory receives a null provider.
    this.sPUtilProvider = DoubleCheck.provider(SPUtil_Factory.create(applicationProvider));
  }

}
