package com.dravetra.dravetra.core.di.component;

import android.app.Application;
import com.dravetra.dravetra.core.base.BaseAbsActivity_MembersInjector;
import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.base.BaseAbsSplashActivity_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_AccountActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_AddAddressActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_AddReviewActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_BagActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_FavoriteActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_MainActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_MyAddressActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_ProductDetailActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_ProductReviewActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_SplashActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_WishlistsActivity;
import com.dravetra.dravetra.ui.account.AccountActivity;
import com.dravetra.dravetra.ui.account.AccountPresenter;
import com.dravetra.dravetra.ui.account.AccountPresenter_Factory;
import com.dravetra.dravetra.ui.addaddress.AddAddressActivity;
import com.dravetra.dravetra.ui.addreview.AddReviewActivity;
import com.dravetra.dravetra.ui.addreview.AddReviewPresenter;
import com.dravetra.dravetra.ui.addreview.AddReviewPresenter_Factory;
import com.dravetra.dravetra.ui.bag.BagActivity;
import com.dravetra.dravetra.ui.bag.BagPresenter;
import com.dravetra.dravetra.ui.bag.BagPresenter_Factory;
import com.dravetra.dravetra.ui.category.CategoryActivity;
import com.dravetra.dravetra.ui.category.CategoryActivity_MembersInjector;
import com.dravetra.dravetra.ui.category.CategoryPresenter;
import com.dravetra.dravetra.ui.category.CategoryPresenter_Factory;
import com.dravetra.dravetra.ui.detail.ProductDetailActivity;
import com.dravetra.dravetra.ui.detail.ProductDetailPresenter;
import com.dravetra.dravetra.ui.detail.ProductDetailPresenter_Factory;
import com.dravetra.dravetra.ui.main.MainActivity;
import com.dravetra.dravetra.ui.main.MainActivity_MembersInjector;
import com.dravetra.dravetra.ui.main.MainPresenter;
import com.dravetra.dravetra.ui.main.MainPresenter_Factory;
import com.dravetra.dravetra.ui.myaddress.MyAddressActivity;
import com.dravetra.dravetra.ui.myaddress.MyAddressPresenter;
import com.dravetra.dravetra.ui.myaddress.MyAddressPresenter_Factory;
import com.dravetra.dravetra.ui.review.ProductReviewActivity;
import com.dravetra.dravetra.ui.review.ProductReviewPresenter;
import com.dravetra.dravetra.ui.review.ProductReviewPresenter_Factory;
import com.dravetra.dravetra.ui.splash.SplashActivity;
import com.dravetra.dravetra.ui.splash.SplashActivity_MembersInjector;
import com.dravetra.dravetra.ui.splash.SplashPresenter;
import com.dravetra.dravetra.ui.splash.SplashPresenter_Factory;
import com.dravetra.dravetra.ui.wishlist.WishlistActivity;
import com.dravetra.dravetra.ui.wishlist.WishlistPresenter;
import com.dravetra.dravetra.ui.wishlist.WishlistPresenter_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Root component. It holds the Application and one DataManager provider that every activity
 * subcomponent below reads through the enclosing instance, which is why those inner classes are
 * not static.
 */
public final class DaggerAppComponent implements AppComponent {
  private final Application application;

  /**
   * Shared by all subcomponents. Each injection calls get() again, so whether activities and
   * presenters share one DataManager depends on what this provider returns.
   */
  private Provider<DataManager> dataManagerProvider;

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

  /**
   * Add address subcomponent. Unlike the others, it declares no presenter-building or
   * presenter-injection method of its own.
   */
  private final class AddAddressActivitySubcomponentImpl implements ActivityBindingModule_AddAddressActivity.AddAddressActivitySubcomponent {
    private AddAddressActivitySubcomponentImpl(AddAddressActivity activity) {

    }

    @Override
    public void inject(AddAddressActivity activity) {
      injectAddAddressActivity(activity);
    }

    private AddAddressActivity injectAddAddressActivity(AddAddressActivity instance) {
      // The Android injector is set before the presenter, matching the order used by every other
      // activity.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseAbsActivity_MembersInjector.injectMPresenter(instance, addAddressPresenter());
      return instance;
    }
  }
}
