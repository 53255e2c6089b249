/*
 * Declares one fragment-scoped Android injector per fragment type with
 * @ContributesAndroidInjector. For each abstract method, Dagger creates a subcomponent and binds
 * its factory into the class-keyed map, so the return type alone picks the fragment and method
 * names are never called or looked up. A fragment type must appear only once among the modules of
 * a component, because duplicate map keys fail the build.
 */
package com.dravetra.dravetra.core.di.module;

import com.dravetra.dravetra.core.di.scope.FragmentScoped;
import com.dravetra.dravetra.ui.account.AccountFragment;
import com.dravetra.dravetra.ui.account.AccountReactFragment;
import com.dravetra.dravetra.ui.category.CategoryFilterFragment;
import com.dravetra.dravetra.ui.communityAddItem.CommunityAddItemFragment;
import com.dravetra.dravetra.ui.communityCabana.CommunityCabanaFollowingFragment;
import com.dravetra.dravetra.ui.communityCabana.CommunityCabanaFragment;
import com.dravetra.dravetra.ui.communityCabana.CommunityCabanaNewestFragment;
import com.dravetra.dravetra.ui.communityCabana.CommunityCabanaTrendFragment;
import com.dravetra.dravetra.ui.communityCommon.CommunityCommonFragment;
import com.dravetra.dravetra.ui.communityFollowing.CommunityFollowingTopicFragment;
import com.dravetra.dravetra.ui.communityFollowing.CommunityFollowingUserFragment;
import com.dravetra.dravetra.ui.coupon.CouponFragment;
import com.dravetra.dravetra.ui.coupon.fragment.CouponSelfFragment;
import com.dravetra.dravetra.ui.coupon.fragment.CouponSelfUnAvailableFragment;
import com.dravetra.dravetra.ui.couponpackage.CouponPackageRecommendFragment;
import com.dravetra.dravetra.ui.discovery.DiscoveryContainerPageFragment;
import com.dravetra.dravetra.ui.discovery.DiscoveryPageFragment;
import com.dravetra.dravetra.ui.discovery.DiscoveryRecommendFragment;
import com.dravetra.dravetra.ui.home.HomeCollectionFragment;
import com.dravetra.dravetra.ui.home.HomeContentFragment;
import com.dravetra.dravetra.ui.home.HomeFragment;
import com.dravetra.dravetra.ui.home.HomeWebFragment;
import com.dravetra.dravetra.ui.home.home.HomeThemeFragment;
import com.dravetra.dravetra.ui.home.home.view.HomeRecommendFragment;
import com.dravetra.dravetra.ui.navigation.CategoryContainerFragment;
import com.dravetra.dravetra.ui.navigation.CategoryFragment;
import com.dravetra.dravetra.ui.navigation.NavigationChildFragment;
import com.dravetra.dravetra.ui.navigation.NavigationFragment;
import com.dravetra.dravetra.ui.navigation.NavigationNewFragment;
import com.dravetra.dravetra.ui.rank.RankingListFragment;
import com.dravetra.dravetra.ui.review.ProductReviewFragment;
import com.dravetra.dravetra.ui.wishlist.WishListReactFragment;
import com.dravetra.dravetra.ui.wishlist.WishListReactNewFragment;

import dagger.android.ContributesAndroidInjector;

/**
 *  The fragment bindings module
 */
@dagger.Module
public abstract class FragmentBindingModule {

    /**
     * Only the return type NavigationFragment counts; the name searchFragment has no effect on
     * injection.
     */
    @FragmentScoped
    @ContributesAndroidInjector
    abstract NavigationFragment searchFragment();

    /**
     * Each fragment subcomponent is a child of the component that includes this module, so it can
     * use that component's bindings.
     */
    @FragmentScoped
    @ContributesAndroidInjector
    abstract NavigationChildFragment navigationChildFragment();

    @FragmentScoped
    @ContributesAndroidInjector
    abstract CategoryFilterFragment categoryFilterFragment();

    @FragmentScoped
    @ContributesAndroidInjector
    abstract NavigationNewFragment navigationNewFragment();

    /**
     * This is ui.home.HomeFragment, the imported one; a different HomeFragment is bound further
     * down by its full name.
     */
    @FragmentScoped
    @ContributesAndroidInjector
    abstract HomeFragment homeFragment();

    /**
     * These methods never get bodies; they stay abstract, and Dagger reads only the signature and
     * annotations.
     */
    @FragmentScoped
    @ContributesAndroidInjector
    abstract AccountFragment accountFragment();

    @FragmentScoped
    @ContributesAndroidInjector
    abstract AccountReactFragment accountReactFragment();

    @FragmentScoped
    @ContributesAndroidInjector
    abstract CouponFragment couponFragment();

    /**
     * WishListReactFragment and WishListReactNewFragment are distinct classes, so each needs and
     * gets its own entry.
     */
    @FragmentScoped
    @ContributesAndroidInjector
    abstract WishListReactFragment wishListReactFragment();

    @FragmentScoped
    @ContributesAndroidInjector
    abstract CommunityFollowingTopicFragment communityFollowingTopicFragment();

    @FragmentScoped
    @ContributesAndroidInjector
    abstract CommunityFollowingUserFragment communityFollowingUserFragment();

    @FragmentScoped
    @ContributesAndroidInjector
    abstract CommunityAddItemFragment communityAddItemFragment();

    @FragmentScoped
    @ContributesAndroidInjector
    abstract ProductReviewFragment productReviewFragment();

    /**
     * Each of the four Cabana fragments needs its own method; the injector for
     * CommunityCabanaFragment does not cover the trend, newest or following fragments.
     */
    @FragmentScoped
    @ContributesAndroidInjector
    abstract CommunityCabanaFragment communityCabanaFragment();

    @FragmentScoped
    @ContributesAndroidInjector
    abstract CommunityCabanaTrendFragment communityCabanaTrendFragment();

    @FragmentScoped
    @ContributesAndroidInjector
    abstract CommunityCabanaNewestFragment communityCabanaNewestFragment();

    @FragmentScoped
    @ContributesAndroidInjector
    abstract CommunityCabanaFollowingFragment communityCabanaFollowingFragment();

    //Community
    @FragmentScoped
    @ContributesAndroidInjector
    abstract CommunityCommonFragment communityCommonFragment();

    /**
     * CouponSelfFragment and CouponSelfUnAvailableFragment come from the coupon.fragment package,
     * separate from CouponFragment above.
     */
    @FragmentScoped
    @ContributesAndroidInjector
    abstract CouponSelfFragment couponSelfFragment();

    @FragmentScoped
    @ContributesAndroidInjector
    abstract CouponSelfUnAvailableFragment couponSelfUnAvailableFragment();

    @FragmentScoped
    @ContributesAndroidInjector
    abstract CouponPackageRecommendFragment couponPackageRecommendFragment();

    /**
     * Declaration order has no effect, because the map is keyed by class, not by position.
     */
    @FragmentScoped
    @ContributesAndroidInjector
    abstract DiscoveryContainerPageFragment discoveryContainerPageFragment();

    @FragmentScoped
    @ContributesAndroidInjector
    abstract DiscoveryPageFragment discoveryPageFragment();

    @FragmentScoped
    @ContributesAndroidInjector
    abstract DiscoveryRecommendFragment discoveryRecommendFragment();

    @FragmentScoped
    @ContributesAndroidInjector
    abstract HomeCollectionFragment homeCollectionFragment();

    @FragmentScoped
    @ContributesAndroidInjector
    abstract HomeContentFragment homeContentFragment();

    @FragmentScoped
    @ContributesAndroidInjector
    abstract HomeWebFragment homeWebFragment();

    /**
     * Fully qualified because ui.home.HomeFragment is already imported; the two classes share a
     * simple name but get separate map keys.
     */
    @FragmentScoped
    @ContributesAndroidInjector
    abstract com.dravetra.dravetra.ui.home.home.HomeFragment homeHomeFragment();

    @FragmentScoped
    @ContributesAndroidInjector
    abstract HomeThemeFragment homeThemeFragment();

    /**
     * Lives in home.home.view; its injector is independent of the home.home fragments around it.
     */
    @FragmentScoped
    @ContributesAndroidInjector
    abstract HomeRecommendFragment homeRecommendFragment();

    @FragmentScoped
    @ContributesAndroidInjector
    abstract CategoryContainerFragment categoryContainerFragment();

    /**
     * This CategoryFragment is the one in ui.navigation, not the ui.category
     * CategoryFilterFragment bound earlier.
     */
    @FragmentScoped
    @ContributesAndroidInjector
    abstract CategoryFragment categoryFragment();

    /**
     * No modules are listed in the annotation, so this subcomponent adds no bindings of its own.
     */
    @FragmentScoped
    @ContributesAndroidInjector
    abstract RankingListFragment rankingListFragment();

    /**
     * A new injectable fragment needs one more method like this one; removing one leaves that
     * fragment with no factory, and injecting it then throws.
     */
    @FragmentScoped
    @ContributesAndroidInjector
    abstract WishListReactNewFragment wishListReactNewFragment();
}
