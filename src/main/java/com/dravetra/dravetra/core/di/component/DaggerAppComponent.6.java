package com.dravetra.dravetra.core.di.component;

import android.app.Application;
import com.dravetra.dravetra.core.base.BaseAbsFragment_MembersInjector;
import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_MemberPointReactActivity;
import com.dravetra.dravetra.core.di.module.FragmentBindingModule_AccountFragment;
import com.dravetra.dravetra.core.di.module.FragmentBindingModule_CommunityAddItemFragment;
import com.dravetra.dravetra.core.di.module.FragmentBindingModule_CommunityCommonFragment;
import com.dravetra.dravetra.core.di.module.FragmentBindingModule_CommunityFollowingTopicFragment;
import com.dravetra.dravetra.core.di.module.FragmentBindingModule_CommunityFollowingUserFragment;
import com.dravetra.dravetra.core.di.module.FragmentBindingModule_CouponFragment;
import com.dravetra.dravetra.core.di.module.FragmentBindingModule_HomeFragment;
import com.dravetra.dravetra.core.di.module.FragmentBindingModule_NavigationChildFragment;
import com.dravetra.dravetra.core.di.module.FragmentBindingModule_NavigationNewFragment;
import com.dravetra.dravetra.core.di.module.FragmentBindingModule_SearchFragment;
import com.dravetra.dravetra.ui.account.AccountFragment;
import com.dravetra.dravetra.ui.account.AccountPresenter;
import com.dravetra.dravetra.ui.account.AccountPresenter_Factory;
import com.dravetra.dravetra.ui.communityAddItem.CommunityAddItemFragment;
import com.dravetra.dravetra.ui.communityAddItem.CommunityAddItemPresenter;
import com.dravetra.dravetra.ui.communityAddItem.CommunityAddItemPresenter_Factory;
import com.dravetra.dravetra.ui.communityCommon.CommunityCommonFragment;
import com.dravetra.dravetra.ui.communityCommon.CommunityCommonPresenter;
import com.dravetra.dravetra.ui.communityCommon.CommunityCommonPresenter_Factory;
import com.dravetra.dravetra.ui.communityFollowing.CommunityFollowingPresenter;
import com.dravetra.dravetra.ui.communityFollowing.CommunityFollowingPresenter_Factory;
import com.dravetra.dravetra.ui.communityFollowing.CommunityFollowingTopicFragment;
import com.dravetra.dravetra.ui.communityFollowing.CommunityFollowingUserFragment;
import com.dravetra.dravetra.ui.coupon.CouponFragment;
import com.dravetra.dravetra.ui.coupon.CouponPresenter;
import com.dravetra.dravetra.ui.coupon.CouponPresenter_Factory;
import com.dravetra.dravetra.ui.home.HomeFragment;
import com.dravetra.dravetra.ui.home.HomePresenter;
import com.dravetra.dravetra.ui.home.HomePresenter_Factory;
import com.dravetra.dravetra.ui.navigation.NavigationChildFragment;
import com.dravetra.dravetra.ui.navigation.NavigationFragment;
import com.dravetra.dravetra.ui.navigation.NavigationNewFragment;
import com.dravetra.dravetra.ui.navigation.NavigationPresenter;
import com.dravetra.dravetra.ui.navigation.NavigationPresenter_Factory;
import com.dravetra.dravetra.ui.points.MemberPointPresenter;
import com.dravetra.dravetra.ui.points.MemberPointPresenter_Factory;
import com.dravetra.dravetra.ui.points.MemberPointReactActivity;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * This class wires one DataManager provider and the Application into every screen below. Each
 * screen type has a factory and an Impl, and the Impl builds a new presenter for each injection.
 */
public final class DaggerAppComponent implements AppComponent {

  /**
   * Each presenter calls get() at the moment it is built, not when this component is built.
   * Whether screens share one DataManager depends on what this provider returns, not on anything
   * in the nested classes.
   */
  private Provider<DataManager> dataManagerProvider;
  /**
   * This is the only context handed to fragments as mContext. Fragments therefore receive the
   * application context, never their host activity.
   */
  private final Application application;

  private final class CommunityFollowingUserFragmentSubcomponentImpl
      implements FragmentBindingModule_CommunityFollowingUserFragment.CommunityFollowingUserFragmentSubcomponent {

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

  private final class MemberPointReactActivitySubcomponentImpl
      implements ActivityBindingModule_MemberPointReactActivity.MemberPointReactActivitySubcomponent {

    /**
     * The activity argument is not stored. Injection works only on the instance passed to inject.
     */
    private MemberPointReactActivitySubcomponentImpl(MemberPointReactActivity activity) {}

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
  }
}
