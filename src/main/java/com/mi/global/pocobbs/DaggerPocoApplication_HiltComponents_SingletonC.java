/*
 * Wires the app's dependency containers into a parent-child tree whose root, SingletonCImpl, is
 * built from an ApplicationContextModule and lazily holds one PocoNetwork and one AppDatabase.
 * From the root, builders create retained, activity, fragment, view, view-model and service
 * containers, and each child keeps references to its ancestors so its providers can reach theirs.
 * Each ViewModelCImpl maps view-model class names to providers that build a view model on demand.
 * Its repositories are cached per container and take the shared network and database. Nothing is
 * created until a provider's get is first called.
 */
package com.mi.global.pocobbs;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.mi.global.pocobbs.db.AppDatabase;
import com.mi.global.pocobbs.db.dao.HtmlDocDao;
import com.mi.global.pocobbs.db.dao.LinkDocDao;
import com.mi.global.pocobbs.di.AppModule;
import com.mi.global.pocobbs.di.AppModule_ProvideNetworkFactory;
import com.mi.global.pocobbs.di.DatabaseModule;
import com.mi.global.pocobbs.di.DatabaseModule_ProvideDatabaseFactory;
import com.mi.global.pocobbs.di.DatabaseModule_ProvideHtmlDocDaoFactory;
import com.mi.global.pocobbs.di.DatabaseModule_ProvideLinkDocDaoFactory;
import com.mi.global.pocobbs.network.PocoNetwork;
import com.mi.global.pocobbs.network.repos.CircleRepository;
import com.mi.global.pocobbs.network.repos.CommonRepository;
import com.mi.global.pocobbs.network.repos.HomeRepository;
import com.mi.global.pocobbs.network.repos.MeRepository;
import com.mi.global.pocobbs.network.repos.SearchRepository;
import com.mi.global.pocobbs.network.repos.ThreadRepository;
import com.mi.global.pocobbs.network.repos.TopicRepository;
import com.mi.global.pocobbs.ui.MainActivity;
import com.mi.global.pocobbs.ui.NotificationActivity;
import com.mi.global.pocobbs.ui.PolicyActivity;
import com.mi.global.pocobbs.ui.SplashActivity;
import com.mi.global.pocobbs.ui.circle.AllCirclesActivity;
import com.mi.global.pocobbs.ui.circle.CircleDetailActivity;
import com.mi.global.pocobbs.ui.circle.CircleDetailViewPagerFragment;
import com.mi.global.pocobbs.ui.circle.CircleFragment;
import com.mi.global.pocobbs.ui.home.HomeFollowingFragment;
import com.mi.global.pocobbs.ui.home.HomeForYouFragment;
import com.mi.global.pocobbs.ui.imageselector.ImageFolderListFragment;
import com.mi.global.pocobbs.ui.imageselector.ImagePreviewActivity;
import com.mi.global.pocobbs.ui.imageselector.ImageSelectorActivity;
import com.mi.global.pocobbs.ui.me.AppAboutActivity;
import com.mi.global.pocobbs.ui.me.AppSettingsActivity;
import com.mi.global.pocobbs.ui.me.EditProfileActivity;
import com.mi.global.pocobbs.ui.me.FeedbackActivity;
import com.mi.global.pocobbs.ui.me.FollowerAndFollowingActivity;
import com.mi.global.pocobbs.ui.me.MeFragment;
import com.mi.global.pocobbs.ui.me.PrivacySettingsActivity;
import com.mi.global.pocobbs.ui.me.PushNotificationActivity;
import com.mi.global.pocobbs.ui.me.UserCenterActivity;
import com.mi.global.pocobbs.ui.me.UserCirclesFragment;
import com.mi.global.pocobbs.ui.me.UserLikesActivity;
import com.mi.global.pocobbs.ui.me.UserPostsFragment;
import com.mi.global.pocobbs.ui.me.UserRepliesFragment;
import com.mi.global.pocobbs.ui.me.UserWaitActivity;
import com.mi.global.pocobbs.ui.message.MessageFragment;
import com.mi.global.pocobbs.ui.message.MessageListActivity;
import com.mi.global.pocobbs.ui.posts.PostActivity;
import com.mi.global.pocobbs.ui.posts.PostDetailActivity;
import com.mi.global.pocobbs.ui.posts.ReportActivity;
import com.mi.global.pocobbs.ui.posts.VideoCommentDetailActivity;
import com.mi.global.pocobbs.ui.posts.VideoDetailActivity;
import com.mi.global.pocobbs.ui.search.SearchActivity;
import com.mi.global.pocobbs.ui.topic.SearchTopicActivity;
import com.mi.global.pocobbs.ui.topic.TopicDetailActivity;
import com.mi.global.pocobbs.viewmodel.AboutViewModel;
import com.mi.global.pocobbs.viewmodel.AboutViewModel_HiltModules_KeyModule_ProvideFactory;
import com.mi.global.pocobbs.viewmodel.CircleViewModel;
import com.mi.global.pocobbs.viewmodel.CircleViewModel_HiltModules_KeyModule_ProvideFactory;
import com.mi.global.pocobbs.viewmodel.CommentViewModel;
import com.mi.global.pocobbs.viewmodel.CommentViewModel_HiltModules_KeyModule_ProvideFactory;
import com.mi.global.pocobbs.viewmodel.CommonViewModel;
import com.mi.global.pocobbs.viewmodel.CommonViewModel_HiltModules_KeyModule_ProvideFactory;
import com.mi.global.pocobbs.viewmodel.EditProfileViewModel;
import com.mi.global.pocobbs.viewmodel.EditProfileViewModel_HiltModules_KeyModule_ProvideFactory;
import com.mi.global.pocobbs.viewmodel.FeedbackViewModel;
import com.mi.global.pocobbs.viewmodel.FeedbackViewModel_HiltModules_KeyModule_ProvideFactory;
import com.mi.global.pocobbs.viewmodel.FollowerAndFollowingViewModel;
import com.mi.global.pocobbs.viewmodel.FollowerAndFollowingViewModel_HiltModules_KeyModule_ProvideFactory;
import com.mi.global.pocobbs.viewmodel.HomeFollowingViewModel;
import com.mi.global.pocobbs.viewmodel.HomeFollowingViewModel_HiltModules_KeyModule_ProvideFactory;
import com.mi.global.pocobbs.viewmodel.HomeForYouViewModel;
import com.mi.global.pocobbs.viewmodel.HomeForYouViewModel_HiltModules_KeyModule_ProvideFactory;
import com.mi.global.pocobbs.viewmodel.ImageFolderViewModel;
import com.mi.global.pocobbs.viewmodel.ImageFolderViewModel_HiltModules_KeyModule_ProvideFactory;
import com.mi.global.pocobbs.viewmodel.MeViewModel;
import com.mi.global.pocobbs.viewmodel.MeViewModel_HiltModules_KeyModule_ProvideFactory;
import com.mi.global.pocobbs.viewmodel.MessageTypeViewModel;
import com.mi.global.pocobbs.viewmodel.MessageTypeViewModel_HiltModules_KeyModule_ProvideFactory;
import com.mi.global.pocobbs.viewmodel.MessageViewModel;
import com.mi.global.pocobbs.viewmodel.MessageViewModel_HiltModules_KeyModule_ProvideFactory;
import com.mi.global.pocobbs.viewmodel.PostDetailViewModel;
import com.mi.global.pocobbs.viewmodel.PostDetailViewModel_HiltModules_KeyModule_ProvideFactory;
import com.mi.global.pocobbs.viewmodel.PostThreadViewModel;
import com.mi.global.pocobbs.viewmodel.PostThreadViewModel_HiltModules_KeyModule_ProvideFactory;
import com.mi.global.pocobbs.viewmodel.PushNotificationViewModel;
import com.mi.global.pocobbs.viewmodel.PushNotificationViewModel_HiltModules_KeyModule_ProvideFactory;
import com.mi.global.pocobbs.viewmodel.SearchViewModel;
import com.mi.global.pocobbs.viewmodel.SearchViewModel_HiltModules_KeyModule_ProvideFactory;
import com.mi.global.pocobbs.viewmodel.TopicViewModel;
import com.mi.global.pocobbs.viewmodel.TopicViewModel_HiltModules_KeyModule_ProvideFactory;
import com.mi.global.pocobbs.viewmodel.UserCenterViewModel;
import com.mi.global.pocobbs.viewmodel.UserCenterViewModel_HiltModules_KeyModule_ProvideFactory;
import com.mi.global.pocobbs.viewmodel.UserLikeViewModel;
import com.mi.global.pocobbs.viewmodel.UserLikeViewModel_HiltModules_KeyModule_ProvideFactory;

import java.util.Map;
import java.util.Set;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.internal.Preconditions;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;

/**
 * Holds every container and builder as a nested static class; the private constructor means no
 * instance of the outer class is ever made, and all use starts from builder().
 */
public final class DaggerPocoApplication_HiltComponents_SingletonC {
  private DaggerPocoApplication_HiltComponents_SingletonC() {
  }

  /**
   * Each call returns a fresh Builder, and each Builder's build yields an independent
   * SingletonCImpl with its own PocoNetwork and AppDatabase providers, so two roots never share
   * those objects.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Stays null until applicationContextModule is called; build refuses to proceed while it is
     * null.
     */
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    /**
     * Preconditions.checkNotNull throws at once on a null argument, so a missing module surfaces
     * here rather than later inside a provider; returns this for chaining.
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * Only checks the argument for null and then drops it: AppModule is never stored, because the
     * network is obtained through a static factory call in SingletonCImpl.SwitchingProvider case
     * 0.
     */
    @Deprecated
    public Builder appModule(AppModule appModule) {
      Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Like appModule, it checks for null and discards the instance; the database and DAO factories
     * it stands for are called statically, so passing a module changes nothing.
     */
    @Deprecated
    public Builder databaseModule(DatabaseModule databaseModule) {
      Preconditions.checkNotNull(databaseModule);
      return this;
    }

    /**
     * Also checks and discards its argument; nothing in the containers reads this module.
     */
    @Deprecated
    public Builder hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule(
        HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule fragmentGetContextFixModule) {
      Preconditions.checkNotNull(fragmentGetContextFixModule);
      return this;
    }

    /**
     * The one required input is the ApplicationContextModule; checkBuilderRequirement throws if
     * applicationContextModule was never called, so build cannot produce a root without a context
     * source.
     */
    public PocoApplication_HiltComponents.SingletonC build() {
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new SingletonCImpl(applicationContextModule);
    }
  }

  /**
   * Builds the container for a View that lives inside a fragment; FragmentCImpl hands in all four
   * ancestors, and the caller must supply the View before build.
   */
  public static final class ViewWithFragmentCBuilder implements PocoApplication_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    /**
     * Left non-final because it is filled by view() after construction; build checks it is set.
     */
    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public PocoApplication_HiltComponents.ViewWithFragmentC build() {
      // Throws if view() was not called, so a ViewWithFragmentCImpl never exists without its View.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  /**
   * Same as ViewWithFragmentCBuilder but without a fragment ancestor;
   * ActivityCImpl.viewComponentBuilder creates it with the activity's containers.
   */
  public static final class ViewCBuilder implements PocoApplication_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      // Rejects null immediately; build then only needs to check that the field was set at all.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public PocoApplication_HiltComponents.ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * Collects the two per-view-model inputs; both setters may be called in either order, but both
   * must be called before build.
   */
  public static final class ViewModelCBuilder implements PocoApplication_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public PocoApplication_HiltComponents.ViewModelC build() {
      // Both checks run before construction, so ViewModelCImpl always receives a non-null handle
      // and lifecycle, even though its initialize does not keep them.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * Created by SingletonCImpl.serviceCompontBuilder with only the root container as ancestor,
   * since services sit directly under the application scope.
   */
  public static final class ServiceCBuilder implements PocoApplication_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public PocoApplication_HiltComponents.ServiceC build() {
      // Throws if service() was never called; the Service is then passed to ServiceCImpl, which
      // does not store it.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  /**
   * Takes no input beyond the root; every build makes a new ActivityRetainedCImpl, and with it a
   * new lifecycle provider, so retained containers never share a lifecycle.
   */
  public static final class ActivityRetainedCBuilder implements PocoApplication_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public PocoApplication_HiltComponents.ActivityRetainedC build() {
      return new ActivityRetainedCImpl(singletonCImpl);
    }
  }

  /**
   * Binds an Activity to a new activity container under a given retained container; activity()
   * must be called before build.
   */
  public static final class ActivityCBuilder implements PocoApplication_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public PocoApplication_HiltComponents.ActivityC build() {
      // Throws if no Activity was set; the Activity itself is not kept by ActivityCImpl.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  /**
   * Made by ActivityCImpl.fragmentComponentBuilder, so every fragment container is tied to the
   * activity container that created its builder.
   */
  public static final class FragmentCBuilder implements PocoApplication_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public PocoApplication_HiltComponents.FragmentC build() {
      // Throws if fragment() was not called before build.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Container for a fragment-hosted View; it keeps its four ancestors but declares no providers or
   * inject methods, and the View passed in is not stored.
   */
  public static final class ViewWithFragmentCImpl extends PocoApplication_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    /**
     * Refers to this same object; instance field initializers run before the constructor body, so
     * it is already set when the constructor runs.
     */
    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  /**
   * Per-fragment container; its ancestors let it delegate view-model lookups to the activity and
   * pass itself on to view builders.
   */
  public static final class FragmentCImpl extends PocoApplication_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    /**
     * Handed to ViewWithFragmentCBuilder as the fragment ancestor; set before the constructor body
     * runs, so it is never null when used.
     */
    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    /**
     * Each inject method in this class has an empty body, so calling it sets no fields on the
     * fragment; a fragment needing objects from these containers must obtain them another way,
     * such as the view-model factory below.
     */
    @Override
    public void injectHomeFollowingFragment(HomeFollowingFragment homeFollowingFragment) {
    }

    @Override
    public void injectHomeForYouFragment(HomeForYouFragment homeForYouFragment) {
    }

    @Override
    public void injectCircleFragment(CircleFragment circleFragment) {
    }

    @Override
    public void injectMessageFragment(MessageFragment messageFragment) {
    }

    @Override
    public void injectMeFragment(MeFragment meFragment) {
    }

    @Override
    public void injectUserCirclesFragment(UserCirclesFragment userCirclesFragment) {
    }

    @Override
    public void injectUserPostsFragment(UserPostsFragment userPostsFragment) {
    }

    @Override
    public void injectUserRepliesFragment(UserRepliesFragment userRepliesFragment) {
    }

    @Override
    public void injectImageFolderListFragment(ImageFolderListFragment imageFolderListFragment) {
    }

    @Override
    public void injectCircleDetailViewPagerFragment(
        CircleDetailViewPagerFragment circleDetailViewPagerFragment) {
    }

    /**
     * Delegates to the owning activity container, so a fragment and its host activity see the same
     * view-model keys and build view models under the same retained container.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    /**
     * Each call returns a new builder seeded with this fragment container and its ancestors;
     * nothing is cached between calls.
     */
    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }
  }

  /**
   * Per-view container for a View directly under an activity; it only holds its ancestors and does
   * not keep the View.
   */
  public static final class ViewCImpl extends PocoApplication_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  /**
   * Per-activity container; it creates fragment, view and view-model builders and supplies the
   * view-model factory used by both activities and fragments.
   */
  public static final class ActivityCImpl extends PocoApplication_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Passed to the child builders as their activity ancestor; initialized before the constructor
     * body, so child builders never receive null.
     */
    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    /**
     * Like every inject method in this class, its body is empty, so no fields of the activity are
     * assigned by this call.
     */
    @Override
    public void injectMainActivity(MainActivity mainActivity) {
    }

    @Override
    public void injectSplashActivity(SplashActivity splashActivity) {
    }

    @Override
    public void injectPolicyActivity(PolicyActivity policyActivity) {
    }

    @Override
    public void injectCircleDetailActivity(CircleDetailActivity circleDetailActivity) {
    }

    @Override
    public void injectAllCirclesActivity(AllCirclesActivity allCirclesActivity) {
    }

    @Override
    public void injectPostActivity(PostActivity postActivity) {
    }

    @Override
    public void injectSearchActivity(SearchActivity searchActivity) {
    }

    @Override
    public void injectVideoDetailActivity(VideoDetailActivity videoDetailActivity) {
    }

    @Override
    public void injectPostDetailActivity(PostDetailActivity postDetailActivity) {
    }

    @Override
    public void injectVideoCommentDetailActivity(
        VideoCommentDetailActivity videoCommentDetailActivity) {
    }

    @Override
    public void injectReportActivity(ReportActivity reportActivity) {
    }

    @Override
    public void injectEditProfileActivity(EditProfileActivity editProfileActivity) {
    }

    @Override
    public void injectFeedbackActivity(FeedbackActivity feedbackActivity) {
    }

    @Override
    public void injectFollowerAndFollowingActivity(
        FollowerAndFollowingActivity followerAndFollowingActivity) {
    }

    @Override
    public void injectPushNotificationActivity(PushNotificationActivity pushNotificationActivity) {
    }

    @Override
    public void injectAppAboutActivity(AppAboutActivity appAboutActivity) {
    }

    @Override
    public void injectAppSettingsActivity(AppSettingsActivity appSettingsActivity) {
    }

    @Override
    public void injectPrivacySettingsActivity(PrivacySettingsActivity privacySettingsActivity) {
    }

    @Override
    public void injectMessageListActivity(MessageListActivity messageListActivity) {
    }

    @Override
    public void injectUserLikesActivity(UserLikesActivity userLikesActivity) {
    }

    @Override
    public void injectUserCenterActivity(UserCenterActivity userCenterActivity) {
    }

    @Override
    public void injectTopicDetailActivity(TopicDetailActivity topicDetailActivity) {
    }

    @Override
    public void injectSearchTopicActivity(SearchTopicActivity searchTopicActivity) {
    }

    @Override
    public void injectUserWaitActivity(UserWaitActivity userWaitActivity) {
    }

    @Override
    public void injectNotificationActivity(NotificationActivity notificationActivity) {
    }

    @Override
    public void injectImageSelectorActivity(ImageSelectorActivity imageSelectorActivity) {
    }

    @Override
    public void injectImagePreviewActivity(ImagePreviewActivity imagePreviewActivity) {
    }

    /**
     * A new FragmentCBuilder per call, so each fragment gets its own FragmentCImpl while all share
     * this activity and retained container.
     */
    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * Every call yields a new builder, and each ViewModelCImpl it builds has its own cached
     * repositories; two view-model containers never share a repository instance.
     */
    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    /**
     * Pairs the set of view-model keys with a fresh ViewModelCBuilder bound to the retained
     * container; view models whose key is in the set are meant to be built through a
     * ViewModelCImpl made by that builder.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
          getViewModelKeys(),
          new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    /**
     * Builds a new immutable set of 20 keys, one per view model, naming the same 20 classes as the
     * map in ViewModelCImpl.getHiltViewModelMap; adding a view model means adding it to both
     * lists, or it will be missing from one path.
     */
    @Override
    public Set<String> getViewModelKeys() {
      return ImmutableSet.<String>of(AboutViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CircleViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CommentViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CommonViewModel_HiltModules_KeyModule_ProvideFactory.provide(), EditProfileViewModel_HiltModules_KeyModule_ProvideFactory.provide(), FeedbackViewModel_HiltModules_KeyModule_ProvideFactory.provide(), FollowerAndFollowingViewModel_HiltModules_KeyModule_ProvideFactory.provide(), HomeFollowingViewModel_HiltModules_KeyModule_ProvideFactory.provide(), HomeForYouViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ImageFolderViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MeViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MessageTypeViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MessageViewModel_HiltModules_KeyModule_ProvideFactory.provide(), PostDetailViewModel_HiltModules_KeyModule_ProvideFactory.provide(), PostThreadViewModel_HiltModules_KeyModule_ProvideFactory.provide(), PushNotificationViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SearchViewModel_HiltModules_KeyModule_ProvideFactory.provide(), TopicViewModel_HiltModules_KeyModule_ProvideFactory.provide(), UserCenterViewModel_HiltModules_KeyModule_ProvideFactory.provide(), UserLikeViewModel_HiltModules_KeyModule_ProvideFactory.provide());
    }
  }

  /**
   * Per-view-model container; initialize fills its providers, and getHiltViewModelMap exposes the
   * view-model providers by class name.
   */
  public static final class ViewModelCImpl extends PocoApplication_HiltComponents.ViewModelC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Passed into every SwitchingProvider below; because field initializers run before the
     * constructor body, it is already set when initialize uses it.
     */
    private final ViewModelCImpl viewModelCImpl = this;

    private Provider<AboutViewModel> aboutViewModelProvider;

    /**
     * Repository providers, such as this one, are wrapped in DoubleCheck in initialize, so each
     * repository is built at most once per ViewModelCImpl and shared; view-model providers are not
     * wrapped and build a new instance on every get.
     */
    private Provider<CircleRepository> circleRepositoryProvider;

    private Provider<CircleViewModel> circleViewModelProvider;

    private Provider<CommentViewModel> commentViewModelProvider;

    private Provider<CommonRepository> commonRepositoryProvider;

    private Provider<CommonViewModel> commonViewModelProvider;

    private Provider<EditProfileViewModel> editProfileViewModelProvider;

    private Provider<FeedbackViewModel> feedbackViewModelProvider;

    private Provider<FollowerAndFollowingViewModel> followerAndFollowingViewModelProvider;

    private Provider<HomeFollowingViewModel> homeFollowingViewModelProvider;

    private Provider<HomeForYouViewModel> homeForYouViewModelProvider;

    private Provider<HomeRepository> homeRepositoryProvider;

    private Provider<ImageFolderViewModel> imageFolderViewModelProvider;

    private Provider<MeRepository> meRepositoryProvider;

    private Provider<MeViewModel> meViewModelProvider;

    private Provider<MessageTypeViewModel> messageTypeViewModelProvider;

    private Provider<MessageViewModel> messageViewModelProvider;

    private Provider<PostDetailViewModel> postDetailViewModelProvider;

    private Provider<PostThreadViewModel> postThreadViewModelProvider;

    private Provider<PushNotificationViewModel> pushNotificationViewModelProvider;

    private Provider<SearchRepository> searchRepositoryProvider;

    private Provider<SearchViewModel> searchViewModelProvider;

    private Provider<ThreadRepository> threadRepositoryProvider;

    private Provider<TopicRepository> topicRepositoryProvider;

    private Provider<TopicViewModel> topicViewModelProvider;

    private Provider<UserCenterViewModel> userCenterViewModelProvider;

    private Provider<UserLikeViewModel> userLikeViewModelProvider;

    /**
     * The saved-state handle and lifecycle are passed only to initialize, which uses neither, so
     * view models built here receive no SavedStateHandle.
     */
    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;

      initialize(savedStateHandleParam, viewModelLifecycleParam);

    }

    /**
     * Providers read the fields of viewModelCImpl only when their get runs, not when they are
     * created, so every field must be assigned before the first get; running this from the
     * constructor ensures that.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      // Example of the caching: AboutViewModel (id 0) and EditProfileViewModel (id 8) both call
      // meRepositoryProvider.get(); the first call runs case 1 and builds a MeRepository, and the
      // second returns that same object.
      this.meRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<MeRepository>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1));
      // The number picks the branch in SwitchingProvider.get, here case 0 for AboutViewModel; the
      // id and the declared type must match, because the unchecked cast to T is erased and a wrong
      // id would only fail where the result is used.
      this.aboutViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.circleRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<CircleRepository>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3));
      this.circleViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.threadRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ThreadRepository>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5));
      this.commentViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.commonRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<CommonRepository>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7));
      this.commonViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.editProfileViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.feedbackViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.followerAndFollowingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      // HomeRepository (id 12) is shared by HomeFollowingViewModel (id 11) and HomeForYouViewModel
      // (id 13) within this container.
      this.homeRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<HomeRepository>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12));
      this.homeFollowingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.homeForYouViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
      this.imageFolderViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
      this.meViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
      this.messageTypeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
      this.messageViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17);
      this.postDetailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18);
      this.postThreadViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19);
      this.pushNotificationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 20);
      // SearchRepository and TopicRepository are cached here before SearchViewModel (id 21), which
      // also reads the me, circle and thread repositories, for five in all.
      this.searchRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<SearchRepository>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 22));
      this.topicRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<TopicRepository>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 23));
      this.searchViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 21);
      this.topicViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 24);
      this.userCenterViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 25);
      this.userLikeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 26);
    }

    /**
     * Builds a new map on each call, keyed by fully qualified view-model class names; the raw
     * Provider casts are needed because a Provider of a subtype is not a Provider<ViewModel> under
     * Java's invariant generics, and ImmutableMap.build throws if a key was put twice.
     */
    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      return ImmutableMap.<String, Provider<ViewModel>>builderWithExpectedSize(20).put("com.mi.global.pocobbs.viewmodel.AboutViewModel", ((Provider) aboutViewModelProvider)).put("com.mi.global.pocobbs.viewmodel.CircleViewModel", ((Provider) circleViewModelProvider)).put("com.mi.global.pocobbs.viewmodel.CommentViewModel", ((Provider) commentViewModelProvider)).put("com.mi.global.pocobbs.viewmodel.CommonViewModel", ((Provider) commonViewModelProvider)).put("com.mi.global.pocobbs.viewmodel.EditProfileViewModel", ((Provider) editProfileViewModelProvider)).put("com.mi.global.pocobbs.viewmodel.FeedbackViewModel", ((Provider) feedbackViewModelProvider)).put("com.mi.global.pocobbs.viewmodel.FollowerAndFollowingViewModel", ((Provider) followerAndFollowingViewModelProvider)).put("com.mi.global.pocobbs.viewmodel.HomeFollowingViewModel", ((Provider) homeFollowingViewModelProvider)).put("com.mi.global.pocobbs.viewmodel.HomeForYouViewModel", ((Provider) homeForYouViewModelProvider)).put("com.mi.global.pocobbs.viewmodel.ImageFolderViewModel", ((Provider) imageFolderViewModelProvider)).put("com.mi.global.pocobbs.viewmodel.MeViewModel", ((Provider) meViewModelProvider)).put("com.mi.global.pocobbs.viewmodel.MessageTypeViewModel", ((Provider) messageTypeViewModelProvider)).put("com.mi.global.pocobbs.viewmodel.MessageViewModel", ((Provider) messageViewModelProvider)).put("com.mi.global.pocobbs.viewmodel.PostDetailViewModel", ((Provider) postDetailViewModelProvider)).put("com.mi.global.pocobbs.viewmodel.PostThreadViewModel", ((Provider) postThreadViewModelProvider)).put("com.mi.global.pocobbs.viewmodel.PushNotificationViewModel", ((Provider) pushNotificationViewModelProvider)).put("com.mi.global.pocobbs.viewmodel.SearchViewModel", ((Provider) searchViewModelProvider)).put("com.mi.global.pocobbs.viewmodel.TopicViewModel", ((Provider) topicViewModelProvider)).put("com.mi.global.pocobbs.viewmodel.UserCenterViewModel", ((Provider) userCenterViewModelProvider)).put("com.mi.global.pocobbs.viewmodel.UserLikeViewModel", ((Provider) userLikeViewModelProvider)).build();
    }

    /**
     * One provider class serves all 27 bindings of this container, with an int id choosing what to
     * build; it reaches dependencies through the container references at get time.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      /**
       * Valid values are 0 through 26, matching the switch cases; any other value makes get throw
       * AssertionError.
       */
      private final int id;

      public SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Trace for id 14: the Application is taken from the root's module, checked for null, and
        // passed with the shared CommonRepository to a new ImageFolderViewModel.
        switch (id) {
          case 0: // com.mi.global.pocobbs.viewmodel.AboutViewModel 
          // View-model cases like this one build a new object each time; only their repository
          // argument comes from a cached provider.
          return (T) new AboutViewModel(viewModelCImpl.meRepositoryProvider.get());

          case 1: // com.mi.global.pocobbs.network.repos.MeRepository 
          // Every repository case takes the one PocoNetwork held by the root container, so all
          // repositories across all view-model containers use the same network object.
          return (T) new MeRepository(singletonCImpl.provideNetworkProvider.get());

          case 2: // com.mi.global.pocobbs.viewmodel.CircleViewModel 
          return (T) new CircleViewModel(viewModelCImpl.circleRepositoryProvider.get());

          case 3: // com.mi.global.pocobbs.network.repos.CircleRepository 
          return (T) new CircleRepository(singletonCImpl.provideNetworkProvider.get());

          case 4: // com.mi.global.pocobbs.viewmodel.CommentViewModel 
          return (T) new CommentViewModel(viewModelCImpl.threadRepositoryProvider.get());

          case 5: // com.mi.global.pocobbs.network.repos.ThreadRepository 
          return (T) new ThreadRepository(singletonCImpl.provideNetworkProvider.get());

          case 6: // com.mi.global.pocobbs.viewmodel.CommonViewModel 
          return (T) new CommonViewModel(viewModelCImpl.commonRepositoryProvider.get());

          case 7: // com.mi.global.pocobbs.network.repos.CommonRepository 
          // CommonRepository is the only repository that also needs storage: linkDocDao and
          // htmlDocDao each read the root's cached AppDatabase, so both DAOs come from one
          // database.
          return (T) new CommonRepository(singletonCImpl.provideNetworkProvider.get(), singletonCImpl.linkDocDao(), singletonCImpl.htmlDocDao());

          case 8: // com.mi.global.pocobbs.viewmodel.EditProfileViewModel 
          return (T) new EditProfileViewModel(viewModelCImpl.meRepositoryProvider.get());

          case 9: // com.mi.global.pocobbs.viewmodel.FeedbackViewModel 
          return (T) new FeedbackViewModel(viewModelCImpl.meRepositoryProvider.get());

          case 10: // com.mi.global.pocobbs.viewmodel.FollowerAndFollowingViewModel 
          return (T) new FollowerAndFollowingViewModel(viewModelCImpl.meRepositoryProvider.get());

          case 11: // com.mi.global.pocobbs.viewmodel.HomeFollowingViewModel 
          return (T) new HomeFollowingViewModel(viewModelCImpl.homeRepositoryProvider.get());

          case 12: // com.mi.global.pocobbs.network.repos.HomeRepository 
          return (T) new HomeRepository(singletonCImpl.provideNetworkProvider.get());

          case 13: // com.mi.global.pocobbs.viewmodel.HomeForYouViewModel 
          return (T) new HomeForYouViewModel(viewModelCImpl.homeRepositoryProvider.get());

          case 14: { // com.mi.global.pocobbs.viewmodel.ImageFolderViewModel 
            Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule);
            // checkNotNullFromProvides throws if the module returned null, so ImageFolderViewModel
            // never receives a null Application.
            Preconditions.checkNotNullFromProvides(application);
            return (T) new ImageFolderViewModel(application, viewModelCImpl.commonRepositoryProvider.get());
          }

          case 15: // com.mi.global.pocobbs.viewmodel.MeViewModel 
          return (T) new MeViewModel(viewModelCImpl.meRepositoryProvider.get());

          case 16: // com.mi.global.pocobbs.viewmodel.MessageTypeViewModel 
          return (T) new MessageTypeViewModel(viewModelCImpl.meRepositoryProvider.get());

          case 17: // com.mi.global.pocobbs.viewmodel.MessageViewModel 
          return (T) new MessageViewModel(viewModelCImpl.meRepositoryProvider.get());

          case 18: // com.mi.global.pocobbs.viewmodel.PostDetailViewModel 
          return (T) new PostDetailViewModel(viewModelCImpl.threadRepositoryProvider.get());

          case 19: // com.mi.global.pocobbs.viewmodel.PostThreadViewModel 
          return (T) new PostThreadViewModel(viewModelCImpl.threadRepositoryProvider.get());

          case 20: // com.mi.global.pocobbs.viewmodel.PushNotificationViewModel 
          return (T) new PushNotificationViewModel(viewModelCImpl.meRepositoryProvider.get());

          case 21: // com.mi.global.pocobbs.viewmodel.SearchViewModel 
          // Arguments must stay in the constructor's order: search, topic, me, circle, then thread
          // repository; each comes from this container's cached provider.
          return (T) new SearchViewModel(viewModelCImpl.searchRepositoryProvider.get(), viewModelCImpl.topicRepositoryProvider.get(), viewModelCImpl.meRepositoryProvider.get(), viewModelCImpl.circleRepositoryProvider.get(), viewModelCImpl.threadRepositoryProvider.get());

          case 22: // com.mi.global.pocobbs.network.repos.SearchRepository 
          return (T) new SearchRepository(singletonCImpl.provideNetworkProvider.get());

          case 23: // com.mi.global.pocobbs.network.repos.TopicRepository 
          return (T) new TopicRepository(singletonCImpl.provideNetworkProvider.get());

          case 24: // com.mi.global.pocobbs.viewmodel.TopicViewModel 
          return (T) new TopicViewModel(viewModelCImpl.topicRepositoryProvider.get());

          case 25: // com.mi.global.pocobbs.viewmodel.UserCenterViewModel 
          return (T) new UserCenterViewModel(viewModelCImpl.meRepositoryProvider.get());

          case 26: // com.mi.global.pocobbs.viewmodel.UserLikeViewModel 
          return (T) new UserLikeViewModel(viewModelCImpl.meRepositoryProvider.get());

          // Reached only if a provider was created with an id that has no case; AssertionError
          // carries the id to show which.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Retained container, one per ActivityRetainedCBuilder.build; activity containers built from it
   * share its lifecycle object.
   */
  public static final class ActivityRetainedCImpl extends PocoApplication_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    /**
     * Wrapped in DoubleCheck in initialize, so every getActivityRetainedLifecycle call on this
     * container returns the same RetainedLifecycleImpl.
     */
    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;

      initialize();

    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    /**
     * Each call gives a new ActivityCBuilder sharing this retained container, so several activity
     * containers can hang off one retained container.
     */
    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // The first call creates the lifecycle through case 0 below; later calls return the cached
      // object.
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Handles a single binding, id 0; the retained container reference is stored but case 0 needs
     * nothing from it.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      public SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // ActivityRetainedLifecycle 
          // A new lifecycle object per get, but the DoubleCheck wrapper above makes that happen
          // only once per container.
          return (T) new RetainedLifecycleImpl();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Service container: it holds only the root, has no providers or inject methods, and does not
   * keep the Service passed in.
   */
  public static final class ServiceCImpl extends PocoApplication_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;


    }
  }

  /**
   * Root container; it owns the application context module and the cached network and database
   * that every lower container ultimately uses.
   */
  public static final class SingletonCImpl extends PocoApplication_HiltComponents.SingletonC {
    /**
     * Read by SwitchingProviders in this class and in ViewModelCImpl to obtain the Context for the
     * database and the Application for ImageFolderViewModel.
     */
    private final ApplicationContextModule applicationContextModule;

    /**
     * Self reference handed to this class's SwitchingProviders and to the retained and service
     * builders; set before the constructor body runs.
     */
    private final SingletonCImpl singletonCImpl = this;

    /**
     * One PocoNetwork per root container, created on the first get.
     */
    private Provider<PocoNetwork> provideNetworkProvider;

    /**
     * One AppDatabase per root container, created on the first get, which happens when a
     * CommonRepository is first built.
     */
    private Provider<AppDatabase> provideDatabaseProvider;

    private SingletonCImpl(ApplicationContextModule applicationContextModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      initialize(applicationContextModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationContextModule applicationContextModuleParam) {
      // DoubleCheck caches the first result and returns it on later calls, so concurrent first
      // calls still end up sharing one PocoNetwork.
      this.provideNetworkProvider = DoubleCheck.provider(new SwitchingProvider<PocoNetwork>(singletonCImpl, 0));
      // Same caching for the database; the Context is fetched only when this provider is first
      // used, not here.
      this.provideDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<AppDatabase>(singletonCImpl, 1));
    }

    /**
     * Empty body, so injecting the application sets none of its fields.
     */
    @Override
    public void injectPocoApplication(PocoApplication pocoApplication) {
    }

    /**
     * Returns a new empty set each call, so no Boolean value is contributed for this setting.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return ImmutableSet.<Boolean>of();
    }

    /**
     * A new retained builder per call; each built retained container gets its own lifecycle but
     * shares this root's network and database.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceCBuilder(singletonCImpl);
    }

    /**
     * Not cached: every call asks the module for a DAO again, though the AppDatabase passed in is
     * always the same cached instance.
     */
    private LinkDocDao linkDocDao() {
      return DatabaseModule_ProvideLinkDocDaoFactory.provideLinkDocDao(provideDatabaseProvider.get());
    }

    /**
     * Like linkDocDao, it makes a fresh module call per use over the shared database;
     * CommonRepository is its only caller here.
     */
    private HtmlDocDao htmlDocDao() {
      return DatabaseModule_ProvideHtmlDocDaoFactory.provideHtmlDocDao(provideDatabaseProvider.get());
    }

    /**
     * Serves the root's two bindings: id 0 for the network and id 1 for the database; any other id
     * throws AssertionError.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final int id;

      public SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // com.mi.global.pocobbs.network.PocoNetwork 
          // Called without a module instance, which is why the appModule setter on Builder has
          // nothing to store.
          return (T) AppModule_ProvideNetworkFactory.provideNetwork();

          case 1: { // com.mi.global.pocobbs.db.AppDatabase 
            // The Context comes from the module given to Builder; checkNotNullFromProvides then
            // stops a null Context from reaching the database factory.
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule);
            Preconditions.checkNotNullFromProvides(context);
            return (T) DatabaseModule_ProvideDatabaseFactory.provideDatabase(context);
          }

          default: throw new AssertionError(id);
        }
      }
    }
  }
}
