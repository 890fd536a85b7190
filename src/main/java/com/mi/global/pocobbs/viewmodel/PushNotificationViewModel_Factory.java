/*
 * Builds PushNotificationViewModel instances for Dagger. The factory holds a MeRepository
 * provider, and each get fetches a repository from it and passes it to newInstance.
 */
package com.mi.global.pocobbs.viewmodel;

import com.mi.global.pocobbs.network.repos.MeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PushNotificationViewModel_Factory implements Factory<PushNotificationViewModel> {
  private final Provider<MeRepository> repoProvider;

  public PushNotificationViewModel_Factory(Provider<MeRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public PushNotificationViewModel get() {
    return newInstance(repoProvider.get());
  }

  // Equivalent to the public constructor, and each call yields a separate factory.
  public static PushNotificationViewModel_Factory create(Provider<MeRepository> repoProvider) {
    return new PushNotificationViewModel_Factory(repoProvider);
  }

  public static PushNotificationViewModel newInstance(MeRepository repo) {
    return new PushNotificationViewModel(repo);
  }
}
