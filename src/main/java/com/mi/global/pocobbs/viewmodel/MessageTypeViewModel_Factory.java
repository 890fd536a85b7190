/*
 * Creates MessageTypeViewModel instances for Dagger by taking a MeRepository from the stored
 * provider on each get and passing it to newInstance.
 */
package com.mi.global.pocobbs.viewmodel;

import com.mi.global.pocobbs.network.repos.MeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MessageTypeViewModel_Factory implements Factory<MessageTypeViewModel> {
  private final Provider<MeRepository> repoProvider;

  public MessageTypeViewModel_Factory(Provider<MeRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public MessageTypeViewModel get() {
    // The provider is queried on every call, so each view model gets whatever instance that
    // provider returns at that moment.
    return newInstance(repoProvider.get());
  }

  public static MessageTypeViewModel_Factory create(Provider<MeRepository> repoProvider) {
    return new MessageTypeViewModel_Factory(repoProvider);
  }

  public static MessageTypeViewModel newInstance(MeRepository repo) {
    return new MessageTypeViewModel(repo);
  }
}
