/*
 * Turns the user_circle_item layout into typed fields. inflate builds the view tree and passes its
 * root to bind, which finds the four children by id and stores them with the root in one immutable
 * object. If the layout lacks any of these ids, bind throws a NullPointerException naming that id,
 * so the layout and these fields must change together.
 */
package com.mi.global.pocobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.mi.global.pocobbs.R;
import com.mi.global.pocobbs.view.FontTextView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class UserCircleItemBinding implements ViewBinding {
  /**
   * This is the layout's own top element; bind casts it to ConstraintLayout, so the layout must
   * keep that root type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FontTextView circleEnter;

  @NonNull
  public final ImageView circleImg;

  @NonNull
  public final FontTextView circleMembers;

  @NonNull
  public final FontTextView circleTitle;

  private UserCircleItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull FontTextView circleEnter, @NonNull ImageView circleImg,
      @NonNull FontTextView circleMembers, @NonNull FontTextView circleTitle) {
    this.rootView = rootView;
    this.circleEnter = circleEnter;
    this.circleImg = circleImg;
    this.circleMembers = circleMembers;
    this.circleTitle = circleTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserCircleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout params are not resolved against any container and the
    // view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserCircleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the new root instead of the parent, so bind receives that
    // root; attaching is then done by hand. When attachToParent is true, parent must be non-null,
    // or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.user_circle_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserCircleItemBinding bind(@NonNull View rootView) {
    // Look up each child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.circleEnter;
      FontTextView circleEnter = (FontTextView) ViewBindings.findChildViewById(rootView, id);
      if (circleEnter == null) {
        break missingId;
      }

      id = R.id.circleImg;
      ImageView circleImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (circleImg == null) {
        break missingId;
      }

      id = R.id.circleMembers;
      FontTextView circleMembers = (FontTextView) ViewBindings.findChildViewById(rootView, id);
      if (circleMembers == null) {
        break missingId;
      }

      id = R.id.circleTitle;
      FontTextView circleTitle = (FontTextView) ViewBindings.findChildViewById(rootView, id);
      if (circleTitle == null) {
        break missingId;
      }

      // Any other root type throws ClassCastException here, after all four lookups have succeeded.
      return new UserCircleItemBinding((ConstraintLayout) rootView, circleEnter, circleImg,
          circleMembers, circleTitle);
    }
    // Reached only by a break, with id holding the lookup that failed: if circleImg is absent,
    // circleEnter was found first, so the message names R.id.circleImg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
