/*
 * Declares the single method that injects dependencies into an AllCirclesActivity.
 */
package com.mi.global.pocobbs.ui.circle;

public interface AllCirclesActivity_GeneratedInjector {
  void injectAllCirclesActivity(AllCirclesActivity allCirclesActivity);
}
