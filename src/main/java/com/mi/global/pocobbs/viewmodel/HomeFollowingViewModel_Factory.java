/*
 * Builds HomeFollowingViewModel objects by taking a HomeRepository from the stored provider and
 * passing it to the view model's constructor.
 */
package com.mi.global.pocobbs.viewmodel;

import com.mi.global.pocobbs.network.repos.HomeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeFollowingViewModel_Factory implements Factory<HomeFollowingViewModel> {
  private final Provider<HomeRepository> repoProvider;

  public HomeFollowingViewModel_Factory(Provider<HomeRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public HomeFollowingViewModel get() {
    // The provider is queried on each call, and each call makes a fresh view model; no instance is
    // kept between calls.
    return newInstance(repoProvider.get());
  }

  public static HomeFollowingViewModel_Factory create(Provider<HomeRepository> repoProvider) {
    return new HomeFollowingViewModel_Factory(repoProvider);
  }

  public static HomeFollowingViewModel newInstance(HomeRepository repository) {
    return new HomeFollowingViewModel(repository);
  }
}
