/*
 * Supplies the ImageFolderViewModel key string through Dagger's Factory interface. Both get and
 * the static provide read ImageFolderViewModel_HiltModules.KeyModule.provide and null-check the
 * result, and create hands out one shared instance.
 */
package com.mi.global.pocobbs.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ImageFolderViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ImageFolderViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static String provide() {
    String key = ImageFolderViewModel_HiltModules.KeyModule.provide();
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  public static final class InstanceHolder {
    /**
     * Built when InstanceHolder is first loaded, which Java defers until the first getInstance
     * call, and reused after that.
     */
    private static final ImageFolderViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ImageFolderViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static ImageFolderViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
