/*
 * Declares the single method that injects dependencies into an ImagePreviewActivity.
 */
package com.mi.global.pocobbs.ui.imageselector;

public interface ImagePreviewActivity_GeneratedInjector {
  void injectImagePreviewActivity(ImagePreviewActivity imagePreviewActivity);
}
