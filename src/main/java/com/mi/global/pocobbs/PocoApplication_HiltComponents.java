/*
 * Declares the abstract component types of the app's dependency graph, one per Hilt scope:
 * singleton, activity-retained, activity, fragment, view, view-with-fragment, view-model and
 * service. Each parent exposes builders for its child scopes. SingletonC yields the retained and
 * service builders, ActivityRetainedC yields the activity builder, ActivityC yields the fragment,
 * view and view-model builders, and FragmentC yields the view-with-fragment builder. The injector
 * interfaces that a component implements name the Android classes that scope can inject. The
 * BuilderModule interfaces at the end tie each nested Builder to the matching library builder
 * type.
 */
package com.mi.global.pocobbs;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.mi.global.pocobbs.ui.MainActivity_GeneratedInjector;
import com.mi.global.pocobbs.ui.NotificationActivity_GeneratedInjector;
import com.mi.global.pocobbs.ui.PolicyActivity_GeneratedInjector;
import com.mi.global.pocobbs.ui.SplashActivity_GeneratedInjector;
import com.mi.global.pocobbs.ui.circle.AllCirclesActivity_GeneratedInjector;
import com.mi.global.pocobbs.ui.circle.CircleDetailActivity_GeneratedInjector;
import com.mi.global.pocobbs.ui.circle.CircleDetailViewPagerFragment_GeneratedInjector;
import com.mi.global.pocobbs.ui.circle.CircleFragment_GeneratedInjector;
import com.mi.global.pocobbs.ui.home.HomeFollowingFragment_GeneratedInjector;
import com.mi.global.pocobbs.ui.home.HomeForYouFragment_GeneratedInjector;
import com.mi.global.pocobbs.ui.imageselector.ImageFolderListFragment_GeneratedInjector;
import com.mi.global.pocobbs.ui.imageselector.ImagePreviewActivity_GeneratedInjector;
import com.mi.global.pocobbs.ui.imageselector.ImageSelectorActivity_GeneratedInjector;
import com.mi.global.pocobbs.ui.me.AppAboutActivity_GeneratedInjector;
import com.mi.global.pocobbs.ui.me.AppSettingsActivity_GeneratedInjector;
import com.mi.global.pocobbs.ui.me.EditProfileActivity_GeneratedInjector;
import com.mi.global.pocobbs.ui.me.FeedbackActivity_GeneratedInjector;
import com.mi.global.pocobbs.ui.me.FollowerAndFollowingActivity_GeneratedInjector;
import com.mi.global.pocobbs.ui.me.MeFragment_GeneratedInjector;
import com.mi.global.pocobbs.ui.me.PrivacySettingsActivity_GeneratedInjector;
import com.mi.global.pocobbs.ui.me.PushNotificationActivity_GeneratedInjector;
import com.mi.global.pocobbs.ui.me.UserCenterActivity_GeneratedInjector;
import com.mi.global.pocobbs.ui.me.UserCirclesFragment_GeneratedInjector;
import com.mi.global.pocobbs.ui.me.UserLikesActivity_GeneratedInjector;
import com.mi.global.pocobbs.ui.me.UserPostsFragment_GeneratedInjector;
import com.mi.global.pocobbs.ui.me.UserRepliesFragment_GeneratedInjector;
import com.mi.global.pocobbs.ui.me.UserWaitActivity_GeneratedInjector;
import com.mi.global.pocobbs.ui.message.MessageFragment_GeneratedInjector;
import com.mi.global.pocobbs.ui.message.MessageListActivity_GeneratedInjector;
import com.mi.global.pocobbs.ui.posts.PostActivity_GeneratedInjector;
import com.mi.global.pocobbs.ui.posts.PostDetailActivity_GeneratedInjector;
import com.mi.global.pocobbs.ui.posts.ReportActivity_GeneratedInjector;
import com.mi.global.pocobbs.ui.posts.VideoCommentDetailActivity_GeneratedInjector;
import com.mi.global.pocobbs.ui.posts.VideoDetailActivity_GeneratedInjector;
import com.mi.global.pocobbs.ui.search.SearchActivity_GeneratedInjector;
import com.mi.global.pocobbs.ui.topic.SearchTopicActivity_GeneratedInjector;
import com.mi.global.pocobbs.ui.topic.TopicDetailActivity_GeneratedInjector;

import java.util.Map;
import java.util.Set;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;

import javax.inject.Provider;

import dagger.hilt.internal.GeneratedComponent;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.components.SingletonComponent;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public final class PocoApplication_HiltComponents {
  /**
   * The private constructor blocks outside instantiation; the class only serves as a namespace for
   * the nested component types.
   */
  private PocoApplication_HiltComponents() {
  }

  /**
   * Root, app-wide component. Implementing PocoApplication_GeneratedInjector is what lets
   * Hilt_PocoApplication cast its generatedComponent() to that injector. The entry-point
   * interfaces let library code reach the child builders and flags from the application's graph.
   */
  public abstract static class SingletonC implements PocoApplication_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
    /**
     * Starts the activity-retained component, which is the parent of every activity component.
     */
    @Override
    public abstract ActivityRetainedComponentBuilder retainedComponentBuilder();

    /**
     * Starts a ServiceC for one Service; ServiceC lists no injector interface, so no app service
     * class is injected through it.
     */
    public abstract ServiceComponentBuilder serviceComponentBuilder();

    /**
     * Flags that FragmentGetContextFix reads to decide whether its fix for a fragment's
     * getContext() behaviour is turned off.
     */
    @Override
    public abstract Set<Boolean> getDisableFragmentGetContextFix();
  }

  /**
   * Scope that survives configuration changes of one activity, so each new ActivityC built under
   * it after a rotation shares the same retained bindings.
   */
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      GeneratedComponent {
    /**
     * Takes no seed instance, unlike the activity, fragment, view and service builders.
     */
    public interface Builder extends ActivityRetainedComponentBuilder {
      @Override
      ActivityRetainedComponent build();
    }

    /**
     * Child builder used to create an ActivityC for each activity instance under this retained
     * scope.
     */
    @Override
    public abstract ActivityComponentBuilder activityComponentBuilder();

    /**
     * Lifecycle that reports when the retained scope ends, for example when the activity finishes
     * for good rather than being recreated.
     */
    @Override
    public abstract ActivityRetainedLifecycle getActivityRetainedLifecycle();
  }

  /**
   * Activity-scoped component. Each listed activity injector adds an inject method for that
   * activity class; an activity that is missing from this list has no inject method on the
   * component.
   */
  public abstract static class ActivityC implements MainActivity_GeneratedInjector,
      NotificationActivity_GeneratedInjector,
      PolicyActivity_GeneratedInjector,
      SplashActivity_GeneratedInjector,
      AllCirclesActivity_GeneratedInjector,
      CircleDetailActivity_GeneratedInjector,
      ImagePreviewActivity_GeneratedInjector,
      ImageSelectorActivity_GeneratedInjector,
      AppAboutActivity_GeneratedInjector,
      AppSettingsActivity_GeneratedInjector,
      EditProfileActivity_GeneratedInjector,
      FeedbackActivity_GeneratedInjector,
      FollowerAndFollowingActivity_GeneratedInjector,
      PrivacySettingsActivity_GeneratedInjector,
      PushNotificationActivity_GeneratedInjector,
      UserCenterActivity_GeneratedInjector,
      UserLikesActivity_GeneratedInjector,
      UserWaitActivity_GeneratedInjector,
      MessageListActivity_GeneratedInjector,
      PostActivity_GeneratedInjector,
      PostDetailActivity_GeneratedInjector,
      ReportActivity_GeneratedInjector,
      VideoCommentDetailActivity_GeneratedInjector,
      VideoDetailActivity_GeneratedInjector,
      SearchActivity_GeneratedInjector,
      SearchTopicActivity_GeneratedInjector,
      TopicDetailActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // The Activity must be given through activity(...) before build(); it then becomes a binding
    // inside the component.
    public interface Builder extends ActivityComponentBuilder {
      @Override
      ActivityComponent build();

      @Override
      ActivityComponentBuilder activity(Activity activity);
    }

    // Child builder for a FragmentC, one for each fragment hosted in this activity.
    @Override
    public abstract FragmentComponentBuilder fragmentComponentBuilder();

    // Builder for views attached directly to this activity, with no fragment parent.
    public abstract ViewComponentBuilder viewComponentBuilder();

    // Builder for ViewModelC, used when a Hilt view model is created for this activity.
    public abstract ViewModelComponentBuilder getViewModelComponentBuilder();

    @Override
    public abstract DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory();

    // Class names of the view models this graph can build. The Hilt factory checks a requested
    // class against this set and falls back to the default factory when the class is absent.
    public abstract Set<String> getViewModelKeys();
  }

  /**
   * Fragment-scoped component and a child of ActivityC; the injector list names the fragment
   * classes it can inject.
   */
  public abstract static class FragmentC implements CircleDetailViewPagerFragment_GeneratedInjector,
      CircleFragment_GeneratedInjector,
      HomeFollowingFragment_GeneratedInjector,
      HomeForYouFragment_GeneratedInjector,
      ImageFolderListFragment_GeneratedInjector,
      MeFragment_GeneratedInjector,
      UserCirclesFragment_GeneratedInjector,
      UserPostsFragment_GeneratedInjector,
      UserRepliesFragment_GeneratedInjector,
      MessageFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    public interface Builder extends FragmentComponentBuilder {
      @Override
      FragmentComponent build();

      /**
       * fragment(...) supplies the Fragment as the seed binding and must be called before build().
       */
      @Override
      FragmentComponentBuilder fragment(Fragment fragment);
    }

    /**
     * Builder for views created inside a fragment; those views see fragment bindings as well as
     * activity bindings.
     */
    public abstract ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder();

    /**
     * The same factory hook as in ActivityC, so view models requested from a fragment also go
     * through Hilt.
     */
    @Override
    public abstract DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory();
  }

  /**
   * View component under ActivityC. It implements no injector interface, and view(...) seeds the
   * View binding.
   */
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    public interface Builder extends ViewComponentBuilder {
      ViewComponent build();

      ViewComponentBuilder view(View view);
    }
  }

  /**
   * Like ViewC, but built under FragmentC, so it can also reach bindings from the fragment's
   * scope.
   */
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    public interface Builder extends ViewWithFragmentComponentBuilder {
      ViewWithFragmentComponent build();

      ViewWithFragmentComponentBuilder view(View view);
    }
  }

  /**
   * Per-view-model component. getHiltViewModelMap maps each view-model key to a Provider that
   * builds a new instance from this component's bindings.
   */
  public abstract static class ViewModelC implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    public interface Builder extends ViewModelComponentBuilder {
      @Override
      ViewModelComponent build();

      /**
       * Both the SavedStateHandle and the ViewModelLifecycle must be set before build(), so
       * injected view models can read saved state and register cleanup work.
       */
      @Override
      ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle);

      @Override
      ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle);
    }

    @Override
    public abstract Map<String, Provider<ViewModel>> getHiltViewModelMap();
  }

  /**
   * Service-scoped component and a child of SingletonC; service(...) seeds the Service binding.
   */
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    public interface Builder extends ServiceComponentBuilder {
      ServiceComponent build();

      ServiceComponentBuilder service(Service service);
    }
  }

  /**
   * Each BuilderModule binds one nested Builder to the library builder type. A request for
   * ViewComponentBuilder, for example, is served by ViewC.Builder. There is one module for each of
   * the seven scopes below the singleton.
   */
  public interface ViewCBuilderModule {
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  public interface FragmentCBuilderModule {
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  public interface ViewWithFragmentCBuilderModule {
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  public interface ViewModelCBuilderModule {
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  public interface ActivityRetainedCBuilderModule {
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  public interface ActivityCBuilderModule {
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  public interface ServiceCBuilderModule {
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }
}
