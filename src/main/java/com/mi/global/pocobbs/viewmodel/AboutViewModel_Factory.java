package com.mi.global.pocobbs.viewmodel;

import com.mi.global.pocobbs.network.repos.MeRepository;

import pd.a_2;

/**
 * Each get() builds a new AboutViewModel and reads repoProvider at that moment, not when the
 * factory is constructed.
 */
public final class AboutViewModel_Factory implements a_2<AboutViewModel> {
  private final a_2<MeRepository> repoProvider;

  public AboutViewModel_Factory(a_2<MeRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public AboutViewModel get() {
    return newInstance(repoProvider.get());
  }

  public static AboutViewModel_Factory create(a_2<MeRepository> repoProvider) {
    return new AboutViewModel_Factory(repoProvider);
  }

  public static AboutViewModel newInstance(MeRepository repository) {
    return new AboutViewModel(repository);
  }
}
