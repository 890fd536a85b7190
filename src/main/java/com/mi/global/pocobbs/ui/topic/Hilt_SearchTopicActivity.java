/*
 * Wires dependency injection into the topic search activity. A listener added in the constructor
 * calls inject() when the context becomes available. inject() fetches the component from a manager
 * that is created once under a lock, casts it to SearchTopicActivity_GeneratedInjector and fills
 * the subclass's members. The view model factory is routed through Hilt as well.
 */
package com.mi.global.pocobbs.ui.topic;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.mi.global.pocobbs.ui.base.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_SearchTopicActivity extends BaseActivity implements GeneratedComponentManager {
    /**
     * Volatile so the lock-free first check in getOrCreateComponentManager never observes a
     * half-built manager.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    public Hilt_SearchTopicActivity() {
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
                // Rechecking under the lock keeps racing callers from creating two managers.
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
                Hilt_SearchTopicActivity.this.inject();
            }
        });
    }

    public void inject() {
        if (this.injected) {
            return;
        }
        // Set before injecting, so later calls, including one from the context listener after a
        // manual call, do nothing.
        this.injected = true;
        ((SearchTopicActivity_GeneratedInjector) generatedComponent()).injectSearchTopicActivity((SearchTopicActivity) this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's activity factory wraps the superclass default, so view models without injection
        // still come from it.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
