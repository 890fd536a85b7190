/*
 * Collects MessageViewModel's wiring: BindsModule maps it to the ViewModel type, and KeyModule
 * returns its fully qualified class name as the lookup key.
 */
package com.mi.global.pocobbs.viewmodel;

import androidx.lifecycle.ViewModel;

public final class MessageViewModel_HiltModules {
  private MessageViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(MessageViewModel viewModel);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "com.mi.global.pocobbs.viewmodel.MessageViewModel";
    }
  }
}
