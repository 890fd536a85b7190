/*
 * Dagger factory that supplies UserLikeViewModel's key string from
 * UserLikeViewModel_HiltModules.KeyModule. Both get and the static provide read the key through
 * KeyModule.provide, and provide fails on a null key.
 */
package com.mi.global.pocobbs.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserLikeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static UserLikeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static String provide() {
    String key = UserLikeViewModel_HiltModules.KeyModule.provide();
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  /**
   * Holds the one shared factory instance, which create hands out through getInstance.
   */
  public static final class InstanceHolder {
    private static final UserLikeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UserLikeViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static UserLikeViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
