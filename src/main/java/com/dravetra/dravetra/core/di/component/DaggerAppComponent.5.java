package com.dravetra.dravetra.core.di.component;

import android.app.Application;

import com.dravetra.dravetra.App;
import com.dravetra.dravetra.core.base.BaseAbsFragment_MembersInjector;
import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;
import com.dravetra.dravetra.core.data.DataManager_Factory;
import com.dravetra.dravetra.core.data.local.database.dao.DaoMaster;
import com.dravetra.dravetra.core.data.local.database.dao.DaoSession;
import com.dravetra.dravetra.core.di.module.ApplicationModule_ProvidesDaoMasterFactory;
import com.dravetra.dravetra.core.di.module.ApplicationModule_ProvidesDaoSessionFactory;
import com.dravetra.dravetra.core.di.module.ApplicationModule_ProvidesDatabaseFactory;
import com.dravetra.dravetra.core.di.module.ApplicationModule_ProvidesDevOpenHelperFactory;
import com.dravetra.dravetra.core.di.module.FragmentBindingModule_AccountReactFragment;
import com.dravetra.dravetra.core.di.module.FragmentBindingModule_CategoryFilterFragment;
import com.dravetra.dravetra.core.di.module.FragmentBindingModule_CommunityCabanaFollowingFragment;
import com.dravetra.dravetra.core.di.module.FragmentBindingModule_CommunityCabanaFragment;
import com.dravetra.dravetra.core.di.module.FragmentBindingModule_CommunityCabanaNewestFragment;
import com.dravetra.dravetra.core.di.module.FragmentBindingModule_CommunityCabanaTrendFragment;
import com.dravetra.dravetra.core.di.module.FragmentBindingModule_CommunityFollowingUserFragment;
import com.dravetra.dravetra.core.di.module.FragmentBindingModule_ProductReviewFragment;
import com.dravetra.dravetra.core.di.module.FragmentBindingModule_WishListReactFragment;
import com.dravetra.dravetra.core.utils.SPUtil;
import com.dravetra.dravetra.ui.account.AccountReactFragment;
import com.dravetra.dravetra.ui.account.AccountReactPresenter;
import com.dravetra.dravetra.ui.account.AccountReactPresenter_Factory;
import com.dravetra.dravetra.ui.category.CategoryFilterFragment;
import com.dravetra.dravetra.ui.category.CategoryPresenter;
import com.dravetra.dravetra.ui.category.CategoryPresenter_Factory;
import com.dravetra.dravetra.ui.communityCabana.CommunityCabanaFollowingFragment;
import com.dravetra.dravetra.ui.communityCabana.CommunityCabanaFragment;
import com.dravetra.dravetra.ui.communityCabana.CommunityCabanaNewestFragment;
import com.dravetra.dravetra.ui.communityCabana.CommunityCabanaPresenter;
import com.dravetra.dravetra.ui.communityCabana.CommunityCabanaPresenter_Factory;
import com.dravetra.dravetra.ui.communityCabana.CommunityCabanaTrendFragment;
import com.dravetra.dravetra.ui.communityCommon.CommunityCommonPresenter;
import com.dravetra.dravetra.ui.communityCommon.CommunityCommonPresenter_Factory;
import com.dravetra.dravetra.ui.communityFollowing.CommunityFollowingPresenter;
import com.dravetra.dravetra.ui.communityFollowing.CommunityFollowingPresenter_Factory;
import com.dravetra.dravetra.ui.communityFollowing.CommunityFollowingUserFragment;
import com.dravetra.dravetra.ui.review.ProductReviewFragment;
import com.dravetra.dravetra.ui.review.ProductReviewPresenter;
import com.dravetra.dravetra.ui.review.ProductReviewPresenter_Factory;
import com.dravetra.dravetra.ui.wishlist.WishListReactFragment;
import com.dravetra.dravetra.ui.wishlist.WishlistPresenter;
import com.dravetra.dravetra.ui.wishlist.WishlistPresenter_Factory;
import com.facebook.react.BaseReactAsynAbsFragment_MembersInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.greendao.database.Database;

import retrofit2.Retrofit;

/**
 * Root component. It holds the application-wide bindings and one subcomponent type per fragment.
 * Objects behind the DoubleCheck providers live as long as this component, while presenters are
 * built anew on each injection.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Every fragment receives this object as mContext, so their context is the Application rather
   * than the host activity.
   */
  private final Application application;

  private Provider<Application> applicationProvider;

  private Provider<Retrofit> providesRetrofitProvider;

  private Provider<Retrofit> providesRetrofitNewProvider;

  private Provider<Retrofit> providesRetrofitCommunityProvider;

  private Provider<SPUtil> sPUtilProvider;

  private Provider<DaoMaster.DevOpenHelper> providesDevOpenHelperProvider;

  private Provider<Database> providesDatabaseProvider;

  private Provider<DaoMaster> providesDaoMasterProvider;

  private Provider<DaoSession> providesDaoSessionProvider;

  /**
   * This one DataManager is shared by every presenter injected through this component, whichever
   * fragment it belongs to.
   */
  private Provider<DataManager> dataManagerProvider;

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
  }
}
