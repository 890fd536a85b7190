/*
 * Produces MessageViewModel objects for Dagger. Its get resolves a MeRepository through the stored
 * provider and hands it to newInstance, which invokes the constructor.
 */
package com.mi.global.pocobbs.viewmodel;

import com.mi.global.pocobbs.network.repos.MeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MessageViewModel_Factory implements Factory<MessageViewModel> {
  private final Provider<MeRepository> repoProvider;

  public MessageViewModel_Factory(Provider<MeRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public MessageViewModel get() {
    return newInstance(repoProvider.get());
  }

  // Returns a new factory on each call, and no instance is cached here.
  public static MessageViewModel_Factory create(Provider<MeRepository> repoProvider) {
    return new MessageViewModel_Factory(repoProvider);
  }

  public static MessageViewModel newInstance(MeRepository repo) {
    return new MessageViewModel(repo);
  }
}
