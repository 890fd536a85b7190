/*
 * Exposes the MessageTypeViewModel key as a Dagger Factory of String. Its create returns a single
 * shared instance, and both get and provide yield the class-name string from
 * MessageTypeViewModel_HiltModules.KeyModule.
 */
package com.mi.global.pocobbs.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MessageTypeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MessageTypeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static String provide() {
    String key = MessageTypeViewModel_HiltModules.KeyModule.provide();
    // Rejects a null key with NullPointerException before returning.
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  public static final class InstanceHolder {
    /**
     * Shared instance, built lazily on first access to the holder.
     */
    private static final MessageTypeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MessageTypeViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static MessageTypeViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
