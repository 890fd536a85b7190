/*
 * Builds CircleViewModel objects by taking a CircleRepository from the stored provider and handing
 * it to the view model's constructor.
 */
package com.mi.global.pocobbs.viewmodel;

import com.mi.global.pocobbs.network.repos.CircleRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CircleViewModel_Factory implements Factory<CircleViewModel> {
  private final Provider<CircleRepository> repoProvider;

  public CircleViewModel_Factory(Provider<CircleRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public CircleViewModel get() {
    // Every call reads the provider again and makes a new view model; this factory keeps no
    // instance of its own.
    return newInstance(repoProvider.get());
  }

  public static CircleViewModel_Factory create(Provider<CircleRepository> repoProvider) {
    return new CircleViewModel_Factory(repoProvider);
  }

  public static CircleViewModel newInstance(CircleRepository repository) {
    return new CircleViewModel(repository);
  }
}
