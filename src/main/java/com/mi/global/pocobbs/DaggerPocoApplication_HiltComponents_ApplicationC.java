/*
 * Builds and wires the application's object graph: one application-wide PocoNetwork and
 * AppDatabase, one set of repositories per activity component, and view-model assisted factories
 * made on request, all created lazily on first use. Control flows from Builder to the application
 * component, then through retainedComponentBuilder to the activity, fragment and view component
 * builders. Each inner component reaches the enclosing instance's fields and getters. Activity and
 * fragment components hand out a HiltViewModelFactory whose map sends a view-model class name to a
 * SwitchingProvider, which dispatches by integer id to the getter that builds that binding.
 */
package com.mi.global.pocobbs;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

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
import com.mi.global.pocobbs.ui.PolicyActivity;
import com.mi.global.pocobbs.ui.SplashActivity;
import com.mi.global.pocobbs.ui.circle.AllCirclesActivity;
import com.mi.global.pocobbs.ui.circle.CircleDetailActivity;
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
import com.mi.global.pocobbs.ui.me.PushNotificationActivity;
import com.mi.global.pocobbs.ui.me.UserCenterActivity;
import com.mi.global.pocobbs.ui.me.UserCirclesFragment;
import com.mi.global.pocobbs.ui.me.UserLikesActivity;
import com.mi.global.pocobbs.ui.me.UserPostsFragment;
import com.mi.global.pocobbs.ui.me.UserRepliesFragment;
import com.mi.global.pocobbs.ui.message.MessageFragment;
import com.mi.global.pocobbs.ui.message.MessageListActivity;
import com.mi.global.pocobbs.ui.posts.PostActivity;
import com.mi.global.pocobbs.ui.posts.PostDetailActivity;
import com.mi.global.pocobbs.ui.posts.ReportActivity;
import com.mi.global.pocobbs.ui.posts.VideoCommentDetailActivity;
import com.mi.global.pocobbs.ui.search.SearchActivity;
import com.mi.global.pocobbs.ui.topic.SearchTopicActivity;
import com.mi.global.pocobbs.ui.topic.TopicDetailActivity;
import com.mi.global.pocobbs.viewmodel.AboutViewModel_AssistedFactory;
import com.mi.global.pocobbs.viewmodel.AboutViewModel_AssistedFactory_Factory;
import com.mi.global.pocobbs.viewmodel.CircleViewModel_AssistedFactory;
import com.mi.global.pocobbs.viewmodel.CircleViewModel_AssistedFactory_Factory;
import com.mi.global.pocobbs.viewmodel.CommentViewModel_AssistedFactory;
import com.mi.global.pocobbs.viewmodel.CommentViewModel_AssistedFactory_Factory;
import com.mi.global.pocobbs.viewmodel.CommonViewModel_AssistedFactory;
import com.mi.global.pocobbs.viewmodel.CommonViewModel_AssistedFactory_Factory;
import com.mi.global.pocobbs.viewmodel.EditProfileViewModel_AssistedFactory;
import com.mi.global.pocobbs.viewmodel.EditProfileViewModel_AssistedFactory_Factory;
import com.mi.global.pocobbs.viewmodel.FeedbackViewModel_AssistedFactory;
import com.mi.global.pocobbs.viewmodel.FeedbackViewModel_AssistedFactory_Factory;
import com.mi.global.pocobbs.viewmodel.FollowerAndFollowingViewModel_AssistedFactory;
import com.mi.global.pocobbs.viewmodel.FollowerAndFollowingViewModel_AssistedFactory_Factory;
import com.mi.global.pocobbs.viewmodel.HomeFollowingViewModel_AssistedFactory;
import com.mi.global.pocobbs.viewmodel.HomeFollowingViewModel_AssistedFactory_Factory;
import com.mi.global.pocobbs.viewmodel.HomeForYouViewModel_AssistedFactory;
import com.mi.global.pocobbs.viewmodel.HomeForYouViewModel_AssistedFactory_Factory;
import com.mi.global.pocobbs.viewmodel.ImageFolderViewModel_AssistedFactory;
import com.mi.global.pocobbs.viewmodel.ImageFolderViewModel_AssistedFactory_Factory;
import com.mi.global.pocobbs.viewmodel.MeViewModel_AssistedFactory;
import com.mi.global.pocobbs.viewmodel.MeViewModel_AssistedFactory_Factory;
import com.mi.global.pocobbs.viewmodel.MessageTypeViewModel_AssistedFactory;
import com.mi.global.pocobbs.viewmodel.MessageTypeViewModel_AssistedFactory_Factory;
import com.mi.global.pocobbs.viewmodel.MessageViewModel_AssistedFactory;
import com.mi.global.pocobbs.viewmodel.MessageViewModel_AssistedFactory_Factory;
import com.mi.global.pocobbs.viewmodel.PostDetailViewModel_AssistedFactory;
import com.mi.global.pocobbs.viewmodel.PostDetailViewModel_AssistedFactory_Factory;
import com.mi.global.pocobbs.viewmodel.PostThreadViewModel_AssistedFactory;
import com.mi.global.pocobbs.viewmodel.PostThreadViewModel_AssistedFactory_Factory;
import com.mi.global.pocobbs.viewmodel.PushNotificationViewModel_AssistedFactory;
import com.mi.global.pocobbs.viewmodel.PushNotificationViewModel_AssistedFactory_Factory;
import com.mi.global.pocobbs.viewmodel.SearchViewModel_AssistedFactory;
import com.mi.global.pocobbs.viewmodel.SearchViewModel_AssistedFactory_Factory;
import com.mi.global.pocobbs.viewmodel.TopicViewModel_AssistedFactory;
import com.mi.global.pocobbs.viewmodel.TopicViewModel_AssistedFactory_Factory;
import com.mi.global.pocobbs.viewmodel.UserCenterViewModel_AssistedFactory;
import com.mi.global.pocobbs.viewmodel.UserCenterViewModel_AssistedFactory_Factory;
import com.mi.global.pocobbs.viewmodel.UserLikeViewModel_AssistedFactory;
import com.mi.global.pocobbs.viewmodel.UserLikeViewModel_AssistedFactory_Factory;

import d.b.a.a.n.w0.Preconditions;

import d.f.b.b.ImmutableMap;
import d.f.b.b.ImmutableSet;

import e.p.a.HiltViewModelFactory;
import e.p.a.ViewModelAssistedFactory;

import e.r.SavedStateViewModelFactory;
import e.r.ViewModel;
import e.r.ViewModelProvider;

import g.a.a.b.a.ActivityComponentBuilder;
import g.a.a.b.a.ActivityRetainedComponentBuilder;
import g.a.a.b.a.FragmentComponentBuilder;
import g.a.a.b.a.ServiceComponentBuilder;
import g.a.a.b.a.ViewComponentBuilder;
import g.a.a.b.a.ViewWithFragmentComponentBuilder;
import g.a.a.b.d.ApplicationContextModule;

import g.b.DoubleCheck;
import g.b.MemoizedSentinel;

import i.a.Provider;

import java.util.Map;
import java.util.Set;

/**
 * Application-level component. It holds the context module and the two application-wide
 * singletons. Every nested component reaches these through the enclosing instance, so no activity
 * component owns a network or database of its own.
 */
public final class DaggerPocoApplication_HiltComponents_ApplicationC extends PocoApplication_HiltComponents.ApplicationC {
  /**
   * Supplies both the Application, through provideApplication, and the Context the database is
   * built from. Set once in the constructor and read by the database getter and by every
   * view-model factory.
   */
  public final ApplicationContextModule applicationContextModule;

  /**
   * Unsynchronized cache for the provider handed to the image-folder assisted factory. It stays
   * null until getApplicationProvider first runs.
   */
  public volatile Provider<Application> provideApplicationProvider;

  /**
   * Holds a MemoizedSentinel until getPocoNetwork first runs, then the single PocoNetwork behind
   * every repository in every activity component. It is typed Object so one field can hold either
   * the placeholder or the value.
   */
  public volatile Object pocoNetwork = new MemoizedSentinel();

  /**
   * Uses the same sentinel-then-value scheme as pocoNetwork, for the one AppDatabase behind both
   * DAO getters.
   */
  public volatile Object appDatabase = new MemoizedSentinel();

  /**
   * Private, so instances come only from Builder.build, which has already passed the module
   * through checkBuilderRequirement.
   */
  private DaggerPocoApplication_HiltComponents_ApplicationC(
      ApplicationContextModule applicationContextModuleParam) {
    this.applicationContextModule = applicationContextModuleParam;

  }

  /**
   * Entry point. Callers chain applicationContextModule(...) and then build(); the other two
   * module setters may be skipped.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * The body is empty, so this call leaves the application instance untouched.
   */
  @Override
  public void injectPocoApplication(PocoApplication pocoApplication) {
  }

  /**
   * Returns a fresh builder on each call. The service component it yields keeps no state.
   */
  @Override
  public ServiceComponentBuilder serviceComponentBuilder() {
    return new ServiceCBuilder();
  }

  /**
   * Returns a fresh builder on each call. Every retained component built from it shares this
   * component's network and database.
   */
  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    return new ActivityRetainedCBuilder();
  }

  /**
   * The field is read once into a local so the null check and the return see the same value. Two
   * racing threads may each store a new SwitchingProvider(0); this does no harm, because the
   * provider carries only an id and resolves the Application on every get.
   */
  private Provider<Application> getApplicationProvider() {
    Object local = provideApplicationProvider;
    if (local == null) {
      // Here id 0 names the outer SwitchingProvider, whose only case returns the Application. The
      // activity component's nested SwitchingProvider uses 0 for the About factory instead.
      local = new SwitchingProvider<>(0);
      provideApplicationProvider = (Provider<Application>) local;
    }
    return (Provider<Application>) local;
  }

  /**
   * Double-checked locking. The fast path reads the volatile field once and returns without a lock
   * when the field already holds the network. The slow path locks, rereads the field because
   * another thread may have finished in between, and only then calls provideNetwork.
   */
  private PocoNetwork getPocoNetwork() {
    Object local = pocoNetwork;
    if (local instanceof MemoizedSentinel) {
      // The lock is the sentinel instance itself, not this. Because each field starts with its own
      // MemoizedSentinel, pocoNetwork and appDatabase never contend for the same lock.
      synchronized (local) {
        local = pocoNetwork;
        if (local instanceof MemoizedSentinel) {
          local = AppModule_ProvideNetworkFactory.provideNetwork();
          // The old value, still the sentinel, and the new network go to reentrantCheck before the
          // store, while the placeholder is still in the field.
          DoubleCheck.reentrantCheck(pocoNetwork, local);
          // After this write, later callers see a PocoNetwork rather than a sentinel and take the
          // lock-free path.
          pocoNetwork = local;
        }
      }
    }
    return (PocoNetwork) local;
  }

  /**
   * Not cached. Each call asks the DatabaseModule factory again, over the same memoized
   * AppDatabase, so the first call may trigger database creation.
   */
  private HtmlDocDao getHtmlDocDao() {
    return DatabaseModule_ProvideHtmlDocDaoFactory.provideHtmlDocDao(getAppDatabase());
  }

  /**
   * Works like the HTML DAO getter. Only getCommonRepository asks for either DAO, and it asks for
   * this one first.
   */
  private LinkDocDao getLinkDocDao() {
    return DatabaseModule_ProvideLinkDocDaoFactory.provideLinkDocDao(getAppDatabase());
  }

  /**
   * Uses the same double-checked scheme as getPocoNetwork. The context comes from the module
   * captured at build time.
   */
  private AppDatabase getAppDatabase() {
    Object local = appDatabase;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = appDatabase;
        if (local instanceof MemoizedSentinel) {
          Context context = applicationContextModule.context;
          // This runs while the field still holds the sentinel. If this check or provideDatabase
          // throws, appDatabase stays unset and a later call enters the slow path again.
          Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable @Provides method");
          local = DatabaseModule_ProvideDatabaseFactory.provideDatabase(context);
          DoubleCheck.reentrantCheck(appDatabase, local);
          appDatabase = local;
        }
      }
    }
    return (AppDatabase) local;
  }

  /**
   * Collects construction inputs. Only the application context module must be set before build.
   */
  public static final class Builder {
    /**
     * Stays null until applicationContextModule(...) is called. build hands it to
     * checkBuilderRequirement before any component exists.
     */
    public ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    /**
     * The module is only null-checked and then dropped. The network binding is reached through the
     * static provideNetwork factory, so no AppModule instance is ever stored.
     */
    @Deprecated
    public Builder appModule(AppModule appModule) {
      Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Works like appModule: the argument is not kept, because database bindings come from static
     * DatabaseModule factory methods.
     */
    @Deprecated
    public Builder databaseModule(DatabaseModule databaseModule) {
      Preconditions.checkNotNull(databaseModule);
      return this;
    }

    /**
     * Returns this so calls can chain. Calling it twice keeps the last module given.
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * The two deprecated setters may be skipped; only the context module has to be present by this
     * point.
     */
    public PocoApplication_HiltComponents.ApplicationC build() {
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new DaggerPocoApplication_HiltComponents_ApplicationC(applicationContextModule);
    }
  }

  /**
   * Builder for the service-level component. A service must be supplied before build.
   */
  public final class ServiceCBuilder implements PocoApplication_HiltComponents.ServiceC.Builder {
    public Service service;

    private ServiceCBuilder() {
    }

    @Override
    public ServiceCBuilder service(Service service) {
      // Stored only so build can check it. The ServiceCImpl constructor does not keep it.
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public PocoApplication_HiltComponents.ServiceC build() {
      // A builder whose service setter was never called still holds null here, and that null is
      // what checkBuilderRequirement receives.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(service);
    }
  }

  /**
   * Empty component. The service argument is accepted and discarded, and no bindings live at this
   * level.
   */
  public final class ServiceCImpl extends PocoApplication_HiltComponents.ServiceC {
    private ServiceCImpl(Service serviceParam) {

    }
  }

  /**
   * Needs no inputs, so build may be called straight away.
   */
  public final class ActivityRetainedCBuilder implements PocoApplication_HiltComponents.ActivityRetainedC.Builder {
    private ActivityRetainedCBuilder() {
    }

    @Override
    public PocoApplication_HiltComponents.ActivityRetainedC build() {
      return new ActivityRetainedCImpl();
    }
  }

  /**
   * Retained-level component with no state of its own. Its only job is to yield activity component
   * builders.
   */
  public final class ActivityRetainedCImpl extends PocoApplication_HiltComponents.ActivityRetainedC {
    private ActivityRetainedCImpl() {

    }

    /**
     * Returns a fresh builder on each call, so each activity gets a separate ActivityCImpl with
     * its own repository singletons.
     */
    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder();
    }

    /**
     * Requires the activity before build. The activity later supplies the intent extras and, once
     * cast to ComponentActivity, the owner for the view-model factory.
     */
    public final class ActivityCBuilder implements PocoApplication_HiltComponents.ActivityC.Builder {
      public Activity activity;

      private ActivityCBuilder() {
      }

      @Override
      public ActivityCBuilder activity(Activity activity) {
        // Stores the value returned by checkNotNull, so the field holds whatever that call hands
        // back.
        this.activity = Preconditions.checkNotNull(activity);
        return this;
      }

      @Override
      public PocoApplication_HiltComponents.ActivityC build() {
        // The activity set earlier, or null if the setter was skipped, goes to
        // checkBuilderRequirement before the component is constructed.
        Preconditions.checkBuilderRequirement(activity, Activity.class);
        return new ActivityCImpl(activity);
      }
    }

    /**
     * Per-activity component. It caches one instance of each repository and one provider per
     * binding, all lazily. It builds the view-model factory set for the activity and, through
     * FragmentCImpl, for that activity's fragments.
     */
    public final class ActivityCImpl extends PocoApplication_HiltComponents.ActivityC {
      /**
       * Read by getProvideFactory both as the factory owner and as the source of intent extras.
       */
      public final Activity activity;

      /**
       * The provider fields below start null and are filled on first use by their getters, without
       * locking. A duplicate made in a race does no harm, because a SwitchingProvider carries only
       * its id.
       */
      public volatile Provider<AboutViewModel_AssistedFactory> aboutViewModel_AssistedFactoryProvider;

      /**
       * Passed to most of the assisted factories, so one provider object stands for this
       * component's single MeRepository.
       */
      public volatile Provider<MeRepository> meRepositoryProvider;

      public volatile Provider<CircleViewModel_AssistedFactory> circleViewModel_AssistedFactoryProvider;

      /**
       * Shared by the circle and search factories; its get resolves through id 3 to the memoized
       * CircleRepository.
       */
      public volatile Provider<CircleRepository> circleRepositoryProvider;

      public volatile Provider<CommentViewModel_AssistedFactory> commentViewModel_AssistedFactoryProvider;

      /**
       * Shared by the comment, post detail, post thread and search factories, all of which resolve
       * to one ThreadRepository.
       */
      public volatile Provider<ThreadRepository> threadRepositoryProvider;

      public volatile Provider<CommonViewModel_AssistedFactory> commonViewModel_AssistedFactoryProvider;

      /**
       * Shared by the common and image-folder factories. Getting its value is the path that first
       * reaches the database.
       */
      public volatile Provider<CommonRepository> commonRepositoryProvider;

      public volatile Provider<EditProfileViewModel_AssistedFactory> editProfileViewModel_AssistedFactoryProvider;

      public volatile Provider<FeedbackViewModel_AssistedFactory> feedbackViewModel_AssistedFactoryProvider;

      public volatile Provider<FollowerAndFollowingViewModel_AssistedFactory> followerAndFollowingViewModel_AssistedFactoryProvider;

      public volatile Provider<HomeFollowingViewModel_AssistedFactory> homeFollowingViewModel_AssistedFactoryProvider;

      /**
       * Shared by both home factories, so the following and for-you view models of one activity
       * see the same HomeRepository.
       */
      public volatile Provider<HomeRepository> homeRepositoryProvider;

      public volatile Provider<HomeForYouViewModel_AssistedFactory> homeForYouViewModel_AssistedFactoryProvider;

      public volatile Provider<ImageFolderViewModel_AssistedFactory> imageFolderViewModel_AssistedFactoryProvider;

      public volatile Provider<MeViewModel_AssistedFactory> meViewModel_AssistedFactoryProvider;

      public volatile Provider<MessageTypeViewModel_AssistedFactory> messageTypeViewModel_AssistedFactoryProvider;

      public volatile Provider<MessageViewModel_AssistedFactory> messageViewModel_AssistedFactoryProvider;

      public volatile Provider<PostDetailViewModel_AssistedFactory> postDetailViewModel_AssistedFactoryProvider;

      public volatile Provider<PostThreadViewModel_AssistedFactory> postThreadViewModel_AssistedFactoryProvider;

      public volatile Provider<PushNotificationViewModel_AssistedFactory> pushNotificationViewModel_AssistedFactoryProvider;

      public volatile Provider<SearchViewModel_AssistedFactory> searchViewModel_AssistedFactoryProvider;

      /**
       * Used only by the search factory.
       */
      public volatile Provider<SearchRepository> searchRepositoryProvider;

      public volatile Provider<TopicViewModel_AssistedFactory> topicViewModel_AssistedFactoryProvider;

      /**
       * Used by the search and topic factories.
       */
      public volatile Provider<TopicRepository> topicRepositoryProvider;

      public volatile Provider<UserCenterViewModel_AssistedFactory> userCenterViewModel_AssistedFactoryProvider;

      public volatile Provider<UserLikeViewModel_AssistedFactory> userLikeViewModel_AssistedFactoryProvider;

      /**
       * The repository fields below each start as their own MemoizedSentinel. The matching getter
       * replaces it once, and that instance is used for the rest of this activity component's
       * life.
       */
      public volatile Object meRepository = new MemoizedSentinel();

      public volatile Object circleRepository = new MemoizedSentinel();

      public volatile Object threadRepository = new MemoizedSentinel();

      public volatile Object commonRepository = new MemoizedSentinel();

      public volatile Object homeRepository = new MemoizedSentinel();

      public volatile Object searchRepository = new MemoizedSentinel();

      public volatile Object topicRepository = new MemoizedSentinel();

      /**
       * Only the activity is stored; every cache is empty or holds its sentinel, so nothing is
       * built until a view-model factory asks.
       */
      private ActivityCImpl(Activity activityParam) {
        this.activity = activityParam;

      }

      /**
       * Like every inject method on this component, the body is empty, so injection leaves the
       * activity as it was.
       */
      @Override
      public void injectMainActivity(MainActivity activity) {
      }

      @Override
      public void injectPostActivity(PostActivity activity) {
      }

      @Override
      public void injectReportActivity(ReportActivity activity) {
      }

      @Override
      public void injectVideoCommentDetailActivity(VideoCommentDetailActivity activity) {
      }

      @Override
      public void injectSearchTopicActivity(SearchTopicActivity activity) {
      }

      @Override
      public void injectSplashActivity(SplashActivity activity) {
      }

      @Override
      public void injectSearchActivity(SearchActivity activity) {
      }

      @Override
      public void injectTopicDetailActivity(TopicDetailActivity activity) {
      }

      @Override
      public void injectPostDetailActivity(PostDetailActivity activity) {
      }

      @Override
      public void injectMessageListActivity(MessageListActivity activity) {
      }

      @Override
      public void injectImagePreviewActivity(ImagePreviewActivity activity) {
      }

      @Override
      public void injectImageSelectorActivity(ImageSelectorActivity activity) {
      }

      @Override
      public void injectAppAboutActivity(AppAboutActivity activity) {
      }

      @Override
      public void injectAppSettingsActivity(AppSettingsActivity activity) {
      }

      @Override
      public void injectEditProfileActivity(EditProfileActivity activity) {
      }

      @Override
      public void injectFeedbackActivity(FeedbackActivity activity) {
      }

      @Override
      public void injectFollowerAndFollowingActivity(FollowerAndFollowingActivity activity) {
      }

      @Override
      public void injectPushNotificationActivity(PushNotificationActivity activity) {
      }

      @Override
      public void injectUserCenterActivity(UserCenterActivity activity) {
      }

      @Override
      public void injectUserLikesActivity(UserLikesActivity activity) {
      }

      @Override
      public void injectPolicyActivity(PolicyActivity activity) {
      }

      @Override
      public void injectAllCirclesActivity(AllCirclesActivity activity) {
      }

      @Override
      public void injectCircleDetailActivity(CircleDetailActivity activity) {
      }

      /**
       * Returns a new builder on each call. Fragments built from it reach this activity's cached
       * repositories through the enclosing instance.
       */
      @Override
      public FragmentComponentBuilder fragmentComponentBuilder() {
        return new FragmentCBuilder();
      }

      /**
       * Returns a new builder on each call. The view component it yields holds nothing.
       */
      @Override
      public ViewComponentBuilder viewComponentBuilder() {
        return new ViewCBuilder();
      }

      /**
       * Builds a new factory, and a new map, on every call. The returned set always holds exactly
       * one factory.
       */
      @Override
      public Set<ViewModelProvider.Factory> getActivityViewModelFactory() {
        return ImmutableSet.of(getProvideFactory());
      }

      /**
       * The assisted-factory getters below are not cached: each call makes a new factory. They
       * receive repository providers, not repositories, so building a factory does not build any
       * repository.
       */
      private AboutViewModel_AssistedFactory getAboutViewModel_AssistedFactory() {
        return AboutViewModel_AssistedFactory_Factory.newInstance(getMeRepositoryProvider());
      }

      private CircleViewModel_AssistedFactory getCircleViewModel_AssistedFactory() {
        return CircleViewModel_AssistedFactory_Factory.newInstance(getCircleRepositoryProvider());
      }

      private CommentViewModel_AssistedFactory getCommentViewModel_AssistedFactory() {
        // Three other factories receive the same ThreadRepository provider, so a comment view
        // model and a post-detail view model in one activity share one repository.
        return CommentViewModel_AssistedFactory_Factory.newInstance(getThreadRepositoryProvider());
      }

      private CommonViewModel_AssistedFactory getCommonViewModel_AssistedFactory() {
        return CommonViewModel_AssistedFactory_Factory.newInstance(getCommonRepositoryProvider());
      }

      private EditProfileViewModel_AssistedFactory getEditProfileViewModel_AssistedFactory() {
        return EditProfileViewModel_AssistedFactory_Factory.newInstance(getMeRepositoryProvider());
      }

      private FeedbackViewModel_AssistedFactory getFeedbackViewModel_AssistedFactory() {
        return FeedbackViewModel_AssistedFactory_Factory.newInstance(getMeRepositoryProvider());
      }

      private FollowerAndFollowingViewModel_AssistedFactory getFollowerAndFollowingViewModel_AssistedFactory(
          ) {
        return FollowerAndFollowingViewModel_AssistedFactory_Factory.newInstance(getMeRepositoryProvider());
      }

      private HomeFollowingViewModel_AssistedFactory getHomeFollowingViewModel_AssistedFactory() {
        // The for-you factory below receives the same HomeRepository provider.
        return HomeFollowingViewModel_AssistedFactory_Factory.newInstance(getHomeRepositoryProvider());
      }

      private HomeForYouViewModel_AssistedFactory getHomeForYouViewModel_AssistedFactory() {
        return HomeForYouViewModel_AssistedFactory_Factory.newInstance(getHomeRepositoryProvider());
      }

      private ImageFolderViewModel_AssistedFactory getImageFolderViewModel_AssistedFactory() {
        // This is the only factory given the Application, through the outer component's provider.
        // It also gets the CommonRepository provider, the one repository that needs both the
        // network and the database.
        return ImageFolderViewModel_AssistedFactory_Factory.newInstance(getApplicationProvider(), getCommonRepositoryProvider());
      }

      private MeViewModel_AssistedFactory getMeViewModel_AssistedFactory() {
        return MeViewModel_AssistedFactory_Factory.newInstance(getMeRepositoryProvider());
      }

      private MessageTypeViewModel_AssistedFactory getMessageTypeViewModel_AssistedFactory() {
        return MessageTypeViewModel_AssistedFactory_Factory.newInstance(getMeRepositoryProvider());
      }

      private MessageViewModel_AssistedFactory getMessageViewModel_AssistedFactory() {
        return MessageViewModel_AssistedFactory_Factory.newInstance(getMeRepositoryProvider());
      }

      private PostDetailViewModel_AssistedFactory getPostDetailViewModel_AssistedFactory() {
        return PostDetailViewModel_AssistedFactory_Factory.newInstance(getThreadRepositoryProvider());
      }

      private PostThreadViewModel_AssistedFactory getPostThreadViewModel_AssistedFactory() {
        return PostThreadViewModel_AssistedFactory_Factory.newInstance(getThreadRepositoryProvider());
      }

      private PushNotificationViewModel_AssistedFactory getPushNotificationViewModel_AssistedFactory(
          ) {
        return PushNotificationViewModel_AssistedFactory_Factory.newInstance(getMeRepositoryProvider());
      }

      private SearchViewModel_AssistedFactory getSearchViewModel_AssistedFactory() {
        // Receives five repository providers. They are this component's cached providers, so the
        // search factory shares repository instances with every other factory built here.
        return SearchViewModel_AssistedFactory_Factory.newInstance(getSearchRepositoryProvider(), getTopicRepositoryProvider(), getMeRepositoryProvider(), getCircleRepositoryProvider(), getThreadRepositoryProvider());
      }

      private TopicViewModel_AssistedFactory getTopicViewModel_AssistedFactory() {
        // Shares the TopicRepository provider with the search factory above.
        return TopicViewModel_AssistedFactory_Factory.newInstance(getTopicRepositoryProvider());
      }

      private UserCenterViewModel_AssistedFactory getUserCenterViewModel_AssistedFactory() {
        return UserCenterViewModel_AssistedFactory_Factory.newInstance(getMeRepositoryProvider());
      }

      private UserLikeViewModel_AssistedFactory getUserLikeViewModel_AssistedFactory() {
        return UserLikeViewModel_AssistedFactory_Factory.newInstance(getMeRepositoryProvider());
      }

      /**
       * Each key is a fully qualified view-model class name, mapped to that model's cached
       * assisted-factory provider. A model whose exact class name is not among the keys has no
       * entry. The map is rebuilt on each call, but the values are the same provider objects every
       * time.
       */
      private Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> getMapOfStringAndProviderOfViewModelAssistedFactoryOf(
          ) {
        // The raw (Provider) casts let each typed provider enter a map whose values use the
        // ViewModelAssistedFactory wildcard. The chain adds 20 distinct keys.
        return ImmutableMap.<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>>builder().put("com.mi.global.pocobbs.viewmodel.AboutViewModel", ((Provider) getAboutViewModel_AssistedFactoryProvider())).put("com.mi.global.pocobbs.viewmodel.CircleViewModel", ((Provider) getCircleViewModel_AssistedFactoryProvider())).put("com.mi.global.pocobbs.viewmodel.CommentViewModel", ((Provider) getCommentViewModel_AssistedFactoryProvider())).put("com.mi.global.pocobbs.viewmodel.CommonViewModel", ((Provider) getCommonViewModel_AssistedFactoryProvider())).put("com.mi.global.pocobbs.viewmodel.EditProfileViewModel", ((Provider) getEditProfileViewModel_AssistedFactoryProvider())).put("com.mi.global.pocobbs.viewmodel.FeedbackViewModel", ((Provider) getFeedbackViewModel_AssistedFactoryProvider())).put("com.mi.global.pocobbs.viewmodel.FollowerAndFollowingViewModel", ((Provider) getFollowerAndFollowingViewModel_AssistedFactoryProvider())).put("com.mi.global.pocobbs.viewmodel.HomeFollowingViewModel", ((Provider) getHomeFollowingViewModel_AssistedFactoryProvider())).put("com.mi.global.pocobbs.viewmodel.HomeForYouViewModel", ((Provider) getHomeForYouViewModel_AssistedFactoryProvider())).put("com.mi.global.pocobbs.viewmodel.ImageFolderViewModel", ((Provider) getImageFolderViewModel_AssistedFactoryProvider())).put("com.mi.global.pocobbs.viewmodel.MeViewModel", ((Provider) getMeViewModel_AssistedFactoryProvider())).put("com.mi.global.pocobbs.viewmodel.MessageTypeViewModel", ((Provider) getMessageTypeViewModel_AssistedFactoryProvider())).put("com.mi.global.pocobbs.viewmodel.MessageViewModel", ((Provider) getMessageViewModel_AssistedFactoryProvider())).put("com.mi.global.pocobbs.viewmodel.PostDetailViewModel", ((Provider) getPostDetailViewModel_AssistedFactoryProvider())).put("com.mi.global.pocobbs.viewmodel.PostThreadViewModel", ((Provider) getPostThreadViewModel_AssistedFactoryProvider())).put("com.mi.global.pocobbs.viewmodel.PushNotificationViewModel", ((Provider) getPushNotificationViewModel_AssistedFactoryProvider())).put("com.mi.global.pocobbs.viewmodel.SearchViewModel", ((Provider) getSearchViewModel_AssistedFactoryProvider())).put("com.mi.global.pocobbs.viewmodel.TopicViewModel", ((Provider) getTopicViewModel_AssistedFactoryProvider())).put("com.mi.global.pocobbs.viewmodel.UserCenterViewModel", ((Provider) getUserCenterViewModel_AssistedFactoryProvider())).put("com.mi.global.pocobbs.viewmodel.UserLikeViewModel", ((Provider) getUserLikeViewModel_AssistedFactoryProvider())).build();
      }

      /**
       * Combines the Application, the assisted-factory map and the activity's intent extras into a
       * HiltViewModelFactory, with a SavedStateViewModelFactory as its delegate.
       */
      private ViewModelProvider.Factory getProvideFactory() {
        Application application = Preconditions.provideApplication(applicationContextModule);
        Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> assistedFactories = getMapOfStringAndProviderOfViewModelAssistedFactoryOf();
        // The cast throws ClassCastException if the activity is not a ComponentActivity, before
        // any factory is built.
        ComponentActivity owner = (ComponentActivity) activity;
        Bundle defaultArgs;
        // An activity with no intent gets null default arguments instead of a
        // NullPointerException; getExtras may also return null.
        if (activity.getIntent() != null) {
          defaultArgs = activity.getIntent().getExtras();
        } else {
          defaultArgs = null;
        }
        // The Application, owner and default arguments go to this delegate. The same owner and
        // arguments also go to the HiltViewModelFactory on the next line.
        SavedStateViewModelFactory delegateFactory = new SavedStateViewModelFactory(application, owner, defaultArgs);
        HiltViewModelFactory factory = new HiltViewModelFactory(owner, defaultArgs, delegateFactory, assistedFactories);
        // Runs after construction, so it only ever sees the object just made by new.
        Preconditions.checkNotNull(factory, "Cannot return null from a non-@Nullable @Provides method");
        return factory;
      }

      /**
       * The ids used by the provider getters below must match the cases in the nested
       * SwitchingProvider.get: 0 About, 2 Circle, 4 Comment, and so on, with the repositories on
       * the ids left between them.
       */
      private Provider<AboutViewModel_AssistedFactory> getAboutViewModel_AssistedFactoryProvider(
          ) {
        Object local = aboutViewModel_AssistedFactoryProvider;
        if (local == null) {
          // Inside ActivityCImpl, SwitchingProvider names the nested class, so id 0 here means the
          // About assisted factory, not the Application.
          local = new SwitchingProvider<>(0);
          aboutViewModel_AssistedFactoryProvider = (Provider<AboutViewModel_AssistedFactory>) local;
        }
        return (Provider<AboutViewModel_AssistedFactory>) local;
      }

      private Provider<CircleViewModel_AssistedFactory> getCircleViewModel_AssistedFactoryProvider(
          ) {
        Object local = circleViewModel_AssistedFactoryProvider;
        if (local == null) {
          // Case 2 of the nested switch builds a CircleViewModel factory over the CircleRepository
          // provider.
          local = new SwitchingProvider<>(2);
          circleViewModel_AssistedFactoryProvider = (Provider<CircleViewModel_AssistedFactory>) local;
        }
        return (Provider<CircleViewModel_AssistedFactory>) local;
      }

      private Provider<CommentViewModel_AssistedFactory> getCommentViewModel_AssistedFactoryProvider(
          ) {
        Object local = commentViewModel_AssistedFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider<>(4);
          commentViewModel_AssistedFactoryProvider = (Provider<CommentViewModel_AssistedFactory>) local;
        }
        return (Provider<CommentViewModel_AssistedFactory>) local;
      }

      private Provider<CommonViewModel_AssistedFactory> getCommonViewModel_AssistedFactoryProvider(
          ) {
        Object local = commonViewModel_AssistedFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider<>(6);
          commonViewModel_AssistedFactoryProvider = (Provider<CommonViewModel_AssistedFactory>) local;
        }
        return (Provider<CommonViewModel_AssistedFactory>) local;
      }

      private Provider<EditProfileViewModel_AssistedFactory> getEditProfileViewModel_AssistedFactoryProvider(
          ) {
        Object local = editProfileViewModel_AssistedFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider<>(8);
          editProfileViewModel_AssistedFactoryProvider = (Provider<EditProfileViewModel_AssistedFactory>) local;
        }
        return (Provider<EditProfileViewModel_AssistedFactory>) local;
      }

      private Provider<FeedbackViewModel_AssistedFactory> getFeedbackViewModel_AssistedFactoryProvider(
          ) {
        Object local = feedbackViewModel_AssistedFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider<>(9);
          feedbackViewModel_AssistedFactoryProvider = (Provider<FeedbackViewModel_AssistedFactory>) local;
        }
        return (Provider<FeedbackViewModel_AssistedFactory>) local;
      }

      private Provider<FollowerAndFollowingViewModel_AssistedFactory> getFollowerAndFollowingViewModel_AssistedFactoryProvider(
          ) {
        Object local = followerAndFollowingViewModel_AssistedFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider<>(10);
          followerAndFollowingViewModel_AssistedFactoryProvider = (Provider<FollowerAndFollowingViewModel_AssistedFactory>) local;
        }
        return (Provider<FollowerAndFollowingViewModel_AssistedFactory>) local;
      }

      private Provider<HomeFollowingViewModel_AssistedFactory> getHomeFollowingViewModel_AssistedFactoryProvider(
          ) {
        Object local = homeFollowingViewModel_AssistedFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider<>(11);
          homeFollowingViewModel_AssistedFactoryProvider = (Provider<HomeFollowingViewModel_AssistedFactory>) local;
        }
        return (Provider<HomeFollowingViewModel_AssistedFactory>) local;
      }

      private Provider<HomeForYouViewModel_AssistedFactory> getHomeForYouViewModel_AssistedFactoryProvider(
          ) {
        Object local = homeForYouViewModel_AssistedFactoryProvider;
        if (local == null) {
          // Id 12 is taken by HomeRepository, so the for-you factory sits at 13.
          local = new SwitchingProvider<>(13);
          homeForYouViewModel_AssistedFactoryProvider = (Provider<HomeForYouViewModel_AssistedFactory>) local;
        }
        return (Provider<HomeForYouViewModel_AssistedFactory>) local;
      }

      private Provider<ImageFolderViewModel_AssistedFactory> getImageFolderViewModel_AssistedFactoryProvider(
          ) {
        Object local = imageFolderViewModel_AssistedFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider<>(14);
          imageFolderViewModel_AssistedFactoryProvider = (Provider<ImageFolderViewModel_AssistedFactory>) local;
        }
        return (Provider<ImageFolderViewModel_AssistedFactory>) local;
      }

      private Provider<MeViewModel_AssistedFactory> getMeViewModel_AssistedFactoryProvider() {
        Object local = meViewModel_AssistedFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider<>(15);
          meViewModel_AssistedFactoryProvider = (Provider<MeViewModel_AssistedFactory>) local;
        }
        return (Provider<MeViewModel_AssistedFactory>) local;
      }

      private Provider<MessageTypeViewModel_AssistedFactory> getMessageTypeViewModel_AssistedFactoryProvider(
          ) {
        Object local = messageTypeViewModel_AssistedFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider<>(16);
          messageTypeViewModel_AssistedFactoryProvider = (Provider<MessageTypeViewModel_AssistedFactory>) local;
        }
        return (Provider<MessageTypeViewModel_AssistedFactory>) local;
      }

      private Provider<MessageViewModel_AssistedFactory> getMessageViewModel_AssistedFactoryProvider(
          ) {
        Object local = messageViewModel_AssistedFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider<>(17);
          messageViewModel_AssistedFactoryProvider = (Provider<MessageViewModel_AssistedFactory>) local;
        }
        return (Provider<MessageViewModel_AssistedFactory>) local;
      }

      private Provider<PostDetailViewModel_AssistedFactory> getPostDetailViewModel_AssistedFactoryProvider(
          ) {
        Object local = postDetailViewModel_AssistedFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider<>(18);
          postDetailViewModel_AssistedFactoryProvider = (Provider<PostDetailViewModel_AssistedFactory>) local;
        }
        return (Provider<PostDetailViewModel_AssistedFactory>) local;
      }

      private Provider<PostThreadViewModel_AssistedFactory> getPostThreadViewModel_AssistedFactoryProvider(
          ) {
        Object local = postThreadViewModel_AssistedFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider<>(19);
          postThreadViewModel_AssistedFactoryProvider = (Provider<PostThreadViewModel_AssistedFactory>) local;
        }
        return (Provider<PostThreadViewModel_AssistedFactory>) local;
      }

      private Provider<PushNotificationViewModel_AssistedFactory> getPushNotificationViewModel_AssistedFactoryProvider(
          ) {
        Object local = pushNotificationViewModel_AssistedFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider<>(20);
          pushNotificationViewModel_AssistedFactoryProvider = (Provider<PushNotificationViewModel_AssistedFactory>) local;
        }
        return (Provider<PushNotificationViewModel_AssistedFactory>) local;
      }

      private Provider<SearchViewModel_AssistedFactory> getSearchViewModel_AssistedFactoryProvider(
          ) {
        Object local = searchViewModel_AssistedFactoryProvider;
        if (local == null) {
          // Case 21 builds the search factory. Ids 22 and 23 go to the SearchRepository and
          // TopicRepository it needs, which pushes the topic factory to 24.
          local = new SwitchingProvider<>(21);
          searchViewModel_AssistedFactoryProvider = (Provider<SearchViewModel_AssistedFactory>) local;
        }
        return (Provider<SearchViewModel_AssistedFactory>) local;
      }

      private Provider<TopicViewModel_AssistedFactory> getTopicViewModel_AssistedFactoryProvider(
          ) {
        Object local = topicViewModel_AssistedFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider<>(24);
          topicViewModel_AssistedFactoryProvider = (Provider<TopicViewModel_AssistedFactory>) local;
        }
        return (Provider<TopicViewModel_AssistedFactory>) local;
      }

      private Provider<UserCenterViewModel_AssistedFactory> getUserCenterViewModel_AssistedFactoryProvider(
          ) {
        Object local = userCenterViewModel_AssistedFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider<>(25);
          userCenterViewModel_AssistedFactoryProvider = (Provider<UserCenterViewModel_AssistedFactory>) local;
        }
        return (Provider<UserCenterViewModel_AssistedFactory>) local;
      }

      private Provider<UserLikeViewModel_AssistedFactory> getUserLikeViewModel_AssistedFactoryProvider(
          ) {
        Object local = userLikeViewModel_AssistedFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider<>(26);
          userLikeViewModel_AssistedFactoryProvider = (Provider<UserLikeViewModel_AssistedFactory>) local;
        }
        return (Provider<UserLikeViewModel_AssistedFactory>) local;
      }

      /**
       * A repository provider differs from the cached repository. Calling get on this one runs
       * case 1, which returns getMeRepository's memoized instance, so every get within this
       * component yields the same object.
       */
      private Provider<MeRepository> getMeRepositoryProvider() {
        Object local = meRepositoryProvider;
        if (local == null) {
          local = new SwitchingProvider<>(1);
          meRepositoryProvider = (Provider<MeRepository>) local;
        }
        return (Provider<MeRepository>) local;
      }

      /**
       * Double-checked locking on the field's own sentinel, as in the application component. The
       * repository wraps the shared PocoNetwork, so the first call may build the network while
       * holding this field's lock.
       */
      private MeRepository getMeRepository() {
        Object local = meRepository;
        if (local instanceof MemoizedSentinel) {
          synchronized (local) {
            local = meRepository;
            if (local instanceof MemoizedSentinel) {
              // getPocoNetwork may take pocoNetwork's lock here while meRepository's lock is held.
              // getPocoNetwork calls nothing else in this component, so repository-then-network is
              // the only lock nesting it creates.
              local = new MeRepository(getPocoNetwork());
              DoubleCheck.reentrantCheck(meRepository, local);
              meRepository = local;
            }
          }
        }
        return (MeRepository) local;
      }

      /**
       * Resolves through id 3 to getCircleRepository.
       */
      private Provider<CircleRepository> getCircleRepositoryProvider() {
        Object local = circleRepositoryProvider;
        if (local == null) {
          local = new SwitchingProvider<>(3);
          circleRepositoryProvider = (Provider<CircleRepository>) local;
        }
        return (Provider<CircleRepository>) local;
      }

      /**
       * Same scheme as getMeRepository, for the circle repository.
       */
      private CircleRepository getCircleRepository() {
        Object local = circleRepository;
        if (local instanceof MemoizedSentinel) {
          synchronized (local) {
            local = circleRepository;
            if (local instanceof MemoizedSentinel) {
              local = new CircleRepository(getPocoNetwork());
              DoubleCheck.reentrantCheck(circleRepository, local);
              circleRepository = local;
            }
          }
        }
        return (CircleRepository) local;
      }

      /**
       * Resolves through id 5 to getThreadRepository.
       */
      private Provider<ThreadRepository> getThreadRepositoryProvider() {
        Object local = threadRepositoryProvider;
        if (local == null) {
          local = new SwitchingProvider<>(5);
          threadRepositoryProvider = (Provider<ThreadRepository>) local;
        }
        return (Provider<ThreadRepository>) local;
      }

      /**
       * Same scheme as getMeRepository. Only one ThreadRepository exists per activity component,
       * whichever factory asks first.
       */
      private ThreadRepository getThreadRepository() {
        Object local = threadRepository;
        if (local instanceof MemoizedSentinel) {
          synchronized (local) {
            local = threadRepository;
            if (local instanceof MemoizedSentinel) {
              local = new ThreadRepository(getPocoNetwork());
              DoubleCheck.reentrantCheck(threadRepository, local);
              threadRepository = local;
            }
          }
        }
        return (ThreadRepository) local;
      }

      /**
       * Resolves through id 7 to getCommonRepository.
       */
      private Provider<CommonRepository> getCommonRepositoryProvider() {
        Object local = commonRepositoryProvider;
        if (local == null) {
          local = new SwitchingProvider<>(7);
          commonRepositoryProvider = (Provider<CommonRepository>) local;
        }
        return (Provider<CommonRepository>) local;
      }

      /**
       * The only repository that needs the database. Its constructor arguments are evaluated left
       * to right: the network first, then the link DAO, which may create the database, then the
       * HTML DAO over that same database.
       */
      private CommonRepository getCommonRepository() {
        Object local = commonRepository;
        if (local instanceof MemoizedSentinel) {
          synchronized (local) {
            local = commonRepository;
            if (local instanceof MemoizedSentinel) {
              local = new CommonRepository(getPocoNetwork(), getLinkDocDao(), getHtmlDocDao());
              DoubleCheck.reentrantCheck(commonRepository, local);
              commonRepository = local;
            }
          }
        }
        return (CommonRepository) local;
      }

      /**
       * Resolves through id 12 to getHomeRepository.
       */
      private Provider<HomeRepository> getHomeRepositoryProvider() {
        Object local = homeRepositoryProvider;
        if (local == null) {
          local = new SwitchingProvider<>(12);
          homeRepositoryProvider = (Provider<HomeRepository>) local;
        }
        return (Provider<HomeRepository>) local;
      }

      /**
       * Same scheme as getMeRepository, for the home repository.
       */
      private HomeRepository getHomeRepository() {
        Object local = homeRepository;
        if (local instanceof MemoizedSentinel) {
          synchronized (local) {
            local = homeRepository;
            if (local instanceof MemoizedSentinel) {
              local = new HomeRepository(getPocoNetwork());
              DoubleCheck.reentrantCheck(homeRepository, local);
              homeRepository = local;
            }
          }
        }
        return (HomeRepository) local;
      }

      /**
       * Resolves through id 22 to getSearchRepository.
       */
      private Provider<SearchRepository> getSearchRepositoryProvider() {
        Object local = searchRepositoryProvider;
        if (local == null) {
          local = new SwitchingProvider<>(22);
          searchRepositoryProvider = (Provider<SearchRepository>) local;
        }
        return (Provider<SearchRepository>) local;
      }

      /**
       * Same scheme as getMeRepository, for the search repository.
       */
      private SearchRepository getSearchRepository() {
        Object local = searchRepository;
        if (local instanceof MemoizedSentinel) {
          synchronized (local) {
            local = searchRepository;
            if (local instanceof MemoizedSentinel) {
              local = new SearchRepository(getPocoNetwork());
              DoubleCheck.reentrantCheck(searchRepository, local);
              searchRepository = local;
            }
          }
        }
        return (SearchRepository) local;
      }

      /**
       * Resolves through id 23 to getTopicRepository.
       */
      private Provider<TopicRepository> getTopicRepositoryProvider() {
        Object local = topicRepositoryProvider;
        if (local == null) {
          local = new SwitchingProvider<>(23);
          topicRepositoryProvider = (Provider<TopicRepository>) local;
        }
        return (Provider<TopicRepository>) local;
      }

      /**
       * Same scheme as getMeRepository, for the topic repository.
       */
      private TopicRepository getTopicRepository() {
        Object local = topicRepository;
        if (local instanceof MemoizedSentinel) {
          synchronized (local) {
            local = topicRepository;
            if (local instanceof MemoizedSentinel) {
              local = new TopicRepository(getPocoNetwork());
              DoubleCheck.reentrantCheck(topicRepository, local);
              topicRepository = local;
            }
          }
        }
        return (TopicRepository) local;
      }

      /**
       * Builder for the view-level component. build insists on a view, but ViewCImpl discards it.
       */
      public final class ViewCBuilder implements PocoApplication_HiltComponents.ViewC.Builder {
        public View view;

        private ViewCBuilder() {
        }

        @Override
        public ViewCBuilder view(View view) {
          this.view = Preconditions.checkNotNull(view);
          return this;
        }

        @Override
        public PocoApplication_HiltComponents.ViewC build() {
          Preconditions.checkBuilderRequirement(view, View.class);
          return new ViewCImpl(view);
        }
      }

      /**
       * Empty component; the view passed in is not stored.
       */
      public final class ViewCImpl extends PocoApplication_HiltComponents.ViewC {
        private ViewCImpl(View viewParam) {

        }
      }

      /**
       * Builder for the fragment-level component. The fragment it requires becomes the owner and
       * argument source of the fragment's view-model factory.
       */
      public final class FragmentCBuilder implements PocoApplication_HiltComponents.FragmentC.Builder {
        public Fragment fragment;

        private FragmentCBuilder() {
        }

        @Override
        public FragmentCBuilder fragment(Fragment fragment) {
          this.fragment = Preconditions.checkNotNull(fragment);
          return this;
        }

        @Override
        public PocoApplication_HiltComponents.FragmentC build() {
          Preconditions.checkBuilderRequirement(fragment, Fragment.class);
          return new FragmentCImpl(fragment);
        }
      }

      /**
       * Fragment component nested inside an activity component. Its view-model factory therefore
       * uses the activity's assisted-factory map and the activity's repository instances.
       */
      public final class FragmentCImpl extends PocoApplication_HiltComponents.FragmentC {
        public final Fragment fragment;

        private FragmentCImpl(Fragment fragmentParam) {
          this.fragment = fragmentParam;

        }

        /**
         * Returns a new builder on each call, for views that sit inside this fragment.
         */
        @Override
        public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
          return new ViewWithFragmentCBuilder();
        }

        /**
         * Like every inject method on this component, the body is empty and the fragment is left
         * as it was.
         */
        @Override
        public void injectCircleFragment(CircleFragment fragment) {
        }

        @Override
        public void injectHomeFollowingFragment(HomeFollowingFragment fragment) {
        }

        @Override
        public void injectHomeForYouFragment(HomeForYouFragment fragment) {
        }

        @Override
        public void injectImageFolderListFragment(ImageFolderListFragment fragment) {
        }

        @Override
        public void injectMessageFragment(MessageFragment fragment) {
        }

        @Override
        public void injectMeFragment(MeFragment fragment) {
        }

        @Override
        public void injectUserCirclesFragment(UserCirclesFragment fragment) {
        }

        @Override
        public void injectUserPostsFragment(UserPostsFragment fragment) {
        }

        @Override
        public void injectUserRepliesFragment(UserRepliesFragment fragment) {
        }

        /**
         * Works like the activity version: a one-element set holding a fresh factory on every
         * call.
         */
        @Override
        public Set<ViewModelProvider.Factory> getFragmentViewModelFactory() {
          return ImmutableSet.of(getProvideFactory());
        }

        /**
         * Differs from the activity version only in its owner, the fragment itself, and its
         * defaults, the fragment's arguments. No cast is needed, because the fragment is passed
         * directly as the owner.
         */
        private ViewModelProvider.Factory getProvideFactory() {
          Application application = Preconditions.provideApplication(applicationContextModule);
          // Calls the enclosing ActivityCImpl's map builder, so fragment and activity view models
          // draw on the same cached providers and repositories.
          Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> assistedFactories = getMapOfStringAndProviderOfViewModelAssistedFactoryOf();
          // A fragment created without arguments passes null defaults to both factories.
          Bundle defaultArgs = fragment.getArguments();
          SavedStateViewModelFactory delegateFactory = new SavedStateViewModelFactory(application, fragment, defaultArgs);
          // The fragment serves as the owner of both this factory and its delegate.
          HiltViewModelFactory factory = new HiltViewModelFactory(fragment, defaultArgs, delegateFactory, assistedFactories);
          Preconditions.checkNotNull(factory, "Cannot return null from a non-@Nullable @Provides method");
          return factory;
        }

        /**
         * Builder for views created within a fragment. The view is checked, then discarded by
         * ViewWithFragmentCImpl.
         */
        public final class ViewWithFragmentCBuilder implements PocoApplication_HiltComponents.ViewWithFragmentC.Builder {
          public View view;

          private ViewWithFragmentCBuilder() {
          }

          @Override
          public ViewWithFragmentCBuilder view(View view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
          }

          @Override
          public PocoApplication_HiltComponents.ViewWithFragmentC build() {
            Preconditions.checkBuilderRequirement(view, View.class);
            return new ViewWithFragmentCImpl(view);
          }
        }

        public final class ViewWithFragmentCImpl extends PocoApplication_HiltComponents.ViewWithFragmentC {
          private ViewWithFragmentCImpl(View viewParam) {

          }
        }
      }

      /**
       * Resolves a binding by integer id when get is called, rather than needing one class per
       * binding. It stores only the id, so two providers with the same id can be used in place of
       * each other.
       */
      public final class SwitchingProvider<T> implements Provider<T> {
        public final int id;

        public SwitchingProvider(int id) {
          this.id = id;
        }

        @SuppressWarnings("unchecked")
        @Override
        public T get() {
          // Each case calls the matching getter on the enclosing activity component. Repository
          // cases return the memoized instance; factory cases build a new factory on every get.
          switch (id) {
            // For example, the map entry for AboutViewModel holds a provider with id 0. Its get
            // lands here and returns a new About factory, wired to the MeRepository provider with
            // id 1.
            case 0: // com.mi.global.pocobbs.viewmodel.AboutViewModel_AssistedFactory
            return (T) ActivityCImpl.this.getAboutViewModel_AssistedFactory();

            case 1: // com.mi.global.pocobbs.network.repos.MeRepository
            return (T) ActivityCImpl.this.getMeRepository();

            case 2: // com.mi.global.pocobbs.viewmodel.CircleViewModel_AssistedFactory
            return (T) ActivityCImpl.this.getCircleViewModel_AssistedFactory();

            case 3: // com.mi.global.pocobbs.network.repos.CircleRepository
            return (T) ActivityCImpl.this.getCircleRepository();

            case 4: // com.mi.global.pocobbs.viewmodel.CommentViewModel_AssistedFactory
            return (T) ActivityCImpl.this.getCommentViewModel_AssistedFactory();

            case 5: // com.mi.global.pocobbs.network.repos.ThreadRepository
            return (T) ActivityCImpl.this.getThreadRepository();

            case 6: // com.mi.global.pocobbs.viewmodel.CommonViewModel_AssistedFactory
            return (T) ActivityCImpl.this.getCommonViewModel_AssistedFactory();

            case 7: // com.mi.global.pocobbs.network.repos.CommonRepository
            return (T) ActivityCImpl.this.getCommonRepository();

            case 8: // com.mi.global.pocobbs.viewmodel.EditProfileViewModel_AssistedFactory
            return (T) ActivityCImpl.this.getEditProfileViewModel_AssistedFactory();

            case 9: // com.mi.global.pocobbs.viewmodel.FeedbackViewModel_AssistedFactory
            return (T) ActivityCImpl.this.getFeedbackViewModel_AssistedFactory();

            case 10: // com.mi.global.pocobbs.viewmodel.FollowerAndFollowingViewModel_AssistedFactory
            return (T) ActivityCImpl.this.getFollowerAndFollowingViewModel_AssistedFactory();

            case 11: // com.mi.global.pocobbs.viewmodel.HomeFollowingViewModel_AssistedFactory
            return (T) ActivityCImpl.this.getHomeFollowingViewModel_AssistedFactory();

            case 12: // com.mi.global.pocobbs.network.repos.HomeRepository
            return (T) ActivityCImpl.this.getHomeRepository();

            case 13: // com.mi.global.pocobbs.viewmodel.HomeForYouViewModel_AssistedFactory
            return (T) ActivityCImpl.this.getHomeForYouViewModel_AssistedFactory();

            case 14: // com.mi.global.pocobbs.viewmodel.ImageFolderViewModel_AssistedFactory
            return (T) ActivityCImpl.this.getImageFolderViewModel_AssistedFactory();

            case 15: // com.mi.global.pocobbs.viewmodel.MeViewModel_AssistedFactory
            return (T) ActivityCImpl.this.getMeViewModel_AssistedFactory();

            case 16: // com.mi.global.pocobbs.viewmodel.MessageTypeViewModel_AssistedFactory
            return (T) ActivityCImpl.this.getMessageTypeViewModel_AssistedFactory();

            case 17: // com.mi.global.pocobbs.viewmodel.MessageViewModel_AssistedFactory
            return (T) ActivityCImpl.this.getMessageViewModel_AssistedFactory();

            case 18: // com.mi.global.pocobbs.viewmodel.PostDetailViewModel_AssistedFactory
            return (T) ActivityCImpl.this.getPostDetailViewModel_AssistedFactory();

            case 19: // com.mi.global.pocobbs.viewmodel.PostThreadViewModel_AssistedFactory
            return (T) ActivityCImpl.this.getPostThreadViewModel_AssistedFactory();

            case 20: // com.mi.global.pocobbs.viewmodel.PushNotificationViewModel_AssistedFactory
            return (T) ActivityCImpl.this.getPushNotificationViewModel_AssistedFactory();

            case 21: // com.mi.global.pocobbs.viewmodel.SearchViewModel_AssistedFactory
            return (T) ActivityCImpl.this.getSearchViewModel_AssistedFactory();

            case 22: // com.mi.global.pocobbs.network.repos.SearchRepository
            return (T) ActivityCImpl.this.getSearchRepository();

            case 23: // com.mi.global.pocobbs.network.repos.TopicRepository
            return (T) ActivityCImpl.this.getTopicRepository();

            case 24: // com.mi.global.pocobbs.viewmodel.TopicViewModel_AssistedFactory
            return (T) ActivityCImpl.this.getTopicViewModel_AssistedFactory();

            case 25: // com.mi.global.pocobbs.viewmodel.UserCenterViewModel_AssistedFactory
            return (T) ActivityCImpl.this.getUserCenterViewModel_AssistedFactory();

            case 26: // com.mi.global.pocobbs.viewmodel.UserLikeViewModel_AssistedFactory
            return (T) ActivityCImpl.this.getUserLikeViewModel_AssistedFactory();

            // Reached only by an id with no case, and the AssertionError carries that id. A new
            // binding needs a new id both here and in its provider getter.
            default: throw new AssertionError(id);
          }
        }
      }
    }
  }

  /**
   * Application-level counterpart with a single binding. Inside ActivityCImpl the nested class of
   * the same name hides it.
   */
  public final class SwitchingProvider<T> implements Provider<T> {
    public final int id;

    public SwitchingProvider(int id) {
      this.id = id;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
      // Only id 0 is handled, and each get returns the Application from the context module.
      switch (id) {
        case 0: // android.app.Application
        return (T) Preconditions.provideApplication(applicationContextModule);

        // Any other id, including every id the activity-level provider uses above 0, throws
        // AssertionError here.
        default: throw new AssertionError(id);
      }
    }
  }
}
