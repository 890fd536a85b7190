/*
 * Declares the single method that injects dependencies into a HomeFollowingFragment.
 */
package com.mi.global.pocobbs.ui.home;

public interface HomeFollowingFragment_GeneratedInjector {
  void injectHomeFollowingFragment(HomeFollowingFragment homeFollowingFragment);
}
