/*
 * Creates PostThreadViewModel objects for Dagger. Each get obtains a ThreadRepository from the
 * stored provider and hands it to newInstance, which calls the constructor.
 */
package com.mi.global.pocobbs.viewmodel;

import com.mi.global.pocobbs.network.repos.ThreadRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PostThreadViewModel_Factory implements Factory<PostThreadViewModel> {
  private final Provider<ThreadRepository> repoProvider;

  public PostThreadViewModel_Factory(Provider<ThreadRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public PostThreadViewModel get() {
    // Reads the provider on each call rather than once when the factory is constructed.
    return newInstance(repoProvider.get());
  }

  public static PostThreadViewModel_Factory create(Provider<ThreadRepository> repoProvider) {
    return new PostThreadViewModel_Factory(repoProvider);
  }

  public static PostThreadViewModel newInstance(ThreadRepository repo) {
    return new PostThreadViewModel(repo);
  }
}
