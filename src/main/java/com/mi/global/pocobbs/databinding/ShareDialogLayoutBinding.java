/*
 * Binds the share dialog layout, a ConstraintLayout root with a background view, a cancel text, a
 * RecyclerView and a title text, to typed fields. A caller either inflates the layout resource or
 * passes a tree it already has. bind resolves the four children by id in field order and builds
 * the instance through the private constructor only when all four are found.
 */
package com.mi.global.pocobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mi.global.pocobbs.R;
import com.mi.global.pocobbs.view.FontTextView;

import androidx.viewbinding.ViewBindings;

public final class ShareDialogLayoutBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Held as a plain View and fetched without a cast, so any view class may carry this id; only its
   * absence can fail binding.
   */
  public final View shareDialogBg;

  public final FontTextView shareDialogCancelButton;

  public final RecyclerView shareDialogRecyclerView;

  public final FontTextView shareDialogTitle;

  private ShareDialogLayoutBinding(ConstraintLayout rootView, View shareDialogBg,
      FontTextView shareDialogCancelButton, RecyclerView shareDialogRecyclerView,
      FontTextView shareDialogTitle) {
    this.rootView = rootView;
    this.shareDialogBg = shareDialogBg;
    this.shareDialogCancelButton = shareDialogCancelButton;
    this.shareDialogRecyclerView = shareDialogRecyclerView;
    this.shareDialogTitle = shareDialogTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ShareDialogLayoutBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.shareDialogBg;
      View shareDialogBg = ViewBindings.findChildViewById(rootView, id);
      if (shareDialogBg == null) {
        break missingId;
      }

      id = R.id.shareDialogCancelButton;
      FontTextView shareDialogCancelButton = (FontTextView) ViewBindings.findChildViewById(rootView, id);
      if (shareDialogCancelButton == null) {
        break missingId;
      }

      id = R.id.shareDialogRecyclerView;
      RecyclerView shareDialogRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (shareDialogRecyclerView == null) {
        break missingId;
      }

      id = R.id.shareDialogTitle;
      FontTextView shareDialogTitle = (FontTextView) ViewBindings.findChildViewById(rootView, id);
      if (shareDialogTitle == null) {
        break missingId;
      }

      return new ShareDialogLayoutBinding((ConstraintLayout) rootView, shareDialogBg,
          shareDialogCancelButton, shareDialogRecyclerView, shareDialogTitle);
    }
    // Reached only through a break, with id on the first absent view. For example, if only
    // shareDialogTitle is missing, the first three lookups succeed and the message names the title
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ShareDialogLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ShareDialogLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attach stays false so the call returns the dialog root, not parent, while parent still
    // supplies layout params. A non-null parent is needed when attachToParent asks for the add.
    View root = inflater.inflate(R.layout.share_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
