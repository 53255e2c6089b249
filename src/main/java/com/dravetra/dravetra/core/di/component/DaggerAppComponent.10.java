package com.dravetra.dravetra.core.di.component;

import com.dravetra.dravetra.core.base.BaseAbsActivity_MembersInjector;
import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_AddReviewChooseAddressActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_CatergoryActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_CommunityAddItemActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_CommunityArticleDetailActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_CommunityArticlerListActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_CommunityCabanaActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_CommunityCommentActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_CommunityFollowerActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_MyPointActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_PointDetailActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_PreLoadService;
import com.dravetra.dravetra.ui.addreview.AddReviewChooseAddressActivity;
import com.dravetra.dravetra.ui.addreview.AddReviewPresenter;
import com.dravetra.dravetra.ui.addreview.AddReviewPresenter_Factory;
import com.dravetra.dravetra.ui.communityAddItem.CommunityAddItemActivity;
import com.dravetra.dravetra.ui.communityAddItem.CommunityAddItemPresenter;
import com.dravetra.dravetra.ui.communityAddItem.CommunityAddItemPresenter_Factory;
import com.dravetra.dravetra.ui.communityArticleDetail.CommunityArticleDetailActivity;
import com.dravetra.dravetra.ui.communityArticleDetail.CommunityArticleDetailPresenter;
import com.dravetra.dravetra.ui.communityArticleDetail.CommunityArticleDetailPresenter_Factory;
import com.dravetra.dravetra.ui.communityArticleList.CommunityArticleListActivity;
import com.dravetra.dravetra.ui.communityArticleList.CommunityArticleListPresenter;
import com.dravetra.dravetra.ui.communityArticleList.CommunityArticleListPresenter_Factory;
import com.dravetra.dravetra.ui.communityCabana.CommunityCabanaActivity;
import com.dravetra.dravetra.ui.communityCabana.CommunityCabanaPresenter;
import com.dravetra.dravetra.ui.communityCabana.CommunityCabanaPresenter_Factory;
import com.dravetra.dravetra.ui.communityComment.CommunityCommentActivity;
import com.dravetra.dravetra.ui.communityComment.CommunityCommentPresenter;
import com.dravetra.dravetra.ui.communityComment.CommunityCommentPresenter_Factory;
import com.dravetra.dravetra.ui.communityFollower.CommunityFollowerActivity;
import com.dravetra.dravetra.ui.communityFollower.CommunityFollowerPresenter;
import com.dravetra.dravetra.ui.communityFollower.CommunityFollowerPresenter_Factory;
import com.dravetra.dravetra.ui.navigation.CatergoryActivity;
import com.dravetra.dravetra.ui.navigation.NavigationPresenter;
import com.dravetra.dravetra.ui.navigation.NavigationPresenter_Factory;
import com.dravetra.dravetra.ui.points.CheckInPresenter;
import com.dravetra.dravetra.ui.points.CheckInPresenter_Factory;
import com.dravetra.dravetra.ui.points.MyPointActivity;
import com.dravetra.dravetra.ui.points.PointDetailActivity;
import com.dravetra.dravetra.ui.service.PreLoadPresenter;
import com.dravetra.dravetra.ui.service.PreLoadPresenter_Factory;
import com.dravetra.dravetra.ui.service.PreLoadService;
import com.dravetra.dravetra.ui.service.PreLoadService_MembersInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Root component that hands out one subcomponent per activity or service type. Each subcomponent
 * builds a fresh, unscoped presenter on every inject call and gives it the shared data manager
 * before the screen receives it.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Read by every presenter injector below. It must hold a provider before any subcomponent's
   * inject runs, or get() fails on a null field.
   */
  private Provider<DataManager> dataManagerProvider;

  /**
   * Subcomponent for MyPointActivity. It uses the same CheckInPresenter type as
   * PointDetailActivity, but each subcomponent builds its own instance, so the two screens never
   * share presenter state.
   */
  private final class MyPointActivitySubcomponentImpl implements ActivityBindingModule_MyPointActivity.MyPointActivitySubcomponent {
    private MyPointActivitySubcomponentImpl(MyPointActivity activity) {

    }


    /**
     * Makes a new CheckInPresenter on every call, so two injections never see the same presenter.
     */
    private CheckInPresenter checkInPresenter() {
      return injectCheckInPresenter(CheckInPresenter_Factory.newInstance());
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
}
