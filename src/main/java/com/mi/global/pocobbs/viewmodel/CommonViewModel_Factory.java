package com.mi.global.pocobbs.viewmodel;

import com.mi.global.pocobbs.network.repos.CommonRepository;

import pd.a_2;

/**
 * Each get() builds a new CommonViewModel and reads repoProvider at that moment, not when the
 * factory is constructed.
 */
public final class CommonViewModel_Factory implements a_2<CommonViewModel> {
  private final a_2<CommonRepository> repoProvider;

  public CommonViewModel_Factory(a_2<CommonRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public CommonViewModel get() {
    return newInstance(repoProvider.get());
  }

  public static CommonViewModel_Factory create(a_2<CommonRepository> repoProvider) {
    return new CommonViewModel_Factory(repoProvider);
  }

  public static CommonViewModel newInstance(CommonRepository repository) {
    return new CommonViewModel(repository);
  }
}
