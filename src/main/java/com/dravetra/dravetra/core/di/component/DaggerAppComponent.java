package com.dravetra.dravetra.core.di.component;

import android.app.Application;

import com.dravetra.dravetra.App;
import com.dravetra.dravetra.App_MembersInjector;
import com.dravetra.dravetra.core.base.BaseAbsActivity_MembersInjector;
import com.dravetra.dravetra.core.base.BaseAbsFragment_MembersInjector;
import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.base.BaseAbsSplashActivity_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;
import com.dravetra.dravetra.core.data.DataManager_Factory;
import com.dravetra.dravetra.core.data.local.database.dao.DaoMaster;
import com.dravetra.dravetra.core.data.local.database.dao.DaoSession;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_AboutDravetraReactActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_AccountActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_AccountPreferenceReactActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_AddAddressActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_AddAddressReactActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_AddReviewActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_AddReviewChooseAddressActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_AddReviewReactActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_AliasBirthday;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_AliasBirthdayTen;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_AliasBlackFriday;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_AliasCyberMondy;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_AliasCyberWeek;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_AliasCyberWeekNew;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_AliasDefault;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_AliasFridayNew;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_AliasSpringHoliday;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_AliasValentine;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_AliasWedding;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_BagActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_BagAddItemReactActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_BagListReactActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_BagReactActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_CardListActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_CardListReactActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_CatergoryActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_ChangeGiftCardActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_ChangeGiftCardV2Activity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_CheckInActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_CheckInReactActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_CheckOutActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_CheckOutSelfActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_CheckOutSelfV2Activity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_CheckoutQuickAddCartActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_CmsActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_CmsHalfScreenActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_CmsHalfScreenV2Activity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_CollectionActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_CollectionNewActivity;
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
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_CountryActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_CouponActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_CouponNewCustomerActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_CouponPackageActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_CouponPopupReactActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_CouponReactActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_CouponSelfActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_CouponSelfTabActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_CrashActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_DetailsReactActivityV2;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_EditActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_ExchangeOrderDetailReactActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_ExchangeOrderEditAddressActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_ExchangeOrderResultReactActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_ExchangeProductApplyReactActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_ExchangeProductDetailReactActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_ExchangeProductListReactActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_ExchangeReasonReactActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_ExchangeSizeReactActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_FaqReactActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_FavoriteActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_FeedbackActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_FreeShippingAccountReactActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_FreeShippingDetailReactActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_FreeShippingQuickAddReactActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_GiftCardActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_GiftCardPolicyActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_HotLineReactActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_KolDetailActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_LanguageActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_LoginActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_LoginEmailActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_LoginNewActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_LoginPhoneVerificationCodeActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_LoginVerificationCodeActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_MainActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_MemberPointReactActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_MyAddressActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_MyAddressReactActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_MyMeasurementDialogReactActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_MyMeasurementReactActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_MyPointActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_MyPointReactActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_NavigationCategoryActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_NewYearActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_NotificationActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_OrderActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_OrderDetailActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_OrderDetailReactActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_OrderDetailReactV2Activity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_OrderExchangeReactActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_OrderHistoryReactActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_OrderRefundReactActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_OrderReviewListReactActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_PaymentMethodActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_PaymentResultActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_PaymentResultReactActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_PdfActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_PdpV2Activity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_PngActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_PointDetailActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_PointDetailReactActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_PreLoadService;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_PreviewNewActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_ProductActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_ProductDetailActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_ProductDetailNewActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_ProductDetailShippingReactActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_ProductDetailSizeGuideActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_ProductDetailWashActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_ProductCouponDialogActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_ProductHotMediaActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_ProductReturnReactActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_ProductReviewActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_ProductReviewReactActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_ProductShareActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_ProductSimilarActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_ProfileActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_QuickAddCartReactActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_RankingListActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_ReactTestActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_RecentlyViewedActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_RecentlyViewedReactActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_RefundApplyReactActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_RefundDetailReactActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_RefundReasonReactActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_RefundResultReactActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_ResetPasswordActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_ResetSuccessActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_RulesActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_SearchActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_SearchResultActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_ShipMethodActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_ShippingReactActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_ShippingReactActivityV2;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_ShopLookActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_ShopQuickAddCardReactActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_SplashActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_StationMessageActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_StationMessageListActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_StripeCreditCardActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_SupportActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_SupportDetailActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_TopicPageReactActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_TrackActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_TrackReactActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_UploadVoucherActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_UserDeleteApplyReactActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_UserDeleteCheckReactActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_UserDeleteCodeReactActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_UserDeleteResultReactActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_VideoListActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_ViewVoucherActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_WalletActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_WebViewActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_WebViewDialogStyleActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_WebViewDialogStyleActivityV2;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_WebViewDialogStyleActivityV3;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_WishListReactActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_WishlistsActivity;
import com.dravetra.dravetra.core.di.module.ApplicationModule_ProvidesDaoMasterFactory;
import com.dravetra.dravetra.core.di.module.ApplicationModule_ProvidesDaoSessionFactory;
import com.dravetra.dravetra.core.di.module.ApplicationModule_ProvidesDatabaseFactory;
import com.dravetra.dravetra.core.di.module.ApplicationModule_ProvidesDevOpenHelperFactory;
import com.dravetra.dravetra.core.di.module.FragmentBindingModule_AccountFragment;
import com.dravetra.dravetra.core.di.module.FragmentBindingModule_AccountReactFragment;
import com.dravetra.dravetra.core.di.module.FragmentBindingModule_CategoryContainerFragment;
import com.dravetra.dravetra.core.di.module.FragmentBindingModule_CategoryFilterFragment;
import com.dravetra.dravetra.core.di.module.FragmentBindingModule_CategoryFragment;
import com.dravetra.dravetra.core.di.module.FragmentBindingModule_CommunityAddItemFragment;
import com.dravetra.dravetra.core.di.module.FragmentBindingModule_CommunityCabanaFollowingFragment;
import com.dravetra.dravetra.core.di.module.FragmentBindingModule_CommunityCabanaFragment;
import com.dravetra.dravetra.core.di.module.FragmentBindingModule_CommunityCabanaNewestFragment;
import com.dravetra.dravetra.core.di.module.FragmentBindingModule_CommunityCabanaTrendFragment;
import com.dravetra.dravetra.core.di.module.FragmentBindingModule_CommunityCommonFragment;
import com.dravetra.dravetra.core.di.module.FragmentBindingModule_CommunityFollowingTopicFragment;
import com.dravetra.dravetra.core.di.module.FragmentBindingModule_CommunityFollowingUserFragment;
import com.dravetra.dravetra.core.di.module.FragmentBindingModule_CouponFragment;
import com.dravetra.dravetra.core.di.module.FragmentBindingModule_CouponPackageRecommendFragment;
import com.dravetra.dravetra.core.di.module.FragmentBindingModule_CouponSelfFragment;
import com.dravetra.dravetra.core.di.module.FragmentBindingModule_CouponSelfUnAvailableFragment;
import com.dravetra.dravetra.core.di.module.FragmentBindingModule_DiscoveryContainerPageFragment;
import com.dravetra.dravetra.core.di.module.FragmentBindingModule_DiscoveryPageFragment;
import com.dravetra.dravetra.core.di.module.FragmentBindingModule_DiscoveryRecommendFragment;
import com.dravetra.dravetra.core.di.module.FragmentBindingModule_HomeCollectionFragment;
import com.dravetra.dravetra.core.di.module.FragmentBindingModule_HomeContentFragment;
import com.dravetra.dravetra.core.di.module.FragmentBindingModule_HomeFragment;
import com.dravetra.dravetra.core.di.module.FragmentBindingModule_HomeHomeFragment;
import com.dravetra.dravetra.core.di.module.FragmentBindingModule_HomeRecommendFragment;
import com.dravetra.dravetra.core.di.module.FragmentBindingModule_HomeThemeFragment;
import com.dravetra.dravetra.core.di.module.FragmentBindingModule_HomeWebFragment;
import com.dravetra.dravetra.core.di.module.FragmentBindingModule_NavigationChildFragment;
import com.dravetra.dravetra.core.di.module.FragmentBindingModule_NavigationNewFragment;
import com.dravetra.dravetra.core.di.module.FragmentBindingModule_ProductReviewFragment;
import com.dravetra.dravetra.core.di.module.FragmentBindingModule_RankingListFragment;
import com.dravetra.dravetra.core.di.module.FragmentBindingModule_SearchFragment;
import com.dravetra.dravetra.core.di.module.FragmentBindingModule_WishListReactFragment;
import com.dravetra.dravetra.core.di.module.FragmentBindingModule_WishListReactNewFragment;
import com.dravetra.dravetra.core.di.module.HttpModule_ProvidesHttpLoggingInterceptorFactory;
import com.dravetra.dravetra.core.di.module.HttpModule_ProvidesOkHttpBuilderFactory;
import com.dravetra.dravetra.core.di.module.HttpModule_ProvidesOkHttpClientFactory;
import com.dravetra.dravetra.core.di.module.HttpModule_ProvidesRetrofitCommunityFactory;
import com.dravetra.dravetra.core.di.module.HttpModule_ProvidesRetrofitFactory;
import com.dravetra.dravetra.core.di.module.HttpModule_ProvidesRetrofitNewFactory;
import com.dravetra.dravetra.core.utils.SPUtil;
import com.dravetra.dravetra.core.utils.SPUtil_Factory;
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
import com.dravetra.dravetra.ui.about.AboutDravetraReactPresenter;
import com.dravetra.dravetra.ui.about.AboutDravetraReactPresenter_Factory;
import com.dravetra.dravetra.ui.account.AccountActivity;
import com.dravetra.dravetra.ui.account.AccountFragment;
import com.dravetra.dravetra.ui.account.AccountPresenter;
import com.dravetra.dravetra.ui.account.AccountPresenter_Factory;
import com.dravetra.dravetra.ui.account.AccountReactFragment;
import com.dravetra.dravetra.ui.account.AccountReactPresenter;
import com.dravetra.dravetra.ui.account.AccountReactPresenter_Factory;
import com.dravetra.dravetra.ui.addaddress.AddAddressActivity;
import com.dravetra.dravetra.ui.addaddress.AddAddressPresenter;
import com.dravetra.dravetra.ui.addaddress.AddAddressPresenter_Factory;
import com.dravetra.dravetra.ui.addaddress.AddAddressReactActivity;
import com.dravetra.dravetra.ui.addaddress.AddAddressReactPresenter;
import com.dravetra.dravetra.ui.addaddress.AddAddressReactPresenter_Factory;
import com.dravetra.dravetra.ui.addaddress.ExchangeOrderEditAddressActivity;
import com.dravetra.dravetra.ui.addaddress.ExchangeOrderEditAddressPresenter;
import com.dravetra.dravetra.ui.addaddress.ExchangeOrderEditAddressPresenter_Factory;
import com.dravetra.dravetra.ui.addreview.AddReviewActivity;
import com.dravetra.dravetra.ui.addreview.AddReviewChooseAddressActivity;
import com.dravetra.dravetra.ui.addreview.AddReviewPresenter;
import com.dravetra.dravetra.ui.addreview.AddReviewPresenter_Factory;
import com.dravetra.dravetra.ui.addreview.AddReviewReactActivity;
import com.dravetra.dravetra.ui.addreview.AddReviewReactPresenter;
import com.dravetra.dravetra.ui.addreview.AddReviewReactPresenter_Factory;
import com.dravetra.dravetra.ui.bag.BagActivity;
import com.dravetra.dravetra.ui.bag.BagAddItemReactActivity;
import com.dravetra.dravetra.ui.bag.BagAddItemReactPresenter;
import com.dravetra.dravetra.ui.bag.BagAddItemReactPresenter_Factory;
import com.dravetra.dravetra.ui.bag.BagListReactActivity;
import com.dravetra.dravetra.ui.bag.BagPresenter;
import com.dravetra.dravetra.ui.bag.BagPresenter_Factory;
import com.dravetra.dravetra.ui.bag.BagReactActivity;
import com.dravetra.dravetra.ui.bag.BagReactPresenter;
import com.dravetra.dravetra.ui.bag.BagReactPresenter_Factory;
import com.dravetra.dravetra.ui.cardlist.CardListActivity;
import com.dravetra.dravetra.ui.cardlist.CardListPresenter;
import com.dravetra.dravetra.ui.cardlist.CardListPresenter_Factory;
import com.dravetra.dravetra.ui.cardlist.CardListReactActivity;
import com.dravetra.dravetra.ui.cardlist.CardListReactPresenter;
import com.dravetra.dravetra.ui.cardlist.CardListReactPresenter_Factory;
import com.dravetra.dravetra.ui.category.CategoryActivity;
import com.dravetra.dravetra.ui.category.CategoryActivity_MembersInjector;
import com.dravetra.dravetra.ui.category.CategoryFilterFragment;
import com.dravetra.dravetra.ui.category.CategoryPresenter;
import com.dravetra.dravetra.ui.category.CategoryPresenter_Factory;
import com.dravetra.dravetra.ui.checkout.CheckOutActivity;
import com.dravetra.dravetra.ui.checkout.CheckOutSelfActivity;
import com.dravetra.dravetra.ui.checkout.CheckOutSelfV2Activity;
import com.dravetra.dravetra.ui.checkout.CheckoutPresenter;
import com.dravetra.dravetra.ui.checkout.CheckoutPresenter_Factory;
import com.dravetra.dravetra.ui.checkout.CheckoutQuickAddCartActivity;
import com.dravetra.dravetra.ui.checkout.CheckoutQuickAddCartPresenter;
import com.dravetra.dravetra.ui.checkout.CheckoutQuickAddCartPresenter_Factory;
import com.dravetra.dravetra.ui.checkout.CheckoutSelfPresenter;
import com.dravetra.dravetra.ui.checkout.CheckoutSelfPresenter_Factory;
import com.dravetra.dravetra.ui.checkout.CheckoutSelfV2Presenter;
import com.dravetra.dravetra.ui.checkout.CheckoutSelfV2Presenter_Factory;
import com.dravetra.dravetra.ui.collection.CollectionActivity;
import com.dravetra.dravetra.ui.collection.CollectionPresenter;
import com.dravetra.dravetra.ui.collection.CollectionPresenter_Factory;
import com.dravetra.dravetra.ui.collectionnew.CollectionNewActivity;
import com.dravetra.dravetra.ui.collectionnew.CollectionNewPresenter;
import com.dravetra.dravetra.ui.collectionnew.CollectionNewPresenter_Factory;
import com.dravetra.dravetra.ui.communityAddItem.CommunityAddItemActivity;
import com.dravetra.dravetra.ui.communityAddItem.CommunityAddItemFragment;
import com.dravetra.dravetra.ui.communityAddItem.CommunityAddItemPresenter;
import com.dravetra.dravetra.ui.communityAddItem.CommunityAddItemPresenter_Factory;
import com.dravetra.dravetra.ui.communityArticleDetail.CommunityArticleDetailActivity;
import com.dravetra.dravetra.ui.communityArticleDetail.CommunityArticleDetailPresenter;
import com.dravetra.dravetra.ui.communityArticleDetail.CommunityArticleDetailPresenter_Factory;
import com.dravetra.dravetra.ui.communityArticleList.CommunityArticleListActivity;
import com.dravetra.dravetra.ui.communityArticleList.CommunityArticleListPresenter;
import com.dravetra.dravetra.ui.communityArticleList.CommunityArticleListPresenter_Factory;
import com.dravetra.dravetra.ui.communityCabana.CommunityCabanaActivity;
import com.dravetra.dravetra.ui.communityCabana.CommunityCabanaContainerActivity;
import com.dravetra.dravetra.ui.communityCabana.CommunityCabanaContainerPresenter;
import com.dravetra.dravetra.ui.communityCabana.CommunityCabanaContainerPresenter_Factory;
import com.dravetra.dravetra.ui.communityCabana.CommunityCabanaFollowingFragment;
import com.dravetra.dravetra.ui.communityCabana.CommunityCabanaFragment;
import com.dravetra.dravetra.ui.communityCabana.CommunityCabanaNewestFragment;
import com.dravetra.dravetra.ui.communityCabana.CommunityCabanaPresenter;
import com.dravetra.dravetra.ui.communityCabana.CommunityCabanaPresenter_Factory;
import com.dravetra.dravetra.ui.communityCabana.CommunityCabanaTrendFragment;
import com.dravetra.dravetra.ui.communityCabanaDetail.CommunityCabanaDetailActivity;
import com.dravetra.dravetra.ui.communityCabanaDetail.CommunityCabanaDetailPresenter;
import com.dravetra.dravetra.ui.communityCabanaDetail.CommunityCabanaDetailPresenter_Factory;
import com.dravetra.dravetra.ui.communityComment.CommunityCommentActivity;
import com.dravetra.dravetra.ui.communityComment.CommunityCommentPresenter;
import com.dravetra.dravetra.ui.communityComment.CommunityCommentPresenter_Factory;
import com.dravetra.dravetra.ui.communityCommon.CommunityCommonFragment;
import com.dravetra.dravetra.ui.communityCommon.CommunityCommonPresenter;
import com.dravetra.dravetra.ui.communityCommon.CommunityCommonPresenter_Factory;
import com.dravetra.dravetra.ui.communityFollower.CommunityFollowerActivity;
import com.dravetra.dravetra.ui.communityFollower.CommunityFollowerPresenter;
import com.dravetra.dravetra.ui.communityFollower.CommunityFollowerPresenter_Factory;
import com.dravetra.dravetra.ui.communityFollowing.CommunityFollowingActivity;
import com.dravetra.dravetra.ui.communityFollowing.CommunityFollowingPresenter;
import com.dravetra.dravetra.ui.communityFollowing.CommunityFollowingPresenter_Factory;
import com.dravetra.dravetra.ui.communityFollowing.CommunityFollowingTopicFragment;
import com.dravetra.dravetra.ui.communityFollowing.CommunityFollowingUserFragment;
import com.dravetra.dravetra.ui.communityLike.CommunityLikeActivity;
import com.dravetra.dravetra.ui.communityLike.CommunityLikePresenter;
import com.dravetra.dravetra.ui.communityLike.CommunityLikePresenter_Factory;
import com.dravetra.dravetra.ui.communityMessage.CommunityMessageActivity;
import com.dravetra.dravetra.ui.communityMessage.CommunityMessagePresenter;
import com.dravetra.dravetra.ui.communityMessage.CommunityMessagePresenter_Factory;
import com.dravetra.dravetra.ui.communityPersonalHome.CommunityPersonalHomeActivity;
import com.dravetra.dravetra.ui.communityPersonalHome.CommunityPersonalHomePresenter;
import com.dravetra.dravetra.ui.communityPersonalHome.CommunityPersonalHomePresenter_Factory;
import com.dravetra.dravetra.ui.communityProfile.CommunityProfileActivity;
import com.dravetra.dravetra.ui.communityProfile.CommunityProfilePresenter;
import com.dravetra.dravetra.ui.communityProfile.CommunityProfilePresenter_Factory;
import com.dravetra.dravetra.ui.communityTopic.CommunityTopicActivity;
import com.dravetra.dravetra.ui.communityTopic.CommunityTopicDetailActivity;
import com.dravetra.dravetra.ui.communityTopic.CommunityTopicPresenter;
import com.dravetra.dravetra.ui.communityTopic.CommunityTopicPresenter_Factory;
import com.dravetra.dravetra.ui.communityVote.CommunityVoteDetailActivity;
import com.dravetra.dravetra.ui.communityVote.CommunityVoteListActivity;
import com.dravetra.dravetra.ui.communityVote.CommunityVotePresenter;
import com.dravetra.dravetra.ui.communityVote.CommunityVotePresenter_Factory;
import com.dravetra.dravetra.ui.country.CountryActivity;
import com.dravetra.dravetra.ui.country.CountryPresenter;
import com.dravetra.dravetra.ui.country.CountryPresenter_Factory;
import com.dravetra.dravetra.ui.coupon.CouponActivity;
import com.dravetra.dravetra.ui.coupon.CouponFragment;
import com.dravetra.dravetra.ui.coupon.CouponNewCustomerActivity;
import com.dravetra.dravetra.ui.coupon.CouponNewCustomerPresenter;
import com.dravetra.dravetra.ui.coupon.CouponNewCustomerPresenter_Factory;
import com.dravetra.dravetra.ui.coupon.CouponPopupReactActivity;
import com.dravetra.dravetra.ui.coupon.CouponPopupReactPresenter;
import com.dravetra.dravetra.ui.coupon.CouponPopupReactPresenter_Factory;
import com.dravetra.dravetra.ui.coupon.CouponPresenter;
import com.dravetra.dravetra.ui.coupon.CouponPresenter_Factory;
import com.dravetra.dravetra.ui.coupon.CouponReactActivity;
import com.dravetra.dravetra.ui.coupon.CouponSelfActivity;
import com.dravetra.dravetra.ui.coupon.CouponSelfPresenter;
import com.dravetra.dravetra.ui.coupon.CouponSelfPresenter_Factory;
import com.dravetra.dravetra.ui.coupon.CouponSelfTabActivity;
import com.dravetra.dravetra.ui.coupon.fragment.CouponSelfFragment;
import com.dravetra.dravetra.ui.coupon.fragment.CouponSelfUnAvailableFragment;
import com.dravetra.dravetra.ui.couponpackage.CouponPackageActivity;
import com.dravetra.dravetra.ui.couponpackage.CouponPackagePresenter;
import com.dravetra.dravetra.ui.couponpackage.CouponPackagePresenter_Factory;
import com.dravetra.dravetra.ui.couponpackage.CouponPackageRecommendFragment;
import com.dravetra.dravetra.ui.couponpackage.CouponPackageRecommendPresenter;
import com.dravetra.dravetra.ui.couponpackage.CouponPackageRecommendPresenter_Factory;
import com.dravetra.dravetra.ui.crash.CrashActivity;
import com.dravetra.dravetra.ui.crash.CrashPresenter;
import com.dravetra.dravetra.ui.crash.CrashPresenter_Factory;
import com.dravetra.dravetra.ui.detail.ProductDetailActivity;
import com.dravetra.dravetra.ui.detail.ProductDetailNewActivity;
import com.dravetra.dravetra.ui.detail.ProductDetailNewPresenter;
import com.dravetra.dravetra.ui.detail.ProductDetailNewPresenter_Factory;
import com.dravetra.dravetra.ui.detail.ProductDetailPresenter;
import com.dravetra.dravetra.ui.detail.ProductDetailPresenter_Factory;
import com.dravetra.dravetra.ui.detail.ProductDetailShippingPresenter;
import com.dravetra.dravetra.ui.detail.ProductDetailShippingPresenter_Factory;
import com.dravetra.dravetra.ui.detail.ProductDetailShippingReactActivity;
import com.dravetra.dravetra.ui.detail.WebViewActivity;
import com.dravetra.dravetra.ui.detail.WebViewDialogStyleActivity;
import com.dravetra.dravetra.ui.dialog.SubscribeCustomerDialog;
import com.dravetra.dravetra.ui.dialog.SubscribeCustomerDialog_MembersInjector;
import com.dravetra.dravetra.ui.dialog.SubscribeCustomerPresenter;
import com.dravetra.dravetra.ui.dialog.SubscribeCustomerPresenter_Factory;
import com.dravetra.dravetra.ui.discovery.DiscoveryContainerPageFragment;
import com.dravetra.dravetra.ui.discovery.DiscoveryContainerPagePresenter;
import com.dravetra.dravetra.ui.discovery.DiscoveryContainerPagePresenter_Factory;
import com.dravetra.dravetra.ui.discovery.DiscoveryPageFragment;
import com.dravetra.dravetra.ui.discovery.DiscoveryPagePresenter;
import com.dravetra.dravetra.ui.discovery.DiscoveryPagePresenter_Factory;
import com.dravetra.dravetra.ui.discovery.DiscoveryRecommendFragment;
import com.dravetra.dravetra.ui.discovery.DiscoveryRecommendPresenter;
import com.dravetra.dravetra.ui.discovery.DiscoveryRecommendPresenter_Factory;
import com.dravetra.dravetra.ui.exchange.ExchangeProductDetailReactActivity;
import com.dravetra.dravetra.ui.exchange.ExchangeProductListReactActivity;
import com.dravetra.dravetra.ui.exchangeorder.ExchangeOrderDetailReactActivity;
import com.dravetra.dravetra.ui.exchangeorder.ExchangeOrderDetailReactPresenter;
import com.dravetra.dravetra.ui.exchangeorder.ExchangeOrderDetailReactPresenter_Factory;
import com.dravetra.dravetra.ui.exchangeorder.ExchangeOrderResultReactActivity;
import com.dravetra.dravetra.ui.exchangeorder.ExchangeProductApplyReactActivity;
import com.dravetra.dravetra.ui.exchangeorder.ExchangeProductApplyReactPresenter;
import com.dravetra.dravetra.ui.exchangeorder.ExchangeProductApplyReactPresenter_Factory;
import com.dravetra.dravetra.ui.faq.FaqReactActivity;
import com.dravetra.dravetra.ui.faq.FaqReactPresenter;
import com.dravetra.dravetra.ui.faq.FaqReactPresenter_Factory;
import com.dravetra.dravetra.ui.feedback.FeedbackActivity;
import com.dravetra.dravetra.ui.feedback.FeedbackPresenter;
import com.dravetra.dravetra.ui.feedback.FeedbackPresenter_Factory;
import com.dravetra.dravetra.ui.freeshipping.FreeShippingAccountReactActivity;
import com.dravetra.dravetra.ui.freeshipping.FreeShippingAccountReactPresenter;
import com.dravetra.dravetra.ui.freeshipping.FreeShippingAccountReactPresenter_Factory;
import com.dravetra.dravetra.ui.freeshipping.FreeShippingDetailReactActivity;
import com.dravetra.dravetra.ui.freeshipping.FreeShippingDetailReactPresenter;
import com.dravetra.dravetra.ui.freeshipping.FreeShippingDetailReactPresenter_Factory;
import com.dravetra.dravetra.ui.freeshipping.FreeShippingQuickAddReactActivity;
import com.dravetra.dravetra.ui.freeshipping.FreeShippingQuickAddReactPresenter;
import com.dravetra.dravetra.ui.freeshipping.FreeShippingQuickAddReactPresenter_Factory;
import com.dravetra.dravetra.ui.giftcard.ChangeGiftCardActivity;
import com.dravetra.dravetra.ui.giftcard.ChangeGiftCardPresenter;
import com.dravetra.dravetra.ui.giftcard.ChangeGiftCardPresenter_Factory;
import com.dravetra.dravetra.ui.giftcard.ChangeGiftCardV2Activity;
import com.dravetra.dravetra.ui.giftcard.ChangeGiftCardV2Presenter;
import com.dravetra.dravetra.ui.giftcard.ChangeGiftCardV2Presenter_Factory;
import com.dravetra.dravetra.ui.giftcard.GiftCardActivity;
import com.dravetra.dravetra.ui.giftcard.GiftCardPolicyActivity;
import com.dravetra.dravetra.ui.giftcard.GiftCardPolicyPresenter;
import com.dravetra.dravetra.ui.giftcard.GiftCardPolicyPresenter_Factory;
import com.dravetra.dravetra.ui.giftcard.GiftCardPresenter;
import com.dravetra.dravetra.ui.giftcard.GiftCardPresenter_Factory;
import com.dravetra.dravetra.ui.home.HomeCollectionFragment;
import com.dravetra.dravetra.ui.home.HomeCollectionPresenter;
import com.dravetra.dravetra.ui.home.HomeCollectionPresenter_Factory;
import com.dravetra.dravetra.ui.home.HomeContentFragment;
import com.dravetra.dravetra.ui.home.HomeContentPresenter;
import com.dravetra.dravetra.ui.home.HomeContentPresenter_Factory;
import com.dravetra.dravetra.ui.home.HomeFragment;
import com.dravetra.dravetra.ui.home.HomePresenter;
import com.dravetra.dravetra.ui.home.HomePresenter_Factory;
import com.dravetra.dravetra.ui.home.HomeWebFragment;
import com.dravetra.dravetra.ui.home.HomeWebPresenter;
import com.dravetra.dravetra.ui.home.HomeWebPresenter_Factory;
import com.dravetra.dravetra.ui.home.home.HomeThemeFragment;
import com.dravetra.dravetra.ui.home.home.HomeThemePresenter;
import com.dravetra.dravetra.ui.home.home.HomeThemePresenter_Factory;
import com.dravetra.dravetra.ui.home.home.view.HomeRecommendFragment;
import com.dravetra.dravetra.ui.home.home.view.HomeRecommendPresenter;
import com.dravetra.dravetra.ui.home.home.view.HomeRecommendPresenter_Factory;
import com.dravetra.dravetra.ui.hotline.HotLineReactActivity;
import com.dravetra.dravetra.ui.hotline.HotLineReactPresenter;
import com.dravetra.dravetra.ui.hotline.HotLineReactPresenter_Factory;
import com.dravetra.dravetra.ui.hotmedia.ProductHotMediaActivity;
import com.dravetra.dravetra.ui.hotmedia.ProductHotMediaPresenter;
import com.dravetra.dravetra.ui.hotmedia.ProductHotMediaPresenter_Factory;
import com.dravetra.dravetra.ui.kolDetail.KolDetailActivity;
import com.dravetra.dravetra.ui.kolDetail.KolDetailPresenter;
import com.dravetra.dravetra.ui.kolDetail.KolDetailPresenter_Factory;
import com.dravetra.dravetra.ui.language.LanguageActivity;
import com.dravetra.dravetra.ui.language.LanguagePresenter;
import com.dravetra.dravetra.ui.language.LanguagePresenter_Factory;
import com.dravetra.dravetra.ui.login.LoginActivity;
import com.dravetra.dravetra.ui.login.LoginEmailActivity;
import com.dravetra.dravetra.ui.login.LoginEmailPresenter;
import com.dravetra.dravetra.ui.login.LoginEmailPresenter_Factory;
import com.dravetra.dravetra.ui.login.LoginNewActivity;
import com.dravetra.dravetra.ui.login.LoginNewPresenter;
import com.dravetra.dravetra.ui.login.LoginNewPresenter_Factory;
import com.dravetra.dravetra.ui.login.LoginPhoneVerificationCodeActivity;
import com.dravetra.dravetra.ui.login.LoginPresenter;
import com.dravetra.dravetra.ui.login.LoginPresenter_Factory;
import com.dravetra.dravetra.ui.login.LoginVerificationCodeActivity;
import com.dravetra.dravetra.ui.login.LoginVerificationPresenter;
import com.dravetra.dravetra.ui.login.LoginVerificationPresenter_Factory;
import com.dravetra.dravetra.ui.login.ResetPasswordActivity;
import com.dravetra.dravetra.ui.login.ResetPasswordPresenter;
import com.dravetra.dravetra.ui.login.ResetPasswordPresenter_Factory;
import com.dravetra.dravetra.ui.login.ResetSuccessActivity;
import com.dravetra.dravetra.ui.login.ResetSuccessPresenter;
import com.dravetra.dravetra.ui.login.ResetSuccessPresenter_Factory;
import com.dravetra.dravetra.ui.main.MainActivity;
import com.dravetra.dravetra.ui.main.MainActivity_MembersInjector;
import com.dravetra.dravetra.ui.main.MainPresenter;
import com.dravetra.dravetra.ui.main.MainPresenter_Factory;
import com.dravetra.dravetra.ui.measurement.MyMeasurementDialogReactActivity;
import com.dravetra.dravetra.ui.measurement.MyMeasurementReactActivity;
import com.dravetra.dravetra.ui.measurement.MyMeasurementReactPresenter;
import com.dravetra.dravetra.ui.measurement.MyMeasurementReactPresenter_Factory;
import com.dravetra.dravetra.ui.message.StationMessageActivity;
import com.dravetra.dravetra.ui.message.StationMessageListActivity;
import com.dravetra.dravetra.ui.message.StationMessageListPresenter;
import com.dravetra.dravetra.ui.message.StationMessageListPresenter_Factory;
import com.dravetra.dravetra.ui.message.StationMessagePresenter;
import com.dravetra.dravetra.ui.message.StationMessagePresenter_Factory;
import com.dravetra.dravetra.ui.myaddress.MyAddressActivity;
import com.dravetra.dravetra.ui.myaddress.MyAddressPresenter;
import com.dravetra.dravetra.ui.myaddress.MyAddressPresenter_Factory;
import com.dravetra.dravetra.ui.myaddress.MyAddressReactActivity;
import com.dravetra.dravetra.ui.myaddress.MyAddressReactPresenter;
import com.dravetra.dravetra.ui.myaddress.MyAddressReactPresenter_Factory;
import com.dravetra.dravetra.ui.navigation.CategoryContainerFragment;
import com.dravetra.dravetra.ui.navigation.CategoryContainerPresenter;
import com.dravetra.dravetra.ui.navigation.CategoryContainerPresenter_Factory;
import com.dravetra.dravetra.ui.navigation.CategoryFragment;
import com.dravetra.dravetra.ui.navigation.CatergoryActivity;
import com.dravetra.dravetra.ui.navigation.NavigationChildFragment;
import com.dravetra.dravetra.ui.navigation.NavigationFragment;
import com.dravetra.dravetra.ui.navigation.NavigationNewFragment;
import com.dravetra.dravetra.ui.navigation.NavigationPresenter;
import com.dravetra.dravetra.ui.navigation.NavigationPresenter_Factory;
import com.dravetra.dravetra.ui.newyear.NewYearActivity;
import com.dravetra.dravetra.ui.newyear.NewYearPresenter;
import com.dravetra.dravetra.ui.newyear.NewYearPresenter_Factory;
import com.dravetra.dravetra.ui.notification.NotificationActivity;
import com.dravetra.dravetra.ui.notification.NotificationPresenter;
import com.dravetra.dravetra.ui.notification.NotificationPresenter_Factory;
import com.dravetra.dravetra.ui.order.OrderHistoryActivity;
import com.dravetra.dravetra.ui.order.OrderHistoryPresenter;
import com.dravetra.dravetra.ui.order.OrderHistoryPresenter_Factory;
import com.dravetra.dravetra.ui.order.OrderHistoryReactActivity;
import com.dravetra.dravetra.ui.order.OrderHistoryReactPresenter;
import com.dravetra.dravetra.ui.order.OrderHistoryReactPresenter_Factory;
import com.dravetra.dravetra.ui.order.OrderReviewListReactActivity;
import com.dravetra.dravetra.ui.order.OrderReviewListReactPresenter;
import com.dravetra.dravetra.ui.order.OrderReviewListReactPresenter_Factory;
import com.dravetra.dravetra.ui.orderdetail.OrderDetailActivity;
import com.dravetra.dravetra.ui.orderdetail.OrderDetailPresenter;
import com.dravetra.dravetra.ui.orderdetail.OrderDetailPresenter_Factory;
import com.dravetra.dravetra.ui.orderdetail.OrderDetailReactActivity;
import com.dravetra.dravetra.ui.orderdetail.OrderDetailReactPresenter;
import com.dravetra.dravetra.ui.orderdetail.OrderDetailReactPresenter_Factory;
import com.dravetra.dravetra.ui.orderdetail.OrderDetailReactV2Activity;
import com.dravetra.dravetra.ui.orderdetail.OrderDetailReactV2Presenter;
import com.dravetra.dravetra.ui.orderdetail.OrderDetailReactV2Presenter_Factory;
import com.dravetra.dravetra.ui.orderexchange.ExchangeReasonReactActivity;
import com.dravetra.dravetra.ui.orderexchange.ExchangeSizeReactActivity;
import com.dravetra.dravetra.ui.orderexchange.OrderExchangeReactActivity;
import com.dravetra.dravetra.ui.ordertrack.TrackActivity;
import com.dravetra.dravetra.ui.ordertrack.TrackPresenter;
import com.dravetra.dravetra.ui.ordertrack.TrackPresenter_Factory;
import com.dravetra.dravetra.ui.ordertrack.TrackReactActivity;
import com.dravetra.dravetra.ui.ordertrack.TrackReactPresenter;
import com.dravetra.dravetra.ui.ordertrack.TrackReactPresenter_Factory;
import com.dravetra.dravetra.ui.paymentmethod.PaymentMethodActivity;
import com.dravetra.dravetra.ui.paymentmethod.PaymentMethodPresenter;
import com.dravetra.dravetra.ui.paymentmethod.PaymentMethodPresenter_Factory;
import com.dravetra.dravetra.ui.paymentresult.PaymentResultActivity;
import com.dravetra.dravetra.ui.paymentresult.PaymentResultPresenter;
import com.dravetra.dravetra.ui.paymentresult.PaymentResultPresenter_Factory;
import com.dravetra.dravetra.ui.paymentresult.PaymentResultReactActivity;
import com.dravetra.dravetra.ui.pdp.PdpV2Activity;
import com.dravetra.dravetra.ui.pdp.WebViewDialogStyleActivityV2;
import com.dravetra.dravetra.ui.pdp.WebViewDialogStyleActivityV3;
import com.dravetra.dravetra.ui.pdp.details.DetailsReactActivityV2;
import com.dravetra.dravetra.ui.pdp.details.DetailsReactPresenter;
import com.dravetra.dravetra.ui.pdp.details.DetailsReactPresenter_Factory;
import com.dravetra.dravetra.ui.points.CheckInActivity;
import com.dravetra.dravetra.ui.points.CheckInPresenter;
import com.dravetra.dravetra.ui.points.CheckInPresenter_Factory;
import com.dravetra.dravetra.ui.points.CheckInReactActivity;
import com.dravetra.dravetra.ui.points.MemberPointPresenter;
import com.dravetra.dravetra.ui.points.MemberPointPresenter_Factory;
import com.dravetra.dravetra.ui.points.MemberPointReactActivity;
import com.dravetra.dravetra.ui.points.MyPointActivity;
import com.dravetra.dravetra.ui.points.MyPointReactActivity;
import com.dravetra.dravetra.ui.points.PointDetailActivity;
import com.dravetra.dravetra.ui.points.PointDetailReactActivity;
import com.dravetra.dravetra.ui.preference.AccountPreferenceReactActivity;
import com.dravetra.dravetra.ui.preference.AccountPreferenceReactPresenter;
import com.dravetra.dravetra.ui.preference.AccountPreferenceReactPresenter_Factory;
import com.dravetra.dravetra.ui.product.ProductActivity;
import com.dravetra.dravetra.ui.product.ProductPresenter;
import com.dravetra.dravetra.ui.product.ProductPresenter_Factory;
import com.dravetra.dravetra.ui.productreturn.ProductReturnReactActivity;
import com.dravetra.dravetra.ui.productreturn.ProductReturnReactPresenter;
import com.dravetra.dravetra.ui.productreturn.ProductReturnReactPresenter_Factory;
import com.dravetra.dravetra.ui.profile.EditActivity;
import com.dravetra.dravetra.ui.profile.ProfileActivity;
import com.dravetra.dravetra.ui.profile.ProfilePresenter;
import com.dravetra.dravetra.ui.profile.ProfilePresenter_Factory;
import com.dravetra.dravetra.ui.quickAddCart.QuickAddCartReactActivity;
import com.dravetra.dravetra.ui.quickAddCart.QuickAddCartReactPresenter;
import com.dravetra.dravetra.ui.quickAddCart.QuickAddCartReactPresenter_Factory;
import com.dravetra.dravetra.ui.quickAddCart.ShopQuickAddCardReactActivity;
import com.dravetra.dravetra.ui.quickAddCart.ShopQuickAddCardReactPresenter;
import com.dravetra.dravetra.ui.quickAddCart.ShopQuickAddCardReactPresenter_Factory;
import com.dravetra.dravetra.ui.rank.RankingListActivity;
import com.dravetra.dravetra.ui.rank.RankingListFragment;
import com.dravetra.dravetra.ui.rank.RankingListFragmentPresenter;
import com.dravetra.dravetra.ui.rank.RankingListFragmentPresenter_Factory;
import com.dravetra.dravetra.ui.rank.RankingListPresenter;
import com.dravetra.dravetra.ui.rank.RankingListPresenter_Factory;
import com.dravetra.dravetra.ui.recentlyViewed.RecentlyViewedActivity;
import com.dravetra.dravetra.ui.recentlyViewed.RecentlyViewedPresenter;
import com.dravetra.dravetra.ui.recentlyViewed.RecentlyViewedPresenter_Factory;
import com.dravetra.dravetra.ui.recentlyViewed.RecentlyViewedReactActivity;
import com.dravetra.dravetra.ui.refund.OrderRefundReactActivity;
import com.dravetra.dravetra.ui.refund.OrderRefundReactPresenter;
import com.dravetra.dravetra.ui.refund.OrderRefundReactPresenter_Factory;
import com.dravetra.dravetra.ui.refundApply.RefundApplyReactActivity;
import com.dravetra.dravetra.ui.refundApply.RefundApplyReactPresenter;
import com.dravetra.dravetra.ui.refundApply.RefundApplyReactPresenter_Factory;
import com.dravetra.dravetra.ui.refundDetail.PdfActivity;
import com.dravetra.dravetra.ui.refundDetail.PdfPresenter;
import com.dravetra.dravetra.ui.refundDetail.PdfPresenter_Factory;
import com.dravetra.dravetra.ui.refundDetail.PngActivity;
import com.dravetra.dravetra.ui.refundDetail.RefundDetailReactActivity;
import com.dravetra.dravetra.ui.refundDetail.RefundDetailReactPresenter;
import com.dravetra.dravetra.ui.refundDetail.RefundDetailReactPresenter_Factory;
import com.dravetra.dravetra.ui.refundResult.RefundResultReactActivity;
import com.dravetra.dravetra.ui.refundResult.RefundResultReactPresenter;
import com.dravetra.dravetra.ui.refundResult.RefundResultReactPresenter_Factory;
import com.dravetra.dravetra.ui.refundreason.RefundReasonReactActivity;
import com.dravetra.dravetra.ui.refundreason.RefundReasonReactPresenter;
import com.dravetra.dravetra.ui.refundreason.RefundReasonReactPresenter_Factory;
import com.dravetra.dravetra.ui.review.PreviewNewActivity;
import com.dravetra.dravetra.ui.review.PreviewNewPresenter;
import com.dravetra.dravetra.ui.review.PreviewNewPresenter_Factory;
import com.dravetra.dravetra.ui.review.ProductReviewActivity;
import com.dravetra.dravetra.ui.review.ProductReviewFragment;
import com.dravetra.dravetra.ui.review.ProductReviewPresenter;
import com.dravetra.dravetra.ui.review.ProductReviewPresenter_Factory;
import com.dravetra.dravetra.ui.review.ProductReviewReactActivity;
import com.dravetra.dravetra.ui.search.SearchActivity;
import com.dravetra.dravetra.ui.search.SearchPresenter;
import com.dravetra.dravetra.ui.search.SearchPresenter_Factory;
import com.dravetra.dravetra.ui.searchresult.SearchResultActivity;
import com.dravetra.dravetra.ui.searchresult.SearchResultPresenter;
import com.dravetra.dravetra.ui.searchresult.SearchResultPresenter_Factory;
import com.dravetra.dravetra.ui.service.PreLoadPresenter;
import com.dravetra.dravetra.ui.service.PreLoadPresenter_Factory;
import com.dravetra.dravetra.ui.service.PreLoadService;
import com.dravetra.dravetra.ui.service.PreLoadService_MembersInjector;
import com.dravetra.dravetra.ui.service.PreLoadWorker;
import com.dravetra.dravetra.ui.service.PreLoadWorker_MembersInjector;
import com.dravetra.dravetra.ui.share.ProductShareActivity;
import com.dravetra.dravetra.ui.share.ProductSharePresenter;
import com.dravetra.dravetra.ui.share.ProductSharePresenter_Factory;
import com.dravetra.dravetra.ui.shipmethod.ShipMethodActivity;
import com.dravetra.dravetra.ui.shipmethod.ShipMethodPresenter;
import com.dravetra.dravetra.ui.shipmethod.ShipMethodPresenter_Factory;
import com.dravetra.dravetra.ui.shipping.ShippingReactActivity;
import com.dravetra.dravetra.ui.shipping.ShippingReactActivityV2;
import com.dravetra.dravetra.ui.shipping.ShippingReactPresenter;
import com.dravetra.dravetra.ui.shipping.ShippingReactPresenter_Factory;
import com.dravetra.dravetra.ui.shoplook.ShopLookActivity;
import com.dravetra.dravetra.ui.shoplook.ShopLookPresenter;
import com.dravetra.dravetra.ui.shoplook.ShopLookPresenter_Factory;
import com.dravetra.dravetra.ui.similar.ProductSimilarActivity;
import com.dravetra.dravetra.ui.similar.ProductSimilarPresenter;
import com.dravetra.dravetra.ui.similar.ProductSimilarPresenter_Factory;
import com.dravetra.dravetra.ui.sizeguide.ProductDetailSizeGuideActivity;
import com.dravetra.dravetra.ui.sizeguide.ProductDetailSizeGuidePresenter;
import com.dravetra.dravetra.ui.sizeguide.ProductDetailSizeGuidePresenter_Factory;
import com.dravetra.dravetra.ui.splash.SplashActivity;
import com.dravetra.dravetra.ui.splash.SplashActivity_MembersInjector;
import com.dravetra.dravetra.ui.splash.SplashPresenter;
import com.dravetra.dravetra.ui.splash.SplashPresenter_Factory;
import com.dravetra.dravetra.ui.support.CMSActivity;
import com.dravetra.dravetra.ui.support.CMSHalfScreenActivity;
import com.dravetra.dravetra.ui.support.CMSHalfScreenV2Activity;
import com.dravetra.dravetra.ui.support.CMSPresenter;
import com.dravetra.dravetra.ui.support.CMSPresenter_Factory;
import com.dravetra.dravetra.ui.support.ContactUsActivity;
import com.dravetra.dravetra.ui.support.ContactUsPresenter;
import com.dravetra.dravetra.ui.support.ContactUsPresenter_Factory;
import com.dravetra.dravetra.ui.support.SettingReactActivity;
import com.dravetra.dravetra.ui.support.SettingReactPresenter;
import com.dravetra.dravetra.ui.support.SettingReactPresenter_Factory;
import com.dravetra.dravetra.ui.support.SupportActivity;
import com.dravetra.dravetra.ui.support.SupportDetailActivity;
import com.dravetra.dravetra.ui.support.SupportDetailPresenter;
import com.dravetra.dravetra.ui.support.SupportDetailPresenter_Factory;
import com.dravetra.dravetra.ui.support.SupportPresenter;
import com.dravetra.dravetra.ui.support.SupportPresenter_Factory;
import com.dravetra.dravetra.ui.ticketpackage.RulesActivity;
import com.dravetra.dravetra.ui.ticketpackage.RulesPresenter;
import com.dravetra.dravetra.ui.ticketpackage.RulesPresenter_Factory;
import com.dravetra.dravetra.ui.topic.TopicPageReactActivity;
import com.dravetra.dravetra.ui.topic.TopicPageReactPresenter;
import com.dravetra.dravetra.ui.topic.TopicPageReactPresenter_Factory;
import com.dravetra.dravetra.ui.upload.UploadVoucherActivity;
import com.dravetra.dravetra.ui.upload.UploadVoucherPresenter;
import com.dravetra.dravetra.ui.upload.UploadVoucherPresenter_Factory;
import com.dravetra.dravetra.ui.upload.ViewVoucherActivity;
import com.dravetra.dravetra.ui.upload.ViewVoucherPresenter;
import com.dravetra.dravetra.ui.upload.ViewVoucherPresenter_Factory;
import com.dravetra.dravetra.ui.userdelete.UserDeleteApplyReactActivity;
import com.dravetra.dravetra.ui.userdelete.UserDeleteApplyReactPresenter;
import com.dravetra.dravetra.ui.userdelete.UserDeleteApplyReactPresenter_Factory;
import com.dravetra.dravetra.ui.userdelete.UserDeleteCheckReactActivity;
import com.dravetra.dravetra.ui.userdelete.UserDeleteCheckReactPresenter;
import com.dravetra.dravetra.ui.userdelete.UserDeleteCheckReactPresenter_Factory;
import com.dravetra.dravetra.ui.userdelete.UserDeleteCodeReactActivity;
import com.dravetra.dravetra.ui.userdelete.UserDeleteCodeReactPresenter;
import com.dravetra.dravetra.ui.userdelete.UserDeleteCodeReactPresenter_Factory;
import com.dravetra.dravetra.ui.userdelete.UserDeleteResultReactActivity;
import com.dravetra.dravetra.ui.userdelete.UserDeleteResultReactPresenter;
import com.dravetra.dravetra.ui.userdelete.UserDeleteResultReactPresenter_Factory;
import com.dravetra.dravetra.ui.videolist.VideoListActivity;
import com.dravetra.dravetra.ui.videolist.VideoListPresenter;
import com.dravetra.dravetra.ui.videolist.VideoListPresenter_Factory;
import com.dravetra.dravetra.ui.wallet.StripeCreditCardActivity;
import com.dravetra.dravetra.ui.wallet.WalletActivity;
import com.dravetra.dravetra.ui.wallet.WalletPresenter;
import com.dravetra.dravetra.ui.wallet.WalletPresenter_Factory;
import com.dravetra.dravetra.ui.wash.ProductDetailWashActivity;
import com.dravetra.dravetra.ui.detail.ProductCouponDialogActivity;
import com.dravetra.dravetra.ui.detail.ProductCouponDialogPresenter;
import com.dravetra.dravetra.ui.detail.ProductCouponDialogPresenter_Factory;
import com.dravetra.dravetra.ui.wash.ProductDetailWashPresenter;
import com.dravetra.dravetra.ui.wash.ProductDetailWashPresenter_Factory;
import com.dravetra.dravetra.ui.wishlist.WishListReactActivity;
import com.dravetra.dravetra.ui.wishlist.WishListReactFragment;
import com.dravetra.dravetra.ui.wishlist.WishListReactNewFragment;
import com.dravetra.dravetra.ui.wishlist.WishlistActivity;
import com.dravetra.dravetra.ui.wishlist.WishlistPresenter;
import com.dravetra.dravetra.ui.wishlist.WishlistPresenter_Factory;
import com.facebook.react.BaseAsyncHalfReactActivity_MembersInjector;
import com.facebook.react.BaseAsyncReactActivity_MembersInjector;
import com.facebook.react.BaseReactAsynAbsFragment_MembersInjector;
import com.facebook.react.BaseReactAsynFragment_MembersInjector;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import org.greenrobot.greendao.database.Database;

import retrofit2.Retrofit;

/**
 * Implementation of AppComponent that holds every binding as a javax.inject.Provider. Objects are
 * built only when get() is called, so holding a field here creates nothing by itself. Whether
 * get() returns a shared or a fresh instance depends on the binding's scope, which these fields do
 * not show. Callers should depend on AppComponent, not on this final class.
 *
 * Root graph for the application. Each field holds a Provider, so an object or subcomponent
 * factory is obtained through get() when requested rather than built here.
 *
 * Holds one provider of a subcomponent factory per injectable screen, fragment or service, and
 * gathers them into a single lookup map keyed by class. Each field is read when the map is built,
 * not when it is declared, so all of them must be assigned before
 * mapOfClassOfAndProviderOfAndroidInjectorFactoryOf runs. A field still unset at that point is put
 * into the map as whatever it holds then.
 *
 * Root component behind AppComponent. It holds one provider per activity, service or fragment
 * subcomponent factory, plus the HTTP stack and SPUtil singletons. The provider fields are
 * assigned once in initialize. The warnings are suppressed because providers are stored and passed
 * as raw or unchecked generic types.
 *
 * Root component. It holds the application-wide bindings and one subcomponent type per fragment.
 * Objects behind the DoubleCheck providers live as long as this component, while presenters are
 * built anew on each injection.
 *
 * This class wires one DataManager provider and the Application into every screen below. Each
 * screen type has a factory and an Impl, and the Impl builds a new presenter for each injection.
 *
 * Root component for the React-backed screens. Each screen has a factory that builds a
 * per-activity subcomponent, and each subcomponent fills the activity's fields. The inner classes
 * are non-static so they can reach dataManagerProvider and dispatchingAndroidInjectorOfObject on
 * the enclosing instance.
 *
 * Root component: every activity subcomponent below is an inner class that reads
 * dataManagerProvider from this instance at injection time, so the field must be set before any
 * activity is injected.
 *
 * Wires each community activity with an injector and a fresh presenter through one small
 * subcomponent per activity type. All of them share the DataManager provider held here.
 *
 * Root component that hands out one subcomponent per activity or service type. Each subcomponent
 * builds a fresh, unscoped presenter on every inject call and gives it the shared data manager
 * before the screen receives it.
 *
 * Root component. Every activity subcomponent below is a non-static inner class so it can reach
 * dataManagerProvider and dispatchingAndroidInjectorOfObject() of this instance. Making one of
 * them static would cut it off from both.
 *
 * Supplies each activity's subcomponent and hands every presenter the one DataManager provider
 * held here. Each activity gets its own pair: a factory that checks the activity and a
 * subcomponent that wires it.
 *
 * Root component. It holds the Application and one DataManager provider that every activity
 * subcomponent below reads through the enclosing instance, which is why those inner classes are
 * not static.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerAppComponent implements AppComponent {
  /**
   * Source of the Application instance. Other bindings here that need a Context are expected to
   * take it from this provider rather than from an Activity, so they do not hold a screen alive.
   */
  // Assigned in initialize from the Application passed in; it feeds the SPUtil provider.
  private Provider<Application> applicationProvider;

  /**
   * DataManager is resolved through this provider. Code that needs data access should ask the
   * component for it instead of constructing its own.
   *
   * This one DataManager is shared by every presenter injected through this component, whichever
   * fragment it belongs to.
   *
   * Each presenter calls get() at the moment it is built, not when this component is built.
   * Whether screens share one DataManager depends on what this provider returns, not on anything
   * in the nested classes.
   *
   * Every presenter built below reads its DataManager from this provider at the moment it is
   * built. The value is not cached in this class, so each presenter gets whatever the provider
   * returns at that time.
   *
   * Not final and read on every presenter injection. Each get() call happens when an activity is
   * injected, not when the subcomponent is created.
   *
   * Every presenter built by the subcomponents below reads this provider through the outer
   * instance. It must be set before any inject call, or the first presenter build throws a
   * NullPointerException.
   *
   * Read by every presenter injector below. It must hold a provider before any subcomponent's
   * inject runs, or get() fails on a null field.
   *
   * Single source of DataManager for every presenter below. get() is called once for each
   * presenter built, so whether presenters share one DataManager depends on how that binding is
   * scoped, not on this class.
   *
   * Every presenter in every subcomponent reads from this one field, so it must be set before any
   * factory's create or any inject runs. Otherwise get() is called on null.
   *
   * Shared by all subcomponents. Each injection calls get() again, so whether activities and
   * presenters share one DataManager depends on what this provider returns.
   */
  private Provider<DataManager> dataManagerProvider;

  /**
   * First link in the HTTP chain: interceptor, then builder, then client. Changing what the
   * interceptor logs affects every request made through the client below.
   */
  // Per-component singleton provider. Its only use shown here is as an input to the OkHttp client
  // provider.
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
   *
   * The factory type here is nested in ActivityBindingModule_FavoriteActivity, yet the map files
   * this provider under CategoryActivity.class. The link between the two comes from the field
   * name and the put() call, not from the module's name. Check both when moving or renaming.
   */
  // The factory type is nested in ActivityBindingModule_FavoriteActivity, but the field and
  // subcomponent are named Category. Search by the subcomponent name to find every use.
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

  /**
   * Fragment factories sit in the same class and go into the same map as activity factories.
   * Fragment and activity classes are told apart only by their Class keys, not by separate maps.
   */
  private Provider<FragmentBindingModule_AccountFragment.AccountFragmentSubcomponent.Factory> accountFragmentSubcomponentFactoryProvider;

  /**
   * Each activity or fragment appears twice in this class: once as a field like this one and
   * once as a put() entry in the map below. A field with no matching put() is never reached
   * through the map. A put() that names the wrong field sends that class to another class's
   * factory.
   */
  // Each ...SubcomponentFactoryProvider field holds a provider that builds a new factory on every
  // get(). These fields hold no instance of their own; only the DoubleCheck providers further down
  // keep one.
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
   *
   * CatergoryActivity (navigation package) and CategoryActivity (category package) are two
   * different classes, each with its own field and its own map key. Merging the spellings would
   * collapse two map entries into one key.
   */
  // Catergory is spelled this way in the module, subcomponent and field alike. Keep the spelling
  // in step across all three or the types will no longer match.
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
   *
   * The module name is spelled CommunityArticlerList while the subcomponent and the activity it
   * serves are CommunityArticleList. Use the names exactly as written here.
   */
  // The module is ActivityBindingModule_CommunityArticlerListActivity, while the subcomponent and
  // field use CommunityArticleList. Both spellings have to be kept as they are.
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

  /**
   * The one value passed in from outside; every other field is derived from it during
   * construction.
   *
   * Every fragment receives this object as mContext, so their context is the Application rather
   * than the host activity.
   *
   * This is the only context handed to fragments as mContext. Fragments therefore receive the
   * application context, never their host activity.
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

  private Provider<ActivityBindingModule_AliasBirthday.AliasBirthdaySubcomponent.Factory> aliasBirthdaySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_AliasBirthdayTen.AliasBirthdayTenSubcomponent.Factory> aliasBirthdayTenSubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_AliasBlackFriday.AliasBlackFridaySubcomponent.Factory> aliasBlackFridaySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_AliasCyberMondy.AliasCyberMondySubcomponent.Factory> aliasCyberMondySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_AliasCyberWeek.AliasCyberWeekSubcomponent.Factory> aliasCyberWeekSubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_AliasCyberWeekNew.AliasCyberWeekNewSubcomponent.Factory> aliasCyberWeekNewSubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_AliasDefault.AliasDefaultSubcomponent.Factory> aliasDefaultSubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_AliasFridayNew.AliasFridayNewSubcomponent.Factory> aliasFridayNewSubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_AliasSpringHoliday.AliasSpringHolidaySubcomponent.Factory> aliasSpringHolidaySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_AliasValentine.AliasValentineSubcomponent.Factory> aliasValentineSubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_AliasWedding.AliasWeddingSubcomponent.Factory> aliasWeddingSubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_AboutDravetraReactActivity.AboutDravetraReactActivitySubcomponent.Factory> aboutDravetraReactActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_AddAddressReactActivity.AddAddressReactActivitySubcomponent.Factory> addAddressReactActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_ExchangeOrderEditAddressActivity.ExchangeOrderEditAddressActivitySubcomponent.Factory> exchangeOrderEditAddressActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_AddReviewReactActivity.AddReviewReactActivitySubcomponent.Factory> addReviewReactActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BagListReactActivity.BagListReactActivitySubcomponent.Factory> bagListReactActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_CheckOutSelfActivity.CheckOutSelfActivitySubcomponent.Factory> checkOutSelfActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_CheckOutSelfV2Activity.CheckOutSelfV2ActivitySubcomponent.Factory> checkOutSelfV2ActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_CheckoutQuickAddCartActivity.CheckoutQuickAddCartActivitySubcomponent.Factory> checkoutQuickAddCartActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_CollectionActivity.CollectionActivitySubcomponent.Factory> collectionActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_CollectionNewActivity.CollectionNewActivitySubcomponent.Factory> collectionNewActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_CountryActivity.CountryActivitySubcomponent.Factory> countryActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_CouponNewCustomerActivity.CouponNewCustomerActivitySubcomponent.Factory> couponNewCustomerActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_CouponPopupReactActivity.CouponPopupReactActivitySubcomponent.Factory> couponPopupReactActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_CouponSelfActivity.CouponSelfActivitySubcomponent.Factory> couponSelfActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_CouponSelfTabActivity.CouponSelfTabActivitySubcomponent.Factory> couponSelfTabActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_CouponPackageActivity.CouponPackageActivitySubcomponent.Factory> couponPackageActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_ProductDetailNewActivity.ProductDetailNewActivitySubcomponent.Factory> productDetailNewActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_ProductDetailShippingReactActivity.ProductDetailShippingReactActivitySubcomponent.Factory> productDetailShippingReactActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_ExchangeProductDetailReactActivity.ExchangeProductDetailReactActivitySubcomponent.Factory> exchangeProductDetailReactActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_ExchangeProductListReactActivity.ExchangeProductListReactActivitySubcomponent.Factory> exchangeProductListReactActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_ExchangeOrderDetailReactActivity.ExchangeOrderDetailReactActivitySubcomponent.Factory> exchangeOrderDetailReactActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_ExchangeOrderResultReactActivity.ExchangeOrderResultReactActivitySubcomponent.Factory> exchangeOrderResultReactActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_ExchangeProductApplyReactActivity.ExchangeProductApplyReactActivitySubcomponent.Factory> exchangeProductApplyReactActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_FaqReactActivity.FaqReactActivitySubcomponent.Factory> faqReactActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_FreeShippingAccountReactActivity.FreeShippingAccountReactActivitySubcomponent.Factory> freeShippingAccountReactActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_FreeShippingDetailReactActivity.FreeShippingDetailReactActivitySubcomponent.Factory> freeShippingDetailReactActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_FreeShippingQuickAddReactActivity.FreeShippingQuickAddReactActivitySubcomponent.Factory> freeShippingQuickAddReactActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_ChangeGiftCardActivity.ChangeGiftCardActivitySubcomponent.Factory> changeGiftCardActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_ChangeGiftCardV2Activity.ChangeGiftCardV2ActivitySubcomponent.Factory> changeGiftCardV2ActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_GiftCardActivity.GiftCardActivitySubcomponent.Factory> giftCardActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_GiftCardPolicyActivity.GiftCardPolicyActivitySubcomponent.Factory> giftCardPolicyActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_HotLineReactActivity.HotLineReactActivitySubcomponent.Factory> hotLineReactActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_ProductHotMediaActivity.ProductHotMediaActivitySubcomponent.Factory> productHotMediaActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_KolDetailActivity.KolDetailActivitySubcomponent.Factory> kolDetailActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_LanguageActivity.LanguageActivitySubcomponent.Factory> languageActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_LoginActivity.LoginActivitySubcomponent.Factory> loginActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_LoginEmailActivity.LoginEmailActivitySubcomponent.Factory> loginEmailActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_LoginPhoneVerificationCodeActivity.LoginPhoneVerificationCodeActivitySubcomponent.Factory> loginPhoneVerificationCodeActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_LoginVerificationCodeActivity.LoginVerificationCodeActivitySubcomponent.Factory> loginVerificationCodeActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_MyMeasurementDialogReactActivity.MyMeasurementDialogReactActivitySubcomponent.Factory> myMeasurementDialogReactActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_MyMeasurementReactActivity.MyMeasurementReactActivitySubcomponent.Factory> myMeasurementReactActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_StationMessageActivity.StationMessageActivitySubcomponent.Factory> stationMessageActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_StationMessageListActivity.StationMessageListActivitySubcomponent.Factory> stationMessageListActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_NavigationCategoryActivity.CategoryActivitySubcomponent.Factory> navigationCategoryActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_NewYearActivity.NewYearActivitySubcomponent.Factory> newYearActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_NotificationActivity.NotificationActivitySubcomponent.Factory> notificationActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_OrderReviewListReactActivity.OrderReviewListReactActivitySubcomponent.Factory> orderReviewListReactActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_OrderDetailReactV2Activity.OrderDetailReactV2ActivitySubcomponent.Factory> orderDetailReactV2ActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_ExchangeReasonReactActivity.ExchangeReasonReactActivitySubcomponent.Factory> exchangeReasonReactActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_ExchangeSizeReactActivity.ExchangeSizeReactActivitySubcomponent.Factory> exchangeSizeReactActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_OrderExchangeReactActivity.OrderExchangeReactActivitySubcomponent.Factory> orderExchangeReactActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_PdpV2Activity.PdpV2ActivitySubcomponent.Factory> pdpV2ActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_WebViewDialogStyleActivityV2.WebViewDialogStyleActivityV2Subcomponent.Factory> webViewDialogStyleActivityV2SubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_WebViewDialogStyleActivityV3.WebViewDialogStyleActivityV3Subcomponent.Factory> webViewDialogStyleActivityV3SubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_DetailsReactActivityV2.DetailsReactActivityV2Subcomponent.Factory> detailsReactActivityV2SubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_AccountPreferenceReactActivity.AccountPreferenceReactActivitySubcomponent.Factory> accountPreferenceReactActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_ProductActivity.ProductActivitySubcomponent.Factory> productActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_ProductReturnReactActivity.ProductReturnReactActivitySubcomponent.Factory> productReturnReactActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_QuickAddCartReactActivity.QuickAddCartReactActivitySubcomponent.Factory> quickAddCartReactActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_ShopQuickAddCardReactActivity.ShopQuickAddCardReactActivitySubcomponent.Factory> shopQuickAddCardReactActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_RankingListActivity.RankingListActivitySubcomponent.Factory> rankingListActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_OrderRefundReactActivity.OrderRefundReactActivitySubcomponent.Factory> orderRefundReactActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_RefundApplyReactActivity.RefundApplyReactActivitySubcomponent.Factory> refundApplyReactActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_PdfActivity.PdfActivitySubcomponent.Factory> pdfActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_PngActivity.PngActivitySubcomponent.Factory> pngActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_RefundDetailReactActivity.RefundDetailReactActivitySubcomponent.Factory> refundDetailReactActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_RefundResultReactActivity.RefundResultReactActivitySubcomponent.Factory> refundResultReactActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_RefundReasonReactActivity.RefundReasonReactActivitySubcomponent.Factory> refundReasonReactActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_PreviewNewActivity.PreviewNewActivitySubcomponent.Factory> previewNewActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_ProductReviewReactActivity.ProductReviewReactActivitySubcomponent.Factory> productReviewReactActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_SearchResultActivity.SearchResultActivitySubcomponent.Factory> searchResultActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_ProductShareActivity.ProductShareActivitySubcomponent.Factory> productShareActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_ShippingReactActivity.ShippingReactActivitySubcomponent.Factory> shippingReactActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_ShippingReactActivityV2.ShippingReactActivityV2Subcomponent.Factory> shippingReactActivityV2SubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_ShopLookActivity.ShopLookActivitySubcomponent.Factory> shopLookActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_ProductSimilarActivity.ProductSimilarActivitySubcomponent.Factory> productSimilarActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_ProductDetailSizeGuideActivity.ProductDetailSizeGuideActivitySubcomponent.Factory> productDetailSizeGuideActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_CmsActivity.CMSActivitySubcomponent.Factory> cMSActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_CmsHalfScreenActivity.CMSHalfScreenActivitySubcomponent.Factory> cMSHalfScreenActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_CmsHalfScreenV2Activity.CMSHalfScreenV2ActivitySubcomponent.Factory> cMSHalfScreenV2ActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_RulesActivity.RulesActivitySubcomponent.Factory> rulesActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_TopicPageReactActivity.TopicPageReactActivitySubcomponent.Factory> topicPageReactActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_UploadVoucherActivity.UploadVoucherActivitySubcomponent.Factory> uploadVoucherActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_ViewVoucherActivity.ViewVoucherActivitySubcomponent.Factory> viewVoucherActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_UserDeleteApplyReactActivity.UserDeleteApplyReactActivitySubcomponent.Factory> userDeleteApplyReactActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_UserDeleteCheckReactActivity.UserDeleteCheckReactActivitySubcomponent.Factory> userDeleteCheckReactActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_UserDeleteCodeReactActivity.UserDeleteCodeReactActivitySubcomponent.Factory> userDeleteCodeReactActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_UserDeleteResultReactActivity.UserDeleteResultReactActivitySubcomponent.Factory> userDeleteResultReactActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_VideoListActivity.VideoListActivitySubcomponent.Factory> videoListActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_StripeCreditCardActivity.StripeCreditCardActivitySubcomponent.Factory> stripeCreditCardActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_ProductDetailWashActivity.ProductDetailWashActivitySubcomponent.Factory> productDetailWashActivitySubcomponentFactoryProvider;
  private Provider<ActivityBindingModule_ProductCouponDialogActivity.ProductCouponDialogActivitySubcomponent.Factory> productCouponDialogActivitySubcomponentFactoryProvider;

  private Provider<FragmentBindingModule_CouponSelfFragment.CouponSelfFragmentSubcomponent.Factory> couponSelfFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBindingModule_CouponSelfUnAvailableFragment.CouponSelfUnAvailableFragmentSubcomponent.Factory> couponSelfUnAvailableFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBindingModule_CouponPackageRecommendFragment.CouponPackageRecommendFragmentSubcomponent.Factory> couponPackageRecommendFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBindingModule_DiscoveryContainerPageFragment.DiscoveryContainerPageFragmentSubcomponent.Factory> discoveryContainerPageFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBindingModule_DiscoveryPageFragment.DiscoveryPageFragmentSubcomponent.Factory> discoveryPageFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBindingModule_DiscoveryRecommendFragment.DiscoveryRecommendFragmentSubcomponent.Factory> discoveryRecommendFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBindingModule_HomeCollectionFragment.HomeCollectionFragmentSubcomponent.Factory> homeCollectionFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBindingModule_HomeContentFragment.HomeContentFragmentSubcomponent.Factory> homeContentFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBindingModule_HomeWebFragment.HomeWebFragmentSubcomponent.Factory> homeWebFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBindingModule_HomeHomeFragment.HomeFragmentSubcomponent.Factory> homeHomeFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBindingModule_HomeThemeFragment.HomeThemeFragmentSubcomponent.Factory> homeThemeFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBindingModule_HomeRecommendFragment.HomeRecommendFragmentSubcomponent.Factory> homeRecommendFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBindingModule_CategoryContainerFragment.CategoryContainerFragmentSubcomponent.Factory> categoryContainerFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBindingModule_CategoryFragment.CategoryFragmentSubcomponent.Factory> categoryFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBindingModule_RankingListFragment.RankingListFragmentSubcomponent.Factory> rankingListFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBindingModule_WishListReactNewFragment.WishListReactNewFragmentSubcomponent.Factory> wishListReactNewFragmentSubcomponentFactoryProvider;

  /**
   * Private, so instances only come from builder().
   */
  private DaggerAppComponent(Application applicationParam) {
    this.application = applicationParam;
        // The application field is set before either pass, and initialize always runs before
        // initialize2.
        initialize(applicationParam);
        initialize2(applicationParam);
        initialize3(applicationParam);

  }

  /**
   * Entry point for creating the component; callers never call the constructor.
   */
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new map on every call from the current provider fields. Callers get a snapshot of
   * the field values as they stand at that moment. Keys are Class objects compared by equality,
   * so only the exact class listed matches. A subclass of a listed activity or fragment finds no
   * entry of its own unless it is added with its own key.
   */
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
    // The 210 passed to newMapBuilder is the entry count: 176 activity and service keys followed
    // by 34 fragment keys, 210 put() calls in all. It only sizes the builder up front. After
    // adding or removing a put(), update it so it keeps matching the number of entries. Each
    // (Provider) raw cast is needed because a Provider of a specific subcomponent Factory type
    // is not a Provider<AndroidInjector.Factory<?>> in Java generics, even when the factory
    // types themselves are related. The cast drops the type argument so the value fits the
    // map's declared value type, which also means a wrongly typed provider compiles without
    // complaint. Every key appears only once here. Adding a second put() for a class already
    // listed would give that class two competing factories under one key.
    return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(211).put(SplashActivity.class, (Provider)this.splashActivitySubcomponentFactoryProvider).put(MainActivity.class, (Provider)this.mainActivitySubcomponentFactoryProvider).put(AccountActivity.class, (Provider)this.accountActivitySubcomponentFactoryProvider).put(BagActivity.class, (Provider)this.bagActivitySubcomponentFactoryProvider).put(CategoryActivity.class, (Provider)this.categoryActivitySubcomponentFactoryProvider).put(ProductDetailActivity.class, (Provider)this.productDetailActivitySubcomponentFactoryProvider).put(ProductReviewActivity.class, (Provider)this.productReviewActivitySubcomponentFactoryProvider).put(AddReviewActivity.class, (Provider)this.addReviewActivitySubcomponentFactoryProvider).put(WishlistActivity.class, (Provider)this.wishlistActivitySubcomponentFactoryProvider).put(MyAddressActivity.class, (Provider)this.myAddressActivitySubcomponentFactoryProvider).put(AddAddressActivity.class, (Provider)this.addAddressActivitySubcomponentFactoryProvider).put(WalletActivity.class, (Provider)this.walletActivitySubcomponentFactoryProvider).put(CardListActivity.class, (Provider)this.cardListActivitySubcomponentFactoryProvider).put(CheckOutActivity.class, (Provider)this.checkOutActivitySubcomponentFactoryProvider).put(OrderHistoryActivity.class, (Provider)this.orderHistoryActivitySubcomponentFactoryProvider).put(OrderDetailActivity.class, (Provider)this.orderDetailActivitySubcomponentFactoryProvider).put(PaymentMethodActivity.class, (Provider)this.paymentMethodActivitySubcomponentFactoryProvider).put(CouponActivity.class, (Provider)this.couponActivitySubcomponentFactoryProvider).put(ShipMethodActivity.class, (Provider)this.shipMethodActivitySubcomponentFactoryProvider).put(PaymentResultActivity.class, (Provider)this.paymentResultActivitySubcomponentFactoryProvider).put(SearchActivity.class, (Provider)this.searchActivitySubcomponentFactoryProvider).put(SupportActivity.class, (Provider)this.supportActivitySubcomponentFactoryProvider).put(TrackActivity.class, (Provider)this.trackActivitySubcomponentFactoryProvider).put(LoginNewActivity.class, (Provider)this.loginNewActivitySubcomponentFactoryProvider).put(ContactUsActivity.class, (Provider)this.contactUsActivitySubcomponentFactoryProvider).put(SupportDetailActivity.class, (Provider)this.supportDetailActivitySubcomponentFactoryProvider).put(WebViewActivity.class, (Provider)this.webViewActivitySubcomponentFactoryProvider).put(FeedbackActivity.class, (Provider)this.feedbackActivitySubcomponentFactoryProvider).put(RecentlyViewedActivity.class, (Provider)this.recentlyViewedActivitySubcomponentFactoryProvider).put(ProfileActivity.class, (Provider)this.profileActivitySubcomponentFactoryProvider).put(EditActivity.class, (Provider)this.editActivitySubcomponentFactoryProvider).put(CheckInActivity.class, (Provider)this.checkInActivitySubcomponentFactoryProvider).put(MyPointActivity.class, (Provider)this.myPointActivitySubcomponentFactoryProvider).put(PointDetailActivity.class, (Provider)this.pointDetailActivitySubcomponentFactoryProvider).put(AddReviewChooseAddressActivity.class, (Provider)this.addReviewChooseAddressActivitySubcomponentFactoryProvider).put(CatergoryActivity.class, (Provider)this.catergoryActivitySubcomponentFactoryProvider).put(PreLoadService.class, (Provider)this.preLoadServiceSubcomponentFactoryProvider).put(CommunityAddItemActivity.class, (Provider)this.communityAddItemActivitySubcomponentFactoryProvider).put(CommunityArticleDetailActivity.class, (Provider)this.communityArticleDetailActivitySubcomponentFactoryProvider).put(CommunityArticleListActivity.class, (Provider)this.communityArticleListActivitySubcomponentFactoryProvider).put(CommunityCabanaActivity.class, (Provider)this.communityCabanaActivitySubcomponentFactoryProvider).put(CommunityCommentActivity.class, (Provider)this.communityCommentActivitySubcomponentFactoryProvider).put(CommunityFollowerActivity.class, (Provider)this.communityFollowerActivitySubcomponentFactoryProvider).put(CommunityFollowingActivity.class, (Provider)this.communityFollowingActivitySubcomponentFactoryProvider).put(CommunityMessageActivity.class, (Provider)this.communityMessageActivitySubcomponentFactoryProvider).put(CommunityPersonalHomeActivity.class, (Provider)this.communityPersonalHomeActivitySubcomponentFactoryProvider).put(CommunityProfileActivity.class, (Provider)this.communityProfileActivitySubcomponentFactoryProvider).put(CommunityTopicActivity.class, (Provider)this.communityTopicActivitySubcomponentFactoryProvider).put(CommunityLikeActivity.class, (Provider)this.communityLikeActivitySubcomponentFactoryProvider).put(CommunityTopicDetailActivity.class, (Provider)this.communityTopicDetailActivitySubcomponentFactoryProvider).put(CommunityCabanaDetailActivity.class, (Provider)this.communityCabanaDetailActivitySubcomponentFactoryProvider).put(CommunityVoteDetailActivity.class, (Provider)this.communityVoteDetailActivitySubcomponentFactoryProvider).put(CommunityVoteListActivity.class, (Provider)this.communityVoteListActivitySubcomponentFactoryProvider).put(WebViewDialogStyleActivity.class, (Provider)this.webViewDialogStyleActivitySubcomponentFactoryProvider).put(SettingReactActivity.class, (Provider)this.settingReactActivitySubcomponentFactoryProvider).put(OrderHistoryReactActivity.class, (Provider)this.orderHistoryReactActivitySubcomponentFactoryProvider).put(PointDetailReactActivity.class, (Provider)this.pointDetailReactActivitySubcomponentFactoryProvider).put(WishListReactActivity.class, (Provider)this.wishListReactActivitySubcomponentFactoryProvider).put(CommunityCabanaContainerActivity.class, (Provider)this.communityCabanaContainerActivitySubcomponentFactoryProvider).put(ResetPasswordActivity.class, (Provider)this.resetPasswordActivitySubcomponentFactoryProvider).put(ResetSuccessActivity.class, (Provider)this.resetSuccessActivitySubcomponentFactoryProvider).put(MyAddressReactActivity.class, (Provider)this.myAddressReactActivitySubcomponentFactoryProvider).put(CrashActivity.class, (Provider)this.crashActivitySubcomponentFactoryProvider).put(BagReactActivity.class, (Provider)this.bagReactActivitySubcomponentFactoryProvider).put(OrderDetailReactActivity.class, (Provider)this.orderDetailReactActivitySubcomponentFactoryProvider).put(CardListReactActivity.class, (Provider)this.cardListReactActivitySubcomponentFactoryProvider).put(RecentlyViewedReactActivity.class, (Provider)this.recentlyViewedReactActivitySubcomponentFactoryProvider).put(MyPointReactActivity.class, (Provider)this.myPointReactActivitySubcomponentFactoryProvider).put(TrackReactActivity.class, (Provider)this.trackReactActivitySubcomponentFactoryProvider).put(CouponReactActivity.class, (Provider)this.couponReactActivitySubcomponentFactoryProvider).put(BagAddItemReactActivity.class, (Provider)this.bagAddItemReactActivitySubcomponentFactoryProvider).put(CheckInReactActivity.class, (Provider)this.checkInReactActivitySubcomponentFactoryProvider).put(PaymentResultReactActivity.class, (Provider)this.paymentResultReactActivitySubcomponentFactoryProvider).put(MemberPointReactActivity.class, (Provider)this.memberPointReactActivitySubcomponentFactoryProvider).put(AliasBirthday.class, (Provider)this.aliasBirthdaySubcomponentFactoryProvider).put(AliasBirthdayTen.class, (Provider)this.aliasBirthdayTenSubcomponentFactoryProvider).put(AliasBlackFriday.class, (Provider)this.aliasBlackFridaySubcomponentFactoryProvider).put(AliasCyberMondy.class, (Provider)this.aliasCyberMondySubcomponentFactoryProvider).put(AliasCyberWeek.class, (Provider)this.aliasCyberWeekSubcomponentFactoryProvider).put(AliasCyberWeekNew.class, (Provider)this.aliasCyberWeekNewSubcomponentFactoryProvider).put(AliasDefault.class, (Provider)this.aliasDefaultSubcomponentFactoryProvider).put(AliasFridayNew.class, (Provider)this.aliasFridayNewSubcomponentFactoryProvider).put(AliasSpringHoliday.class, (Provider)this.aliasSpringHolidaySubcomponentFactoryProvider).put(AliasValentine.class, (Provider)this.aliasValentineSubcomponentFactoryProvider).put(AliasWedding.class, (Provider)this.aliasWeddingSubcomponentFactoryProvider).put(AboutDravetraReactActivity.class, (Provider)this.aboutDravetraReactActivitySubcomponentFactoryProvider).put(AddAddressReactActivity.class, (Provider)this.addAddressReactActivitySubcomponentFactoryProvider).put(ExchangeOrderEditAddressActivity.class, (Provider)this.exchangeOrderEditAddressActivitySubcomponentFactoryProvider).put(AddReviewReactActivity.class, (Provider)this.addReviewReactActivitySubcomponentFactoryProvider).put(BagListReactActivity.class, (Provider)this.bagListReactActivitySubcomponentFactoryProvider).put(CheckOutSelfActivity.class, (Provider)this.checkOutSelfActivitySubcomponentFactoryProvider).put(CheckOutSelfV2Activity.class, (Provider)this.checkOutSelfV2ActivitySubcomponentFactoryProvider).put(CheckoutQuickAddCartActivity.class, (Provider)this.checkoutQuickAddCartActivitySubcomponentFactoryProvider).put(CollectionActivity.class, (Provider)this.collectionActivitySubcomponentFactoryProvider).put(CollectionNewActivity.class, (Provider)this.collectionNewActivitySubcomponentFactoryProvider).put(CountryActivity.class, (Provider)this.countryActivitySubcomponentFactoryProvider).put(CouponNewCustomerActivity.class, (Provider)this.couponNewCustomerActivitySubcomponentFactoryProvider).put(CouponPopupReactActivity.class, (Provider)this.couponPopupReactActivitySubcomponentFactoryProvider).put(CouponSelfActivity.class, (Provider)this.couponSelfActivitySubcomponentFactoryProvider).put(CouponSelfTabActivity.class, (Provider)this.couponSelfTabActivitySubcomponentFactoryProvider).put(CouponPackageActivity.class, (Provider)this.couponPackageActivitySubcomponentFactoryProvider).put(ProductDetailNewActivity.class, (Provider)this.productDetailNewActivitySubcomponentFactoryProvider).put(ProductDetailShippingReactActivity.class, (Provider)this.productDetailShippingReactActivitySubcomponentFactoryProvider).put(ExchangeProductDetailReactActivity.class, (Provider)this.exchangeProductDetailReactActivitySubcomponentFactoryProvider).put(ExchangeProductListReactActivity.class, (Provider)this.exchangeProductListReactActivitySubcomponentFactoryProvider).put(ExchangeOrderDetailReactActivity.class, (Provider)this.exchangeOrderDetailReactActivitySubcomponentFactoryProvider).put(ExchangeOrderResultReactActivity.class, (Provider)this.exchangeOrderResultReactActivitySubcomponentFactoryProvider).put(ExchangeProductApplyReactActivity.class, (Provider)this.exchangeProductApplyReactActivitySubcomponentFactoryProvider).put(FaqReactActivity.class, (Provider)this.faqReactActivitySubcomponentFactoryProvider).put(FreeShippingAccountReactActivity.class, (Provider)this.freeShippingAccountReactActivitySubcomponentFactoryProvider).put(FreeShippingDetailReactActivity.class, (Provider)this.freeShippingDetailReactActivitySubcomponentFactoryProvider).put(FreeShippingQuickAddReactActivity.class, (Provider)this.freeShippingQuickAddReactActivitySubcomponentFactoryProvider).put(ChangeGiftCardActivity.class, (Provider)this.changeGiftCardActivitySubcomponentFactoryProvider).put(ChangeGiftCardV2Activity.class, (Provider)this.changeGiftCardV2ActivitySubcomponentFactoryProvider).put(GiftCardActivity.class, (Provider)this.giftCardActivitySubcomponentFactoryProvider).put(GiftCardPolicyActivity.class, (Provider)this.giftCardPolicyActivitySubcomponentFactoryProvider).put(HotLineReactActivity.class, (Provider)this.hotLineReactActivitySubcomponentFactoryProvider).put(ProductHotMediaActivity.class, (Provider)this.productHotMediaActivitySubcomponentFactoryProvider).put(KolDetailActivity.class, (Provider)this.kolDetailActivitySubcomponentFactoryProvider).put(LanguageActivity.class, (Provider)this.languageActivitySubcomponentFactoryProvider).put(LoginActivity.class, (Provider)this.loginActivitySubcomponentFactoryProvider).put(LoginEmailActivity.class, (Provider)this.loginEmailActivitySubcomponentFactoryProvider).put(LoginPhoneVerificationCodeActivity.class, (Provider)this.loginPhoneVerificationCodeActivitySubcomponentFactoryProvider).put(LoginVerificationCodeActivity.class, (Provider)this.loginVerificationCodeActivitySubcomponentFactoryProvider).put(MyMeasurementDialogReactActivity.class, (Provider)this.myMeasurementDialogReactActivitySubcomponentFactoryProvider).put(MyMeasurementReactActivity.class, (Provider)this.myMeasurementReactActivitySubcomponentFactoryProvider).put(StationMessageActivity.class, (Provider)this.stationMessageActivitySubcomponentFactoryProvider).put(StationMessageListActivity.class, (Provider)this.stationMessageListActivitySubcomponentFactoryProvider).put(com.dravetra.dravetra.ui.navigation.CategoryActivity.class, (Provider)this.navigationCategoryActivitySubcomponentFactoryProvider).put(NewYearActivity.class, (Provider)this.newYearActivitySubcomponentFactoryProvider).put(NotificationActivity.class, (Provider)this.notificationActivitySubcomponentFactoryProvider).put(OrderReviewListReactActivity.class, (Provider)this.orderReviewListReactActivitySubcomponentFactoryProvider).put(OrderDetailReactV2Activity.class, (Provider)this.orderDetailReactV2ActivitySubcomponentFactoryProvider).put(ExchangeReasonReactActivity.class, (Provider)this.exchangeReasonReactActivitySubcomponentFactoryProvider).put(ExchangeSizeReactActivity.class, (Provider)this.exchangeSizeReactActivitySubcomponentFactoryProvider).put(OrderExchangeReactActivity.class, (Provider)this.orderExchangeReactActivitySubcomponentFactoryProvider).put(PdpV2Activity.class, (Provider)this.pdpV2ActivitySubcomponentFactoryProvider).put(WebViewDialogStyleActivityV2.class, (Provider)this.webViewDialogStyleActivityV2SubcomponentFactoryProvider).put(WebViewDialogStyleActivityV3.class, (Provider)this.webViewDialogStyleActivityV3SubcomponentFactoryProvider).put(DetailsReactActivityV2.class, (Provider)this.detailsReactActivityV2SubcomponentFactoryProvider).put(AccountPreferenceReactActivity.class, (Provider)this.accountPreferenceReactActivitySubcomponentFactoryProvider).put(ProductActivity.class, (Provider)this.productActivitySubcomponentFactoryProvider).put(ProductReturnReactActivity.class, (Provider)this.productReturnReactActivitySubcomponentFactoryProvider).put(QuickAddCartReactActivity.class, (Provider)this.quickAddCartReactActivitySubcomponentFactoryProvider).put(ShopQuickAddCardReactActivity.class, (Provider)this.shopQuickAddCardReactActivitySubcomponentFactoryProvider).put(RankingListActivity.class, (Provider)this.rankingListActivitySubcomponentFactoryProvider).put(OrderRefundReactActivity.class, (Provider)this.orderRefundReactActivitySubcomponentFactoryProvider).put(RefundApplyReactActivity.class, (Provider)this.refundApplyReactActivitySubcomponentFactoryProvider).put(PdfActivity.class, (Provider)this.pdfActivitySubcomponentFactoryProvider).put(PngActivity.class, (Provider)this.pngActivitySubcomponentFactoryProvider).put(RefundDetailReactActivity.class, (Provider)this.refundDetailReactActivitySubcomponentFactoryProvider).put(RefundResultReactActivity.class, (Provider)this.refundResultReactActivitySubcomponentFactoryProvider).put(RefundReasonReactActivity.class, (Provider)this.refundReasonReactActivitySubcomponentFactoryProvider).put(PreviewNewActivity.class, (Provider)this.previewNewActivitySubcomponentFactoryProvider).put(ProductReviewReactActivity.class, (Provider)this.productReviewReactActivitySubcomponentFactoryProvider).put(SearchResultActivity.class, (Provider)this.searchResultActivitySubcomponentFactoryProvider).put(ProductShareActivity.class, (Provider)this.productShareActivitySubcomponentFactoryProvider).put(ShippingReactActivity.class, (Provider)this.shippingReactActivitySubcomponentFactoryProvider).put(ShippingReactActivityV2.class, (Provider)this.shippingReactActivityV2SubcomponentFactoryProvider).put(ShopLookActivity.class, (Provider)this.shopLookActivitySubcomponentFactoryProvider).put(ProductSimilarActivity.class, (Provider)this.productSimilarActivitySubcomponentFactoryProvider).put(ProductDetailSizeGuideActivity.class, (Provider)this.productDetailSizeGuideActivitySubcomponentFactoryProvider).put(CMSActivity.class, (Provider)this.cMSActivitySubcomponentFactoryProvider).put(CMSHalfScreenActivity.class, (Provider)this.cMSHalfScreenActivitySubcomponentFactoryProvider).put(CMSHalfScreenV2Activity.class, (Provider)this.cMSHalfScreenV2ActivitySubcomponentFactoryProvider).put(RulesActivity.class, (Provider)this.rulesActivitySubcomponentFactoryProvider).put(TopicPageReactActivity.class, (Provider)this.topicPageReactActivitySubcomponentFactoryProvider).put(UploadVoucherActivity.class, (Provider)this.uploadVoucherActivitySubcomponentFactoryProvider).put(ViewVoucherActivity.class, (Provider)this.viewVoucherActivitySubcomponentFactoryProvider).put(UserDeleteApplyReactActivity.class, (Provider)this.userDeleteApplyReactActivitySubcomponentFactoryProvider).put(UserDeleteCheckReactActivity.class, (Provider)this.userDeleteCheckReactActivitySubcomponentFactoryProvider).put(UserDeleteCodeReactActivity.class, (Provider)this.userDeleteCodeReactActivitySubcomponentFactoryProvider).put(UserDeleteResultReactActivity.class, (Provider)this.userDeleteResultReactActivitySubcomponentFactoryProvider).put(VideoListActivity.class, (Provider)this.videoListActivitySubcomponentFactoryProvider).put(StripeCreditCardActivity.class, (Provider)this.stripeCreditCardActivitySubcomponentFactoryProvider).put(ProductDetailWashActivity.class, (Provider)this.productDetailWashActivitySubcomponentFactoryProvider).put(ProductCouponDialogActivity.class, (Provider)this.productCouponDialogActivitySubcomponentFactoryProvider).put(HomeFragment.class, (Provider)this.homeFragmentSubcomponentFactoryProvider).put(NavigationFragment.class, (Provider)this.navigationFragmentSubcomponentFactoryProvider).put(CouponFragment.class, (Provider)this.couponFragmentSubcomponentFactoryProvider).put(AccountFragment.class, (Provider)this.accountFragmentSubcomponentFactoryProvider).put(NavigationChildFragment.class, (Provider)this.navigationChildFragmentSubcomponentFactoryProvider).put(NavigationNewFragment.class, (Provider)this.navigationNewFragmentSubcomponentFactoryProvider).put(CommunityAddItemFragment.class, (Provider)this.communityAddItemFragmentSubcomponentFactoryProvider).put(CommunityCommonFragment.class, (Provider)this.communityCommonFragmentSubcomponentFactoryProvider).put(CommunityFollowingTopicFragment.class, (Provider)this.communityFollowingTopicFragmentSubcomponentFactoryProvider).put(CommunityFollowingUserFragment.class, (Provider)this.communityFollowingUserFragmentSubcomponentFactoryProvider).put(CommunityCabanaFragment.class, (Provider)this.communityCabanaFragmentSubcomponentFactoryProvider).put(CommunityCabanaFollowingFragment.class, (Provider)this.communityCabanaFollowingFragmentSubcomponentFactoryProvider).put(CommunityCabanaTrendFragment.class, (Provider)this.communityCabanaTrendFragmentSubcomponentFactoryProvider).put(CommunityCabanaNewestFragment.class, (Provider)this.communityCabanaNewestFragmentSubcomponentFactoryProvider).put(CategoryFilterFragment.class, (Provider)this.categoryFilterFragmentSubcomponentFactoryProvider).put(ProductReviewFragment.class, (Provider)this.productReviewFragmentSubcomponentFactoryProvider).put(AccountReactFragment.class, (Provider)this.accountReactFragmentSubcomponentFactoryProvider).put(WishListReactFragment.class, (Provider)this.wishListReactFragmentSubcomponentFactoryProvider).put(CouponSelfFragment.class, (Provider)this.couponSelfFragmentSubcomponentFactoryProvider).put(CouponSelfUnAvailableFragment.class, (Provider)this.couponSelfUnAvailableFragmentSubcomponentFactoryProvider).put(CouponPackageRecommendFragment.class, (Provider)this.couponPackageRecommendFragmentSubcomponentFactoryProvider).put(DiscoveryContainerPageFragment.class, (Provider)this.discoveryContainerPageFragmentSubcomponentFactoryProvider).put(DiscoveryPageFragment.class, (Provider)this.discoveryPageFragmentSubcomponentFactoryProvider).put(DiscoveryRecommendFragment.class, (Provider)this.discoveryRecommendFragmentSubcomponentFactoryProvider).put(HomeCollectionFragment.class, (Provider)this.homeCollectionFragmentSubcomponentFactoryProvider).put(HomeContentFragment.class, (Provider)this.homeContentFragmentSubcomponentFactoryProvider).put(HomeWebFragment.class, (Provider)this.homeWebFragmentSubcomponentFactoryProvider).put(com.dravetra.dravetra.ui.home.home.HomeFragment.class, (Provider)this.homeHomeFragmentSubcomponentFactoryProvider).put(HomeThemeFragment.class, (Provider)this.homeThemeFragmentSubcomponentFactoryProvider).put(HomeRecommendFragment.class, (Provider)this.homeRecommendFragmentSubcomponentFactoryProvider).put(CategoryContainerFragment.class, (Provider)this.categoryContainerFragmentSubcomponentFactoryProvider).put(CategoryFragment.class, (Provider)this.categoryFragmentSubcomponentFactoryProvider).put(RankingListFragment.class, (Provider)this.rankingListFragmentSubcomponentFactoryProvider).put(WishListReactNewFragment.class, (Provider)this.wishListReactNewFragmentSubcomponentFactoryProvider).build();
  }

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

  // Builds the database chain (open helper -> database -> master -> session) and the data manager on top of it.
  // Subcomponent factory providers of the screens bound after the first two passes; they depend
  // on nothing else here.
  private void initialize3(final Application applicationParam) {
    this.aliasBirthdaySubcomponentFactoryProvider = new Provider<ActivityBindingModule_AliasBirthday.AliasBirthdaySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_AliasBirthday.AliasBirthdaySubcomponent.Factory get() {
        return new AliasBirthdaySubcomponentFactory();
      }
    };
    this.aliasBirthdayTenSubcomponentFactoryProvider = new Provider<ActivityBindingModule_AliasBirthdayTen.AliasBirthdayTenSubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_AliasBirthdayTen.AliasBirthdayTenSubcomponent.Factory get() {
        return new AliasBirthdayTenSubcomponentFactory();
      }
    };
    this.aliasBlackFridaySubcomponentFactoryProvider = new Provider<ActivityBindingModule_AliasBlackFriday.AliasBlackFridaySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_AliasBlackFriday.AliasBlackFridaySubcomponent.Factory get() {
        return new AliasBlackFridaySubcomponentFactory();
      }
    };
    this.aliasCyberMondySubcomponentFactoryProvider = new Provider<ActivityBindingModule_AliasCyberMondy.AliasCyberMondySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_AliasCyberMondy.AliasCyberMondySubcomponent.Factory get() {
        return new AliasCyberMondySubcomponentFactory();
      }
    };
    this.aliasCyberWeekSubcomponentFactoryProvider = new Provider<ActivityBindingModule_AliasCyberWeek.AliasCyberWeekSubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_AliasCyberWeek.AliasCyberWeekSubcomponent.Factory get() {
        return new AliasCyberWeekSubcomponentFactory();
      }
    };
    this.aliasCyberWeekNewSubcomponentFactoryProvider = new Provider<ActivityBindingModule_AliasCyberWeekNew.AliasCyberWeekNewSubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_AliasCyberWeekNew.AliasCyberWeekNewSubcomponent.Factory get() {
        return new AliasCyberWeekNewSubcomponentFactory();
      }
    };
    this.aliasDefaultSubcomponentFactoryProvider = new Provider<ActivityBindingModule_AliasDefault.AliasDefaultSubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_AliasDefault.AliasDefaultSubcomponent.Factory get() {
        return new AliasDefaultSubcomponentFactory();
      }
    };
    this.aliasFridayNewSubcomponentFactoryProvider = new Provider<ActivityBindingModule_AliasFridayNew.AliasFridayNewSubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_AliasFridayNew.AliasFridayNewSubcomponent.Factory get() {
        return new AliasFridayNewSubcomponentFactory();
      }
    };
    this.aliasSpringHolidaySubcomponentFactoryProvider = new Provider<ActivityBindingModule_AliasSpringHoliday.AliasSpringHolidaySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_AliasSpringHoliday.AliasSpringHolidaySubcomponent.Factory get() {
        return new AliasSpringHolidaySubcomponentFactory();
      }
    };
    this.aliasValentineSubcomponentFactoryProvider = new Provider<ActivityBindingModule_AliasValentine.AliasValentineSubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_AliasValentine.AliasValentineSubcomponent.Factory get() {
        return new AliasValentineSubcomponentFactory();
      }
    };
    this.aliasWeddingSubcomponentFactoryProvider = new Provider<ActivityBindingModule_AliasWedding.AliasWeddingSubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_AliasWedding.AliasWeddingSubcomponent.Factory get() {
        return new AliasWeddingSubcomponentFactory();
      }
    };
    this.aboutDravetraReactActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_AboutDravetraReactActivity.AboutDravetraReactActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_AboutDravetraReactActivity.AboutDravetraReactActivitySubcomponent.Factory get() {
        return new AboutDravetraReactActivitySubcomponentFactory();
      }
    };
    this.addAddressReactActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_AddAddressReactActivity.AddAddressReactActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_AddAddressReactActivity.AddAddressReactActivitySubcomponent.Factory get() {
        return new AddAddressReactActivitySubcomponentFactory();
      }
    };
    this.exchangeOrderEditAddressActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_ExchangeOrderEditAddressActivity.ExchangeOrderEditAddressActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_ExchangeOrderEditAddressActivity.ExchangeOrderEditAddressActivitySubcomponent.Factory get() {
        return new ExchangeOrderEditAddressActivitySubcomponentFactory();
      }
    };
    this.addReviewReactActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_AddReviewReactActivity.AddReviewReactActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_AddReviewReactActivity.AddReviewReactActivitySubcomponent.Factory get() {
        return new AddReviewReactActivitySubcomponentFactory();
      }
    };
    this.bagListReactActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_BagListReactActivity.BagListReactActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_BagListReactActivity.BagListReactActivitySubcomponent.Factory get() {
        return new BagListReactActivitySubcomponentFactory();
      }
    };
    this.checkOutSelfActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_CheckOutSelfActivity.CheckOutSelfActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_CheckOutSelfActivity.CheckOutSelfActivitySubcomponent.Factory get() {
        return new CheckOutSelfActivitySubcomponentFactory();
      }
    };
    this.checkOutSelfV2ActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_CheckOutSelfV2Activity.CheckOutSelfV2ActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_CheckOutSelfV2Activity.CheckOutSelfV2ActivitySubcomponent.Factory get() {
        return new CheckOutSelfV2ActivitySubcomponentFactory();
      }
    };
    this.checkoutQuickAddCartActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_CheckoutQuickAddCartActivity.CheckoutQuickAddCartActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_CheckoutQuickAddCartActivity.CheckoutQuickAddCartActivitySubcomponent.Factory get() {
        return new CheckoutQuickAddCartActivitySubcomponentFactory();
      }
    };
    this.collectionActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_CollectionActivity.CollectionActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_CollectionActivity.CollectionActivitySubcomponent.Factory get() {
        return new CollectionActivitySubcomponentFactory();
      }
    };
    this.collectionNewActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_CollectionNewActivity.CollectionNewActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_CollectionNewActivity.CollectionNewActivitySubcomponent.Factory get() {
        return new CollectionNewActivitySubcomponentFactory();
      }
    };
    this.countryActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_CountryActivity.CountryActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_CountryActivity.CountryActivitySubcomponent.Factory get() {
        return new CountryActivitySubcomponentFactory();
      }
    };
    this.couponNewCustomerActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_CouponNewCustomerActivity.CouponNewCustomerActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_CouponNewCustomerActivity.CouponNewCustomerActivitySubcomponent.Factory get() {
        return new CouponNewCustomerActivitySubcomponentFactory();
      }
    };
    this.couponPopupReactActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_CouponPopupReactActivity.CouponPopupReactActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_CouponPopupReactActivity.CouponPopupReactActivitySubcomponent.Factory get() {
        return new CouponPopupReactActivitySubcomponentFactory();
      }
    };
    this.couponSelfActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_CouponSelfActivity.CouponSelfActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_CouponSelfActivity.CouponSelfActivitySubcomponent.Factory get() {
        return new CouponSelfActivitySubcomponentFactory();
      }
    };
    this.couponSelfTabActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_CouponSelfTabActivity.CouponSelfTabActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_CouponSelfTabActivity.CouponSelfTabActivitySubcomponent.Factory get() {
        return new CouponSelfTabActivitySubcomponentFactory();
      }
    };
    this.couponPackageActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_CouponPackageActivity.CouponPackageActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_CouponPackageActivity.CouponPackageActivitySubcomponent.Factory get() {
        return new CouponPackageActivitySubcomponentFactory();
      }
    };
    this.productDetailNewActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_ProductDetailNewActivity.ProductDetailNewActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_ProductDetailNewActivity.ProductDetailNewActivitySubcomponent.Factory get() {
        return new ProductDetailNewActivitySubcomponentFactory();
      }
    };
    this.productDetailShippingReactActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_ProductDetailShippingReactActivity.ProductDetailShippingReactActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_ProductDetailShippingReactActivity.ProductDetailShippingReactActivitySubcomponent.Factory get() {
        return new ProductDetailShippingReactActivitySubcomponentFactory();
      }
    };
    this.exchangeProductDetailReactActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_ExchangeProductDetailReactActivity.ExchangeProductDetailReactActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_ExchangeProductDetailReactActivity.ExchangeProductDetailReactActivitySubcomponent.Factory get() {
        return new ExchangeProductDetailReactActivitySubcomponentFactory();
      }
    };
    this.exchangeProductListReactActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_ExchangeProductListReactActivity.ExchangeProductListReactActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_ExchangeProductListReactActivity.ExchangeProductListReactActivitySubcomponent.Factory get() {
        return new ExchangeProductListReactActivitySubcomponentFactory();
      }
    };
    this.exchangeOrderDetailReactActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_ExchangeOrderDetailReactActivity.ExchangeOrderDetailReactActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_ExchangeOrderDetailReactActivity.ExchangeOrderDetailReactActivitySubcomponent.Factory get() {
        return new ExchangeOrderDetailReactActivitySubcomponentFactory();
      }
    };
    this.exchangeOrderResultReactActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_ExchangeOrderResultReactActivity.ExchangeOrderResultReactActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_ExchangeOrderResultReactActivity.ExchangeOrderResultReactActivitySubcomponent.Factory get() {
        return new ExchangeOrderResultReactActivitySubcomponentFactory();
      }
    };
    this.exchangeProductApplyReactActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_ExchangeProductApplyReactActivity.ExchangeProductApplyReactActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_ExchangeProductApplyReactActivity.ExchangeProductApplyReactActivitySubcomponent.Factory get() {
        return new ExchangeProductApplyReactActivitySubcomponentFactory();
      }
    };
    this.faqReactActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_FaqReactActivity.FaqReactActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_FaqReactActivity.FaqReactActivitySubcomponent.Factory get() {
        return new FaqReactActivitySubcomponentFactory();
      }
    };
    this.freeShippingAccountReactActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_FreeShippingAccountReactActivity.FreeShippingAccountReactActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_FreeShippingAccountReactActivity.FreeShippingAccountReactActivitySubcomponent.Factory get() {
        return new FreeShippingAccountReactActivitySubcomponentFactory();
      }
    };
    this.freeShippingDetailReactActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_FreeShippingDetailReactActivity.FreeShippingDetailReactActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_FreeShippingDetailReactActivity.FreeShippingDetailReactActivitySubcomponent.Factory get() {
        return new FreeShippingDetailReactActivitySubcomponentFactory();
      }
    };
    this.freeShippingQuickAddReactActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_FreeShippingQuickAddReactActivity.FreeShippingQuickAddReactActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_FreeShippingQuickAddReactActivity.FreeShippingQuickAddReactActivitySubcomponent.Factory get() {
        return new FreeShippingQuickAddReactActivitySubcomponentFactory();
      }
    };
    this.changeGiftCardActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_ChangeGiftCardActivity.ChangeGiftCardActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_ChangeGiftCardActivity.ChangeGiftCardActivitySubcomponent.Factory get() {
        return new ChangeGiftCardActivitySubcomponentFactory();
      }
    };
    this.changeGiftCardV2ActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_ChangeGiftCardV2Activity.ChangeGiftCardV2ActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_ChangeGiftCardV2Activity.ChangeGiftCardV2ActivitySubcomponent.Factory get() {
        return new ChangeGiftCardV2ActivitySubcomponentFactory();
      }
    };
    this.giftCardActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_GiftCardActivity.GiftCardActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_GiftCardActivity.GiftCardActivitySubcomponent.Factory get() {
        return new GiftCardActivitySubcomponentFactory();
      }
    };
    this.giftCardPolicyActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_GiftCardPolicyActivity.GiftCardPolicyActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_GiftCardPolicyActivity.GiftCardPolicyActivitySubcomponent.Factory get() {
        return new GiftCardPolicyActivitySubcomponentFactory();
      }
    };
    this.hotLineReactActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_HotLineReactActivity.HotLineReactActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_HotLineReactActivity.HotLineReactActivitySubcomponent.Factory get() {
        return new HotLineReactActivitySubcomponentFactory();
      }
    };
    this.productHotMediaActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_ProductHotMediaActivity.ProductHotMediaActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_ProductHotMediaActivity.ProductHotMediaActivitySubcomponent.Factory get() {
        return new ProductHotMediaActivitySubcomponentFactory();
      }
    };
    this.kolDetailActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_KolDetailActivity.KolDetailActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_KolDetailActivity.KolDetailActivitySubcomponent.Factory get() {
        return new KolDetailActivitySubcomponentFactory();
      }
    };
    this.languageActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_LanguageActivity.LanguageActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_LanguageActivity.LanguageActivitySubcomponent.Factory get() {
        return new LanguageActivitySubcomponentFactory();
      }
    };
    this.loginActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_LoginActivity.LoginActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_LoginActivity.LoginActivitySubcomponent.Factory get() {
        return new LoginActivitySubcomponentFactory();
      }
    };
    this.loginEmailActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_LoginEmailActivity.LoginEmailActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_LoginEmailActivity.LoginEmailActivitySubcomponent.Factory get() {
        return new LoginEmailActivitySubcomponentFactory();
      }
    };
    this.loginPhoneVerificationCodeActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_LoginPhoneVerificationCodeActivity.LoginPhoneVerificationCodeActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_LoginPhoneVerificationCodeActivity.LoginPhoneVerificationCodeActivitySubcomponent.Factory get() {
        return new LoginPhoneVerificationCodeActivitySubcomponentFactory();
      }
    };
    this.loginVerificationCodeActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_LoginVerificationCodeActivity.LoginVerificationCodeActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_LoginVerificationCodeActivity.LoginVerificationCodeActivitySubcomponent.Factory get() {
        return new LoginVerificationCodeActivitySubcomponentFactory();
      }
    };
    this.myMeasurementDialogReactActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_MyMeasurementDialogReactActivity.MyMeasurementDialogReactActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_MyMeasurementDialogReactActivity.MyMeasurementDialogReactActivitySubcomponent.Factory get() {
        return new MyMeasurementDialogReactActivitySubcomponentFactory();
      }
    };
    this.myMeasurementReactActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_MyMeasurementReactActivity.MyMeasurementReactActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_MyMeasurementReactActivity.MyMeasurementReactActivitySubcomponent.Factory get() {
        return new MyMeasurementReactActivitySubcomponentFactory();
      }
    };
    this.stationMessageActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_StationMessageActivity.StationMessageActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_StationMessageActivity.StationMessageActivitySubcomponent.Factory get() {
        return new StationMessageActivitySubcomponentFactory();
      }
    };
    this.stationMessageListActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_StationMessageListActivity.StationMessageListActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_StationMessageListActivity.StationMessageListActivitySubcomponent.Factory get() {
        return new StationMessageListActivitySubcomponentFactory();
      }
    };
    this.navigationCategoryActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_NavigationCategoryActivity.CategoryActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_NavigationCategoryActivity.CategoryActivitySubcomponent.Factory get() {
        return new NavigationCategoryActivitySubcomponentFactory();
      }
    };
    this.newYearActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_NewYearActivity.NewYearActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_NewYearActivity.NewYearActivitySubcomponent.Factory get() {
        return new NewYearActivitySubcomponentFactory();
      }
    };
    this.notificationActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_NotificationActivity.NotificationActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_NotificationActivity.NotificationActivitySubcomponent.Factory get() {
        return new NotificationActivitySubcomponentFactory();
      }
    };
    this.orderReviewListReactActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_OrderReviewListReactActivity.OrderReviewListReactActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_OrderReviewListReactActivity.OrderReviewListReactActivitySubcomponent.Factory get() {
        return new OrderReviewListReactActivitySubcomponentFactory();
      }
    };
    this.orderDetailReactV2ActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_OrderDetailReactV2Activity.OrderDetailReactV2ActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_OrderDetailReactV2Activity.OrderDetailReactV2ActivitySubcomponent.Factory get() {
        return new OrderDetailReactV2ActivitySubcomponentFactory();
      }
    };
    this.exchangeReasonReactActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_ExchangeReasonReactActivity.ExchangeReasonReactActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_ExchangeReasonReactActivity.ExchangeReasonReactActivitySubcomponent.Factory get() {
        return new ExchangeReasonReactActivitySubcomponentFactory();
      }
    };
    this.exchangeSizeReactActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_ExchangeSizeReactActivity.ExchangeSizeReactActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_ExchangeSizeReactActivity.ExchangeSizeReactActivitySubcomponent.Factory get() {
        return new ExchangeSizeReactActivitySubcomponentFactory();
      }
    };
    this.orderExchangeReactActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_OrderExchangeReactActivity.OrderExchangeReactActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_OrderExchangeReactActivity.OrderExchangeReactActivitySubcomponent.Factory get() {
        return new OrderExchangeReactActivitySubcomponentFactory();
      }
    };
    this.pdpV2ActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_PdpV2Activity.PdpV2ActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_PdpV2Activity.PdpV2ActivitySubcomponent.Factory get() {
        return new PdpV2ActivitySubcomponentFactory();
      }
    };
    this.webViewDialogStyleActivityV2SubcomponentFactoryProvider = new Provider<ActivityBindingModule_WebViewDialogStyleActivityV2.WebViewDialogStyleActivityV2Subcomponent.Factory>() {
      @Override
      public ActivityBindingModule_WebViewDialogStyleActivityV2.WebViewDialogStyleActivityV2Subcomponent.Factory get() {
        return new WebViewDialogStyleActivityV2SubcomponentFactory();
      }
    };
    this.webViewDialogStyleActivityV3SubcomponentFactoryProvider = new Provider<ActivityBindingModule_WebViewDialogStyleActivityV3.WebViewDialogStyleActivityV3Subcomponent.Factory>() {
      @Override
      public ActivityBindingModule_WebViewDialogStyleActivityV3.WebViewDialogStyleActivityV3Subcomponent.Factory get() {
        return new WebViewDialogStyleActivityV3SubcomponentFactory();
      }
    };
    this.detailsReactActivityV2SubcomponentFactoryProvider = new Provider<ActivityBindingModule_DetailsReactActivityV2.DetailsReactActivityV2Subcomponent.Factory>() {
      @Override
      public ActivityBindingModule_DetailsReactActivityV2.DetailsReactActivityV2Subcomponent.Factory get() {
        return new DetailsReactActivityV2SubcomponentFactory();
      }
    };
    this.accountPreferenceReactActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_AccountPreferenceReactActivity.AccountPreferenceReactActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_AccountPreferenceReactActivity.AccountPreferenceReactActivitySubcomponent.Factory get() {
        return new AccountPreferenceReactActivitySubcomponentFactory();
      }
    };
    this.productActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_ProductActivity.ProductActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_ProductActivity.ProductActivitySubcomponent.Factory get() {
        return new ProductActivitySubcomponentFactory();
      }
    };
    this.productReturnReactActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_ProductReturnReactActivity.ProductReturnReactActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_ProductReturnReactActivity.ProductReturnReactActivitySubcomponent.Factory get() {
        return new ProductReturnReactActivitySubcomponentFactory();
      }
    };
    this.quickAddCartReactActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_QuickAddCartReactActivity.QuickAddCartReactActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_QuickAddCartReactActivity.QuickAddCartReactActivitySubcomponent.Factory get() {
        return new QuickAddCartReactActivitySubcomponentFactory();
      }
    };
    this.shopQuickAddCardReactActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_ShopQuickAddCardReactActivity.ShopQuickAddCardReactActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_ShopQuickAddCardReactActivity.ShopQuickAddCardReactActivitySubcomponent.Factory get() {
        return new ShopQuickAddCardReactActivitySubcomponentFactory();
      }
    };
    this.rankingListActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_RankingListActivity.RankingListActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_RankingListActivity.RankingListActivitySubcomponent.Factory get() {
        return new RankingListActivitySubcomponentFactory();
      }
    };
    this.orderRefundReactActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_OrderRefundReactActivity.OrderRefundReactActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_OrderRefundReactActivity.OrderRefundReactActivitySubcomponent.Factory get() {
        return new OrderRefundReactActivitySubcomponentFactory();
      }
    };
    this.refundApplyReactActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_RefundApplyReactActivity.RefundApplyReactActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_RefundApplyReactActivity.RefundApplyReactActivitySubcomponent.Factory get() {
        return new RefundApplyReactActivitySubcomponentFactory();
      }
    };
    this.pdfActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_PdfActivity.PdfActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_PdfActivity.PdfActivitySubcomponent.Factory get() {
        return new PdfActivitySubcomponentFactory();
      }
    };
    this.pngActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_PngActivity.PngActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_PngActivity.PngActivitySubcomponent.Factory get() {
        return new PngActivitySubcomponentFactory();
      }
    };
    this.refundDetailReactActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_RefundDetailReactActivity.RefundDetailReactActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_RefundDetailReactActivity.RefundDetailReactActivitySubcomponent.Factory get() {
        return new RefundDetailReactActivitySubcomponentFactory();
      }
    };
    this.refundResultReactActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_RefundResultReactActivity.RefundResultReactActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_RefundResultReactActivity.RefundResultReactActivitySubcomponent.Factory get() {
        return new RefundResultReactActivitySubcomponentFactory();
      }
    };
    this.refundReasonReactActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_RefundReasonReactActivity.RefundReasonReactActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_RefundReasonReactActivity.RefundReasonReactActivitySubcomponent.Factory get() {
        return new RefundReasonReactActivitySubcomponentFactory();
      }
    };
    this.previewNewActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_PreviewNewActivity.PreviewNewActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_PreviewNewActivity.PreviewNewActivitySubcomponent.Factory get() {
        return new PreviewNewActivitySubcomponentFactory();
      }
    };
    this.productReviewReactActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_ProductReviewReactActivity.ProductReviewReactActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_ProductReviewReactActivity.ProductReviewReactActivitySubcomponent.Factory get() {
        return new ProductReviewReactActivitySubcomponentFactory();
      }
    };
    this.searchResultActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_SearchResultActivity.SearchResultActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_SearchResultActivity.SearchResultActivitySubcomponent.Factory get() {
        return new SearchResultActivitySubcomponentFactory();
      }
    };
    this.productShareActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_ProductShareActivity.ProductShareActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_ProductShareActivity.ProductShareActivitySubcomponent.Factory get() {
        return new ProductShareActivitySubcomponentFactory();
      }
    };
    this.shippingReactActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_ShippingReactActivity.ShippingReactActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_ShippingReactActivity.ShippingReactActivitySubcomponent.Factory get() {
        return new ShippingReactActivitySubcomponentFactory();
      }
    };
    this.shippingReactActivityV2SubcomponentFactoryProvider = new Provider<ActivityBindingModule_ShippingReactActivityV2.ShippingReactActivityV2Subcomponent.Factory>() {
      @Override
      public ActivityBindingModule_ShippingReactActivityV2.ShippingReactActivityV2Subcomponent.Factory get() {
        return new ShippingReactActivityV2SubcomponentFactory();
      }
    };
    this.shopLookActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_ShopLookActivity.ShopLookActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_ShopLookActivity.ShopLookActivitySubcomponent.Factory get() {
        return new ShopLookActivitySubcomponentFactory();
      }
    };
    this.productSimilarActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_ProductSimilarActivity.ProductSimilarActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_ProductSimilarActivity.ProductSimilarActivitySubcomponent.Factory get() {
        return new ProductSimilarActivitySubcomponentFactory();
      }
    };
    this.productDetailSizeGuideActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_ProductDetailSizeGuideActivity.ProductDetailSizeGuideActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_ProductDetailSizeGuideActivity.ProductDetailSizeGuideActivitySubcomponent.Factory get() {
        return new ProductDetailSizeGuideActivitySubcomponentFactory();
      }
    };
    this.cMSActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_CmsActivity.CMSActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_CmsActivity.CMSActivitySubcomponent.Factory get() {
        return new CMSActivitySubcomponentFactory();
      }
    };
    this.cMSHalfScreenActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_CmsHalfScreenActivity.CMSHalfScreenActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_CmsHalfScreenActivity.CMSHalfScreenActivitySubcomponent.Factory get() {
        return new CMSHalfScreenActivitySubcomponentFactory();
      }
    };
    this.cMSHalfScreenV2ActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_CmsHalfScreenV2Activity.CMSHalfScreenV2ActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_CmsHalfScreenV2Activity.CMSHalfScreenV2ActivitySubcomponent.Factory get() {
        return new CMSHalfScreenV2ActivitySubcomponentFactory();
      }
    };
    this.rulesActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_RulesActivity.RulesActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_RulesActivity.RulesActivitySubcomponent.Factory get() {
        return new RulesActivitySubcomponentFactory();
      }
    };
    this.topicPageReactActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_TopicPageReactActivity.TopicPageReactActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_TopicPageReactActivity.TopicPageReactActivitySubcomponent.Factory get() {
        return new TopicPageReactActivitySubcomponentFactory();
      }
    };
    this.uploadVoucherActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_UploadVoucherActivity.UploadVoucherActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_UploadVoucherActivity.UploadVoucherActivitySubcomponent.Factory get() {
        return new UploadVoucherActivitySubcomponentFactory();
      }
    };
    this.viewVoucherActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_ViewVoucherActivity.ViewVoucherActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_ViewVoucherActivity.ViewVoucherActivitySubcomponent.Factory get() {
        return new ViewVoucherActivitySubcomponentFactory();
      }
    };
    this.userDeleteApplyReactActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_UserDeleteApplyReactActivity.UserDeleteApplyReactActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_UserDeleteApplyReactActivity.UserDeleteApplyReactActivitySubcomponent.Factory get() {
        return new UserDeleteApplyReactActivitySubcomponentFactory();
      }
    };
    this.userDeleteCheckReactActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_UserDeleteCheckReactActivity.UserDeleteCheckReactActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_UserDeleteCheckReactActivity.UserDeleteCheckReactActivitySubcomponent.Factory get() {
        return new UserDeleteCheckReactActivitySubcomponentFactory();
      }
    };
    this.userDeleteCodeReactActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_UserDeleteCodeReactActivity.UserDeleteCodeReactActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_UserDeleteCodeReactActivity.UserDeleteCodeReactActivitySubcomponent.Factory get() {
        return new UserDeleteCodeReactActivitySubcomponentFactory();
      }
    };
    this.userDeleteResultReactActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_UserDeleteResultReactActivity.UserDeleteResultReactActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_UserDeleteResultReactActivity.UserDeleteResultReactActivitySubcomponent.Factory get() {
        return new UserDeleteResultReactActivitySubcomponentFactory();
      }
    };
    this.videoListActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_VideoListActivity.VideoListActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_VideoListActivity.VideoListActivitySubcomponent.Factory get() {
        return new VideoListActivitySubcomponentFactory();
      }
    };
    this.stripeCreditCardActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_StripeCreditCardActivity.StripeCreditCardActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_StripeCreditCardActivity.StripeCreditCardActivitySubcomponent.Factory get() {
        return new StripeCreditCardActivitySubcomponentFactory();
      }
    };
    this.productDetailWashActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_ProductDetailWashActivity.ProductDetailWashActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_ProductDetailWashActivity.ProductDetailWashActivitySubcomponent.Factory get() {
        return new ProductDetailWashActivitySubcomponentFactory();
      }
    };
    this.productCouponDialogActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_ProductCouponDialogActivity.ProductCouponDialogActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_ProductCouponDialogActivity.ProductCouponDialogActivitySubcomponent.Factory get() {
        return new ProductCouponDialogActivitySubcomponentFactory();
      }
    };
    this.couponSelfFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_CouponSelfFragment.CouponSelfFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBindingModule_CouponSelfFragment.CouponSelfFragmentSubcomponent.Factory get() {
        return new CouponSelfFragmentSubcomponentFactory();
      }
    };
    this.couponSelfUnAvailableFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_CouponSelfUnAvailableFragment.CouponSelfUnAvailableFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBindingModule_CouponSelfUnAvailableFragment.CouponSelfUnAvailableFragmentSubcomponent.Factory get() {
        return new CouponSelfUnAvailableFragmentSubcomponentFactory();
      }
    };
    this.couponPackageRecommendFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_CouponPackageRecommendFragment.CouponPackageRecommendFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBindingModule_CouponPackageRecommendFragment.CouponPackageRecommendFragmentSubcomponent.Factory get() {
        return new CouponPackageRecommendFragmentSubcomponentFactory();
      }
    };
    this.discoveryContainerPageFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_DiscoveryContainerPageFragment.DiscoveryContainerPageFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBindingModule_DiscoveryContainerPageFragment.DiscoveryContainerPageFragmentSubcomponent.Factory get() {
        return new DiscoveryContainerPageFragmentSubcomponentFactory();
      }
    };
    this.discoveryPageFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_DiscoveryPageFragment.DiscoveryPageFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBindingModule_DiscoveryPageFragment.DiscoveryPageFragmentSubcomponent.Factory get() {
        return new DiscoveryPageFragmentSubcomponentFactory();
      }
    };
    this.discoveryRecommendFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_DiscoveryRecommendFragment.DiscoveryRecommendFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBindingModule_DiscoveryRecommendFragment.DiscoveryRecommendFragmentSubcomponent.Factory get() {
        return new DiscoveryRecommendFragmentSubcomponentFactory();
      }
    };
    this.homeCollectionFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_HomeCollectionFragment.HomeCollectionFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBindingModule_HomeCollectionFragment.HomeCollectionFragmentSubcomponent.Factory get() {
        return new HomeCollectionFragmentSubcomponentFactory();
      }
    };
    this.homeContentFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_HomeContentFragment.HomeContentFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBindingModule_HomeContentFragment.HomeContentFragmentSubcomponent.Factory get() {
        return new HomeContentFragmentSubcomponentFactory();
      }
    };
    this.homeWebFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_HomeWebFragment.HomeWebFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBindingModule_HomeWebFragment.HomeWebFragmentSubcomponent.Factory get() {
        return new HomeWebFragmentSubcomponentFactory();
      }
    };
    this.homeHomeFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_HomeHomeFragment.HomeFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBindingModule_HomeHomeFragment.HomeFragmentSubcomponent.Factory get() {
        return new HomeHomeFragmentSubcomponentFactory();
      }
    };
    this.homeThemeFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_HomeThemeFragment.HomeThemeFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBindingModule_HomeThemeFragment.HomeThemeFragmentSubcomponent.Factory get() {
        return new HomeThemeFragmentSubcomponentFactory();
      }
    };
    this.homeRecommendFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_HomeRecommendFragment.HomeRecommendFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBindingModule_HomeRecommendFragment.HomeRecommendFragmentSubcomponent.Factory get() {
        return new HomeRecommendFragmentSubcomponentFactory();
      }
    };
    this.categoryContainerFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_CategoryContainerFragment.CategoryContainerFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBindingModule_CategoryContainerFragment.CategoryContainerFragmentSubcomponent.Factory get() {
        return new CategoryContainerFragmentSubcomponentFactory();
      }
    };
    this.categoryFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_CategoryFragment.CategoryFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBindingModule_CategoryFragment.CategoryFragmentSubcomponent.Factory get() {
        return new CategoryFragmentSubcomponentFactory();
      }
    };
    this.rankingListFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_RankingListFragment.RankingListFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBindingModule_RankingListFragment.RankingListFragmentSubcomponent.Factory get() {
        return new RankingListFragmentSubcomponentFactory();
      }
    };
    this.wishListReactNewFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_WishListReactNewFragment.WishListReactNewFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBindingModule_WishListReactNewFragment.WishListReactNewFragmentSubcomponent.Factory get() {
        return new WishListReactNewFragmentSubcomponentFactory();
      }
    };
  }

  private void initialize2(final Application applicationParam) {
    // Assignment order matters. Each factory is given the provider field's value at this moment,
    // so moving a step above the one that assigns its input would pass null. DoubleCheck builds
    // each object lazily on the first get() and returns that same object afterwards, so the
    // database is opened once per component and not before it is first needed.
    this.providesDevOpenHelperProvider = DoubleCheck.provider(ApplicationModule_ProvidesDevOpenHelperFactory.create((Provider) applicationProvider));
    this.providesDatabaseProvider = DoubleCheck.provider(ApplicationModule_ProvidesDatabaseFactory.create(providesDevOpenHelperProvider));
    this.providesDaoMasterProvider = DoubleCheck.provider(ApplicationModule_ProvidesDaoMasterFactory.create(providesDatabaseProvider));
    this.providesDaoSessionProvider = DoubleCheck.provider(ApplicationModule_ProvidesDaoSessionFactory.create(providesDaoMasterProvider));
    // This reads the three Retrofit providers and sPUtilProvider as well, so they must already be
    // assigned when this method runs, or the factory receives null.
    this.dataManagerProvider = DoubleCheck.provider(DataManager_Factory.create(providesRetrofitProvider, providesRetrofitNewProvider, providesRetrofitCommunityProvider, sPUtilProvider, providesDaoSessionProvider));
  }

  @Override
  public void inject(App app) {
    // App receives the dispatching injector. Fragments look up their subcomponent factories
    // through it, so App has to be injected before any fragment is.
    injectApp(app);
  }

  private App injectApp(App instance) {
    DaggerApplication_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
    App_MembersInjector.injectSpUtil(instance, sPUtilProvider.get());
    return instance;
  }

  @Override
  public void inject(PreLoadWorker worker) {
    injectPreLoadWorker(worker);
  }

  private PreLoadWorker injectPreLoadWorker(PreLoadWorker instance) {
    PreLoadPresenter presenter = PreLoadPresenter_Factory.newInstance();
    BaseAbsPresenter_MembersInjector.injectMDataManager(presenter, dataManagerProvider.get());
    PreLoadWorker_MembersInjector.injectPresenter(instance, presenter);
    return instance;
  }

  @Override
  public void inject(SubscribeCustomerDialog dialog) {
    injectSubscribeCustomerDialog(dialog);
  }

  private SubscribeCustomerDialog injectSubscribeCustomerDialog(SubscribeCustomerDialog instance) {
    SubscribeCustomerPresenter presenter = SubscribeCustomerPresenter_Factory.create();
    BaseAbsPresenter_MembersInjector.injectMDataManager(presenter, dataManagerProvider.get());
    SubscribeCustomerDialog_MembersInjector.injectPresenter(instance, presenter);
    return instance;
  }

  /**
   * Injects a WishListReactFragment with the shared context and DataManager and a presenter of its
   * own.
   */
  private final class WishListReactFragmentSubcomponentImpl implements FragmentBindingModule_WishListReactFragment.WishListReactFragmentSubcomponent {
    /**
     * The fragment is not stored, so the subcomponent keeps no reference to it.
     */
    private WishListReactFragmentSubcomponentImpl(WishListReactFragment instance) {
    }

    /**
     * Each call builds a new presenter; only the DataManager inside it is shared. Injecting the
     * same fragment twice replaces its presenter.
     */
    private WishlistPresenter wishlistPresenter() {
      return injectWishlistPresenter(WishlistPresenter_Factory.newInstance());
    }

    @Override
    public void inject(WishListReactFragment fragment) {
      injectWishListReactFragment(fragment);
    }

    private WishlistPresenter injectWishlistPresenter(WishlistPresenter instance) {
      // The first get() on this component runs the whole database chain set up in initialize2.
      BaseAbsPresenter_MembersInjector.injectMDataManager(instance, DaggerAppComponent.this.dataManagerProvider.get());
      return instance;
    }

    private WishListReactFragment injectWishListReactFragment(WishListReactFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseAbsFragment_MembersInjector.injectMContext(instance, application);
      // The presenter's DataManager is set before the presenter is handed to the fragment, so the
      // fragment never sees a presenter without one.
      BaseAbsFragment_MembersInjector.injectMPresenter(instance, wishlistPresenter());
      return instance;
    }
  }

  private final class WishListReactFragmentSubcomponentFactory implements FragmentBindingModule_WishListReactFragment.WishListReactFragmentSubcomponent.Factory {
    @Override
    public FragmentBindingModule_WishListReactFragment.WishListReactFragmentSubcomponent create(WishListReactFragment instance) {
      // A null fragment fails here with a NullPointerException instead of later, during injection.
      Preconditions.checkNotNull(instance);
      return new WishListReactFragmentSubcomponentImpl(instance);
    }
  }

  /**
   * Same shape as the wish list subcomponent, but for a fragment on the React base class.
   */
  private final class AccountReactFragmentSubcomponentImpl implements FragmentBindingModule_AccountReactFragment.AccountReactFragmentSubcomponent {
    private AccountReactFragmentSubcomponentImpl(AccountReactFragment instance) {
    }

    /**
     * Fresh presenter per injection, sharing only the DataManager.
     */
    private AccountReactPresenter accountReactPresenter() {
      return injectAccountReactPresenter(AccountReactPresenter_Factory.newInstance());
    }

    @Override
    public void inject(AccountReactFragment fragment) {
      injectAccountReactFragment(fragment);
    }

    private AccountReactPresenter injectAccountReactPresenter(AccountReactPresenter instance) {
      BaseAbsPresenter_MembersInjector.injectMDataManager(instance, DaggerAppComponent.this.dataManagerProvider.get());
      return instance;
    }

    private AccountReactFragment injectAccountReactFragment(AccountReactFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      // The context and presenter go through the React base fragment's injector, not
      // BaseAbsFragment's, so this fragment's fields are set via that class.
      BaseReactAsynAbsFragment_MembersInjector.injectMContext(instance, application);
      BaseReactAsynAbsFragment_MembersInjector.injectMPresenter(instance, accountReactPresenter());
      return instance;
    }
  }

  private final class AccountReactFragmentSubcomponentFactory implements FragmentBindingModule_AccountReactFragment.AccountReactFragmentSubcomponent.Factory {
    @Override
    public FragmentBindingModule_AccountReactFragment.AccountReactFragmentSubcomponent create(AccountReactFragment instance) {
      // A null fragment fails here with a NullPointerException.
      Preconditions.checkNotNull(instance);
      return new AccountReactFragmentSubcomponentImpl(instance);
    }
  }

  private final class ProductReviewFragmentSubcomponentImpl implements FragmentBindingModule_ProductReviewFragment.ProductReviewFragmentSubcomponent {
    private ProductReviewFragmentSubcomponentImpl(ProductReviewFragment instance) {
    }

    /**
     * Fresh presenter per injection, sharing only the DataManager.
     */
    private ProductReviewPresenter productReviewPresenter() {
      return injectProductReviewPresenter(ProductReviewPresenter_Factory.newInstance());
    }

    @Override
    public void inject(ProductReviewFragment fragment) {
      injectProductReviewFragment(fragment);
    }

    private ProductReviewPresenter injectProductReviewPresenter(ProductReviewPresenter instance) {
      BaseAbsPresenter_MembersInjector.injectMDataManager(instance, DaggerAppComponent.this.dataManagerProvider.get());
      return instance;
    }

    private ProductReviewFragment injectProductReviewFragment(ProductReviewFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseAbsFragment_MembersInjector.injectMContext(instance, application);
      BaseAbsFragment_MembersInjector.injectMPresenter(instance, productReviewPresenter());
      return instance;
    }
  }

  private final class ProductReviewFragmentSubcomponentFactory implements FragmentBindingModule_ProductReviewFragment.ProductReviewFragmentSubcomponent.Factory {
    @Override
    public FragmentBindingModule_ProductReviewFragment.ProductReviewFragmentSubcomponent create(ProductReviewFragment instance) {
      // A null fragment fails here with a NullPointerException.
      Preconditions.checkNotNull(instance);
      return new ProductReviewFragmentSubcomponentImpl(instance);
    }
  }

  private final class CategoryFilterFragmentSubcomponentImpl implements FragmentBindingModule_CategoryFilterFragment.CategoryFilterFragmentSubcomponent {
    private CategoryFilterFragmentSubcomponentImpl(CategoryFilterFragment instance) {
    }

    /**
     * Fresh presenter per injection, sharing only the DataManager.
     */
    private CategoryPresenter categoryPresenter() {
      return injectCategoryPresenter(CategoryPresenter_Factory.newInstance());
    }

    @Override
    public void inject(CategoryFilterFragment fragment) {
      injectCategoryFilterFragment(fragment);
    }

    private CategoryPresenter injectCategoryPresenter(CategoryPresenter instance) {
      BaseAbsPresenter_MembersInjector.injectMDataManager(instance, DaggerAppComponent.this.dataManagerProvider.get());
      return instance;
    }

    private CategoryFilterFragment injectCategoryFilterFragment(CategoryFilterFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseAbsFragment_MembersInjector.injectMContext(instance, application);
      BaseAbsFragment_MembersInjector.injectMPresenter(instance, categoryPresenter());
      return instance;
    }
  }

  private final class CategoryFilterFragmentSubcomponentFactory implements FragmentBindingModule_CategoryFilterFragment.CategoryFilterFragmentSubcomponent.Factory {
    @Override
    public FragmentBindingModule_CategoryFilterFragment.CategoryFilterFragmentSubcomponent create(CategoryFilterFragment instance) {
      // A null fragment fails here with a NullPointerException.
      Preconditions.checkNotNull(instance);
      return new CategoryFilterFragmentSubcomponentImpl(instance);
    }
  }

  private final class CommunityCabanaNewestFragmentSubcomponentImpl implements FragmentBindingModule_CommunityCabanaNewestFragment.CommunityCabanaNewestFragmentSubcomponent {
    private CommunityCabanaNewestFragmentSubcomponentImpl(CommunityCabanaNewestFragment instance) {
    }

    /**
     * The newest and trend fragments both use CommunityCommonPresenter, but each injection builds
     * its own instance, so the two fragments never share presenter state.
     */
    private CommunityCommonPresenter communityCommonPresenter() {
      return injectCommunityCommonPresenter(CommunityCommonPresenter_Factory.newInstance());
    }

    @Override
    public void inject(CommunityCabanaNewestFragment fragment) {
      injectCommunityCabanaNewestFragment(fragment);
    }

    private CommunityCommonPresenter injectCommunityCommonPresenter(CommunityCommonPresenter instance) {
      BaseAbsPresenter_MembersInjector.injectMDataManager(instance, DaggerAppComponent.this.dataManagerProvider.get());
      return instance;
    }

    private CommunityCabanaNewestFragment injectCommunityCabanaNewestFragment(CommunityCabanaNewestFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseAbsFragment_MembersInjector.injectMContext(instance, application);
      BaseAbsFragment_MembersInjector.injectMPresenter(instance, communityCommonPresenter());
      return instance;
    }
  }

  private final class CommunityCabanaNewestFragmentSubcomponentFactory implements FragmentBindingModule_CommunityCabanaNewestFragment.CommunityCabanaNewestFragmentSubcomponent.Factory {
    @Override
    public FragmentBindingModule_CommunityCabanaNewestFragment.CommunityCabanaNewestFragmentSubcomponent create(CommunityCabanaNewestFragment instance) {
      // A null fragment fails here with a NullPointerException.
      Preconditions.checkNotNull(instance);
      return new CommunityCabanaNewestFragmentSubcomponentImpl(instance);
    }
  }

  private final class CommunityCabanaTrendFragmentSubcomponentImpl implements FragmentBindingModule_CommunityCabanaTrendFragment.CommunityCabanaTrendFragmentSubcomponent {
    private CommunityCabanaTrendFragmentSubcomponentImpl(CommunityCabanaTrendFragment instance) {
    }

    /**
     * Separate from the presenter made for the newest fragment, even though it has the same type.
     */
    private CommunityCommonPresenter communityCommonPresenter() {
      return injectCommunityCommonPresenter(CommunityCommonPresenter_Factory.newInstance());
    }

    @Override
    public void inject(CommunityCabanaTrendFragment fragment) {
      injectCommunityCabanaTrendFragment(fragment);
    }

    private CommunityCommonPresenter injectCommunityCommonPresenter(CommunityCommonPresenter instance) {
      BaseAbsPresenter_MembersInjector.injectMDataManager(instance, DaggerAppComponent.this.dataManagerProvider.get());
      return instance;
    }

    private CommunityCabanaTrendFragment injectCommunityCabanaTrendFragment(CommunityCabanaTrendFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseAbsFragment_MembersInjector.injectMContext(instance, application);
      BaseAbsFragment_MembersInjector.injectMPresenter(instance, communityCommonPresenter());
      return instance;
    }
  }

  private final class CommunityCabanaTrendFragmentSubcomponentFactory implements FragmentBindingModule_CommunityCabanaTrendFragment.CommunityCabanaTrendFragmentSubcomponent.Factory {
    @Override
    public FragmentBindingModule_CommunityCabanaTrendFragment.CommunityCabanaTrendFragmentSubcomponent create(CommunityCabanaTrendFragment instance) {
      // A null fragment fails here with a NullPointerException.
      Preconditions.checkNotNull(instance);
      return new CommunityCabanaTrendFragmentSubcomponentImpl(instance);
    }
  }

  private final class CommunityCabanaFollowingFragmentSubcomponentImpl implements FragmentBindingModule_CommunityCabanaFollowingFragment.CommunityCabanaFollowingFragmentSubcomponent {
    private CommunityCabanaFollowingFragmentSubcomponentImpl(CommunityCabanaFollowingFragment instance) {
    }

    /**
     * The following and main cabana fragments both use CommunityCabanaPresenter. Each injection
     * creates its own instance, so state is shared only through the DataManager.
     */
    private CommunityCabanaPresenter communityCabanaPresenter() {
      return injectCommunityCabanaPresenter(CommunityCabanaPresenter_Factory.newInstance());
    }

    @Override
    public void inject(CommunityCabanaFollowingFragment fragment) {
      injectCommunityCabanaFollowingFragment(fragment);
    }

    private CommunityCabanaPresenter injectCommunityCabanaPresenter(CommunityCabanaPresenter instance) {
      BaseAbsPresenter_MembersInjector.injectMDataManager(instance, DaggerAppComponent.this.dataManagerProvider.get());
      return instance;
    }

    private CommunityCabanaFollowingFragment injectCommunityCabanaFollowingFragment(CommunityCabanaFollowingFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseAbsFragment_MembersInjector.injectMContext(instance, application);
      BaseAbsFragment_MembersInjector.injectMPresenter(instance, communityCabanaPresenter());
      return instance;
    }
  }

  private final class CommunityCabanaFollowingFragmentSubcomponentFactory implements FragmentBindingModule_CommunityCabanaFollowingFragment.CommunityCabanaFollowingFragmentSubcomponent.Factory {
    @Override
    public FragmentBindingModule_CommunityCabanaFollowingFragment.CommunityCabanaFollowingFragmentSubcomponent create(CommunityCabanaFollowingFragment instance) {
      // A null fragment fails here with a NullPointerException.
      Preconditions.checkNotNull(instance);
      return new CommunityCabanaFollowingFragmentSubcomponentImpl(instance);
    }
  }

  private final class CommunityCabanaFragmentSubcomponentImpl implements FragmentBindingModule_CommunityCabanaFragment.CommunityCabanaFragmentSubcomponent {
    private CommunityCabanaFragmentSubcomponentImpl(CommunityCabanaFragment instance) {
    }

    /**
     * Separate from the presenter made for the following fragment, even though it has the same
     * type.
     */
    private CommunityCabanaPresenter communityCabanaPresenter() {
      return injectCommunityCabanaPresenter(CommunityCabanaPresenter_Factory.newInstance());
    }

    @Override
    public void inject(CommunityCabanaFragment fragment) {
      injectCommunityCabanaFragment(fragment);
    }

    private CommunityCabanaPresenter injectCommunityCabanaPresenter(CommunityCabanaPresenter instance) {
      BaseAbsPresenter_MembersInjector.injectMDataManager(instance, DaggerAppComponent.this.dataManagerProvider.get());
      return instance;
    }

    private CommunityCabanaFragment injectCommunityCabanaFragment(CommunityCabanaFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseAbsFragment_MembersInjector.injectMContext(instance, application);
      BaseAbsFragment_MembersInjector.injectMPresenter(instance, communityCabanaPresenter());
      return instance;
    }
  }

  private final class CommunityCabanaFragmentSubcomponentFactory implements FragmentBindingModule_CommunityCabanaFragment.CommunityCabanaFragmentSubcomponent.Factory {
    @Override
    public FragmentBindingModule_CommunityCabanaFragment.CommunityCabanaFragmentSubcomponent create(CommunityCabanaFragment instance) {
      // A null fragment fails here with a NullPointerException.
      Preconditions.checkNotNull(instance);
      return new CommunityCabanaFragmentSubcomponentImpl(instance);
    }
  }

  /**
   * Subcomponent for CommunityFollowingUserFragment. Its presenter type is
   * CommunityFollowingPresenter, which no other fragment here uses.
   */
  private final class CommunityFollowingUserFragmentSubcomponentImpl implements FragmentBindingModule_CommunityFollowingUserFragment.CommunityFollowingUserFragmentSubcomponent {
    private CommunityFollowingUserFragmentSubcomponentImpl(CommunityFollowingUserFragment instance) {
    }

    /**
     * Fresh presenter per call, built with no arguments.
     */
    private CommunityFollowingPresenter communityFollowingPresenter() {
      return injectCommunityFollowingPresenter(CommunityFollowingPresenter_Factory.newInstance());
    }

    @Override
    public void inject(CommunityFollowingUserFragment fragment) {
      injectCommunityFollowingUserFragment(fragment);
    }

    private CommunityFollowingPresenter injectCommunityFollowingPresenter(CommunityFollowingPresenter instance) {
      BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
      return instance;
    }

    private CommunityFollowingUserFragment injectCommunityFollowingUserFragment(CommunityFollowingUserFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, DaggerAppComponent.this.dispatchingAndroidInjectorOfObject());
      BaseAbsFragment_MembersInjector.injectMContext(instance, DaggerAppComponent.this.application);
      BaseAbsFragment_MembersInjector.injectMPresenter(instance, communityFollowingPresenter());
      return instance;
    }
  }

  private final class CommunityFollowingUserFragmentSubcomponentFactory
      implements FragmentBindingModule_CommunityFollowingUserFragment.CommunityFollowingUserFragmentSubcomponent.Factory {
    @Override
    public FragmentBindingModule_CommunityFollowingUserFragment.CommunityFollowingUserFragmentSubcomponent create(CommunityFollowingUserFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new CommunityFollowingUserFragmentSubcomponentImpl(fragment);
    }
  }

  private final class CommunityFollowingTopicFragmentSubcomponentImpl
      implements FragmentBindingModule_CommunityFollowingTopicFragment.CommunityFollowingTopicFragmentSubcomponent {

    /**
     * The fragment argument is not stored, so this subcomponent keeps no reference to the screen
     * it was created for. Each injection works only on the instance passed to inject.
     */
    private CommunityFollowingTopicFragmentSubcomponentImpl(CommunityFollowingTopicFragment fragment) {}

    /**
     * A new presenter is built on every call and is never cached. Calling inject twice on the same
     * fragment replaces its mPresenter with a second presenter, and that presenter does its own
     * DataManager lookup.
     */
    private CommunityFollowingPresenter communityFollowingPresenter() {
      return injectCommunityFollowingPresenter(CommunityFollowingPresenter_Factory.newInstance());
    }

    @Override
    public void inject(CommunityFollowingTopicFragment fragment) {
      injectCommunityFollowingTopicFragment(fragment);
    }

    /**
     * The presenter is created with no arguments and only gets mDataManager afterwards. Its
     * constructor must not touch mDataManager, because the field is still unset at that point.
     */
    private CommunityFollowingPresenter injectCommunityFollowingPresenter(CommunityFollowingPresenter instance) {
      BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
      return instance;
    }

    /**
     * Fields are set in this order: android injector, then context, then presenter. The presenter
     * and its DataManager lookup come last, after the fragment already holds its context.
     */
    private CommunityFollowingTopicFragment injectCommunityFollowingTopicFragment(CommunityFollowingTopicFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, DaggerAppComponent.this.dispatchingAndroidInjectorOfObject());
      BaseAbsFragment_MembersInjector.injectMContext(instance, DaggerAppComponent.this.application);
      BaseAbsFragment_MembersInjector.injectMPresenter(instance, communityFollowingPresenter());
      return instance;
    }
  }

  /**
   * A factory is the only way to get a subcomponent for this screen. A null fragment fails here
   * with a NullPointerException before any subcomponent exists.
   */
  private final class CommunityFollowingTopicFragmentSubcomponentFactory
      implements FragmentBindingModule_CommunityFollowingTopicFragment.CommunityFollowingTopicFragmentSubcomponent.Factory {
    @Override
    public FragmentBindingModule_CommunityFollowingTopicFragment.CommunityFollowingTopicFragmentSubcomponent create(CommunityFollowingTopicFragment fragment) {
      // This fails fast, even though the subcomponent ignores the fragment afterwards.
      Preconditions.checkNotNull(fragment);
      return new CommunityFollowingTopicFragmentSubcomponentImpl(fragment);
    }
  }

  private final class CommunityCommonFragmentSubcomponentImpl
      implements FragmentBindingModule_CommunityCommonFragment.CommunityCommonFragmentSubcomponent {

    /**
     * The fragment is not stored. The same rule applies to every fragment Impl below.
     */
    private CommunityCommonFragmentSubcomponentImpl(CommunityCommonFragment fragment) {}

    /**
     * A new presenter is built per call, as in every Impl here.
     */
    private CommunityCommonPresenter communityCommonPresenter() {
      return injectCommunityCommonPresenter(CommunityCommonPresenter_Factory.newInstance());
    }

    @Override
    public void inject(CommunityCommonFragment fragment) {
      injectCommunityCommonFragment(fragment);
    }

    /**
     * mDataManager is set after the no-argument construction.
     */
    private CommunityCommonPresenter injectCommunityCommonPresenter(CommunityCommonPresenter instance) {
      BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
      return instance;
    }

    /**
     * The fragment receives the injector, the application context and then the presenter.
     */
    private CommunityCommonFragment injectCommunityCommonFragment(CommunityCommonFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, DaggerAppComponent.this.dispatchingAndroidInjectorOfObject());
      BaseAbsFragment_MembersInjector.injectMContext(instance, DaggerAppComponent.this.application);
      BaseAbsFragment_MembersInjector.injectMPresenter(instance, communityCommonPresenter());
      return instance;
    }
  }

  /**
   * A null fragment throws here, before the subcomponent is built.
   */
  private final class CommunityCommonFragmentSubcomponentFactory
      implements FragmentBindingModule_CommunityCommonFragment.CommunityCommonFragmentSubcomponent.Factory {
    @Override
    public FragmentBindingModule_CommunityCommonFragment.CommunityCommonFragmentSubcomponent create(CommunityCommonFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new CommunityCommonFragmentSubcomponentImpl(fragment);
    }
  }

  private final class CommunityAddItemFragmentSubcomponentImpl
      implements FragmentBindingModule_CommunityAddItemFragment.CommunityAddItemFragmentSubcomponent {

    private CommunityAddItemFragmentSubcomponentImpl(CommunityAddItemFragment fragment) {}

    /**
     * A new presenter is built for each inject call.
     */
    private CommunityAddItemPresenter communityAddItemPresenter() {
      return injectCommunityAddItemPresenter(CommunityAddItemPresenter_Factory.newInstance());
    }

    @Override
    public void inject(CommunityAddItemFragment fragment) {
      injectCommunityAddItemFragment(fragment);
    }

    private CommunityAddItemPresenter injectCommunityAddItemPresenter(CommunityAddItemPresenter instance) {
      BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
      return instance;
    }

    /**
     * The presenter comes last, so the DataManager lookup happens after the context is set.
     */
    private CommunityAddItemFragment injectCommunityAddItemFragment(CommunityAddItemFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, DaggerAppComponent.this.dispatchingAndroidInjectorOfObject());
      BaseAbsFragment_MembersInjector.injectMContext(instance, DaggerAppComponent.this.application);
      BaseAbsFragment_MembersInjector.injectMPresenter(instance, communityAddItemPresenter());
      return instance;
    }
  }

  /**
   * A null fragment throws here.
   */
  private final class CommunityAddItemFragmentSubcomponentFactory
      implements FragmentBindingModule_CommunityAddItemFragment.CommunityAddItemFragmentSubcomponent.Factory {
    @Override
    public FragmentBindingModule_CommunityAddItemFragment.CommunityAddItemFragmentSubcomponent create(CommunityAddItemFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new CommunityAddItemFragmentSubcomponentImpl(fragment);
    }
  }

  private final class NavigationNewFragmentSubcomponentImpl
      implements FragmentBindingModule_NavigationNewFragment.NavigationNewFragmentSubcomponent {

    private NavigationNewFragmentSubcomponentImpl(NavigationNewFragment fragment) {}

    /**
     * This presenter is separate from the ones built for NavigationChildFragment and
     * NavigationFragment, even though it has the same type.
     */
    private NavigationPresenter navigationPresenter() {
      return injectNavigationPresenter(NavigationPresenter_Factory.newInstance());
    }

    @Override
    public void inject(NavigationNewFragment fragment) {
      injectNavigationNewFragment(fragment);
    }

    private NavigationPresenter injectNavigationPresenter(NavigationPresenter instance) {
      BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
      return instance;
    }

    private NavigationNewFragment injectNavigationNewFragment(NavigationNewFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, DaggerAppComponent.this.dispatchingAndroidInjectorOfObject());
      BaseAbsFragment_MembersInjector.injectMContext(instance, DaggerAppComponent.this.application);
      BaseAbsFragment_MembersInjector.injectMPresenter(instance, navigationPresenter());
      return instance;
    }
  }

  /**
   * A null fragment throws here.
   */
  private final class NavigationNewFragmentSubcomponentFactory
      implements FragmentBindingModule_NavigationNewFragment.NavigationNewFragmentSubcomponent.Factory {
    @Override
    public FragmentBindingModule_NavigationNewFragment.NavigationNewFragmentSubcomponent create(NavigationNewFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new NavigationNewFragmentSubcomponentImpl(fragment);
    }
  }

  private final class NavigationChildFragmentSubcomponentImpl
      implements FragmentBindingModule_NavigationChildFragment.NavigationChildFragmentSubcomponent {

    private NavigationChildFragmentSubcomponentImpl(NavigationChildFragment fragment) {}

    /**
     * This presenter is separate from the ones built for NavigationNewFragment and
     * NavigationFragment, even though it has the same type.
     */
    private NavigationPresenter navigationPresenter() {
      return injectNavigationPresenter(NavigationPresenter_Factory.newInstance());
    }

    @Override
    public void inject(NavigationChildFragment fragment) {
      injectNavigationChildFragment(fragment);
    }

    private NavigationPresenter injectNavigationPresenter(NavigationPresenter instance) {
      BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
      return instance;
    }

    private NavigationChildFragment injectNavigationChildFragment(NavigationChildFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, DaggerAppComponent.this.dispatchingAndroidInjectorOfObject());
      BaseAbsFragment_MembersInjector.injectMContext(instance, DaggerAppComponent.this.application);
      BaseAbsFragment_MembersInjector.injectMPresenter(instance, navigationPresenter());
      return instance;
    }
  }

  /**
   * A null fragment throws here.
   */
  private final class NavigationChildFragmentSubcomponentFactory
      implements FragmentBindingModule_NavigationChildFragment.NavigationChildFragmentSubcomponent.Factory {
    @Override
    public FragmentBindingModule_NavigationChildFragment.NavigationChildFragmentSubcomponent create(NavigationChildFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new NavigationChildFragmentSubcomponentImpl(fragment);
    }
  }

  private final class AccountFragmentSubcomponentImpl
      implements FragmentBindingModule_AccountFragment.AccountFragmentSubcomponent {

    private AccountFragmentSubcomponentImpl(AccountFragment fragment) {}

    /**
     * A new AccountPresenter is built each time inject runs.
     */
    private AccountPresenter accountPresenter() {
      return injectAccountPresenter(AccountPresenter_Factory.newInstance());
    }

    @Override
    public void inject(AccountFragment fragment) {
      injectAccountFragment(fragment);
    }

    private AccountPresenter injectAccountPresenter(AccountPresenter instance) {
      BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
      return instance;
    }

    private AccountFragment injectAccountFragment(AccountFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, DaggerAppComponent.this.dispatchingAndroidInjectorOfObject());
      BaseAbsFragment_MembersInjector.injectMContext(instance, DaggerAppComponent.this.application);
      BaseAbsFragment_MembersInjector.injectMPresenter(instance, accountPresenter());
      return instance;
    }
  }

  /**
   * A null fragment throws here.
   */
  private final class AccountFragmentSubcomponentFactory
      implements FragmentBindingModule_AccountFragment.AccountFragmentSubcomponent.Factory {
    @Override
    public FragmentBindingModule_AccountFragment.AccountFragmentSubcomponent create(AccountFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new AccountFragmentSubcomponentImpl(fragment);
    }
  }

  private final class CouponFragmentSubcomponentImpl
      implements FragmentBindingModule_CouponFragment.CouponFragmentSubcomponent {

    private CouponFragmentSubcomponentImpl(CouponFragment fragment) {}

    /**
     * A new CouponPresenter is built each time inject runs.
     */
    private CouponPresenter couponPresenter() {
      return injectCouponPresenter(CouponPresenter_Factory.newInstance());
    }

    @Override
    public void inject(CouponFragment fragment) {
      injectCouponFragment(fragment);
    }

    private CouponPresenter injectCouponPresenter(CouponPresenter instance) {
      BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
      return instance;
    }

    private CouponFragment injectCouponFragment(CouponFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, DaggerAppComponent.this.dispatchingAndroidInjectorOfObject());
      BaseAbsFragment_MembersInjector.injectMContext(instance, DaggerAppComponent.this.application);
      BaseAbsFragment_MembersInjector.injectMPresenter(instance, couponPresenter());
      return instance;
    }
  }

  /**
   * A null fragment throws here.
   */
  private final class CouponFragmentSubcomponentFactory
      implements FragmentBindingModule_CouponFragment.CouponFragmentSubcomponent.Factory {
    @Override
    public FragmentBindingModule_CouponFragment.CouponFragmentSubcomponent create(CouponFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new CouponFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * The binding interface for NavigationFragment lives in FragmentBindingModule_SearchFragment.
   * Changes to how this fragment is bound belong there.
   */
  private final class NavigationFragmentSubcomponentImpl
      implements FragmentBindingModule_SearchFragment.NavigationFragmentSubcomponent {

    private NavigationFragmentSubcomponentImpl(NavigationFragment fragment) {}

    /**
     * NavigationPresenter is also built by the NavigationNew and NavigationChild subcomponents.
     * Each of the three builds its own instance, so the presenter holds no state shared between
     * those screens.
     */
    private NavigationPresenter navigationPresenter() {
      return injectNavigationPresenter(NavigationPresenter_Factory.newInstance());
    }

    @Override
    public void inject(NavigationFragment fragment) {
      injectNavigationFragment(fragment);
    }

    private NavigationPresenter injectNavigationPresenter(NavigationPresenter instance) {
      BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
      return instance;
    }

    private NavigationFragment injectNavigationFragment(NavigationFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, DaggerAppComponent.this.dispatchingAndroidInjectorOfObject());
      BaseAbsFragment_MembersInjector.injectMContext(instance, DaggerAppComponent.this.application);
      BaseAbsFragment_MembersInjector.injectMPresenter(instance, navigationPresenter());
      return instance;
    }
  }

  /**
   * A null fragment throws here, as with the other fragment factories.
   */
  private final class NavigationFragmentSubcomponentFactory
      implements FragmentBindingModule_SearchFragment.NavigationFragmentSubcomponent.Factory {
    @Override
    public FragmentBindingModule_SearchFragment.NavigationFragmentSubcomponent create(NavigationFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new NavigationFragmentSubcomponentImpl(fragment);
    }
  }

  private final class HomeFragmentSubcomponentImpl
      implements FragmentBindingModule_HomeFragment.HomeFragmentSubcomponent {

    private HomeFragmentSubcomponentImpl(HomeFragment fragment) {}

    /**
     * A new HomePresenter is built each time inject runs.
     */
    private HomePresenter homePresenter() {
      return injectHomePresenter(HomePresenter_Factory.newInstance());
    }

    @Override
    public void inject(HomeFragment fragment) {
      injectHomeFragment(fragment);
    }

    private HomePresenter injectHomePresenter(HomePresenter instance) {
      BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
      return instance;
    }

    private HomeFragment injectHomeFragment(HomeFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, DaggerAppComponent.this.dispatchingAndroidInjectorOfObject());
      BaseAbsFragment_MembersInjector.injectMContext(instance, DaggerAppComponent.this.application);
      BaseAbsFragment_MembersInjector.injectMPresenter(instance, homePresenter());
      return instance;
    }
  }

  /**
   * A null fragment throws here.
   */
  private final class HomeFragmentSubcomponentFactory
      implements FragmentBindingModule_HomeFragment.HomeFragmentSubcomponent.Factory {
    @Override
    public FragmentBindingModule_HomeFragment.HomeFragmentSubcomponent create(HomeFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new HomeFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Fills a MemberPointReactActivity with its android injector and its presenter. The subcomponent
   * keeps no state of its own, so repeated inject calls on the same instance are independent.
   */
  private final class MemberPointReactActivitySubcomponentImpl
      implements ActivityBindingModule_MemberPointReactActivity.MemberPointReactActivitySubcomponent {
    /**
     * The activity argument is not stored. Injection works only on the instance passed to inject.
     *
     * The activity passed at creation is not stored; only the instance given to inject is filled.
     */
    private MemberPointReactActivitySubcomponentImpl(MemberPointReactActivity activity) {
    }

    /**
     * A new presenter is built per call, in the same way as the fragment presenters.
     */
    private MemberPointPresenter memberPointPresenter() {
      return injectMemberPointPresenter(MemberPointPresenter_Factory.newInstance());
    }

    @Override
    public void inject(MemberPointReactActivity activity) {
      injectMemberPointReactActivity(activity);
    }

    private MemberPointPresenter injectMemberPointPresenter(MemberPointPresenter instance) {
      // Sets mDataManager through the BaseAbsPresenter injector, so any presenter type extending
      // that base is handled the same way.
      BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
      return instance;
    }

    private MemberPointReactActivity injectMemberPointReactActivity(
        MemberPointReactActivity instance) {
      // The activity's android injector is the component-wide dispatching injector, so anything
      // this activity injects later goes through the same root component.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance,
          DaggerAppComponent.this.dispatchingAndroidInjectorOfObject());
      BaseAsyncReactActivity_MembersInjector.injectMPresenter(instance,
          memberPointPresenter());
      return instance;
    }
  }

  /**
   * Builds the MemberPoint subcomponent for one activity instance. The other screens' factories
   * below follow the same pattern.
   */
  private final class MemberPointReactActivitySubcomponentFactory
      implements ActivityBindingModule_MemberPointReactActivity.MemberPointReactActivitySubcomponent
          .Factory {
    @Override
    public
        ActivityBindingModule_MemberPointReactActivity.MemberPointReactActivitySubcomponent
        create(MemberPointReactActivity instance) {
      // Fails fast with a NullPointerException on a null activity, so a null instance never
      // reaches the subcomponent or its inject method.
      Preconditions.checkNotNull(instance);
      return new MemberPointReactActivitySubcomponentImpl(instance);
    }
  }

  private final class PaymentResultReactActivitySubcomponentFactory
      implements
      ActivityBindingModule_PaymentResultReactActivity.PaymentResultReactActivitySubcomponent
          .Factory {
    @Override
    public
        ActivityBindingModule_PaymentResultReactActivity.PaymentResultReactActivitySubcomponent
        create(PaymentResultReactActivity instance) {
      Preconditions.checkNotNull(instance);
      return new PaymentResultReactActivitySubcomponentImpl(instance);
    }
  }

  private final class CheckInReactActivitySubcomponentFactory
      implements ActivityBindingModule_CheckInReactActivity.CheckInReactActivitySubcomponent
          .Factory {
    @Override
    public ActivityBindingModule_CheckInReactActivity.CheckInReactActivitySubcomponent
        create(CheckInReactActivity instance) {
      Preconditions.checkNotNull(instance);
      return new CheckInReactActivitySubcomponentImpl(instance);
    }
  }

  private final class BagAddItemReactActivitySubcomponentFactory
      implements ActivityBindingModule_BagAddItemReactActivity.BagAddItemReactActivitySubcomponent
          .Factory {
    @Override
    public
        ActivityBindingModule_BagAddItemReactActivity.BagAddItemReactActivitySubcomponent create(
            BagAddItemReactActivity instance) {
      Preconditions.checkNotNull(instance);
      return new BagAddItemReactActivitySubcomponentImpl(instance);
    }
  }

  private final class CouponReactActivitySubcomponentFactory
      implements ActivityBindingModule_CouponReactActivity.CouponReactActivitySubcomponent
          .Factory {
    @Override
    public ActivityBindingModule_CouponReactActivity.CouponReactActivitySubcomponent
        create(CouponReactActivity instance) {
      Preconditions.checkNotNull(instance);
      return new CouponReactActivitySubcomponentImpl(instance);
    }
  }

  private final class TrackReactActivitySubcomponentFactory
      implements ActivityBindingModule_TrackReactActivity.TrackReactActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_TrackReactActivity.TrackReactActivitySubcomponent
        create(TrackReactActivity instance) {
      Preconditions.checkNotNull(instance);
      return new TrackReactActivitySubcomponentImpl(instance);
    }
  }

  private final class MyPointReactActivitySubcomponentFactory
      implements ActivityBindingModule_MyPointReactActivity.MyPointReactActivitySubcomponent
          .Factory {
    @Override
    public ActivityBindingModule_MyPointReactActivity.MyPointReactActivitySubcomponent
        create(MyPointReactActivity instance) {
      Preconditions.checkNotNull(instance);
      return new MyPointReactActivitySubcomponentImpl(instance);
    }
  }

  private final class RecentlyViewedReactActivitySubcomponentFactory
      implements
          ActivityBindingModule_RecentlyViewedReactActivity.RecentlyViewedReactActivitySubcomponent
              .Factory {
    @Override
    public
        ActivityBindingModule_RecentlyViewedReactActivity.RecentlyViewedReactActivitySubcomponent
        create(RecentlyViewedReactActivity instance) {
      Preconditions.checkNotNull(instance);
      return new RecentlyViewedReactActivitySubcomponentImpl(instance);
    }
  }

  private final class CardListReactActivitySubcomponentFactory
      implements ActivityBindingModule_CardListReactActivity.CardListReactActivitySubcomponent
          .Factory {
    @Override
    public ActivityBindingModule_CardListReactActivity.CardListReactActivitySubcomponent
        create(CardListReactActivity instance) {
      Preconditions.checkNotNull(instance);
      return new CardListReactActivitySubcomponentImpl(instance);
    }
  }

  private final class OrderDetailReactActivitySubcomponentFactory
      implements ActivityBindingModule_OrderDetailReactActivity.OrderDetailReactActivitySubcomponent
          .Factory {
    @Override
    public
        ActivityBindingModule_OrderDetailReactActivity.OrderDetailReactActivitySubcomponent create(
            OrderDetailReactActivity instance) {
      Preconditions.checkNotNull(instance);
      return new OrderDetailReactActivitySubcomponentImpl(instance);
    }
  }

  /**
   * Same shape as the other screen subcomponents. A fresh PaymentResultPresenter is created on
   * every inject call, so a recreated activity never shares a presenter with its previous
   * instance.
   */
  private final class PaymentResultReactActivitySubcomponentImpl
      implements ActivityBindingModule_PaymentResultReactActivity.PaymentResultReactActivitySubcomponent {
    private PaymentResultReactActivitySubcomponentImpl(PaymentResultReactActivity activity) {
    }

    /**
     * Creates the presenter and then fills its fields. The activity only ever receives a presenter
     * whose mDataManager is already set.
     */
    private PaymentResultPresenter paymentResultPresenter() {
      return injectPaymentResultPresenter(PaymentResultPresenter_Factory.newInstance());
    }

    @Override
    public void inject(PaymentResultReactActivity activity) {
      injectPaymentResultReactActivity(activity);
    }

    /**
     * Returns the same instance it was given, so creation and field filling can be chained in one
     * expression.
     */
    private PaymentResultPresenter injectPaymentResultPresenter(PaymentResultPresenter instance) {
      BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
      return instance;
    }

    /**
     * Sets the android injector first and the presenter second. Both writes finish before this
     * method returns the activity.
     */
    private PaymentResultReactActivity injectPaymentResultReactActivity(
        PaymentResultReactActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance,
          DaggerAppComponent.this.dispatchingAndroidInjectorOfObject());
      BaseAsyncReactActivity_MembersInjector.injectMPresenter(instance,
          paymentResultPresenter());
      return instance;
    }
  }

  /**
   * Builds the check-in screen's presenter. The same presenter type is also used by the MyPoint
   * screen below.
   */
  private final class CheckInReactActivitySubcomponentImpl
      implements ActivityBindingModule_CheckInReactActivity.CheckInReactActivitySubcomponent {
    private CheckInReactActivitySubcomponentImpl(CheckInReactActivity activity) {
    }

    /**
     * Each call returns a new presenter, and no CheckInPresenter is shared between activities.
     */
    private CheckInPresenter checkInPresenter() {
      return injectCheckInPresenter(CheckInPresenter_Factory.newInstance());
    }

    @Override
    public void inject(CheckInReactActivity activity) {
      injectCheckInReactActivity(activity);
    }

    private CheckInPresenter injectCheckInPresenter(CheckInPresenter instance) {
      BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
      return instance;
    }

    private CheckInReactActivity injectCheckInReactActivity(CheckInReactActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance,
          DaggerAppComponent.this.dispatchingAndroidInjectorOfObject());
      BaseAsyncReactActivity_MembersInjector.injectMPresenter(instance, checkInPresenter());
      return instance;
    }
  }

  /**
   * Add-to-bag screen. Each inject call builds and fills one new BagAddItemReactPresenter for the
   * given activity.
   */
  private final class BagAddItemReactActivitySubcomponentImpl
      implements ActivityBindingModule_BagAddItemReactActivity.BagAddItemReactActivitySubcomponent {
    private BagAddItemReactActivitySubcomponentImpl(BagAddItemReactActivity activity) {
    }

    private BagAddItemReactPresenter bagAddItemReactPresenter() {
      return injectBagAddItemReactPresenter(BagAddItemReactPresenter_Factory.newInstance());
    }

    @Override
    public void inject(BagAddItemReactActivity activity) {
      injectBagAddItemReactActivity(activity);
    }

    private BagAddItemReactPresenter injectBagAddItemReactPresenter(
        BagAddItemReactPresenter instance) {
      BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
      return instance;
    }

    private BagAddItemReactActivity injectBagAddItemReactActivity(BagAddItemReactActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance,
          DaggerAppComponent.this.dispatchingAndroidInjectorOfObject());
      BaseAsyncReactActivity_MembersInjector.injectMPresenter(instance, bagAddItemReactPresenter());
      return instance;
    }
  }

  /**
   * Coupon screen. It follows the same build-then-fill order, so the presenter has its DataManager
   * before the activity holds it.
   */
  private final class CouponReactActivitySubcomponentImpl
      implements ActivityBindingModule_CouponReactActivity.CouponReactActivitySubcomponent {
    private CouponReactActivitySubcomponentImpl(CouponReactActivity activity) {
    }

    private CouponPresenter couponPresenter() {
      return injectCouponPresenter(CouponPresenter_Factory.newInstance());
    }

    @Override
    public void inject(CouponReactActivity activity) {
      injectCouponReactActivity(activity);
    }

    private CouponPresenter injectCouponPresenter(CouponPresenter instance) {
      BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
      return instance;
    }

    private CouponReactActivity injectCouponReactActivity(CouponReactActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance,
          DaggerAppComponent.this.dispatchingAndroidInjectorOfObject());
      BaseAsyncReactActivity_MembersInjector.injectMPresenter(instance, couponPresenter());
      return instance;
    }
  }

  /**
   * Order-tracking screen. It receives a new TrackReactPresenter on every inject call.
   */
  private final class TrackReactActivitySubcomponentImpl
      implements ActivityBindingModule_TrackReactActivity.TrackReactActivitySubcomponent {
    private TrackReactActivitySubcomponentImpl(TrackReactActivity activity) {
    }

    private TrackReactPresenter trackReactPresenter() {
      return injectTrackReactPresenter(TrackReactPresenter_Factory.newInstance());
    }

    @Override
    public void inject(TrackReactActivity activity) {
      injectTrackReactActivity(activity);
    }

    private TrackReactPresenter injectTrackReactPresenter(TrackReactPresenter instance) {
      BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
      return instance;
    }

    private TrackReactActivity injectTrackReactActivity(TrackReactActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance,
          DaggerAppComponent.this.dispatchingAndroidInjectorOfObject());
      BaseAsyncReactActivity_MembersInjector.injectMPresenter(instance, trackReactPresenter());
      return instance;
    }
  }

  /**
   * The MyPoint screen is given a CheckInPresenter, the same presenter type as
   * CheckInReactActivity, but built separately here. The two screens never share a presenter
   * instance.
   */
  private final class MyPointReactActivitySubcomponentImpl
      implements ActivityBindingModule_MyPointReactActivity.MyPointReactActivitySubcomponent {
    private MyPointReactActivitySubcomponentImpl(MyPointReactActivity activity) {
    }

    /**
     * This is kept apart from the check-in subcomponent's method of the same name because each
     * subcomponent builds its own presenters.
     */
    private CheckInPresenter checkInPresenter() {
      return injectCheckInPresenter(CheckInPresenter_Factory.newInstance());
    }

    @Override
    public void inject(MyPointReactActivity activity) {
      injectMyPointReactActivity(activity);
    }

    private CheckInPresenter injectCheckInPresenter(CheckInPresenter instance) {
      BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
      return instance;
    }

    private MyPointReactActivity injectMyPointReactActivity(MyPointReactActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance,
          DaggerAppComponent.this.dispatchingAndroidInjectorOfObject());
      // The presenter field on MyPointReactActivity receives a CheckInPresenter. Changing the
      // presenter type for this screen means changing this line and the factory call above it.
      BaseAsyncReactActivity_MembersInjector.injectMPresenter(instance, checkInPresenter());
      return instance;
    }
  }

  /**
   * Recently-viewed screen. It uses the same two-step injection as the others: android injector,
   * then a fully filled presenter.
   */
  private final class RecentlyViewedReactActivitySubcomponentImpl
      implements ActivityBindingModule_RecentlyViewedReactActivity.RecentlyViewedReactActivitySubcomponent {
    private RecentlyViewedReactActivitySubcomponentImpl(RecentlyViewedReactActivity activity) {
    }

    private RecentlyViewedPresenter recentlyViewedPresenter() {
      return injectRecentlyViewedPresenter(RecentlyViewedPresenter_Factory.newInstance());
    }

    @Override
    public void inject(RecentlyViewedReactActivity activity) {
      injectRecentlyViewedReactActivity(activity);
    }

    private RecentlyViewedPresenter injectRecentlyViewedPresenter(
        RecentlyViewedPresenter instance) {
      BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
      return instance;
    }

    private RecentlyViewedReactActivity injectRecentlyViewedReactActivity(
        RecentlyViewedReactActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance,
          DaggerAppComponent.this.dispatchingAndroidInjectorOfObject());
      BaseAsyncReactActivity_MembersInjector.injectMPresenter(instance,
          recentlyViewedPresenter());
      return instance;
    }
  }

  /**
   * Card-list screen. A new CardListReactPresenter is made and filled on each inject call.
   */
  private final class CardListReactActivitySubcomponentImpl
      implements ActivityBindingModule_CardListReactActivity.CardListReactActivitySubcomponent {
    private CardListReactActivitySubcomponentImpl(CardListReactActivity activity) {
    }

    private CardListReactPresenter cardListReactPresenter() {
      return injectCardListReactPresenter(CardListReactPresenter_Factory.newInstance());
    }

    @Override
    public void inject(CardListReactActivity activity) {
      injectCardListReactActivity(activity);
    }

    private CardListReactPresenter injectCardListReactPresenter(CardListReactPresenter instance) {
      BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
      return instance;
    }

    private CardListReactActivity injectCardListReactActivity(CardListReactActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance,
          DaggerAppComponent.this.dispatchingAndroidInjectorOfObject());
      BaseAsyncReactActivity_MembersInjector.injectMPresenter(instance, cardListReactPresenter());
      return instance;
    }
  }

  /**
   * Order-detail screen. Its presenter has mDataManager set before it is handed to the activity.
   */
  private final class OrderDetailReactActivitySubcomponentImpl
      implements ActivityBindingModule_OrderDetailReactActivity.OrderDetailReactActivitySubcomponent {
    private OrderDetailReactActivitySubcomponentImpl(OrderDetailReactActivity activity) {
    }

    private OrderDetailReactPresenter orderDetailReactPresenter() {
      return injectOrderDetailReactPresenter(OrderDetailReactPresenter_Factory.newInstance());
    }

    @Override
    public void inject(OrderDetailReactActivity activity) {
      injectOrderDetailReactActivity(activity);
    }

    private OrderDetailReactPresenter injectOrderDetailReactPresenter(
        OrderDetailReactPresenter instance) {
      BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
      return instance;
    }

    private OrderDetailReactActivity injectOrderDetailReactActivity(
        OrderDetailReactActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance,
          DaggerAppComponent.this.dispatchingAndroidInjectorOfObject());
      BaseAsyncReactActivity_MembersInjector.injectMPresenter(instance, orderDetailReactPresenter());
      return instance;
    }
  }

  /**
   * Bag screen subcomponent. It builds a new BagReactPresenter per inject call, with its
   * DataManager taken from the root provider.
   */
  private final class BagReactActivitySubcomponentImpl
      implements ActivityBindingModule_BagReactActivity.BagReactActivitySubcomponent {
    private BagReactActivitySubcomponentImpl(BagReactActivity activity) {
    }

    private BagReactPresenter bagReactPresenter() {
      return injectBagReactPresenter(BagReactPresenter_Factory.newInstance());
    }

    @Override
    public void inject(BagReactActivity activity) {
      injectBagReactActivity(activity);
    }

    private BagReactPresenter injectBagReactPresenter(BagReactPresenter instance) {
      BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
      return instance;
    }

    private BagReactActivity injectBagReactActivity(BagReactActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance,
          DaggerAppComponent.this.dispatchingAndroidInjectorOfObject());
      // The presenter is created and filled inside this call, so the activity's presenter field is
      // never set to a half-built presenter.
      BaseAsyncReactActivity_MembersInjector.injectMPresenter(instance, bagReactPresenter());
      return instance;
    }
  }

  /**
   * One factory/impl pair exists per activity type; the framework's dispatching injector picks the
   * factory by the activity's class.
   */
  private final class ResetPasswordActivitySubcomponentFactory
      implements ActivityBindingModule_ResetPasswordActivity.ResetPasswordActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_ResetPasswordActivity.ResetPasswordActivitySubcomponent create(
        ResetPasswordActivity instance) {
      // Rejects a null activity with NullPointerException before any subcomponent is built, so
      // inject never runs for a null create argument.
      Preconditions.checkNotNull(instance);
      return new ResetPasswordActivitySubcomponentImpl(instance);
    }
  }

  /**
   * Holds no state. It keeps no reference to the activity, presenter or data manager, so nothing
   * here outlives the inject call.
   */
  private final class ResetPasswordActivitySubcomponentImpl
      implements ActivityBindingModule_ResetPasswordActivity.ResetPasswordActivitySubcomponent {
    /**
     * The activity passed to create is dropped. Only the one later passed to inject receives
     * fields, so the two should be the same object.
     */
    private ResetPasswordActivitySubcomponentImpl(ResetPasswordActivity instance) {}

    /**
     * Builds a new presenter on every call with no caching. Two ResetPasswordActivity instances
     * injected one after the other get two separate presenters and cause two
     * dataManagerProvider.get() calls.
     */
    private ResetPasswordPresenter resetPasswordPresenter() {
      return injectResetPasswordPresenter(ResetPasswordPresenter_Factory.newInstance());
    }

    @Override
    public void inject(ResetPasswordActivity instance) {
      // Delegates so the same steps serve every inject call. Calling it again on one activity
      // replaces its presenter with a new one.
      injectResetPasswordActivity(instance);
    }

    /**
     * The android injector is set first. The presenter is built in full, with its data manager,
     * before it is assigned, so the activity never holds a presenter whose mDataManager is unset.
     */
    private ResetPasswordActivity injectResetPasswordActivity(ResetPasswordActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(
          instance, dispatchingAndroidInjectorOfObject());
      // Sets the presenter field through BaseAbsActivity's injector. The React-based activities
      // below use BaseAsyncReactActivity's injector instead.
      BaseAbsActivity_MembersInjector.injectMPresenter(instance, resetPasswordPresenter());
      return instance;
    }

    private ResetPasswordPresenter injectResetPasswordPresenter(
        ResetPasswordPresenter instance) {
      // Reads the provider through the outer instance. Whether every presenter shares one
      // DataManager depends on how that provider was built, not on this class.
      BaseAbsPresenter_MembersInjector.injectMDataManager(
          instance, DaggerAppComponent.this.dataManagerProvider.get());
      return instance;
    }
  }

  private final class ResetSuccessActivitySubcomponentFactory
      implements ActivityBindingModule_ResetSuccessActivity.ResetSuccessActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_ResetSuccessActivity.ResetSuccessActivitySubcomponent create(
        ResetSuccessActivity instance) {
      Preconditions.checkNotNull(instance);
      return new ResetSuccessActivitySubcomponentImpl(instance);
    }
  }

  private final class ResetSuccessActivitySubcomponentImpl
      implements ActivityBindingModule_ResetSuccessActivity.ResetSuccessActivitySubcomponent {
    private ResetSuccessActivitySubcomponentImpl(ResetSuccessActivity instance) {}

    private ResetSuccessPresenter resetSuccessPresenter() {
      return injectResetSuccessPresenter(ResetSuccessPresenter_Factory.newInstance());
    }

    @Override
    public void inject(ResetSuccessActivity instance) {
      injectResetSuccessActivity(instance);
    }

    private ResetSuccessActivity injectResetSuccessActivity(ResetSuccessActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(
          instance, dispatchingAndroidInjectorOfObject());
      BaseAbsActivity_MembersInjector.injectMPresenter(instance, resetSuccessPresenter());
      return instance;
    }

    private ResetSuccessPresenter injectResetSuccessPresenter(ResetSuccessPresenter instance) {
      BaseAbsPresenter_MembersInjector.injectMDataManager(
          instance, DaggerAppComponent.this.dataManagerProvider.get());
      return instance;
    }
  }

  /**
   * Same pattern as the reset-password pair, for MyAddressReactActivity.
   */
  private final class MyAddressReactActivitySubcomponentFactory
      implements ActivityBindingModule_MyAddressReactActivity.MyAddressReactActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_MyAddressReactActivity.MyAddressReactActivitySubcomponent create(
        MyAddressReactActivity instance) {
      Preconditions.checkNotNull(instance);
      return new MyAddressReactActivitySubcomponentImpl(instance);
    }
  }

  private final class MyAddressReactActivitySubcomponentImpl
      implements ActivityBindingModule_MyAddressReactActivity.MyAddressReactActivitySubcomponent {
    private MyAddressReactActivitySubcomponentImpl(MyAddressReactActivity instance) {}

    private MyAddressReactPresenter myAddressReactPresenter() {
      return injectMyAddressReactPresenter(MyAddressReactPresenter_Factory.newInstance());
    }

    @Override
    public void inject(MyAddressReactActivity instance) {
      injectMyAddressReactActivity(instance);
    }

    private MyAddressReactActivity injectMyAddressReactActivity(MyAddressReactActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(
          instance, dispatchingAndroidInjectorOfObject());
      // MyAddressReactActivity gets its presenter through BaseAsyncReactActivity's injector rather
      // than BaseAbsActivity's, so the field it fills belongs to that base class.
      BaseAsyncReactActivity_MembersInjector.injectMPresenter(
          instance, myAddressReactPresenter());
      return instance;
    }

    private MyAddressReactPresenter injectMyAddressReactPresenter(
        MyAddressReactPresenter instance) {
      BaseAbsPresenter_MembersInjector.injectMDataManager(
          instance, DaggerAppComponent.this.dataManagerProvider.get());
      return instance;
    }
  }

  /**
   * CrashActivity follows the same steps: a null check, a fresh CrashPresenter per inject call,
   * and a data manager fetched per presenter.
   */
  private final class CrashActivitySubcomponentFactory
      implements ActivityBindingModule_CrashActivity.CrashActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_CrashActivity.CrashActivitySubcomponent create(
        CrashActivity instance) {
      Preconditions.checkNotNull(instance);
      return new CrashActivitySubcomponentImpl(instance);
    }
  }

  private final class CrashActivitySubcomponentImpl
      implements ActivityBindingModule_CrashActivity.CrashActivitySubcomponent {
    private CrashActivitySubcomponentImpl(CrashActivity instance) {}

    private CrashPresenter crashPresenter() {
      return injectCrashPresenter(CrashPresenter_Factory.newInstance());
    }

    @Override
    public void inject(CrashActivity instance) {
      injectCrashActivity(instance);
    }

    private CrashActivity injectCrashActivity(CrashActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(
          instance, dispatchingAndroidInjectorOfObject());
      BaseAbsActivity_MembersInjector.injectMPresenter(instance, crashPresenter());
      return instance;
    }

    private CrashPresenter injectCrashPresenter(CrashPresenter instance) {
      BaseAbsPresenter_MembersInjector.injectMDataManager(
          instance, DaggerAppComponent.this.dataManagerProvider.get());
      return instance;
    }
  }

  /**
   * Same pattern for CommunityCabanaContainerActivity, using BaseAbsActivity's injector.
   */
  private final class CommunityCabanaContainerActivitySubcomponentFactory
      implements
          ActivityBindingModule_CommunityCabanaContainerActivity.CommunityCabanaContainerActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_CommunityCabanaContainerActivity.CommunityCabanaContainerActivitySubcomponent create(
        CommunityCabanaContainerActivity instance) {
      Preconditions.checkNotNull(instance);
      return new CommunityCabanaContainerActivitySubcomponentImpl(instance);
    }
  }

  private final class CommunityCabanaContainerActivitySubcomponentImpl
      implements
          ActivityBindingModule_CommunityCabanaContainerActivity.CommunityCabanaContainerActivitySubcomponent {
    private CommunityCabanaContainerActivitySubcomponentImpl(
        CommunityCabanaContainerActivity instance) {}

    private CommunityCabanaContainerPresenter communityCabanaContainerPresenter() {
      return injectCommunityCabanaContainerPresenter(
          CommunityCabanaContainerPresenter_Factory.newInstance());
    }

    @Override
    public void inject(CommunityCabanaContainerActivity instance) {
      injectCommunityCabanaContainerActivity(instance);
    }

    private CommunityCabanaContainerActivity injectCommunityCabanaContainerActivity(
        CommunityCabanaContainerActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(
          instance, dispatchingAndroidInjectorOfObject());
      BaseAbsActivity_MembersInjector.injectMPresenter(instance, communityCabanaContainerPresenter());
      return instance;
    }

    private CommunityCabanaContainerPresenter injectCommunityCabanaContainerPresenter(
        CommunityCabanaContainerPresenter instance) {
      BaseAbsPresenter_MembersInjector.injectMDataManager(
          instance, DaggerAppComponent.this.dataManagerProvider.get());
      return instance;
    }
  }

  /**
   * Same pattern for WishListReactActivity. The presenter type is WishlistPresenter, with a
   * lowercase "l".
   */
  private final class WishListReactActivitySubcomponentFactory
      implements ActivityBindingModule_WishListReactActivity.WishListReactActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_WishListReactActivity.WishListReactActivitySubcomponent create(
        WishListReactActivity instance) {
      Preconditions.checkNotNull(instance);
      return new WishListReactActivitySubcomponentImpl(instance);
    }
  }

  private final class WishListReactActivitySubcomponentImpl
      implements ActivityBindingModule_WishListReactActivity.WishListReactActivitySubcomponent {
    private WishListReactActivitySubcomponentImpl(WishListReactActivity instance) {}

    private WishlistPresenter wishlistPresenter() {
      return injectWishlistPresenter(WishlistPresenter_Factory.newInstance());
    }

    @Override
    public void inject(WishListReactActivity instance) {
      injectWishListReactActivity(instance);
    }

    private WishListReactActivity injectWishListReactActivity(WishListReactActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(
          instance, dispatchingAndroidInjectorOfObject());
      // Goes through BaseAsyncReactActivity's injector, like the other React activities.
      BaseAsyncReactActivity_MembersInjector.injectMPresenter(instance, wishlistPresenter());
      return instance;
    }

    private WishlistPresenter injectWishlistPresenter(WishlistPresenter instance) {
      BaseAbsPresenter_MembersInjector.injectMDataManager(
          instance, DaggerAppComponent.this.dataManagerProvider.get());
      return instance;
    }
  }

  /**
   * PointDetailReactActivity is bound to CheckInPresenter, not to a presenter named after the
   * activity.
   */
  private final class PointDetailReactActivitySubcomponentFactory
      implements ActivityBindingModule_PointDetailReactActivity.PointDetailReactActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_PointDetailReactActivity.PointDetailReactActivitySubcomponent create(
        PointDetailReactActivity instance) {
      Preconditions.checkNotNull(instance);
      return new PointDetailReactActivitySubcomponentImpl(instance);
    }
  }

  private final class PointDetailReactActivitySubcomponentImpl
      implements ActivityBindingModule_PointDetailReactActivity.PointDetailReactActivitySubcomponent {
    private PointDetailReactActivitySubcomponentImpl(PointDetailReactActivity instance) {}

    private CheckInPresenter checkInPresenter() {
      return injectCheckInPresenter(CheckInPresenter_Factory.newInstance());
    }

    @Override
    public void inject(PointDetailReactActivity instance) {
      injectPointDetailReactActivity(instance);
    }

    private PointDetailReactActivity injectPointDetailReactActivity(
        PointDetailReactActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(
          instance, dispatchingAndroidInjectorOfObject());
      // The presenter placed here is CheckInPresenter. Code in this activity reading mPresenter
      // receives that type.
      BaseAsyncReactActivity_MembersInjector.injectMPresenter(instance, checkInPresenter());
      return instance;
    }

    private CheckInPresenter injectCheckInPresenter(CheckInPresenter instance) {
      BaseAbsPresenter_MembersInjector.injectMDataManager(
          instance, DaggerAppComponent.this.dataManagerProvider.get());
      return instance;
    }
  }

  /**
   * Same pattern for OrderHistoryReactActivity, using BaseAsyncReactActivity's injector.
   */
  private final class OrderHistoryReactActivitySubcomponentFactory
      implements ActivityBindingModule_OrderHistoryReactActivity.OrderHistoryReactActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_OrderHistoryReactActivity.OrderHistoryReactActivitySubcomponent create(
        OrderHistoryReactActivity instance) {
      Preconditions.checkNotNull(instance);
      return new OrderHistoryReactActivitySubcomponentImpl(instance);
    }
  }

  private final class OrderHistoryReactActivitySubcomponentImpl
      implements ActivityBindingModule_OrderHistoryReactActivity.OrderHistoryReactActivitySubcomponent {
    private OrderHistoryReactActivitySubcomponentImpl(OrderHistoryReactActivity instance) {}

    private OrderHistoryReactPresenter orderHistoryReactPresenter() {
      return injectOrderHistoryReactPresenter(OrderHistoryReactPresenter_Factory.newInstance());
    }

    @Override
    public void inject(OrderHistoryReactActivity instance) {
      injectOrderHistoryReactActivity(instance);
    }

    private OrderHistoryReactActivity injectOrderHistoryReactActivity(
        OrderHistoryReactActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(
          instance, dispatchingAndroidInjectorOfObject());
      BaseAsyncReactActivity_MembersInjector.injectMPresenter(
          instance, orderHistoryReactPresenter());
      return instance;
    }

    private OrderHistoryReactPresenter injectOrderHistoryReactPresenter(
        OrderHistoryReactPresenter instance) {
      BaseAbsPresenter_MembersInjector.injectMDataManager(
          instance, DaggerAppComponent.this.dataManagerProvider.get());
      return instance;
    }
  }

  /**
   * Only the factory appears here. It performs the same null check before building the
   * BagReactActivity subcomponent.
   */
  private final class BagReactActivitySubcomponentFactory
      implements ActivityBindingModule_BagReactActivity.BagReactActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_BagReactActivity.BagReactActivitySubcomponent create(
        BagReactActivity instance) {
      Preconditions.checkNotNull(instance);
      return new BagReactActivitySubcomponentImpl(instance);
    }
  }

  /**
   * WebViewDialogStyleActivity is bound to SupportDetailPresenter.
   */
  private final class WebViewDialogStyleActivitySubcomponentFactory
      implements ActivityBindingModule_WebViewDialogStyleActivity.WebViewDialogStyleActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_WebViewDialogStyleActivity.WebViewDialogStyleActivitySubcomponent create(
        WebViewDialogStyleActivity instance) {
      Preconditions.checkNotNull(instance);
      return new WebViewDialogStyleActivitySubcomponentImpl(instance);
    }
  }

  private final class WebViewDialogStyleActivitySubcomponentImpl
      implements ActivityBindingModule_WebViewDialogStyleActivity.WebViewDialogStyleActivitySubcomponent {
    private WebViewDialogStyleActivitySubcomponentImpl(WebViewDialogStyleActivity instance) {}

    private SupportDetailPresenter supportDetailPresenter() {
      return injectSupportDetailPresenter(SupportDetailPresenter_Factory.newInstance());
    }

    @Override
    public void inject(WebViewDialogStyleActivity instance) {
      injectWebViewDialogStyleActivity(instance);
    }

    private WebViewDialogStyleActivity injectWebViewDialogStyleActivity(
        WebViewDialogStyleActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(
          instance, dispatchingAndroidInjectorOfObject());
      // Uses BaseAbsActivity's injector, so this activity's presenter field comes from
      // BaseAbsActivity.
      BaseAbsActivity_MembersInjector.injectMPresenter(instance, supportDetailPresenter());
      return instance;
    }

    private SupportDetailPresenter injectSupportDetailPresenter(SupportDetailPresenter instance) {
      BaseAbsPresenter_MembersInjector.injectMDataManager(
          instance, DaggerAppComponent.this.dataManagerProvider.get());
      return instance;
    }
  }

  /**
   * The factory interface is declared in ActivityBindingModule_ReactTestActivity, but it builds
   * subcomponents for SettingReactActivity.
   */
  private final class SettingReactActivitySubcomponentFactory
      implements ActivityBindingModule_ReactTestActivity.SettingReactActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_ReactTestActivity.SettingReactActivitySubcomponent create(
        SettingReactActivity instance) {
      Preconditions.checkNotNull(instance);
      return new SettingReactActivitySubcomponentImpl(instance);
    }
  }

  private final class SettingReactActivitySubcomponentImpl
      implements ActivityBindingModule_ReactTestActivity.SettingReactActivitySubcomponent {
    private SettingReactActivitySubcomponentImpl(SettingReactActivity instance) {}

    private SettingReactPresenter settingReactPresenter() {
      return injectSettingReactPresenter(SettingReactPresenter_Factory.newInstance());
    }

    @Override
    public void inject(SettingReactActivity instance) {
      injectSettingReactActivity(instance);
    }

    private SettingReactActivity injectSettingReactActivity(SettingReactActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(
          instance, dispatchingAndroidInjectorOfObject());
      // SettingReactActivity receives SettingReactPresenter through BaseAsyncReactActivity's
      // injector.
      BaseAsyncReactActivity_MembersInjector.injectMPresenter(instance, settingReactPresenter());
      return instance;
    }

    private SettingReactPresenter injectSettingReactPresenter(SettingReactPresenter instance) {
      BaseAbsPresenter_MembersInjector.injectMDataManager(
          instance, DaggerAppComponent.this.dataManagerProvider.get());
      return instance;
    }
  }

  /**
   * Creates the subcomponent for one CommunityVoteListActivity. A new subcomponent is returned on
   * every call, and none is cached.
   */
  private final class CommunityVoteListActivitySubcomponentFactory implements ActivityBindingModule_CommunityVoteListActivity.CommunityVoteListActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_CommunityVoteListActivity.CommunityVoteListActivitySubcomponent create(
        CommunityVoteListActivity instance) {
      // A null activity fails here with a NullPointerException, before any subcomponent exists.
      Preconditions.checkNotNull(instance);
      return new CommunityVoteListActivitySubcomponentImpl(instance);
    }
  }

  /**
   * Holds no state of its own. The activity passed in is not kept, so everything it injects comes
   * from the outer component.
   */
  private final class CommunityVoteListActivitySubcomponentImpl implements ActivityBindingModule_CommunityVoteListActivity.CommunityVoteListActivitySubcomponent {
    private CommunityVoteListActivitySubcomponentImpl(CommunityVoteListActivity instance) {

    }

    /**
     * Builds a new CommunityVotePresenter on each call. Two injections of the same activity get
     * two separate presenters, never a shared one.
     */
    private CommunityVotePresenter communityVotePresenter() {
      return injectCommunityVotePresenter(CommunityVotePresenter_Factory.newInstance());
    }

    /**
     * Entry point for the list activity. It fills the activity's fields in place and returns
     * nothing.
     */
    @Override
    public void inject(CommunityVoteListActivity activity) {
      injectCommunityVoteListActivity(activity);
    }

    /**
     * Sets mDataManager on the presenter and returns the same object, so it can be chained onto
     * the factory call.
     */
    private CommunityVotePresenter injectCommunityVotePresenter(CommunityVotePresenter instance) {
      BaseAbsPresenter_MembersInjector.injectMDataManager(instance, DaggerAppComponent.this.dataManagerProvider.get());
      return instance;
    }

    /**
     * The android injector is set first. The presenter is then built and filled in fully before it
     * is assigned, so the activity never holds a presenter without its DataManager.
     */
    private CommunityVoteListActivity injectCommunityVoteListActivity(CommunityVoteListActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseAbsActivity_MembersInjector.injectMPresenter(instance, communityVotePresenter());
      return instance;
    }
  }

  /**
   * Creates the subcomponent for CommunityVoteDetailActivity. It uses the same presenter type as
   * the vote list screen, but with its own factory and subcomponent.
   */
  private final class CommunityVoteDetailActivitySubcomponentFactory implements ActivityBindingModule_CommunityVoteDetailActivity.CommunityVoteDetailActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_CommunityVoteDetailActivity.CommunityVoteDetailActivitySubcomponent create(
        CommunityVoteDetailActivity instance) {
      // A null activity fails here with a NullPointerException.
      Preconditions.checkNotNull(instance);
      return new CommunityVoteDetailActivitySubcomponentImpl(instance);
    }
  }

  private final class CommunityVoteDetailActivitySubcomponentImpl implements ActivityBindingModule_CommunityVoteDetailActivity.CommunityVoteDetailActivitySubcomponent {
    private CommunityVoteDetailActivitySubcomponentImpl(CommunityVoteDetailActivity instance) {

    }

    /**
     * The detail screen gets its own new CommunityVotePresenter and never shares the list screen's
     * instance.
     */
    private CommunityVotePresenter communityVotePresenter() {
      return injectCommunityVotePresenter(CommunityVotePresenter_Factory.newInstance());
    }

    @Override
    public void inject(CommunityVoteDetailActivity activity) {
      injectCommunityVoteDetailActivity(activity);
    }

    private CommunityVotePresenter injectCommunityVotePresenter(CommunityVotePresenter instance) {
      BaseAbsPresenter_MembersInjector.injectMDataManager(instance, DaggerAppComponent.this.dataManagerProvider.get());
      return instance;
    }

    /**
     * Same order as the list screen: injector first, then a fully injected presenter.
     */
    private CommunityVoteDetailActivity injectCommunityVoteDetailActivity(CommunityVoteDetailActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseAbsActivity_MembersInjector.injectMPresenter(instance, communityVotePresenter());
      return instance;
    }
  }

  /**
   * Creates the subcomponent for CommunityCabanaDetailActivity. A new one is made on every call.
   */
  private final class CommunityCabanaDetailActivitySubcomponentFactory implements ActivityBindingModule_CommunityCabanaDetailActivity.CommunityCabanaDetailActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_CommunityCabanaDetailActivity.CommunityCabanaDetailActivitySubcomponent create(
        CommunityCabanaDetailActivity instance) {
      // A null activity fails here with a NullPointerException.
      Preconditions.checkNotNull(instance);
      return new CommunityCabanaDetailActivitySubcomponentImpl(instance);
    }
  }

  private final class CommunityCabanaDetailActivitySubcomponentImpl implements ActivityBindingModule_CommunityCabanaDetailActivity.CommunityCabanaDetailActivitySubcomponent {
    private CommunityCabanaDetailActivitySubcomponentImpl(CommunityCabanaDetailActivity instance) {

    }

    /**
     * Builds a new CommunityCabanaDetailPresenter for each injection.
     */
    private CommunityCabanaDetailPresenter communityCabanaDetailPresenter() {
      return injectCommunityCabanaDetailPresenter(CommunityCabanaDetailPresenter_Factory.newInstance());
    }

    @Override
    public void inject(CommunityCabanaDetailActivity activity) {
      injectCommunityCabanaDetailActivity(activity);
    }

    private CommunityCabanaDetailPresenter injectCommunityCabanaDetailPresenter(
        CommunityCabanaDetailPresenter instance) {
      BaseAbsPresenter_MembersInjector.injectMDataManager(instance, DaggerAppComponent.this.dataManagerProvider.get());
      return instance;
    }

    /**
     * Injector first, then a presenter that already has its DataManager.
     */
    private CommunityCabanaDetailActivity injectCommunityCabanaDetailActivity(
        CommunityCabanaDetailActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseAbsActivity_MembersInjector.injectMPresenter(instance, communityCabanaDetailPresenter());
      return instance;
    }
  }

  /**
   * Creates the subcomponent for CommunityTopicDetailActivity. It is paired with
   * CommunityTopicPresenter, the same presenter type used by CommunityTopicActivity.
   */
  private final class CommunityTopicDetailActivitySubcomponentFactory implements ActivityBindingModule_CommunityTopicDetailActivity.CommunityTopicDetailActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_CommunityTopicDetailActivity.CommunityTopicDetailActivitySubcomponent create(
        CommunityTopicDetailActivity instance) {
      // A null activity fails here with a NullPointerException.
      Preconditions.checkNotNull(instance);
      return new CommunityTopicDetailActivitySubcomponentImpl(instance);
    }
  }

  private final class CommunityTopicDetailActivitySubcomponentImpl implements ActivityBindingModule_CommunityTopicDetailActivity.CommunityTopicDetailActivitySubcomponent {
    private CommunityTopicDetailActivitySubcomponentImpl(CommunityTopicDetailActivity instance) {

    }

    /**
     * Builds a new CommunityTopicPresenter that is not shared with the topic list screen.
     */
    private CommunityTopicPresenter communityTopicPresenter() {
      return injectCommunityTopicPresenter(CommunityTopicPresenter_Factory.newInstance());
    }

    @Override
    public void inject(CommunityTopicDetailActivity activity) {
      injectCommunityTopicDetailActivity(activity);
    }

    private CommunityTopicPresenter injectCommunityTopicPresenter(CommunityTopicPresenter instance) {
      BaseAbsPresenter_MembersInjector.injectMDataManager(instance, DaggerAppComponent.this.dataManagerProvider.get());
      return instance;
    }

    /**
     * Injector first, then a presenter that already has its DataManager.
     */
    private CommunityTopicDetailActivity injectCommunityTopicDetailActivity(
        CommunityTopicDetailActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseAbsActivity_MembersInjector.injectMPresenter(instance, communityTopicPresenter());
      return instance;
    }
  }

  /**
   * Creates the subcomponent for CommunityLikeActivity. A new one is made on every call.
   */
  private final class CommunityLikeActivitySubcomponentFactory implements ActivityBindingModule_CommunityLikeActivity.CommunityLikeActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_CommunityLikeActivity.CommunityLikeActivitySubcomponent create(
        CommunityLikeActivity instance) {
      // A null activity fails here with a NullPointerException.
      Preconditions.checkNotNull(instance);
      return new CommunityLikeActivitySubcomponentImpl(instance);
    }
  }

  private final class CommunityLikeActivitySubcomponentImpl implements ActivityBindingModule_CommunityLikeActivity.CommunityLikeActivitySubcomponent {
    private CommunityLikeActivitySubcomponentImpl(CommunityLikeActivity instance) {

    }

    /**
     * Builds a new CommunityLikePresenter for each injection.
     */
    private CommunityLikePresenter communityLikePresenter() {
      return injectCommunityLikePresenter(CommunityLikePresenter_Factory.newInstance());
    }

    @Override
    public void inject(CommunityLikeActivity activity) {
      injectCommunityLikeActivity(activity);
    }

    private CommunityLikePresenter injectCommunityLikePresenter(CommunityLikePresenter instance) {
      BaseAbsPresenter_MembersInjector.injectMDataManager(instance, DaggerAppComponent.this.dataManagerProvider.get());
      return instance;
    }

    /**
     * Injector first, then a presenter that already has its DataManager.
     */
    private CommunityLikeActivity injectCommunityLikeActivity(CommunityLikeActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseAbsActivity_MembersInjector.injectMPresenter(instance, communityLikePresenter());
      return instance;
    }
  }

  /**
   * Creates the subcomponent for CommunityTopicActivity. It shares the presenter type with the
   * topic detail screen, but each screen gets its own instance.
   */
  private final class CommunityTopicActivitySubcomponentFactory implements ActivityBindingModule_CommunityTopicActivity.CommunityTopicActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_CommunityTopicActivity.CommunityTopicActivitySubcomponent create(
        CommunityTopicActivity instance) {
      // A null activity fails here with a NullPointerException.
      Preconditions.checkNotNull(instance);
      return new CommunityTopicActivitySubcomponentImpl(instance);
    }
  }

  private final class CommunityTopicActivitySubcomponentImpl implements ActivityBindingModule_CommunityTopicActivity.CommunityTopicActivitySubcomponent {
    private CommunityTopicActivitySubcomponentImpl(CommunityTopicActivity instance) {

    }

    /**
     * Builds a new CommunityTopicPresenter for each injection.
     */
    private CommunityTopicPresenter communityTopicPresenter() {
      return injectCommunityTopicPresenter(CommunityTopicPresenter_Factory.newInstance());
    }

    @Override
    public void inject(CommunityTopicActivity activity) {
      injectCommunityTopicActivity(activity);
    }

    private CommunityTopicPresenter injectCommunityTopicPresenter(CommunityTopicPresenter instance) {
      BaseAbsPresenter_MembersInjector.injectMDataManager(instance, DaggerAppComponent.this.dataManagerProvider.get());
      return instance;
    }

    /**
     * Injector first, then a presenter that already has its DataManager.
     */
    private CommunityTopicActivity injectCommunityTopicActivity(CommunityTopicActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseAbsActivity_MembersInjector.injectMPresenter(instance, communityTopicPresenter());
      return instance;
    }
  }

  /**
   * Creates the subcomponent for CommunityProfileActivity. A new one is made on every call.
   */
  private final class CommunityProfileActivitySubcomponentFactory implements ActivityBindingModule_CommunityProfileActivity.CommunityProfileActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_CommunityProfileActivity.CommunityProfileActivitySubcomponent create(
        CommunityProfileActivity instance) {
      // A null activity fails here with a NullPointerException.
      Preconditions.checkNotNull(instance);
      return new CommunityProfileActivitySubcomponentImpl(instance);
    }
  }

  private final class CommunityProfileActivitySubcomponentImpl implements ActivityBindingModule_CommunityProfileActivity.CommunityProfileActivitySubcomponent {
    private CommunityProfileActivitySubcomponentImpl(CommunityProfileActivity instance) {

    }

    /**
     * Builds a new CommunityProfilePresenter for each injection.
     */
    private CommunityProfilePresenter communityProfilePresenter() {
      return injectCommunityProfilePresenter(CommunityProfilePresenter_Factory.newInstance());
    }

    @Override
    public void inject(CommunityProfileActivity activity) {
      injectCommunityProfileActivity(activity);
    }

    private CommunityProfilePresenter injectCommunityProfilePresenter(
        CommunityProfilePresenter instance) {
      BaseAbsPresenter_MembersInjector.injectMDataManager(instance, DaggerAppComponent.this.dataManagerProvider.get());
      return instance;
    }

    /**
     * Injector first, then a presenter that already has its DataManager.
     */
    private CommunityProfileActivity injectCommunityProfileActivity(CommunityProfileActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseAbsActivity_MembersInjector.injectMPresenter(instance, communityProfilePresenter());
      return instance;
    }
  }

  /**
   * Creates the subcomponent for CommunityPersonalHomeActivity. A new one is made on every call.
   */
  private final class CommunityPersonalHomeActivitySubcomponentFactory implements ActivityBindingModule_CommunityPersonalHomeActivity.CommunityPersonalHomeActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_CommunityPersonalHomeActivity.CommunityPersonalHomeActivitySubcomponent create(
        CommunityPersonalHomeActivity instance) {
      // A null activity fails here with a NullPointerException.
      Preconditions.checkNotNull(instance);
      return new CommunityPersonalHomeActivitySubcomponentImpl(instance);
    }
  }

  private final class CommunityPersonalHomeActivitySubcomponentImpl implements ActivityBindingModule_CommunityPersonalHomeActivity.CommunityPersonalHomeActivitySubcomponent {
    private CommunityPersonalHomeActivitySubcomponentImpl(CommunityPersonalHomeActivity instance) {

    }

    /**
     * Builds a new CommunityPersonalHomePresenter for each injection.
     */
    private CommunityPersonalHomePresenter communityPersonalHomePresenter() {
      return injectCommunityPersonalHomePresenter(CommunityPersonalHomePresenter_Factory.newInstance());
    }

    @Override
    public void inject(CommunityPersonalHomeActivity activity) {
      injectCommunityPersonalHomeActivity(activity);
    }

    private CommunityPersonalHomePresenter injectCommunityPersonalHomePresenter(
        CommunityPersonalHomePresenter instance) {
      BaseAbsPresenter_MembersInjector.injectMDataManager(instance, DaggerAppComponent.this.dataManagerProvider.get());
      return instance;
    }

    /**
     * Injector first, then a presenter that already has its DataManager.
     */
    private CommunityPersonalHomeActivity injectCommunityPersonalHomeActivity(
        CommunityPersonalHomeActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseAbsActivity_MembersInjector.injectMPresenter(instance, communityPersonalHomePresenter());
      return instance;
    }
  }

  /**
   * Creates the subcomponent for CommunityMessageActivity. A new one is made on every call.
   */
  private final class CommunityMessageActivitySubcomponentFactory implements ActivityBindingModule_CommunityMessageActivity.CommunityMessageActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_CommunityMessageActivity.CommunityMessageActivitySubcomponent create(
        CommunityMessageActivity instance) {
      // A null activity fails here with a NullPointerException.
      Preconditions.checkNotNull(instance);
      return new CommunityMessageActivitySubcomponentImpl(instance);
    }
  }

  private final class CommunityMessageActivitySubcomponentImpl implements ActivityBindingModule_CommunityMessageActivity.CommunityMessageActivitySubcomponent {
    private CommunityMessageActivitySubcomponentImpl(CommunityMessageActivity instance) {

    }

    /**
     * Builds a new CommunityMessagePresenter for each injection.
     */
    private CommunityMessagePresenter communityMessagePresenter() {
      return injectCommunityMessagePresenter(CommunityMessagePresenter_Factory.newInstance());
    }

    @Override
    public void inject(CommunityMessageActivity activity) {
      injectCommunityMessageActivity(activity);
    }

    private CommunityMessagePresenter injectCommunityMessagePresenter(
        CommunityMessagePresenter instance) {
      BaseAbsPresenter_MembersInjector.injectMDataManager(instance, DaggerAppComponent.this.dataManagerProvider.get());
      return instance;
    }

    /**
     * Injector first, then a presenter that already has its DataManager.
     */
    private CommunityMessageActivity injectCommunityMessageActivity(CommunityMessageActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseAbsActivity_MembersInjector.injectMPresenter(instance, communityMessagePresenter());
      return instance;
    }
  }

  /**
   * Creates the subcomponent for CommunityFollowingActivity. A new one is made on every call.
   */
  private final class CommunityFollowingActivitySubcomponentFactory implements ActivityBindingModule_CommunityFollowingActivity.CommunityFollowingActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_CommunityFollowingActivity.CommunityFollowingActivitySubcomponent create(
        CommunityFollowingActivity instance) {
      // A null activity fails here with a NullPointerException.
      Preconditions.checkNotNull(instance);
      return new CommunityFollowingActivitySubcomponentImpl(instance);
    }
  }

  private final class CommunityFollowingActivitySubcomponentImpl implements ActivityBindingModule_CommunityFollowingActivity.CommunityFollowingActivitySubcomponent {
    private CommunityFollowingActivitySubcomponentImpl(CommunityFollowingActivity instance) {

    }

    /**
     * Builds a new CommunityFollowingPresenter for each injection.
     */
    private CommunityFollowingPresenter communityFollowingPresenter() {
      return injectCommunityFollowingPresenter(CommunityFollowingPresenter_Factory.newInstance());
    }

    @Override
    public void inject(CommunityFollowingActivity activity) {
      injectCommunityFollowingActivity(activity);
    }

    private CommunityFollowingPresenter injectCommunityFollowingPresenter(
        CommunityFollowingPresenter instance) {
      BaseAbsPresenter_MembersInjector.injectMDataManager(instance, DaggerAppComponent.this.dataManagerProvider.get());
      return instance;
    }

    /**
     * Injector first, then a presenter that already has its DataManager.
     */
    private CommunityFollowingActivity injectCommunityFollowingActivity(
        CommunityFollowingActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseAbsActivity_MembersInjector.injectMPresenter(instance, communityFollowingPresenter());
      return instance;
    }
  }

  /**
   * Subcomponent for MyPointActivity. It uses the same CheckInPresenter type as
   * PointDetailActivity, but each subcomponent builds its own instance, so the two screens never
   * share presenter state.
   */
  private final class MyPointActivitySubcomponentImpl implements ActivityBindingModule_MyPointActivity.MyPointActivitySubcomponent {
    /**
     * The activity is taken only to match the factory contract and is not stored. inject() must be
     * handed the activity again.
     */
    private MyPointActivitySubcomponentImpl(MyPointActivity activity) {

    }

    /**
     * Makes a new CheckInPresenter on every call, so two injections never see the same presenter.
     */
    private CheckInPresenter checkInPresenter() {
      return injectCheckInPresenter(CheckInPresenter_Factory.newInstance());
    }

    @Override
    public void inject(MyPointActivity activity) {
      injectMyPointActivity(activity);
    }

    private CheckInPresenter injectCheckInPresenter(CheckInPresenter instance) {
      BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
      return instance;
    }

    // Uses the component-level CheckInPresenter binding
    private MyPointActivity injectMyPointActivity(MyPointActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseAbsActivity_MembersInjector.injectMPresenter(instance, checkInPresenter());
      return instance;
    }
  }

  /**
   * Every factory below follows the same rule: a null target throws from checkNotNull before any
   * subcomponent is built. A non-null target always yields a new subcomponent; none are cached.
   */
  private final class AddReviewChooseAddressActivitySubcomponentFactory implements ActivityBindingModule_AddReviewChooseAddressActivity.AddReviewChooseAddressActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_AddReviewChooseAddressActivity.AddReviewChooseAddressActivitySubcomponent create(AddReviewChooseAddressActivity activity) {
      // Fails fast on null, so the subcomponent never runs with a missing target.
      Preconditions.checkNotNull(activity);
      return new AddReviewChooseAddressActivitySubcomponentImpl(activity);
    }
  }

  private final class PointDetailActivitySubcomponentFactory implements ActivityBindingModule_PointDetailActivity.PointDetailActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_PointDetailActivity.PointDetailActivitySubcomponent create(PointDetailActivity activity) {
      Preconditions.checkNotNull(activity);
      return new PointDetailActivitySubcomponentImpl(activity);
    }
  }

  private final class CatergoryActivitySubcomponentFactory implements ActivityBindingModule_CatergoryActivity.CatergoryActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_CatergoryActivity.CatergoryActivitySubcomponent create(CatergoryActivity activity) {
      Preconditions.checkNotNull(activity);
      return new CatergoryActivitySubcomponentImpl(activity);
    }
  }

  /**
   * The service version of the factory. It takes a PreLoadService instead of an activity but
   * follows the same null rule.
   */
  private final class PreLoadServiceSubcomponentFactory implements ActivityBindingModule_PreLoadService.PreLoadServiceSubcomponent.Factory {
    @Override
    public ActivityBindingModule_PreLoadService.PreLoadServiceSubcomponent create(PreLoadService service) {
      Preconditions.checkNotNull(service);
      return new PreLoadServiceSubcomponentImpl(service);
    }
  }

  private final class CommunityAddItemActivitySubcomponentFactory implements ActivityBindingModule_CommunityAddItemActivity.CommunityAddItemActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_CommunityAddItemActivity.CommunityAddItemActivitySubcomponent create(
        CommunityAddItemActivity activity) {
      Preconditions.checkNotNull(activity);
      return new CommunityAddItemActivitySubcomponentImpl(activity);
    }
  }

  private final class CommunityArticleDetailActivitySubcomponentFactory implements ActivityBindingModule_CommunityArticleDetailActivity.CommunityArticleDetailActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_CommunityArticleDetailActivity.CommunityArticleDetailActivitySubcomponent create(
        CommunityArticleDetailActivity activity) {
      Preconditions.checkNotNull(activity);
      return new CommunityArticleDetailActivitySubcomponentImpl(activity);
    }
  }

  private final class CommunityArticleListActivitySubcomponentFactory implements ActivityBindingModule_CommunityArticlerListActivity.CommunityArticleListActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_CommunityArticlerListActivity.CommunityArticleListActivitySubcomponent create(
        CommunityArticleListActivity activity) {
      Preconditions.checkNotNull(activity);
      return new CommunityArticleListActivitySubcomponentImpl(activity);
    }
  }

  private final class CommunityCabanaActivitySubcomponentFactory implements ActivityBindingModule_CommunityCabanaActivity.CommunityCabanaActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_CommunityCabanaActivity.CommunityCabanaActivitySubcomponent create(
        CommunityCabanaActivity activity) {
      Preconditions.checkNotNull(activity);
      return new CommunityCabanaActivitySubcomponentImpl(activity);
    }
  }

  private final class CommunityCommentActivitySubcomponentFactory implements ActivityBindingModule_CommunityCommentActivity.CommunityCommentActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_CommunityCommentActivity.CommunityCommentActivitySubcomponent create(
        CommunityCommentActivity activity) {
      Preconditions.checkNotNull(activity);
      return new CommunityCommentActivitySubcomponentImpl(activity);
    }
  }

  private final class CommunityFollowerActivitySubcomponentFactory implements ActivityBindingModule_CommunityFollowerActivity.CommunityFollowerActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_CommunityFollowerActivity.CommunityFollowerActivitySubcomponent create(
        CommunityFollowerActivity activity) {
      Preconditions.checkNotNull(activity);
      return new CommunityFollowerActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Activity subcomponents inject two things in a fixed order: first the Android injector from the
   * DaggerAppCompatActivity base, then the presenter from the BaseAbsActivity base.
   */
  private final class CatergoryActivitySubcomponentImpl implements ActivityBindingModule_CatergoryActivity.CatergoryActivitySubcomponent {
    /**
     * The activity passed here is not kept. Injection works only on the instance later given to
     * inject(), so creating a subcomponent injects nothing by itself.
     */
    private CatergoryActivitySubcomponentImpl(CatergoryActivity activity) {

    }

    @Override
    public void inject(CatergoryActivity activity) {
      injectCatergoryActivity(activity);
    }

    /**
     * The presenter is built and gets its DataManager inside this call. The activity therefore
     * never receives a presenter whose mDataManager is unset.
     */
    private NavigationPresenter navigationPresenter() {
      return injectNavigationPresenter(NavigationPresenter_Factory.newInstance());
    }

    private NavigationPresenter injectNavigationPresenter(NavigationPresenter instance) {
      // Calls get() once per presenter. Whether presenters share one DataManager depends on the
      // provider's own scoping, not on this code.
      BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
      return instance;
    }

    private CatergoryActivity injectCatergoryActivity(CatergoryActivity instance) {
      // Lets the activity inject its own fragments through the dispatching injector, the same way
      // for every activity subcomponent here.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      // Each inject call sets mPresenter to a new NavigationPresenter. Injecting the same activity
      // twice replaces the earlier presenter.
      BaseAbsActivity_MembersInjector.injectMPresenter(instance, navigationPresenter());
      return instance;
    }
  }

  /**
   * Same two-step injection order as the category screen, with AddReviewPresenter as the
   * presenter.
   */
  private final class AddReviewChooseAddressActivitySubcomponentImpl implements ActivityBindingModule_AddReviewChooseAddressActivity.AddReviewChooseAddressActivitySubcomponent {
    private AddReviewChooseAddressActivitySubcomponentImpl(AddReviewChooseAddressActivity activity) {

    }

    @Override
    public void inject(AddReviewChooseAddressActivity activity) {
      injectAddReviewChooseAddressActivity(activity);
    }

    private AddReviewPresenter addReviewPresenter() {
      return injectAddReviewPresenter(AddReviewPresenter_Factory.newInstance());
    }

    private AddReviewPresenter injectAddReviewPresenter(AddReviewPresenter instance) {
      BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
      return instance;
    }

    private AddReviewChooseAddressActivity injectAddReviewChooseAddressActivity(AddReviewChooseAddressActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseAbsActivity_MembersInjector.injectMPresenter(instance, addReviewPresenter());
      return instance;
    }
  }

  /**
   * Uses CheckInPresenter, the same presenter type as MyPointActivity. Only the presenter type is
   * shared; the instances are not.
   */
  private final class PointDetailActivitySubcomponentImpl implements ActivityBindingModule_PointDetailActivity.PointDetailActivitySubcomponent {
    private PointDetailActivitySubcomponentImpl(PointDetailActivity activity) {

    }

    @Override
    public void inject(PointDetailActivity activity) {
      injectPointDetailActivity(activity);
    }

    /**
     * A new CheckInPresenter is made on every call, so repeated injections of PointDetailActivity
     * never reuse one.
     */
    private CheckInPresenter checkInPresenter() {
      return injectCheckInPresenter(CheckInPresenter_Factory.newInstance());
    }

    private CheckInPresenter injectCheckInPresenter(CheckInPresenter instance) {
      BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
      return instance;
    }

    private PointDetailActivity injectPointDetailActivity(PointDetailActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseAbsActivity_MembersInjector.injectMPresenter(instance, checkInPresenter());
      return instance;
    }
  }

  /**
   * A service does not extend the activity base classes, so there is no Android injector step
   * here. Only the presenter is set.
   */
  private final class PreLoadServiceSubcomponentImpl implements ActivityBindingModule_PreLoadService.PreLoadServiceSubcomponent {
    private PreLoadServiceSubcomponentImpl(PreLoadService service) {

    }

    @Override
    public void inject(PreLoadService service) {
      injectPreLoadService(service);
    }

    private PreLoadPresenter preLoadPresenter() {
      return injectPreLoadPresenter(PreLoadPresenter_Factory.newInstance());
    }

    private PreLoadPresenter injectPreLoadPresenter(PreLoadPresenter instance) {
      BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
      return instance;
    }

    /**
     * Injects only mPresenter, through PreLoadService's own members injector rather than
     * BaseAbsActivity's.
     */
    private PreLoadService injectPreLoadService(PreLoadService instance) {
      // The presenter already has its DataManager when it is stored, so the service can call it
      // right after injection.
      PreLoadService_MembersInjector.injectMPresenter(instance, preLoadPresenter());
      return instance;
    }
  }

  /**
   * Same two-step injection order as the category screen, with CommunityAddItemPresenter as the
   * presenter.
   */
  private final class CommunityAddItemActivitySubcomponentImpl implements ActivityBindingModule_CommunityAddItemActivity.CommunityAddItemActivitySubcomponent {
    private CommunityAddItemActivitySubcomponentImpl(CommunityAddItemActivity activity) {

    }

    @Override
    public void inject(CommunityAddItemActivity activity) {
      injectCommunityAddItemActivity(activity);
    }

    private CommunityAddItemPresenter communityAddItemPresenter() {
      return injectCommunityAddItemPresenter(CommunityAddItemPresenter_Factory.newInstance());
    }

    private CommunityAddItemPresenter injectCommunityAddItemPresenter(CommunityAddItemPresenter instance) {
      BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
      return instance;
    }

    private CommunityAddItemActivity injectCommunityAddItemActivity(CommunityAddItemActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseAbsActivity_MembersInjector.injectMPresenter(instance, communityAddItemPresenter());
      return instance;
    }
  }

  /**
   * Same two-step injection order, with CommunityArticleDetailPresenter as the presenter.
   */
  private final class CommunityArticleDetailActivitySubcomponentImpl implements ActivityBindingModule_CommunityArticleDetailActivity.CommunityArticleDetailActivitySubcomponent {
    private CommunityArticleDetailActivitySubcomponentImpl(CommunityArticleDetailActivity activity) {

    }

    @Override
    public void inject(CommunityArticleDetailActivity activity) {
      injectCommunityArticleDetailActivity(activity);
    }

    private CommunityArticleDetailPresenter communityArticleDetailPresenter() {
      return injectCommunityArticleDetailPresenter(CommunityArticleDetailPresenter_Factory.newInstance());
    }

    private CommunityArticleDetailPresenter injectCommunityArticleDetailPresenter(CommunityArticleDetailPresenter instance) {
      BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
      return instance;
    }

    private CommunityArticleDetailActivity injectCommunityArticleDetailActivity(CommunityArticleDetailActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseAbsActivity_MembersInjector.injectMPresenter(instance, communityArticleDetailPresenter());
      return instance;
    }
  }

  /**
   * Implements the CommunityArticlerListActivity binding module's subcomponent; the module name's
   * spelling differs from the activity's. The injection order is the same as the category screen.
   */
  private final class CommunityArticleListActivitySubcomponentImpl implements ActivityBindingModule_CommunityArticlerListActivity.CommunityArticleListActivitySubcomponent {
    private CommunityArticleListActivitySubcomponentImpl(CommunityArticleListActivity activity) {

    }

    @Override
    public void inject(CommunityArticleListActivity activity) {
      injectCommunityArticleListActivity(activity);
    }

    private CommunityArticleListPresenter communityArticleListPresenter() {
      return injectCommunityArticleListPresenter(CommunityArticleListPresenter_Factory.newInstance());
    }

    private CommunityArticleListPresenter injectCommunityArticleListPresenter(CommunityArticleListPresenter instance) {
      BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
      return instance;
    }

    private CommunityArticleListActivity injectCommunityArticleListActivity(CommunityArticleListActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseAbsActivity_MembersInjector.injectMPresenter(instance, communityArticleListPresenter());
      return instance;
    }
  }

  /**
   * Same two-step injection order, with CommunityCabanaPresenter as the presenter.
   */
  private final class CommunityCabanaActivitySubcomponentImpl implements ActivityBindingModule_CommunityCabanaActivity.CommunityCabanaActivitySubcomponent {
    private CommunityCabanaActivitySubcomponentImpl(CommunityCabanaActivity activity) {

    }

    @Override
    public void inject(CommunityCabanaActivity activity) {
      injectCommunityCabanaActivity(activity);
    }

    private CommunityCabanaPresenter communityCabanaPresenter() {
      return injectCommunityCabanaPresenter(CommunityCabanaPresenter_Factory.newInstance());
    }

    private CommunityCabanaPresenter injectCommunityCabanaPresenter(CommunityCabanaPresenter instance) {
      BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
      return instance;
    }

    private CommunityCabanaActivity injectCommunityCabanaActivity(CommunityCabanaActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseAbsActivity_MembersInjector.injectMPresenter(instance, communityCabanaPresenter());
      return instance;
    }
  }

  /**
   * Same two-step injection order, with CommunityCommentPresenter as the presenter.
   */
  private final class CommunityCommentActivitySubcomponentImpl implements ActivityBindingModule_CommunityCommentActivity.CommunityCommentActivitySubcomponent {
    private CommunityCommentActivitySubcomponentImpl(CommunityCommentActivity activity) {

    }

    @Override
    public void inject(CommunityCommentActivity activity) {
      injectCommunityCommentActivity(activity);
    }

    private CommunityCommentPresenter communityCommentPresenter() {
      return injectCommunityCommentPresenter(CommunityCommentPresenter_Factory.newInstance());
    }

    private CommunityCommentPresenter injectCommunityCommentPresenter(CommunityCommentPresenter instance) {
      BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
      return instance;
    }

    private CommunityCommentActivity injectCommunityCommentActivity(CommunityCommentActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseAbsActivity_MembersInjector.injectMPresenter(instance, communityCommentPresenter());
      return instance;
    }
  }

  /**
   * Same two-step injection order, with CommunityFollowerPresenter as the presenter.
   */
  private final class CommunityFollowerActivitySubcomponentImpl implements ActivityBindingModule_CommunityFollowerActivity.CommunityFollowerActivitySubcomponent {
    private CommunityFollowerActivitySubcomponentImpl(CommunityFollowerActivity activity) {

    }

    @Override
    public void inject(CommunityFollowerActivity activity) {
      injectCommunityFollowerActivity(activity);
    }

    /**
     * Each call builds a new presenter, so every follower screen instance gets its own presenter.
     */
    private CommunityFollowerPresenter communityFollowerPresenter() {
      return injectCommunityFollowerPresenter(CommunityFollowerPresenter_Factory.newInstance());
    }

    private CommunityFollowerPresenter injectCommunityFollowerPresenter(CommunityFollowerPresenter instance) {
      BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
      return instance;
    }

    private CommunityFollowerActivity injectCommunityFollowerActivity(CommunityFollowerActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseAbsActivity_MembersInjector.injectMPresenter(instance, communityFollowerPresenter());
      return instance;
    }
  }

  private final class MyPointActivitySubcomponentFactory implements ActivityBindingModule_MyPointActivity.MyPointActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_MyPointActivity.MyPointActivitySubcomponent create(MyPointActivity activity) {
      // A null activity throws NullPointerException here, so a subcomponent is never built without
      // one.
      Preconditions.checkNotNull(activity);
      return new MyPointActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Injector for CheckInActivity. It keeps no state of its own, so one instance can inject any
   * number of activities.
   */
  private final class CheckInActivitySubcomponentImpl implements ActivityBindingModule_CheckInActivity.CheckInActivitySubcomponent {
    private CheckInActivitySubcomponentImpl(CheckInActivity activity) {}

    @Override
    public void inject(CheckInActivity activity) {
      injectCheckInActivity(activity);
    }

    /**
     * Builds a new presenter on every call and caches nothing. Injecting the same activity twice
     * replaces its presenter with a fresh one, and any earlier presenter state is lost.
     */
    private CheckInPresenter checkInPresenter() {
      return injectCheckInPresenter(CheckInPresenter_Factory.newInstance());
    }

    /**
     * Sets the presenter's data manager before it is handed out, so an activity never receives a
     * presenter whose mDataManager is still unset.
     */
    private CheckInPresenter injectCheckInPresenter(CheckInPresenter instance) {
      BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
      return instance;
    }

    /**
     * Returns the same instance it was given; inject() ignores the result.
     */
    private CheckInActivity injectCheckInActivity(CheckInActivity instance) {
      // The Android injector goes in first so fragments of this activity can be injected through
      // it. The presenter is set after; neither step reads what the other sets.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseAbsActivity_MembersInjector.injectMPresenter(instance, checkInPresenter());
      return instance;
    }
  }

  private final class CheckInActivitySubcomponentFactory implements ActivityBindingModule_CheckInActivity.CheckInActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_CheckInActivity.CheckInActivitySubcomponent create(CheckInActivity activity) {
      // Same rule as the other factories: a null activity throws before anything is built.
      Preconditions.checkNotNull(activity);
      return new CheckInActivitySubcomponentImpl(activity);
    }
  }

  /**
   * EditActivity and ProfileActivity both receive a ProfilePresenter, but each subcomponent builds
   * its own. The two screens never share presenter state through this class.
   */
  private final class EditActivitySubcomponentImpl implements ActivityBindingModule_EditActivity.EditActivitySubcomponent {
    private EditActivitySubcomponentImpl(EditActivity activity) {}

    @Override
    public void inject(EditActivity activity) {
      injectEditActivity(activity);
    }

    /**
     * A fresh ProfilePresenter on each call, never the instance ProfileActivity holds.
     */
    private ProfilePresenter profilePresenter() {
      return injectProfilePresenter(ProfilePresenter_Factory.newInstance());
    }

    private ProfilePresenter injectProfilePresenter(ProfilePresenter instance) {
      BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
      return instance;
    }

    private EditActivity injectEditActivity(EditActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      // Presenter is fully injected before it reaches the activity's mPresenter field.
      BaseAbsActivity_MembersInjector.injectMPresenter(instance, profilePresenter());
      return instance;
    }
  }

  private final class EditActivitySubcomponentFactory implements ActivityBindingModule_EditActivity.EditActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_EditActivity.EditActivitySubcomponent create(EditActivity activity) {
      Preconditions.checkNotNull(activity);
      return new EditActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Injector for ProfileActivity; built the same way as the EditActivity one, with its own
   * ProfilePresenter.
   */
  private final class ProfileActivitySubcomponentImpl implements ActivityBindingModule_ProfileActivity.ProfileActivitySubcomponent {
    private ProfileActivitySubcomponentImpl(ProfileActivity activity) {}

    @Override
    public void inject(ProfileActivity activity) {
      injectProfileActivity(activity);
    }

    /**
     * Fresh per call as well; no instance is shared with EditActivity.
     */
    private ProfilePresenter profilePresenter() {
      return injectProfilePresenter(ProfilePresenter_Factory.newInstance());
    }

    private ProfilePresenter injectProfilePresenter(ProfilePresenter instance) {
      BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
      return instance;
    }

    private ProfileActivity injectProfileActivity(ProfileActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseAbsActivity_MembersInjector.injectMPresenter(instance, profilePresenter());
      return instance;
    }
  }

  private final class ProfileActivitySubcomponentFactory implements ActivityBindingModule_ProfileActivity.ProfileActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_ProfileActivity.ProfileActivitySubcomponent create(ProfileActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ProfileActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Injector for RecentlyViewedActivity. Each injection gets its own RecentlyViewedPresenter.
   */
  private final class RecentlyViewedActivitySubcomponentImpl implements ActivityBindingModule_RecentlyViewedActivity.RecentlyViewedActivitySubcomponent {
    private RecentlyViewedActivitySubcomponentImpl(RecentlyViewedActivity activity) {}

    @Override
    public void inject(RecentlyViewedActivity activity) {
      injectRecentlyViewedActivity(activity);
    }

    /**
     * New presenter per call; nothing is reused between two RecentlyViewedActivity instances.
     */
    private RecentlyViewedPresenter recentlyViewedPresenter() {
      return injectRecentlyViewedPresenter(RecentlyViewedPresenter_Factory.newInstance());
    }

    private RecentlyViewedPresenter injectRecentlyViewedPresenter(RecentlyViewedPresenter instance) {
      BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
      return instance;
    }

    private RecentlyViewedActivity injectRecentlyViewedActivity(RecentlyViewedActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseAbsActivity_MembersInjector.injectMPresenter(instance, recentlyViewedPresenter());
      return instance;
    }
  }

  private final class RecentlyViewedActivitySubcomponentFactory implements ActivityBindingModule_RecentlyViewedActivity.RecentlyViewedActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_RecentlyViewedActivity.RecentlyViewedActivitySubcomponent create(RecentlyViewedActivity activity) {
      Preconditions.checkNotNull(activity);
      return new RecentlyViewedActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Injector for FeedbackActivity, following the same build-then-inject order as the others.
   */
  private final class FeedbackActivitySubcomponentImpl implements ActivityBindingModule_FeedbackActivity.FeedbackActivitySubcomponent {
    private FeedbackActivitySubcomponentImpl(FeedbackActivity activity) {}

    @Override
    public void inject(FeedbackActivity activity) {
      injectFeedbackActivity(activity);
    }

    /**
     * New FeedbackPresenter on each call, with its data manager set before return.
     */
    private FeedbackPresenter feedbackPresenter() {
      return injectFeedbackPresenter(FeedbackPresenter_Factory.newInstance());
    }

    private FeedbackPresenter injectFeedbackPresenter(FeedbackPresenter instance) {
      BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
      return instance;
    }

    private FeedbackActivity injectFeedbackActivity(FeedbackActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseAbsActivity_MembersInjector.injectMPresenter(instance, feedbackPresenter());
      return instance;
    }
  }

  private final class FeedbackActivitySubcomponentFactory implements ActivityBindingModule_FeedbackActivity.FeedbackActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_FeedbackActivity.FeedbackActivitySubcomponent create(FeedbackActivity activity) {
      Preconditions.checkNotNull(activity);
      return new FeedbackActivitySubcomponentImpl(activity);
    }
  }

  /**
   * WebViewActivity is given a ProductDetailPresenter rather than a presenter named after the
   * activity. A change to ProductDetailPresenter therefore affects this screen too.
   */
  private final class WebViewActivitySubcomponentImpl implements ActivityBindingModule_WebViewActivity.WebViewActivitySubcomponent {
    private WebViewActivitySubcomponentImpl(WebViewActivity activity) {}

    @Override
    public void inject(WebViewActivity activity) {
      injectWebViewActivity(activity);
    }

    /**
     * New ProductDetailPresenter for every inject call, separate from any other screen using that
     * type.
     */
    private ProductDetailPresenter productDetailPresenter() {
      return injectProductDetailPresenter(ProductDetailPresenter_Factory.newInstance());
    }

    private ProductDetailPresenter injectProductDetailPresenter(ProductDetailPresenter instance) {
      BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
      return instance;
    }

    private WebViewActivity injectWebViewActivity(WebViewActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      // The activity's mPresenter is typed by its base class, so the ProductDetailPresenter must
      // stay assignable to what WebViewActivity expects.
      BaseAbsActivity_MembersInjector.injectMPresenter(instance, productDetailPresenter());
      return instance;
    }
  }

  private final class WebViewActivitySubcomponentFactory implements ActivityBindingModule_WebViewActivity.WebViewActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_WebViewActivity.WebViewActivitySubcomponent create(WebViewActivity activity) {
      Preconditions.checkNotNull(activity);
      return new WebViewActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Injector for SupportDetailActivity; each injection gets its own SupportDetailPresenter.
   */
  private final class SupportDetailActivitySubcomponentImpl implements ActivityBindingModule_SupportDetailActivity.SupportDetailActivitySubcomponent {
    private SupportDetailActivitySubcomponentImpl(SupportDetailActivity activity) {}

    @Override
    public void inject(SupportDetailActivity activity) {
      injectSupportDetailActivity(activity);
    }

    /**
     * New presenter per call, with mDataManager filled before it is returned.
     */
    private SupportDetailPresenter supportDetailPresenter() {
      return injectSupportDetailPresenter(SupportDetailPresenter_Factory.newInstance());
    }

    private SupportDetailPresenter injectSupportDetailPresenter(SupportDetailPresenter instance) {
      BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
      return instance;
    }

    private SupportDetailActivity injectSupportDetailActivity(SupportDetailActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseAbsActivity_MembersInjector.injectMPresenter(instance, supportDetailPresenter());
      return instance;
    }
  }

  private final class SupportDetailActivitySubcomponentFactory implements ActivityBindingModule_SupportDetailActivity.SupportDetailActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_SupportDetailActivity.SupportDetailActivitySubcomponent create(SupportDetailActivity activity) {
      Preconditions.checkNotNull(activity);
      return new SupportDetailActivitySubcomponentImpl(activity);
    }
  }

  private final class SupportActivitySubcomponentImpl implements ActivityBindingModule_SupportActivity.SupportActivitySubcomponent {
    private SupportActivitySubcomponentImpl(SupportActivity activity) {}

    @Override
    public void inject(SupportActivity activity) {
      injectSupportActivity(activity);
    }

    private SupportPresenter supportPresenter() {
      return injectSupportPresenter(SupportPresenter_Factory.newInstance());
    }

    private SupportPresenter injectSupportPresenter(SupportPresenter instance) {
      BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
      return instance;
    }

    private SupportActivity injectSupportActivity(SupportActivity instance) {
      // The injector field declared by DaggerAppCompatActivity goes in before the presenter, so
      // base-class members are set first and the presenter is set last.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(
          instance, dispatchingAndroidInjectorOfObject());
      // The presenter is built in full before this call, so the activity never holds a presenter
      // whose DataManager is still unset.
      BaseAbsActivity_MembersInjector.injectMPresenter(instance, supportPresenter());
      return instance;
    }
  }

  /**
   * Injector for TrackActivity; each injection gets its own TrackPresenter.
   */
  private final class TrackActivitySubcomponentImpl implements ActivityBindingModule_TrackActivity.TrackActivitySubcomponent {
    private TrackActivitySubcomponentImpl(TrackActivity activity) {}

    @Override
    public void inject(TrackActivity activity) {
      injectTrackActivity(activity);
    }

    /**
     * New TrackPresenter per call; two open TrackActivity instances hold different presenters.
     */
    private TrackPresenter trackPresenter() {
      return injectTrackPresenter(TrackPresenter_Factory.newInstance());
    }

    private TrackPresenter injectTrackPresenter(TrackPresenter instance) {
      BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
      return instance;
    }

    private TrackActivity injectTrackActivity(TrackActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseAbsActivity_MembersInjector.injectMPresenter(instance, trackPresenter());
      return instance;
    }
  }

  private final class TrackActivitySubcomponentFactory implements ActivityBindingModule_TrackActivity.TrackActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_TrackActivity.TrackActivitySubcomponent create(TrackActivity activity) {
      Preconditions.checkNotNull(activity);
      return new TrackActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Injector for ContactUsActivity; each injection gets its own ContactUsPresenter.
   */
  private final class ContactUsActivitySubcomponentImpl implements ActivityBindingModule_ContactUsActivity.ContactUsActivitySubcomponent {
    private ContactUsActivitySubcomponentImpl(ContactUsActivity activity) {}

    @Override
    public void inject(ContactUsActivity activity) {
      injectContactUsActivity(activity);
    }

    /**
     * New ContactUsPresenter per call, data manager set before it is handed out.
     */
    private ContactUsPresenter contactUsPresenter() {
      return injectContactUsPresenter(ContactUsPresenter_Factory.newInstance());
    }

    private ContactUsPresenter injectContactUsPresenter(ContactUsPresenter instance) {
      BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
      return instance;
    }

    private ContactUsActivity injectContactUsActivity(ContactUsActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseAbsActivity_MembersInjector.injectMPresenter(instance, contactUsPresenter());
      return instance;
    }
  }

  private final class ContactUsActivitySubcomponentFactory implements ActivityBindingModule_ContactUsActivity.ContactUsActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_ContactUsActivity.ContactUsActivitySubcomponent create(ContactUsActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ContactUsActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Injector for LoginNewActivity; each injection gets its own LoginNewPresenter.
   */
  private final class LoginNewActivitySubcomponentImpl implements ActivityBindingModule_LoginNewActivity.LoginNewActivitySubcomponent {
    private LoginNewActivitySubcomponentImpl(LoginNewActivity activity) {}

    @Override
    public void inject(LoginNewActivity activity) {
      injectLoginNewActivity(activity);
    }

    /**
     * New presenter per call, so nothing held by one login screen's presenter carries over to the
     * next.
     */
    private LoginNewPresenter loginNewPresenter() {
      return injectLoginNewPresenter(LoginNewPresenter_Factory.newInstance());
    }

    private LoginNewPresenter injectLoginNewPresenter(LoginNewPresenter instance) {
      BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
      return instance;
    }

    private LoginNewActivity injectLoginNewActivity(LoginNewActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      // Presenter is set only after the Android injector, matching the order used by every other
      // activity here.
      BaseAbsActivity_MembersInjector.injectMPresenter(instance, loginNewPresenter());
      return instance;
    }
  }

  private final class LoginNewActivitySubcomponentFactory implements ActivityBindingModule_LoginNewActivity.LoginNewActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_LoginNewActivity.LoginNewActivitySubcomponent create(LoginNewActivity activity) {
      Preconditions.checkNotNull(activity);
      return new LoginNewActivitySubcomponentImpl(activity);
    }
  }

  private final class SupportActivitySubcomponentFactory
      implements ActivityBindingModule_SupportActivity.SupportActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_SupportActivity.SupportActivitySubcomponent create(
        SupportActivity activity) {
      // A null activity throws NullPointerException here, when the subcomponent is created, rather
      // than later during injection.
      Preconditions.checkNotNull(activity);
      // No caching: every create call returns a new subcomponent, even for the same activity.
      return new SupportActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Injects a SearchActivity: the shared Android injector first, then a new SearchPresenter that
   * already has its DataManager. Every subcomponent below follows this pattern, changing only the
   * activity and presenter types.
   */
  private final class SearchActivitySubcomponentImpl
      implements ActivityBindingModule_SearchActivity.SearchActivitySubcomponent {
    /**
     * The activity argument is not stored. Each inject call works only on the instance passed to
     * it.
     */
    private SearchActivitySubcomponentImpl(SearchActivity activity) {}

    @Override
    public void inject(SearchActivity activity) {
      // The injected instance is returned by the helper but dropped here, since inject is void.
      injectSearchActivity(activity);
    }

    /**
     * Builds a new presenter on every call, so a second inject on the same activity replaces its
     * presenter with a fresh one. Presenter state is not kept across injections.
     */
    private SearchPresenter searchPresenter() {
      // newInstance takes no arguments. The DataManager arrives only by field injection in the
      // next step.
      return injectSearchPresenter(SearchPresenter_Factory.newInstance());
    }

    private SearchPresenter injectSearchPresenter(SearchPresenter instance) {
      // get() is called once per presenter. Whether presenters share one DataManager depends on
      // how this provider is bound, not on this line.
      BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
      return instance;
    }

    /**
     * The order matters: the base DaggerAppCompatActivity member comes first, then
     * BaseAbsActivity's mPresenter.
     */
    private SearchActivity injectSearchActivity(SearchActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(
          instance, dispatchingAndroidInjectorOfObject());
      // Exactly one presenter is created for each injection.
      BaseAbsActivity_MembersInjector.injectMPresenter(instance, searchPresenter());
      return instance;
    }
  }

  private final class SearchActivitySubcomponentFactory
      implements ActivityBindingModule_SearchActivity.SearchActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_SearchActivity.SearchActivitySubcomponent create(
        SearchActivity activity) {
      Preconditions.checkNotNull(activity);
      return new SearchActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Same wiring as the search subcomponent, for PaymentResultActivity and PaymentResultPresenter.
   */
  private final class PaymentResultActivitySubcomponentImpl
      implements ActivityBindingModule_PaymentResultActivity.PaymentResultActivitySubcomponent {
    private PaymentResultActivitySubcomponentImpl(PaymentResultActivity activity) {}

    @Override
    public void inject(PaymentResultActivity activity) {
      injectPaymentResultActivity(activity);
    }

    private PaymentResultPresenter paymentResultPresenter() {
      return injectPaymentResultPresenter(PaymentResultPresenter_Factory.newInstance());
    }

    private PaymentResultPresenter injectPaymentResultPresenter(PaymentResultPresenter instance) {
      BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
      return instance;
    }

    private PaymentResultActivity injectPaymentResultActivity(PaymentResultActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(
          instance, dispatchingAndroidInjectorOfObject());
      BaseAbsActivity_MembersInjector.injectMPresenter(instance, paymentResultPresenter());
      return instance;
    }
  }

  private final class PaymentResultActivitySubcomponentFactory
      implements
          ActivityBindingModule_PaymentResultActivity.PaymentResultActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_PaymentResultActivity.PaymentResultActivitySubcomponent create(
        PaymentResultActivity activity) {
      // The same null rule as the other factories: a null activity fails here.
      Preconditions.checkNotNull(activity);
      return new PaymentResultActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Same wiring, for ShipMethodActivity and ShipMethodPresenter.
   */
  private final class ShipMethodActivitySubcomponentImpl
      implements ActivityBindingModule_ShipMethodActivity.ShipMethodActivitySubcomponent {
    private ShipMethodActivitySubcomponentImpl(ShipMethodActivity activity) {}

    @Override
    public void inject(ShipMethodActivity activity) {
      injectShipMethodActivity(activity);
    }

    private ShipMethodPresenter shipMethodPresenter() {
      return injectShipMethodPresenter(ShipMethodPresenter_Factory.newInstance());
    }

    private ShipMethodPresenter injectShipMethodPresenter(ShipMethodPresenter instance) {
      BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
      return instance;
    }

    private ShipMethodActivity injectShipMethodActivity(ShipMethodActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(
          instance, dispatchingAndroidInjectorOfObject());
      BaseAbsActivity_MembersInjector.injectMPresenter(instance, shipMethodPresenter());
      return instance;
    }
  }

  private final class ShipMethodActivitySubcomponentFactory
      implements ActivityBindingModule_ShipMethodActivity.ShipMethodActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_ShipMethodActivity.ShipMethodActivitySubcomponent create(
        ShipMethodActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ShipMethodActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Same wiring, for CouponActivity and CouponPresenter.
   */
  private final class CouponActivitySubcomponentImpl
      implements ActivityBindingModule_CouponActivity.CouponActivitySubcomponent {
    private CouponActivitySubcomponentImpl(CouponActivity activity) {}

    @Override
    public void inject(CouponActivity activity) {
      injectCouponActivity(activity);
    }

    private CouponPresenter couponPresenter() {
      return injectCouponPresenter(CouponPresenter_Factory.newInstance());
    }

    private CouponPresenter injectCouponPresenter(CouponPresenter instance) {
      BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
      return instance;
    }

    private CouponActivity injectCouponActivity(CouponActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(
          instance, dispatchingAndroidInjectorOfObject());
      BaseAbsActivity_MembersInjector.injectMPresenter(instance, couponPresenter());
      return instance;
    }
  }

  private final class CouponActivitySubcomponentFactory
      implements ActivityBindingModule_CouponActivity.CouponActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_CouponActivity.CouponActivitySubcomponent create(
        CouponActivity activity) {
      Preconditions.checkNotNull(activity);
      return new CouponActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Same wiring, for PaymentMethodActivity and PaymentMethodPresenter.
   */
  private final class PaymentMethodActivitySubcomponentImpl
      implements ActivityBindingModule_PaymentMethodActivity.PaymentMethodActivitySubcomponent {
    private PaymentMethodActivitySubcomponentImpl(PaymentMethodActivity activity) {}

    @Override
    public void inject(PaymentMethodActivity activity) {
      injectPaymentMethodActivity(activity);
    }

    private PaymentMethodPresenter paymentMethodPresenter() {
      return injectPaymentMethodPresenter(PaymentMethodPresenter_Factory.newInstance());
    }

    private PaymentMethodPresenter injectPaymentMethodPresenter(
        PaymentMethodPresenter instance) {
      BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
      return instance;
    }

    private PaymentMethodActivity injectPaymentMethodActivity(PaymentMethodActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(
          instance, dispatchingAndroidInjectorOfObject());
      BaseAbsActivity_MembersInjector.injectMPresenter(instance, paymentMethodPresenter());
      return instance;
    }
  }

  private final class PaymentMethodActivitySubcomponentFactory
      implements
          ActivityBindingModule_PaymentMethodActivity.PaymentMethodActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_PaymentMethodActivity.PaymentMethodActivitySubcomponent create(
        PaymentMethodActivity activity) {
      Preconditions.checkNotNull(activity);
      return new PaymentMethodActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Same wiring, for OrderDetailActivity and OrderDetailPresenter.
   */
  private final class OrderDetailActivitySubcomponentImpl
      implements ActivityBindingModule_OrderDetailActivity.OrderDetailActivitySubcomponent {
    private OrderDetailActivitySubcomponentImpl(OrderDetailActivity activity) {}

    @Override
    public void inject(OrderDetailActivity activity) {
      injectOrderDetailActivity(activity);
    }

    private OrderDetailPresenter orderDetailPresenter() {
      return injectOrderDetailPresenter(OrderDetailPresenter_Factory.newInstance());
    }

    private OrderDetailPresenter injectOrderDetailPresenter(OrderDetailPresenter instance) {
      BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
      return instance;
    }

    private OrderDetailActivity injectOrderDetailActivity(OrderDetailActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(
          instance, dispatchingAndroidInjectorOfObject());
      BaseAbsActivity_MembersInjector.injectMPresenter(instance, orderDetailPresenter());
      return instance;
    }
  }

  private final class OrderDetailActivitySubcomponentFactory
      implements ActivityBindingModule_OrderDetailActivity.OrderDetailActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_OrderDetailActivity.OrderDetailActivitySubcomponent create(
        OrderDetailActivity activity) {
      Preconditions.checkNotNull(activity);
      return new OrderDetailActivitySubcomponentImpl(activity);
    }
  }

  /**
   * The subcomponent for OrderHistoryActivity is declared inside
   * ActivityBindingModule_OrderActivity, so the module name does not match the activity name.
   */
  private final class OrderHistoryActivitySubcomponentImpl
      implements ActivityBindingModule_OrderActivity.OrderHistoryActivitySubcomponent {
    private OrderHistoryActivitySubcomponentImpl(OrderHistoryActivity activity) {}

    @Override
    public void inject(OrderHistoryActivity activity) {
      injectOrderHistoryActivity(activity);
    }

    private OrderHistoryPresenter orderHistoryPresenter() {
      return injectOrderHistoryPresenter(OrderHistoryPresenter_Factory.newInstance());
    }

    private OrderHistoryPresenter injectOrderHistoryPresenter(OrderHistoryPresenter instance) {
      BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
      return instance;
    }

    private OrderHistoryActivity injectOrderHistoryActivity(OrderHistoryActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(
          instance, dispatchingAndroidInjectorOfObject());
      BaseAbsActivity_MembersInjector.injectMPresenter(instance, orderHistoryPresenter());
      return instance;
    }
  }

  /**
   * The factory type sits under ActivityBindingModule_OrderActivity as well. Renaming the activity
   * alone does not move this binding.
   */
  private final class OrderHistoryActivitySubcomponentFactory
      implements ActivityBindingModule_OrderActivity.OrderHistoryActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_OrderActivity.OrderHistoryActivitySubcomponent create(
        OrderHistoryActivity activity) {
      Preconditions.checkNotNull(activity);
      return new OrderHistoryActivitySubcomponentImpl(activity);
    }
  }

  /**
   * The activity is spelled CheckOutActivity and its presenter CheckoutPresenter. Both spellings
   * must be kept exactly as they are in the matching types.
   */
  private final class CheckOutActivitySubcomponentImpl
      implements ActivityBindingModule_CheckOutActivity.CheckOutActivitySubcomponent {
    private CheckOutActivitySubcomponentImpl(CheckOutActivity activity) {}

    @Override
    public void inject(CheckOutActivity activity) {
      injectCheckOutActivity(activity);
    }

    /**
     * Returns a fresh CheckoutPresenter for each injection, with DataManager set before it reaches
     * the activity.
     */
    private CheckoutPresenter checkoutPresenter() {
      return injectCheckoutPresenter(CheckoutPresenter_Factory.newInstance());
    }

    private CheckoutPresenter injectCheckoutPresenter(CheckoutPresenter instance) {
      BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
      return instance;
    }

    private CheckOutActivity injectCheckOutActivity(CheckOutActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(
          instance, dispatchingAndroidInjectorOfObject());
      BaseAbsActivity_MembersInjector.injectMPresenter(instance, checkoutPresenter());
      return instance;
    }
  }

  private final class CheckOutActivitySubcomponentFactory
      implements ActivityBindingModule_CheckOutActivity.CheckOutActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_CheckOutActivity.CheckOutActivitySubcomponent create(
        CheckOutActivity activity) {
      Preconditions.checkNotNull(activity);
      return new CheckOutActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Same wiring, for CardListActivity and CardListPresenter.
   */
  private final class CardListActivitySubcomponentImpl
      implements ActivityBindingModule_CardListActivity.CardListActivitySubcomponent {
    private CardListActivitySubcomponentImpl(CardListActivity activity) {}

    @Override
    public void inject(CardListActivity activity) {
      injectCardListActivity(activity);
    }

    private CardListPresenter cardListPresenter() {
      return injectCardListPresenter(CardListPresenter_Factory.newInstance());
    }

    private CardListPresenter injectCardListPresenter(CardListPresenter instance) {
      BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
      return instance;
    }

    private CardListActivity injectCardListActivity(CardListActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(
          instance, dispatchingAndroidInjectorOfObject());
      BaseAbsActivity_MembersInjector.injectMPresenter(instance, cardListPresenter());
      return instance;
    }
  }

  private final class CardListActivitySubcomponentFactory
      implements ActivityBindingModule_CardListActivity.CardListActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_CardListActivity.CardListActivitySubcomponent create(
        CardListActivity activity) {
      Preconditions.checkNotNull(activity);
      return new CardListActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Same wiring, for WalletActivity and WalletPresenter.
   */
  private final class WalletActivitySubcomponentImpl
      implements ActivityBindingModule_WalletActivity.WalletActivitySubcomponent {
    private WalletActivitySubcomponentImpl(WalletActivity activity) {}

    @Override
    public void inject(WalletActivity activity) {
      injectWalletActivity(activity);
    }

    private WalletPresenter walletPresenter() {
      return injectWalletPresenter(WalletPresenter_Factory.newInstance());
    }

    private WalletPresenter injectWalletPresenter(WalletPresenter instance) {
      BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
      return instance;
    }

    private WalletActivity injectWalletActivity(WalletActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(
          instance, dispatchingAndroidInjectorOfObject());
      BaseAbsActivity_MembersInjector.injectMPresenter(instance, walletPresenter());
      return instance;
    }
  }

  private final class WalletActivitySubcomponentFactory
      implements ActivityBindingModule_WalletActivity.WalletActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_WalletActivity.WalletActivitySubcomponent create(
        WalletActivity activity) {
      Preconditions.checkNotNull(activity);
      return new WalletActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Same construction rule as the others: the activity argument is not stored.
   *
   * Add address subcomponent.
   */
  private final class AddAddressActivitySubcomponentImpl
      implements ActivityBindingModule_AddAddressActivity.AddAddressActivitySubcomponent {
    private AddAddressActivitySubcomponentImpl(AddAddressActivity activity) {

    }

    @Override
    public void inject(AddAddressActivity activity) {
      injectAddAddressActivity(activity);
    }

    /**
     * Each call returns a new AddAddressPresenter that already has its DataManager.
     */
    private AddAddressPresenter addAddressPresenter() {
      return injectAddAddressPresenter(AddAddressPresenter_Factory.newInstance());
    }

    /**
     * As in the other subcomponents, this pulls one DataManager from the shared provider for each
     * presenter instance.
     */
    private AddAddressPresenter injectAddAddressPresenter(AddAddressPresenter instance) {
      BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
      return instance;
    }

    private AddAddressActivity injectAddAddressActivity(AddAddressActivity instance) {
      // The Android injector is set before the presenter, matching the order used by every other
      // activity.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseAbsActivity_MembersInjector.injectMPresenter(instance, addAddressPresenter());
      return instance;
    }
  }

  /**
   * Collects the Application before build(). It is the only input the component takes.
   */
  private static final class Builder implements AppComponent.Builder {
    private Application application;

    @Override
    public Builder application(Application application) {
      // A null Application fails here with a NullPointerException, at the setter call rather than
      // later at build().
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public AppComponent build() {
      // Throws IllegalStateException if application() was never called, so no component is built
      // without its Application.
      Preconditions.checkBuilderRequirement(application, Application.class);
      return new DaggerAppComponent(application);
    }
  }

  /**
   * Each factory rejects a null activity before creating its subcomponent. The subcomponent itself
   * keeps no reference to the activity.
   */
  private final class SplashActivitySubcomponentFactory implements ActivityBindingModule_SplashActivity.SplashActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_SplashActivity.SplashActivitySubcomponent create(
        SplashActivity activity) {
      Preconditions.checkNotNull(activity);
      return new SplashActivitySubcomponentImpl(activity);
    }
  }

  private final class MainActivitySubcomponentFactory implements ActivityBindingModule_MainActivity.MainActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_MainActivity.MainActivitySubcomponent create(MainActivity activity) {
      Preconditions.checkNotNull(activity);
      return new MainActivitySubcomponentImpl(activity);
    }
  }

  private final class AccountActivitySubcomponentFactory implements ActivityBindingModule_AccountActivity.AccountActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_AccountActivity.AccountActivitySubcomponent create(
        AccountActivity activity) {
      Preconditions.checkNotNull(activity);
      return new AccountActivitySubcomponentImpl(activity);
    }
  }

  private final class BagActivitySubcomponentFactory implements ActivityBindingModule_BagActivity.BagActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_BagActivity.BagActivitySubcomponent create(BagActivity activity) {
      Preconditions.checkNotNull(activity);
      return new BagActivitySubcomponentImpl(activity);
    }
  }

  /**
   * CategoryActivity is paired with the subcomponent declared in
   * ActivityBindingModule_FavoriteActivity. This factory and CategoryActivitySubcomponentImpl must
   * name the same subcomponent type.
   */
  private final class CategoryActivitySubcomponentFactory implements ActivityBindingModule_FavoriteActivity.CategoryActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_FavoriteActivity.CategoryActivitySubcomponent create(
        CategoryActivity activity) {
      Preconditions.checkNotNull(activity);
      return new CategoryActivitySubcomponentImpl(activity);
    }
  }

  private final class ProductDetailActivitySubcomponentFactory implements ActivityBindingModule_ProductDetailActivity.ProductDetailActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_ProductDetailActivity.ProductDetailActivitySubcomponent create(
        ProductDetailActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ProductDetailActivitySubcomponentImpl(activity);
    }
  }

  private final class ProductReviewActivitySubcomponentFactory implements ActivityBindingModule_ProductReviewActivity.ProductReviewActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_ProductReviewActivity.ProductReviewActivitySubcomponent create(
        ProductReviewActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ProductReviewActivitySubcomponentImpl(activity);
    }
  }

  private final class AddReviewActivitySubcomponentFactory implements ActivityBindingModule_AddReviewActivity.AddReviewActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_AddReviewActivity.AddReviewActivitySubcomponent create(
        AddReviewActivity activity) {
      Preconditions.checkNotNull(activity);
      return new AddReviewActivitySubcomponentImpl(activity);
    }
  }

  private final class WishlistActivitySubcomponentFactory implements ActivityBindingModule_WishlistsActivity.WishlistActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_WishlistsActivity.WishlistActivitySubcomponent create(
        WishlistActivity activity) {
      Preconditions.checkNotNull(activity);
      return new WishlistActivitySubcomponentImpl(activity);
    }
  }

  private final class MyAddressActivitySubcomponentFactory implements ActivityBindingModule_MyAddressActivity.MyAddressActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_MyAddressActivity.MyAddressActivitySubcomponent create(
        MyAddressActivity activity) {
      Preconditions.checkNotNull(activity);
      return new MyAddressActivitySubcomponentImpl(activity);
    }
  }

  private final class AddAddressActivitySubcomponentFactory implements ActivityBindingModule_AddAddressActivity.AddAddressActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_AddAddressActivity.AddAddressActivitySubcomponent create(
        AddAddressActivity activity) {
      Preconditions.checkNotNull(activity);
      return new AddAddressActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Splash subcomponent. The constructor ignores its activity argument, and each inject call
   * builds a new presenter, so two splash activities never share one presenter.
   */
  private final class SplashActivitySubcomponentImpl implements ActivityBindingModule_SplashActivity.SplashActivitySubcomponent {
    private SplashActivitySubcomponentImpl(SplashActivity activity) {

    }

    private SplashPresenter splashPresenter() {
      // Builds a new presenter and sets its DataManager before returning it. Calling this twice
      // yields two distinct presenters.
      return injectSplashPresenter(SplashPresenter_Factory.newInstance());
    }

    @Override
    public void inject(SplashActivity activity) {
      // The returned instance is dropped because inject works in place on the given activity.
      injectSplashActivity(activity);
    }

    private SplashPresenter injectSplashPresenter(SplashPresenter instance) {
      // The presenter's DataManager goes in through the BaseAbsPresenter field, shared by every
      // presenter type below.
      BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
      return instance;
    }

    /**
     * Order: the Android injector first, then the presenter, then the activity's own DataManager.
     * The presenter is fully injected before the activity holds it.
     */
    private SplashActivity injectSplashActivity(SplashActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      // The splash presenter field lives on BaseAbsSplashActivity, not BaseAbsActivity, so it has
      // its own injector here.
      BaseAbsSplashActivity_MembersInjector.injectMPresenter(instance, splashPresenter());
      // A second get() call. The activity and its presenter each receive a DataManager from
      // separate calls.
      SplashActivity_MembersInjector.injectDataManager(instance, dataManagerProvider.get());
      return instance;
    }
  }

  /**
   * Main subcomponent. Same pattern as splash: a new presenter per inject, plus a direct
   * DataManager on the activity.
   */
  private final class MainActivitySubcomponentImpl implements ActivityBindingModule_MainActivity.MainActivitySubcomponent {
    private MainActivitySubcomponentImpl(MainActivity activity) {

    }

    private MainPresenter mainPresenter() {
      return injectMainPresenter(MainPresenter_Factory.newInstance());
    }

    @Override
    public void inject(MainActivity activity) {
      injectMainActivity(activity);
    }

    /**
     * Gives the presenter its DataManager. The new instance is returned so it can be chained into
     * the activity injection.
     */
    private MainPresenter injectMainPresenter(MainPresenter instance) {
      BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
      return instance;
    }

    private MainActivity injectMainActivity(MainActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseAbsActivity_MembersInjector.injectMPresenter(instance, mainPresenter());
      // MainActivity keeps a DataManager field of its own besides the presenter's.
      MainActivity_MembersInjector.injectDataManager(instance, dataManagerProvider.get());
      return instance;
    }
  }

  /**
   * Account subcomponent. The activity gets only the Android injector and a presenter, and reaches
   * the DataManager only through that presenter.
   */
  private final class AccountActivitySubcomponentImpl implements ActivityBindingModule_AccountActivity.AccountActivitySubcomponent {
    private AccountActivitySubcomponentImpl(AccountActivity activity) {

    }

    private AccountPresenter accountPresenter() {
      return injectAccountPresenter(AccountPresenter_Factory.newInstance());
    }

    @Override
    public void inject(AccountActivity activity) {
      injectAccountActivity(activity);
    }

    private AccountPresenter injectAccountPresenter(AccountPresenter instance) {
      BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
      return instance;
    }

    /**
     * Unlike Main, Splash and Category, no DataManager is set on AccountActivity directly.
     */
    private AccountActivity injectAccountActivity(AccountActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseAbsActivity_MembersInjector.injectMPresenter(instance, accountPresenter());
      return instance;
    }
  }

  /**
   * Bag subcomponent. It gets a presenter and Android injector only, with no direct DataManager on
   * the activity.
   */
  private final class BagActivitySubcomponentImpl implements ActivityBindingModule_BagActivity.BagActivitySubcomponent {
    private BagActivitySubcomponentImpl(BagActivity activity) {

    }

    private BagPresenter bagPresenter() {
      return injectBagPresenter(BagPresenter_Factory.newInstance());
    }

    @Override
    public void inject(BagActivity activity) {
      injectBagActivity(activity);
    }

    private BagPresenter injectBagPresenter(BagPresenter instance) {
      BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
      return instance;
    }

    private BagActivity injectBagActivity(BagActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseAbsActivity_MembersInjector.injectMPresenter(instance, bagPresenter());
      return instance;
    }
  }

  /**
   * Category subcomponent. It follows the Main pattern, with both the presenter and the activity
   * receiving a DataManager.
   */
  private final class CategoryActivitySubcomponentImpl implements ActivityBindingModule_FavoriteActivity.CategoryActivitySubcomponent {
    private CategoryActivitySubcomponentImpl(CategoryActivity activity) {

    }

    private CategoryPresenter categoryPresenter() {
      return injectCategoryPresenter(CategoryPresenter_Factory.newInstance());
    }

    @Override
    public void inject(CategoryActivity activity) {
      injectCategoryActivity(activity);
    }

    private CategoryPresenter injectCategoryPresenter(CategoryPresenter instance) {
      BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
      return instance;
    }

    private CategoryActivity injectCategoryActivity(CategoryActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseAbsActivity_MembersInjector.injectMPresenter(instance, categoryPresenter());
      // Separate get() call from the one used for the presenter.
      CategoryActivity_MembersInjector.injectDataManager(instance, dataManagerProvider.get());
      return instance;
    }
  }

  /**
   * Product detail subcomponent. It gets a new presenter per inject, and the DataManager only
   * through the presenter.
   */
  private final class ProductDetailActivitySubcomponentImpl implements ActivityBindingModule_ProductDetailActivity.ProductDetailActivitySubcomponent {
    private ProductDetailActivitySubcomponentImpl(ProductDetailActivity activity) {

    }

    private ProductDetailPresenter productDetailPresenter() {
      return injectProductDetailPresenter(ProductDetailPresenter_Factory.newInstance());
    }

    @Override
    public void inject(ProductDetailActivity activity) {
      injectProductDetailActivity(activity);
    }

    private ProductDetailPresenter injectProductDetailPresenter(ProductDetailPresenter instance) {
      BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
      return instance;
    }

    private ProductDetailActivity injectProductDetailActivity(ProductDetailActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseAbsActivity_MembersInjector.injectMPresenter(instance, productDetailPresenter());
      return instance;
    }
  }

  /**
   * Product review subcomponent. Same shape as the product detail one.
   */
  private final class ProductReviewActivitySubcomponentImpl implements ActivityBindingModule_ProductReviewActivity.ProductReviewActivitySubcomponent {
    private ProductReviewActivitySubcomponentImpl(ProductReviewActivity activity) {

    }

    private ProductReviewPresenter productReviewPresenter() {
      return injectProductReviewPresenter(ProductReviewPresenter_Factory.newInstance());
    }

    @Override
    public void inject(ProductReviewActivity activity) {
      injectProductReviewActivity(activity);
    }

    private ProductReviewPresenter injectProductReviewPresenter(ProductReviewPresenter instance) {
      BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
      return instance;
    }

    private ProductReviewActivity injectProductReviewActivity(ProductReviewActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseAbsActivity_MembersInjector.injectMPresenter(instance, productReviewPresenter());
      return instance;
    }
  }

  /**
   * Add review subcomponent. It gets a presenter per inject, with no direct DataManager on the
   * activity.
   */
  private final class AddReviewActivitySubcomponentImpl implements ActivityBindingModule_AddReviewActivity.AddReviewActivitySubcomponent {
    private AddReviewActivitySubcomponentImpl(AddReviewActivity activity) {

    }

    private AddReviewPresenter addReviewPresenter() {
      return injectAddReviewPresenter(AddReviewPresenter_Factory.newInstance());
    }

    @Override
    public void inject(AddReviewActivity activity) {
      injectAddReviewActivity(activity);
    }

    private AddReviewPresenter injectAddReviewPresenter(AddReviewPresenter instance) {
      BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
      return instance;
    }

    private AddReviewActivity injectAddReviewActivity(AddReviewActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseAbsActivity_MembersInjector.injectMPresenter(instance, addReviewPresenter());
      return instance;
    }
  }

  /**
   * Wishlist subcomponent. Same shape: a new presenter holding the DataManager, plus the Android
   * injector.
   */
  private final class WishlistActivitySubcomponentImpl implements ActivityBindingModule_WishlistsActivity.WishlistActivitySubcomponent {
    private WishlistActivitySubcomponentImpl(WishlistActivity activity) {

    }

    private WishlistPresenter wishlistPresenter() {
      return injectWishlistPresenter(WishlistPresenter_Factory.newInstance());
    }

    @Override
    public void inject(WishlistActivity activity) {
      injectWishlistActivity(activity);
    }

    private WishlistPresenter injectWishlistPresenter(WishlistPresenter instance) {
      BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
      return instance;
    }

    private WishlistActivity injectWishlistActivity(WishlistActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseAbsActivity_MembersInjector.injectMPresenter(instance, wishlistPresenter());
      return instance;
    }
  }

  /**
   * My address subcomponent. Same shape as wishlist.
   */
  private final class MyAddressActivitySubcomponentImpl implements ActivityBindingModule_MyAddressActivity.MyAddressActivitySubcomponent {
    private MyAddressActivitySubcomponentImpl(MyAddressActivity activity) {

    }

    private MyAddressPresenter myAddressPresenter() {
      return injectMyAddressPresenter(MyAddressPresenter_Factory.newInstance());
    }

    @Override
    public void inject(MyAddressActivity activity) {
      injectMyAddressActivity(activity);
    }

    private MyAddressPresenter injectMyAddressPresenter(MyAddressPresenter instance) {
      BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
      return instance;
    }

    private MyAddressActivity injectMyAddressActivity(MyAddressActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseAbsActivity_MembersInjector.injectMPresenter(instance, myAddressPresenter());
      return instance;
    }
  }

  private final class AliasBirthdaySubcomponentFactory implements ActivityBindingModule_AliasBirthday.AliasBirthdaySubcomponent.Factory {
    @Override
    public ActivityBindingModule_AliasBirthday.AliasBirthdaySubcomponent create(AliasBirthday activity) {
      Preconditions.checkNotNull(activity);
      return new AliasBirthdaySubcomponentImpl(activity);
    }
  }

  private final class AliasBirthdaySubcomponentImpl implements ActivityBindingModule_AliasBirthday.AliasBirthdaySubcomponent {
    private AliasBirthdaySubcomponentImpl(AliasBirthday activity) {
    }

    private SplashPresenter splashPresenter() {
      return injectSplashPresenter(SplashPresenter_Factory.newInstance());
    }

    @Override
    public void inject(AliasBirthday activity) {
      injectAliasBirthday(activity);
    }

    private SplashPresenter injectSplashPresenter(SplashPresenter instance) {
      BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
      return instance;
    }

    private AliasBirthday injectAliasBirthday(AliasBirthday instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseAbsSplashActivity_MembersInjector.injectMPresenter(instance, splashPresenter());
      SplashActivity_MembersInjector.injectDataManager(instance, dataManagerProvider.get());
      return instance;
    }
  }

  private final class AliasBirthdayTenSubcomponentFactory implements ActivityBindingModule_AliasBirthdayTen.AliasBirthdayTenSubcomponent.Factory {
    @Override
    public ActivityBindingModule_AliasBirthdayTen.AliasBirthdayTenSubcomponent create(AliasBirthdayTen activity) {
      Preconditions.checkNotNull(activity);
      return new AliasBirthdayTenSubcomponentImpl(activity);
    }
  }

  private final class AliasBirthdayTenSubcomponentImpl implements ActivityBindingModule_AliasBirthdayTen.AliasBirthdayTenSubcomponent {
    private AliasBirthdayTenSubcomponentImpl(AliasBirthdayTen activity) {
    }

    private SplashPresenter splashPresenter() {
      return injectSplashPresenter(SplashPresenter_Factory.newInstance());
    }

    @Override
    public void inject(AliasBirthdayTen activity) {
      injectAliasBirthdayTen(activity);
    }

    private SplashPresenter injectSplashPresenter(SplashPresenter instance) {
      BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
      return instance;
    }

    private AliasBirthdayTen injectAliasBirthdayTen(AliasBirthdayTen instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseAbsSplashActivity_MembersInjector.injectMPresenter(instance, splashPresenter());
      SplashActivity_MembersInjector.injectDataManager(instance, dataManagerProvider.get());
      return instance;
    }
  }

  private final class AliasBlackFridaySubcomponentFactory implements ActivityBindingModule_AliasBlackFriday.AliasBlackFridaySubcomponent.Factory {
    @Override
    public ActivityBindingModule_AliasBlackFriday.AliasBlackFridaySubcomponent create(AliasBlackFriday activity) {
      Preconditions.checkNotNull(activity);
      return new AliasBlackFridaySubcomponentImpl(activity);
    }
  }

  private final class AliasBlackFridaySubcomponentImpl implements ActivityBindingModule_AliasBlackFriday.AliasBlackFridaySubcomponent {
    private AliasBlackFridaySubcomponentImpl(AliasBlackFriday activity) {
    }

    private SplashPresenter splashPresenter() {
      return injectSplashPresenter(SplashPresenter_Factory.newInstance());
    }

    @Override
    public void inject(AliasBlackFriday activity) {
      injectAliasBlackFriday(activity);
    }

    private SplashPresenter injectSplashPresenter(SplashPresenter instance) {
      BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
      return instance;
    }

    private AliasBlackFriday injectAliasBlackFriday(AliasBlackFriday instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseAbsSplashActivity_MembersInjector.injectMPresenter(instance, splashPresenter());
      SplashActivity_MembersInjector.injectDataManager(instance, dataManagerProvider.get());
      return instance;
    }
  }

  private final class AliasCyberMondySubcomponentFactory implements ActivityBindingModule_AliasCyberMondy.AliasCyberMondySubcomponent.Factory {
    @Override
    public ActivityBindingModule_AliasCyberMondy.AliasCyberMondySubcomponent create(AliasCyberMondy activity) {
      Preconditions.checkNotNull(activity);
      return new AliasCyberMondySubcomponentImpl(activity);
    }
  }

  private final class AliasCyberMondySubcomponentImpl implements ActivityBindingModule_AliasCyberMondy.AliasCyberMondySubcomponent {
    private AliasCyberMondySubcomponentImpl(AliasCyberMondy activity) {
    }

    private SplashPresenter splashPresenter() {
      return injectSplashPresenter(SplashPresenter_Factory.newInstance());
    }

    @Override
    public void inject(AliasCyberMondy activity) {
      injectAliasCyberMondy(activity);
    }

    private SplashPresenter injectSplashPresenter(SplashPresenter instance) {
      BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
      return instance;
    }

    private AliasCyberMondy injectAliasCyberMondy(AliasCyberMondy instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseAbsSplashActivity_MembersInjector.injectMPresenter(instance, splashPresenter());
      SplashActivity_MembersInjector.injectDataManager(instance, dataManagerProvider.get());
      return instance;
    }
  }

  private final class AliasCyberWeekSubcomponentFactory implements ActivityBindingModule_AliasCyberWeek.AliasCyberWeekSubcomponent.Factory {
    @Override
    public ActivityBindingModule_AliasCyberWeek.AliasCyberWeekSubcomponent create(AliasCyberWeek activity) {
      Preconditions.checkNotNull(activity);
      return new AliasCyberWeekSubcomponentImpl(activity);
    }
  }

  private final class AliasCyberWeekSubcomponentImpl implements ActivityBindingModule_AliasCyberWeek.AliasCyberWeekSubcomponent {
    private AliasCyberWeekSubcomponentImpl(AliasCyberWeek activity) {
    }

    private SplashPresenter splashPresenter() {
      return injectSplashPresenter(SplashPresenter_Factory.newInstance());
    }

    @Override
    public void inject(AliasCyberWeek activity) {
      injectAliasCyberWeek(activity);
    }

    private SplashPresenter injectSplashPresenter(SplashPresenter instance) {
      BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
      return instance;
    }

    private AliasCyberWeek injectAliasCyberWeek(AliasCyberWeek instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseAbsSplashActivity_MembersInjector.injectMPresenter(instance, splashPresenter());
      SplashActivity_MembersInjector.injectDataManager(instance, dataManagerProvider.get());
      return instance;
    }
  }

  private final class AliasCyberWeekNewSubcomponentFactory implements ActivityBindingModule_AliasCyberWeekNew.AliasCyberWeekNewSubcomponent.Factory {
    @Override
    public ActivityBindingModule_AliasCyberWeekNew.AliasCyberWeekNewSubcomponent create(AliasCyberWeekNew activity) {
      Preconditions.checkNotNull(activity);
      return new AliasCyberWeekNewSubcomponentImpl(activity);
    }
  }

  private final class AliasCyberWeekNewSubcomponentImpl implements ActivityBindingModule_AliasCyberWeekNew.AliasCyberWeekNewSubcomponent {
    private AliasCyberWeekNewSubcomponentImpl(AliasCyberWeekNew activity) {
    }

    private SplashPresenter splashPresenter() {
      return injectSplashPresenter(SplashPresenter_Factory.newInstance());
    }

    @Override
    public void inject(AliasCyberWeekNew activity) {
      injectAliasCyberWeekNew(activity);
    }

    private SplashPresenter injectSplashPresenter(SplashPresenter instance) {
      BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
      return instance;
    }

    private AliasCyberWeekNew injectAliasCyberWeekNew(AliasCyberWeekNew instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseAbsSplashActivity_MembersInjector.injectMPresenter(instance, splashPresenter());
      SplashActivity_MembersInjector.injectDataManager(instance, dataManagerProvider.get());
      return instance;
    }
  }

  private final class AliasDefaultSubcomponentFactory implements ActivityBindingModule_AliasDefault.AliasDefaultSubcomponent.Factory {
    @Override
    public ActivityBindingModule_AliasDefault.AliasDefaultSubcomponent create(AliasDefault activity) {
      Preconditions.checkNotNull(activity);
      return new AliasDefaultSubcomponentImpl(activity);
    }
  }

  private final class AliasDefaultSubcomponentImpl implements ActivityBindingModule_AliasDefault.AliasDefaultSubcomponent {
    private AliasDefaultSubcomponentImpl(AliasDefault activity) {
    }

    private SplashPresenter splashPresenter() {
      return injectSplashPresenter(SplashPresenter_Factory.newInstance());
    }

    @Override
    public void inject(AliasDefault activity) {
      injectAliasDefault(activity);
    }

    private SplashPresenter injectSplashPresenter(SplashPresenter instance) {
      BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
      return instance;
    }

    private AliasDefault injectAliasDefault(AliasDefault instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseAbsSplashActivity_MembersInjector.injectMPresenter(instance, splashPresenter());
      SplashActivity_MembersInjector.injectDataManager(instance, dataManagerProvider.get());
      return instance;
    }
  }

  private final class AliasFridayNewSubcomponentFactory implements ActivityBindingModule_AliasFridayNew.AliasFridayNewSubcomponent.Factory {
    @Override
    public ActivityBindingModule_AliasFridayNew.AliasFridayNewSubcomponent create(AliasFridayNew activity) {
      Preconditions.checkNotNull(activity);
      return new AliasFridayNewSubcomponentImpl(activity);
    }
  }

  private final class AliasFridayNewSubcomponentImpl implements ActivityBindingModule_AliasFridayNew.AliasFridayNewSubcomponent {
    private AliasFridayNewSubcomponentImpl(AliasFridayNew activity) {
    }

    private SplashPresenter splashPresenter() {
      return injectSplashPresenter(SplashPresenter_Factory.newInstance());
    }

    @Override
    public void inject(AliasFridayNew activity) {
      injectAliasFridayNew(activity);
    }

    private SplashPresenter injectSplashPresenter(SplashPresenter instance) {
      BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
      return instance;
    }

    private AliasFridayNew injectAliasFridayNew(AliasFridayNew instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseAbsSplashActivity_MembersInjector.injectMPresenter(instance, splashPresenter());
      SplashActivity_MembersInjector.injectDataManager(instance, dataManagerProvider.get());
      return instance;
    }
  }

  private final class AliasSpringHolidaySubcomponentFactory implements ActivityBindingModule_AliasSpringHoliday.AliasSpringHolidaySubcomponent.Factory {
    @Override
    public ActivityBindingModule_AliasSpringHoliday.AliasSpringHolidaySubcomponent create(AliasSpringHoliday activity) {
      Preconditions.checkNotNull(activity);
      return new AliasSpringHolidaySubcomponentImpl(activity);
    }
  }

  private final class AliasSpringHolidaySubcomponentImpl implements ActivityBindingModule_AliasSpringHoliday.AliasSpringHolidaySubcomponent {
    private AliasSpringHolidaySubcomponentImpl(AliasSpringHoliday activity) {
    }

    private SplashPresenter splashPresenter() {
      return injectSplashPresenter(SplashPresenter_Factory.newInstance());
    }

    @Override
    public void inject(AliasSpringHoliday activity) {
      injectAliasSpringHoliday(activity);
    }

    private SplashPresenter injectSplashPresenter(SplashPresenter instance) {
      BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
      return instance;
    }

    private AliasSpringHoliday injectAliasSpringHoliday(AliasSpringHoliday instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseAbsSplashActivity_MembersInjector.injectMPresenter(instance, splashPresenter());
      SplashActivity_MembersInjector.injectDataManager(instance, dataManagerProvider.get());
      return instance;
    }
  }

  private final class AliasValentineSubcomponentFactory implements ActivityBindingModule_AliasValentine.AliasValentineSubcomponent.Factory {
    @Override
    public ActivityBindingModule_AliasValentine.AliasValentineSubcomponent create(AliasValentine activity) {
      Preconditions.checkNotNull(activity);
      return new AliasValentineSubcomponentImpl(activity);
    }
  }

  private final class AliasValentineSubcomponentImpl implements ActivityBindingModule_AliasValentine.AliasValentineSubcomponent {
    private AliasValentineSubcomponentImpl(AliasValentine activity) {
    }

    private SplashPresenter splashPresenter() {
      return injectSplashPresenter(SplashPresenter_Factory.newInstance());
    }

    @Override
    public void inject(AliasValentine activity) {
      injectAliasValentine(activity);
    }

    private SplashPresenter injectSplashPresenter(SplashPresenter instance) {
      BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
      return instance;
    }

    private AliasValentine injectAliasValentine(AliasValentine instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseAbsSplashActivity_MembersInjector.injectMPresenter(instance, splashPresenter());
      SplashActivity_MembersInjector.injectDataManager(instance, dataManagerProvider.get());
      return instance;
    }
  }

  private final class AliasWeddingSubcomponentFactory implements ActivityBindingModule_AliasWedding.AliasWeddingSubcomponent.Factory {
    @Override
    public ActivityBindingModule_AliasWedding.AliasWeddingSubcomponent create(AliasWedding activity) {
      Preconditions.checkNotNull(activity);
      return new AliasWeddingSubcomponentImpl(activity);
    }
  }

  private final class AliasWeddingSubcomponentImpl implements ActivityBindingModule_AliasWedding.AliasWeddingSubcomponent {
    private AliasWeddingSubcomponentImpl(AliasWedding activity) {
    }

    private SplashPresenter splashPresenter() {
      return injectSplashPresenter(SplashPresenter_Factory.newInstance());
    }

    @Override
    public void inject(AliasWedding activity) {
      injectAliasWedding(activity);
    }

    private SplashPresenter injectSplashPresenter(SplashPresenter instance) {
      BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
      return instance;
    }

    private AliasWedding injectAliasWedding(AliasWedding instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseAbsSplashActivity_MembersInjector.injectMPresenter(instance, splashPresenter());
      SplashActivity_MembersInjector.injectDataManager(instance, dataManagerProvider.get());
      return instance;
    }
  }

  private final class AboutDravetraReactActivitySubcomponentFactory implements ActivityBindingModule_AboutDravetraReactActivity.AboutDravetraReactActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_AboutDravetraReactActivity.AboutDravetraReactActivitySubcomponent create(AboutDravetraReactActivity activity) {
      Preconditions.checkNotNull(activity);
      return new AboutDravetraReactActivitySubcomponentImpl(activity);
    }
  }

  private final class AboutDravetraReactActivitySubcomponentImpl implements ActivityBindingModule_AboutDravetraReactActivity.AboutDravetraReactActivitySubcomponent {
    private AboutDravetraReactActivitySubcomponentImpl(AboutDravetraReactActivity activity) {
    }

    private AboutDravetraReactPresenter aboutDravetraReactPresenter() {
      return injectAboutDravetraReactPresenter(AboutDravetraReactPresenter_Factory.create());
    }

    @Override
    public void inject(AboutDravetraReactActivity activity) {
      injectAboutDravetraReactActivity(activity);
    }

    private AboutDravetraReactPresenter injectAboutDravetraReactPresenter(AboutDravetraReactPresenter instance) {
      BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
      return instance;
    }

    private AboutDravetraReactActivity injectAboutDravetraReactActivity(AboutDravetraReactActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseAsyncReactActivity_MembersInjector.injectMPresenter(instance, aboutDravetraReactPresenter());
      return instance;
    }
  }

  private final class AddAddressReactActivitySubcomponentFactory implements ActivityBindingModule_AddAddressReactActivity.AddAddressReactActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_AddAddressReactActivity.AddAddressReactActivitySubcomponent create(AddAddressReactActivity activity) {
      Preconditions.checkNotNull(activity);
      return new AddAddressReactActivitySubcomponentImpl(activity);
    }
  }

  private final class AddAddressReactActivitySubcomponentImpl implements ActivityBindingModule_AddAddressReactActivity.AddAddressReactActivitySubcomponent {
    private AddAddressReactActivitySubcomponentImpl(AddAddressReactActivity activity) {
    }

    private AddAddressReactPresenter addAddressReactPresenter() {
      return injectAddAddressReactPresenter(AddAddressReactPresenter_Factory.create());
    }

    @Override
    public void inject(AddAddressReactActivity activity) {
      injectAddAddressReactActivity(activity);
    }

    private AddAddressReactPresenter injectAddAddressReactPresenter(AddAddressReactPresenter instance) {
      BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
      return instance;
    }

    private AddAddressReactActivity injectAddAddressReactActivity(AddAddressReactActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseAsyncReactActivity_MembersInjector.injectMPresenter(instance, addAddressReactPresenter());
      return instance;
    }
  }

  private final class ExchangeOrderEditAddressActivitySubcomponentFactory implements ActivityBindingModule_ExchangeOrderEditAddressActivity.ExchangeOrderEditAddressActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_ExchangeOrderEditAddressActivity.ExchangeOrderEditAddressActivitySubcomponent create(ExchangeOrderEditAddressActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ExchangeOrderEditAddressActivitySubcomponentImpl(activity);
    }
  }

  private final class ExchangeOrderEditAddressActivitySubcomponentImpl implements ActivityBindingModule_ExchangeOrderEditAddressActivity.ExchangeOrderEditAddressActivitySubcomponent {
    private ExchangeOrderEditAddressActivitySubcomponentImpl(ExchangeOrderEditAddressActivity activity) {
    }

    private ExchangeOrderEditAddressPresenter exchangeOrderEditAddressPresenter() {
      return injectExchangeOrderEditAddressPresenter(ExchangeOrderEditAddressPresenter_Factory.newInstance());
    }

    @Override
    public void inject(ExchangeOrderEditAddressActivity activity) {
      injectExchangeOrderEditAddressActivity(activity);
    }

    private ExchangeOrderEditAddressPresenter injectExchangeOrderEditAddressPresenter(ExchangeOrderEditAddressPresenter instance) {
      BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
      return instance;
    }

    private ExchangeOrderEditAddressActivity injectExchangeOrderEditAddressActivity(ExchangeOrderEditAddressActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseAbsActivity_MembersInjector.injectMPresenter(instance, exchangeOrderEditAddressPresenter());
      return instance;
    }
  }

  private final class AddReviewReactActivitySubcomponentFactory implements ActivityBindingModule_AddReviewReactActivity.AddReviewReactActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_AddReviewReactActivity.AddReviewReactActivitySubcomponent create(AddReviewReactActivity activity) {
      Preconditions.checkNotNull(activity);
      return new AddReviewReactActivitySubcomponentImpl(activity);
    }
  }

  private final class AddReviewReactActivitySubcomponentImpl implements ActivityBindingModule_AddReviewReactActivity.AddReviewReactActivitySubcomponent {
    private AddReviewReactActivitySubcomponentImpl(AddReviewReactActivity activity) {
    }

    private AddReviewReactPresenter addReviewReactPresenter() {
      return injectAddReviewReactPresenter(AddReviewReactPresenter_Factory.createPresenter());
    }

    @Override
    public void inject(AddReviewReactActivity activity) {
      injectAddReviewReactActivity(activity);
    }

    private AddReviewReactPresenter injectAddReviewReactPresenter(AddReviewReactPresenter instance) {
      BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
      return instance;
    }

    private AddReviewReactActivity injectAddReviewReactActivity(AddReviewReactActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseAsyncReactActivity_MembersInjector.injectMPresenter(instance, addReviewReactPresenter());
      return instance;
    }
  }

  private final class BagListReactActivitySubcomponentFactory implements ActivityBindingModule_BagListReactActivity.BagListReactActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_BagListReactActivity.BagListReactActivitySubcomponent create(BagListReactActivity activity) {
      Preconditions.checkNotNull(activity);
      return new BagListReactActivitySubcomponentImpl(activity);
    }
  }

  private final class BagListReactActivitySubcomponentImpl implements ActivityBindingModule_BagListReactActivity.BagListReactActivitySubcomponent {
    private BagListReactActivitySubcomponentImpl(BagListReactActivity activity) {
    }

    private BagReactPresenter bagReactPresenter() {
      return injectBagReactPresenter(BagReactPresenter_Factory.newInstance());
    }

    @Override
    public void inject(BagListReactActivity activity) {
      injectBagListReactActivity(activity);
    }

    private BagReactPresenter injectBagReactPresenter(BagReactPresenter instance) {
      BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
      return instance;
    }

    private BagListReactActivity injectBagListReactActivity(BagListReactActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseAsyncReactActivity_MembersInjector.injectMPresenter(instance, bagReactPresenter());
      return instance;
    }
  }

  private final class CheckOutSelfActivitySubcomponentFactory implements ActivityBindingModule_CheckOutSelfActivity.CheckOutSelfActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_CheckOutSelfActivity.CheckOutSelfActivitySubcomponent create(CheckOutSelfActivity activity) {
      Preconditions.checkNotNull(activity);
      return new CheckOutSelfActivitySubcomponentImpl(activity);
    }
  }

  private final class CheckOutSelfActivitySubcomponentImpl implements ActivityBindingModule_CheckOutSelfActivity.CheckOutSelfActivitySubcomponent {
    private CheckOutSelfActivitySubcomponentImpl(CheckOutSelfActivity activity) {
    }

    private CheckoutSelfPresenter checkoutSelfPresenter() {
      return injectCheckoutSelfPresenter(CheckoutSelfPresenter_Factory.create());
    }

    @Override
    public void inject(CheckOutSelfActivity activity) {
      injectCheckOutSelfActivity(activity);
    }

    private CheckoutSelfPresenter injectCheckoutSelfPresenter(CheckoutSelfPresenter instance) {
      BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
      return instance;
    }

    private CheckOutSelfActivity injectCheckOutSelfActivity(CheckOutSelfActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseAbsActivity_MembersInjector.injectMPresenter(instance, checkoutSelfPresenter());
      return instance;
    }
  }

  private final class CheckOutSelfV2ActivitySubcomponentFactory implements ActivityBindingModule_CheckOutSelfV2Activity.CheckOutSelfV2ActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_CheckOutSelfV2Activity.CheckOutSelfV2ActivitySubcomponent create(CheckOutSelfV2Activity activity) {
      Preconditions.checkNotNull(activity);
      return new CheckOutSelfV2ActivitySubcomponentImpl(activity);
    }
  }

  private final class CheckOutSelfV2ActivitySubcomponentImpl implements ActivityBindingModule_CheckOutSelfV2Activity.CheckOutSelfV2ActivitySubcomponent {
    private CheckOutSelfV2ActivitySubcomponentImpl(CheckOutSelfV2Activity activity) {
    }

    private CheckoutSelfV2Presenter checkoutSelfV2Presenter() {
      return injectCheckoutSelfV2Presenter(CheckoutSelfV2Presenter_Factory.newInstance());
    }

    @Override
    public void inject(CheckOutSelfV2Activity activity) {
      injectCheckOutSelfV2Activity(activity);
    }

    private CheckoutSelfV2Presenter injectCheckoutSelfV2Presenter(CheckoutSelfV2Presenter instance) {
      BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
      return instance;
    }

    private CheckOutSelfV2Activity injectCheckOutSelfV2Activity(CheckOutSelfV2Activity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseAbsActivity_MembersInjector.injectMPresenter(instance, checkoutSelfV2Presenter());
      return instance;
    }
  }

  private final class CheckoutQuickAddCartActivitySubcomponentFactory implements ActivityBindingModule_CheckoutQuickAddCartActivity.CheckoutQuickAddCartActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_CheckoutQuickAddCartActivity.CheckoutQuickAddCartActivitySubcomponent create(CheckoutQuickAddCartActivity activity) {
      Preconditions.checkNotNull(activity);
      return new CheckoutQuickAddCartActivitySubcomponentImpl(activity);
    }
  }

  private final class CheckoutQuickAddCartActivitySubcomponentImpl implements ActivityBindingModule_CheckoutQuickAddCartActivity.CheckoutQuickAddCartActivitySubcomponent {
    private CheckoutQuickAddCartActivitySubcomponentImpl(CheckoutQuickAddCartActivity activity) {
    }

    private CheckoutQuickAddCartPresenter checkoutQuickAddCartPresenter() {
      return injectCheckoutQuickAddCartPresenter(CheckoutQuickAddCartPresenter_Factory.create());
    }

    @Override
    public void inject(CheckoutQuickAddCartActivity activity) {
      injectCheckoutQuickAddCartActivity(activity);
    }

    private CheckoutQuickAddCartPresenter injectCheckoutQuickAddCartPresenter(CheckoutQuickAddCartPresenter instance) {
      BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
      return instance;
    }

    private CheckoutQuickAddCartActivity injectCheckoutQuickAddCartActivity(CheckoutQuickAddCartActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseAbsActivity_MembersInjector.injectMPresenter(instance, checkoutQuickAddCartPresenter());
      return instance;
    }
  }

  private final class CollectionActivitySubcomponentFactory implements ActivityBindingModule_CollectionActivity.CollectionActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_CollectionActivity.CollectionActivitySubcomponent create(CollectionActivity activity) {
      Preconditions.checkNotNull(activity);
      return new CollectionActivitySubcomponentImpl(activity);
    }
  }

  private final class CollectionActivitySubcomponentImpl implements ActivityBindingModule_CollectionActivity.CollectionActivitySubcomponent {
    private CollectionActivitySubcomponentImpl(CollectionActivity activity) {
    }

    private CollectionPresenter collectionPresenter() {
      return injectCollectionPresenter(CollectionPresenter_Factory.newInstance());
    }

    @Override
    public void inject(CollectionActivity activity) {
      injectCollectionActivity(activity);
    }

    private CollectionPresenter injectCollectionPresenter(CollectionPresenter instance) {
      BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
      return instance;
    }

    private CollectionActivity injectCollectionActivity(CollectionActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseAbsActivity_MembersInjector.injectMPresenter(instance, collectionPresenter());
      return instance;
    }
  }

  private final class CollectionNewActivitySubcomponentFactory implements ActivityBindingModule_CollectionNewActivity.CollectionNewActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_CollectionNewActivity.CollectionNewActivitySubcomponent create(CollectionNewActivity activity) {
      Preconditions.checkNotNull(activity);
      return new CollectionNewActivitySubcomponentImpl(activity);
    }
  }

  private final class CollectionNewActivitySubcomponentImpl implements ActivityBindingModule_CollectionNewActivity.CollectionNewActivitySubcomponent {
    private CollectionNewActivitySubcomponentImpl(CollectionNewActivity activity) {
    }

    private CollectionNewPresenter collectionNewPresenter() {
      return injectCollectionNewPresenter(CollectionNewPresenter_Factory.newCollectionNewPresenter());
    }

    @Override
    public void inject(CollectionNewActivity activity) {
      injectCollectionNewActivity(activity);
    }

    private CollectionNewPresenter injectCollectionNewPresenter(CollectionNewPresenter instance) {
      BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
      return instance;
    }

    private CollectionNewActivity injectCollectionNewActivity(CollectionNewActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseAbsActivity_MembersInjector.injectMPresenter(instance, collectionNewPresenter());
      return instance;
    }
  }

  private final class CountryActivitySubcomponentFactory implements ActivityBindingModule_CountryActivity.CountryActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_CountryActivity.CountryActivitySubcomponent create(CountryActivity activity) {
      Preconditions.checkNotNull(activity);
      return new CountryActivitySubcomponentImpl(activity);
    }
  }

  private final class CountryActivitySubcomponentImpl implements ActivityBindingModule_CountryActivity.CountryActivitySubcomponent {
    private CountryActivitySubcomponentImpl(CountryActivity activity) {
    }

    private CountryPresenter countryPresenter() {
      return injectCountryPresenter(CountryPresenter_Factory.newCountryPresenter());
    }

    @Override
    public void inject(CountryActivity activity) {
      injectCountryActivity(activity);
    }

    private CountryPresenter injectCountryPresenter(CountryPresenter instance) {
      BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
      return instance;
    }

    private CountryActivity injectCountryActivity(CountryActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseAbsActivity_MembersInjector.injectMPresenter(instance, countryPresenter());
      return instance;
    }
  }

  private final class CouponNewCustomerActivitySubcomponentFactory implements ActivityBindingModule_CouponNewCustomerActivity.CouponNewCustomerActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_CouponNewCustomerActivity.CouponNewCustomerActivitySubcomponent create(CouponNewCustomerActivity activity) {
      Preconditions.checkNotNull(activity);
      return new CouponNewCustomerActivitySubcomponentImpl(activity);
    }
  }

  private final class CouponNewCustomerActivitySubcomponentImpl implements ActivityBindingModule_CouponNewCustomerActivity.CouponNewCustomerActivitySubcomponent {
    private CouponNewCustomerActivitySubcomponentImpl(CouponNewCustomerActivity activity) {
    }

    private CouponNewCustomerPresenter couponNewCustomerPresenter() {
      return injectCouponNewCustomerPresenter(CouponNewCustomerPresenter_Factory.createPresenter());
    }

    @Override
    public void inject(CouponNewCustomerActivity activity) {
      injectCouponNewCustomerActivity(activity);
    }

    private CouponNewCustomerPresenter injectCouponNewCustomerPresenter(CouponNewCustomerPresenter instance) {
      BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
      return instance;
    }

    private CouponNewCustomerActivity injectCouponNewCustomerActivity(CouponNewCustomerActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseAbsActivity_MembersInjector.injectMPresenter(instance, couponNewCustomerPresenter());
      return instance;
    }
  }

  private final class CouponPopupReactActivitySubcomponentFactory implements ActivityBindingModule_CouponPopupReactActivity.CouponPopupReactActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_CouponPopupReactActivity.CouponPopupReactActivitySubcomponent create(CouponPopupReactActivity activity) {
      Preconditions.checkNotNull(activity);
      return new CouponPopupReactActivitySubcomponentImpl(activity);
    }
  }

  private final class CouponPopupReactActivitySubcomponentImpl implements ActivityBindingModule_CouponPopupReactActivity.CouponPopupReactActivitySubcomponent {
    private CouponPopupReactActivitySubcomponentImpl(CouponPopupReactActivity activity) {
    }

    private CouponPopupReactPresenter couponPopupReactPresenter() {
      return injectCouponPopupReactPresenter(CouponPopupReactPresenter_Factory.newInstance());
    }

    @Override
    public void inject(CouponPopupReactActivity activity) {
      injectCouponPopupReactActivity(activity);
    }

    private CouponPopupReactPresenter injectCouponPopupReactPresenter(CouponPopupReactPresenter instance) {
      BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
      return instance;
    }

    private CouponPopupReactActivity injectCouponPopupReactActivity(CouponPopupReactActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseAsyncReactActivity_MembersInjector.injectMPresenter(instance, couponPopupReactPresenter());
      return instance;
    }
  }

  private final class CouponSelfActivitySubcomponentFactory implements ActivityBindingModule_CouponSelfActivity.CouponSelfActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_CouponSelfActivity.CouponSelfActivitySubcomponent create(CouponSelfActivity activity) {
      Preconditions.checkNotNull(activity);
      return new CouponSelfActivitySubcomponentImpl(activity);
    }
  }

  private final class CouponSelfActivitySubcomponentImpl implements ActivityBindingModule_CouponSelfActivity.CouponSelfActivitySubcomponent {
    private CouponSelfActivitySubcomponentImpl(CouponSelfActivity activity) {
    }

    private CouponSelfPresenter couponSelfPresenter() {
      return injectCouponSelfPresenter(CouponSelfPresenter_Factory.newInstance());
    }

    @Override
    public void inject(CouponSelfActivity activity) {
      injectCouponSelfActivity(activity);
    }

    private CouponSelfPresenter injectCouponSelfPresenter(CouponSelfPresenter instance) {
      BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
      return instance;
    }

    private CouponSelfActivity injectCouponSelfActivity(CouponSelfActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseAbsActivity_MembersInjector.injectMPresenter(instance, couponSelfPresenter());
      return instance;
    }
  }

  private final class CouponSelfTabActivitySubcomponentFactory implements ActivityBindingModule_CouponSelfTabActivity.CouponSelfTabActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_CouponSelfTabActivity.CouponSelfTabActivitySubcomponent create(CouponSelfTabActivity activity) {
      Preconditions.checkNotNull(activity);
      return new CouponSelfTabActivitySubcomponentImpl(activity);
    }
  }

  private final class CouponSelfTabActivitySubcomponentImpl implements ActivityBindingModule_CouponSelfTabActivity.CouponSelfTabActivitySubcomponent {
    private CouponSelfTabActivitySubcomponentImpl(CouponSelfTabActivity activity) {
    }

    private CouponSelfPresenter couponSelfPresenter() {
      return injectCouponSelfPresenter(CouponSelfPresenter_Factory.newInstance());
    }

    @Override
    public void inject(CouponSelfTabActivity activity) {
      injectCouponSelfTabActivity(activity);
    }

    private CouponSelfPresenter injectCouponSelfPresenter(CouponSelfPresenter instance) {
      BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
      return instance;
    }

    private CouponSelfTabActivity injectCouponSelfTabActivity(CouponSelfTabActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseAbsActivity_MembersInjector.injectMPresenter(instance, couponSelfPresenter());
      return instance;
    }
  }

  private final class CouponPackageActivitySubcomponentFactory implements ActivityBindingModule_CouponPackageActivity.CouponPackageActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_CouponPackageActivity.CouponPackageActivitySubcomponent create(CouponPackageActivity activity) {
      Preconditions.checkNotNull(activity);
      return new CouponPackageActivitySubcomponentImpl(activity);
    }
  }

  private final class CouponPackageActivitySubcomponentImpl implements ActivityBindingModule_CouponPackageActivity.CouponPackageActivitySubcomponent {
    private CouponPackageActivitySubcomponentImpl(CouponPackageActivity activity) {
    }

    private CouponPackagePresenter couponPackagePresenter() {
      return injectCouponPackagePresenter(CouponPackagePresenter_Factory.newCouponPackagePresenter());
    }

    @Override
    public void inject(CouponPackageActivity activity) {
      injectCouponPackageActivity(activity);
    }

    private CouponPackagePresenter injectCouponPackagePresenter(CouponPackagePresenter instance) {
      BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
      return instance;
    }

    private CouponPackageActivity injectCouponPackageActivity(CouponPackageActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseAbsActivity_MembersInjector.injectMPresenter(instance, couponPackagePresenter());
      return instance;
    }
  }

  private final class ProductDetailNewActivitySubcomponentFactory implements ActivityBindingModule_ProductDetailNewActivity.ProductDetailNewActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_ProductDetailNewActivity.ProductDetailNewActivitySubcomponent create(ProductDetailNewActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ProductDetailNewActivitySubcomponentImpl(activity);
    }
  }

  private final class ProductDetailNewActivitySubcomponentImpl implements ActivityBindingModule_ProductDetailNewActivity.ProductDetailNewActivitySubcomponent {
    private ProductDetailNewActivitySubcomponentImpl(ProductDetailNewActivity activity) {
    }

    private ProductDetailNewPresenter productDetailNewPresenter() {
      return injectProductDetailNewPresenter(ProductDetailNewPresenter_Factory.newInstance());
    }

    @Override
    public void inject(ProductDetailNewActivity activity) {
      injectProductDetailNewActivity(activity);
    }

    private ProductDetailNewPresenter injectProductDetailNewPresenter(ProductDetailNewPresenter instance) {
      BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
      return instance;
    }

    private ProductDetailNewActivity injectProductDetailNewActivity(ProductDetailNewActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseAbsActivity_MembersInjector.injectMPresenter(instance, productDetailNewPresenter());
      return instance;
    }
  }

  private final class ProductDetailShippingReactActivitySubcomponentFactory implements ActivityBindingModule_ProductDetailShippingReactActivity.ProductDetailShippingReactActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_ProductDetailShippingReactActivity.ProductDetailShippingReactActivitySubcomponent create(ProductDetailShippingReactActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ProductDetailShippingReactActivitySubcomponentImpl(activity);
    }
  }

  private final class ProductDetailShippingReactActivitySubcomponentImpl implements ActivityBindingModule_ProductDetailShippingReactActivity.ProductDetailShippingReactActivitySubcomponent {
    private ProductDetailShippingReactActivitySubcomponentImpl(ProductDetailShippingReactActivity activity) {
    }

    private ProductDetailShippingPresenter productDetailShippingPresenter() {
      return injectProductDetailShippingPresenter(ProductDetailShippingPresenter_Factory.create());
    }

    @Override
    public void inject(ProductDetailShippingReactActivity activity) {
      injectProductDetailShippingReactActivity(activity);
    }

    private ProductDetailShippingPresenter injectProductDetailShippingPresenter(ProductDetailShippingPresenter instance) {
      BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
      return instance;
    }

    private ProductDetailShippingReactActivity injectProductDetailShippingReactActivity(ProductDetailShippingReactActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseAsyncReactActivity_MembersInjector.injectMPresenter(instance, productDetailShippingPresenter());
      return instance;
    }
  }

  private final class ExchangeProductDetailReactActivitySubcomponentFactory implements ActivityBindingModule_ExchangeProductDetailReactActivity.ExchangeProductDetailReactActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_ExchangeProductDetailReactActivity.ExchangeProductDetailReactActivitySubcomponent create(ExchangeProductDetailReactActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ExchangeProductDetailReactActivitySubcomponentImpl(activity);
    }
  }

  private final class ExchangeProductDetailReactActivitySubcomponentImpl implements ActivityBindingModule_ExchangeProductDetailReactActivity.ExchangeProductDetailReactActivitySubcomponent {
    private ExchangeProductDetailReactActivitySubcomponentImpl(ExchangeProductDetailReactActivity activity) {
    }

    private RefundReasonReactPresenter refundReasonReactPresenter() {
      return injectRefundReasonReactPresenter(RefundReasonReactPresenter_Factory.newInstance());
    }

    @Override
    public void inject(ExchangeProductDetailReactActivity activity) {
      injectExchangeProductDetailReactActivity(activity);
    }

    private RefundReasonReactPresenter injectRefundReasonReactPresenter(RefundReasonReactPresenter instance) {
      BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
      return instance;
    }

    private ExchangeProductDetailReactActivity injectExchangeProductDetailReactActivity(ExchangeProductDetailReactActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseAsyncReactActivity_MembersInjector.injectMPresenter(instance, refundReasonReactPresenter());
      return instance;
    }
  }

  private final class ExchangeProductListReactActivitySubcomponentFactory implements ActivityBindingModule_ExchangeProductListReactActivity.ExchangeProductListReactActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_ExchangeProductListReactActivity.ExchangeProductListReactActivitySubcomponent create(ExchangeProductListReactActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ExchangeProductListReactActivitySubcomponentImpl(activity);
    }
  }

  private final class ExchangeProductListReactActivitySubcomponentImpl implements ActivityBindingModule_ExchangeProductListReactActivity.ExchangeProductListReactActivitySubcomponent {
    private ExchangeProductListReactActivitySubcomponentImpl(ExchangeProductListReactActivity activity) {
    }

    private RefundReasonReactPresenter refundReasonReactPresenter() {
      return injectRefundReasonReactPresenter(RefundReasonReactPresenter_Factory.newInstance());
    }

    @Override
    public void inject(ExchangeProductListReactActivity activity) {
      injectExchangeProductListReactActivity(activity);
    }

    private RefundReasonReactPresenter injectRefundReasonReactPresenter(RefundReasonReactPresenter instance) {
      BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
      return instance;
    }

    private ExchangeProductListReactActivity injectExchangeProductListReactActivity(ExchangeProductListReactActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseAsyncReactActivity_MembersInjector.injectMPresenter(instance, refundReasonReactPresenter());
      return instance;
    }
  }

  private final class ExchangeOrderDetailReactActivitySubcomponentFactory implements ActivityBindingModule_ExchangeOrderDetailReactActivity.ExchangeOrderDetailReactActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_ExchangeOrderDetailReactActivity.ExchangeOrderDetailReactActivitySubcomponent create(ExchangeOrderDetailReactActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ExchangeOrderDetailReactActivitySubcomponentImpl(activity);
    }
  }

  private final class ExchangeOrderDetailReactActivitySubcomponentImpl implements ActivityBindingModule_ExchangeOrderDetailReactActivity.ExchangeOrderDetailReactActivitySubcomponent {
    private ExchangeOrderDetailReactActivitySubcomponentImpl(ExchangeOrderDetailReactActivity activity) {
    }

    private ExchangeOrderDetailReactPresenter exchangeOrderDetailReactPresenter() {
      return injectExchangeOrderDetailReactPresenter(ExchangeOrderDetailReactPresenter_Factory.newInstance());
    }

    @Override
    public void inject(ExchangeOrderDetailReactActivity activity) {
      injectExchangeOrderDetailReactActivity(activity);
    }

    private ExchangeOrderDetailReactPresenter injectExchangeOrderDetailReactPresenter(ExchangeOrderDetailReactPresenter instance) {
      BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
      return instance;
    }

    private ExchangeOrderDetailReactActivity injectExchangeOrderDetailReactActivity(ExchangeOrderDetailReactActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseAsyncReactActivity_MembersInjector.injectMPresenter(instance, exchangeOrderDetailReactPresenter());
      return instance;
    }
  }

  private final class ExchangeOrderResultReactActivitySubcomponentFactory implements ActivityBindingModule_ExchangeOrderResultReactActivity.ExchangeOrderResultReactActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_ExchangeOrderResultReactActivity.ExchangeOrderResultReactActivitySubcomponent create(ExchangeOrderResultReactActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ExchangeOrderResultReactActivitySubcomponentImpl(activity);
    }
  }

  private final class ExchangeOrderResultReactActivitySubcomponentImpl implements ActivityBindingModule_ExchangeOrderResultReactActivity.ExchangeOrderResultReactActivitySubcomponent {
    private ExchangeOrderResultReactActivitySubcomponentImpl(ExchangeOrderResultReactActivity activity) {
    }

    private ExchangeOrderDetailReactPresenter exchangeOrderDetailReactPresenter() {
      return injectExchangeOrderDetailReactPresenter(ExchangeOrderDetailReactPresenter_Factory.newInstance());
    }

    @Override
    public void inject(ExchangeOrderResultReactActivity activity) {
      injectExchangeOrderResultReactActivity(activity);
    }

    private ExchangeOrderDetailReactPresenter injectExchangeOrderDetailReactPresenter(ExchangeOrderDetailReactPresenter instance) {
      BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
      return instance;
    }

    private ExchangeOrderResultReactActivity injectExchangeOrderResultReactActivity(ExchangeOrderResultReactActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseAsyncReactActivity_MembersInjector.injectMPresenter(instance, exchangeOrderDetailReactPresenter());
      return instance;
    }
  }

  private final class ExchangeProductApplyReactActivitySubcomponentFactory implements ActivityBindingModule_ExchangeProductApplyReactActivity.ExchangeProductApplyReactActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_ExchangeProductApplyReactActivity.ExchangeProductApplyReactActivitySubcomponent create(ExchangeProductApplyReactActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ExchangeProductApplyReactActivitySubcomponentImpl(activity);
    }
  }

  private final class ExchangeProductApplyReactActivitySubcomponentImpl implements ActivityBindingModule_ExchangeProductApplyReactActivity.ExchangeProductApplyReactActivitySubcomponent {
    private ExchangeProductApplyReactActivitySubcomponentImpl(ExchangeProductApplyReactActivity activity) {
    }

    private ExchangeProductApplyReactPresenter exchangeProductApplyReactPresenter() {
      return injectExchangeProductApplyReactPresenter(ExchangeProductApplyReactPresenter_Factory.newInstance());
    }

    @Override
    public void inject(ExchangeProductApplyReactActivity activity) {
      injectExchangeProductApplyReactActivity(activity);
    }

    private ExchangeProductApplyReactPresenter injectExchangeProductApplyReactPresenter(ExchangeProductApplyReactPresenter instance) {
      BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
      return instance;
    }

    private ExchangeProductApplyReactActivity injectExchangeProductApplyReactActivity(ExchangeProductApplyReactActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseAsyncReactActivity_MembersInjector.injectMPresenter(instance, exchangeProductApplyReactPresenter());
      return instance;
    }
  }

  private final class FaqReactActivitySubcomponentFactory implements ActivityBindingModule_FaqReactActivity.FaqReactActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_FaqReactActivity.FaqReactActivitySubcomponent create(FaqReactActivity activity) {
      Preconditions.checkNotNull(activity);
      return new FaqReactActivitySubcomponentImpl(activity);
    }
  }

  private final class FaqReactActivitySubcomponentImpl implements ActivityBindingModule_FaqReactActivity.FaqReactActivitySubcomponent {
    private FaqReactActivitySubcomponentImpl(FaqReactActivity activity) {
    }

    private FaqReactPresenter faqReactPresenter() {
      return injectFaqReactPresenter(FaqReactPresenter_Factory.newFaqReactPresenter());
    }

    @Override
    public void inject(FaqReactActivity activity) {
      injectFaqReactActivity(activity);
    }

    private FaqReactPresenter injectFaqReactPresenter(FaqReactPresenter instance) {
      BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
      return instance;
    }

    private FaqReactActivity injectFaqReactActivity(FaqReactActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseAsyncReactActivity_MembersInjector.injectMPresenter(instance, faqReactPresenter());
      return instance;
    }
  }

  private final class FreeShippingAccountReactActivitySubcomponentFactory implements ActivityBindingModule_FreeShippingAccountReactActivity.FreeShippingAccountReactActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_FreeShippingAccountReactActivity.FreeShippingAccountReactActivitySubcomponent create(FreeShippingAccountReactActivity activity) {
      Preconditions.checkNotNull(activity);
      return new FreeShippingAccountReactActivitySubcomponentImpl(activity);
    }
  }

  private final class FreeShippingAccountReactActivitySubcomponentImpl implements ActivityBindingModule_FreeShippingAccountReactActivity.FreeShippingAccountReactActivitySubcomponent {
    private FreeShippingAccountReactActivitySubcomponentImpl(FreeShippingAccountReactActivity activity) {
    }

    private FreeShippingAccountReactPresenter freeShippingAccountReactPresenter() {
      return injectFreeShippingAccountReactPresenter(FreeShippingAccountReactPresenter_Factory.newFreeShippingAccountReactPresenter());
    }

    @Override
    public void inject(FreeShippingAccountReactActivity activity) {
      injectFreeShippingAccountReactActivity(activity);
    }

    private FreeShippingAccountReactPresenter injectFreeShippingAccountReactPresenter(FreeShippingAccountReactPresenter instance) {
      BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
      return instance;
    }

    private FreeShippingAccountReactActivity injectFreeShippingAccountReactActivity(FreeShippingAccountReactActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseAsyncReactActivity_MembersInjector.injectMPresenter(instance, freeShippingAccountReactPresenter());
      return instance;
    }
  }

  private final class FreeShippingDetailReactActivitySubcomponentFactory implements ActivityBindingModule_FreeShippingDetailReactActivity.FreeShippingDetailReactActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_FreeShippingDetailReactActivity.FreeShippingDetailReactActivitySubcomponent create(FreeShippingDetailReactActivity activity) {
      Preconditions.checkNotNull(activity);
      return new FreeShippingDetailReactActivitySubcomponentImpl(activity);
    }
  }

  private final class FreeShippingDetailReactActivitySubcomponentImpl implements ActivityBindingModule_FreeShippingDetailReactActivity.FreeShippingDetailReactActivitySubcomponent {
    private FreeShippingDetailReactActivitySubcomponentImpl(FreeShippingDetailReactActivity activity) {
    }

    private FreeShippingDetailReactPresenter freeShippingDetailReactPresenter() {
      return injectFreeShippingDetailReactPresenter(FreeShippingDetailReactPresenter_Factory.createPresenter());
    }

    @Override
    public void inject(FreeShippingDetailReactActivity activity) {
      injectFreeShippingDetailReactActivity(activity);
    }

    private FreeShippingDetailReactPresenter injectFreeShippingDetailReactPresenter(FreeShippingDetailReactPresenter instance) {
      BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
      return instance;
    }

    private FreeShippingDetailReactActivity injectFreeShippingDetailReactActivity(FreeShippingDetailReactActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseAsyncReactActivity_MembersInjector.injectMPresenter(instance, freeShippingDetailReactPresenter());
      return instance;
    }
  }

  private final class FreeShippingQuickAddReactActivitySubcomponentFactory implements ActivityBindingModule_FreeShippingQuickAddReactActivity.FreeShippingQuickAddReactActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_FreeShippingQuickAddReactActivity.FreeShippingQuickAddReactActivitySubcomponent create(FreeShippingQuickAddReactActivity activity) {
      Preconditions.checkNotNull(activity);
      return new FreeShippingQuickAddReactActivitySubcomponentImpl(activity);
    }
  }

  private final class FreeShippingQuickAddReactActivitySubcomponentImpl implements ActivityBindingModule_FreeShippingQuickAddReactActivity.FreeShippingQuickAddReactActivitySubcomponent {
    private FreeShippingQuickAddReactActivitySubcomponentImpl(FreeShippingQuickAddReactActivity activity) {
    }

    private FreeShippingQuickAddReactPresenter freeShippingQuickAddReactPresenter() {
      return injectFreeShippingQuickAddReactPresenter(FreeShippingQuickAddReactPresenter_Factory.newFreeShippingQuickAddReactPresenter());
    }

    @Override
    public void inject(FreeShippingQuickAddReactActivity activity) {
      injectFreeShippingQuickAddReactActivity(activity);
    }

    private FreeShippingQuickAddReactPresenter injectFreeShippingQuickAddReactPresenter(FreeShippingQuickAddReactPresenter instance) {
      BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
      return instance;
    }

    private FreeShippingQuickAddReactActivity injectFreeShippingQuickAddReactActivity(FreeShippingQuickAddReactActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseAsyncReactActivity_MembersInjector.injectMPresenter(instance, freeShippingQuickAddReactPresenter());
      return instance;
    }
  }

  private final class ChangeGiftCardActivitySubcomponentFactory implements ActivityBindingModule_ChangeGiftCardActivity.ChangeGiftCardActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_ChangeGiftCardActivity.ChangeGiftCardActivitySubcomponent create(ChangeGiftCardActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ChangeGiftCardActivitySubcomponentImpl(activity);
    }
  }

  private final class ChangeGiftCardActivitySubcomponentImpl implements ActivityBindingModule_ChangeGiftCardActivity.ChangeGiftCardActivitySubcomponent {
    private ChangeGiftCardActivitySubcomponentImpl(ChangeGiftCardActivity activity) {
    }

    private ChangeGiftCardPresenter changeGiftCardPresenter() {
      return injectChangeGiftCardPresenter(ChangeGiftCardPresenter_Factory.newChangeGiftCardPresenter());
    }

    @Override
    public void inject(ChangeGiftCardActivity activity) {
      injectChangeGiftCardActivity(activity);
    }

    private ChangeGiftCardPresenter injectChangeGiftCardPresenter(ChangeGiftCardPresenter instance) {
      BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
      return instance;
    }

    private ChangeGiftCardActivity injectChangeGiftCardActivity(ChangeGiftCardActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseAbsActivity_MembersInjector.injectMPresenter(instance, changeGiftCardPresenter());
      return instance;
    }
  }

  private final class ChangeGiftCardV2ActivitySubcomponentFactory implements ActivityBindingModule_ChangeGiftCardV2Activity.ChangeGiftCardV2ActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_ChangeGiftCardV2Activity.ChangeGiftCardV2ActivitySubcomponent create(ChangeGiftCardV2Activity activity) {
      Preconditions.checkNotNull(activity);
      return new ChangeGiftCardV2ActivitySubcomponentImpl(activity);
    }
  }

  private final class ChangeGiftCardV2ActivitySubcomponentImpl implements ActivityBindingModule_ChangeGiftCardV2Activity.ChangeGiftCardV2ActivitySubcomponent {
    private ChangeGiftCardV2ActivitySubcomponentImpl(ChangeGiftCardV2Activity activity) {
    }

    private ChangeGiftCardV2Presenter changeGiftCardV2Presenter() {
      return injectChangeGiftCardV2Presenter(ChangeGiftCardV2Presenter_Factory.newInstance());
    }

    @Override
    public void inject(ChangeGiftCardV2Activity activity) {
      injectChangeGiftCardV2Activity(activity);
    }

    private ChangeGiftCardV2Presenter injectChangeGiftCardV2Presenter(ChangeGiftCardV2Presenter instance) {
      BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
      return instance;
    }

    private ChangeGiftCardV2Activity injectChangeGiftCardV2Activity(ChangeGiftCardV2Activity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseAbsActivity_MembersInjector.injectMPresenter(instance, changeGiftCardV2Presenter());
      return instance;
    }
  }

  private final class GiftCardActivitySubcomponentFactory implements ActivityBindingModule_GiftCardActivity.GiftCardActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_GiftCardActivity.GiftCardActivitySubcomponent create(GiftCardActivity activity) {
      Preconditions.checkNotNull(activity);
      return new GiftCardActivitySubcomponentImpl(activity);
    }
  }

  private final class GiftCardActivitySubcomponentImpl implements ActivityBindingModule_GiftCardActivity.GiftCardActivitySubcomponent {
    private GiftCardActivitySubcomponentImpl(GiftCardActivity activity) {
    }

    private GiftCardPresenter giftCardPresenter() {
      return injectGiftCardPresenter(GiftCardPresenter_Factory.newInstance());
    }

    @Override
    public void inject(GiftCardActivity activity) {
      injectGiftCardActivity(activity);
    }

    private GiftCardPresenter injectGiftCardPresenter(GiftCardPresenter instance) {
      BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
      return instance;
    }

    private GiftCardActivity injectGiftCardActivity(GiftCardActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseAbsActivity_MembersInjector.injectMPresenter(instance, giftCardPresenter());
      return instance;
    }
  }

  private final class GiftCardPolicyActivitySubcomponentFactory implements ActivityBindingModule_GiftCardPolicyActivity.GiftCardPolicyActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_GiftCardPolicyActivity.GiftCardPolicyActivitySubcomponent create(GiftCardPolicyActivity activity) {
      Preconditions.checkNotNull(activity);
      return new GiftCardPolicyActivitySubcomponentImpl(activity);
    }
  }

  private final class GiftCardPolicyActivitySubcomponentImpl implements ActivityBindingModule_GiftCardPolicyActivity.GiftCardPolicyActivitySubcomponent {
    private GiftCardPolicyActivitySubcomponentImpl(GiftCardPolicyActivity activity) {
    }

    private GiftCardPolicyPresenter giftCardPolicyPresenter() {
      return injectGiftCardPolicyPresenter(GiftCardPolicyPresenter_Factory.newGiftCardPolicyPresenter());
    }

    @Override
    public void inject(GiftCardPolicyActivity activity) {
      injectGiftCardPolicyActivity(activity);
    }

    private GiftCardPolicyPresenter injectGiftCardPolicyPresenter(GiftCardPolicyPresenter instance) {
      BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
      return instance;
    }

    private GiftCardPolicyActivity injectGiftCardPolicyActivity(GiftCardPolicyActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseAbsActivity_MembersInjector.injectMPresenter(instance, giftCardPolicyPresenter());
      return instance;
    }
  }

  private final class HotLineReactActivitySubcomponentFactory implements ActivityBindingModule_HotLineReactActivity.HotLineReactActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_HotLineReactActivity.HotLineReactActivitySubcomponent create(HotLineReactActivity activity) {
      Preconditions.checkNotNull(activity);
      return new HotLineReactActivitySubcomponentImpl(activity);
    }
  }

  private final class HotLineReactActivitySubcomponentImpl implements ActivityBindingModule_HotLineReactActivity.HotLineReactActivitySubcomponent {
    private HotLineReactActivitySubcomponentImpl(HotLineReactActivity activity) {
    }

    private HotLineReactPresenter hotLineReactPresenter() {
      return injectHotLineReactPresenter(HotLineReactPresenter_Factory.newHotLineReactPresenter());
    }

    @Override
    public void inject(HotLineReactActivity activity) {
      injectHotLineReactActivity(activity);
    }

    private HotLineReactPresenter injectHotLineReactPresenter(HotLineReactPresenter instance) {
      BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
      return instance;
    }

    private HotLineReactActivity injectHotLineReactActivity(HotLineReactActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseAsyncReactActivity_MembersInjector.injectMPresenter(instance, hotLineReactPresenter());
      return instance;
    }
  }

  private final class ProductHotMediaActivitySubcomponentFactory implements ActivityBindingModule_ProductHotMediaActivity.ProductHotMediaActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_ProductHotMediaActivity.ProductHotMediaActivitySubcomponent create(ProductHotMediaActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ProductHotMediaActivitySubcomponentImpl(activity);
    }
  }

  private final class ProductHotMediaActivitySubcomponentImpl implements ActivityBindingModule_ProductHotMediaActivity.ProductHotMediaActivitySubcomponent {
    private ProductHotMediaActivitySubcomponentImpl(ProductHotMediaActivity activity) {
    }

    private ProductHotMediaPresenter productHotMediaPresenter() {
      return injectProductHotMediaPresenter(ProductHotMediaPresenter_Factory.create());
    }

    @Override
    public void inject(ProductHotMediaActivity activity) {
      injectProductHotMediaActivity(activity);
    }

    private ProductHotMediaPresenter injectProductHotMediaPresenter(ProductHotMediaPresenter instance) {
      BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
      return instance;
    }

    private ProductHotMediaActivity injectProductHotMediaActivity(ProductHotMediaActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseAbsActivity_MembersInjector.injectMPresenter(instance, productHotMediaPresenter());
      return instance;
    }
  }

  private final class KolDetailActivitySubcomponentFactory implements ActivityBindingModule_KolDetailActivity.KolDetailActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_KolDetailActivity.KolDetailActivitySubcomponent create(KolDetailActivity activity) {
      Preconditions.checkNotNull(activity);
      return new KolDetailActivitySubcomponentImpl(activity);
    }
  }

  private final class KolDetailActivitySubcomponentImpl implements ActivityBindingModule_KolDetailActivity.KolDetailActivitySubcomponent {
    private KolDetailActivitySubcomponentImpl(KolDetailActivity activity) {
    }

    private KolDetailPresenter kolDetailPresenter() {
      return injectKolDetailPresenter(KolDetailPresenter_Factory.newKolDetailPresenter());
    }

    @Override
    public void inject(KolDetailActivity activity) {
      injectKolDetailActivity(activity);
    }

    private KolDetailPresenter injectKolDetailPresenter(KolDetailPresenter instance) {
      BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
      return instance;
    }

    private KolDetailActivity injectKolDetailActivity(KolDetailActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseAbsActivity_MembersInjector.injectMPresenter(instance, kolDetailPresenter());
      return instance;
    }
  }

  private final class LanguageActivitySubcomponentFactory implements ActivityBindingModule_LanguageActivity.LanguageActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_LanguageActivity.LanguageActivitySubcomponent create(LanguageActivity activity) {
      Preconditions.checkNotNull(activity);
      return new LanguageActivitySubcomponentImpl(activity);
    }
  }

  private final class LanguageActivitySubcomponentImpl implements ActivityBindingModule_LanguageActivity.LanguageActivitySubcomponent {
    private LanguageActivitySubcomponentImpl(LanguageActivity activity) {
    }

    private LanguagePresenter languagePresenter() {
      return injectLanguagePresenter(LanguagePresenter_Factory.newLanguagePresenter());
    }

    @Override
    public void inject(LanguageActivity activity) {
      injectLanguageActivity(activity);
    }

    private LanguagePresenter injectLanguagePresenter(LanguagePresenter instance) {
      BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
      return instance;
    }

    private LanguageActivity injectLanguageActivity(LanguageActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseAbsActivity_MembersInjector.injectMPresenter(instance, languagePresenter());
      return instance;
    }
  }

  private final class LoginActivitySubcomponentFactory implements ActivityBindingModule_LoginActivity.LoginActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_LoginActivity.LoginActivitySubcomponent create(LoginActivity activity) {
      Preconditions.checkNotNull(activity);
      return new LoginActivitySubcomponentImpl(activity);
    }
  }

  private final class LoginActivitySubcomponentImpl implements ActivityBindingModule_LoginActivity.LoginActivitySubcomponent {
    private LoginActivitySubcomponentImpl(LoginActivity activity) {
    }

    private LoginPresenter loginPresenter() {
      return injectLoginPresenter(LoginPresenter_Factory.newInstance());
    }

    @Override
    public void inject(LoginActivity activity) {
      injectLoginActivity(activity);
    }

    private LoginPresenter injectLoginPresenter(LoginPresenter instance) {
      BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
      return instance;
    }

    private LoginActivity injectLoginActivity(LoginActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseAbsActivity_MembersInjector.injectMPresenter(instance, loginPresenter());
      return instance;
    }
  }

  private final class LoginEmailActivitySubcomponentFactory implements ActivityBindingModule_LoginEmailActivity.LoginEmailActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_LoginEmailActivity.LoginEmailActivitySubcomponent create(LoginEmailActivity activity) {
      Preconditions.checkNotNull(activity);
      return new LoginEmailActivitySubcomponentImpl(activity);
    }
  }

  private final class LoginEmailActivitySubcomponentImpl implements ActivityBindingModule_LoginEmailActivity.LoginEmailActivitySubcomponent {
    private LoginEmailActivitySubcomponentImpl(LoginEmailActivity activity) {
    }

    private LoginEmailPresenter loginEmailPresenter() {
      return injectLoginEmailPresenter(LoginEmailPresenter_Factory.newLoginEmailPresenter());
    }

    @Override
    public void inject(LoginEmailActivity activity) {
      injectLoginEmailActivity(activity);
    }

    private LoginEmailPresenter injectLoginEmailPresenter(LoginEmailPresenter instance) {
      BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
      return instance;
    }

    private LoginEmailActivity injectLoginEmailActivity(LoginEmailActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseAbsActivity_MembersInjector.injectMPresenter(instance, loginEmailPresenter());
      return instance;
    }
  }

  private final class LoginPhoneVerificationCodeActivitySubcomponentFactory implements ActivityBindingModule_LoginPhoneVerificationCodeActivity.LoginPhoneVerificationCodeActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_LoginPhoneVerificationCodeActivity.LoginPhoneVerificationCodeActivitySubcomponent create(LoginPhoneVerificationCodeActivity activity) {
      Preconditions.checkNotNull(activity);
      return new LoginPhoneVerificationCodeActivitySubcomponentImpl(activity);
    }
  }

  private final class LoginPhoneVerificationCodeActivitySubcomponentImpl implements ActivityBindingModule_LoginPhoneVerificationCodeActivity.LoginPhoneVerificationCodeActivitySubcomponent {
    private LoginPhoneVerificationCodeActivitySubcomponentImpl(LoginPhoneVerificationCodeActivity activity) {
    }

    private LoginVerificationPresenter loginVerificationPresenter() {
      return injectLoginVerificationPresenter(LoginVerificationPresenter_Factory.newInstance());
    }

    @Override
    public void inject(LoginPhoneVerificationCodeActivity activity) {
      injectLoginPhoneVerificationCodeActivity(activity);
    }

    private LoginVerificationPresenter injectLoginVerificationPresenter(LoginVerificationPresenter instance) {
      BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
      return instance;
    }

    private LoginPhoneVerificationCodeActivity injectLoginPhoneVerificationCodeActivity(LoginPhoneVerificationCodeActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseAbsActivity_MembersInjector.injectMPresenter(instance, loginVerificationPresenter());
      return instance;
    }
  }

  private final class LoginVerificationCodeActivitySubcomponentFactory implements ActivityBindingModule_LoginVerificationCodeActivity.LoginVerificationCodeActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_LoginVerificationCodeActivity.LoginVerificationCodeActivitySubcomponent create(LoginVerificationCodeActivity activity) {
      Preconditions.checkNotNull(activity);
      return new LoginVerificationCodeActivitySubcomponentImpl(activity);
    }
  }

  private final class LoginVerificationCodeActivitySubcomponentImpl implements ActivityBindingModule_LoginVerificationCodeActivity.LoginVerificationCodeActivitySubcomponent {
    private LoginVerificationCodeActivitySubcomponentImpl(LoginVerificationCodeActivity activity) {
    }

    private LoginVerificationPresenter loginVerificationPresenter() {
      return injectLoginVerificationPresenter(LoginVerificationPresenter_Factory.newInstance());
    }

    @Override
    public void inject(LoginVerificationCodeActivity activity) {
      injectLoginVerificationCodeActivity(activity);
    }

    private LoginVerificationPresenter injectLoginVerificationPresenter(LoginVerificationPresenter instance) {
      BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
      return instance;
    }

    private LoginVerificationCodeActivity injectLoginVerificationCodeActivity(LoginVerificationCodeActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseAbsActivity_MembersInjector.injectMPresenter(instance, loginVerificationPresenter());
      return instance;
    }
  }

  private final class MyMeasurementDialogReactActivitySubcomponentFactory implements ActivityBindingModule_MyMeasurementDialogReactActivity.MyMeasurementDialogReactActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_MyMeasurementDialogReactActivity.MyMeasurementDialogReactActivitySubcomponent create(MyMeasurementDialogReactActivity activity) {
      Preconditions.checkNotNull(activity);
      return new MyMeasurementDialogReactActivitySubcomponentImpl(activity);
    }
  }

  private final class MyMeasurementDialogReactActivitySubcomponentImpl implements ActivityBindingModule_MyMeasurementDialogReactActivity.MyMeasurementDialogReactActivitySubcomponent {
    private MyMeasurementDialogReactActivitySubcomponentImpl(MyMeasurementDialogReactActivity activity) {
    }

    private MyMeasurementReactPresenter myMeasurementReactPresenter() {
      return injectMyMeasurementReactPresenter(MyMeasurementReactPresenter_Factory.newInstance());
    }

    @Override
    public void inject(MyMeasurementDialogReactActivity activity) {
      injectMyMeasurementDialogReactActivity(activity);
    }

    private MyMeasurementReactPresenter injectMyMeasurementReactPresenter(MyMeasurementReactPresenter instance) {
      BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
      return instance;
    }

    private MyMeasurementDialogReactActivity injectMyMeasurementDialogReactActivity(MyMeasurementDialogReactActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseAsyncReactActivity_MembersInjector.injectMPresenter(instance, myMeasurementReactPresenter());
      return instance;
    }
  }

  private final class MyMeasurementReactActivitySubcomponentFactory implements ActivityBindingModule_MyMeasurementReactActivity.MyMeasurementReactActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_MyMeasurementReactActivity.MyMeasurementReactActivitySubcomponent create(MyMeasurementReactActivity activity) {
      Preconditions.checkNotNull(activity);
      return new MyMeasurementReactActivitySubcomponentImpl(activity);
    }
  }

  private final class MyMeasurementReactActivitySubcomponentImpl implements ActivityBindingModule_MyMeasurementReactActivity.MyMeasurementReactActivitySubcomponent {
    private MyMeasurementReactActivitySubcomponentImpl(MyMeasurementReactActivity activity) {
    }

    private MyMeasurementReactPresenter myMeasurementReactPresenter() {
      return injectMyMeasurementReactPresenter(MyMeasurementReactPresenter_Factory.newInstance());
    }

    @Override
    public void inject(MyMeasurementReactActivity activity) {
      injectMyMeasurementReactActivity(activity);
    }

    private MyMeasurementReactPresenter injectMyMeasurementReactPresenter(MyMeasurementReactPresenter instance) {
      BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
      return instance;
    }

    private MyMeasurementReactActivity injectMyMeasurementReactActivity(MyMeasurementReactActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseAsyncReactActivity_MembersInjector.injectMPresenter(instance, myMeasurementReactPresenter());
      return instance;
    }
  }

  private final class StationMessageActivitySubcomponentFactory implements ActivityBindingModule_StationMessageActivity.StationMessageActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_StationMessageActivity.StationMessageActivitySubcomponent create(StationMessageActivity activity) {
      Preconditions.checkNotNull(activity);
      return new StationMessageActivitySubcomponentImpl(activity);
    }
  }

  private final class StationMessageActivitySubcomponentImpl implements ActivityBindingModule_StationMessageActivity.StationMessageActivitySubcomponent {
    private StationMessageActivitySubcomponentImpl(StationMessageActivity activity) {
    }

    private StationMessagePresenter stationMessagePresenter() {
      return injectStationMessagePresenter(StationMessagePresenter_Factory.newStationMessagePresenter());
    }

    @Override
    public void inject(StationMessageActivity activity) {
      injectStationMessageActivity(activity);
    }

    private StationMessagePresenter injectStationMessagePresenter(StationMessagePresenter instance) {
      BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
      return instance;
    }

    private StationMessageActivity injectStationMessageActivity(StationMessageActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseAbsActivity_MembersInjector.injectMPresenter(instance, stationMessagePresenter());
      return instance;
    }
  }

  private final class StationMessageListActivitySubcomponentFactory implements ActivityBindingModule_StationMessageListActivity.StationMessageListActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_StationMessageListActivity.StationMessageListActivitySubcomponent create(StationMessageListActivity activity) {
      Preconditions.checkNotNull(activity);
      return new StationMessageListActivitySubcomponentImpl(activity);
    }
  }

  private final class StationMessageListActivitySubcomponentImpl implements ActivityBindingModule_StationMessageListActivity.StationMessageListActivitySubcomponent {
    private StationMessageListActivitySubcomponentImpl(StationMessageListActivity activity) {
    }

    private StationMessageListPresenter stationMessageListPresenter() {
      return injectStationMessageListPresenter(StationMessageListPresenter_Factory.newStationMessageListPresenter());
    }

    @Override
    public void inject(StationMessageListActivity activity) {
      injectStationMessageListActivity(activity);
    }

    private StationMessageListPresenter injectStationMessageListPresenter(StationMessageListPresenter instance) {
      BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
      return instance;
    }

    private StationMessageListActivity injectStationMessageListActivity(StationMessageListActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseAbsActivity_MembersInjector.injectMPresenter(instance, stationMessageListPresenter());
      return instance;
    }
  }

  private final class NavigationCategoryActivitySubcomponentFactory implements ActivityBindingModule_NavigationCategoryActivity.CategoryActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_NavigationCategoryActivity.CategoryActivitySubcomponent create(com.dravetra.dravetra.ui.navigation.CategoryActivity activity) {
      Preconditions.checkNotNull(activity);
      return new NavigationCategoryActivitySubcomponentImpl(activity);
    }
  }

  private final class NavigationCategoryActivitySubcomponentImpl implements ActivityBindingModule_NavigationCategoryActivity.CategoryActivitySubcomponent {
    private NavigationCategoryActivitySubcomponentImpl(com.dravetra.dravetra.ui.navigation.CategoryActivity activity) {
    }

    private com.dravetra.dravetra.ui.navigation.CategoryPresenter categoryPresenter() {
      return injectCategoryPresenter(com.dravetra.dravetra.ui.navigation.CategoryPresenter_Factory.newInstance());
    }

    @Override
    public void inject(com.dravetra.dravetra.ui.navigation.CategoryActivity activity) {
      injectCategoryActivity(activity);
    }

    private com.dravetra.dravetra.ui.navigation.CategoryPresenter injectCategoryPresenter(com.dravetra.dravetra.ui.navigation.CategoryPresenter instance) {
      BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
      return instance;
    }

    private com.dravetra.dravetra.ui.navigation.CategoryActivity injectCategoryActivity(com.dravetra.dravetra.ui.navigation.CategoryActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseAbsActivity_MembersInjector.injectMPresenter(instance, categoryPresenter());
      return instance;
    }
  }

  private final class NewYearActivitySubcomponentFactory implements ActivityBindingModule_NewYearActivity.NewYearActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_NewYearActivity.NewYearActivitySubcomponent create(NewYearActivity activity) {
      Preconditions.checkNotNull(activity);
      return new NewYearActivitySubcomponentImpl(activity);
    }
  }

  private final class NewYearActivitySubcomponentImpl implements ActivityBindingModule_NewYearActivity.NewYearActivitySubcomponent {
    private NewYearActivitySubcomponentImpl(NewYearActivity activity) {
    }

    private NewYearPresenter newYearPresenter() {
      return injectNewYearPresenter(NewYearPresenter_Factory.newInstance());
    }

    @Override
    public void inject(NewYearActivity activity) {
      injectNewYearActivity(activity);
    }

    private NewYearPresenter injectNewYearPresenter(NewYearPresenter instance) {
      BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
      return instance;
    }

    private NewYearActivity injectNewYearActivity(NewYearActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseAbsActivity_MembersInjector.injectMPresenter(instance, newYearPresenter());
      return instance;
    }
  }

  private final class NotificationActivitySubcomponentFactory implements ActivityBindingModule_NotificationActivity.NotificationActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_NotificationActivity.NotificationActivitySubcomponent create(NotificationActivity activity) {
      Preconditions.checkNotNull(activity);
      return new NotificationActivitySubcomponentImpl(activity);
    }
  }

  private final class NotificationActivitySubcomponentImpl implements ActivityBindingModule_NotificationActivity.NotificationActivitySubcomponent {
    private NotificationActivitySubcomponentImpl(NotificationActivity activity) {
    }

    private NotificationPresenter notificationPresenter() {
      return injectNotificationPresenter(NotificationPresenter_Factory.newInstance());
    }

    @Override
    public void inject(NotificationActivity activity) {
      injectNotificationActivity(activity);
    }

    private NotificationPresenter injectNotificationPresenter(NotificationPresenter instance) {
      BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
      return instance;
    }

    private NotificationActivity injectNotificationActivity(NotificationActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseAbsActivity_MembersInjector.injectMPresenter(instance, notificationPresenter());
      return instance;
    }
  }

  private final class OrderReviewListReactActivitySubcomponentFactory implements ActivityBindingModule_OrderReviewListReactActivity.OrderReviewListReactActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_OrderReviewListReactActivity.OrderReviewListReactActivitySubcomponent create(OrderReviewListReactActivity activity) {
      Preconditions.checkNotNull(activity);
      return new OrderReviewListReactActivitySubcomponentImpl(activity);
    }
  }

  private final class OrderReviewListReactActivitySubcomponentImpl implements ActivityBindingModule_OrderReviewListReactActivity.OrderReviewListReactActivitySubcomponent {
    private OrderReviewListReactActivitySubcomponentImpl(OrderReviewListReactActivity activity) {
    }

    private OrderReviewListReactPresenter orderReviewListReactPresenter() {
      return injectOrderReviewListReactPresenter(OrderReviewListReactPresenter_Factory.create());
    }

    @Override
    public void inject(OrderReviewListReactActivity activity) {
      injectOrderReviewListReactActivity(activity);
    }

    private OrderReviewListReactPresenter injectOrderReviewListReactPresenter(OrderReviewListReactPresenter instance) {
      BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
      return instance;
    }

    private OrderReviewListReactActivity injectOrderReviewListReactActivity(OrderReviewListReactActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseAsyncReactActivity_MembersInjector.injectMPresenter(instance, orderReviewListReactPresenter());
      return instance;
    }
  }

  private final class OrderDetailReactV2ActivitySubcomponentFactory implements ActivityBindingModule_OrderDetailReactV2Activity.OrderDetailReactV2ActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_OrderDetailReactV2Activity.OrderDetailReactV2ActivitySubcomponent create(OrderDetailReactV2Activity activity) {
      Preconditions.checkNotNull(activity);
      return new OrderDetailReactV2ActivitySubcomponentImpl(activity);
    }
  }

  private final class OrderDetailReactV2ActivitySubcomponentImpl implements ActivityBindingModule_OrderDetailReactV2Activity.OrderDetailReactV2ActivitySubcomponent {
    private OrderDetailReactV2ActivitySubcomponentImpl(OrderDetailReactV2Activity activity) {
    }

    private OrderDetailReactV2Presenter orderDetailReactV2Presenter() {
      return injectOrderDetailReactV2Presenter(OrderDetailReactV2Presenter_Factory.newInstance());
    }

    @Override
    public void inject(OrderDetailReactV2Activity activity) {
      injectOrderDetailReactV2Activity(activity);
    }

    private OrderDetailReactV2Presenter injectOrderDetailReactV2Presenter(OrderDetailReactV2Presenter instance) {
      BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
      return instance;
    }

    private OrderDetailReactV2Activity injectOrderDetailReactV2Activity(OrderDetailReactV2Activity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseAsyncReactActivity_MembersInjector.injectMPresenter(instance, orderDetailReactV2Presenter());
      return instance;
    }
  }

  private final class ExchangeReasonReactActivitySubcomponentFactory implements ActivityBindingModule_ExchangeReasonReactActivity.ExchangeReasonReactActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_ExchangeReasonReactActivity.ExchangeReasonReactActivitySubcomponent create(ExchangeReasonReactActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ExchangeReasonReactActivitySubcomponentImpl(activity);
    }
  }

  private final class ExchangeReasonReactActivitySubcomponentImpl implements ActivityBindingModule_ExchangeReasonReactActivity.ExchangeReasonReactActivitySubcomponent {
    private ExchangeReasonReactActivitySubcomponentImpl(ExchangeReasonReactActivity activity) {
    }

    private RefundReasonReactPresenter refundReasonReactPresenter() {
      return injectRefundReasonReactPresenter(RefundReasonReactPresenter_Factory.newInstance());
    }

    @Override
    public void inject(ExchangeReasonReactActivity activity) {
      injectExchangeReasonReactActivity(activity);
    }

    private RefundReasonReactPresenter injectRefundReasonReactPresenter(RefundReasonReactPresenter instance) {
      BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
      return instance;
    }

    private ExchangeReasonReactActivity injectExchangeReasonReactActivity(ExchangeReasonReactActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseAsyncHalfReactActivity_MembersInjector.injectMPresenter(instance, refundReasonReactPresenter());
      return instance;
    }
  }

  private final class ExchangeSizeReactActivitySubcomponentFactory implements ActivityBindingModule_ExchangeSizeReactActivity.ExchangeSizeReactActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_ExchangeSizeReactActivity.ExchangeSizeReactActivitySubcomponent create(ExchangeSizeReactActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ExchangeSizeReactActivitySubcomponentImpl(activity);
    }
  }

  private final class ExchangeSizeReactActivitySubcomponentImpl implements ActivityBindingModule_ExchangeSizeReactActivity.ExchangeSizeReactActivitySubcomponent {
    private ExchangeSizeReactActivitySubcomponentImpl(ExchangeSizeReactActivity activity) {
    }

    private RefundReasonReactPresenter refundReasonReactPresenter() {
      return injectRefundReasonReactPresenter(RefundReasonReactPresenter_Factory.newInstance());
    }

    @Override
    public void inject(ExchangeSizeReactActivity activity) {
      injectExchangeSizeReactActivity(activity);
    }

    private RefundReasonReactPresenter injectRefundReasonReactPresenter(RefundReasonReactPresenter instance) {
      BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
      return instance;
    }

    private ExchangeSizeReactActivity injectExchangeSizeReactActivity(ExchangeSizeReactActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseAsyncHalfReactActivity_MembersInjector.injectMPresenter(instance, refundReasonReactPresenter());
      return instance;
    }
  }

  private final class OrderExchangeReactActivitySubcomponentFactory implements ActivityBindingModule_OrderExchangeReactActivity.OrderExchangeReactActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_OrderExchangeReactActivity.OrderExchangeReactActivitySubcomponent create(OrderExchangeReactActivity activity) {
      Preconditions.checkNotNull(activity);
      return new OrderExchangeReactActivitySubcomponentImpl(activity);
    }
  }

  private final class OrderExchangeReactActivitySubcomponentImpl implements ActivityBindingModule_OrderExchangeReactActivity.OrderExchangeReactActivitySubcomponent {
    private OrderExchangeReactActivitySubcomponentImpl(OrderExchangeReactActivity activity) {
    }

    private OrderRefundReactPresenter orderRefundReactPresenter() {
      return injectOrderRefundReactPresenter(OrderRefundReactPresenter_Factory.newOrderRefundReactPresenter());
    }

    @Override
    public void inject(OrderExchangeReactActivity activity) {
      injectOrderExchangeReactActivity(activity);
    }

    private OrderRefundReactPresenter injectOrderRefundReactPresenter(OrderRefundReactPresenter instance) {
      BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
      return instance;
    }

    private OrderExchangeReactActivity injectOrderExchangeReactActivity(OrderExchangeReactActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseAsyncHalfReactActivity_MembersInjector.injectMPresenter(instance, orderRefundReactPresenter());
      return instance;
    }
  }

  private final class PdpV2ActivitySubcomponentFactory implements ActivityBindingModule_PdpV2Activity.PdpV2ActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_PdpV2Activity.PdpV2ActivitySubcomponent create(PdpV2Activity activity) {
      Preconditions.checkNotNull(activity);
      return new PdpV2ActivitySubcomponentImpl(activity);
    }
  }

  private final class PdpV2ActivitySubcomponentImpl implements ActivityBindingModule_PdpV2Activity.PdpV2ActivitySubcomponent {
    private PdpV2ActivitySubcomponentImpl(PdpV2Activity activity) {
    }

    private ProductDetailNewPresenter productDetailNewPresenter() {
      return injectProductDetailNewPresenter(ProductDetailNewPresenter_Factory.newInstance());
    }

    @Override
    public void inject(PdpV2Activity activity) {
      injectPdpV2Activity(activity);
    }

    private ProductDetailNewPresenter injectProductDetailNewPresenter(ProductDetailNewPresenter instance) {
      BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
      return instance;
    }

    private PdpV2Activity injectPdpV2Activity(PdpV2Activity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseAbsActivity_MembersInjector.injectMPresenter(instance, productDetailNewPresenter());
      return instance;
    }
  }

  private final class WebViewDialogStyleActivityV2SubcomponentFactory implements ActivityBindingModule_WebViewDialogStyleActivityV2.WebViewDialogStyleActivityV2Subcomponent.Factory {
    @Override
    public ActivityBindingModule_WebViewDialogStyleActivityV2.WebViewDialogStyleActivityV2Subcomponent create(WebViewDialogStyleActivityV2 activity) {
      Preconditions.checkNotNull(activity);
      return new WebViewDialogStyleActivityV2SubcomponentImpl(activity);
    }
  }

  private final class WebViewDialogStyleActivityV2SubcomponentImpl implements ActivityBindingModule_WebViewDialogStyleActivityV2.WebViewDialogStyleActivityV2Subcomponent {
    private WebViewDialogStyleActivityV2SubcomponentImpl(WebViewDialogStyleActivityV2 activity) {
    }

    private SupportDetailPresenter supportDetailPresenter() {
      return injectSupportDetailPresenter(SupportDetailPresenter_Factory.newInstance());
    }

    @Override
    public void inject(WebViewDialogStyleActivityV2 activity) {
      injectWebViewDialogStyleActivityV2(activity);
    }

    private SupportDetailPresenter injectSupportDetailPresenter(SupportDetailPresenter instance) {
      BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
      return instance;
    }

    private WebViewDialogStyleActivityV2 injectWebViewDialogStyleActivityV2(WebViewDialogStyleActivityV2 instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseAbsActivity_MembersInjector.injectMPresenter(instance, supportDetailPresenter());
      return instance;
    }
  }

  private final class WebViewDialogStyleActivityV3SubcomponentFactory implements ActivityBindingModule_WebViewDialogStyleActivityV3.WebViewDialogStyleActivityV3Subcomponent.Factory {
    @Override
    public ActivityBindingModule_WebViewDialogStyleActivityV3.WebViewDialogStyleActivityV3Subcomponent create(WebViewDialogStyleActivityV3 activity) {
      Preconditions.checkNotNull(activity);
      return new WebViewDialogStyleActivityV3SubcomponentImpl(activity);
    }
  }

  private final class WebViewDialogStyleActivityV3SubcomponentImpl implements ActivityBindingModule_WebViewDialogStyleActivityV3.WebViewDialogStyleActivityV3Subcomponent {
    private WebViewDialogStyleActivityV3SubcomponentImpl(WebViewDialogStyleActivityV3 activity) {
    }

    private SupportDetailPresenter supportDetailPresenter() {
      return injectSupportDetailPresenter(SupportDetailPresenter_Factory.newInstance());
    }

    @Override
    public void inject(WebViewDialogStyleActivityV3 activity) {
      injectWebViewDialogStyleActivityV3(activity);
    }

    private SupportDetailPresenter injectSupportDetailPresenter(SupportDetailPresenter instance) {
      BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
      return instance;
    }

    private WebViewDialogStyleActivityV3 injectWebViewDialogStyleActivityV3(WebViewDialogStyleActivityV3 instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseAbsActivity_MembersInjector.injectMPresenter(instance, supportDetailPresenter());
      return instance;
    }
  }

  private final class DetailsReactActivityV2SubcomponentFactory implements ActivityBindingModule_DetailsReactActivityV2.DetailsReactActivityV2Subcomponent.Factory {
    @Override
    public ActivityBindingModule_DetailsReactActivityV2.DetailsReactActivityV2Subcomponent create(DetailsReactActivityV2 activity) {
      Preconditions.checkNotNull(activity);
      return new DetailsReactActivityV2SubcomponentImpl(activity);
    }
  }

  private final class DetailsReactActivityV2SubcomponentImpl implements ActivityBindingModule_DetailsReactActivityV2.DetailsReactActivityV2Subcomponent {
    private DetailsReactActivityV2SubcomponentImpl(DetailsReactActivityV2 activity) {
    }

    private DetailsReactPresenter detailsReactPresenter() {
      return injectDetailsReactPresenter(DetailsReactPresenter_Factory.newInstance());
    }

    @Override
    public void inject(DetailsReactActivityV2 activity) {
      injectDetailsReactActivityV2(activity);
    }

    private DetailsReactPresenter injectDetailsReactPresenter(DetailsReactPresenter instance) {
      BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
      return instance;
    }

    private DetailsReactActivityV2 injectDetailsReactActivityV2(DetailsReactActivityV2 instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseAsyncHalfReactActivity_MembersInjector.injectMPresenter(instance, detailsReactPresenter());
      return instance;
    }
  }

  private final class AccountPreferenceReactActivitySubcomponentFactory implements ActivityBindingModule_AccountPreferenceReactActivity.AccountPreferenceReactActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_AccountPreferenceReactActivity.AccountPreferenceReactActivitySubcomponent create(AccountPreferenceReactActivity activity) {
      Preconditions.checkNotNull(activity);
      return new AccountPreferenceReactActivitySubcomponentImpl(activity);
    }
  }

  private final class AccountPreferenceReactActivitySubcomponentImpl implements ActivityBindingModule_AccountPreferenceReactActivity.AccountPreferenceReactActivitySubcomponent {
    private AccountPreferenceReactActivitySubcomponentImpl(AccountPreferenceReactActivity activity) {
    }

    private AccountPreferenceReactPresenter accountPreferenceReactPresenter() {
      return injectAccountPreferenceReactPresenter(AccountPreferenceReactPresenter_Factory.newInstance());
    }

    @Override
    public void inject(AccountPreferenceReactActivity activity) {
      injectAccountPreferenceReactActivity(activity);
    }

    private AccountPreferenceReactPresenter injectAccountPreferenceReactPresenter(AccountPreferenceReactPresenter instance) {
      BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
      return instance;
    }

    private AccountPreferenceReactActivity injectAccountPreferenceReactActivity(AccountPreferenceReactActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseAsyncReactActivity_MembersInjector.injectMPresenter(instance, accountPreferenceReactPresenter());
      return instance;
    }
  }

  private final class ProductActivitySubcomponentFactory implements ActivityBindingModule_ProductActivity.ProductActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_ProductActivity.ProductActivitySubcomponent create(ProductActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ProductActivitySubcomponentImpl(activity);
    }
  }

  private final class ProductActivitySubcomponentImpl implements ActivityBindingModule_ProductActivity.ProductActivitySubcomponent {
    private ProductActivitySubcomponentImpl(ProductActivity activity) {
    }

    private ProductPresenter productPresenter() {
      return injectProductPresenter(ProductPresenter_Factory.newProductPresenter());
    }

    @Override
    public void inject(ProductActivity activity) {
      injectProductActivity(activity);
    }

    private ProductPresenter injectProductPresenter(ProductPresenter instance) {
      BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
      return instance;
    }

    private ProductActivity injectProductActivity(ProductActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseAbsActivity_MembersInjector.injectMPresenter(instance, productPresenter());
      return instance;
    }
  }

  private final class ProductReturnReactActivitySubcomponentFactory implements ActivityBindingModule_ProductReturnReactActivity.ProductReturnReactActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_ProductReturnReactActivity.ProductReturnReactActivitySubcomponent create(ProductReturnReactActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ProductReturnReactActivitySubcomponentImpl(activity);
    }
  }

  private final class ProductReturnReactActivitySubcomponentImpl implements ActivityBindingModule_ProductReturnReactActivity.ProductReturnReactActivitySubcomponent {
    private ProductReturnReactActivitySubcomponentImpl(ProductReturnReactActivity activity) {
    }

    private ProductReturnReactPresenter productReturnReactPresenter() {
      return injectProductReturnReactPresenter(ProductReturnReactPresenter_Factory.newInstance());
    }

    @Override
    public void inject(ProductReturnReactActivity activity) {
      injectProductReturnReactActivity(activity);
    }

    private ProductReturnReactPresenter injectProductReturnReactPresenter(ProductReturnReactPresenter instance) {
      BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
      return instance;
    }

    private ProductReturnReactActivity injectProductReturnReactActivity(ProductReturnReactActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseAsyncReactActivity_MembersInjector.injectMPresenter(instance, productReturnReactPresenter());
      return instance;
    }
  }

  private final class QuickAddCartReactActivitySubcomponentFactory implements ActivityBindingModule_QuickAddCartReactActivity.QuickAddCartReactActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_QuickAddCartReactActivity.QuickAddCartReactActivitySubcomponent create(QuickAddCartReactActivity activity) {
      Preconditions.checkNotNull(activity);
      return new QuickAddCartReactActivitySubcomponentImpl(activity);
    }
  }

  private final class QuickAddCartReactActivitySubcomponentImpl implements ActivityBindingModule_QuickAddCartReactActivity.QuickAddCartReactActivitySubcomponent {
    private QuickAddCartReactActivitySubcomponentImpl(QuickAddCartReactActivity activity) {
    }

    private QuickAddCartReactPresenter quickAddCartReactPresenter() {
      return injectQuickAddCartReactPresenter(QuickAddCartReactPresenter_Factory.newInstance());
    }

    @Override
    public void inject(QuickAddCartReactActivity activity) {
      injectQuickAddCartReactActivity(activity);
    }

    private QuickAddCartReactPresenter injectQuickAddCartReactPresenter(QuickAddCartReactPresenter instance) {
      BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
      return instance;
    }

    private QuickAddCartReactActivity injectQuickAddCartReactActivity(QuickAddCartReactActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseAsyncReactActivity_MembersInjector.injectMPresenter(instance, quickAddCartReactPresenter());
      return instance;
    }
  }

  private final class ShopQuickAddCardReactActivitySubcomponentFactory implements ActivityBindingModule_ShopQuickAddCardReactActivity.ShopQuickAddCardReactActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_ShopQuickAddCardReactActivity.ShopQuickAddCardReactActivitySubcomponent create(ShopQuickAddCardReactActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ShopQuickAddCardReactActivitySubcomponentImpl(activity);
    }
  }

  private final class ShopQuickAddCardReactActivitySubcomponentImpl implements ActivityBindingModule_ShopQuickAddCardReactActivity.ShopQuickAddCardReactActivitySubcomponent {
    private ShopQuickAddCardReactActivitySubcomponentImpl(ShopQuickAddCardReactActivity activity) {
    }

    private ShopQuickAddCardReactPresenter shopQuickAddCardReactPresenter() {
      return injectShopQuickAddCardReactPresenter(ShopQuickAddCardReactPresenter_Factory.newInstance());
    }

    @Override
    public void inject(ShopQuickAddCardReactActivity activity) {
      injectShopQuickAddCardReactActivity(activity);
    }

    private ShopQuickAddCardReactPresenter injectShopQuickAddCardReactPresenter(ShopQuickAddCardReactPresenter instance) {
      BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
      return instance;
    }

    private ShopQuickAddCardReactActivity injectShopQuickAddCardReactActivity(ShopQuickAddCardReactActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseAsyncReactActivity_MembersInjector.injectMPresenter(instance, shopQuickAddCardReactPresenter());
      return instance;
    }
  }

  private final class RankingListActivitySubcomponentFactory implements ActivityBindingModule_RankingListActivity.RankingListActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_RankingListActivity.RankingListActivitySubcomponent create(RankingListActivity activity) {
      Preconditions.checkNotNull(activity);
      return new RankingListActivitySubcomponentImpl(activity);
    }
  }

  private final class RankingListActivitySubcomponentImpl implements ActivityBindingModule_RankingListActivity.RankingListActivitySubcomponent {
    private RankingListActivitySubcomponentImpl(RankingListActivity activity) {
    }

    private RankingListPresenter rankingListPresenter() {
      return injectRankingListPresenter(RankingListPresenter_Factory.newInstance());
    }

    @Override
    public void inject(RankingListActivity activity) {
      injectRankingListActivity(activity);
    }

    private RankingListPresenter injectRankingListPresenter(RankingListPresenter instance) {
      BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
      return instance;
    }

    private RankingListActivity injectRankingListActivity(RankingListActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseAbsActivity_MembersInjector.injectMPresenter(instance, rankingListPresenter());
      return instance;
    }
  }

  private final class OrderRefundReactActivitySubcomponentFactory implements ActivityBindingModule_OrderRefundReactActivity.OrderRefundReactActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_OrderRefundReactActivity.OrderRefundReactActivitySubcomponent create(OrderRefundReactActivity activity) {
      Preconditions.checkNotNull(activity);
      return new OrderRefundReactActivitySubcomponentImpl(activity);
    }
  }

  private final class OrderRefundReactActivitySubcomponentImpl implements ActivityBindingModule_OrderRefundReactActivity.OrderRefundReactActivitySubcomponent {
    private OrderRefundReactActivitySubcomponentImpl(OrderRefundReactActivity activity) {
    }

    private OrderRefundReactPresenter orderRefundReactPresenter() {
      return injectOrderRefundReactPresenter(OrderRefundReactPresenter_Factory.newOrderRefundReactPresenter());
    }

    @Override
    public void inject(OrderRefundReactActivity activity) {
      injectOrderRefundReactActivity(activity);
    }

    private OrderRefundReactPresenter injectOrderRefundReactPresenter(OrderRefundReactPresenter instance) {
      BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
      return instance;
    }

    private OrderRefundReactActivity injectOrderRefundReactActivity(OrderRefundReactActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseAsyncHalfReactActivity_MembersInjector.injectMPresenter(instance, orderRefundReactPresenter());
      return instance;
    }
  }

  private final class RefundApplyReactActivitySubcomponentFactory implements ActivityBindingModule_RefundApplyReactActivity.RefundApplyReactActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_RefundApplyReactActivity.RefundApplyReactActivitySubcomponent create(RefundApplyReactActivity activity) {
      Preconditions.checkNotNull(activity);
      return new RefundApplyReactActivitySubcomponentImpl(activity);
    }
  }

  private final class RefundApplyReactActivitySubcomponentImpl implements ActivityBindingModule_RefundApplyReactActivity.RefundApplyReactActivitySubcomponent {
    private RefundApplyReactActivitySubcomponentImpl(RefundApplyReactActivity activity) {
    }

    private RefundApplyReactPresenter refundApplyReactPresenter() {
      return injectRefundApplyReactPresenter(RefundApplyReactPresenter_Factory.newRefundApplyReactPresenter());
    }

    @Override
    public void inject(RefundApplyReactActivity activity) {
      injectRefundApplyReactActivity(activity);
    }

    private RefundApplyReactPresenter injectRefundApplyReactPresenter(RefundApplyReactPresenter instance) {
      BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
      return instance;
    }

    private RefundApplyReactActivity injectRefundApplyReactActivity(RefundApplyReactActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseAsyncReactActivity_MembersInjector.injectMPresenter(instance, refundApplyReactPresenter());
      return instance;
    }
  }

  private final class PdfActivitySubcomponentFactory implements ActivityBindingModule_PdfActivity.PdfActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_PdfActivity.PdfActivitySubcomponent create(PdfActivity activity) {
      Preconditions.checkNotNull(activity);
      return new PdfActivitySubcomponentImpl(activity);
    }
  }

  private final class PdfActivitySubcomponentImpl implements ActivityBindingModule_PdfActivity.PdfActivitySubcomponent {
    private PdfActivitySubcomponentImpl(PdfActivity activity) {
    }

    private PdfPresenter pdfPresenter() {
      return injectPdfPresenter(PdfPresenter_Factory.newPdfPresenter());
    }

    @Override
    public void inject(PdfActivity activity) {
      injectPdfActivity(activity);
    }

    private PdfPresenter injectPdfPresenter(PdfPresenter instance) {
      BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
      return instance;
    }

    private PdfActivity injectPdfActivity(PdfActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseAbsActivity_MembersInjector.injectMPresenter(instance, pdfPresenter());
      return instance;
    }
  }

  private final class PngActivitySubcomponentFactory implements ActivityBindingModule_PngActivity.PngActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_PngActivity.PngActivitySubcomponent create(PngActivity activity) {
      Preconditions.checkNotNull(activity);
      return new PngActivitySubcomponentImpl(activity);
    }
  }

  private final class PngActivitySubcomponentImpl implements ActivityBindingModule_PngActivity.PngActivitySubcomponent {
    private PngActivitySubcomponentImpl(PngActivity activity) {
    }

    private PdfPresenter pdfPresenter() {
      return injectPdfPresenter(PdfPresenter_Factory.newPdfPresenter());
    }

    @Override
    public void inject(PngActivity activity) {
      injectPngActivity(activity);
    }

    private PdfPresenter injectPdfPresenter(PdfPresenter instance) {
      BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
      return instance;
    }

    private PngActivity injectPngActivity(PngActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseAbsActivity_MembersInjector.injectMPresenter(instance, pdfPresenter());
      return instance;
    }
  }

  private final class RefundDetailReactActivitySubcomponentFactory implements ActivityBindingModule_RefundDetailReactActivity.RefundDetailReactActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_RefundDetailReactActivity.RefundDetailReactActivitySubcomponent create(RefundDetailReactActivity activity) {
      Preconditions.checkNotNull(activity);
      return new RefundDetailReactActivitySubcomponentImpl(activity);
    }
  }

  private final class RefundDetailReactActivitySubcomponentImpl implements ActivityBindingModule_RefundDetailReactActivity.RefundDetailReactActivitySubcomponent {
    private RefundDetailReactActivitySubcomponentImpl(RefundDetailReactActivity activity) {
    }

    private RefundDetailReactPresenter refundDetailReactPresenter() {
      return injectRefundDetailReactPresenter(RefundDetailReactPresenter_Factory.newRefundDetailReactPresenter());
    }

    @Override
    public void inject(RefundDetailReactActivity activity) {
      injectRefundDetailReactActivity(activity);
    }

    private RefundDetailReactPresenter injectRefundDetailReactPresenter(RefundDetailReactPresenter instance) {
      BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
      return instance;
    }

    private RefundDetailReactActivity injectRefundDetailReactActivity(RefundDetailReactActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseAsyncReactActivity_MembersInjector.injectMPresenter(instance, refundDetailReactPresenter());
      return instance;
    }
  }

  private final class RefundResultReactActivitySubcomponentFactory implements ActivityBindingModule_RefundResultReactActivity.RefundResultReactActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_RefundResultReactActivity.RefundResultReactActivitySubcomponent create(RefundResultReactActivity activity) {
      Preconditions.checkNotNull(activity);
      return new RefundResultReactActivitySubcomponentImpl(activity);
    }
  }

  private final class RefundResultReactActivitySubcomponentImpl implements ActivityBindingModule_RefundResultReactActivity.RefundResultReactActivitySubcomponent {
    private RefundResultReactActivitySubcomponentImpl(RefundResultReactActivity activity) {
    }

    private RefundResultReactPresenter refundResultReactPresenter() {
      return injectRefundResultReactPresenter(RefundResultReactPresenter_Factory.newInstance());
    }

    @Override
    public void inject(RefundResultReactActivity activity) {
      injectRefundResultReactActivity(activity);
    }

    private RefundResultReactPresenter injectRefundResultReactPresenter(RefundResultReactPresenter instance) {
      BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
      return instance;
    }

    private RefundResultReactActivity injectRefundResultReactActivity(RefundResultReactActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseAsyncReactActivity_MembersInjector.injectMPresenter(instance, refundResultReactPresenter());
      return instance;
    }
  }

  private final class RefundReasonReactActivitySubcomponentFactory implements ActivityBindingModule_RefundReasonReactActivity.RefundReasonReactActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_RefundReasonReactActivity.RefundReasonReactActivitySubcomponent create(RefundReasonReactActivity activity) {
      Preconditions.checkNotNull(activity);
      return new RefundReasonReactActivitySubcomponentImpl(activity);
    }
  }

  private final class RefundReasonReactActivitySubcomponentImpl implements ActivityBindingModule_RefundReasonReactActivity.RefundReasonReactActivitySubcomponent {
    private RefundReasonReactActivitySubcomponentImpl(RefundReasonReactActivity activity) {
    }

    private RefundReasonReactPresenter refundReasonReactPresenter() {
      return injectRefundReasonReactPresenter(RefundReasonReactPresenter_Factory.newInstance());
    }

    @Override
    public void inject(RefundReasonReactActivity activity) {
      injectRefundReasonReactActivity(activity);
    }

    private RefundReasonReactPresenter injectRefundReasonReactPresenter(RefundReasonReactPresenter instance) {
      BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
      return instance;
    }

    private RefundReasonReactActivity injectRefundReasonReactActivity(RefundReasonReactActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseAsyncHalfReactActivity_MembersInjector.injectMPresenter(instance, refundReasonReactPresenter());
      return instance;
    }
  }

  private final class PreviewNewActivitySubcomponentFactory implements ActivityBindingModule_PreviewNewActivity.PreviewNewActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_PreviewNewActivity.PreviewNewActivitySubcomponent create(PreviewNewActivity activity) {
      Preconditions.checkNotNull(activity);
      return new PreviewNewActivitySubcomponentImpl(activity);
    }
  }

  private final class PreviewNewActivitySubcomponentImpl implements ActivityBindingModule_PreviewNewActivity.PreviewNewActivitySubcomponent {
    private PreviewNewActivitySubcomponentImpl(PreviewNewActivity activity) {
    }

    private PreviewNewPresenter previewNewPresenter() {
      return injectPreviewNewPresenter(PreviewNewPresenter_Factory.newPreviewNewPresenter());
    }

    @Override
    public void inject(PreviewNewActivity activity) {
      injectPreviewNewActivity(activity);
    }

    private PreviewNewPresenter injectPreviewNewPresenter(PreviewNewPresenter instance) {
      BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
      return instance;
    }

    private PreviewNewActivity injectPreviewNewActivity(PreviewNewActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseAbsActivity_MembersInjector.injectMPresenter(instance, previewNewPresenter());
      return instance;
    }
  }

  private final class ProductReviewReactActivitySubcomponentFactory implements ActivityBindingModule_ProductReviewReactActivity.ProductReviewReactActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_ProductReviewReactActivity.ProductReviewReactActivitySubcomponent create(ProductReviewReactActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ProductReviewReactActivitySubcomponentImpl(activity);
    }
  }

  private final class ProductReviewReactActivitySubcomponentImpl implements ActivityBindingModule_ProductReviewReactActivity.ProductReviewReactActivitySubcomponent {
    private ProductReviewReactActivitySubcomponentImpl(ProductReviewReactActivity activity) {
    }

    private ProductReviewPresenter productReviewPresenter() {
      return injectProductReviewPresenter(ProductReviewPresenter_Factory.newInstance());
    }

    @Override
    public void inject(ProductReviewReactActivity activity) {
      injectProductReviewReactActivity(activity);
    }

    private ProductReviewPresenter injectProductReviewPresenter(ProductReviewPresenter instance) {
      BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
      return instance;
    }

    private ProductReviewReactActivity injectProductReviewReactActivity(ProductReviewReactActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseAsyncReactActivity_MembersInjector.injectMPresenter(instance, productReviewPresenter());
      return instance;
    }
  }

  private final class SearchResultActivitySubcomponentFactory implements ActivityBindingModule_SearchResultActivity.SearchResultActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_SearchResultActivity.SearchResultActivitySubcomponent create(SearchResultActivity activity) {
      Preconditions.checkNotNull(activity);
      return new SearchResultActivitySubcomponentImpl(activity);
    }
  }

  private final class SearchResultActivitySubcomponentImpl implements ActivityBindingModule_SearchResultActivity.SearchResultActivitySubcomponent {
    private SearchResultActivitySubcomponentImpl(SearchResultActivity activity) {
    }

    private SearchResultPresenter searchResultPresenter() {
      return injectSearchResultPresenter(SearchResultPresenter_Factory.newInstance());
    }

    @Override
    public void inject(SearchResultActivity activity) {
      injectSearchResultActivity(activity);
    }

    private SearchResultPresenter injectSearchResultPresenter(SearchResultPresenter instance) {
      BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
      return instance;
    }

    private SearchResultActivity injectSearchResultActivity(SearchResultActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseAbsActivity_MembersInjector.injectMPresenter(instance, searchResultPresenter());
      return instance;
    }
  }

  private final class ProductShareActivitySubcomponentFactory implements ActivityBindingModule_ProductShareActivity.ProductShareActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_ProductShareActivity.ProductShareActivitySubcomponent create(ProductShareActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ProductShareActivitySubcomponentImpl(activity);
    }
  }

  private final class ProductShareActivitySubcomponentImpl implements ActivityBindingModule_ProductShareActivity.ProductShareActivitySubcomponent {
    private ProductShareActivitySubcomponentImpl(ProductShareActivity activity) {
    }

    private ProductSharePresenter productSharePresenter() {
      return injectProductSharePresenter(ProductSharePresenter_Factory.newInstance());
    }

    @Override
    public void inject(ProductShareActivity activity) {
      injectProductShareActivity(activity);
    }

    private ProductSharePresenter injectProductSharePresenter(ProductSharePresenter instance) {
      BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
      return instance;
    }

    private ProductShareActivity injectProductShareActivity(ProductShareActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseAbsActivity_MembersInjector.injectMPresenter(instance, productSharePresenter());
      return instance;
    }
  }

  private final class ShippingReactActivitySubcomponentFactory implements ActivityBindingModule_ShippingReactActivity.ShippingReactActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_ShippingReactActivity.ShippingReactActivitySubcomponent create(ShippingReactActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ShippingReactActivitySubcomponentImpl(activity);
    }
  }

  private final class ShippingReactActivitySubcomponentImpl implements ActivityBindingModule_ShippingReactActivity.ShippingReactActivitySubcomponent {
    private ShippingReactActivitySubcomponentImpl(ShippingReactActivity activity) {
    }

    private ShippingReactPresenter shippingReactPresenter() {
      return injectShippingReactPresenter(ShippingReactPresenter_Factory.newInstance());
    }

    @Override
    public void inject(ShippingReactActivity activity) {
      injectShippingReactActivity(activity);
    }

    private ShippingReactPresenter injectShippingReactPresenter(ShippingReactPresenter instance) {
      BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
      return instance;
    }

    private ShippingReactActivity injectShippingReactActivity(ShippingReactActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseAsyncReactActivity_MembersInjector.injectMPresenter(instance, shippingReactPresenter());
      return instance;
    }
  }

  private final class ShippingReactActivityV2SubcomponentFactory implements ActivityBindingModule_ShippingReactActivityV2.ShippingReactActivityV2Subcomponent.Factory {
    @Override
    public ActivityBindingModule_ShippingReactActivityV2.ShippingReactActivityV2Subcomponent create(ShippingReactActivityV2 activity) {
      Preconditions.checkNotNull(activity);
      return new ShippingReactActivityV2SubcomponentImpl(activity);
    }
  }

  private final class ShippingReactActivityV2SubcomponentImpl implements ActivityBindingModule_ShippingReactActivityV2.ShippingReactActivityV2Subcomponent {
    private ShippingReactActivityV2SubcomponentImpl(ShippingReactActivityV2 activity) {
    }

    private ShippingReactPresenter shippingReactPresenter() {
      return injectShippingReactPresenter(ShippingReactPresenter_Factory.newInstance());
    }

    @Override
    public void inject(ShippingReactActivityV2 activity) {
      injectShippingReactActivityV2(activity);
    }

    private ShippingReactPresenter injectShippingReactPresenter(ShippingReactPresenter instance) {
      BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
      return instance;
    }

    private ShippingReactActivityV2 injectShippingReactActivityV2(ShippingReactActivityV2 instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseAsyncHalfReactActivity_MembersInjector.injectMPresenter(instance, shippingReactPresenter());
      return instance;
    }
  }

  private final class ShopLookActivitySubcomponentFactory implements ActivityBindingModule_ShopLookActivity.ShopLookActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_ShopLookActivity.ShopLookActivitySubcomponent create(ShopLookActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ShopLookActivitySubcomponentImpl(activity);
    }
  }

  private final class ShopLookActivitySubcomponentImpl implements ActivityBindingModule_ShopLookActivity.ShopLookActivitySubcomponent {
    private ShopLookActivitySubcomponentImpl(ShopLookActivity activity) {
    }

    private ShopLookPresenter shopLookPresenter() {
      return injectShopLookPresenter(ShopLookPresenter_Factory.newInstance());
    }

    @Override
    public void inject(ShopLookActivity activity) {
      injectShopLookActivity(activity);
    }

    private ShopLookPresenter injectShopLookPresenter(ShopLookPresenter instance) {
      BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
      return instance;
    }

    private ShopLookActivity injectShopLookActivity(ShopLookActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseAbsActivity_MembersInjector.injectMPresenter(instance, shopLookPresenter());
      return instance;
    }
  }

  private final class ProductSimilarActivitySubcomponentFactory implements ActivityBindingModule_ProductSimilarActivity.ProductSimilarActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_ProductSimilarActivity.ProductSimilarActivitySubcomponent create(ProductSimilarActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ProductSimilarActivitySubcomponentImpl(activity);
    }
  }

  private final class ProductSimilarActivitySubcomponentImpl implements ActivityBindingModule_ProductSimilarActivity.ProductSimilarActivitySubcomponent {
    private ProductSimilarActivitySubcomponentImpl(ProductSimilarActivity activity) {
    }

    private ProductSimilarPresenter productSimilarPresenter() {
      return injectProductSimilarPresenter(ProductSimilarPresenter_Factory.newInstance());
    }

    @Override
    public void inject(ProductSimilarActivity activity) {
      injectProductSimilarActivity(activity);
    }

    private ProductSimilarPresenter injectProductSimilarPresenter(ProductSimilarPresenter instance) {
      BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
      return instance;
    }

    private ProductSimilarActivity injectProductSimilarActivity(ProductSimilarActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseAbsActivity_MembersInjector.injectMPresenter(instance, productSimilarPresenter());
      return instance;
    }
  }

  private final class ProductDetailSizeGuideActivitySubcomponentFactory implements ActivityBindingModule_ProductDetailSizeGuideActivity.ProductDetailSizeGuideActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_ProductDetailSizeGuideActivity.ProductDetailSizeGuideActivitySubcomponent create(ProductDetailSizeGuideActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ProductDetailSizeGuideActivitySubcomponentImpl(activity);
    }
  }

  private final class ProductDetailSizeGuideActivitySubcomponentImpl implements ActivityBindingModule_ProductDetailSizeGuideActivity.ProductDetailSizeGuideActivitySubcomponent {
    private ProductDetailSizeGuideActivitySubcomponentImpl(ProductDetailSizeGuideActivity activity) {
    }

    private ProductDetailSizeGuidePresenter productDetailSizeGuidePresenter() {
      return injectProductDetailSizeGuidePresenter(ProductDetailSizeGuidePresenter_Factory.newInstance());
    }

    @Override
    public void inject(ProductDetailSizeGuideActivity activity) {
      injectProductDetailSizeGuideActivity(activity);
    }

    private ProductDetailSizeGuidePresenter injectProductDetailSizeGuidePresenter(ProductDetailSizeGuidePresenter instance) {
      BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
      return instance;
    }

    private ProductDetailSizeGuideActivity injectProductDetailSizeGuideActivity(ProductDetailSizeGuideActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseAsyncReactActivity_MembersInjector.injectMPresenter(instance, productDetailSizeGuidePresenter());
      return instance;
    }
  }

  private final class CMSActivitySubcomponentFactory implements ActivityBindingModule_CmsActivity.CMSActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_CmsActivity.CMSActivitySubcomponent create(CMSActivity activity) {
      Preconditions.checkNotNull(activity);
      return new CMSActivitySubcomponentImpl(activity);
    }
  }

  private final class CMSActivitySubcomponentImpl implements ActivityBindingModule_CmsActivity.CMSActivitySubcomponent {
    private CMSActivitySubcomponentImpl(CMSActivity activity) {
    }

    private CMSPresenter cMSPresenter() {
      return injectCMSPresenter(CMSPresenter_Factory.newInstance());
    }

    @Override
    public void inject(CMSActivity activity) {
      injectCMSActivity(activity);
    }

    private CMSPresenter injectCMSPresenter(CMSPresenter instance) {
      BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
      return instance;
    }

    private CMSActivity injectCMSActivity(CMSActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseAbsActivity_MembersInjector.injectMPresenter(instance, cMSPresenter());
      return instance;
    }
  }

  private final class CMSHalfScreenActivitySubcomponentFactory implements ActivityBindingModule_CmsHalfScreenActivity.CMSHalfScreenActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_CmsHalfScreenActivity.CMSHalfScreenActivitySubcomponent create(CMSHalfScreenActivity activity) {
      Preconditions.checkNotNull(activity);
      return new CMSHalfScreenActivitySubcomponentImpl(activity);
    }
  }

  private final class CMSHalfScreenActivitySubcomponentImpl implements ActivityBindingModule_CmsHalfScreenActivity.CMSHalfScreenActivitySubcomponent {
    private CMSHalfScreenActivitySubcomponentImpl(CMSHalfScreenActivity activity) {
    }

    private CMSPresenter cMSPresenter() {
      return injectCMSPresenter(CMSPresenter_Factory.newInstance());
    }

    @Override
    public void inject(CMSHalfScreenActivity activity) {
      injectCMSHalfScreenActivity(activity);
    }

    private CMSPresenter injectCMSPresenter(CMSPresenter instance) {
      BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
      return instance;
    }

    private CMSHalfScreenActivity injectCMSHalfScreenActivity(CMSHalfScreenActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseAbsActivity_MembersInjector.injectMPresenter(instance, cMSPresenter());
      return instance;
    }
  }

  private final class CMSHalfScreenV2ActivitySubcomponentFactory implements ActivityBindingModule_CmsHalfScreenV2Activity.CMSHalfScreenV2ActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_CmsHalfScreenV2Activity.CMSHalfScreenV2ActivitySubcomponent create(CMSHalfScreenV2Activity activity) {
      Preconditions.checkNotNull(activity);
      return new CMSHalfScreenV2ActivitySubcomponentImpl(activity);
    }
  }

  private final class CMSHalfScreenV2ActivitySubcomponentImpl implements ActivityBindingModule_CmsHalfScreenV2Activity.CMSHalfScreenV2ActivitySubcomponent {
    private CMSHalfScreenV2ActivitySubcomponentImpl(CMSHalfScreenV2Activity activity) {
    }

    private CMSPresenter cMSPresenter() {
      return injectCMSPresenter(CMSPresenter_Factory.newInstance());
    }

    @Override
    public void inject(CMSHalfScreenV2Activity activity) {
      injectCMSHalfScreenV2Activity(activity);
    }

    private CMSPresenter injectCMSPresenter(CMSPresenter instance) {
      BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
      return instance;
    }

    private CMSHalfScreenV2Activity injectCMSHalfScreenV2Activity(CMSHalfScreenV2Activity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseAbsActivity_MembersInjector.injectMPresenter(instance, cMSPresenter());
      return instance;
    }
  }

  private final class RulesActivitySubcomponentFactory implements ActivityBindingModule_RulesActivity.RulesActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_RulesActivity.RulesActivitySubcomponent create(RulesActivity activity) {
      Preconditions.checkNotNull(activity);
      return new RulesActivitySubcomponentImpl(activity);
    }
  }

  private final class RulesActivitySubcomponentImpl implements ActivityBindingModule_RulesActivity.RulesActivitySubcomponent {
    private RulesActivitySubcomponentImpl(RulesActivity activity) {
    }

    private RulesPresenter rulesPresenter() {
      return injectRulesPresenter(RulesPresenter_Factory.newInstance());
    }

    @Override
    public void inject(RulesActivity activity) {
      injectRulesActivity(activity);
    }

    private RulesPresenter injectRulesPresenter(RulesPresenter instance) {
      BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
      return instance;
    }

    private RulesActivity injectRulesActivity(RulesActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseAbsActivity_MembersInjector.injectMPresenter(instance, rulesPresenter());
      return instance;
    }
  }

  private final class TopicPageReactActivitySubcomponentFactory implements ActivityBindingModule_TopicPageReactActivity.TopicPageReactActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_TopicPageReactActivity.TopicPageReactActivitySubcomponent create(TopicPageReactActivity activity) {
      Preconditions.checkNotNull(activity);
      return new TopicPageReactActivitySubcomponentImpl(activity);
    }
  }

  private final class TopicPageReactActivitySubcomponentImpl implements ActivityBindingModule_TopicPageReactActivity.TopicPageReactActivitySubcomponent {
    private TopicPageReactActivitySubcomponentImpl(TopicPageReactActivity activity) {
    }

    private TopicPageReactPresenter topicPageReactPresenter() {
      return injectTopicPageReactPresenter(TopicPageReactPresenter_Factory.newInstance());
    }

    @Override
    public void inject(TopicPageReactActivity activity) {
      injectTopicPageReactActivity(activity);
    }

    private TopicPageReactPresenter injectTopicPageReactPresenter(TopicPageReactPresenter instance) {
      BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
      return instance;
    }

    private TopicPageReactActivity injectTopicPageReactActivity(TopicPageReactActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseAsyncReactActivity_MembersInjector.injectMPresenter(instance, topicPageReactPresenter());
      return instance;
    }
  }

  private final class UploadVoucherActivitySubcomponentFactory implements ActivityBindingModule_UploadVoucherActivity.UploadVoucherActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_UploadVoucherActivity.UploadVoucherActivitySubcomponent create(UploadVoucherActivity activity) {
      Preconditions.checkNotNull(activity);
      return new UploadVoucherActivitySubcomponentImpl(activity);
    }
  }

  private final class UploadVoucherActivitySubcomponentImpl implements ActivityBindingModule_UploadVoucherActivity.UploadVoucherActivitySubcomponent {
    private UploadVoucherActivitySubcomponentImpl(UploadVoucherActivity activity) {
    }

    private UploadVoucherPresenter uploadVoucherPresenter() {
      return injectUploadVoucherPresenter(UploadVoucherPresenter_Factory.newUploadVoucherPresenter());
    }

    @Override
    public void inject(UploadVoucherActivity activity) {
      injectUploadVoucherActivity(activity);
    }

    private UploadVoucherPresenter injectUploadVoucherPresenter(UploadVoucherPresenter instance) {
      BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
      return instance;
    }

    private UploadVoucherActivity injectUploadVoucherActivity(UploadVoucherActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseAbsActivity_MembersInjector.injectMPresenter(instance, uploadVoucherPresenter());
      return instance;
    }
  }

  private final class ViewVoucherActivitySubcomponentFactory implements ActivityBindingModule_ViewVoucherActivity.ViewVoucherActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_ViewVoucherActivity.ViewVoucherActivitySubcomponent create(ViewVoucherActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ViewVoucherActivitySubcomponentImpl(activity);
    }
  }

  private final class ViewVoucherActivitySubcomponentImpl implements ActivityBindingModule_ViewVoucherActivity.ViewVoucherActivitySubcomponent {
    private ViewVoucherActivitySubcomponentImpl(ViewVoucherActivity activity) {
    }

    private ViewVoucherPresenter viewVoucherPresenter() {
      return injectViewVoucherPresenter(ViewVoucherPresenter_Factory.newViewVoucherPresenter());
    }

    @Override
    public void inject(ViewVoucherActivity activity) {
      injectViewVoucherActivity(activity);
    }

    private ViewVoucherPresenter injectViewVoucherPresenter(ViewVoucherPresenter instance) {
      BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
      return instance;
    }

    private ViewVoucherActivity injectViewVoucherActivity(ViewVoucherActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseAbsActivity_MembersInjector.injectMPresenter(instance, viewVoucherPresenter());
      return instance;
    }
  }

  private final class UserDeleteApplyReactActivitySubcomponentFactory implements ActivityBindingModule_UserDeleteApplyReactActivity.UserDeleteApplyReactActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_UserDeleteApplyReactActivity.UserDeleteApplyReactActivitySubcomponent create(UserDeleteApplyReactActivity activity) {
      Preconditions.checkNotNull(activity);
      return new UserDeleteApplyReactActivitySubcomponentImpl(activity);
    }
  }

  private final class UserDeleteApplyReactActivitySubcomponentImpl implements ActivityBindingModule_UserDeleteApplyReactActivity.UserDeleteApplyReactActivitySubcomponent {
    private UserDeleteApplyReactActivitySubcomponentImpl(UserDeleteApplyReactActivity activity) {
    }

    private UserDeleteApplyReactPresenter userDeleteApplyReactPresenter() {
      return injectUserDeleteApplyReactPresenter(UserDeleteApplyReactPresenter_Factory.newInstance());
    }

    @Override
    public void inject(UserDeleteApplyReactActivity activity) {
      injectUserDeleteApplyReactActivity(activity);
    }

    private UserDeleteApplyReactPresenter injectUserDeleteApplyReactPresenter(UserDeleteApplyReactPresenter instance) {
      BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
      return instance;
    }

    private UserDeleteApplyReactActivity injectUserDeleteApplyReactActivity(UserDeleteApplyReactActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseAsyncReactActivity_MembersInjector.injectMPresenter(instance, userDeleteApplyReactPresenter());
      return instance;
    }
  }

  private final class UserDeleteCheckReactActivitySubcomponentFactory implements ActivityBindingModule_UserDeleteCheckReactActivity.UserDeleteCheckReactActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_UserDeleteCheckReactActivity.UserDeleteCheckReactActivitySubcomponent create(UserDeleteCheckReactActivity activity) {
      Preconditions.checkNotNull(activity);
      return new UserDeleteCheckReactActivitySubcomponentImpl(activity);
    }
  }

  private final class UserDeleteCheckReactActivitySubcomponentImpl implements ActivityBindingModule_UserDeleteCheckReactActivity.UserDeleteCheckReactActivitySubcomponent {
    private UserDeleteCheckReactActivitySubcomponentImpl(UserDeleteCheckReactActivity activity) {
    }

    private UserDeleteCheckReactPresenter userDeleteCheckReactPresenter() {
      return injectUserDeleteCheckReactPresenter(UserDeleteCheckReactPresenter_Factory.newInstance());
    }

    @Override
    public void inject(UserDeleteCheckReactActivity activity) {
      injectUserDeleteCheckReactActivity(activity);
    }

    private UserDeleteCheckReactPresenter injectUserDeleteCheckReactPresenter(UserDeleteCheckReactPresenter instance) {
      BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
      return instance;
    }

    private UserDeleteCheckReactActivity injectUserDeleteCheckReactActivity(UserDeleteCheckReactActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseAsyncReactActivity_MembersInjector.injectMPresenter(instance, userDeleteCheckReactPresenter());
      return instance;
    }
  }

  private final class UserDeleteCodeReactActivitySubcomponentFactory implements ActivityBindingModule_UserDeleteCodeReactActivity.UserDeleteCodeReactActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_UserDeleteCodeReactActivity.UserDeleteCodeReactActivitySubcomponent create(UserDeleteCodeReactActivity activity) {
      Preconditions.checkNotNull(activity);
      return new UserDeleteCodeReactActivitySubcomponentImpl(activity);
    }
  }

  private final class UserDeleteCodeReactActivitySubcomponentImpl implements ActivityBindingModule_UserDeleteCodeReactActivity.UserDeleteCodeReactActivitySubcomponent {
    private UserDeleteCodeReactActivitySubcomponentImpl(UserDeleteCodeReactActivity activity) {
    }

    private UserDeleteCodeReactPresenter userDeleteCodeReactPresenter() {
      return injectUserDeleteCodeReactPresenter(UserDeleteCodeReactPresenter_Factory.newInstance());
    }

    @Override
    public void inject(UserDeleteCodeReactActivity activity) {
      injectUserDeleteCodeReactActivity(activity);
    }

    private UserDeleteCodeReactPresenter injectUserDeleteCodeReactPresenter(UserDeleteCodeReactPresenter instance) {
      BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
      return instance;
    }

    private UserDeleteCodeReactActivity injectUserDeleteCodeReactActivity(UserDeleteCodeReactActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseAsyncReactActivity_MembersInjector.injectMPresenter(instance, userDeleteCodeReactPresenter());
      return instance;
    }
  }

  private final class UserDeleteResultReactActivitySubcomponentFactory implements ActivityBindingModule_UserDeleteResultReactActivity.UserDeleteResultReactActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_UserDeleteResultReactActivity.UserDeleteResultReactActivitySubcomponent create(UserDeleteResultReactActivity activity) {
      Preconditions.checkNotNull(activity);
      return new UserDeleteResultReactActivitySubcomponentImpl(activity);
    }
  }

  private final class UserDeleteResultReactActivitySubcomponentImpl implements ActivityBindingModule_UserDeleteResultReactActivity.UserDeleteResultReactActivitySubcomponent {
    private UserDeleteResultReactActivitySubcomponentImpl(UserDeleteResultReactActivity activity) {
    }

    private UserDeleteResultReactPresenter userDeleteResultReactPresenter() {
      return injectUserDeleteResultReactPresenter(UserDeleteResultReactPresenter_Factory.newInstance());
    }

    @Override
    public void inject(UserDeleteResultReactActivity activity) {
      injectUserDeleteResultReactActivity(activity);
    }

    private UserDeleteResultReactPresenter injectUserDeleteResultReactPresenter(UserDeleteResultReactPresenter instance) {
      BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
      return instance;
    }

    private UserDeleteResultReactActivity injectUserDeleteResultReactActivity(UserDeleteResultReactActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseAsyncReactActivity_MembersInjector.injectMPresenter(instance, userDeleteResultReactPresenter());
      return instance;
    }
  }

  private final class VideoListActivitySubcomponentFactory implements ActivityBindingModule_VideoListActivity.VideoListActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_VideoListActivity.VideoListActivitySubcomponent create(VideoListActivity activity) {
      Preconditions.checkNotNull(activity);
      return new VideoListActivitySubcomponentImpl(activity);
    }
  }

  private final class VideoListActivitySubcomponentImpl implements ActivityBindingModule_VideoListActivity.VideoListActivitySubcomponent {
    private VideoListActivitySubcomponentImpl(VideoListActivity activity) {
    }

    private VideoListPresenter videoListPresenter() {
      return injectVideoListPresenter(VideoListPresenter_Factory.newInstance());
    }

    @Override
    public void inject(VideoListActivity activity) {
      injectVideoListActivity(activity);
    }

    private VideoListPresenter injectVideoListPresenter(VideoListPresenter instance) {
      BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
      return instance;
    }

    private VideoListActivity injectVideoListActivity(VideoListActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseAbsActivity_MembersInjector.injectMPresenter(instance, videoListPresenter());
      return instance;
    }
  }

  private final class StripeCreditCardActivitySubcomponentFactory implements ActivityBindingModule_StripeCreditCardActivity.StripeCreditCardActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_StripeCreditCardActivity.StripeCreditCardActivitySubcomponent create(StripeCreditCardActivity activity) {
      Preconditions.checkNotNull(activity);
      return new StripeCreditCardActivitySubcomponentImpl(activity);
    }
  }

  private final class StripeCreditCardActivitySubcomponentImpl implements ActivityBindingModule_StripeCreditCardActivity.StripeCreditCardActivitySubcomponent {
    private StripeCreditCardActivitySubcomponentImpl(StripeCreditCardActivity activity) {
    }

    private WalletPresenter walletPresenter() {
      return injectWalletPresenter(WalletPresenter_Factory.newInstance());
    }

    @Override
    public void inject(StripeCreditCardActivity activity) {
      injectStripeCreditCardActivity(activity);
    }

    private WalletPresenter injectWalletPresenter(WalletPresenter instance) {
      BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
      return instance;
    }

    private StripeCreditCardActivity injectStripeCreditCardActivity(StripeCreditCardActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseAbsActivity_MembersInjector.injectMPresenter(instance, walletPresenter());
      return instance;
    }
  }

  private final class ProductDetailWashActivitySubcomponentFactory implements ActivityBindingModule_ProductDetailWashActivity.ProductDetailWashActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_ProductDetailWashActivity.ProductDetailWashActivitySubcomponent create(ProductDetailWashActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ProductDetailWashActivitySubcomponentImpl(activity);
    }
  }

  private final class ProductDetailWashActivitySubcomponentImpl implements ActivityBindingModule_ProductDetailWashActivity.ProductDetailWashActivitySubcomponent {
    private ProductDetailWashActivitySubcomponentImpl(ProductDetailWashActivity activity) {
    }

    private ProductDetailWashPresenter productDetailWashPresenter() {
      return injectProductDetailWashPresenter(ProductDetailWashPresenter_Factory.newInstance());
    }

    @Override
    public void inject(ProductDetailWashActivity activity) {
      injectProductDetailWashActivity(activity);
    }

    private ProductDetailWashPresenter injectProductDetailWashPresenter(ProductDetailWashPresenter instance) {
      BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
      return instance;
    }

    private ProductDetailWashActivity injectProductDetailWashActivity(ProductDetailWashActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseAbsActivity_MembersInjector.injectMPresenter(instance, productDetailWashPresenter());
      return instance;
    }
  }

  private final class ProductCouponDialogActivitySubcomponentFactory implements ActivityBindingModule_ProductCouponDialogActivity.ProductCouponDialogActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_ProductCouponDialogActivity.ProductCouponDialogActivitySubcomponent create(ProductCouponDialogActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ProductCouponDialogActivitySubcomponentImpl(activity);
    }
  }

  private final class ProductCouponDialogActivitySubcomponentImpl implements ActivityBindingModule_ProductCouponDialogActivity.ProductCouponDialogActivitySubcomponent {
    private ProductCouponDialogActivitySubcomponentImpl(ProductCouponDialogActivity activity) {
    }

    private ProductCouponDialogPresenter productCouponDialogPresenter() {
      return injectProductCouponDialogPresenter(ProductCouponDialogPresenter_Factory.newInstance());
    }

    @Override
    public void inject(ProductCouponDialogActivity activity) {
      injectProductCouponDialogActivity(activity);
    }

    private ProductCouponDialogPresenter injectProductCouponDialogPresenter(ProductCouponDialogPresenter instance) {
      BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
      return instance;
    }

    private ProductCouponDialogActivity injectProductCouponDialogActivity(ProductCouponDialogActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseAbsActivity_MembersInjector.injectMPresenter(instance, productCouponDialogPresenter());
      return instance;
    }
  }

  private final class CouponSelfFragmentSubcomponentFactory implements FragmentBindingModule_CouponSelfFragment.CouponSelfFragmentSubcomponent.Factory {
    @Override
    public FragmentBindingModule_CouponSelfFragment.CouponSelfFragmentSubcomponent create(CouponSelfFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new CouponSelfFragmentSubcomponentImpl(fragment);
    }
  }

  private final class CouponSelfFragmentSubcomponentImpl implements FragmentBindingModule_CouponSelfFragment.CouponSelfFragmentSubcomponent {
    private CouponSelfFragmentSubcomponentImpl(CouponSelfFragment fragment) {
    }

    private CouponSelfPresenter couponSelfPresenter() {
      return injectCouponSelfPresenter(CouponSelfPresenter_Factory.newInstance());
    }

    @Override
    public void inject(CouponSelfFragment fragment) {
      injectCouponSelfFragment(fragment);
    }

    private CouponSelfPresenter injectCouponSelfPresenter(CouponSelfPresenter instance) {
      BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
      return instance;
    }

    private CouponSelfFragment injectCouponSelfFragment(CouponSelfFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseAbsFragment_MembersInjector.injectMContext(instance, application);
      BaseAbsFragment_MembersInjector.injectMPresenter(instance, couponSelfPresenter());
      return instance;
    }
  }

  private final class CouponSelfUnAvailableFragmentSubcomponentFactory implements FragmentBindingModule_CouponSelfUnAvailableFragment.CouponSelfUnAvailableFragmentSubcomponent.Factory {
    @Override
    public FragmentBindingModule_CouponSelfUnAvailableFragment.CouponSelfUnAvailableFragmentSubcomponent create(CouponSelfUnAvailableFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new CouponSelfUnAvailableFragmentSubcomponentImpl(fragment);
    }
  }

  private final class CouponSelfUnAvailableFragmentSubcomponentImpl implements FragmentBindingModule_CouponSelfUnAvailableFragment.CouponSelfUnAvailableFragmentSubcomponent {
    private CouponSelfUnAvailableFragmentSubcomponentImpl(CouponSelfUnAvailableFragment fragment) {
    }

    private CouponSelfPresenter couponSelfPresenter() {
      return injectCouponSelfPresenter(CouponSelfPresenter_Factory.newInstance());
    }

    @Override
    public void inject(CouponSelfUnAvailableFragment fragment) {
      injectCouponSelfUnAvailableFragment(fragment);
    }

    private CouponSelfPresenter injectCouponSelfPresenter(CouponSelfPresenter instance) {
      BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
      return instance;
    }

    private CouponSelfUnAvailableFragment injectCouponSelfUnAvailableFragment(CouponSelfUnAvailableFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseAbsFragment_MembersInjector.injectMContext(instance, application);
      BaseAbsFragment_MembersInjector.injectMPresenter(instance, couponSelfPresenter());
      return instance;
    }
  }

  private final class CouponPackageRecommendFragmentSubcomponentFactory implements FragmentBindingModule_CouponPackageRecommendFragment.CouponPackageRecommendFragmentSubcomponent.Factory {
    @Override
    public FragmentBindingModule_CouponPackageRecommendFragment.CouponPackageRecommendFragmentSubcomponent create(CouponPackageRecommendFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new CouponPackageRecommendFragmentSubcomponentImpl(fragment);
    }
  }

  private final class CouponPackageRecommendFragmentSubcomponentImpl implements FragmentBindingModule_CouponPackageRecommendFragment.CouponPackageRecommendFragmentSubcomponent {
    private CouponPackageRecommendFragmentSubcomponentImpl(CouponPackageRecommendFragment fragment) {
    }

    private CouponPackageRecommendPresenter couponPackageRecommendPresenter() {
      return injectCouponPackageRecommendPresenter(CouponPackageRecommendPresenter_Factory.newCouponPackageRecommendPresenter());
    }

    @Override
    public void inject(CouponPackageRecommendFragment fragment) {
      injectCouponPackageRecommendFragment(fragment);
    }

    private CouponPackageRecommendPresenter injectCouponPackageRecommendPresenter(CouponPackageRecommendPresenter instance) {
      BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
      return instance;
    }

    private CouponPackageRecommendFragment injectCouponPackageRecommendFragment(CouponPackageRecommendFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseAbsFragment_MembersInjector.injectMContext(instance, application);
      BaseAbsFragment_MembersInjector.injectMPresenter(instance, couponPackageRecommendPresenter());
      return instance;
    }
  }

  private final class DiscoveryContainerPageFragmentSubcomponentFactory implements FragmentBindingModule_DiscoveryContainerPageFragment.DiscoveryContainerPageFragmentSubcomponent.Factory {
    @Override
    public FragmentBindingModule_DiscoveryContainerPageFragment.DiscoveryContainerPageFragmentSubcomponent create(DiscoveryContainerPageFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new DiscoveryContainerPageFragmentSubcomponentImpl(fragment);
    }
  }

  private final class DiscoveryContainerPageFragmentSubcomponentImpl implements FragmentBindingModule_DiscoveryContainerPageFragment.DiscoveryContainerPageFragmentSubcomponent {
    private DiscoveryContainerPageFragmentSubcomponentImpl(DiscoveryContainerPageFragment fragment) {
    }

    private DiscoveryContainerPagePresenter discoveryContainerPagePresenter() {
      return injectDiscoveryContainerPagePresenter(DiscoveryContainerPagePresenter_Factory.create());
    }

    @Override
    public void inject(DiscoveryContainerPageFragment fragment) {
      injectDiscoveryContainerPageFragment(fragment);
    }

    private DiscoveryContainerPagePresenter injectDiscoveryContainerPagePresenter(DiscoveryContainerPagePresenter instance) {
      BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
      return instance;
    }

    private DiscoveryContainerPageFragment injectDiscoveryContainerPageFragment(DiscoveryContainerPageFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseAbsFragment_MembersInjector.injectMContext(instance, application);
      BaseAbsFragment_MembersInjector.injectMPresenter(instance, discoveryContainerPagePresenter());
      return instance;
    }
  }

  private final class DiscoveryPageFragmentSubcomponentFactory implements FragmentBindingModule_DiscoveryPageFragment.DiscoveryPageFragmentSubcomponent.Factory {
    @Override
    public FragmentBindingModule_DiscoveryPageFragment.DiscoveryPageFragmentSubcomponent create(DiscoveryPageFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new DiscoveryPageFragmentSubcomponentImpl(fragment);
    }
  }

  private final class DiscoveryPageFragmentSubcomponentImpl implements FragmentBindingModule_DiscoveryPageFragment.DiscoveryPageFragmentSubcomponent {
    private DiscoveryPageFragmentSubcomponentImpl(DiscoveryPageFragment fragment) {
    }

    private DiscoveryPagePresenter discoveryPagePresenter() {
      return injectDiscoveryPagePresenter(DiscoveryPagePresenter_Factory.newInstance());
    }

    @Override
    public void inject(DiscoveryPageFragment fragment) {
      injectDiscoveryPageFragment(fragment);
    }

    private DiscoveryPagePresenter injectDiscoveryPagePresenter(DiscoveryPagePresenter instance) {
      BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
      return instance;
    }

    private DiscoveryPageFragment injectDiscoveryPageFragment(DiscoveryPageFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseAbsFragment_MembersInjector.injectMContext(instance, application);
      BaseAbsFragment_MembersInjector.injectMPresenter(instance, discoveryPagePresenter());
      return instance;
    }
  }

  private final class DiscoveryRecommendFragmentSubcomponentFactory implements FragmentBindingModule_DiscoveryRecommendFragment.DiscoveryRecommendFragmentSubcomponent.Factory {
    @Override
    public FragmentBindingModule_DiscoveryRecommendFragment.DiscoveryRecommendFragmentSubcomponent create(DiscoveryRecommendFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new DiscoveryRecommendFragmentSubcomponentImpl(fragment);
    }
  }

  private final class DiscoveryRecommendFragmentSubcomponentImpl implements FragmentBindingModule_DiscoveryRecommendFragment.DiscoveryRecommendFragmentSubcomponent {
    private DiscoveryRecommendFragmentSubcomponentImpl(DiscoveryRecommendFragment fragment) {
    }

    private DiscoveryRecommendPresenter discoveryRecommendPresenter() {
      return injectDiscoveryRecommendPresenter(DiscoveryRecommendPresenter_Factory.newInstance());
    }

    @Override
    public void inject(DiscoveryRecommendFragment fragment) {
      injectDiscoveryRecommendFragment(fragment);
    }

    private DiscoveryRecommendPresenter injectDiscoveryRecommendPresenter(DiscoveryRecommendPresenter instance) {
      BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
      return instance;
    }

    private DiscoveryRecommendFragment injectDiscoveryRecommendFragment(DiscoveryRecommendFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseAbsFragment_MembersInjector.injectMContext(instance, application);
      BaseAbsFragment_MembersInjector.injectMPresenter(instance, discoveryRecommendPresenter());
      return instance;
    }
  }

  private final class HomeCollectionFragmentSubcomponentFactory implements FragmentBindingModule_HomeCollectionFragment.HomeCollectionFragmentSubcomponent.Factory {
    @Override
    public FragmentBindingModule_HomeCollectionFragment.HomeCollectionFragmentSubcomponent create(HomeCollectionFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new HomeCollectionFragmentSubcomponentImpl(fragment);
    }
  }

  private final class HomeCollectionFragmentSubcomponentImpl implements FragmentBindingModule_HomeCollectionFragment.HomeCollectionFragmentSubcomponent {
    private HomeCollectionFragmentSubcomponentImpl(HomeCollectionFragment fragment) {
    }

    private HomeCollectionPresenter homeCollectionPresenter() {
      return injectHomeCollectionPresenter(HomeCollectionPresenter_Factory.newInstance());
    }

    @Override
    public void inject(HomeCollectionFragment fragment) {
      injectHomeCollectionFragment(fragment);
    }

    private HomeCollectionPresenter injectHomeCollectionPresenter(HomeCollectionPresenter instance) {
      BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
      return instance;
    }

    private HomeCollectionFragment injectHomeCollectionFragment(HomeCollectionFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseAbsFragment_MembersInjector.injectMContext(instance, application);
      BaseAbsFragment_MembersInjector.injectMPresenter(instance, homeCollectionPresenter());
      return instance;
    }
  }

  private final class HomeContentFragmentSubcomponentFactory implements FragmentBindingModule_HomeContentFragment.HomeContentFragmentSubcomponent.Factory {
    @Override
    public FragmentBindingModule_HomeContentFragment.HomeContentFragmentSubcomponent create(HomeContentFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new HomeContentFragmentSubcomponentImpl(fragment);
    }
  }

  private final class HomeContentFragmentSubcomponentImpl implements FragmentBindingModule_HomeContentFragment.HomeContentFragmentSubcomponent {
    private HomeContentFragmentSubcomponentImpl(HomeContentFragment fragment) {
    }

    private HomeContentPresenter homeContentPresenter() {
      return injectHomeContentPresenter(HomeContentPresenter_Factory.newInstance());
    }

    @Override
    public void inject(HomeContentFragment fragment) {
      injectHomeContentFragment(fragment);
    }

    private HomeContentPresenter injectHomeContentPresenter(HomeContentPresenter instance) {
      BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
      return instance;
    }

    private HomeContentFragment injectHomeContentFragment(HomeContentFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseAbsFragment_MembersInjector.injectMContext(instance, application);
      BaseAbsFragment_MembersInjector.injectMPresenter(instance, homeContentPresenter());
      return instance;
    }
  }

  private final class HomeWebFragmentSubcomponentFactory implements FragmentBindingModule_HomeWebFragment.HomeWebFragmentSubcomponent.Factory {
    @Override
    public FragmentBindingModule_HomeWebFragment.HomeWebFragmentSubcomponent create(HomeWebFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new HomeWebFragmentSubcomponentImpl(fragment);
    }
  }

  private final class HomeWebFragmentSubcomponentImpl implements FragmentBindingModule_HomeWebFragment.HomeWebFragmentSubcomponent {
    private HomeWebFragmentSubcomponentImpl(HomeWebFragment fragment) {
    }

    private HomeWebPresenter homeWebPresenter() {
      return injectHomeWebPresenter(HomeWebPresenter_Factory.newInstance());
    }

    @Override
    public void inject(HomeWebFragment fragment) {
      injectHomeWebFragment(fragment);
    }

    private HomeWebPresenter injectHomeWebPresenter(HomeWebPresenter instance) {
      BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
      return instance;
    }

    private HomeWebFragment injectHomeWebFragment(HomeWebFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseAbsFragment_MembersInjector.injectMContext(instance, application);
      BaseAbsFragment_MembersInjector.injectMPresenter(instance, homeWebPresenter());
      return instance;
    }
  }

  private final class HomeHomeFragmentSubcomponentFactory implements FragmentBindingModule_HomeHomeFragment.HomeFragmentSubcomponent.Factory {
    @Override
    public FragmentBindingModule_HomeHomeFragment.HomeFragmentSubcomponent create(com.dravetra.dravetra.ui.home.home.HomeFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new HomeHomeFragmentSubcomponentImpl(fragment);
    }
  }

  private final class HomeHomeFragmentSubcomponentImpl implements FragmentBindingModule_HomeHomeFragment.HomeFragmentSubcomponent {
    private HomeHomeFragmentSubcomponentImpl(com.dravetra.dravetra.ui.home.home.HomeFragment fragment) {
    }

    private com.dravetra.dravetra.ui.home.home.HomePresenter homePresenter() {
      return injectHomePresenter(com.dravetra.dravetra.ui.home.home.HomePresenter_Factory.newPresenter());
    }

    @Override
    public void inject(com.dravetra.dravetra.ui.home.home.HomeFragment fragment) {
      injectHomeFragment(fragment);
    }

    private com.dravetra.dravetra.ui.home.home.HomePresenter injectHomePresenter(com.dravetra.dravetra.ui.home.home.HomePresenter instance) {
      BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
      return instance;
    }

    private com.dravetra.dravetra.ui.home.home.HomeFragment injectHomeFragment(com.dravetra.dravetra.ui.home.home.HomeFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseAbsFragment_MembersInjector.injectMContext(instance, application);
      BaseAbsFragment_MembersInjector.injectMPresenter(instance, homePresenter());
      return instance;
    }
  }

  private final class HomeThemeFragmentSubcomponentFactory implements FragmentBindingModule_HomeThemeFragment.HomeThemeFragmentSubcomponent.Factory {
    @Override
    public FragmentBindingModule_HomeThemeFragment.HomeThemeFragmentSubcomponent create(HomeThemeFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new HomeThemeFragmentSubcomponentImpl(fragment);
    }
  }

  private final class HomeThemeFragmentSubcomponentImpl implements FragmentBindingModule_HomeThemeFragment.HomeThemeFragmentSubcomponent {
    private HomeThemeFragmentSubcomponentImpl(HomeThemeFragment fragment) {
    }

    private HomeThemePresenter homeThemePresenter() {
      return injectHomeThemePresenter(HomeThemePresenter_Factory.newInstance());
    }

    @Override
    public void inject(HomeThemeFragment fragment) {
      injectHomeThemeFragment(fragment);
    }

    private HomeThemePresenter injectHomeThemePresenter(HomeThemePresenter instance) {
      BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
      return instance;
    }

    private HomeThemeFragment injectHomeThemeFragment(HomeThemeFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseAbsFragment_MembersInjector.injectMContext(instance, application);
      BaseAbsFragment_MembersInjector.injectMPresenter(instance, homeThemePresenter());
      return instance;
    }
  }

  private final class HomeRecommendFragmentSubcomponentFactory implements FragmentBindingModule_HomeRecommendFragment.HomeRecommendFragmentSubcomponent.Factory {
    @Override
    public FragmentBindingModule_HomeRecommendFragment.HomeRecommendFragmentSubcomponent create(HomeRecommendFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new HomeRecommendFragmentSubcomponentImpl(fragment);
    }
  }

  private final class HomeRecommendFragmentSubcomponentImpl implements FragmentBindingModule_HomeRecommendFragment.HomeRecommendFragmentSubcomponent {
    private HomeRecommendFragmentSubcomponentImpl(HomeRecommendFragment fragment) {
    }

    private HomeRecommendPresenter homeRecommendPresenter() {
      return injectHomeRecommendPresenter(HomeRecommendPresenter_Factory.newInstance());
    }

    @Override
    public void inject(HomeRecommendFragment fragment) {
      injectHomeRecommendFragment(fragment);
    }

    private HomeRecommendPresenter injectHomeRecommendPresenter(HomeRecommendPresenter instance) {
      BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
      return instance;
    }

    private HomeRecommendFragment injectHomeRecommendFragment(HomeRecommendFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseAbsFragment_MembersInjector.injectMContext(instance, application);
      BaseAbsFragment_MembersInjector.injectMPresenter(instance, homeRecommendPresenter());
      return instance;
    }
  }

  private final class CategoryContainerFragmentSubcomponentFactory implements FragmentBindingModule_CategoryContainerFragment.CategoryContainerFragmentSubcomponent.Factory {
    @Override
    public FragmentBindingModule_CategoryContainerFragment.CategoryContainerFragmentSubcomponent create(CategoryContainerFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new CategoryContainerFragmentSubcomponentImpl(fragment);
    }
  }

  private final class CategoryContainerFragmentSubcomponentImpl implements FragmentBindingModule_CategoryContainerFragment.CategoryContainerFragmentSubcomponent {
    private CategoryContainerFragmentSubcomponentImpl(CategoryContainerFragment fragment) {
    }

    private CategoryContainerPresenter categoryContainerPresenter() {
      return injectCategoryContainerPresenter(CategoryContainerPresenter_Factory.newInstance());
    }

    @Override
    public void inject(CategoryContainerFragment fragment) {
      injectCategoryContainerFragment(fragment);
    }

    private CategoryContainerPresenter injectCategoryContainerPresenter(CategoryContainerPresenter instance) {
      BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
      return instance;
    }

    private CategoryContainerFragment injectCategoryContainerFragment(CategoryContainerFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseAbsFragment_MembersInjector.injectMContext(instance, application);
      BaseAbsFragment_MembersInjector.injectMPresenter(instance, categoryContainerPresenter());
      return instance;
    }
  }

  private final class CategoryFragmentSubcomponentFactory implements FragmentBindingModule_CategoryFragment.CategoryFragmentSubcomponent.Factory {
    @Override
    public FragmentBindingModule_CategoryFragment.CategoryFragmentSubcomponent create(CategoryFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new CategoryFragmentSubcomponentImpl(fragment);
    }
  }

  private final class CategoryFragmentSubcomponentImpl implements FragmentBindingModule_CategoryFragment.CategoryFragmentSubcomponent {
    private CategoryFragmentSubcomponentImpl(CategoryFragment fragment) {
    }

    private com.dravetra.dravetra.ui.navigation.CategoryPresenter categoryPresenter() {
      return injectCategoryPresenter(com.dravetra.dravetra.ui.navigation.CategoryPresenter_Factory.newInstance());
    }

    @Override
    public void inject(CategoryFragment fragment) {
      injectCategoryFragment(fragment);
    }

    private com.dravetra.dravetra.ui.navigation.CategoryPresenter injectCategoryPresenter(com.dravetra.dravetra.ui.navigation.CategoryPresenter instance) {
      BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
      return instance;
    }

    private CategoryFragment injectCategoryFragment(CategoryFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseAbsFragment_MembersInjector.injectMContext(instance, application);
      BaseAbsFragment_MembersInjector.injectMPresenter(instance, categoryPresenter());
      return instance;
    }
  }

  private final class RankingListFragmentSubcomponentFactory implements FragmentBindingModule_RankingListFragment.RankingListFragmentSubcomponent.Factory {
    @Override
    public FragmentBindingModule_RankingListFragment.RankingListFragmentSubcomponent create(RankingListFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new RankingListFragmentSubcomponentImpl(fragment);
    }
  }

  private final class RankingListFragmentSubcomponentImpl implements FragmentBindingModule_RankingListFragment.RankingListFragmentSubcomponent {
    private RankingListFragmentSubcomponentImpl(RankingListFragment fragment) {
    }

    private RankingListFragmentPresenter rankingListFragmentPresenter() {
      return injectRankingListFragmentPresenter(RankingListFragmentPresenter_Factory.newInstance());
    }

    @Override
    public void inject(RankingListFragment fragment) {
      injectRankingListFragment(fragment);
    }

    private RankingListFragmentPresenter injectRankingListFragmentPresenter(RankingListFragmentPresenter instance) {
      BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
      return instance;
    }

    private RankingListFragment injectRankingListFragment(RankingListFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseAbsFragment_MembersInjector.injectMContext(instance, application);
      BaseAbsFragment_MembersInjector.injectMPresenter(instance, rankingListFragmentPresenter());
      return instance;
    }
  }

  private final class WishListReactNewFragmentSubcomponentFactory implements FragmentBindingModule_WishListReactNewFragment.WishListReactNewFragmentSubcomponent.Factory {
    @Override
    public FragmentBindingModule_WishListReactNewFragment.WishListReactNewFragmentSubcomponent create(WishListReactNewFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new WishListReactNewFragmentSubcomponentImpl(fragment);
    }
  }

  private final class WishListReactNewFragmentSubcomponentImpl implements FragmentBindingModule_WishListReactNewFragment.WishListReactNewFragmentSubcomponent {
    private WishListReactNewFragmentSubcomponentImpl(WishListReactNewFragment fragment) {
    }

    private WishlistPresenter wishlistPresenter() {
      return injectWishlistPresenter(WishlistPresenter_Factory.newInstance());
    }

    @Override
    public void inject(WishListReactNewFragment fragment) {
      injectWishListReactNewFragment(fragment);
    }

    private WishlistPresenter injectWishlistPresenter(WishlistPresenter instance) {
      BaseAbsPresenter_MembersInjector.injectMDataManager(instance, dataManagerProvider.get());
      return instance;
    }

    private WishListReactNewFragment injectWishListReactNewFragment(WishListReactNewFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseReactAsynFragment_MembersInjector.injectMContext(instance, application);
      BaseReactAsynFragment_MembersInjector.injectMPresenter(instance, wishlistPresenter());
      return instance;
    }
  }
}
