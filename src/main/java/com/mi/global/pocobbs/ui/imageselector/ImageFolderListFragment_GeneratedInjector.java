/*
 * Declares the single method that injects dependencies into an ImageFolderListFragment.
 */
package com.mi.global.pocobbs.ui.imageselector;

public interface ImageFolderListFragment_GeneratedInjector {
  void injectImageFolderListFragment(ImageFolderListFragment imageFolderListFragment);
}
