/*
 * Connects AppSettingsActivity to Hilt. A context-available listener added in the constructor
 * triggers inject(). inject() takes the component held by a single lazily created
 * ActivityComponentManager, casts it to the injector interface and hands over this activity, cast
 * down. generatedComponent() goes through the same manager, and ViewModels come from Hilt's
 * factory wrapped around the default.
 */
package com.mi.global.pocobbs.ui.me;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.mi.global.pocobbs.ui.base.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_AppSettingsActivity extends BaseActivity implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * Volatile so a thread that sees it non-null without locking also sees the finished manager.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Flipped before the injector runs, so repeated context callbacks or calls inject only once.
     */
    private boolean injected = false;

    public Hilt_AppSettingsActivity() {
        _initHiltInternal();
    }

    public dagger.hilt.internal.GeneratedComponentManager componentManager() {
        return getComponentManager();
    }

    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((AppSettingsActivity_GeneratedInjector) generatedComponent()).injectAppSettingsActivity((AppSettingsActivity) this);
        }
    }

    public final ActivityComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                // Second check inside the lock stops two threads that both passed the first check
                // from building two managers.
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_AppSettingsActivity.this.inject();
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
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
