package com.dravetra.dravetra.core.di.component;

import com.dravetra.dravetra.core.base.BaseAbsActivity_MembersInjector;
import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_BagReactActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_CommunityCabanaContainerActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_CrashActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_MyAddressReactActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_OrderHistoryReactActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_PointDetailReactActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_ReactTestActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_ResetPasswordActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_ResetSuccessActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_WebViewDialogStyleActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_WishListReactActivity;
import com.dravetra.dravetra.ui.bag.BagReactActivity;
import com.dravetra.dravetra.ui.communityCabana.CommunityCabanaContainerActivity;
import com.dravetra.dravetra.ui.communityCabana.CommunityCabanaContainerPresenter;
import com.dravetra.dravetra.ui.communityCabana.CommunityCabanaContainerPresenter_Factory;
import com.dravetra.dravetra.ui.crash.CrashActivity;
import com.dravetra.dravetra.ui.crash.CrashPresenter;
import com.dravetra.dravetra.ui.crash.CrashPresenter_Factory;
import com.dravetra.dravetra.ui.detail.WebViewDialogStyleActivity;
import com.dravetra.dravetra.ui.login.ResetPasswordActivity;
import com.dravetra.dravetra.ui.login.ResetPasswordPresenter;
import com.dravetra.dravetra.ui.login.ResetPasswordPresenter_Factory;
import com.dravetra.dravetra.ui.login.ResetSuccessActivity;
import com.dravetra.dravetra.ui.login.ResetSuccessPresenter;
import com.dravetra.dravetra.ui.login.ResetSuccessPresenter_Factory;
import com.dravetra.dravetra.ui.myaddress.MyAddressReactActivity;
import com.dravetra.dravetra.ui.myaddress.MyAddressReactPresenter;
import com.dravetra.dravetra.ui.myaddress.MyAddressReactPresenter_Factory;
import com.dravetra.dravetra.ui.order.OrderHistoryReactActivity;
import com.dravetra.dravetra.ui.order.OrderHistoryReactPresenter;
import com.dravetra.dravetra.ui.order.OrderHistoryReactPresenter_Factory;
import com.dravetra.dravetra.ui.points.CheckInPresenter;
import com.dravetra.dravetra.ui.points.CheckInPresenter_Factory;
import com.dravetra.dravetra.ui.points.PointDetailReactActivity;
import com.dravetra.dravetra.ui.support.SettingReactActivity;
import com.dravetra.dravetra.ui.support.SettingReactPresenter;
import com.dravetra.dravetra.ui.support.SettingReactPresenter_Factory;
import com.dravetra.dravetra.ui.support.SupportDetailPresenter;
import com.dravetra.dravetra.ui.support.SupportDetailPresenter_Factory;
import com.dravetra.dravetra.ui.wishlist.WishListReactActivity;
import com.dravetra.dravetra.ui.wishlist.WishlistPresenter;
import com.dravetra.dravetra.ui.wishlist.WishlistPresenter_Factory;
import com.facebook.react.BaseAsyncReactActivity_MembersInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Root component: every activity subcomponent below is an inner class that reads
 * dataManagerProvider from this instance at injection time, so the field must be set before any
 * activity is injected.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Not final and read on every presenter injection. Each get() call happens when an activity is
   * injected, not when the subcomponent is created.
   */
  private Provider<DataManager> dataManagerProvider;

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
}
