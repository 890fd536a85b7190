/*
 * Holds PushNotificationViewModel's wiring: BindsModule declares it as a ViewModel, and KeyModule
 * returns its fully qualified class name as a String key for lookups.
 */
package com.mi.global.pocobbs.viewmodel;

import androidx.lifecycle.ViewModel;

public final class PushNotificationViewModel_HiltModules {
  private PushNotificationViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(PushNotificationViewModel viewModel);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "com.mi.global.pocobbs.viewmodel.PushNotificationViewModel";
    }
  }
}
