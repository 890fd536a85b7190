/*
 * Builds CommonViewModel objects by taking a CommonRepository from the stored provider and handing
 * it to the view model's constructor.
 */
package com.mi.global.pocobbs.viewmodel;

import com.mi.global.pocobbs.network.repos.CommonRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommonViewModel_Factory implements Factory<CommonViewModel> {
  private final Provider<CommonRepository> repoProvider;

  public CommonViewModel_Factory(Provider<CommonRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public CommonViewModel get() {
    // Each call fetches from the provider again and constructs a fresh view model, so separate
    // calls yield separate objects.
    return newInstance(repoProvider.get());
  }

  public static CommonViewModel_Factory create(Provider<CommonRepository> repoProvider) {
    return new CommonViewModel_Factory(repoProvider);
  }

  public static CommonViewModel newInstance(CommonRepository repository) {
    return new CommonViewModel(repository);
  }
}
