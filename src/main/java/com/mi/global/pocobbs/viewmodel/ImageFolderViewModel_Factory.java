/*
 * Builds ImageFolderViewModel objects from two providers, one for the Application and one for the
 * CommonRepository, passing both values to the view model's constructor in that order.
 */
package com.mi.global.pocobbs.viewmodel;

import android.app.Application;

import com.mi.global.pocobbs.network.repos.CommonRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ImageFolderViewModel_Factory implements Factory<ImageFolderViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<CommonRepository> repoProvider;

  public ImageFolderViewModel_Factory(Provider<Application> applicationProvider,
      Provider<CommonRepository> repoProvider) {
    this.applicationProvider = applicationProvider;
    this.repoProvider = repoProvider;
  }

  @Override
  public ImageFolderViewModel get() {
    // Both providers are read again on every call, the Application first and then the repository,
    // matching the constructor's parameter order; each call returns a new view model.
    return newInstance(applicationProvider.get(), repoProvider.get());
  }

  public static ImageFolderViewModel_Factory create(
      Provider<Application> applicationProvider, Provider<CommonRepository> repoProvider) {
    // The argument order must match the constructor: the application provider comes first and the
    // repository provider second.
    return new ImageFolderViewModel_Factory(applicationProvider, repoProvider);
  }

  public static ImageFolderViewModel newInstance(Application application, CommonRepository repository) {
    return new ImageFolderViewModel(application, repository);
  }
}
