/*
 * Base class that connects the video comment detail screen to Hilt. Its constructor registers a
 * context listener whose callback calls inject(). That method fills the VideoCommentDetailActivity
 * fields through the component held by a lazily built manager. The manager is created once under
 * double-checked locking and is shared by componentManager() and generatedComponent(). The view
 * model factory is wrapped by Hilt.
 */
package com.mi.global.pocobbs.ui.posts;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.mi.global.pocobbs.ui.base.BaseActivity;

public abstract class Hilt_VideoCommentDetailActivity extends BaseActivity implements dagger.hilt.internal.GeneratedComponentManager {
  /**
   * Created on demand. volatile so threads never observe a partly built manager.
   */
  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public Hilt_VideoCommentDetailActivity() {
    _initHiltInternal();
  }

  public dagger.hilt.internal.GeneratedComponentManager componentManager() {
    return getComponentManagerInternal();
  }

  public void inject() {
    // The flag keeps injection to one pass. The cast needs the concrete class to be
    // VideoCommentDetailActivity.
    if (!injected) {
      injected = true;
      ((VideoCommentDetailActivity_GeneratedInjector) generatedComponent()).injectVideoCommentDetailActivity((VideoCommentDetailActivity) this);
    }
  }

  public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponentManagerInternal(
  ) {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // The second check, inside the lock, keeps one manager even when two threads race past the
        // first check.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  private void _initHiltInternal(
  ) {
    // Injection runs once the context exists, during onCreate, which the component needs in order
    // to be built.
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
    // Wraps the default factory so Hilt can build view models with their dependencies.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
