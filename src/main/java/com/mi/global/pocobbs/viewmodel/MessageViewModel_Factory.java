package com.mi.global.pocobbs.viewmodel;

import com.mi.global.pocobbs.network.repos.MeRepository;

import pd.a_2;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MessageViewModel_Factory implements a_2<MessageViewModel> {
  private final a_2<MeRepository> repoProvider;

  public MessageViewModel_Factory(a_2<MeRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public MessageViewModel get() {
    // Queries the provider on each call, so every get returns a fresh MessageViewModel.
    return newInstance(repoProvider.get());
  }

  public static MessageViewModel_Factory create(a_2<MeRepository> repoProvider) {
    return new MessageViewModel_Factory(repoProvider);
  }

  // Lets callers build one directly with a repository they already hold.
  public static MessageViewModel newInstance(MeRepository repo) {
    return new MessageViewModel(repo);
  }
}
