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
import com.dravetra.dravetra.core.di.module.ApplicationModule_ProvidesDaoMasterFactory;
import com.dravetra.dravetra.core.di.module.ApplicationModule_ProvidesDaoSessionFactory;
import com.dravetra.dravetra.core.di.module.ApplicationModule_ProvidesDatabaseFactory;
import com.dravetra.dravetra.core.di.module.ApplicationModule_ProvidesDevOpenHelperFactory;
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
import com.dravetra.dravetra.core.utils.SPUtil;
import com.dravetra.dravetra.core.utils.SPUtil_Factory;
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
import com.dravetra.dravetra.ui.addreview.AddReviewActivity;
import com.dravetra.dravetra.ui.addreview.AddReviewChooseAddressActivity;
import com.dravetra.dravetra.ui.addreview.AddReviewPresenter;
import com.dravetra.dravetra.ui.addreview.AddReviewPresenter_Factory;
import com.dravetra.dravetra.ui.bag.BagActivity;
import com.dravetra.dravetra.ui.bag.BagAddItemReactActivity;
import com.dravetra.dravetra.ui.bag.BagAddItemReactPresenter;
import com.dravetra.dravetra.ui.bag.BagAddItemReactPresenter_Factory;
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
import com.dravetra.dravetra.ui.checkout.CheckoutPresenter;
import com.dravetra.dravetra.ui.checkout.CheckoutPresenter_Factory;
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
import com.dravetra.dravetra.ui.coupon.CouponActivity;
import com.dravetra.dravetra.ui.coupon.CouponFragment;
import com.dravetra.dravetra.ui.coupon.CouponPresenter;
import com.dravetra.dravetra.ui.coupon.CouponPresenter_Factory;
import com.dravetra.dravetra.ui.coupon.CouponReactActivity;
import com.dravetra.dravetra.ui.crash.CrashActivity;
import com.dravetra.dravetra.ui.crash.CrashPresenter;
import com.dravetra.dravetra.ui.crash.CrashPresenter_Factory;
import com.dravetra.dravetra.ui.detail.ProductDetailActivity;
import com.dravetra.dravetra.ui.detail.ProductDetailPresenter;
import com.dravetra.dravetra.ui.detail.ProductDetailPresenter_Factory;
import com.dravetra.dravetra.ui.detail.WebViewActivity;
import com.dravetra.dravetra.ui.detail.WebViewDialogStyleActivity;
import com.dravetra.dravetra.ui.dialog.SubscribeCustomerDialog;
import com.dravetra.dravetra.ui.dialog.SubscribeCustomerDialog_MembersInjector;
import com.dravetra.dravetra.ui.dialog.SubscribeCustomerPresenter;
import com.dravetra.dravetra.ui.dialog.SubscribeCustomerPresenter_Factory;
import com.dravetra.dravetra.ui.feedback.FeedbackActivity;
import com.dravetra.dravetra.ui.feedback.FeedbackPresenter;
import com.dravetra.dravetra.ui.feedback.FeedbackPresenter_Factory;
import com.dravetra.dravetra.ui.home.HomeFragment;
import com.dravetra.dravetra.ui.home.HomePresenter;
import com.dravetra.dravetra.ui.home.HomePresenter_Factory;
import com.dravetra.dravetra.ui.login.LoginNewActivity;
import com.dravetra.dravetra.ui.login.LoginNewPresenter;
import com.dravetra.dravetra.ui.login.LoginNewPresenter_Factory;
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
import com.dravetra.dravetra.ui.myaddress.MyAddressActivity;
import com.dravetra.dravetra.ui.myaddress.MyAddressPresenter;
import com.dravetra.dravetra.ui.myaddress.MyAddressPresenter_Factory;
import com.dravetra.dravetra.ui.myaddress.MyAddressReactActivity;
import com.dravetra.dravetra.ui.myaddress.MyAddressReactPresenter;
import com.dravetra.dravetra.ui.myaddress.MyAddressReactPresenter_Factory;
import com.dravetra.dravetra.ui.navigation.CatergoryActivity;
import com.dravetra.dravetra.ui.navigation.NavigationChildFragment;
import com.dravetra.dravetra.ui.navigation.NavigationFragment;
import com.dravetra.dravetra.ui.navigation.NavigationNewFragment;
import com.dravetra.dravetra.ui.navigation.NavigationPresenter;
import com.dravetra.dravetra.ui.navigation.NavigationPresenter_Factory;
import com.dravetra.dravetra.ui.order.OrderHistoryActivity;
import com.dravetra.dravetra.ui.order.OrderHistoryPresenter;
import com.dravetra.dravetra.ui.order.OrderHistoryPresenter_Factory;
import com.dravetra.dravetra.ui.order.OrderHistoryReactActivity;
import com.dravetra.dravetra.ui.order.OrderHistoryReactPresenter;
import com.dravetra.dravetra.ui.order.OrderHistoryReactPresenter_Factory;
import com.dravetra.dravetra.ui.orderdetail.OrderDetailActivity;
import com.dravetra.dravetra.ui.orderdetail.OrderDetailPresenter;
import com.dravetra.dravetra.ui.orderdetail.OrderDetailPresenter_Factory;
import com.dravetra.dravetra.ui.orderdetail.OrderDetailReactActivity;
import com.dravetra.dravetra.ui.orderdetail.OrderDetailReactPresenter;
import com.dravetra.dravetra.ui.orderdetail.OrderDetailReactPresenter_Factory;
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
import com.dravetra.dravetra.ui.profile.EditActivity;
import com.dravetra.dravetra.ui.profile.ProfileActivity;
import com.dravetra.dravetra.ui.profile.ProfilePresenter;
import com.dravetra.dravetra.ui.profile.ProfilePresenter_Factory;
import com.dravetra.dravetra.ui.recentlyViewed.RecentlyViewedActivity;
import com.dravetra.dravetra.ui.recentlyViewed.RecentlyViewedPresenter;
import com.dravetra.dravetra.ui.recentlyViewed.RecentlyViewedPresenter_Factory;
import com.dravetra.dravetra.ui.recentlyViewed.RecentlyViewedReactActivity;
import com.dravetra.dravetra.ui.review.ProductReviewActivity;
import com.dravetra.dravetra.ui.review.ProductReviewFragment;
import com.dravetra.dravetra.ui.review.ProductReviewPresenter;
import com.dravetra.dravetra.ui.review.ProductReviewPresenter_Factory;
import com.dravetra.dravetra.ui.search.SearchActivity;
import com.dravetra.dravetra.ui.search.SearchPresenter;
import com.dravetra.dravetra.ui.search.SearchPresenter_Factory;
import com.dravetra.dravetra.ui.service.PreLoadPresenter;
import com.dravetra.dravetra.ui.service.PreLoadPresenter_Factory;
import com.dravetra.dravetra.ui.service.PreLoadService;
import com.dravetra.dravetra.ui.service.PreLoadService_MembersInjector;
import com.dravetra.dravetra.ui.service.PreLoadWorker;
import com.dravetra.dravetra.ui.service.PreLoadWorker_MembersInjector;
import com.dravetra.dravetra.ui.shipmethod.ShipMethodActivity;
import com.dravetra.dravetra.ui.shipmethod.ShipMethodPresenter;
import com.dravetra.dravetra.ui.shipmethod.ShipMethodPresenter_Factory;
import com.dravetra.dravetra.ui.splash.SplashActivity;
import com.dravetra.dravetra.ui.splash.SplashActivity_MembersInjector;
import com.dravetra.dravetra.ui.splash.SplashPresenter;
import com.dravetra.dravetra.ui.splash.SplashPresenter_Factory;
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
import com.dravetra.dravetra.ui.wallet.WalletActivity;
import com.dravetra.dravetra.ui.wallet.WalletPresenter;
import com.dravetra.dravetra.ui.wallet.WalletPresenter_Factory;
import com.dravetra.dravetra.ui.wishlist.WishListReactActivity;
import com.dravetra.dravetra.ui.wishlist.WishListReactFragment;
import com.dravetra.dravetra.ui.wishlist.WishlistActivity;
import com.dravetra.dravetra.ui.wishlist.WishlistPresenter;
import com.dravetra.dravetra.ui.wishlist.WishlistPresenter_Factory;
import com.facebook.react.BaseAsyncReactActivity_MembersInjector;
import com.facebook.react.BaseReactAsynAbsFragment_MembersInjector;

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
}
