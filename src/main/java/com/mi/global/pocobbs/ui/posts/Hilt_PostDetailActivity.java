/*
 * Base class that connects the post detail screen to Hilt. Building the object registers a context
 * listener. When the context is available during onCreate, inject() pulls the component from a
 * manager that is created once under double-checked locking, and uses it to fill the
 * PostDetailActivity fields. The same manager answers generatedComponent(), and view models come
 * from a factory wrapped by Hilt.
 */
package com.mi.global.pocobbs.ui.posts;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.mi.global.pocobbs.ui.base.BaseActivity;

public abstract class Hilt_PostDetailActivity extends BaseActivity implements dagger.hilt.internal.GeneratedComponentManager {
  /**
   * Lazily created. volatile together with the lock below means only one instance is published.
   */
  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public Hilt_PostDetailActivity() {
    _initHiltInternal();
  }

  public dagger.hilt.internal.GeneratedComponentManager componentManager() {
    return getComponentManagerInternal();
  }

  public void inject() {
    // Guards against filling the fields twice. The cast below fails with ClassCastException unless
    // this is a PostDetailActivity.
    if (!injected) {
      injected = true;
      ((PostDetailActivity_GeneratedInjector) generatedComponent()).injectPostDetailActivity((PostDetailActivity) this);
    }
  }

  public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponentManagerInternal(
  ) {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // The inner null check keeps a second thread that was waiting on the lock from replacing
        // an existing manager.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  private void _initHiltInternal(
  ) {
    // Defers injection until the context exists, which happens in onCreate.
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
    // Wraps the default factory so Hilt view models receive their dependencies.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
