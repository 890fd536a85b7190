package com.mi.global.pocobbs.viewmodel;

import com.mi.global.pocobbs.network.repos.HomeRepository;

import pd.a_2;

/**
 * Each get() builds a new HomeForYouViewModel and reads repoProvider at that moment, not when the
 * factory is constructed.
 */
public final class HomeForYouViewModel_Factory implements a_2<HomeForYouViewModel> {
  private final a_2<HomeRepository> repoProvider;

  public HomeForYouViewModel_Factory(a_2<HomeRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public HomeForYouViewModel get() {
    return newInstance(repoProvider.get());
  }

  public static HomeForYouViewModel_Factory create(a_2<HomeRepository> repoProvider) {
    return new HomeForYouViewModel_Factory(repoProvider);
  }

  public static HomeForYouViewModel newInstance(HomeRepository repository) {
    return new HomeForYouViewModel(repository);
  }
}
