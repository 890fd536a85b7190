/*
 * Base class that connects the message list screen to Hilt. The constructor registers a context
 * listener that calls inject(). inject() asks a lazily built activity component to fill the fields
 * of MessageListActivity. The same component also backs componentManager() and
 * generatedComponent(), and view models come from a factory wrapped by Hilt.
 */
package com.mi.global.pocobbs.ui.message;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.mi.global.pocobbs.ui.base.BaseActivity;

public abstract class Hilt_MessageListActivity extends BaseActivity implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * Built on first use by getComponentManagerInternal. It is volatile so the double-checked lock
     * hands other threads a fully built object.
     */
    private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    public Hilt_MessageListActivity() {
        _initHiltInternal();
    }

    public dagger.hilt.internal.GeneratedComponentManager componentManager() {
        return getComponentManagerInternal();
    }

    public void inject() {
        // The flag makes later calls do nothing, so the fields are filled at most once per
        // instance. The cast below needs the concrete instance to be a MessageListActivity, or it
        // throws ClassCastException.
        if (!injected) {
            injected = true;
            ((MessageListActivity_GeneratedInjector) generatedComponent())
                    .injectMessageListActivity((MessageListActivity) this);
        }
    }

    public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponentManagerInternal() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                // The second check, made inside the lock, stops two threads that both saw null
                // from each building a manager.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    private void _initHiltInternal() {
        // Injection waits until the context is available, which androidx activities report during
        // onCreate, because the component cannot be built before then.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    public dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManagerInternal().generatedComponent();
    }
    
    @Override public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so that view models which Hilt provides can be created with
        // their dependencies.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
