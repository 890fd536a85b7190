/*
 * Builds FeedbackViewModel objects by taking a MeRepository from the stored provider and handing
 * it to the view model's constructor.
 */
package com.mi.global.pocobbs.viewmodel;

import com.mi.global.pocobbs.network.repos.MeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedbackViewModel_Factory implements Factory<FeedbackViewModel> {
  private final Provider<MeRepository> repoProvider;

  public FeedbackViewModel_Factory(Provider<MeRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public FeedbackViewModel get() {
    // Each call reads the provider again and creates a new view model, so this factory caches
    // nothing between calls.
    return newInstance(repoProvider.get());
  }

  public static FeedbackViewModel_Factory create(Provider<MeRepository> repoProvider) {
    return new FeedbackViewModel_Factory(repoProvider);
  }

  public static FeedbackViewModel newInstance(MeRepository repository) {
    return new FeedbackViewModel(repository);
  }
}
