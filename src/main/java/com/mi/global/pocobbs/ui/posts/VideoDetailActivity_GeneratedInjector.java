/*
 * Contract the Hilt component uses to fill a VideoDetailActivity's fields.
 */
package com.mi.global.pocobbs.ui.posts;

public interface VideoDetailActivity_GeneratedInjector {
  void injectVideoDetailActivity(VideoDetailActivity videoDetailActivity);
}
