/*
 * Holds the MessageTypeViewModel wiring: BindsModule declares it under the ViewModel type, and
 * KeyModule returns its fully qualified class name as the String key.
 */
package com.mi.global.pocobbs.viewmodel;

import androidx.lifecycle.ViewModel;

public final class MessageTypeViewModel_HiltModules {
  private MessageTypeViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(MessageTypeViewModel viewModel);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "com.mi.global.pocobbs.viewmodel.MessageTypeViewModel";
    }
  }
}
