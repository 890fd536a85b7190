/*
 * Base Application class that owns the app-wide dependency graph and injects the concrete
 * PocoApplication into itself once, at the start of onCreate. The ApplicationComponentManager
 * creates the graph through the supplier below, and generatedComponent() hands it out;
 * hiltInternalInject casts that graph to the injector interface to fill the subclass's fields.
 */
package com.mi.global.pocobbs;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;

import dagger.hilt.android.internal.modules.ApplicationContextModule;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_PocoApplication extends Application implements GeneratedComponentManager {
  private boolean injected = false;

  // The singleton component is built lazily on first request.
  private final ApplicationComponentManager componentManager =
      new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
          return DaggerPocoApplication_HiltComponents_SingletonC.builder()
              .applicationContextModule(new ApplicationContextModule(Hilt_PocoApplication.this))
              .build();
        }
      });

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  public void hiltInternalInject() {
    if (!injected) {
      // The flag is set before injecting, so any later call, even one made while injection is
      // still running, returns without injecting again.
      injected = true;
      ((PocoApplication_GeneratedInjector) generatedComponent()).injectPocoApplication((PocoApplication) this);
    }
  }

  @Override
  public void onCreate() {
    // Runs before super.onCreate(), so injected fields are already set when a subclass's own
    // onCreate continues after its super call.
    hiltInternalInject();
    super.onCreate();
  }
}
