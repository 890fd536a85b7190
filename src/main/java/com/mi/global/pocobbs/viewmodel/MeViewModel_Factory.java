package com.mi.global.pocobbs.viewmodel;

import com.mi.global.pocobbs.network.repos.MeRepository;

import pd.a_2;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MeViewModel_Factory implements a_2<MeViewModel> {
  private final a_2<MeRepository> repoProvider;

  public MeViewModel_Factory(a_2<MeRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public MeViewModel get() {
    // Asks the provider on every call, so each get builds a new MeViewModel around the repository
    // it yields.
    return newInstance(repoProvider.get());
  }

  public static MeViewModel_Factory create(a_2<MeRepository> repoProvider) {
    return new MeViewModel_Factory(repoProvider);
  }

  public static MeViewModel newInstance(MeRepository repo) {
    return new MeViewModel(repo);
  }
}
