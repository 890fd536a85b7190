/*
 * Holds two nested helpers for AboutViewModel: an abstract method that declares it as a ViewModel,
 * and a key method returning its fully qualified class name.
 */
package com.mi.global.pocobbs.viewmodel;

import androidx.lifecycle.ViewModel;

public final class AboutViewModel_HiltModules {
  private AboutViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(AboutViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "com.mi.global.pocobbs.viewmodel.AboutViewModel";
    }
  }
}
