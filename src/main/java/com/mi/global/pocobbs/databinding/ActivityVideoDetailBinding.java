/*
 * Binds the video detail layout: a media3 PlayerView, a YouTubePlayerView, a full-screen
 * FrameLayout container and three footer buttons, each button wrapped in its own
 * HomeListItemCommonFooterBtnBinding. Callers get an instance from inflate or bind. inflate
 * creates the tree and hands its root to bind. bind resolves the six children in field order and
 * either returns a fully populated instance or throws a NullPointerException naming the first ID
 * not found. No state is shared beyond the final fields, which are set once.
 */
package com.mi.global.pocobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;

import com.mi.global.pocobbs.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import androidx.viewbinding.ViewBindings;

public final class ActivityVideoDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PlayerView exoPlayerView;

  @NonNull
  public final FrameLayout fullScreenViewContainer;

  /**
   * The three footer buttons share one binding type: each field wraps a separate instance of the
   * same footer layout, told apart only by its ID.
   */
  @NonNull
  public final HomeListItemCommonFooterBtnBinding videoDetailCommentBtn;

  @NonNull
  public final HomeListItemCommonFooterBtnBinding videoDetailLikeBtn;

  @NonNull
  public final HomeListItemCommonFooterBtnBinding videoDetailShareBtn;

  @NonNull
  public final YouTubePlayerView youtubeView;

  private ActivityVideoDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull PlayerView exoPlayerView, @NonNull FrameLayout fullScreenViewContainer,
      @NonNull HomeListItemCommonFooterBtnBinding videoDetailCommentBtn,
      @NonNull HomeListItemCommonFooterBtnBinding videoDetailLikeBtn,
      @NonNull HomeListItemCommonFooterBtnBinding videoDetailShareBtn,
      @NonNull YouTubePlayerView youtubeView) {
    this.rootView = rootView;
    this.exoPlayerView = exoPlayerView;
    this.fullScreenViewContainer = fullScreenViewContainer;
    this.videoDetailCommentBtn = videoDetailCommentBtn;
    this.videoDetailLikeBtn = videoDetailLikeBtn;
    this.videoDetailShareBtn = videoDetailShareBtn;
    this.youtubeView = youtubeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach set to false lets the parent supply layout params,
    // while attachment happens explicitly below. A null parent with attachToParent true throws at
    // addView.
    View root = inflater.inflate(R.layout.activity_video_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.exoPlayerView;
      // The cast assumes the view with this ID is a PlayerView. A different widget type there
      // causes a ClassCastException instead of the missing-view message.
      PlayerView exoPlayerView = (PlayerView) ViewBindings.findChildViewById(rootView, id);
      if (exoPlayerView == null) {
        break missingId;
      }

      id = R.id.full_screen_view_container;
      FrameLayout fullScreenViewContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (fullScreenViewContainer == null) {
        break missingId;
      }

      id = R.id.videoDetailCommentBtn;
      View videoDetailCommentBtn = ViewBindings.findChildViewById(rootView, id);
      if (videoDetailCommentBtn == null) {
        break missingId;
      }
      // Each footer button is wrapped right after its lookup, so its nested bind runs before the
      // next ID is checked. A later missing view still throws, and the wrappers built so far are
      // discarded.
      HomeListItemCommonFooterBtnBinding binding_videoDetailCommentBtn = HomeListItemCommonFooterBtnBinding.bind(videoDetailCommentBtn);

      id = R.id.videoDetailLikeBtn;
      View videoDetailLikeBtn = ViewBindings.findChildViewById(rootView, id);
      if (videoDetailLikeBtn == null) {
        break missingId;
      }
      HomeListItemCommonFooterBtnBinding binding_videoDetailLikeBtn = HomeListItemCommonFooterBtnBinding.bind(videoDetailLikeBtn);

      id = R.id.videoDetailShareBtn;
      View videoDetailShareBtn = ViewBindings.findChildViewById(rootView, id);
      if (videoDetailShareBtn == null) {
        break missingId;
      }
      HomeListItemCommonFooterBtnBinding binding_videoDetailShareBtn = HomeListItemCommonFooterBtnBinding.bind(videoDetailShareBtn);

      id = R.id.youtubeView;
      YouTubePlayerView youtubeView = (YouTubePlayerView) ViewBindings.findChildViewById(rootView, id);
      if (youtubeView == null) {
        break missingId;
      }

      return new ActivityVideoDetailBinding((ConstraintLayout) rootView, exoPlayerView,
          fullScreenViewContainer, binding_videoDetailCommentBtn, binding_videoDetailLikeBtn,
          binding_videoDetailShareBtn, youtubeView);
    }
    // getResourceName turns the integer ID into its resource name for the message. If the ID were
    // unknown to the resources, this call would itself throw Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
