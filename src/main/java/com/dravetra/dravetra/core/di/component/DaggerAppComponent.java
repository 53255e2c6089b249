package com.dravetra.dravetra.core.di.component;

import android.app.Application;
import com.dravetra.dravetra.core.data.DataManager;
import com.dravetra.dravetra.core.data.local.database.dao.DaoMaster;
import com.dravetra.dravetra.core.data.local.database.dao.DaoSession;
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

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import org.greenrobot.greendao.database.Database;

/**
 * Implementation of AppComponent that holds every binding as a javax.inject.Provider. Objects are
 * built only when get() is called, so holding a field here creates nothing by itself. Whether
 * get() returns a shared or a fresh instance depends on the binding's scope, which these fields do
 * not show. Callers should depend on AppComponent, not on this final class.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Source of the Application instance. Other bindings here that need a Context are expected to
   * take it from this provider rather than from an Activity, so they do not hold a screen alive.
   */
  private Provider<Application> applicationProvider;

  /**
   * DataManager is resolved through this provider. Code that needs data access should ask the
   * component for it instead of constructing its own.
   */
  private Provider<DataManager> dataManagerProvider;

  /**
   * First link in the HTTP chain: interceptor, then builder, then client. Changing what the
   * interceptor logs affects every request made through the client below.
   */
  private Provider<HttpLoggingInterceptor> providesHttpLoggingInterceptorProvider;

  /**
   * Builder stage, kept separate from the finished client. Settings must be applied to the builder
   * before build(), because an OkHttpClient is immutable once built.
   */
  private Provider<OkHttpClient.Builder> providesOkHttpBuilderProvider;

  /**
   * Finished OkHttpClient. In OkHttp, clients that share one instance also share its connection
   * pool and dispatcher.
   */
  private Provider<OkHttpClient> providesOkHttpClientProvider;

  /**
   * First link in the greenDAO chain: open helper, then Database, then DaoMaster, then DaoSession.
   * Each later provider depends on the one before, so they must keep this order.
   */
  private Provider<DaoMaster.DevOpenHelper> providesDevOpenHelperProvider;

  /**
   * Database handle taken from the open helper. A DaoMaster is built on top of it.
   */
  private Provider<Database> providesDatabaseProvider;

  /**
   * DaoMaster wraps the Database and is the object that opens DaoSession instances.
   */
  private Provider<DaoMaster> providesDaoMasterProvider;

  /**
   * DaoSession gives access to the DAOs. In greenDAO a session also caches entities it has loaded,
   * so whether this is shared or per-call changes what callers see.
   */
  private Provider<DaoSession> providesDaoSessionProvider;

  /**
   * The type comes from ActivityBindingModule_FavoriteActivity even though the field is named for
   * a category screen. Go by the type when tracing which screen this factory serves.
   */
  private Provider<ActivityBindingModule_FavoriteActivity.CategoryActivitySubcomponent.Factory>
      categoryActivitySubcomponentFactoryProvider;

  /**
   * Fragment subcomponent factories sit beside the activity ones. Each creates a subcomponent for
   * one fragment instance, so two instances of the same fragment get separate subcomponents.
   */
  private Provider<FragmentBindingModule_CategoryFilterFragment.CategoryFilterFragmentSubcomponent.Factory> categoryFilterFragmentSubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_AddReviewChooseAddressActivity.AddReviewChooseAddressActivitySubcomponent.Factory> addReviewChooseAddressActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_MainActivity.MainActivitySubcomponent.Factory> mainActivitySubcomponentFactoryProvider;

  /**
   * The type comes from FragmentBindingModule_SearchFragment, while the field and subcomponent are
   * named for a navigation fragment. Changing that module changes what this factory builds.
   */
  private Provider<FragmentBindingModule_SearchFragment.NavigationFragmentSubcomponent.Factory> navigationFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBindingModule_HomeFragment.HomeFragmentSubcomponent.Factory> homeFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBindingModule_AccountFragment.AccountFragmentSubcomponent.Factory> accountFragmentSubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_AccountActivity.AccountActivitySubcomponent.Factory> accountActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_CardListActivity.CardListActivitySubcomponent.Factory> cardListActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_CheckInActivity.CheckInActivitySubcomponent.Factory> checkInActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_MyPointActivity.MyPointActivitySubcomponent.Factory> myPointActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_LoginNewActivity.LoginNewActivitySubcomponent.Factory> loginNewActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_ProductDetailActivity.ProductDetailActivitySubcomponent.Factory> productDetailActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BagActivity.BagActivitySubcomponent.Factory> bagActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_AddAddressActivity.AddAddressActivitySubcomponent.Factory> addAddressActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_MyAddressActivity.MyAddressActivitySubcomponent.Factory> myAddressActivitySubcomponentFactoryProvider;

  private Provider<FragmentBindingModule_CouponFragment.CouponFragmentSubcomponent.Factory> couponFragmentSubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_PaymentMethodActivity.PaymentMethodActivitySubcomponent.Factory> paymentMethodActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_CheckOutActivity.CheckOutActivitySubcomponent.Factory> checkOutActivitySubcomponentFactoryProvider;

  /**
   * Declared in ActivityBindingModule_OrderActivity, but the subcomponent is
   * OrderHistoryActivitySubcomponent. Search by the subcomponent name, not the module name, when
   * locating it.
   */
  private Provider<ActivityBindingModule_OrderActivity.OrderHistoryActivitySubcomponent.Factory> orderHistoryActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_AddReviewActivity.AddReviewActivitySubcomponent.Factory> addReviewActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_PaymentResultActivity.PaymentResultActivitySubcomponent.Factory> paymentResultActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_CrashActivity.CrashActivitySubcomponent.Factory> crashActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_FeedbackActivity.FeedbackActivitySubcomponent.Factory> feedbackActivitySubcomponentFactoryProvider;

  /**
   * React-backed screens have their own factories, separate from the native ones (for example
   * CheckInActivity above). A change to one does not carry over to the other.
   */
  private Provider<ActivityBindingModule_CheckInReactActivity.CheckInReactActivitySubcomponent.Factory> checkInReactActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_ContactUsActivity.ContactUsActivitySubcomponent.Factory> contactUsActivitySubcomponentFactoryProvider;

  private Provider<FragmentBindingModule_NavigationChildFragment.NavigationChildFragmentSubcomponent.Factory> navigationChildFragmentSubcomponentFactoryProvider;

  /**
   * "Catergory" spelling is used the same way in the module and subcomponent names. Keep it as it
   * stands, or references to those types will not resolve.
   */
  private Provider<ActivityBindingModule_CatergoryActivity.CatergoryActivitySubcomponent.Factory> catergoryActivitySubcomponentFactoryProvider;

  private Provider<FragmentBindingModule_AccountReactFragment.AccountReactFragmentSubcomponent.Factory> accountReactFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBindingModule_NavigationNewFragment.NavigationNewFragmentSubcomponent.Factory> navigationNewFragmentSubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_OrderDetailActivity.OrderDetailActivitySubcomponent.Factory> orderDetailActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_EditActivity.EditActivitySubcomponent.Factory> editActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_PointDetailActivity.PointDetailActivitySubcomponent.Factory> pointDetailActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_ProductReviewActivity.ProductReviewActivitySubcomponent.Factory> productReviewActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_OrderDetailReactActivity.OrderDetailReactActivitySubcomponent.Factory> orderDetailReactActivitySubcomponentFactoryProvider;

  private Provider<FragmentBindingModule_ProductReviewFragment.ProductReviewFragmentSubcomponent.Factory> productReviewFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBindingModule_CommunityCommonFragment.CommunityCommonFragmentSubcomponent.Factory> communityCommonFragmentSubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_CommunityTopicActivity.CommunityTopicActivitySubcomponent.Factory> communityTopicActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_CommunityVoteDetailActivity.CommunityVoteDetailActivitySubcomponent.Factory> communityVoteDetailActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_CommunityFollowingActivity.CommunityFollowingActivitySubcomponent.Factory> communityFollowingActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_CommunityVoteListActivity.CommunityVoteListActivitySubcomponent.Factory> communityVoteListActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_CommunityMessageActivity.CommunityMessageActivitySubcomponent.Factory> communityMessageActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_CommunityFollowerActivity.CommunityFollowerActivitySubcomponent.Factory> communityFollowerActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_CommunityPersonalHomeActivity.CommunityPersonalHomeActivitySubcomponent.Factory> communityPersonalHomeActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_CommunityArticleDetailActivity.CommunityArticleDetailActivitySubcomponent.Factory> communityArticleDetailActivitySubcomponentFactoryProvider;

  /**
   * The module is ActivityBindingModule_CommunityArticlerListActivity, while the subcomponent is
   * CommunityArticleListActivitySubcomponent. The two spellings differ and both are needed as
   * written.
   */
  private Provider<ActivityBindingModule_CommunityArticlerListActivity.CommunityArticleListActivitySubcomponent.Factory> communityArticleListActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_CommunityTopicDetailActivity.CommunityTopicDetailActivitySubcomponent.Factory> communityTopicDetailActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_CommunityCommentActivity.CommunityCommentActivitySubcomponent.Factory> communityCommentActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_CommunityProfileActivity.CommunityProfileActivitySubcomponent.Factory> communityProfileActivitySubcomponentFactoryProvider;

  /**
   * A service factory is declared in the activity binding module alongside the screen factories.
   * It is injected per service instance in the same way as an activity.
   */
  private Provider<ActivityBindingModule_PreLoadService.PreLoadServiceSubcomponent.Factory> preLoadServiceSubcomponentFactoryProvider;

  private Provider<FragmentBindingModule_CommunityFollowingUserFragment.CommunityFollowingUserFragmentSubcomponent.Factory> communityFollowingUserFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBindingModule_CommunityFollowingTopicFragment.CommunityFollowingTopicFragmentSubcomponent.Factory> communityFollowingTopicFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBindingModule_CommunityCabanaFragment.CommunityCabanaFragmentSubcomponent.Factory> communityCabanaFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBindingModule_CommunityCabanaFollowingFragment.CommunityCabanaFollowingFragmentSubcomponent.Factory> communityCabanaFollowingFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBindingModule_CommunityCabanaTrendFragment.CommunityCabanaTrendFragmentSubcomponent.Factory> communityCabanaTrendFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBindingModule_CommunityCabanaNewestFragment.CommunityCabanaNewestFragmentSubcomponent.Factory> communityCabanaNewestFragmentSubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_CouponActivity.CouponActivitySubcomponent.Factory> couponActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BagAddItemReactActivity.BagAddItemReactActivitySubcomponent.Factory> bagAddItemReactActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BagReactActivity.BagReactActivitySubcomponent.Factory> bagReactActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_CouponReactActivity.CouponReactActivitySubcomponent.Factory> couponReactActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_CardListReactActivity.CardListReactActivitySubcomponent.Factory> cardListReactActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_CommunityAddItemActivity.CommunityAddItemActivitySubcomponent.Factory> communityAddItemActivitySubcomponentFactoryProvider;

  private Provider<FragmentBindingModule_CommunityAddItemFragment.CommunityAddItemFragmentSubcomponent.Factory> communityAddItemFragmentSubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_CommunityCabanaActivity.CommunityCabanaActivitySubcomponent.Factory> communityCabanaActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_CommunityCabanaContainerActivity.CommunityCabanaContainerActivitySubcomponent.Factory> communityCabanaContainerActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_CommunityCabanaDetailActivity.CommunityCabanaDetailActivitySubcomponent.Factory> communityCabanaDetailActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_CommunityLikeActivity.CommunityLikeActivitySubcomponent.Factory> communityLikeActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_MemberPointReactActivity.MemberPointReactActivitySubcomponent.Factory> memberPointReactActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_MyAddressReactActivity.MyAddressReactActivitySubcomponent.Factory> myAddressReactActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_MyPointReactActivity.MyPointReactActivitySubcomponent.Factory> myPointReactActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_OrderHistoryReactActivity.OrderHistoryReactActivitySubcomponent.Factory> orderHistoryReactActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_PaymentResultReactActivity.PaymentResultReactActivitySubcomponent.Factory> paymentResultReactActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_PointDetailReactActivity.PointDetailReactActivitySubcomponent.Factory> pointDetailReactActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_ProfileActivity.ProfileActivitySubcomponent.Factory> profileActivitySubcomponentFactoryProvider;
}
