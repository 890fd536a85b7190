/*
 * Hooks dependency injection into CircleDetailActivity's startup. The constructor registers a
 * context listener whose callback calls inject(). inject() fetches the component from a lazily
 * created ActivityComponentManager and passes this activity to
 * CircleDetailActivity_GeneratedInjector. The same manager backs generatedComponent().
 */
package com.mi.global.pocobbs.ui.circle;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.mi.global.pocobbs.ui.base.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_CircleDetailActivity extends BaseActivity implements GeneratedComponentManager {
  /**
   * Built once on first use; volatile so the unlocked null check sees a fully built object.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Turns later inject() calls into no-ops, so injection runs at most once per instance.
   */
  private boolean injected = false;

  public Hilt_CircleDetailActivity() {
    _initHiltInternal();
  }

  public GeneratedComponentManager componentManager() {
    return getComponentManager();
  }

  /**
   * Both casts assume this is a CircleDetailActivity and that the component implements
   * CircleDetailActivity_GeneratedInjector; otherwise they throw ClassCastException.
   */
  public void inject() {
    if (!injected) {
      injected = true;
      ((CircleDetailActivity_GeneratedInjector) generatedComponent()).injectCircleDetailActivity((CircleDetailActivity) this);
    }
  }

  public final ActivityComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // Rechecked under the lock so two racing threads cannot both create a manager.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  // Injects once a context becomes available.
  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the inherited factory with Hilt's activity ViewModel factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
