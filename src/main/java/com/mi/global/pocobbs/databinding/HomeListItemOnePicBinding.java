/*
 * Binds the home list item with a single picture: header, footer and phone model sub-bindings, one
 * ImageView and one FontTextView. inflate builds R.layout.home_list_item_one_pic and bind resolves
 * the children in the order footer, header, image, phone model, text. Nested sub-bindings are
 * built as their views are found. The first absent id stops the process with NullPointerException
 * naming it, and the root must be a ConstraintLayout for the final cast.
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

public final class HomeListItemOnePicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HomeListItemCommonFooterBinding footerView;

  @NonNull
  public final HomeListItemCommonHeaderBinding headerView;

  /**
   * A plain ImageView. Unlike the header avatar and the video cover, no RadiusBorderImageView type
   * is required here.
   */
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final PhoneModelViewBinding phoneModelView;

  @NonNull
  public final FontTextView textView;

  private HomeListItemOnePicBinding(@NonNull ConstraintLayout rootView,
      @NonNull HomeListItemCommonFooterBinding footerView,
      @NonNull HomeListItemCommonHeaderBinding headerView, @NonNull ImageView imageView,
      @NonNull PhoneModelViewBinding phoneModelView, @NonNull FontTextView textView) {
    this.rootView = rootView;
    this.footerView = footerView;
    this.headerView = headerView;
    this.imageView = imageView;
    this.phoneModelView = phoneModelView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeListItemOnePicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeListItemOnePicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be the container to add to; the root is added after
    // inflation rather than by the inflater.
    View root = inflater.inflate(R.layout.home_list_item_one_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeListItemOnePicBinding bind(@NonNull View rootView) {
    int id;
    // The order of lookups decides which id is reported. For example, with both imageView and
    // textView missing, only imageView appears in the message, because its lookup comes first.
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

      id = R.id.imageView;
      // A view with this id of another type throws ClassCastException here, before phoneModelView
      // and textView are checked.
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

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

      // The result holds the ConstraintLayout root returned by getRoot plus the nested bindings,
      // so callers reach header and footer views through headerView and footerView.
      return new HomeListItemOnePicBinding((ConstraintLayout) rootView, binding_footerView,
          binding_headerView, imageView, binding_phoneModelView, textView);
    }
    // Only ids looked up directly in this method can be named here; failures inside the header,
    // footer or phone model layouts throw from their own bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
