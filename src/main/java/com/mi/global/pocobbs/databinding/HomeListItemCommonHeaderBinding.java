/*
 * Binds the home list item header: a follow control, a time label, a username label and an avatar.
 * inflate builds R.layout.home_list_item_common_header and passes the root to bind. bind resolves
 * the four children in the order follow button, time, username, avatar, and stops at the first one
 * that is absent with a NullPointerException naming it. Each list item binding in this package
 * calls this bind on its headerView child, so every header instance must carry all four ids.
 */
package com.mi.global.pocobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.mi.global.pocobbs.R;
import com.mi.global.pocobbs.view.FontTextView;
import com.mi.global.pocobbs.view.RadiusBorderImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HomeListItemCommonHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FontTextView headFollowBtn;

  @NonNull
  public final FontTextView headTime;

  @NonNull
  public final FontTextView headUsername;

  @NonNull
  public final RadiusBorderImageView headerAvatar;

  private HomeListItemCommonHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull FontTextView headFollowBtn, @NonNull FontTextView headTime,
      @NonNull FontTextView headUsername, @NonNull RadiusBorderImageView headerAvatar) {
    this.rootView = rootView;
    this.headFollowBtn = headFollowBtn;
    this.headTime = headTime;
    this.headUsername = headUsername;
    this.headerAvatar = headerAvatar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeListItemCommonHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeListItemCommonHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_list_item_common_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeListItemCommonHeaderBinding bind(@NonNull View rootView) {
    int id;
    // For example, if headTime is missing, id is R.id.headTime when the break fires, and the
    // exception names headTime even though headFollowBtn was found.
    missingId: {
      id = R.id.headFollowBtn;
      FontTextView headFollowBtn = (FontTextView) ViewBindings.findChildViewById(rootView, id);
      if (headFollowBtn == null) {
        break missingId;
      }

      id = R.id.headTime;
      FontTextView headTime = (FontTextView) ViewBindings.findChildViewById(rootView, id);
      if (headTime == null) {
        break missingId;
      }

      id = R.id.headUsername;
      FontTextView headUsername = (FontTextView) ViewBindings.findChildViewById(rootView, id);
      if (headUsername == null) {
        break missingId;
      }

      id = R.id.headerAvatar;
      // The cast requires the avatar to be a RadiusBorderImageView. A plain ImageView with this id
      // throws ClassCastException.
      RadiusBorderImageView headerAvatar = (RadiusBorderImageView) ViewBindings.findChildViewById(rootView, id);
      if (headerAvatar == null) {
        break missingId;
      }

      // The constructor is private, so an instance only comes from bind, directly or through
      // inflate, after all four children are confirmed non-null.
      return new HomeListItemCommonHeaderBinding((ConstraintLayout) rootView, headFollowBtn,
          headTime, headUsername, headerAvatar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
