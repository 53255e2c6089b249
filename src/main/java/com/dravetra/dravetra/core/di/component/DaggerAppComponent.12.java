package com.dravetra.dravetra.core.di.component;
import com.dravetra.dravetra.core.base.BaseAbsActivity_MembersInjector;
import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_AddAddressActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_CardListActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_CheckOutActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_CouponActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_OrderActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_OrderDetailActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_PaymentMethodActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_PaymentResultActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_SearchActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_ShipMethodActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_SupportActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_WalletActivity;
import com.dravetra.dravetra.ui.addaddress.AddAddressActivity;
import com.dravetra.dravetra.ui.addaddress.AddAddressPresenter;
import com.dravetra.dravetra.ui.addaddress.AddAddressPresenter_Factory;
import com.dravetra.dravetra.ui.cardlist.CardListActivity;
import com.dravetra.dravetra.ui.cardlist.CardListPresenter;
import com.dravetra.dravetra.ui.cardlist.CardListPresenter_Factory;
import com.dravetra.dravetra.ui.checkout.CheckOutActivity;
import com.dravetra.dravetra.ui.checkout.CheckoutPresenter;
import com.dravetra.dravetra.ui.checkout.CheckoutPresenter_Factory;
import com.dravetra.dravetra.ui.coupon.CouponActivity;
import com.dravetra.dravetra.ui.coupon.CouponPresenter;
import com.dravetra.dravetra.ui.coupon.CouponPresenter_Factory;
import com.dravetra.dravetra.ui.order.OrderHistoryActivity;
import com.dravetra.dravetra.ui.order.OrderHistoryPresenter;
import com.dravetra.dravetra.ui.order.OrderHistoryPresenter_Factory;
import com.dravetra.dravetra.ui.orderdetail.OrderDetailActivity;
import com.dravetra.dravetra.ui.orderdetail.OrderDetailPresenter;
import com.dravetra.dravetra.ui.orderdetail.OrderDetailPresenter_Factory;
import com.dravetra.dravetra.ui.paymentmethod.PaymentMethodActivity;
import com.dravetra.dravetra.ui.paymentmethod.PaymentMethodPresenter;
import com.dravetra.dravetra.ui.paymentmethod.PaymentMethodPresenter_Factory;
import com.dravetra.dravetra.ui.paymentresult.PaymentResultActivity;
import com.dravetra.dravetra.ui.paymentresult.PaymentResultPresenter;
import com.dravetra.dravetra.ui.paymentresult.PaymentResultPresenter_Factory;
import com.dravetra.dravetra.ui.search.SearchActivity;
import com.dravetra.dravetra.ui.search.SearchPresenter;
import com.dravetra.dravetra.ui.search.SearchPresenter_Factory;
import com.dravetra.dravetra.ui.shipmethod.ShipMethodActivity;
import com.dravetra.dravetra.ui.shipmethod.ShipMethodPresenter;
import com.dravetra.dravetra.ui.shipmethod.ShipMethodPresenter_Factory;
import com.dravetra.dravetra.ui.support.SupportActivity;
import com.dravetra.dravetra.ui.wallet.WalletActivity;
import com.dravetra.dravetra.ui.wallet.WalletPresenter;
import com.dravetra.dravetra.ui.wallet.WalletPresenter_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies each activity's subcomponent and hands every presenter the one DataManager provider
 * held here. Each activity gets its own pair: a factory that checks the activity and a
 * subcomponent that wires it.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Every presenter in every subcomponent reads from this one field, so it must be set before any
   * factory's create or any inject runs. Otherwise get() is called on null.
   */
  private Provider<DataManager> dataManagerProvider;

  private final class SupportActivitySubcomponentImpl
      implements ActivityBindingModule_SupportActivity.SupportActivitySubcomponent {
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
   */
  private final class AddAddressActivitySubcomponentImpl
      implements ActivityBindingModule_AddAddressActivity.AddAddressActivitySubcomponent {
    private AddAddressActivitySubcomponentImpl(AddAddressActivity activity) {}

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
  }
}
