/*
 * Holds two nested helpers for FollowerAndFollowingViewModel: an abstract method that declares it
 * as a ViewModel, and a method returning its fully qualified class name as a string key.
 */
package com.mi.global.pocobbs.viewmodel;

import androidx.lifecycle.ViewModel;

public final class FollowerAndFollowingViewModel_HiltModules {
  private FollowerAndFollowingViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(FollowerAndFollowingViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "com.mi.global.pocobbs.viewmodel.FollowerAndFollowingViewModel";
    }
  }
}
