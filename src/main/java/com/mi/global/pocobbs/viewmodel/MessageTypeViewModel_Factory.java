package com.mi.global.pocobbs.viewmodel;

import com.mi.global.pocobbs.network.repos.MeRepository;

import pd.a_2;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MessageTypeViewModel_Factory implements a_2<MessageTypeViewModel> {
  private final a_2<MeRepository> repoProvider;

  public MessageTypeViewModel_Factory(a_2<MeRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public MessageTypeViewModel get() {
    // The repository is fetched from the provider on every call, so each get yields a new
    // MessageTypeViewModel.
    return newInstance(repoProvider.get());
  }

  public static MessageTypeViewModel_Factory create(a_2<MeRepository> repoProvider) {
    return new MessageTypeViewModel_Factory(repoProvider);
  }

  public static MessageTypeViewModel newInstance(MeRepository repo) {
    return new MessageTypeViewModel(repo);
  }
}
