package com.mi.global.pocobbs.viewmodel;

import androidx.lifecycle.ViewModel;

public final class UserLikeViewModel_HiltModules {
  private UserLikeViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(UserLikeViewModel viewModel);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      // Must equal UserLikeViewModel's fully qualified name; update it if the class is renamed or
      // moved.
      return "com.mi.global.pocobbs.viewmodel.UserLikeViewModel";
    }
  }
}
