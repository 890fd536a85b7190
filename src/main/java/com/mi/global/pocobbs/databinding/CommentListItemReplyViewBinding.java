/*
 * Binds the comment_list_item_reply_view layout, exposing two reply text views and a show-more
 * text view. It is used standalone through inflate and also as a nested binding built by
 * CommentListItemBinding.bind on an included view. In both cases bind checks the three children in
 * order and throws on the first absent id.
 */
package com.mi.global.pocobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mi.global.pocobbs.R;
import com.mi.global.pocobbs.view.FontTextView;

public final class CommentListItemReplyViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FontTextView commentReplyShowMore;

  @NonNull
  public final FontTextView commentReplyText1;

  @NonNull
  public final FontTextView commentReplyText2;

  private CommentListItemReplyViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FontTextView commentReplyShowMore, @NonNull FontTextView commentReplyText1,
      @NonNull FontTextView commentReplyText2) {
    this.rootView = rootView;
    this.commentReplyShowMore = commentReplyShowMore;
    this.commentReplyText1 = commentReplyText1;
    this.commentReplyText2 = commentReplyText2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentListItemReplyViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attachment, so the root carries no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentListItemReplyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.comment_list_item_reply_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentListItemReplyViewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump past the constructor to the shared exception
    // code. id is left at the failing lookup, for example R.id.commentReplyText2 when only that
    // child is absent.
    missingId: {
      id = R.id.commentReplyShowMore;
      FontTextView commentReplyShowMore = (FontTextView) ViewBindings.findChildViewById(rootView, id);
      if (commentReplyShowMore == null) {
        break missingId;
      }

      id = R.id.commentReplyText1;
      FontTextView commentReplyText1 = (FontTextView) ViewBindings.findChildViewById(rootView, id);
      if (commentReplyText1 == null) {
        break missingId;
      }

      id = R.id.commentReplyText2;
      FontTextView commentReplyText2 = (FontTextView) ViewBindings.findChildViewById(rootView, id);
      if (commentReplyText2 == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only after every child is found; a root of a
      // different type throws ClassCastException here.
      return new CommentListItemReplyViewBinding((ConstraintLayout) rootView, commentReplyShowMore,
          commentReplyText1, commentReplyText2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
