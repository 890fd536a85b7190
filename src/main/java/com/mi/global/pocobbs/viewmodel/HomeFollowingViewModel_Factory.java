package com.mi.global.pocobbs.viewmodel;

import com.mi.global.pocobbs.network.repos.HomeRepository;

import pd.a_2;

/**
 * Each get() builds a new HomeFollowingViewModel and reads repoProvider at that moment, not when
 * the factory is constructed.
 */
public final class HomeFollowingViewModel_Factory implements a_2<HomeFollowingViewModel> {
  private final a_2<HomeRepository> repoProvider;

  public HomeFollowingViewModel_Factory(a_2<HomeRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public HomeFollowingViewModel get() {
    return newInstance(repoProvider.get());
  }

  public static HomeFollowingViewModel_Factory create(a_2<HomeRepository> repoProvider) {
    return new HomeFollowingViewModel_Factory(repoProvider);
  }

  public static HomeFollowingViewModel newInstance(HomeRepository repository) {
    return new HomeFollowingViewModel(repository);
  }
}
