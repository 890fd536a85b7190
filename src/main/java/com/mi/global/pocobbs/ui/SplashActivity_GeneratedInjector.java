package com.mi.global.pocobbs.ui;

/**
 * Hilt_SplashActivity casts its component to this type to inject SplashActivity.
 */
public interface SplashActivity_GeneratedInjector {
  void injectSplashActivity(SplashActivity splashActivity);
}
