/*
 * Holds TopicViewModel's wiring: BindsModule declares it as a ViewModel, and KeyModule returns its
 * fully qualified class name as the String key.
 */
package com.mi.global.pocobbs.viewmodel;

import androidx.lifecycle.ViewModel;

public final class TopicViewModel_HiltModules {
  private TopicViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(TopicViewModel viewModel);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "com.mi.global.pocobbs.viewmodel.TopicViewModel";
    }
  }
}
