/*
 * Contract the Hilt component uses to fill a VideoCommentDetailActivity's fields.
 */
package com.mi.global.pocobbs.ui.posts;

public interface VideoCommentDetailActivity_GeneratedInjector {
  void injectVideoCommentDetailActivity(VideoCommentDetailActivity videoCommentDetailActivity);
}
