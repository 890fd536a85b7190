/*
 * Wires dependency injection into the search activity. The constructor registers a listener so
 * that inject() runs once a context is available. inject() takes the component from a lazily
 * created activity component manager, casts it to SearchActivity_GeneratedInjector and fills the
 * SearchActivity subclass's members. The view model factory lookup is also routed through Hilt, so
 * that injected view models can be built.
 */
package com.mi.global.pocobbs.ui.search;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.mi.global.pocobbs.ui.base.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_SearchActivity extends BaseActivity implements GeneratedComponentManager {
    /**
     * Volatile so the unlocked first null check in getOrCreateComponentManager sees a fully built
     * manager without taking the lock.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    public Hilt_SearchActivity() {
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
                // The second check inside the lock matters when two threads both pass the first
                // check: only the first one creates the manager.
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
                Hilt_SearchActivity.this.inject();
            }
        });
    }

    public void inject() {
        if (this.injected) {
            return;
        }
        // The flag is set before the injector call, so a repeated or re-entrant call returns at
        // once and members are filled only once.
        this.injected = true;
        ((SearchActivity_GeneratedInjector) generatedComponent()).injectSearchActivity((SearchActivity) this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the factory from the superclass, so that plain view models still resolve through
        // it.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
