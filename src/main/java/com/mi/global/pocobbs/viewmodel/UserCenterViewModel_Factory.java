package com.mi.global.pocobbs.viewmodel;

import com.mi.global.pocobbs.network.repos.MeRepository;

import pd.a_2;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserCenterViewModel_Factory implements a_2<UserCenterViewModel> {
  private final a_2<MeRepository> repositoryProvider;

  public UserCenterViewModel_Factory(a_2<MeRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UserCenterViewModel get() {
    // Fetches the repository from the provider on every call, so each get builds a separate
    // UserCenterViewModel.
    return newInstance(repositoryProvider.get());
  }

  public static UserCenterViewModel_Factory create(a_2<MeRepository> repositoryProvider) {
    return new UserCenterViewModel_Factory(repositoryProvider);
  }

  // Static, so a view model can be built without a factory instance.
  public static UserCenterViewModel newInstance(MeRepository repository) {
    return new UserCenterViewModel(repository);
  }
}
