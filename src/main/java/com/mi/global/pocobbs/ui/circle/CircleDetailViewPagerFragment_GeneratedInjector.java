/*
 * Declares the single method that injects dependencies into a CircleDetailViewPagerFragment.
 */
package com.mi.global.pocobbs.ui.circle;

public interface CircleDetailViewPagerFragment_GeneratedInjector {
  void injectCircleDetailViewPagerFragment(CircleDetailViewPagerFragment circleDetailViewPagerFragment);
}
