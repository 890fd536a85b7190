/*
 * Builds UserCenterViewModel objects for Dagger. The factory keeps a MeRepository provider, and
 * each get fetches a repository from it and passes it to newInstance, which calls the constructor.
 */
package com.mi.global.pocobbs.viewmodel;

import com.mi.global.pocobbs.network.repos.MeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserCenterViewModel_Factory implements Factory<UserCenterViewModel> {
  private final Provider<MeRepository> repositoryProvider;

  public UserCenterViewModel_Factory(Provider<MeRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UserCenterViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static UserCenterViewModel_Factory create(Provider<MeRepository> repositoryProvider) {
    return new UserCenterViewModel_Factory(repositoryProvider);
  }

  // Static, so a caller holding a repository can build the view model without a provider.
  public static UserCenterViewModel newInstance(MeRepository repository) {
    return new UserCenterViewModel(repository);
  }
}
