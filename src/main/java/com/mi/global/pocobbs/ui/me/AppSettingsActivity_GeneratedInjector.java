/*
 * Declares the single method that injects dependencies into an AppSettingsActivity.
 */
package com.mi.global.pocobbs.ui.me;

public interface AppSettingsActivity_GeneratedInjector {
  void injectAppSettingsActivity(AppSettingsActivity appSettingsActivity);
}
