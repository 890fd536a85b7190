/*
 * Gives typed access to the views of the home list item footer: two dividers and three buttons.
 * inflate builds the tree from R.layout.home_list_item_common_footer and passes its root to bind.
 * bind looks up each required child by id and wraps each button child in a
 * HomeListItemCommonFooterBtnBinding, so every button must hold its own icon and label. If any
 * child, or any view inside a button, is missing, bind throws NullPointerException with that id's
 * resource name, so a renamed or removed id fails at bind time.
 */
package com.mi.global.pocobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.mi.global.pocobbs.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HomeListItemCommonFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View footerBottomDivider;

  @NonNull
  public final HomeListItemCommonFooterBtnBinding footerCommentBtn;

  @NonNull
  public final HomeListItemCommonFooterBtnBinding footerLikeBtn;

  @NonNull
  public final HomeListItemCommonFooterBtnBinding footerShareBtn;

  @NonNull
  public final View footerThinDivider;

  private HomeListItemCommonFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull View footerBottomDivider, @NonNull HomeListItemCommonFooterBtnBinding footerCommentBtn,
      @NonNull HomeListItemCommonFooterBtnBinding footerLikeBtn,
      @NonNull HomeListItemCommonFooterBtnBinding footerShareBtn, @NonNull View footerThinDivider) {
    this.rootView = rootView;
    this.footerBottomDivider = footerBottomDivider;
    this.footerCommentBtn = footerCommentBtn;
    this.footerLikeBtn = footerLikeBtn;
    this.footerShareBtn = footerShareBtn;
    this.footerThinDivider = footerThinDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeListItemCommonFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeListItemCommonFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params for the root. Attaching is
    // left to the explicit addView below.
    View root = inflater.inflate(R.layout.home_list_item_common_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeListItemCommonFooterBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup, id is set to the id being searched, so a break leaves id holding the one
    // that was not found. Lookups run in a fixed order, so when several children are missing, only
    // the first in this order is reported.
    missingId: {
      id = R.id.footerBottomDivider;
      View footerBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (footerBottomDivider == null) {
        break missingId;
      }

      id = R.id.footerCommentBtn;
      View footerCommentBtn = ViewBindings.findChildViewById(rootView, id);
      if (footerCommentBtn == null) {
        break missingId;
      }
      // The button is bound right away, so a missing icon or label inside the comment button
      // throws from the nested bind, with the inner id, before the like and share buttons are
      // looked up.
      HomeListItemCommonFooterBtnBinding binding_footerCommentBtn = HomeListItemCommonFooterBtnBinding.bind(footerCommentBtn);

      id = R.id.footerLikeBtn;
      View footerLikeBtn = ViewBindings.findChildViewById(rootView, id);
      if (footerLikeBtn == null) {
        break missingId;
      }
      HomeListItemCommonFooterBtnBinding binding_footerLikeBtn = HomeListItemCommonFooterBtnBinding.bind(footerLikeBtn);

      id = R.id.footerShareBtn;
      View footerShareBtn = ViewBindings.findChildViewById(rootView, id);
      if (footerShareBtn == null) {
        break missingId;
      }
      HomeListItemCommonFooterBtnBinding binding_footerShareBtn = HomeListItemCommonFooterBtnBinding.bind(footerShareBtn);

      id = R.id.footerThinDivider;
      View footerThinDivider = ViewBindings.findChildViewById(rootView, id);
      if (footerThinDivider == null) {
        break missingId;
      }

      // The root is cast only after every child is found. A root that is not a ConstraintLayout
      // fails here with ClassCastException, not with the missing-id error.
      return new HomeListItemCommonFooterBinding((ConstraintLayout) rootView, footerBottomDivider,
          binding_footerCommentBtn, binding_footerLikeBtn, binding_footerShareBtn,
          footerThinDivider);
    }
    // getResourceName turns the numeric id back into its resource name, so the message names the
    // view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
