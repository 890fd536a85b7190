/*
 * Contract the activity component fulfils so Hilt_MainActivity can inject a MainActivity's fields.
 */
package com.mi.global.pocobbs.ui;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
