/*
 * Registers an injector for each listed activity, and for PreLoadService, so that Dagger's Android
 * support can find it by class. Each @ContributesAndroidInjector method tells Dagger to create an
 * @ActivityScoped subcomponent for its return type and put that subcomponent's factory into a map
 * keyed by the class. AppComponent installs this module, so every such subcomponent is a child of
 * the application graph and sees its bindings. At runtime an injection request for one of these
 * instances looks up its factory, builds a fresh subcomponent and fills the instance's @Inject
 * members. The methods are never called; they exist only to be read by Dagger.
 */
package com.dravetra.dravetra.core.di.module;

import com.dravetra.dravetra.core.di.scope.ActivityScoped;
import com.dravetra.dravetra.ui.AliasBirthday;
import com.dravetra.dravetra.ui.AliasBirthdayTen;
import com.dravetra.dravetra.ui.AliasBlackFriday;
import com.dravetra.dravetra.ui.AliasCyberMondy;
import com.dravetra.dravetra.ui.AliasCyberWeek;
import com.dravetra.dravetra.ui.AliasCyberWeekNew;
import com.dravetra.dravetra.ui.AliasDefault;
import com.dravetra.dravetra.ui.AliasFridayNew;
import com.dravetra.dravetra.ui.AliasSpringHoliday;
import com.dravetra.dravetra.ui.AliasValentine;
import com.dravetra.dravetra.ui.AliasWedding;
import com.dravetra.dravetra.ui.about.AboutDravetraReactActivity;
import com.dravetra.dravetra.ui.account.AccountActivity;
import com.dravetra.dravetra.ui.addaddress.AddAddressActivity;
import com.dravetra.dravetra.ui.addaddress.AddAddressReactActivity;
import com.dravetra.dravetra.ui.addaddress.ExchangeOrderEditAddressActivity;
import com.dravetra.dravetra.ui.addreview.AddReviewActivity;
import com.dravetra.dravetra.ui.addreview.AddReviewChooseAddressActivity;
import com.dravetra.dravetra.ui.addreview.AddReviewReactActivity;
import com.dravetra.dravetra.ui.bag.BagActivity;
import com.dravetra.dravetra.ui.bag.BagAddItemReactActivity;
import com.dravetra.dravetra.ui.bag.BagListReactActivity;
import com.dravetra.dravetra.ui.bag.BagReactActivity;
import com.dravetra.dravetra.ui.cardlist.CardListActivity;
import com.dravetra.dravetra.ui.cardlist.CardListReactActivity;
import com.dravetra.dravetra.ui.category.CategoryActivity;
import com.dravetra.dravetra.ui.checkout.CheckOutActivity;
import com.dravetra.dravetra.ui.checkout.CheckOutSelfActivity;
import com.dravetra.dravetra.ui.checkout.CheckOutSelfV2Activity;
import com.dravetra.dravetra.ui.checkout.CheckoutQuickAddCartActivity;
import com.dravetra.dravetra.ui.collection.CollectionActivity;
import com.dravetra.dravetra.ui.collectionnew.CollectionNewActivity;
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
import com.dravetra.dravetra.ui.country.CountryActivity;
import com.dravetra.dravetra.ui.coupon.CouponActivity;
import com.dravetra.dravetra.ui.coupon.CouponNewCustomerActivity;
import com.dravetra.dravetra.ui.coupon.CouponPopupReactActivity;
import com.dravetra.dravetra.ui.coupon.CouponReactActivity;
import com.dravetra.dravetra.ui.coupon.CouponSelfActivity;
import com.dravetra.dravetra.ui.coupon.CouponSelfTabActivity;
import com.dravetra.dravetra.ui.couponpackage.CouponPackageActivity;
import com.dravetra.dravetra.ui.crash.CrashActivity;
import com.dravetra.dravetra.ui.detail.ProductDetailActivity;
import com.dravetra.dravetra.ui.detail.ProductDetailNewActivity;
import com.dravetra.dravetra.ui.detail.ProductDetailShippingReactActivity;
import com.dravetra.dravetra.ui.detail.WebViewActivity;
import com.dravetra.dravetra.ui.detail.WebViewDialogStyleActivity;
import com.dravetra.dravetra.ui.exchange.ExchangeProductDetailReactActivity;
import com.dravetra.dravetra.ui.exchange.ExchangeProductListReactActivity;
import com.dravetra.dravetra.ui.exchangeorder.ExchangeOrderDetailReactActivity;
import com.dravetra.dravetra.ui.exchangeorder.ExchangeOrderResultReactActivity;
import com.dravetra.dravetra.ui.exchangeorder.ExchangeProductApplyReactActivity;
import com.dravetra.dravetra.ui.faq.FaqReactActivity;
import com.dravetra.dravetra.ui.feedback.FeedbackActivity;
import com.dravetra.dravetra.ui.freeshipping.FreeShippingAccountReactActivity;
import com.dravetra.dravetra.ui.freeshipping.FreeShippingDetailReactActivity;
import com.dravetra.dravetra.ui.freeshipping.FreeShippingQuickAddReactActivity;
import com.dravetra.dravetra.ui.giftcard.ChangeGiftCardActivity;
import com.dravetra.dravetra.ui.giftcard.ChangeGiftCardV2Activity;
import com.dravetra.dravetra.ui.giftcard.GiftCardActivity;
import com.dravetra.dravetra.ui.giftcard.GiftCardPolicyActivity;
import com.dravetra.dravetra.ui.hotline.HotLineReactActivity;
import com.dravetra.dravetra.ui.hotmedia.ProductHotMediaActivity;
import com.dravetra.dravetra.ui.kolDetail.KolDetailActivity;
import com.dravetra.dravetra.ui.language.LanguageActivity;
import com.dravetra.dravetra.ui.login.LoginActivity;
import com.dravetra.dravetra.ui.login.LoginEmailActivity;
import com.dravetra.dravetra.ui.login.LoginNewActivity;
import com.dravetra.dravetra.ui.login.LoginPhoneVerificationCodeActivity;
import com.dravetra.dravetra.ui.login.LoginVerificationCodeActivity;
import com.dravetra.dravetra.ui.login.ResetPasswordActivity;
import com.dravetra.dravetra.ui.login.ResetSuccessActivity;
import com.dravetra.dravetra.ui.main.MainActivity;
import com.dravetra.dravetra.ui.measurement.MyMeasurementDialogReactActivity;
import com.dravetra.dravetra.ui.measurement.MyMeasurementReactActivity;
import com.dravetra.dravetra.ui.message.StationMessageActivity;
import com.dravetra.dravetra.ui.message.StationMessageListActivity;
import com.dravetra.dravetra.ui.myaddress.MyAddressActivity;
import com.dravetra.dravetra.ui.myaddress.MyAddressReactActivity;
import com.dravetra.dravetra.ui.navigation.CatergoryActivity;
import com.dravetra.dravetra.ui.newyear.NewYearActivity;
import com.dravetra.dravetra.ui.notification.NotificationActivity;
import com.dravetra.dravetra.ui.order.OrderHistoryActivity;
import com.dravetra.dravetra.ui.order.OrderHistoryReactActivity;
import com.dravetra.dravetra.ui.order.OrderReviewListReactActivity;
import com.dravetra.dravetra.ui.orderdetail.OrderDetailActivity;
import com.dravetra.dravetra.ui.orderdetail.OrderDetailReactActivity;
import com.dravetra.dravetra.ui.orderdetail.OrderDetailReactV2Activity;
import com.dravetra.dravetra.ui.orderexchange.ExchangeReasonReactActivity;
import com.dravetra.dravetra.ui.orderexchange.ExchangeSizeReactActivity;
import com.dravetra.dravetra.ui.orderexchange.OrderExchangeReactActivity;
import com.dravetra.dravetra.ui.ordertrack.TrackActivity;
import com.dravetra.dravetra.ui.ordertrack.TrackReactActivity;
import com.dravetra.dravetra.ui.paymentmethod.PaymentMethodActivity;
import com.dravetra.dravetra.ui.paymentresult.PaymentResultActivity;
import com.dravetra.dravetra.ui.paymentresult.PaymentResultReactActivity;
import com.dravetra.dravetra.ui.pdp.PdpV2Activity;
import com.dravetra.dravetra.ui.pdp.WebViewDialogStyleActivityV2;
import com.dravetra.dravetra.ui.pdp.WebViewDialogStyleActivityV3;
import com.dravetra.dravetra.ui.pdp.details.DetailsReactActivityV2;
import com.dravetra.dravetra.ui.points.CheckInActivity;
import com.dravetra.dravetra.ui.points.CheckInReactActivity;
import com.dravetra.dravetra.ui.points.MemberPointReactActivity;
import com.dravetra.dravetra.ui.points.MyPointActivity;
import com.dravetra.dravetra.ui.points.MyPointReactActivity;
import com.dravetra.dravetra.ui.points.PointDetailActivity;
import com.dravetra.dravetra.ui.points.PointDetailReactActivity;
import com.dravetra.dravetra.ui.preference.AccountPreferenceReactActivity;
import com.dravetra.dravetra.ui.product.ProductActivity;
import com.dravetra.dravetra.ui.productreturn.ProductReturnReactActivity;
import com.dravetra.dravetra.ui.profile.EditActivity;
import com.dravetra.dravetra.ui.profile.ProfileActivity;
import com.dravetra.dravetra.ui.quickAddCart.QuickAddCartReactActivity;
import com.dravetra.dravetra.ui.quickAddCart.ShopQuickAddCardReactActivity;
import com.dravetra.dravetra.ui.rank.RankingListActivity;
import com.dravetra.dravetra.ui.recentlyViewed.RecentlyViewedActivity;
import com.dravetra.dravetra.ui.recentlyViewed.RecentlyViewedReactActivity;
import com.dravetra.dravetra.ui.refund.OrderRefundReactActivity;
import com.dravetra.dravetra.ui.refundApply.RefundApplyReactActivity;
import com.dravetra.dravetra.ui.refundDetail.PdfActivity;
import com.dravetra.dravetra.ui.refundDetail.PngActivity;
import com.dravetra.dravetra.ui.refundDetail.RefundDetailReactActivity;
import com.dravetra.dravetra.ui.refundResult.RefundResultReactActivity;
import com.dravetra.dravetra.ui.refundreason.RefundReasonReactActivity;
import com.dravetra.dravetra.ui.review.PreviewNewActivity;
import com.dravetra.dravetra.ui.review.ProductReviewActivity;
import com.dravetra.dravetra.ui.review.ProductReviewReactActivity;
import com.dravetra.dravetra.ui.search.SearchActivity;
import com.dravetra.dravetra.ui.searchresult.SearchResultActivity;
import com.dravetra.dravetra.ui.service.PreLoadService;
import com.dravetra.dravetra.ui.share.ProductShareActivity;
import com.dravetra.dravetra.ui.shipmethod.ShipMethodActivity;
import com.dravetra.dravetra.ui.shipping.ShippingReactActivity;
import com.dravetra.dravetra.ui.shipping.ShippingReactActivityV2;
import com.dravetra.dravetra.ui.shoplook.ShopLookActivity;
import com.dravetra.dravetra.ui.similar.ProductSimilarActivity;
import com.dravetra.dravetra.ui.sizeguide.ProductDetailSizeGuideActivity;
import com.dravetra.dravetra.ui.splash.SplashActivity;
import com.dravetra.dravetra.ui.support.CMSActivity;
import com.dravetra.dravetra.ui.support.CMSHalfScreenActivity;
import com.dravetra.dravetra.ui.support.CMSHalfScreenV2Activity;
import com.dravetra.dravetra.ui.support.ContactUsActivity;
import com.dravetra.dravetra.ui.support.SettingReactActivity;
import com.dravetra.dravetra.ui.support.SupportActivity;
import com.dravetra.dravetra.ui.support.SupportDetailActivity;
import com.dravetra.dravetra.ui.ticketpackage.RulesActivity;
import com.dravetra.dravetra.ui.topic.TopicPageReactActivity;
import com.dravetra.dravetra.ui.upload.UploadVoucherActivity;
import com.dravetra.dravetra.ui.upload.ViewVoucherActivity;
import com.dravetra.dravetra.ui.userdelete.UserDeleteApplyReactActivity;
import com.dravetra.dravetra.ui.userdelete.UserDeleteCheckReactActivity;
import com.dravetra.dravetra.ui.userdelete.UserDeleteCodeReactActivity;
import com.dravetra.dravetra.ui.userdelete.UserDeleteResultReactActivity;
import com.dravetra.dravetra.ui.videolist.VideoListActivity;
import com.dravetra.dravetra.ui.wallet.StripeCreditCardActivity;
import com.dravetra.dravetra.ui.wallet.WalletActivity;
import com.dravetra.dravetra.ui.wash.ProductDetailWashActivity;
import com.dravetra.dravetra.ui.detail.ProductCouponDialogActivity;
import com.dravetra.dravetra.ui.wishlist.WishListReactActivity;
import com.dravetra.dravetra.ui.wishlist.WishlistActivity;

import dagger.android.ContributesAndroidInjector;

/**
 * Holds no state and is never instantiated. A screen whose code requests injection needs one
 * annotated method here. Leaving it out still compiles, but the dispatching injector throws
 * IllegalArgumentException when that screen asks to be injected.
 */
@dagger.Module
public abstract class ActivityBindingModule {

    @ActivityScoped
    @ContributesAndroidInjector
    abstract PreLoadService preLoadService();

    /**
     * No modules are listed, so SplashActivity's subcomponent can only supply what AppComponent's
     * modules provide.
     */
    @ActivityScoped
    @ContributesAndroidInjector
    abstract SplashActivity splashActivity();

    @ActivityScoped
    @ContributesAndroidInjector
    abstract MainActivity mainActivity();

    /**
     * CatergoryActivity comes from ui.navigation. It is a separate map key from both
     * CategoryActivity classes bound further down.
     */
    @ActivityScoped
    @ContributesAndroidInjector
    abstract CatergoryActivity catergoryActivity();

    /**
     * PointDetailActivity and PointDetailReactActivity are separate keys. Lookup matches the exact
     * runtime class, so one entry never serves the other or a subclass.
     */
    @ActivityScoped
    @ContributesAndroidInjector
    abstract PointDetailActivity pointDetailActivity();
    @ActivityScoped
    @ContributesAndroidInjector
    abstract PointDetailReactActivity pointDetailReactActivity();

    /**
     * CheckInActivity and CheckInReactActivity each need their own entry, for the same exact-class
     * reason as the point pair above.
     */
    @ActivityScoped
    @ContributesAndroidInjector
    abstract CheckInActivity checkInActivity();
    @ActivityScoped
    @ContributesAndroidInjector
    abstract CheckInReactActivity checkInReactActivity();

    /**
     * The binding is keyed on SupportActivity alone; the extra space before the method name has no
     * effect.
     */
    @ActivityScoped
    @ContributesAndroidInjector
    abstract SupportActivity  supportActivity();

    /**
     * SupportDetailActivity gets its own subcomponent, independent of SupportActivity's, even
     * though both come from ui.support.
     */
    @ActivityScoped
    @ContributesAndroidInjector
    abstract SupportDetailActivity supportDetailActivity();

    /**
     * Only the return type and annotations count here; Dagger never invokes contactUsActivity().
     */
    @ActivityScoped
    @ContributesAndroidInjector
    abstract ContactUsActivity  contactUsActivity();

    /**
     * The method name differs from the class name. Only the return type,
     * CommunityArticleListActivity, decides what is bound.
     */
    @ActivityScoped
    @ContributesAndroidInjector
    abstract CommunityArticleListActivity communityArticlerListActivity();

    /**
     * Declaring CommunityArticleDetailActivity a second time, here or in any other module of
     * AppComponent, would add a duplicate map key and stop the graph from building.
     */
    @ActivityScoped
    @ContributesAndroidInjector
    abstract CommunityArticleDetailActivity communityArticleDetailActivity();

    @ActivityScoped
    @ContributesAndroidInjector
    abstract FeedbackActivity feedbackActivity();

    /**
     * Activity-scoped objects requested by CommunityAddItemActivity live only as long as the
     * subcomponent built for that one injection.
     */
    @ActivityScoped
    @ContributesAndroidInjector
    abstract CommunityAddItemActivity communityAddItemActivity();

    /**
     * The order of these declarations does not matter, because entries go into a map and not a
     * list.
     */
    @ActivityScoped
    @ContributesAndroidInjector
    abstract CommunityPersonalHomeActivity communityPersonalHomeActivity();

    /**
     * CouponActivity and CouponReactActivity are registered separately; a React variant never
     * falls back to the other class's entry.
     */
    @ActivityScoped
    @ContributesAndroidInjector
    abstract CouponActivity couponActivity();
    @ActivityScoped
    @ContributesAndroidInjector
    abstract CouponReactActivity couponReactActivity();
    /**
     * CardListActivity and CardListReactActivity form another pair of independent keys.
     */
    @ActivityScoped
    @ContributesAndroidInjector
    abstract CardListActivity cardListActivity();
    @ActivityScoped
    @ContributesAndroidInjector
    abstract CardListReactActivity cardListReactActivity();

    /**
     * WalletActivity's scoped bindings are created fresh in its own subcomponent, so nothing
     * scoped is carried over from another screen.
     */
    @ActivityScoped
    @ContributesAndroidInjector
    abstract WalletActivity walletActivity();

    /**
     * The community screens from here through CommunityCabanaDetailActivity share a package prefix
     * but nothing else: each has its own key and subcomponent.
     */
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

    /**
     * CommunityCabanaActivity and CommunityCabanaContainerActivity live in the same package but
     * are distinct keys.
     */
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
     * Registration by itself injects nothing. CommunityCommentActivity's code must request
     * injection for these bindings to reach it.
     */
    @ActivityScoped
    @ContributesAndroidInjector
    abstract CommunityCommentActivity communityCommentActivity();

    /**
     * CommunityVoteListActivity and CommunityVoteDetailActivity are distinct map keys with
     * separate scoped lifetimes.
     */
    @ActivityScoped
    @ContributesAndroidInjector
    abstract CommunityVoteListActivity  communityVoteListActivity();

    @ActivityScoped
    @ContributesAndroidInjector
    abstract CommunityVoteDetailActivity communityVoteDetailActivity();

    /**
     * WebViewActivity is one of four web-view entries, together with WebViewDialogStyleActivity
     * and its V2 and V3 forms. None covers another, even where one class extends another.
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

    /**
     * CommunityTopicDetailActivity is declared well before CommunityTopicActivity. Placement has
     * no effect on lookup.
     */
    @ActivityScoped
    @ContributesAndroidInjector
    abstract CommunityTopicDetailActivity communityTopicDetailActivity();


    /**
     * CheckOutActivity's entry does not cover the CheckOutSelf, CheckOutSelfV2 or quick-add
     * checkout classes; each of those is bound below.
     */
    @ActivityScoped
    @ContributesAndroidInjector
    abstract CheckOutActivity checkOutActivity();

    /**
     * ProductReviewActivity and ProductReviewReactActivity, further down, are separate entries.
     */
    @ActivityScoped
    @ContributesAndroidInjector
    abstract ProductReviewActivity productReviewActivity();

    @ActivityScoped
    @ContributesAndroidInjector
    abstract AddReviewActivity addReviewActivity();

    /**
     * AddReviewChooseAddressActivity is keyed apart from AddReviewActivity, although both come
     * from ui.addreview.
     */
    @ActivityScoped
    @ContributesAndroidInjector
    abstract AddReviewChooseAddressActivity addReviewChooseAddressActivity();

    /**
     * Three order-detail classes are registered: this one, OrderDetailReactActivity and
     * OrderDetailReactV2Activity. Each has its own key.
     */
    @ActivityScoped
    @ContributesAndroidInjector
    abstract OrderDetailActivity orderDetailActivity();
    @ActivityScoped
    @ContributesAndroidInjector
    abstract OrderDetailReactActivity orderDetailReactActivity();

    /**
     * PaymentResultActivity and PaymentResultReactActivity are matched by exact class, so both
     * need entries.
     */
    @ActivityScoped
    @ContributesAndroidInjector
    abstract PaymentResultActivity paymentResultActivity();
    @ActivityScoped
    @ContributesAndroidInjector
    abstract PaymentResultReactActivity paymentResultReactActivity();

    /**
     * PaymentMethodActivity receives only parent-graph bindings, since this declaration lists no
     * modules.
     */
    @ActivityScoped
    @ContributesAndroidInjector
    abstract PaymentMethodActivity paymentMethodActivity();

    @ActivityScoped
    @ContributesAndroidInjector
    abstract ShipMethodActivity shipMethodActivity();

    /**
     * RecentlyViewedActivity and RecentlyViewedReactActivity are separate keys.
     */
    @ActivityScoped
    @ContributesAndroidInjector
    abstract RecentlyViewedActivity recentlyViewedActivity();

    @ActivityScoped
    @ContributesAndroidInjector
    abstract RecentlyViewedReactActivity recentlyViewedReactActivity();

    /**
     * MyPointActivity and MyPointReactActivity pair up in the same way as the point-detail classes
     * above.
     */
    @ActivityScoped
    @ContributesAndroidInjector
    abstract MyPointActivity myPointActivity();
    @ActivityScoped
    @ContributesAndroidInjector
    abstract MyPointReactActivity myPointReactActivity();

    /**
     * The method name is plural while the type is WishlistActivity; the type alone decides the
     * key.
     */
    @ActivityScoped
    @ContributesAndroidInjector
    abstract WishlistActivity wishlistsActivity();

    /**
     * WishListReactActivity differs from WishlistActivity in letter case and package class, and is
     * its own key.
     */
    @ActivityScoped
    @ContributesAndroidInjector
    abstract WishListReactActivity wishListReactActivity();

    @ActivityScoped
    @ContributesAndroidInjector
    abstract BagActivity bagActivity();

    /**
     * LoginNewActivity is keyed separately from the other login classes bound later.
     */
    @ActivityScoped
    @ContributesAndroidInjector
    abstract LoginNewActivity loginNewActivity();

    /**
     * MyAddressActivity and MyAddressReactActivity each get an independent subcomponent.
     */
    @ActivityScoped
    @ContributesAndroidInjector
    abstract MyAddressActivity myAddressActivity();

    @ActivityScoped
    @ContributesAndroidInjector
    abstract MyAddressReactActivity myAddressReactActivity();

    /**
     * AddAddressActivity's key is separate from AddAddressReactActivity and
     * ExchangeOrderEditAddressActivity, both bound further down.
     */
    @ActivityScoped
    @ContributesAndroidInjector
    abstract AddAddressActivity addAddressActivity();

    /**
     * Returns CategoryActivity as imported from ui.category. The name favoriteActivity does not
     * change which class is bound.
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
     * CrashActivity is registered like any other screen; no special handling applies to it here.
     */
    @ActivityScoped
    @ContributesAndroidInjector
    abstract CrashActivity crashActivity();

    /**
     * CommunityTopicActivity is bound here, far from its detail counterpart, without any effect on
     * either lookup.
     */
    @ActivityScoped
    @ContributesAndroidInjector
    abstract CommunityTopicActivity communityTopicActivity();

    /**
     * ResetPasswordActivity and ResetSuccessActivity are separate keys in ui.login.
     */
    @ActivityScoped
    @ContributesAndroidInjector
    abstract ResetPasswordActivity resetPasswordActivity();

    @ActivityScoped
    @ContributesAndroidInjector
    abstract ResetSuccessActivity resetSuccessActivity();

    /**
     * MemberPointReactActivity is a third points class, independent of the MyPoint and PointDetail
     * entries.
     */
    @ActivityScoped
    @ContributesAndroidInjector
    abstract MemberPointReactActivity memberPointReactActivity();

    /**
     * BagReactActivity, BagAddItemReactActivity and BagListReactActivity are all separate from
     * BagActivity and from one another.
     */
    @ActivityScoped
    @ContributesAndroidInjector
    abstract BagReactActivity bagReactActivity();
    @ActivityScoped
    @ContributesAndroidInjector
    abstract BagAddItemReactActivity bagAddItemReactActivity();

    /**
     * The method is named orderActivity but binds OrderHistoryActivity, the type it returns.
     */
    @ActivityScoped
    @ContributesAndroidInjector
    abstract OrderHistoryActivity orderActivity();

    /**
     * OrderHistoryReactActivity needs its own entry because lookup ignores class hierarchy.
     */
    @ActivityScoped
    @ContributesAndroidInjector
    abstract OrderHistoryReactActivity orderHistoryReactActivity();

    /**
     * ProductDetailActivity is independent of ProductDetailNewActivity and PdpV2Activity, which
     * are bound further down.
     */
    @ActivityScoped
    @ContributesAndroidInjector
    abstract ProductDetailActivity productDetailActivity();

    /**
     * TrackActivity and TrackReactActivity are separate keys.
     */
    @ActivityScoped
    @ContributesAndroidInjector
    abstract TrackActivity trackActivity();
    @ActivityScoped
    @ContributesAndroidInjector
    abstract TrackReactActivity  trackReactActivity();

    /**
     * WebViewDialogStyleActivity is the base of the three dialog-style web-view entries; the V2
     * and V3 entries are separate.
     */
    @ActivityScoped
    @ContributesAndroidInjector
    abstract WebViewDialogStyleActivity webViewDialogStyleActivity();

    /**
     * Binds SettingReactActivity; the method name reactTestActivity plays no part in the key.
     */
    @ActivityScoped
    @ContributesAndroidInjector
    abstract SettingReactActivity reactTestActivity();

    /**
     * Eleven Alias classes follow. Each needs its own entry, because a shared parent class would
     * not let them use one key.
     */
    @ActivityScoped
    @ContributesAndroidInjector
    abstract AliasBirthday aliasBirthday();

    @ActivityScoped
    @ContributesAndroidInjector
    abstract AliasBirthdayTen aliasBirthdayTen();

    @ActivityScoped
    @ContributesAndroidInjector
    abstract AliasBlackFriday aliasBlackFriday();

    @ActivityScoped
    @ContributesAndroidInjector
    abstract AliasCyberMondy aliasCyberMondy();

    @ActivityScoped
    @ContributesAndroidInjector
    abstract AliasCyberWeek aliasCyberWeek();

    @ActivityScoped
    @ContributesAndroidInjector
    abstract AliasCyberWeekNew aliasCyberWeekNew();

    /**
     * AliasDefault is keyed like the other Alias classes, with nothing setting it apart in this
     * module.
     */
    @ActivityScoped
    @ContributesAndroidInjector
    abstract AliasDefault aliasDefault();

    @ActivityScoped
    @ContributesAndroidInjector
    abstract AliasFridayNew aliasFridayNew();

    @ActivityScoped
    @ContributesAndroidInjector
    abstract AliasSpringHoliday aliasSpringHoliday();

    @ActivityScoped
    @ContributesAndroidInjector
    abstract AliasValentine aliasValentine();

    @ActivityScoped
    @ContributesAndroidInjector
    abstract AliasWedding aliasWedding();

    /**
     * AboutDravetraReactActivity gets only the application graph's bindings.
     */
    @ActivityScoped
    @ContributesAndroidInjector
    abstract AboutDravetraReactActivity aboutDravetraReactActivity();

    @ActivityScoped
    @ContributesAndroidInjector
    abstract AddAddressReactActivity addAddressReactActivity();

    /**
     * ExchangeOrderEditAddressActivity sits in the addaddress package but is keyed by its own
     * class.
     */
    @ActivityScoped
    @ContributesAndroidInjector
    abstract ExchangeOrderEditAddressActivity exchangeOrderEditAddressActivity();

    @ActivityScoped
    @ContributesAndroidInjector
    abstract AddReviewReactActivity addReviewReactActivity();

    @ActivityScoped
    @ContributesAndroidInjector
    abstract BagListReactActivity bagListReactActivity();

    /**
     * CheckOutSelfActivity and CheckOutSelfV2Activity are separate entries; a V2 class is not
     * found through the first one's key.
     */
    @ActivityScoped
    @ContributesAndroidInjector
    abstract CheckOutSelfActivity checkOutSelfActivity();

    @ActivityScoped
    @ContributesAndroidInjector
    abstract CheckOutSelfV2Activity checkOutSelfV2Activity();

    /**
     * CheckoutQuickAddCartActivity is written with a lower-case o, unlike the CheckOut classes,
     * and it is a distinct class.
     */
    @ActivityScoped
    @ContributesAndroidInjector
    abstract CheckoutQuickAddCartActivity checkoutQuickAddCartActivity();

    /**
     * CollectionActivity and CollectionNewActivity come from different packages and are
     * independent keys.
     */
    @ActivityScoped
    @ContributesAndroidInjector
    abstract CollectionActivity collectionActivity();

    @ActivityScoped
    @ContributesAndroidInjector
    abstract CollectionNewActivity collectionNewActivity();

    /**
     * CountryActivity's scoped objects last only for its own subcomponent.
     */
    @ActivityScoped
    @ContributesAndroidInjector
    abstract CountryActivity countryActivity();

    /**
     * CouponNewCustomerActivity, CouponPopupReactActivity, CouponSelfActivity and
     * CouponSelfTabActivity each add their own key beside the two coupon classes above.
     */
    @ActivityScoped
    @ContributesAndroidInjector
    abstract CouponNewCustomerActivity couponNewCustomerActivity();

    @ActivityScoped
    @ContributesAndroidInjector
    abstract CouponPopupReactActivity couponPopupReactActivity();

    @ActivityScoped
    @ContributesAndroidInjector
    abstract CouponSelfActivity couponSelfActivity();

    @ActivityScoped
    @ContributesAndroidInjector
    abstract CouponSelfTabActivity couponSelfTabActivity();

    /**
     * CouponPackageActivity comes from ui.couponpackage, not ui.coupon, and is keyed separately.
     */
    @ActivityScoped
    @ContributesAndroidInjector
    abstract CouponPackageActivity couponPackageActivity();

    @ActivityScoped
    @ContributesAndroidInjector
    abstract ProductDetailNewActivity productDetailNewActivity();

    /**
     * ProductDetailShippingReactActivity is independent of ShippingReactActivity and its V2, which
     * are bound further down.
     */
    @ActivityScoped
    @ContributesAndroidInjector
    abstract ProductDetailShippingReactActivity productDetailShippingReactActivity();

    /**
     * The five exchange classes from here to ExchangeProductApplyReactActivity span two packages
     * and are all separate keys.
     */
    @ActivityScoped
    @ContributesAndroidInjector
    abstract ExchangeProductDetailReactActivity exchangeProductDetailReactActivity();

    @ActivityScoped
    @ContributesAndroidInjector
    abstract ExchangeProductListReactActivity exchangeProductListReactActivity();

    @ActivityScoped
    @ContributesAndroidInjector
    abstract ExchangeOrderDetailReactActivity exchangeOrderDetailReactActivity();

    @ActivityScoped
    @ContributesAndroidInjector
    abstract ExchangeOrderResultReactActivity exchangeOrderResultReactActivity();

    @ActivityScoped
    @ContributesAndroidInjector
    abstract ExchangeProductApplyReactActivity exchangeProductApplyReactActivity();

    /**
     * FaqReactActivity receives parent-graph bindings only.
     */
    @ActivityScoped
    @ContributesAndroidInjector
    abstract FaqReactActivity faqReactActivity();

    /**
     * The three free-shipping React classes each get their own subcomponent.
     */
    @ActivityScoped
    @ContributesAndroidInjector
    abstract FreeShippingAccountReactActivity freeShippingAccountReactActivity();

    @ActivityScoped
    @ContributesAndroidInjector
    abstract FreeShippingDetailReactActivity freeShippingDetailReactActivity();

    @ActivityScoped
    @ContributesAndroidInjector
    abstract FreeShippingQuickAddReactActivity freeShippingQuickAddReactActivity();

    /**
     * Four gift-card classes are bound here, including ChangeGiftCardActivity and its V2, and none
     * shares an entry.
     */
    @ActivityScoped
    @ContributesAndroidInjector
    abstract ChangeGiftCardActivity changeGiftCardActivity();

    @ActivityScoped
    @ContributesAndroidInjector
    abstract ChangeGiftCardV2Activity changeGiftCardV2Activity();

    @ActivityScoped
    @ContributesAndroidInjector
    abstract GiftCardActivity giftCardActivity();

    @ActivityScoped
    @ContributesAndroidInjector
    abstract GiftCardPolicyActivity giftCardPolicyActivity();

    /**
     * HotLineReactActivity is keyed by its exact class.
     */
    @ActivityScoped
    @ContributesAndroidInjector
    abstract HotLineReactActivity hotLineReactActivity();

    /**
     * ProductHotMediaActivity comes from ui.hotmedia and has its own independent entry.
     */
    @ActivityScoped
    @ContributesAndroidInjector
    abstract ProductHotMediaActivity productHotMediaActivity();

    /**
     * KolDetailActivity uses only bindings from AppComponent's modules.
     */
    @ActivityScoped
    @ContributesAndroidInjector
    abstract KolDetailActivity kolDetailActivity();

    /**
     * LanguageActivity gets a fresh subcomponent on each injection.
     */
    @ActivityScoped
    @ContributesAndroidInjector
    abstract LanguageActivity languageActivity();

    /**
     * LoginActivity, LoginEmailActivity and the two verification-code classes join
     * LoginNewActivity as five separate login keys.
     */
    @ActivityScoped
    @ContributesAndroidInjector
    abstract LoginActivity loginActivity();

    @ActivityScoped
    @ContributesAndroidInjector
    abstract LoginEmailActivity loginEmailActivity();

    @ActivityScoped
    @ContributesAndroidInjector
    abstract LoginPhoneVerificationCodeActivity loginPhoneVerificationCodeActivity();

    @ActivityScoped
    @ContributesAndroidInjector
    abstract LoginVerificationCodeActivity loginVerificationCodeActivity();

    /**
     * MyMeasurementDialogReactActivity and MyMeasurementReactActivity are distinct keys.
     */
    @ActivityScoped
    @ContributesAndroidInjector
    abstract MyMeasurementDialogReactActivity myMeasurementDialogReactActivity();

    @ActivityScoped
    @ContributesAndroidInjector
    abstract MyMeasurementReactActivity myMeasurementReactActivity();

    /**
     * StationMessageActivity and StationMessageListActivity each need their own entry.
     */
    @ActivityScoped
    @ContributesAndroidInjector
    abstract StationMessageActivity stationMessageActivity();

    @ActivityScoped
    @ContributesAndroidInjector
    abstract StationMessageListActivity stationMessageListActivity();

    /**
     * The fully qualified name is required because the simple name CategoryActivity already refers
     * to the ui.category import. The two classes are distinct keys.
     */
    @ActivityScoped
    @ContributesAndroidInjector
    abstract com.dravetra.dravetra.ui.navigation.CategoryActivity navigationCategoryActivity();

    /**
     * NewYearActivity is registered like the other single screens, with no modules.
     */
    @ActivityScoped
    @ContributesAndroidInjector
    abstract NewYearActivity newYearActivity();

    @ActivityScoped
    @ContributesAndroidInjector
    abstract NotificationActivity notificationActivity();

    /**
     * OrderReviewListReactActivity comes from ui.order alongside the order-history classes, but is
     * keyed alone.
     */
    @ActivityScoped
    @ContributesAndroidInjector
    abstract OrderReviewListReactActivity orderReviewListReactActivity();

    /**
     * OrderDetailReactV2Activity is not covered by OrderDetailReactActivity's entry.
     */
    @ActivityScoped
    @ContributesAndroidInjector
    abstract OrderDetailReactV2Activity orderDetailReactV2Activity();

    /**
     * ExchangeReasonReactActivity, ExchangeSizeReactActivity and OrderExchangeReactActivity are
     * the three ui.orderexchange entries.
     */
    @ActivityScoped
    @ContributesAndroidInjector
    abstract ExchangeReasonReactActivity exchangeReasonReactActivity();

    @ActivityScoped
    @ContributesAndroidInjector
    abstract ExchangeSizeReactActivity exchangeSizeReactActivity();

    @ActivityScoped
    @ContributesAndroidInjector
    abstract OrderExchangeReactActivity orderExchangeReactActivity();

    /**
     * PdpV2Activity lives in ui.pdp, with the V2 and V3 web-view dialogs and
     * DetailsReactActivityV2 bound next to it.
     */
    @ActivityScoped
    @ContributesAndroidInjector
    abstract PdpV2Activity pdpV2Activity();

    @ActivityScoped
    @ContributesAndroidInjector
    abstract WebViewDialogStyleActivityV2 webViewDialogStyleActivityV2();

    @ActivityScoped
    @ContributesAndroidInjector
    abstract WebViewDialogStyleActivityV3 webViewDialogStyleActivityV3();

    @ActivityScoped
    @ContributesAndroidInjector
    abstract DetailsReactActivityV2 detailsReactActivityV2();

    /**
     * AccountPreferenceReactActivity is independent of AccountActivity's entry.
     */
    @ActivityScoped
    @ContributesAndroidInjector
    abstract AccountPreferenceReactActivity accountPreferenceReactActivity();

    /**
     * ProductActivity is keyed separately from every product-detail class.
     */
    @ActivityScoped
    @ContributesAndroidInjector
    abstract ProductActivity productActivity();

    /**
     * ProductReturnReactActivity gets only parent-graph bindings.
     */
    @ActivityScoped
    @ContributesAndroidInjector
    abstract ProductReturnReactActivity productReturnReactActivity();

    /**
     * QuickAddCartReactActivity and ShopQuickAddCardReactActivity are separate keys in
     * ui.quickAddCart.
     */
    @ActivityScoped
    @ContributesAndroidInjector
    abstract QuickAddCartReactActivity quickAddCartReactActivity();

    @ActivityScoped
    @ContributesAndroidInjector
    abstract ShopQuickAddCardReactActivity shopQuickAddCardReactActivity();

    /**
     * RankingListActivity gets a per-injection subcomponent.
     */
    @ActivityScoped
    @ContributesAndroidInjector
    abstract RankingListActivity rankingListActivity();

    /**
     * The refund classes from here to RefundReasonReactActivity span five packages and each has
     * its own key.
     */
    @ActivityScoped
    @ContributesAndroidInjector
    abstract OrderRefundReactActivity orderRefundReactActivity();

    @ActivityScoped
    @ContributesAndroidInjector
    abstract RefundApplyReactActivity refundApplyReactActivity();

    /**
     * PdfActivity and PngActivity come from ui.refundDetail and are bound like any other activity.
     */
    @ActivityScoped
    @ContributesAndroidInjector
    abstract PdfActivity pdfActivity();

    @ActivityScoped
    @ContributesAndroidInjector
    abstract PngActivity pngActivity();

    @ActivityScoped
    @ContributesAndroidInjector
    abstract RefundDetailReactActivity refundDetailReactActivity();

    @ActivityScoped
    @ContributesAndroidInjector
    abstract RefundResultReactActivity refundResultReactActivity();

    @ActivityScoped
    @ContributesAndroidInjector
    abstract RefundReasonReactActivity refundReasonReactActivity();

    /**
     * PreviewNewActivity, from ui.review, is keyed separately from the product-review classes.
     */
    @ActivityScoped
    @ContributesAndroidInjector
    abstract PreviewNewActivity previewNewActivity();

    @ActivityScoped
    @ContributesAndroidInjector
    abstract ProductReviewReactActivity productReviewReactActivity();

    /**
     * SearchResultActivity is independent of SearchActivity's entry.
     */
    @ActivityScoped
    @ContributesAndroidInjector
    abstract SearchResultActivity searchResultActivity();

    /**
     * ProductShareActivity uses only the application graph's bindings.
     */
    @ActivityScoped
    @ContributesAndroidInjector
    abstract ProductShareActivity productShareActivity();

    /**
     * ShippingReactActivity and ShippingReactActivityV2 need separate entries because lookup
     * matches the exact class.
     */
    @ActivityScoped
    @ContributesAndroidInjector
    abstract ShippingReactActivity shippingReactActivity();

    @ActivityScoped
    @ContributesAndroidInjector
    abstract ShippingReactActivityV2 shippingReactActivityV2();

    /**
     * ShopLookActivity, ProductSimilarActivity and ProductDetailSizeGuideActivity are single
     * independent entries.
     */
    @ActivityScoped
    @ContributesAndroidInjector
    abstract ShopLookActivity shopLookActivity();

    @ActivityScoped
    @ContributesAndroidInjector
    abstract ProductSimilarActivity productSimilarActivity();

    @ActivityScoped
    @ContributesAndroidInjector
    abstract ProductDetailSizeGuideActivity productDetailSizeGuideActivity();

    /**
     * CMSActivity and the two half-screen CMS classes are three distinct keys from ui.support.
     */
    @ActivityScoped
    @ContributesAndroidInjector
    abstract CMSActivity cmsActivity();

    @ActivityScoped
    @ContributesAndroidInjector
    abstract CMSHalfScreenActivity cmsHalfScreenActivity();

    @ActivityScoped
    @ContributesAndroidInjector
    abstract CMSHalfScreenV2Activity cmsHalfScreenV2Activity();

    /**
     * RulesActivity comes from ui.ticketpackage.
     */
    @ActivityScoped
    @ContributesAndroidInjector
    abstract RulesActivity rulesActivity();

    /**
     * TopicPageReactActivity is unrelated to the community topic entries as far as lookup goes.
     */
    @ActivityScoped
    @ContributesAndroidInjector
    abstract TopicPageReactActivity topicPageReactActivity();

    /**
     * UploadVoucherActivity and ViewVoucherActivity each get their own subcomponent.
     */
    @ActivityScoped
    @ContributesAndroidInjector
    abstract UploadVoucherActivity uploadVoucherActivity();

    @ActivityScoped
    @ContributesAndroidInjector
    abstract ViewVoucherActivity viewVoucherActivity();

    /**
     * The four user-delete React classes are bound one by one; none covers another.
     */
    @ActivityScoped
    @ContributesAndroidInjector
    abstract UserDeleteApplyReactActivity userDeleteApplyReactActivity();

    @ActivityScoped
    @ContributesAndroidInjector
    abstract UserDeleteCheckReactActivity userDeleteCheckReactActivity();

    @ActivityScoped
    @ContributesAndroidInjector
    abstract UserDeleteCodeReactActivity userDeleteCodeReactActivity();

    @ActivityScoped
    @ContributesAndroidInjector
    abstract UserDeleteResultReactActivity userDeleteResultReactActivity();

    /**
     * VideoListActivity gets a fresh subcomponent per injection.
     */
    @ActivityScoped
    @ContributesAndroidInjector
    abstract VideoListActivity videoListActivity();

    /**
     * StripeCreditCardActivity, from ui.wallet, is keyed separately from WalletActivity.
     */
    @ActivityScoped
    @ContributesAndroidInjector
    abstract StripeCreditCardActivity stripeCreditCardActivity();

    /**
     * ProductDetailWashActivity is another independent product-related key.
     */
    @ActivityScoped
    @ContributesAndroidInjector
    abstract ProductDetailWashActivity productDetailWashActivity();

    /**
     * ProductCouponDialogActivity is imported from ui.detail out of alphabetical order; import
     * order has no effect on the binding.
     */
    @ActivityScoped
    @ContributesAndroidInjector
    abstract ProductCouponDialogActivity productCouponDialogActivity();
}
