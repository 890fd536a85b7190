/*
 * Holds two nested helpers for HomeForYouViewModel: an abstract method that declares it as a
 * ViewModel, and a method returning its fully qualified class name as a key.
 */
package com.mi.global.pocobbs.viewmodel;

import androidx.lifecycle.ViewModel;

public final class HomeForYouViewModel_HiltModules {
  private HomeForYouViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(HomeForYouViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "com.mi.global.pocobbs.viewmodel.HomeForYouViewModel";
    }
  }
}
