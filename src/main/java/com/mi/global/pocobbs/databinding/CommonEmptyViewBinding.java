/*
 * Binds the common_empty_view layout, exposing a hint text view and an image, plus emptyView,
 * which is the same ConstraintLayout as the root. bind looks up only the two children. The root
 * needs no lookup, so it is passed twice to the constructor, and getRoot and emptyView return one
 * object.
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
import com.mi.global.pocobbs.view.FontTextView;

public final class CommonEmptyViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FontTextView emptyHintText;

  @NonNull
  public final ImageView emptyImage;

  /**
   * Same object as rootView, set from the same cast in bind, so any change made through one is
   * seen through the other.
   */
  @NonNull
  public final ConstraintLayout emptyView;

  private CommonEmptyViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FontTextView emptyHintText, @NonNull ImageView emptyImage,
      @NonNull ConstraintLayout emptyView) {
    this.rootView = rootView;
    this.emptyHintText = emptyHintText;
    this.emptyImage = emptyImage;
    this.emptyView = emptyView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attached only through the explicit addView, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.common_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonEmptyViewBinding bind(@NonNull View rootView) {
    int id;
    // Only two lookups can fail here. A missing emptyHintText is reported before emptyImage is
    // ever searched, since the first break skips the rest.
    missingId: {
      id = R.id.emptyHintText;
      FontTextView emptyHintText = (FontTextView) ViewBindings.findChildViewById(rootView, id);
      if (emptyHintText == null) {
        break missingId;
      }

      id = R.id.emptyImage;
      ImageView emptyImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      return new CommonEmptyViewBinding((ConstraintLayout) rootView, emptyHintText, emptyImage,
          (ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
