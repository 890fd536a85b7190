/*
 * Creates TopicViewModel objects for Dagger. Its get takes a TopicRepository from the stored
 * provider on each call and passes it to newInstance, which calls the constructor.
 */
package com.mi.global.pocobbs.viewmodel;

import com.mi.global.pocobbs.network.repos.TopicRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TopicViewModel_Factory implements Factory<TopicViewModel> {
  // Set once in the constructor and read on every get.
  private final Provider<TopicRepository> repoProvider;

  public TopicViewModel_Factory(Provider<TopicRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public TopicViewModel get() {
    return newInstance(repoProvider.get());
  }

  public static TopicViewModel_Factory create(Provider<TopicRepository> repoProvider) {
    return new TopicViewModel_Factory(repoProvider);
  }

  public static TopicViewModel newInstance(TopicRepository repo) {
    return new TopicViewModel(repo);
  }
}
