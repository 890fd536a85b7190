package com.mi.global.pocobbs.viewmodel;

import com.mi.global.pocobbs.network.repos.MeRepository;

import pd.a_2;

/**
 * Each get() builds a new EditProfileViewModel and reads repoProvider at that moment, not when the
 * factory is constructed.
 */
public final class EditProfileViewModel_Factory implements a_2<EditProfileViewModel> {
  private final a_2<MeRepository> repoProvider;

  public EditProfileViewModel_Factory(a_2<MeRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public EditProfileViewModel get() {
    return newInstance(repoProvider.get());
  }

  public static EditProfileViewModel_Factory create(a_2<MeRepository> repoProvider) {
    return new EditProfileViewModel_Factory(repoProvider);
  }

  public static EditProfileViewModel newInstance(MeRepository repository) {
    return new EditProfileViewModel(repository);
  }
}
