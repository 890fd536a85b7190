/*
 * Provides the SearchViewModel key as a Dagger Factory of String. Its get delegates to the static
 * provide, which reads SearchViewModel_HiltModules.KeyModule.provide and null-checks it.
 */
package com.mi.global.pocobbs.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SearchViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Always the same instance, taken from the lazily loaded holder.
    return InstanceHolder.getInstance();
  }

  public static String provide() {
    String key = SearchViewModel_HiltModules.KeyModule.provide();
    // A null key stops here with NullPointerException.
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  public static final class InstanceHolder {
    private static final SearchViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SearchViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static SearchViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
