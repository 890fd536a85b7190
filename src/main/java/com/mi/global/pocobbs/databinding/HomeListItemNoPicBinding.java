/*
 * Binds the home list item with text and no picture: header, footer and phone model sub-bindings
 * plus one FontTextView. bind resolves them in the order footer, header, phone model, text,
 * building each nested binding as soon as its child view is found. It returns a holder only when
 * all four are present; otherwise it throws NullPointerException with the resource name of the
 * first missing id. It has the same children as the picture variants minus any image view, so code
 * that binds items can treat the shared fields alike.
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HomeListItemNoPicBinding implements ViewBinding {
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

  private HomeListItemNoPicBinding(@NonNull ConstraintLayout rootView,
      @NonNull HomeListItemCommonFooterBinding footerView,
      @NonNull HomeListItemCommonHeaderBinding headerView,
      @NonNull PhoneModelViewBinding phoneModelView, @NonNull FontTextView textView) {
    this.rootView = rootView;
    this.footerView = footerView;
    this.headerView = headerView;
    this.phoneModelView = phoneModelView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeListItemNoPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeListItemNoPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Each item type inflates its own layout resource, here R.layout.home_list_item_no_pic, even
    // though the header and footer sub-layouts are shared with the other item bindings.
    View root = inflater.inflate(R.layout.home_list_item_no_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeListItemNoPicBinding bind(@NonNull View rootView) {
    int id;
    // Using the labeled block as a single exit avoids a separate throw after each lookup. Every
    // break lands on the same two lines that format the message from id.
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
      // The phone model child is bound right away, so a failure inside it is raised before
      // textView is looked up.
      PhoneModelViewBinding binding_phoneModelView = PhoneModelViewBinding.bind(phoneModelView);

      id = R.id.textView;
      FontTextView textView = (FontTextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // All four references are final and set once. Rebinding the same view tree creates a new
      // holder rather than updating this one.
      return new HomeListItemNoPicBinding((ConstraintLayout) rootView, binding_footerView,
          binding_headerView, binding_phoneModelView, textView);
    }
    // Example: a layout that lacks textView passes the footer, header and phone model checks, so
    // id is R.id.textView here and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
