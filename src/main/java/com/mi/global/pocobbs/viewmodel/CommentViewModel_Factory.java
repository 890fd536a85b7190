/*
 * Builds CommentViewModel objects by taking a ThreadRepository from the stored provider and
 * passing it to the view model's constructor.
 */
package com.mi.global.pocobbs.viewmodel;

import com.mi.global.pocobbs.network.repos.ThreadRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommentViewModel_Factory implements Factory<CommentViewModel> {
  private final Provider<ThreadRepository> repoProvider;

  public CommentViewModel_Factory(Provider<ThreadRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public CommentViewModel get() {
    // The provider is queried on every call, and each call yields a new view model rather than a
    // cached one.
    return newInstance(repoProvider.get());
  }

  public static CommentViewModel_Factory create(Provider<ThreadRepository> repoProvider) {
    return new CommentViewModel_Factory(repoProvider);
  }

  public static CommentViewModel newInstance(ThreadRepository repository) {
    return new CommentViewModel(repository);
  }
}
