/*
 * Contract the Hilt component uses to fill a PostDetailActivity's fields.
 */
package com.mi.global.pocobbs.ui.posts;

public interface PostDetailActivity_GeneratedInjector {
  void injectPostDetailActivity(PostDetailActivity postDetailActivity);
}
