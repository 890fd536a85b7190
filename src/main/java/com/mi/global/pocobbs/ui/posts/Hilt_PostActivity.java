/*
 * Base class that connects the post screen to Hilt. The constructor registers a listener that runs
 * inject() once the context is ready. inject() casts the lazily created component to
 * PostActivity_GeneratedInjector and fills the PostActivity fields. generatedComponent() and
 * componentManager() share that one manager, and the view model factory is wrapped by Hilt.
 */
package com.mi.global.pocobbs.ui.posts;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.mi.global.pocobbs.ui.base.BaseActivity;

public abstract class Hilt_PostActivity extends BaseActivity implements dagger.hilt.internal.GeneratedComponentManager {
  /**
   * Stays null until the first call to getComponentManagerInternal. It is volatile so the unlocked
   * read sees a fully constructed value.
   */
  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public Hilt_PostActivity() {
    _initHiltInternal();
  }

  public dagger.hilt.internal.GeneratedComponentManager componentManager() {
    return getComponentManagerInternal();
  }

  public void inject() {
    // Repeat calls are no-ops. The cast requires the concrete class to be PostActivity.
    if (!injected) {
      injected = true;
      ((PostActivity_GeneratedInjector) generatedComponent()).injectPostActivity((PostActivity) this);
    }
  }

  public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponentManagerInternal(
  ) {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // Checked again under the lock because another thread may have created the manager after
        // the first check.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  private void _initHiltInternal(
  ) {
    // Runs inject() during onCreate, once the context exists, because building the component needs
    // it.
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
    // Lets Hilt supply injected view models and otherwise falls back to the default factory.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
