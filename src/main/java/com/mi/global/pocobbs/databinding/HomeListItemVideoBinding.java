/*
 * Binds the video home list item: header, footer and phone model sub-bindings, a text view, a
 * rounded cover image and a play icon. inflate builds R.layout.home_list_item_video and bind
 * resolves the children in the order footer, header, phone model, text, cover, play icon. Nested
 * bindings are built as their views are found, so failures inside them throw first with the inner
 * id. Any missing direct child throws NullPointerException naming it. This binding holds the cover
 * and icon views only and loads nothing into them.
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
import com.mi.global.pocobbs.view.RadiusBorderImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HomeListItemVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HomeListItemCommonFooterBinding footerView;

  @NonNull
  public final HomeListItemCommonHeaderBinding headerView;

  @NonNull
  public final PhoneModelViewBinding phoneModelView;

  @NonNull
  public final FontTextView textView;

  /**
   * The cover must be a RadiusBorderImageView in the layout; the cast in bind fails for a plain
   * ImageView.
   */
  @NonNull
  public final RadiusBorderImageView videoCoverView;

  /**
   * The play icon is a separate ImageView; bind requires it to be present but sets no visibility
   * or image on it.
   */
  @NonNull
  public final ImageView videoPlayIcon;

  private HomeListItemVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull HomeListItemCommonFooterBinding footerView,
      @NonNull HomeListItemCommonHeaderBinding headerView,
      @NonNull PhoneModelViewBinding phoneModelView, @NonNull FontTextView textView,
      @NonNull RadiusBorderImageView videoCoverView, @NonNull ImageView videoPlayIcon) {
    this.rootView = rootView;
    this.footerView = footerView;
    this.headerView = headerView;
    this.phoneModelView = phoneModelView;
    this.textView = textView;
    this.videoCoverView = videoCoverView;
    this.videoPlayIcon = videoPlayIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeListItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeListItemVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Separating inflation from attachment keeps one path for both cases: the root is always
    // inflated unattached, and it is added to parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.home_list_item_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeListItemVideoBinding bind(@NonNull View rootView) {
    int id;
    // With six lookups, id can end as any of six values; the one reported is the first in source
    // order whose lookup returned null.
    missingId: {
      id = R.id.footerView;
      View footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }
      HomeListItemCommonFooterBinding binding_footerView = HomeListItemCommonFooterBinding.bind(footerView);

      id = R.id.headerView;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      HomeListItemCommonHeaderBinding binding_headerView = HomeListItemCommonHeaderBinding.bind(headerView);

      id = R.id.phoneModelView;
      View phoneModelView = ViewBindings.findChildViewById(rootView, id);
      if (phoneModelView == null) {
        break missingId;
      }
      PhoneModelViewBinding binding_phoneModelView = PhoneModelViewBinding.bind(phoneModelView);

      id = R.id.textView;
      FontTextView textView = (FontTextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The cover and play icon are looked up after the text view, so a layout missing both
      // textView and videoCoverView reports textView.
      id = R.id.videoCoverView;
      RadiusBorderImageView videoCoverView = (RadiusBorderImageView) ViewBindings.findChildViewById(rootView, id);
      if (videoCoverView == null) {
        break missingId;
      }

      id = R.id.videoPlayIcon;
      ImageView videoPlayIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (videoPlayIcon == null) {
        break missingId;
      }

      // The constructor stores the nested bindings rather than their root views. To reach the
      // footer's root, callers use footerView.getRoot().
      return new HomeListItemVideoBinding((ConstraintLayout) rootView, binding_footerView,
          binding_headerView, binding_phoneModelView, textView, videoCoverView, videoPlayIcon);
    }
    // id is always a direct child id from this method here; nested failures have already thrown
    // from HomeListItemCommonFooterBinding, HomeListItemCommonHeaderBinding or
    // PhoneModelViewBinding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
