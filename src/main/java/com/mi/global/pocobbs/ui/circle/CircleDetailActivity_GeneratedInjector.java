/*
 * Declares the single method that injects dependencies into a CircleDetailActivity.
 */
package com.mi.global.pocobbs.ui.circle;

public interface CircleDetailActivity_GeneratedInjector {
  void injectCircleDetailActivity(CircleDetailActivity circleDetailActivity);
}
