/*
 * Supplies the PushNotificationViewModel key through a Dagger Factory of String. Its create hands
 * out one shared instance, and get forwards to the static provide, which reads
 * PushNotificationViewModel_HiltModules.KeyModule.provide.
 */
package com.mi.global.pocobbs.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PushNotificationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PushNotificationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static String provide() {
    String key = PushNotificationViewModel_HiltModules.KeyModule.provide();
    // Throws NullPointerException if the key is null before returning it.
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  public static final class InstanceHolder {
    /**
     * Built on first access to InstanceHolder, then reused.
     */
    private static final PushNotificationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PushNotificationViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static PushNotificationViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
