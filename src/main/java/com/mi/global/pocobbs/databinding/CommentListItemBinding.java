/*
 * Binds the comment_list_item layout: a FoldTextView for the comment body, a RecyclerView for its
 * image grid, a divider, and two included sub-layouts that get their own bindings. bind resolves
 * the five children in a fixed order. For each included layout it passes the found view to that
 * layout's own bind, so the returned holder nests a CommentListItemUserInfoBinding and a
 * CommentListItemReplyViewBinding. Any absent id stops the walk and raises an exception naming it.
 */
package com.mi.global.pocobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mi.global.pocobbs.R;
import com.mi.global.pocobbs.view.FoldTextView;

public final class CommentListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FoldTextView commentContentTextView;

  @NonNull
  public final RecyclerView commentImgGrid;

  /**
   * Nested binding for an included sub-layout; its inner views are reached through this field, not
   * directly on this holder.
   */
  @NonNull
  public final CommentListItemUserInfoBinding commentListItemUserInfo;

  @NonNull
  public final CommentListItemReplyViewBinding commentReplyListView;

  @NonNull
  public final View divider;

  private CommentListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull FoldTextView commentContentTextView, @NonNull RecyclerView commentImgGrid,
      @NonNull CommentListItemUserInfoBinding commentListItemUserInfo,
      @NonNull CommentListItemReplyViewBinding commentReplyListView, @NonNull View divider) {
    this.rootView = rootView;
    this.commentContentTextView = commentContentTextView;
    this.commentImgGrid = commentImgGrid;
    this.commentListItemUserInfo = commentListItemUserInfo;
    this.commentReplyListView = commentReplyListView;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; attaching happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.comment_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.commentContentTextView;
      FoldTextView commentContentTextView = (FoldTextView) ViewBindings.findChildViewById(rootView, id);
      if (commentContentTextView == null) {
        break missingId;
      }

      id = R.id.commentImgGrid;
      RecyclerView commentImgGrid = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (commentImgGrid == null) {
        break missingId;
      }

      id = R.id.commentListItemUserInfo;
      // Only the included root is checked here. Its inner views are checked by the nested bind
      // call, whose exception names the inner id rather than this one.
      View commentListItemUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (commentListItemUserInfo == null) {
        break missingId;
      }
      CommentListItemUserInfoBinding binding_commentListItemUserInfo = CommentListItemUserInfoBinding.bind(commentListItemUserInfo);

      id = R.id.commentReplyListView;
      View commentReplyListView = ViewBindings.findChildViewById(rootView, id);
      if (commentReplyListView == null) {
        break missingId;
      }
      CommentListItemReplyViewBinding binding_commentReplyListView = CommentListItemReplyViewBinding.bind(commentReplyListView);

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new CommentListItemBinding((ConstraintLayout) rootView, commentContentTextView,
          commentImgGrid, binding_commentListItemUserInfo, binding_commentReplyListView, divider);
    }
    // Reached only through a break, with id still set to the lookup that failed, for example
    // R.id.divider when all earlier children were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
