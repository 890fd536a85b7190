/*
 * Supplies EditProfileViewModel's string key as a Factory: get() calls the static provide(), which
 * reads KeyModule.provide() and checks it for null, and create() returns the single instance held
 * by InstanceHolder.
 */
package com.mi.global.pocobbs.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EditProfileViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static EditProfileViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return EditProfileViewModel_HiltModules_KeyModule_ProvideFactory.InstanceHolder.instance();
  }

  public static String provide() {
    String key = EditProfileViewModel_HiltModules.KeyModule.provide();
    // An exception is raised here if the module returns null, so callers can rely on a non-null
    // key.
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  public static final class InstanceHolder {
    /**
     * The JVM builds this once, when InstanceHolder is first initialized by the first create()
     * call.
     */
    private static final EditProfileViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EditProfileViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static EditProfileViewModel_HiltModules_KeyModule_ProvideFactory instance() {
      return INSTANCE;
    }
  }
}
