package com.mi.global.pocobbs.viewmodel;

import com.mi.global.pocobbs.network.repos.MeRepository;

import pd.a_2;

/**
 * Each get() builds a new FollowerAndFollowingViewModel and reads repoProvider at that moment, not
 * when the factory is constructed.
 */
public final class FollowerAndFollowingViewModel_Factory implements a_2<FollowerAndFollowingViewModel> {
  private final a_2<MeRepository> repoProvider;

  public FollowerAndFollowingViewModel_Factory(a_2<MeRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public FollowerAndFollowingViewModel get() {
    return newInstance(repoProvider.get());
  }

  public static FollowerAndFollowingViewModel_Factory create(a_2<MeRepository> repoProvider) {
    return new FollowerAndFollowingViewModel_Factory(repoProvider);
  }

  public static FollowerAndFollowingViewModel newInstance(MeRepository repository) {
    return new FollowerAndFollowingViewModel(repository);
  }
}
