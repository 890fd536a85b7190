/*
 * Binds the multi-picture home list item: shared header and footer sub-bindings, a phone model
 * sub-binding, a text view and a RecyclerView for the image grid. bind resolves children in the
 * order footer, header, grid, phone model, text. Each nested child is handed to its own binding's
 * bind as soon as it is found, so a missing id deep inside the footer is reported before the
 * header is even looked up. The first absent id ends binding with NullPointerException naming that
 * id.
 */
package com.mi.global.pocobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.mi.global.pocobbs.R;
import com.mi.global.pocobbs.view.FontTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HomeListItemMultiPicsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HomeListItemCommonFooterBinding footerView;

  @NonNull
  public final HomeListItemCommonHeaderBinding headerView;

  /**
   * Only the view is held. This binding sets no adapter or layout manager on the grid.
   */
  @NonNull
  public final RecyclerView multiImageGridView;

  @NonNull
  public final PhoneModelViewBinding phoneModelView;

  @NonNull
  public final FontTextView textView;

  private HomeListItemMultiPicsBinding(@NonNull ConstraintLayout rootView,
      @NonNull HomeListItemCommonFooterBinding footerView,
      @NonNull HomeListItemCommonHeaderBinding headerView,
      @NonNull RecyclerView multiImageGridView, @NonNull PhoneModelViewBinding phoneModelView,
      @NonNull FontTextView textView) {
    this.rootView = rootView;
    this.footerView = footerView;
    this.headerView = headerView;
    this.multiImageGridView = multiImageGridView;
    this.phoneModelView = phoneModelView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeListItemMultiPicsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeListItemMultiPicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The one-argument inflate reaches this with a null parent and attachToParent false, so the
    // root is built without parent layout params and is not added anywhere.
    View root = inflater.inflate(R.layout.home_list_item_multi_pics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeListItemMultiPicsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.footerView;
      View footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }
      // The nested bind can throw on its own. Its message names the inner id, such as
      // footerLikeBtn or footerBtnIcon, not footerView, so a failure here may point into the
      // footer or footer button layouts.
      HomeListItemCommonFooterBinding binding_footerView = HomeListItemCommonFooterBinding.bind(footerView);

      id = R.id.headerView;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      HomeListItemCommonHeaderBinding binding_headerView = HomeListItemCommonHeaderBinding.bind(headerView);

      id = R.id.multiImageGridView;
      RecyclerView multiImageGridView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (multiImageGridView == null) {
        break missingId;
      }

      id = R.id.phoneModelView;
      View phoneModelView = ViewBindings.findChildViewById(rootView, id);
      if (phoneModelView == null) {
        break missingId;
      }
      // PhoneModelViewBinding.bind runs on the found view, so the child behind phoneModelView must
      // match that binding's layout too.
      PhoneModelViewBinding binding_phoneModelView = PhoneModelViewBinding.bind(phoneModelView);

      id = R.id.textView;
      FontTextView textView = (FontTextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Nested bindings are passed in place of their raw views, so callers reach header and footer
      // widgets through headerView and footerView rather than through rootView.
      return new HomeListItemMultiPicsBinding((ConstraintLayout) rootView, binding_footerView,
          binding_headerView, multiImageGridView, binding_phoneModelView, textView);
    }
    // On a break, id is the last one assigned. It is never a nested id, since nested failures
    // throw from their own bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
