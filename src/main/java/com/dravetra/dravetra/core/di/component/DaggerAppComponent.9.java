package com.dravetra.dravetra.core.di.component;
import com.dravetra.dravetra.core.base.BaseAbsActivity_MembersInjector;
import com.dravetra.dravetra.core.base.BaseAbsPresenter_MembersInjector;
import com.dravetra.dravetra.core.data.DataManager;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_CommunityCabanaDetailActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_CommunityFollowingActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_CommunityLikeActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_CommunityMessageActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_CommunityPersonalHomeActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_CommunityProfileActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_CommunityTopicActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_CommunityTopicDetailActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_CommunityVoteDetailActivity;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule_CommunityVoteListActivity;
import com.dravetra.dravetra.ui.communityCabanaDetail.CommunityCabanaDetailActivity;
import com.dravetra.dravetra.ui.communityCabanaDetail.CommunityCabanaDetailPresenter;
import com.dravetra.dravetra.ui.communityCabanaDetail.CommunityCabanaDetailPresenter_Factory;
import com.dravetra.dravetra.ui.communityFollowing.CommunityFollowingActivity;
import com.dravetra.dravetra.ui.communityFollowing.CommunityFollowingPresenter;
import com.dravetra.dravetra.ui.communityFollowing.CommunityFollowingPresenter_Factory;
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
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires each community activity with an injector and a fresh presenter through one small
 * subcomponent per activity type. All of them share the DataManager provider held here.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Every presenter built by the subcomponents below reads this provider through the outer
   * instance. It must be set before any inject call, or the first presenter build throws a
   * NullPointerException.
   */
  private Provider<DataManager> dataManagerProvider;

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
}
