/*
 * Base class that connects the report screen to Hilt. The constructor only registers a context
 * listener. Injection happens later, when the context becomes available and inject() casts the
 * component to ReportActivity_GeneratedInjector. The component comes from a single manager that is
 * built lazily with double-checked locking, and the view model factory is wrapped by Hilt.
 */
package com.mi.global.pocobbs.ui.posts;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.mi.global.pocobbs.ui.base.BaseActivity;

public abstract class Hilt_ReportActivity extends BaseActivity implements dagger.hilt.internal.GeneratedComponentManager {
  /**
   * Null until first needed. volatile makes the unlocked first check in
   * getComponentManagerInternal valid.
   */
  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public Hilt_ReportActivity() {
    _initHiltInternal();
  }

  public dagger.hilt.internal.GeneratedComponentManager componentManager() {
    return getComponentManagerInternal();
  }

  public void inject() {
    // Only the first call injects, and later calls return at once. The cast requires a
    // ReportActivity instance.
    if (!injected) {
      injected = true;
      ((ReportActivity_GeneratedInjector) generatedComponent()).injectReportActivity((ReportActivity) this);
    }
  }

  public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponentManagerInternal(
  ) {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // Re-checked after taking the lock so two racing threads end up sharing one manager.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  private void _initHiltInternal(
  ) {
    // The listener fires during onCreate, once the context exists, so the fields are set before
    // the activity uses them.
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
    // Wraps the default factory so view models can be created with injected dependencies.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
