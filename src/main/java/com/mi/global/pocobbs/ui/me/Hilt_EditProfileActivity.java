/*
 * Gives EditProfileActivity Hilt injection. The constructor adds a context-available listener that
 * calls inject(). inject() fetches the component from a lazily created ActivityComponentManager,
 * casts it to the injector interface and passes this activity, cast down. Both
 * generatedComponent() and getComponentManager() share that one manager, and the default ViewModel
 * factory is wrapped by Hilt's activity factory.
 */
package com.mi.global.pocobbs.ui.me;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.mi.global.pocobbs.ui.base.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_EditProfileActivity extends BaseActivity implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * Volatile so the fast, unlocked null check sees a completely built manager written by another
     * thread.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Set true before injecting, so further context callbacks or calls do not inject twice.
     */
    private boolean injected = false;

    public Hilt_EditProfileActivity() {
        _initHiltInternal();
    }

    public dagger.hilt.internal.GeneratedComponentManager componentManager() {
        return getComponentManager();
    }

    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((EditProfileActivity_GeneratedInjector) generatedComponent()).injectEditProfileActivity((EditProfileActivity) this);
        }
    }

    public final ActivityComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                // Checked again under the lock, because another thread may have set the manager
                // after the first check.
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
                Hilt_EditProfileActivity.this.inject();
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
