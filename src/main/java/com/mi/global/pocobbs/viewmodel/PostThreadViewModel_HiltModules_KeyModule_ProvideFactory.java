/*
 * Exposes the PostThreadViewModel key as a Dagger Factory of String. Both get and the static
 * provide read PostThreadViewModel_HiltModules.KeyModule.provide and check it for null.
 */
package com.mi.global.pocobbs.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PostThreadViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PostThreadViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the same shared instance every time rather than a new factory.
    return InstanceHolder.getInstance();
  }

  public static String provide() {
    String key = PostThreadViewModel_HiltModules.KeyModule.provide();
    // Throws NullPointerException if the key is null.
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  public static final class InstanceHolder {
    private static final PostThreadViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PostThreadViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static PostThreadViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
