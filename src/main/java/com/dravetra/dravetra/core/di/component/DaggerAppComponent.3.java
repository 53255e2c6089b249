package com.dravetra.dravetra.core.di.component;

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
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_CouponActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_FavoriteActivity;
import com.dravetra.dravetra.core.di.module.FragmentBindingModule_AccountFragment;
import com.dravetra.dravetra.core.di.module.FragmentBindingModule_AccountReactFragment;
import com.dravetra.dravetra.core.di.module.FragmentBindingModule_CategoryFilterFragment;
import com.dravetra.dravetra.core.di.module.FragmentBindingModule_CommunityAddItemFragment;
import com.dravetra.dravetra.core.di.module.FragmentBindingModule_CommunityCabanaFollowingFragment;
import com.dravetra.dravetra.core.di.module.FragmentBindingModule_CommunityCabanaFragment;
import com.dravetra.dravetra.core.di.module.FragmentBindingModule_CommunityCabanaNewestFragment;
import com.dravetra.dravetra.ui.account.AccountActivity;
import com.dravetra.dravetra.ui.account.AccountFragment;
import com.dravetra.dravetra.ui.account.AccountReactFragment;
import com.dravetra.dravetra.ui.addaddress.AddAddressActivity;
import com.dravetra.dravetra.ui.addreview.AddReviewActivity;
import com.dravetra.dravetra.ui.addreview.AddReviewChooseAddressActivity;
import com.dravetra.dravetra.ui.bag.BagActivity;
import com.dravetra.dravetra.ui.bag.BagAddItemReactActivity;
import com.dravetra.dravetra.ui.bag.BagReactActivity;
import com.dravetra.dravetra.ui.cardlist.CardListActivity;
import com.dravetra.dravetra.ui.cardlist.CardListReactActivity;
import com.dravetra.dravetra.ui.category.CategoryActivity;
import com.dravetra.dravetra.ui.category.CategoryFilterFragment;
import com.dravetra.dravetra.ui.checkout.CheckOutActivity;
import com.dravetra.dravetra.ui.communityAddItem.CommunityAddItemActivity;
import com.dravetra.dravetra.ui.communityAddItem.CommunityAddItemFragment;
import com.dravetra.dravetra.ui.communityArticleDetail.CommunityArticleDetailActivity;
import com.dravetra.dravetra.ui.communityArticleList.CommunityArticleListActivity;
import com.dravetra.dravetra.ui.communityCabana.CommunityCabanaActivity;
import com.dravetra.dravetra.ui.communityCabana.CommunityCabanaContainerActivity;
import com.dravetra.dravetra.ui.communityCabana.CommunityCabanaFollowingFragment;
import com.dravetra.dravetra.ui.communityCabana.CommunityCabanaFragment;
import com.dravetra.dravetra.ui.communityCabana.CommunityCabanaNewestFragment;
import com.dravetra.dravetra.ui.communityCabana.CommunityCabanaTrendFragment;
import com.dravetra.dravetra.ui.communityCabanaDetail.CommunityCabanaDetailActivity;
import com.dravetra.dravetra.ui.communityComment.CommunityCommentActivity;
import com.dravetra.dravetra.ui.communityCommon.CommunityCommonFragment;
import com.dravetra.dravetra.ui.communityFollower.CommunityFollowerActivity;
import com.dravetra.dravetra.ui.communityFollowing.CommunityFollowingActivity;
import com.dravetra.dravetra.ui.communityFollowing.CommunityFollowingTopicFragment;
import com.dravetra.dravetra.ui.communityFollowing.CommunityFollowingUserFragment;
import com.dravetra.dravetra.ui.communityLike.CommunityLikeActivity;
import com.dravetra.dravetra.ui.communityMessage.CommunityMessageActivity;
import com.dravetra.dravetra.ui.communityPersonalHome.CommunityPersonalHomeActivity;
import com.dravetra.dravetra.ui.communityProfile.CommunityProfileActivity;
import com.dravetra.dravetra.ui.communityTopic.CommunityTopicActivity;
import com.dravetra.dravetra.ui.communityTopic.CommunityTopicDetailActivity;
import com.dravetra.dravetra.ui.communityVote.CommunityVoteDetailActivity;
import com.dravetra.dravetra.ui.communityVote.CommunityVoteListActivity;
import com.dravetra.dravetra.ui.coupon.CouponActivity;
import com.dravetra.dravetra.ui.coupon.CouponFragment;
import com.dravetra.dravetra.ui.coupon.CouponReactActivity;
import com.dravetra.dravetra.ui.crash.CrashActivity;
import com.dravetra.dravetra.ui.detail.ProductDetailActivity;
import com.dravetra.dravetra.ui.detail.WebViewActivity;
import com.dravetra.dravetra.ui.detail.WebViewDialogStyleActivity;
import com.dravetra.dravetra.ui.feedback.FeedbackActivity;
import com.dravetra.dravetra.ui.home.HomeFragment;
import com.dravetra.dravetra.ui.login.LoginNewActivity;
import com.dravetra.dravetra.ui.login.ResetPasswordActivity;
import com.dravetra.dravetra.ui.login.ResetSuccessActivity;
import com.dravetra.dravetra.ui.main.MainActivity;
import com.dravetra.dravetra.ui.myaddress.MyAddressActivity;
import com.dravetra.dravetra.ui.myaddress.MyAddressReactActivity;
import com.dravetra.dravetra.ui.navigation.CatergoryActivity;
import com.dravetra.dravetra.ui.navigation.NavigationChildFragment;
import com.dravetra.dravetra.ui.navigation.NavigationFragment;
import com.dravetra.dravetra.ui.navigation.NavigationNewFragment;
import com.dravetra.dravetra.ui.order.OrderHistoryActivity;
import com.dravetra.dravetra.ui.order.OrderHistoryReactActivity;
import com.dravetra.dravetra.ui.orderdetail.OrderDetailActivity;
import com.dravetra.dravetra.ui.orderdetail.OrderDetailReactActivity;
import com.dravetra.dravetra.ui.ordertrack.TrackActivity;
import com.dravetra.dravetra.ui.ordertrack.TrackReactActivity;
import com.dravetra.dravetra.ui.paymentmethod.PaymentMethodActivity;
import com.dravetra.dravetra.ui.paymentresult.PaymentResultActivity;
import com.dravetra.dravetra.ui.paymentresult.PaymentResultReactActivity;
import com.dravetra.dravetra.ui.points.CheckInActivity;
import com.dravetra.dravetra.ui.points.CheckInReactActivity;
import com.dravetra.dravetra.ui.points.MemberPointReactActivity;
import com.dravetra.dravetra.ui.points.MyPointActivity;
import com.dravetra.dravetra.ui.points.MyPointReactActivity;
import com.dravetra.dravetra.ui.points.PointDetailActivity;
import com.dravetra.dravetra.ui.points.PointDetailReactActivity;
import com.dravetra.dravetra.ui.profile.EditActivity;
import com.dravetra.dravetra.ui.profile.ProfileActivity;
import com.dravetra.dravetra.ui.recentlyViewed.RecentlyViewedActivity;
import com.dravetra.dravetra.ui.recentlyViewed.RecentlyViewedReactActivity;
import com.dravetra.dravetra.ui.review.ProductReviewActivity;
import com.dravetra.dravetra.ui.review.ProductReviewFragment;
import com.dravetra.dravetra.ui.search.SearchActivity;
import com.dravetra.dravetra.ui.service.PreLoadService;
import com.dravetra.dravetra.ui.shipmethod.ShipMethodActivity;
import com.dravetra.dravetra.ui.splash.SplashActivity;
import com.dravetra.dravetra.ui.support.ContactUsActivity;
import com.dravetra.dravetra.ui.support.SettingReactActivity;
import com.dravetra.dravetra.ui.support.SupportActivity;
import com.dravetra.dravetra.ui.support.SupportDetailActivity;
import com.dravetra.dravetra.ui.wallet.WalletActivity;
import com.dravetra.dravetra.ui.wishlist.WishListReactActivity;
import com.dravetra.dravetra.ui.wishlist.WishListReactFragment;
import com.dravetra.dravetra.ui.wishlist.WishlistActivity;

import dagger.android.AndroidInjector;
import dagger.internal.MapBuilder;
import java.util.Map;

import javax.inject.Provider;

/**
 * Holds one provider of a subcomponent factory per injectable screen, fragment or service, and
 * gathers them into a single lookup map keyed by class. Each field is read when the map is built,
 * not when it is declared, so all of them must be assigned before
 * mapOfClassOfAndProviderOfAndroidInjectorFactoryOf runs. A field still unset at that point is put
 * into the map as whatever it holds then.
 */
public final class DaggerAppComponent implements AppComponent {
    /**
     * Each activity or fragment appears twice in this class: once as a field like this one and
     * once as a put() entry in the map below. A field with no matching put() is never reached
     * through the map. A put() that names the wrong field sends that class to another class's
     * factory.
     */
    private Provider<ActivityBindingModule_AccountActivity.AccountActivitySubcomponent.Factory> accountActivitySubcomponentFactoryProvider;

    /**
     * Fragment factories sit in the same class and go into the same map as activity factories.
     * Fragment and activity classes are told apart only by their Class keys, not by separate maps.
     */
    private Provider<FragmentBindingModule_AccountFragment.AccountFragmentSubcomponent.Factory> accountFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBindingModule_AccountReactFragment.AccountReactFragmentSubcomponent.Factory> accountReactFragmentSubcomponentFactoryProvider;

    private Provider<ActivityBindingModule_AddAddressActivity.AddAddressActivitySubcomponent.Factory> addAddressActivitySubcomponentFactoryProvider;

    private Provider<ActivityBindingModule_AddReviewActivity.AddReviewActivitySubcomponent.Factory> addReviewActivitySubcomponentFactoryProvider;

    private Provider<ActivityBindingModule_AddReviewChooseAddressActivity.AddReviewChooseAddressActivitySubcomponent.Factory> addReviewChooseAddressActivitySubcomponentFactoryProvider;

    private Provider<ActivityBindingModule_BagActivity.BagActivitySubcomponent.Factory> bagActivitySubcomponentFactoryProvider;

    private Provider<ActivityBindingModule_BagAddItemReactActivity.BagAddItemReactActivitySubcomponent.Factory> bagAddItemReactActivitySubcomponentFactoryProvider;

    private Provider<ActivityBindingModule_BagReactActivity.BagReactActivitySubcomponent.Factory> bagReactActivitySubcomponentFactoryProvider;

    private Provider<ActivityBindingModule_CardListActivity.CardListActivitySubcomponent.Factory> cardListActivitySubcomponentFactoryProvider;

    private Provider<ActivityBindingModule_CardListReactActivity.CardListReactActivitySubcomponent.Factory> cardListReactActivitySubcomponentFactoryProvider;

    /**
     * The factory type here is nested in ActivityBindingModule_FavoriteActivity, yet the map files
     * this provider under CategoryActivity.class. The link between the two comes from the field
     * name and the put() call, not from the module's name. Check both when moving or renaming.
     */
    private Provider<ActivityBindingModule_FavoriteActivity.CategoryActivitySubcomponent.Factory> categoryActivitySubcomponentFactoryProvider;

    private Provider<FragmentBindingModule_CategoryFilterFragment.CategoryFilterFragmentSubcomponent.Factory> categoryFilterFragmentSubcomponentFactoryProvider;

    /**
     * CatergoryActivity (navigation package) and CategoryActivity (category package) are two
     * different classes, each with its own field and its own map key. Merging the spellings would
     * collapse two map entries into one key.
     */
    private Provider<ActivityBindingModule_CatergoryActivity.CatergoryActivitySubcomponent.Factory> catergoryActivitySubcomponentFactoryProvider;

    private Provider<ActivityBindingModule_CheckInActivity.CheckInActivitySubcomponent.Factory> checkInActivitySubcomponentFactoryProvider;

    private Provider<ActivityBindingModule_CheckInReactActivity.CheckInReactActivitySubcomponent.Factory> checkInReactActivitySubcomponentFactoryProvider;

    private Provider<ActivityBindingModule_CheckOutActivity.CheckOutActivitySubcomponent.Factory> checkOutActivitySubcomponentFactoryProvider;

    private Provider<ActivityBindingModule_CommunityAddItemActivity.CommunityAddItemActivitySubcomponent.Factory> communityAddItemActivitySubcomponentFactoryProvider;

    private Provider<FragmentBindingModule_CommunityAddItemFragment.CommunityAddItemFragmentSubcomponent.Factory> communityAddItemFragmentSubcomponentFactoryProvider;

    private Provider<ActivityBindingModule_CommunityArticleDetailActivity.CommunityArticleDetailActivitySubcomponent.Factory> communityArticleDetailActivitySubcomponentFactoryProvider;

    /**
     * The module name is spelled CommunityArticlerList while the subcomponent and the activity it
     * serves are CommunityArticleList. Use the names exactly as written here.
     */
    private Provider<ActivityBindingModule_CommunityArticlerListActivity.CommunityArticleListActivitySubcomponent.Factory> communityArticleListActivitySubcomponentFactoryProvider;

    private Provider<ActivityBindingModule_CommunityCabanaActivity.CommunityCabanaActivitySubcomponent.Factory> communityCabanaActivitySubcomponentFactoryProvider;

    private Provider<ActivityBindingModule_CommunityCabanaContainerActivity.CommunityCabanaContainerActivitySubcomponent.Factory> communityCabanaContainerActivitySubcomponentFactoryProvider;

    private Provider<ActivityBindingModule_CommunityCabanaDetailActivity.CommunityCabanaDetailActivitySubcomponent.Factory> communityCabanaDetailActivitySubcomponentFactoryProvider;

    private Provider<FragmentBindingModule_CommunityCabanaFollowingFragment.CommunityCabanaFollowingFragmentSubcomponent.Factory> communityCabanaFollowingFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBindingModule_CommunityCabanaFragment.CommunityCabanaFragmentSubcomponent.Factory> communityCabanaFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBindingModule_CommunityCabanaNewestFragment.CommunityCabanaNewestFragmentSubcomponent.Factory> communityCabanaNewestFragmentSubcomponentFactoryProvider;

    private Provider<ActivityBindingModule_CouponActivity.CouponActivitySubcomponent.Factory> couponActivitySubcomponentFactoryProvider;

    /**
     * Builds a new map on every call from the current provider fields. Callers get a snapshot of
     * the field values as they stand at that moment. Keys are Class objects compared by equality,
     * so only the exact class listed matches. A subclass of a listed activity or fragment finds no
     * entry of its own unless it is added with its own key.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
        // The 92 passed to newMapBuilder is the entry count: 74 activity and service keys followed
        // by 18 fragment keys, 92 put() calls in all. It only sizes the builder up front. After
        // adding or removing a put(), update it so it keeps matching the number of entries. Each
        // (Provider) raw cast is needed because a Provider of a specific subcomponent Factory type
        // is not a Provider<AndroidInjector.Factory<?>> in Java generics, even when the factory
        // types themselves are related. The cast drops the type argument so the value fits the
        // map's declared value type, which also means a wrongly typed provider compiles without
        // complaint. Every key appears only once here. Adding a second put() for a class already
        // listed would give that class two competing factories under one key.
        return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(92).put(SplashActivity.class, (Provider)this.splashActivitySubcomponentFactoryProvider).put(MainActivity.class, (Provider)this.mainActivitySubcomponentFactoryProvider).put(AccountActivity.class, (Provider)this.accountActivitySubcomponentFactoryProvider).put(BagActivity.class, (Provider)this.bagActivitySubcomponentFactoryProvider).put(CategoryActivity.class, (Provider)this.categoryActivitySubcomponentFactoryProvider).put(ProductDetailActivity.class, (Provider)this.productDetailActivitySubcomponentFactoryProvider).put(ProductReviewActivity.class, (Provider)this.productReviewActivitySubcomponentFactoryProvider).put(AddReviewActivity.class, (Provider)this.addReviewActivitySubcomponentFactoryProvider).put(WishlistActivity.class, (Provider)this.wishlistActivitySubcomponentFactoryProvider).put(MyAddressActivity.class, (Provider)this.myAddressActivitySubcomponentFactoryProvider).put(AddAddressActivity.class, (Provider)this.addAddressActivitySubcomponentFactoryProvider).put(WalletActivity.class, (Provider)this.walletActivitySubcomponentFactoryProvider).put(CardListActivity.class, (Provider)this.cardListActivitySubcomponentFactoryProvider).put(CheckOutActivity.class, (Provider)this.checkOutActivitySubcomponentFactoryProvider).put(OrderHistoryActivity.class, (Provider)this.orderHistoryActivitySubcomponentFactoryProvider).put(OrderDetailActivity.class, (Provider)this.orderDetailActivitySubcomponentFactoryProvider).put(PaymentMethodActivity.class, (Provider)this.paymentMethodActivitySubcomponentFactoryProvider).put(CouponActivity.class, (Provider)this.couponActivitySubcomponentFactoryProvider).put(ShipMethodActivity.class, (Provider)this.shipMethodActivitySubcomponentFactoryProvider).put(PaymentResultActivity.class, (Provider)this.paymentResultActivitySubcomponentFactoryProvider).put(SearchActivity.class, (Provider)this.searchActivitySubcomponentFactoryProvider).put(SupportActivity.class, (Provider)this.supportActivitySubcomponentFactoryProvider).put(TrackActivity.class, (Provider)this.trackActivitySubcomponentFactoryProvider).put(LoginNewActivity.class, (Provider)this.loginNewActivitySubcomponentFactoryProvider).put(ContactUsActivity.class, (Provider)this.contactUsActivitySubcomponentFactoryProvider).put(SupportDetailActivity.class, (Provider)this.supportDetailActivitySubcomponentFactoryProvider).put(WebViewActivity.class, (Provider)this.webViewActivitySubcomponentFactoryProvider).put(FeedbackActivity.class, (Provider)this.feedbackActivitySubcomponentFactoryProvider).put(RecentlyViewedActivity.class, (Provider)this.recentlyViewedActivitySubcomponentFactoryProvider).put(ProfileActivity.class, (Provider)this.profileActivitySubcomponentFactoryProvider).put(EditActivity.class, (Provider)this.editActivitySubcomponentFactoryProvider).put(CheckInActivity.class, (Provider)this.checkInActivitySubcomponentFactoryProvider).put(MyPointActivity.class, (Provider)this.myPointActivitySubcomponentFactoryProvider).put(PointDetailActivity.class, (Provider)this.pointDetailActivitySubcomponentFactoryProvider).put(AddReviewChooseAddressActivity.class, (Provider)this.addReviewChooseAddressActivitySubcomponentFactoryProvider).put(CatergoryActivity.class, (Provider)this.catergoryActivitySubcomponentFactoryProvider).put(PreLoadService.class, (Provider)this.preLoadServiceSubcomponentFactoryProvider).put(CommunityAddItemActivity.class, (Provider)this.communityAddItemActivitySubcomponentFactoryProvider).put(CommunityArticleDetailActivity.class, (Provider)this.communityArticleDetailActivitySubcomponentFactoryProvider).put(CommunityArticleListActivity.class, (Provider)this.communityArticleListActivitySubcomponentFactoryProvider).put(CommunityCabanaActivity.class, (Provider)this.communityCabanaActivitySubcomponentFactoryProvider).put(CommunityCommentActivity.class, (Provider)this.communityCommentActivitySubcomponentFactoryProvider).put(CommunityFollowerActivity.class, (Provider)this.communityFollowerActivitySubcomponentFactoryProvider).put(CommunityFollowingActivity.class, (Provider)this.communityFollowingActivitySubcomponentFactoryProvider).put(CommunityMessageActivity.class, (Provider)this.communityMessageActivitySubcomponentFactoryProvider).put(CommunityPersonalHomeActivity.class, (Provider)this.communityPersonalHomeActivitySubcomponentFactoryProvider).put(CommunityProfileActivity.class, (Provider)this.communityProfileActivitySubcomponentFactoryProvider).put(CommunityTopicActivity.class, (Provider)this.communityTopicActivitySubcomponentFactoryProvider).put(CommunityLikeActivity.class, (Provider)this.communityLikeActivitySubcomponentFactoryProvider).put(CommunityTopicDetailActivity.class, (Provider)this.communityTopicDetailActivitySubcomponentFactoryProvider).put(CommunityCabanaDetailActivity.class, (Provider)this.communityCabanaDetailActivitySubcomponentFactoryProvider).put(CommunityVoteDetailActivity.class, (Provider)this.communityVoteDetailActivitySubcomponentFactoryProvider).put(CommunityVoteListActivity.class, (Provider)this.communityVoteListActivitySubcomponentFactoryProvider).put(WebViewDialogStyleActivity.class, (Provider)this.webViewDialogStyleActivitySubcomponentFactoryProvider).put(SettingReactActivity.class, (Provider)this.settingReactActivitySubcomponentFactoryProvider).put(OrderHistoryReactActivity.class, (Provider)this.orderHistoryReactActivitySubcomponentFactoryProvider).put(PointDetailReactActivity.class, (Provider)this.pointDetailReactActivitySubcomponentFactoryProvider).put(WishListReactActivity.class, (Provider)this.wishListReactActivitySubcomponentFactoryProvider).put(CommunityCabanaContainerActivity.class, (Provider)this.communityCabanaContainerActivitySubcomponentFactoryProvider).put(ResetPasswordActivity.class, (Provider)this.resetPasswordActivitySubcomponentFactoryProvider).put(ResetSuccessActivity.class, (Provider)this.resetSuccessActivitySubcomponentFactoryProvider).put(MyAddressReactActivity.class, (Provider)this.myAddressReactActivitySubcomponentFactoryProvider).put(CrashActivity.class, (Provider)this.crashActivitySubcomponentFactoryProvider).put(BagReactActivity.class, (Provider)this.bagReactActivitySubcomponentFactoryProvider).put(OrderDetailReactActivity.class, (Provider)this.orderDetailReactActivitySubcomponentFactoryProvider).put(CardListReactActivity.class, (Provider)this.cardListReactActivitySubcomponentFactoryProvider).put(RecentlyViewedReactActivity.class, (Provider)this.recentlyViewedReactActivitySubcomponentFactoryProvider).put(MyPointReactActivity.class, (Provider)this.myPointReactActivitySubcomponentFactoryProvider).put(TrackReactActivity.class, (Provider)this.trackReactActivitySubcomponentFactoryProvider).put(CouponReactActivity.class, (Provider)this.couponReactActivitySubcomponentFactoryProvider).put(BagAddItemReactActivity.class, (Provider)this.bagAddItemReactActivitySubcomponentFactoryProvider).put(CheckInReactActivity.class, (Provider)this.checkInReactActivitySubcomponentFactoryProvider).put(PaymentResultReactActivity.class, (Provider)this.paymentResultReactActivitySubcomponentFactoryProvider).put(MemberPointReactActivity.class, (Provider)this.memberPointReactActivitySubcomponentFactoryProvider).put(HomeFragment.class, (Provider)this.homeFragmentSubcomponentFactoryProvider).put(NavigationFragment.class, (Provider)this.navigationFragmentSubcomponentFactoryProvider).put(CouponFragment.class, (Provider)this.couponFragmentSubcomponentFactoryProvider).put(AccountFragment.class, (Provider)this.accountFragmentSubcomponentFactoryProvider).put(NavigationChildFragment.class, (Provider)this.navigationChildFragmentSubcomponentFactoryProvider).put(NavigationNewFragment.class, (Provider)this.navigationNewFragmentSubcomponentFactoryProvider).put(CommunityAddItemFragment.class, (Provider)this.communityAddItemFragmentSubcomponentFactoryProvider).put(CommunityCommonFragment.class, (Provider)this.communityCommonFragmentSubcomponentFactoryProvider).put(CommunityFollowingTopicFragment.class, (Provider)this.communityFollowingTopicFragmentSubcomponentFactoryProvider).put(CommunityFollowingUserFragment.class, (Provider)this.communityFollowingUserFragmentSubcomponentFactoryProvider).put(CommunityCabanaFragment.class, (Provider)this.communityCabanaFragmentSubcomponentFactoryProvider).put(CommunityCabanaFollowingFragment.class, (Provider)this.communityCabanaFollowingFragmentSubcomponentFactoryProvider).put(CommunityCabanaTrendFragment.class, (Provider)this.communityCabanaTrendFragmentSubcomponentFactoryProvider).put(CommunityCabanaNewestFragment.class, (Provider)this.communityCabanaNewestFragmentSubcomponentFactoryProvider).put(CategoryFilterFragment.class, (Provider)this.categoryFilterFragmentSubcomponentFactoryProvider).put(ProductReviewFragment.class, (Provider)this.productReviewFragmentSubcomponentFactoryProvider).put(AccountReactFragment.class, (Provider)this.accountReactFragmentSubcomponentFactoryProvider).put(WishListReactFragment.class, (Provider)this.wishListReactFragmentSubcomponentFactoryProvider).build();
    }

}
