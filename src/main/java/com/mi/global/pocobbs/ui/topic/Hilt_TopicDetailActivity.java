/*
 * Wires dependency injection into the topic detail activity. The constructor registers a
 * context-available listener that triggers inject(). That call obtains the component from a
 * manager that is created once and shared, casts it to TopicDetailActivity_GeneratedInjector and
 * fills the subclass's members exactly once. Default view model creation is also routed through
 * Hilt's activity factory.
 */
package com.mi.global.pocobbs.ui.topic;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.mi.global.pocobbs.ui.base.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_TopicDetailActivity extends BaseActivity implements GeneratedComponentManager {
    /**
     * Volatile, so the double-checked read in getOrCreateComponentManager is correct across
     * threads.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    public Hilt_TopicDetailActivity() {
        _initHiltInternal();
    }

    @Override
    public final Object generatedComponent() {
        return getOrCreateComponentManager().generatedComponent();
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public final ActivityComponentManager getOrCreateComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                // The inner check ensures a thread that waited on the lock reuses the manager
                // another thread just created.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public GeneratedComponentManager componentManager() {
        return getOrCreateComponentManager();
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_TopicDetailActivity.this.inject();
            }
        });
    }

    public void inject() {
        if (this.injected) {
            return;
        }
        // Marked first so the injector runs at most once per instance, whatever the number of
        // calls.
        this.injected = true;
        ((TopicDetailActivity_GeneratedInjector) generatedComponent()).injectTopicDetailActivity((TopicDetailActivity) this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Falls back to the superclass factory for view models that take no injection.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
