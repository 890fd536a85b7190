/*
 * Builds MeViewModel objects for Dagger. The factory stores a Provider of MeRepository, and each
 * get pulls a repository from it and passes it to newInstance, which calls the MeViewModel
 * constructor.
 */
package com.mi.global.pocobbs.viewmodel;

import com.mi.global.pocobbs.network.repos.MeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MeViewModel_Factory implements Factory<MeViewModel> {
  private final Provider<MeRepository> repoProvider;

  public MeViewModel_Factory(Provider<MeRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public MeViewModel get() {
    return newInstance(repoProvider.get());
  }

  public static MeViewModel_Factory create(Provider<MeRepository> repoProvider) {
    return new MeViewModel_Factory(repoProvider);
  }

  // Static, so a caller that already holds a repository can skip the provider.
  public static MeViewModel newInstance(MeRepository repo) {
    return new MeViewModel(repo);
  }
}
