package com.dravetra.dravetra.core.di.component;

import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_BagAddItemReactActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_BagReactActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_CardListReactActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_CheckInReactActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_CouponReactActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_MemberPointReactActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_MyPointReactActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_OrderDetailReactActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_PaymentResultReactActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_RecentlyViewedReactActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_TrackReactActivity;
import com.dravetra.dravetra.ui.bag.BagAddItemReactActivity;
import com.dravetra.dravetra.ui.bag.BagAddItemReactPresenter;
import com.dravetra.dravetra.ui.bag.BagAddItemReactPresenter_Factory;
import com.dravetra.dravetra.ui.bag.BagReactActivity;
import com.dravetra.dravetra.ui.bag.BagReactPresenter;
import com.dravetra.dravetra.ui.bag.BagReactPresenter_Factory;
import com.dravetra.dravetra.ui.cardlist.CardListReactActivity;
import com.dravetra.dravetra.ui.cardlist.CardListReactPresenter;
import com.dravetra.dravetra.ui.cardlist.CardListReactPresenter_Factory;
import com.dravetra.dravetra.ui.coupon.CouponPresenter;
import com.dravetra.dravetra.ui.coupon.CouponPresenter_Factory;
import com.dravetra.dravetra.ui.coupon.CouponReactActivity;
import com.dravetra.dravetra.ui.orderdetail.OrderDetailReactActivity;
import com.dravetra.dravetra.ui.orderdetail.OrderDetailReactPresenter;
import com.dravetra.dravetra.ui.orderdetail.OrderDetailReactPresenter_Factory;
import com.dravetra.dravetra.ui.ordertrack.TrackReactActivity;
import com.dravetra.dravetra.ui.ordertrack.TrackReactPresenter;
import com.dravetra.dravetra.ui.ordertrack.TrackReactPresenter_Factory;
import com.dravetra.dravetra.ui.paymentresult.PaymentResultPresenter;
import com.dravetra.dravetra.ui.paymentresult.PaymentResultPresenter_Factory;
import com.dravetra.dravetra.ui.paymentresult.PaymentResultReactActivity;
import com.dravetra.dravetra.ui.points.CheckInPresenter;
import com.dravetra.dravetra.ui.points.CheckInPresenter_Factory;
import com.dravetra.dravetra.ui.points.CheckInReactActivity;
import com.dravetra.dravetra.ui.points.MemberPointPresenter;
import com.dravetra.dravetra.ui.points.MemberPointReactActivity;
import com.dravetra.dravetra.ui.points.MyPointReactActivity;
import com.dravetra.dravetra.ui.recentlyViewed.RecentlyViewedPresenter;
import com.dravetra.dravetra.ui.recentlyViewed.RecentlyViewedPresenter_Factory;
import com.dravetra.dravetra.ui.recentlyViewed.RecentlyViewedReactActivity;
import com.facebook.react.BaseAsyncReactActivity_MembersInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Root component for the React-backed screens. Each screen has a factory that builds a
 * per-activity subcomponent, and each subcomponent fills the activity's fields. The inner classes
 * are non-static so they can reach dataManagerProvider and dispatchingAndroidInjectorOfObject on
 * the enclosing instance.
 */
public final class DaggerAppComponent implements AppComponent {

  /**
   * Every presenter built below reads its DataManager from this provider at the moment it is
   * built. The value is not cached in this class, so each presenter gets whatever the provider
   * returns at that time.
   */
  private Provider<DataManager> dataManagerProvider;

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
   * Fills a MemberPointReactActivity with its android injector and its presenter. The subcomponent
   * keeps no state of its own, so repeated inject calls on the same instance are independent.
   */
  private final class MemberPointReactActivitySubcomponentImpl
      implements ActivityBindingModule_MemberPointReactActivity.MemberPointReactActivitySubcomponent {
    /**
     * The activity passed at creation is not stored; only the instance given to inject is filled.
     */
    private MemberPointReactActivitySubcomponentImpl(MemberPointReactActivity activity) {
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
}
