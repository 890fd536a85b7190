/*
 * Binds the PC rich text home list item. It has the same children as the one-picture item (header,
 * footer and phone model sub-bindings, one ImageView and one FontTextView) but inflates
 * R.layout.home_list_item_pc_rich_text. bind resolves them in the order footer, header, image,
 * phone model, text, builds each nested binding at once, and throws NullPointerException with the
 * first missing id's resource name. Because the field names and types match
 * HomeListItemOnePicBinding, code that fills one can fill the other field by field, though the two
 * classes share no type.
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

public final class HomeListItemPcRichTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HomeListItemCommonFooterBinding footerView;

  @NonNull
  public final HomeListItemCommonHeaderBinding headerView;

  /**
   * Required like every other field: a rich text layout without an imageView child fails bind with
   * a missing-id error.
   */
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final PhoneModelViewBinding phoneModelView;

  @NonNull
  public final FontTextView textView;

  private HomeListItemPcRichTextBinding(@NonNull ConstraintLayout rootView,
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
  public static HomeListItemPcRichTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeListItemPcRichTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource is the only thing that sets this class apart from the one-picture
    // binding. Lookups below use the same ids, resolved inside this layout's tree.
    View root = inflater.inflate(R.layout.home_list_item_pc_rich_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeListItemPcRichTextBinding bind(@NonNull View rootView) {
    int id;
    // Each break skips every remaining lookup and the constructor, so no partly filled binding is
    // ever created.
    missingId: {
      id = R.id.footerView;
      View footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }
      // The footer is bound first, so a problem in the shared footer or footer button layouts
      // surfaces for this item type before its own children are checked.
      HomeListItemCommonFooterBinding binding_footerView = HomeListItemCommonFooterBinding.bind(footerView);

      id = R.id.headerView;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      HomeListItemCommonHeaderBinding binding_headerView = HomeListItemCommonHeaderBinding.bind(headerView);

      id = R.id.imageView;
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

      // The root is cast to ConstraintLayout only here, after all five children are found.
      return new HomeListItemPcRichTextBinding((ConstraintLayout) rootView, binding_footerView,
          binding_headerView, imageView, binding_phoneModelView, textView);
    }
    // The message has the form "Missing required view with ID: " followed by the resource name of
    // the id that failed, e.g. one ending in id/phoneModelView if that child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
