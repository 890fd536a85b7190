package com.mi.global.pocobbs.viewmodel;

import com.mi.global.pocobbs.network.repos.ThreadRepository;

import pd.a_2;

/**
 * Each get() builds a new CommentViewModel and reads repoProvider at that moment, not when the
 * factory is constructed.
 */
public final class CommentViewModel_Factory implements a_2<CommentViewModel> {
  private final a_2<ThreadRepository> repoProvider;

  public CommentViewModel_Factory(a_2<ThreadRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public CommentViewModel get() {
    return newInstance(repoProvider.get());
  }

  public static CommentViewModel_Factory create(a_2<ThreadRepository> repoProvider) {
    return new CommentViewModel_Factory(repoProvider);
  }

  public static CommentViewModel newInstance(ThreadRepository repository) {
    return new CommentViewModel(repository);
  }
}
