/*
 * Base class that connects the video detail screen to Hilt. A context listener added in the
 * constructor calls inject() once the context exists. inject() casts the component to
 * VideoDetailActivity_GeneratedInjector and fills the VideoDetailActivity fields. The component
 * comes from a manager that is built once and shared by componentManager() and
 * generatedComponent(). View models come from a factory wrapped by Hilt.
 */
package com.mi.global.pocobbs.ui.posts;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.mi.global.pocobbs.ui.base.BaseActivity;

public abstract class Hilt_VideoDetailActivity extends BaseActivity implements dagger.hilt.internal.GeneratedComponentManager {
  /**
   * Set lazily. volatile so the double-checked lock publishes it safely.
   */
  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public Hilt_VideoDetailActivity() {
    _initHiltInternal();
  }

  public dagger.hilt.internal.GeneratedComponentManager componentManager() {
    return getComponentManagerInternal();
  }

  public void inject() {
    // Later calls skip injection. The cast throws unless this is a VideoDetailActivity.
    if (!injected) {
      injected = true;
      ((VideoDetailActivity_GeneratedInjector) generatedComponent()).injectVideoDetailActivity((VideoDetailActivity) this);
    }
  }

  public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponentManagerInternal(
  ) {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // The re-check under the lock keeps a thread that lost the race from building a second
        // manager.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  private void _initHiltInternal(
  ) {
    // Delays injection until the context exists, during onCreate.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  public dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager(
) {
    return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManagerInternal().generatedComponent();
  }

  @Override public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Lets Hilt supply injected view models and falls back to the default factory otherwise.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
