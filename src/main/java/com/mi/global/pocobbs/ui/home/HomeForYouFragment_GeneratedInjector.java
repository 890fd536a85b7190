/*
 * Declares the single method that injects dependencies into a HomeForYouFragment.
 */
package com.mi.global.pocobbs.ui.home;

public interface HomeForYouFragment_GeneratedInjector {
  void injectHomeForYouFragment(HomeForYouFragment homeForYouFragment);
}
