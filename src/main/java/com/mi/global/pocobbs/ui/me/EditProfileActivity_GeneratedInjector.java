/*
 * Declares the single method that injects dependencies into an EditProfileActivity.
 */
package com.mi.global.pocobbs.ui.me;

public interface EditProfileActivity_GeneratedInjector {
  void injectEditProfileActivity(EditProfileActivity editProfileActivity);
}
