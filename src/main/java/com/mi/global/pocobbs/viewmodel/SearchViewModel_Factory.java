/*
 * Builds SearchViewModel objects for Dagger from five repositories: search, topic, me, circle and
 * thread. The factory stores one Provider per repository. Each get pulls an instance from all five
 * and passes them to newInstance, which calls the SearchViewModel constructor in the same order.
 */
package com.mi.global.pocobbs.viewmodel;

import com.mi.global.pocobbs.network.repos.CircleRepository;
import com.mi.global.pocobbs.network.repos.MeRepository;
import com.mi.global.pocobbs.network.repos.SearchRepository;
import com.mi.global.pocobbs.network.repos.ThreadRepository;
import com.mi.global.pocobbs.network.repos.TopicRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SearchViewModel_Factory implements Factory<SearchViewModel> {
  private final Provider<SearchRepository> repoProvider;

  private final Provider<TopicRepository> topicRepoProvider;

  // The MeRepository reaches the view model through the userRepo parameter.
  private final Provider<MeRepository> userRepoProvider;

  private final Provider<CircleRepository> circleRepoProvider;

  private final Provider<ThreadRepository> threadRepoProvider;

  public SearchViewModel_Factory(Provider<SearchRepository> repoProvider,
      Provider<TopicRepository> topicRepoProvider, Provider<MeRepository> userRepoProvider,
      Provider<CircleRepository> circleRepoProvider, Provider<ThreadRepository> threadRepoProvider) {
    this.repoProvider = repoProvider;
    this.topicRepoProvider = topicRepoProvider;
    this.userRepoProvider = userRepoProvider;
    this.circleRepoProvider = circleRepoProvider;
    this.threadRepoProvider = threadRepoProvider;
  }

  @Override
  public SearchViewModel get() {
    // Argument order must match newInstance. Each position here has a distinct repository type, so
    // a swapped pair fails to compile rather than silently miswiring.
    return newInstance(repoProvider.get(), topicRepoProvider.get(), userRepoProvider.get(), circleRepoProvider.get(), threadRepoProvider.get());
  }

  public static SearchViewModel_Factory create(Provider<SearchRepository> repoProvider,
      Provider<TopicRepository> topicRepoProvider, Provider<MeRepository> userRepoProvider,
      Provider<CircleRepository> circleRepoProvider, Provider<ThreadRepository> threadRepoProvider) {
    return new SearchViewModel_Factory(repoProvider, topicRepoProvider, userRepoProvider, circleRepoProvider, threadRepoProvider);
  }

  // Parameter order matches the constructor call below, so changing one means changing the other
  // and the call in get.
  public static SearchViewModel newInstance(SearchRepository repo, TopicRepository topicRepo,
      MeRepository userRepo, CircleRepository circleRepo, ThreadRepository threadRepo) {
    return new SearchViewModel(repo, topicRepo, userRepo, circleRepo, threadRepo);
  }
}
