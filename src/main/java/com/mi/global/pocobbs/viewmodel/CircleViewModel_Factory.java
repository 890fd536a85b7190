package com.mi.global.pocobbs.viewmodel;

import com.mi.global.pocobbs.network.repos.CircleRepository;

import pd.a_2;

/**
 * Each get() builds a new CircleViewModel and reads repoProvider at that moment, not when the
 * factory is constructed.
 */
public final class CircleViewModel_Factory implements a_2<CircleViewModel> {
  private final a_2<CircleRepository> repoProvider;

  public CircleViewModel_Factory(a_2<CircleRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public CircleViewModel get() {
    return newInstance(repoProvider.get());
  }

  public static CircleViewModel_Factory create(a_2<CircleRepository> repoProvider) {
    return new CircleViewModel_Factory(repoProvider);
  }

  public static CircleViewModel newInstance(CircleRepository repository) {
    return new CircleViewModel(repository);
  }
}
