package com.mi.global.pocobbs.viewmodel;

import com.mi.global.pocobbs.network.repos.TopicRepository;

import pd.a_2;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TopicViewModel_Factory implements a_2<TopicViewModel> {
  private final a_2<TopicRepository> repoProvider;

  public TopicViewModel_Factory(a_2<TopicRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public TopicViewModel get() {
    // Asks the provider on each call, so every get returns a new TopicViewModel around that
    // repository.
    return newInstance(repoProvider.get());
  }

  public static TopicViewModel_Factory create(a_2<TopicRepository> repoProvider) {
    return new TopicViewModel_Factory(repoProvider);
  }

  public static TopicViewModel newInstance(TopicRepository repo) {
    return new TopicViewModel(repo);
  }
}
