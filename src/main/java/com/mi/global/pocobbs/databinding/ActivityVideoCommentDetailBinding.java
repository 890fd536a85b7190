/*
 * Holds typed references to the views of the video comment detail layout, so callers use fields
 * instead of repeated ID lookups. Both inflate overloads end in bind. bind looks up each required
 * child by ID in a fixed order and builds the object only when all six are found. Otherwise it
 * throws a NullPointerException naming the first ID it could not find. The fields are final and
 * set once in the private constructor, so an instance refers to one view tree for its whole life.
 */
package com.mi.global.pocobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mi.global.pocobbs.R;
import com.mi.global.pocobbs.view.FontTextView;

import androidx.viewbinding.ViewBindings;

public final class ActivityVideoCommentDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View blankView;

  /**
   * Unlike the other fields this is a binding, not a View: the included reply bar is wrapped so
   * that its own children can be reached through this field.
   */
  @NonNull
  public final ReplyBottomViewBinding bottomReplyBar;

  @NonNull
  public final ImageView commentCloseBtn;

  @NonNull
  public final RecyclerView commentList;

  @NonNull
  public final View commentTitleBg;

  @NonNull
  public final FontTextView commentTitleText;

  private ActivityVideoCommentDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull View blankView, @NonNull ReplyBottomViewBinding bottomReplyBar,
      @NonNull ImageView commentCloseBtn, @NonNull RecyclerView commentList,
      @NonNull View commentTitleBg, @NonNull FontTextView commentTitleText) {
    this.rootView = rootView;
    this.blankView = blankView;
    this.bottomReplyBar = bottomReplyBar;
    this.commentCloseBtn = commentCloseBtn;
    this.commentList = commentList;
    this.commentTitleBg = commentTitleBg;
    this.commentTitleText = commentTitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoCommentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoCommentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for it, and attachment
    // happens in the next step. Passing attachToParent true with a null parent therefore throws at
    // addView.
    View root = inflater.inflate(R.layout.activity_video_comment_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoCommentDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // A break from this labeled block skips the constructor and goes to the error path, with id
    // still holding the lookup that failed.
    missingId: {
      id = R.id.blankView;
      View blankView = ViewBindings.findChildViewById(rootView, id);
      if (blankView == null) {
        break missingId;
      }

      id = R.id.bottomReplyBar;
      View bottomReplyBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomReplyBar == null) {
        break missingId;
      }
      ReplyBottomViewBinding binding_bottomReplyBar = ReplyBottomViewBinding.bind(bottomReplyBar);

      id = R.id.commentCloseBtn;
      ImageView commentCloseBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (commentCloseBtn == null) {
        break missingId;
      }

      id = R.id.commentList;
      RecyclerView commentList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (commentList == null) {
        break missingId;
      }

      id = R.id.commentTitleBg;
      View commentTitleBg = ViewBindings.findChildViewById(rootView, id);
      if (commentTitleBg == null) {
        break missingId;
      }

      id = R.id.commentTitleText;
      FontTextView commentTitleText = (FontTextView) ViewBindings.findChildViewById(rootView, id);
      if (commentTitleText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every child is found. A root of another
      // type therefore fails here with a ClassCastException rather than the missing-view error.
      return new ActivityVideoCommentDetailBinding((ConstraintLayout) rootView, blankView,
          binding_bottomReplyBar, commentCloseBtn, commentList, commentTitleBg, commentTitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
