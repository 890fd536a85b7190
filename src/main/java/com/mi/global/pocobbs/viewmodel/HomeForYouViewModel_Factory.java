/*
 * Builds HomeForYouViewModel objects by taking a HomeRepository from the stored provider and
 * handing it to the view model's constructor.
 */
package com.mi.global.pocobbs.viewmodel;

import com.mi.global.pocobbs.network.repos.HomeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeForYouViewModel_Factory implements Factory<HomeForYouViewModel> {
  private final Provider<HomeRepository> repoProvider;

  public HomeForYouViewModel_Factory(Provider<HomeRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public HomeForYouViewModel get() {
    // Each call asks the provider again and constructs a new view model, so separate calls produce
    // separate objects.
    return newInstance(repoProvider.get());
  }

  public static HomeForYouViewModel_Factory create(Provider<HomeRepository> repoProvider) {
    return new HomeForYouViewModel_Factory(repoProvider);
  }

  public static HomeForYouViewModel newInstance(HomeRepository repository) {
    return new HomeForYouViewModel(repository);
  }
}
