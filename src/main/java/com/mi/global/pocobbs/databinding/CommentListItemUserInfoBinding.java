/*
 * Binds the comment_list_item_user_info layout, giving typed access to an avatar image, name and
 * time text views, a CompoundDrawableTextView thumb count and a more icon. Besides the inflate
 * path, CommentListItemBinding.bind also builds it on an included view, so a missing child here is
 * reported by its inner id even while the outer item is being bound. bind resolves the five
 * children in a fixed order and gives up at the first absent one.
 */
package com.mi.global.pocobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mi.global.pocobbs.R;
import com.mi.global.pocobbs.view.CompoundDrawableTextView;
import com.mi.global.pocobbs.view.FontTextView;
import com.mi.global.pocobbs.view.RadiusBorderImageView;

public final class CommentListItemUserInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadiusBorderImageView commentListItemAvatar;

  @NonNull
  public final ImageView commentListItemMore;

  @NonNull
  public final FontTextView commentListItemName;

  /**
   * Typed as CompoundDrawableTextView, so the layout element under this id must be that class or a
   * subclass for the cast in bind to succeed.
   */
  @NonNull
  public final CompoundDrawableTextView commentListItemThumbCount;

  @NonNull
  public final FontTextView commentListItemTime;

  private CommentListItemUserInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadiusBorderImageView commentListItemAvatar,
      @NonNull ImageView commentListItemMore, @NonNull FontTextView commentListItemName,
      @NonNull CompoundDrawableTextView commentListItemThumbCount,
      @NonNull FontTextView commentListItemTime) {
    this.rootView = rootView;
    this.commentListItemAvatar = commentListItemAvatar;
    this.commentListItemMore = commentListItemMore;
    this.commentListItemName = commentListItemName;
    this.commentListItemThumbCount = commentListItemThumbCount;
    this.commentListItemTime = commentListItemTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentListItemUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentListItemUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params, and the addView that follows requires parent to be non-null
    // whenever attachToParent is true. Attaching happens before bind, so a bind failure leaves the
    // view already added to parent.
    View root = inflater.inflate(R.layout.comment_list_item_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentListItemUserInfoBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that after any break it identifies the absent child.
    // For example, with avatar, more and name found but no thumb-count view, the message names
    // R.id.commentListItemThumbCount.
    missingId: {
      id = R.id.commentListItemAvatar;
      RadiusBorderImageView commentListItemAvatar = (RadiusBorderImageView) ViewBindings.findChildViewById(rootView, id);
      if (commentListItemAvatar == null) {
        break missingId;
      }

      id = R.id.commentListItemMore;
      ImageView commentListItemMore = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (commentListItemMore == null) {
        break missingId;
      }

      id = R.id.commentListItemName;
      FontTextView commentListItemName = (FontTextView) ViewBindings.findChildViewById(rootView, id);
      if (commentListItemName == null) {
        break missingId;
      }

      id = R.id.commentListItemThumbCount;
      CompoundDrawableTextView commentListItemThumbCount = (CompoundDrawableTextView) ViewBindings.findChildViewById(rootView, id);
      if (commentListItemThumbCount == null) {
        break missingId;
      }

      id = R.id.commentListItemTime;
      FontTextView commentListItemTime = (FontTextView) ViewBindings.findChildViewById(rootView, id);
      if (commentListItemTime == null) {
        break missingId;
      }

      return new CommentListItemUserInfoBinding((ConstraintLayout) rootView, commentListItemAvatar,
          commentListItemMore, commentListItemName, commentListItemThumbCount, commentListItemTime);
    }
    // getResourceName returns the package-qualified name, so the message is the prefix followed by
    // a package:id/entry string. An id with no resource entry would throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
