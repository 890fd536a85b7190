/*
 * Binds the footer button layout: a ConstraintLayout with one ImageView icon and one FontTextView
 * label. inflate builds the tree from R.layout.home_list_item_common_footer_btn and bind resolves
 * both children. HomeListItemCommonFooterBinding calls bind on its comment, like and share views,
 * so this is where each footer button is checked for both ids. A missing child throws
 * NullPointerException naming its id.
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

public final class HomeListItemCommonFooterBtnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView footerBtnIcon;

  @NonNull
  public final FontTextView footerBtnText;

  private HomeListItemCommonFooterBtnBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView footerBtnIcon, @NonNull FontTextView footerBtnText) {
    this.rootView = rootView;
    this.footerBtnIcon = footerBtnIcon;
    this.footerBtnText = footerBtnText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeListItemCommonFooterBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeListItemCommonFooterBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then calling addView has the same effect as attaching during
    // inflation, while parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.home_list_item_common_footer_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeListItemCommonFooterBtnBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.footerBtnIcon;
      // The lookup does not check the type. A view with this id that is not an ImageView throws
      // ClassCastException here instead of the missing-id exception.
      ImageView footerBtnIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (footerBtnIcon == null) {
        break missingId;
      }

      id = R.id.footerBtnText;
      FontTextView footerBtnText = (FontTextView) ViewBindings.findChildViewById(rootView, id);
      if (footerBtnText == null) {
        break missingId;
      }

      return new HomeListItemCommonFooterBtnBinding((ConstraintLayout) rootView, footerBtnIcon,
          footerBtnText);
    }
    // Reached only through a break, so id is whichever of the two lookups returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
