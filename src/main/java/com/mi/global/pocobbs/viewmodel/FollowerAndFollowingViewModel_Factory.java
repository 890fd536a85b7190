/*
 * Builds FollowerAndFollowingViewModel objects by taking a MeRepository from the stored provider
 * and passing it to the view model's constructor, which is the only argument.
 */
package com.mi.global.pocobbs.viewmodel;

import com.mi.global.pocobbs.network.repos.MeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FollowerAndFollowingViewModel_Factory implements Factory<FollowerAndFollowingViewModel> {
  private final Provider<MeRepository> repoProvider;

  public FollowerAndFollowingViewModel_Factory(Provider<MeRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public FollowerAndFollowingViewModel get() {
    // Every call fetches the repository from the provider again and constructs a new view model,
    // so two calls return two distinct objects.
    return newInstance(repoProvider.get());
  }

  public static FollowerAndFollowingViewModel_Factory create(Provider<MeRepository> repoProvider) {
    return new FollowerAndFollowingViewModel_Factory(repoProvider);
  }

  public static FollowerAndFollowingViewModel newInstance(MeRepository repository) {
    return new FollowerAndFollowingViewModel(repository);
  }
}
