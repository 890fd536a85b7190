/*
 * Builds PostDetailViewModel instances for Dagger from a ThreadRepository. Its get asks the stored
 * provider for a repository on each call and passes it to newInstance.
 */
package com.mi.global.pocobbs.viewmodel;

import com.mi.global.pocobbs.network.repos.ThreadRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PostDetailViewModel_Factory implements Factory<PostDetailViewModel> {
  private final Provider<ThreadRepository> repoProvider;

  public PostDetailViewModel_Factory(Provider<ThreadRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public PostDetailViewModel get() {
    return newInstance(repoProvider.get());
  }

  public static PostDetailViewModel_Factory create(Provider<ThreadRepository> repoProvider) {
    return new PostDetailViewModel_Factory(repoProvider);
  }

  // Static entry point that constructs the view model directly from a ready repository.
  public static PostDetailViewModel newInstance(ThreadRepository repo) {
    return new PostDetailViewModel(repo);
  }
}
