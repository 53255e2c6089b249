package com.dravetra.dravetra.core.di.module;

import com.dravetra.dravetra.core.di.scope.ActivityScoped;
import com.dravetra.dravetra.ui.account.AccountActivity;
import com.dravetra.dravetra.ui.addaddress.AddAddressActivity;
import com.dravetra.dravetra.ui.addreview.AddReviewActivity;
import com.dravetra.dravetra.ui.addreview.AddReviewChooseAddressActivity;
import com.dravetra.dravetra.ui.bag.BagActivity;
import com.dravetra.dravetra.ui.bag.BagAddItemReactActivity;
import com.dravetra.dravetra.ui.bag.BagReactActivity;
import com.dravetra.dravetra.ui.cardlist.CardListActivity;
import com.dravetra.dravetra.ui.cardlist.CardListReactActivity;
import com.dravetra.dravetra.ui.category.CategoryActivity;
import com.dravetra.dravetra.ui.checkout.CheckOutActivity;
import com.dravetra.dravetra.ui.communityAddItem.CommunityAddItemActivity;
import com.dravetra.dravetra.ui.communityArticleDetail.CommunityArticleDetailActivity;
import com.dravetra.dravetra.ui.communityArticleList.CommunityArticleListActivity;
import com.dravetra.dravetra.ui.communityCabana.CommunityCabanaActivity;
import com.dravetra.dravetra.ui.communityCabana.CommunityCabanaContainerActivity;
import com.dravetra.dravetra.ui.communityCabanaDetail.CommunityCabanaDetailActivity;
import com.dravetra.dravetra.ui.communityComment.CommunityCommentActivity;
import com.dravetra.dravetra.ui.communityFollower.CommunityFollowerActivity;
import com.dravetra.dravetra.ui.communityFollowing.CommunityFollowingActivity;
import com.dravetra.dravetra.ui.communityLike.CommunityLikeActivity;
import com.dravetra.dravetra.ui.communityMessage.CommunityMessageActivity;
import com.dravetra.dravetra.ui.communityPersonalHome.CommunityPersonalHomeActivity;
import com.dravetra.dravetra.ui.communityProfile.CommunityProfileActivity;
import com.dravetra.dravetra.ui.communityTopic.CommunityTopicActivity;
import com.dravetra.dravetra.ui.communityTopic.CommunityTopicDetailActivity;
import com.dravetra.dravetra.ui.communityVote.CommunityVoteDetailActivity;
import com.dravetra.dravetra.ui.communityVote.CommunityVoteListActivity;
import com.dravetra.dravetra.ui.coupon.CouponActivity;
import com.dravetra.dravetra.ui.coupon.CouponReactActivity;
import com.dravetra.dravetra.ui.crash.CrashActivity;
import com.dravetra.dravetra.ui.detail.ProductDetailActivity;
import com.dravetra.dravetra.ui.detail.WebViewActivity;
import com.dravetra.dravetra.ui.detail.WebViewDialogStyleActivity;
import com.dravetra.dravetra.ui.feedback.FeedbackActivity;
import com.dravetra.dravetra.ui.login.LoginNewActivity;
import com.dravetra.dravetra.ui.login.ResetPasswordActivity;
import com.dravetra.dravetra.ui.login.ResetSuccessActivity;
import com.dravetra.dravetra.ui.main.MainActivity;
import com.dravetra.dravetra.ui.myaddress.MyAddressActivity;
import com.dravetra.dravetra.ui.myaddress.MyAddressReactActivity;
import com.dravetra.dravetra.ui.navigation.CatergoryActivity;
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
import com.dravetra.dravetra.ui.wishlist.WishlistActivity;

import dagger.android.ContributesAndroidInjector;

/**
 * Each method below registers an injector factory keyed by the exact class of its return type. Any
 * activity or service that asks dagger.android for injection without an entry here fails at
 * runtime, because the lookup never falls back to a superclass. Listing the same class twice is a
 * duplicate map key and stops the build.
 */
@dagger.Module
public abstract class ActivityBindingModule {

    @ActivityScoped
    @ContributesAndroidInjector
    abstract PreLoadService preLoadService();

    /**
     * None of these subcomponents lists extra modules, so each screen sees only the AppComponent
     * bindings plus its own instance.
     */
    @ActivityScoped
    @ContributesAndroidInjector
    abstract SplashActivity splashActivity();

    @ActivityScoped
    @ContributesAndroidInjector
    abstract MainActivity mainActivity();

    @ActivityScoped
    @ContributesAndroidInjector
    abstract CatergoryActivity catergoryActivity();

    @ActivityScoped
    @ContributesAndroidInjector
    abstract PointDetailActivity pointDetailActivity();
    /**
     * The React variant is a separate class and needs its own entry. The PointDetailActivity entry
     * does not cover it.
     */
    @ActivityScoped
    @ContributesAndroidInjector
    abstract PointDetailReactActivity pointDetailReactActivity();

    @ActivityScoped
    @ContributesAndroidInjector
    abstract CheckInActivity checkInActivity();
    @ActivityScoped
    @ContributesAndroidInjector
    abstract CheckInReactActivity checkInReactActivity();

    @ActivityScoped
    @ContributesAndroidInjector
    abstract SupportActivity  supportActivity();

    @ActivityScoped
    @ContributesAndroidInjector
    abstract SupportDetailActivity supportDetailActivity();

    @ActivityScoped
    @ContributesAndroidInjector
    abstract ContactUsActivity  contactUsActivity();

    /**
     * The method name plays no part in the lookup. Only the return type is the key.
     */
    @ActivityScoped
    @ContributesAndroidInjector
    abstract CommunityArticleListActivity communityArticlerListActivity();

    @ActivityScoped
    @ContributesAndroidInjector
    abstract CommunityArticleDetailActivity communityArticleDetailActivity();

    @ActivityScoped
    @ContributesAndroidInjector
    abstract FeedbackActivity feedbackActivity();

    @ActivityScoped
    @ContributesAndroidInjector
    abstract CommunityAddItemActivity communityAddItemActivity();

    @ActivityScoped
    @ContributesAndroidInjector
    abstract CommunityPersonalHomeActivity communityPersonalHomeActivity();

    @ActivityScoped
    @ContributesAndroidInjector
    abstract CouponActivity couponActivity();
    @ActivityScoped
    @ContributesAndroidInjector
    abstract CouponReactActivity couponReactActivity();
    @ActivityScoped
    @ContributesAndroidInjector
    abstract CardListActivity cardListActivity();
    @ActivityScoped
    @ContributesAndroidInjector
    abstract CardListReactActivity cardListReactActivity();

    @ActivityScoped
    @ContributesAndroidInjector
    abstract WalletActivity walletActivity();

    @ActivityScoped
    @ContributesAndroidInjector
    abstract CommunityFollowingActivity communityFollowingActivity();

    @ActivityScoped
    @ContributesAndroidInjector
    abstract CommunityFollowerActivity communityFollowerActivity();

    @ActivityScoped
    @ContributesAndroidInjector
    abstract CommunityMessageActivity communityMessageActivity();

    @ActivityScoped
    @ContributesAndroidInjector
    abstract CommunityProfileActivity communityProfileActivity();

    @ActivityScoped
    @ContributesAndroidInjector
    abstract CommunityLikeActivity communityLikeActivity();

    @ActivityScoped
    @ContributesAndroidInjector
    abstract CommunityCabanaActivity communityCabanaActivity();

    @ActivityScoped
    @ContributesAndroidInjector
    abstract CommunityCabanaContainerActivity communityCabanaContainerActivity();

    @ActivityScoped
    @ContributesAndroidInjector
    abstract CommunityCabanaDetailActivity communityCabanaDetailActivity();



    /**
     * Entry order does not matter, since everything ends up in one map keyed by class. A new
     * screen can go anywhere in this list.
     */
    @ActivityScoped
    @ContributesAndroidInjector
    abstract CommunityCommentActivity communityCommentActivity();

    @ActivityScoped
    @ContributesAndroidInjector
    abstract CommunityVoteListActivity  communityVoteListActivity();

    @ActivityScoped
    @ContributesAndroidInjector
    abstract CommunityVoteDetailActivity communityVoteDetailActivity();

    /**
     * WebViewActivity and WebViewDialogStyleActivity are keyed separately. Removing either one
     * breaks injection for that class only.
     */
    @ActivityScoped
    @ContributesAndroidInjector
    abstract WebViewActivity  webViewActivity();

    @ActivityScoped
    @ContributesAndroidInjector
    abstract AccountActivity accountActivity();

    @ActivityScoped
    @ContributesAndroidInjector
    abstract SearchActivity searchActivity();

    @ActivityScoped
    @ContributesAndroidInjector
    abstract CommunityTopicDetailActivity communityTopicDetailActivity();


    @ActivityScoped
    @ContributesAndroidInjector
    abstract CheckOutActivity checkOutActivity();

    @ActivityScoped
    @ContributesAndroidInjector
    abstract ProductReviewActivity productReviewActivity();

    @ActivityScoped
    @ContributesAndroidInjector
    abstract AddReviewActivity addReviewActivity();

    @ActivityScoped
    @ContributesAndroidInjector
    abstract AddReviewChooseAddressActivity addReviewChooseAddressActivity();

    @ActivityScoped
    @ContributesAndroidInjector
    abstract OrderDetailActivity orderDetailActivity();
    @ActivityScoped
    @ContributesAndroidInjector
    abstract OrderDetailReactActivity orderDetailReactActivity();

    @ActivityScoped
    @ContributesAndroidInjector
    abstract PaymentResultActivity paymentResultActivity();
    @ActivityScoped
    @ContributesAndroidInjector
    abstract PaymentResultReactActivity paymentResultReactActivity();

    @ActivityScoped
    @ContributesAndroidInjector
    abstract PaymentMethodActivity paymentMethodActivity();

    @ActivityScoped
    @ContributesAndroidInjector
    abstract ShipMethodActivity shipMethodActivity();

    @ActivityScoped
    @ContributesAndroidInjector
    abstract RecentlyViewedActivity recentlyViewedActivity();

    @ActivityScoped
    @ContributesAndroidInjector
    abstract RecentlyViewedReactActivity recentlyViewedReactActivity();

    @ActivityScoped
    @ContributesAndroidInjector
    abstract MyPointActivity myPointActivity();
    @ActivityScoped
    @ContributesAndroidInjector
    abstract MyPointReactActivity myPointReactActivity();

    /**
     * WishlistActivity and WishListReactActivity are distinct keys, so each needs its own entry.
     */
    @ActivityScoped
    @ContributesAndroidInjector
    abstract WishlistActivity wishlistsActivity();

    @ActivityScoped
    @ContributesAndroidInjector
    abstract WishListReactActivity wishListReactActivity();

    @ActivityScoped
    @ContributesAndroidInjector
    abstract BagActivity bagActivity();

    @ActivityScoped
    @ContributesAndroidInjector
    abstract LoginNewActivity loginNewActivity();

    @ActivityScoped
    @ContributesAndroidInjector
    abstract MyAddressActivity myAddressActivity();

    @ActivityScoped
    @ContributesAndroidInjector
    abstract MyAddressReactActivity myAddressReactActivity();

    @ActivityScoped
    @ContributesAndroidInjector
    abstract AddAddressActivity addAddressActivity();

    /**
     * The key is CategoryActivity, whatever the method is called. CatergoryActivity above is a
     * different class with its own entry.
     */
    @ActivityScoped
    @ContributesAndroidInjector
    abstract CategoryActivity  favoriteActivity();

    @ActivityScoped
    @ContributesAndroidInjector
    abstract ProfileActivity profileActivity();

    @ActivityScoped
    @ContributesAndroidInjector
    abstract EditActivity editActivity();

    /**
     * Injecting CrashActivity needs the same App-level graph as every other entry, so AppComponent
     * must already be built when it starts.
     */
    @ActivityScoped
    @ContributesAndroidInjector
    abstract CrashActivity crashActivity();

    @ActivityScoped
    @ContributesAndroidInjector
    abstract CommunityTopicActivity communityTopicActivity();

    @ActivityScoped
    @ContributesAndroidInjector
    abstract ResetPasswordActivity resetPasswordActivity();

    @ActivityScoped
    @ContributesAndroidInjector
    abstract ResetSuccessActivity resetSuccessActivity();

    @ActivityScoped
    @ContributesAndroidInjector
    abstract MemberPointReactActivity memberPointReactActivity();

    /**
     * BagActivity, BagReactActivity and BagAddItemReactActivity each have their own key and
     * subcomponent. None of them shares scoped instances with the others.
     */
    @ActivityScoped
    @ContributesAndroidInjector
    abstract BagReactActivity bagReactActivity();
    @ActivityScoped
    @ContributesAndroidInjector
    abstract BagAddItemReactActivity bagAddItemReactActivity();

    @ActivityScoped
    @ContributesAndroidInjector
    abstract OrderHistoryActivity orderActivity();

    @ActivityScoped
    @ContributesAndroidInjector
    abstract OrderHistoryReactActivity orderHistoryReactActivity();

    @ActivityScoped
    @ContributesAndroidInjector
    abstract ProductDetailActivity productDetailActivity();

    /**
     * TrackActivity and TrackReactActivity each get an independent subcomponent, so scoped objects
     * never pass between them.
     */
    @ActivityScoped
    @ContributesAndroidInjector
    abstract TrackActivity trackActivity();
    @ActivityScoped
    @ContributesAndroidInjector
    abstract TrackReactActivity  trackReactActivity();

    @ActivityScoped
    @ContributesAndroidInjector
    abstract WebViewDialogStyleActivity webViewDialogStyleActivity();

    /**
     * Keyed by SettingReactActivity; the method name has no effect on which class gets injected.
     */
    @ActivityScoped
    @ContributesAndroidInjector
    abstract SettingReactActivity reactTestActivity();
}
