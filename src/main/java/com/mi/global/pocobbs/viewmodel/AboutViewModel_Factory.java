/*
 * Builds AboutViewModel objects by taking a MeRepository from the stored provider and passing it
 * straight to the view model's constructor.
 */
package com.mi.global.pocobbs.viewmodel;

import com.mi.global.pocobbs.network.repos.MeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AboutViewModel_Factory implements Factory<AboutViewModel> {
  private final Provider<MeRepository> repoProvider;

  public AboutViewModel_Factory(Provider<MeRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public AboutViewModel get() {
    // Each call asks the provider again and constructs a new view model, so nothing is cached in
    // this factory.
    return newInstance(repoProvider.get());
  }

  public static AboutViewModel_Factory create(Provider<MeRepository> repoProvider) {
    return new AboutViewModel_Factory(repoProvider);
  }

  public static AboutViewModel newInstance(MeRepository repository) {
    return new AboutViewModel(repository);
  }
}
