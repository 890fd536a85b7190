package com.mi.global.pocobbs.viewmodel;

import com.mi.global.pocobbs.network.repos.MeRepository;

import pd.a_2;

/**
 * Each get() builds a new FeedbackViewModel and reads repoProvider at that moment, not when the
 * factory is constructed.
 */
public final class FeedbackViewModel_Factory implements a_2<FeedbackViewModel> {
  private final a_2<MeRepository> repoProvider;

  public FeedbackViewModel_Factory(a_2<MeRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public FeedbackViewModel get() {
    return newInstance(repoProvider.get());
  }

  public static FeedbackViewModel_Factory create(a_2<MeRepository> repoProvider) {
    return new FeedbackViewModel_Factory(repoProvider);
  }

  public static FeedbackViewModel newInstance(MeRepository repository) {
    return new FeedbackViewModel(repository);
  }
}
