/*
 * Declares the single method that injects dependencies into an ImageSelectorActivity.
 */
package com.mi.global.pocobbs.ui.imageselector;

public interface ImageSelectorActivity_GeneratedInjector {
  void injectImageSelectorActivity(ImageSelectorActivity imageSelectorActivity);
}
