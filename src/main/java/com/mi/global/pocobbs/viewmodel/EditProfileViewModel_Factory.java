/*
 * Builds EditProfileViewModel objects by taking a MeRepository from the stored provider and
 * passing it to the view model's constructor.
 */
package com.mi.global.pocobbs.viewmodel;

import com.mi.global.pocobbs.network.repos.MeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditProfileViewModel_Factory implements Factory<EditProfileViewModel> {
  private final Provider<MeRepository> repoProvider;

  public EditProfileViewModel_Factory(Provider<MeRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public EditProfileViewModel get() {
    // The provider is asked again on every call, and each call constructs a new view model rather
    // than reusing an earlier one.
    return newInstance(repoProvider.get());
  }

  public static EditProfileViewModel_Factory create(Provider<MeRepository> repoProvider) {
    return new EditProfileViewModel_Factory(repoProvider);
  }

  public static EditProfileViewModel newInstance(MeRepository repository) {
    return new EditProfileViewModel(repository);
  }
}
