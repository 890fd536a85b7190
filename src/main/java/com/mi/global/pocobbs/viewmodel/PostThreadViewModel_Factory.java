package com.mi.global.pocobbs.viewmodel;

import com.mi.global.pocobbs.network.repos.ThreadRepository;

import pd.a_2;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PostThreadViewModel_Factory implements a_2<PostThreadViewModel> {
  private final a_2<ThreadRepository> repoProvider;

  public PostThreadViewModel_Factory(a_2<ThreadRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public PostThreadViewModel get() {
    // A new PostThreadViewModel per call, wrapping whatever ThreadRepository the provider returns
    // at that moment.
    return newInstance(repoProvider.get());
  }

  public static PostThreadViewModel_Factory create(a_2<ThreadRepository> repoProvider) {
    return new PostThreadViewModel_Factory(repoProvider);
  }

  // Static, so the view model can also be built without going through a factory.
  public static PostThreadViewModel newInstance(ThreadRepository repo) {
    return new PostThreadViewModel(repo);
  }
}
