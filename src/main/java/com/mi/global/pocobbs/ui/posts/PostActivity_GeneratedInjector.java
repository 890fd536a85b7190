/*
 * Contract the Hilt component uses to fill a PostActivity's fields.
 */
package com.mi.global.pocobbs.ui.posts;

public interface PostActivity_GeneratedInjector {
  void injectPostActivity(PostActivity postActivity);
}
