package com.dravetra.dravetra.core.di.component;
import com.dravetra.dravetra.core.base.BaseAbsActivity_MembersInjector;
import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_CheckInActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_ContactUsActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_EditActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_FeedbackActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_LoginNewActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_MyPointActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_ProfileActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_RecentlyViewedActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_SupportActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_SupportDetailActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_TrackActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_WebViewActivity;
import com.dravetra.dravetra.ui.detail.ProductDetailPresenter;
import com.dravetra.dravetra.ui.detail.ProductDetailPresenter_Factory;
import com.dravetra.dravetra.ui.detail.WebViewActivity;
import com.dravetra.dravetra.ui.feedback.FeedbackActivity;
import com.dravetra.dravetra.ui.feedback.FeedbackPresenter;
import com.dravetra.dravetra.ui.feedback.FeedbackPresenter_Factory;
import com.dravetra.dravetra.ui.login.LoginNewActivity;
import com.dravetra.dravetra.ui.login.LoginNewPresenter;
import com.dravetra.dravetra.ui.login.LoginNewPresenter_Factory;
import com.dravetra.dravetra.ui.ordertrack.TrackActivity;
import com.dravetra.dravetra.ui.ordertrack.TrackPresenter;
import com.dravetra.dravetra.ui.ordertrack.TrackPresenter_Factory;
import com.dravetra.dravetra.ui.points.CheckInActivity;
import com.dravetra.dravetra.ui.points.CheckInPresenter;
import com.dravetra.dravetra.ui.points.CheckInPresenter_Factory;
import com.dravetra.dravetra.ui.points.MyPointActivity;
import com.dravetra.dravetra.ui.profile.EditActivity;
import com.dravetra.dravetra.ui.profile.ProfileActivity;
import com.dravetra.dravetra.ui.profile.ProfilePresenter;
import com.dravetra.dravetra.ui.profile.ProfilePresenter_Factory;
import com.dravetra.dravetra.ui.recentlyViewed.RecentlyViewedActivity;
import com.dravetra.dravetra.ui.recentlyViewed.RecentlyViewedPresenter;
import com.dravetra.dravetra.ui.recentlyViewed.RecentlyViewedPresenter_Factory;
import com.dravetra.dravetra.ui.support.ContactUsActivity;
import com.dravetra.dravetra.ui.support.ContactUsPresenter;
import com.dravetra.dravetra.ui.support.ContactUsPresenter_Factory;
import com.dravetra.dravetra.ui.support.SupportActivity;
import com.dravetra.dravetra.ui.support.SupportDetailActivity;
import com.dravetra.dravetra.ui.support.SupportDetailPresenter;
import com.dravetra.dravetra.ui.support.SupportDetailPresenter_Factory;
import com.dravetra.dravetra.ui.support.SupportPresenter;
import com.dravetra.dravetra.ui.support.SupportPresenter_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Root component. Every activity subcomponent below is a non-static inner class so it can reach
 * dataManagerProvider and dispatchingAndroidInjectorOfObject() of this instance. Making one of
 * them static would cut it off from both.
 */
public final class DaggerAppComponent implements AppComponent {

  /**
   * Single source of DataManager for every presenter below. get() is called once for each
   * presenter built, so whether presenters share one DataManager depends on how that binding is
   * scoped, not on this class.
   */
  private Provider<DataManager> dataManagerProvider;

  private final class MyPointActivitySubcomponentImpl implements ActivityBindingModule_MyPointActivity.MyPointActivitySubcomponent {
    /**
     * The activity is taken only to match the factory contract and is not stored. inject() must be
     * handed the activity again.
     */
    private MyPointActivitySubcomponentImpl(MyPointActivity activity) {}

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
}
