/*
 * Binds one share dialog list row, a ConstraintLayout root with an image and a text, to typed
 * fields. The inflate overloads build the row from the layout resource and delegate to bind. bind
 * looks both views up by id and creates the instance only when both exist.
 */
package com.mi.global.pocobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mi.global.pocobbs.R;
import com.mi.global.pocobbs.view.FontTextView;
import com.mi.global.pocobbs.view.RadiusBorderImageView;

import androidx.viewbinding.ViewBindings;

public final class ShareDialogListItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final RadiusBorderImageView shareDialogListItemImg;

  public final FontTextView shareDialogListItemText;

  private ShareDialogListItemBinding(ConstraintLayout rootView,
      RadiusBorderImageView shareDialogListItemImg, FontTextView shareDialogListItemText) {
    this.rootView = rootView;
    this.shareDialogListItemImg = shareDialogListItemImg;
    this.shareDialogListItemText = shareDialogListItemText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The image is checked first, so a row lacking both views reports the image id. A view found
   * under either id but of the wrong class throws ClassCastException from its cast, and a root
   * that is not a ConstraintLayout fails the final cast.
   */
  public static ShareDialogListItemBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.shareDialogListItemImg;
      RadiusBorderImageView shareDialogListItemImg = (RadiusBorderImageView) ViewBindings.findChildViewById(rootView, id);
      if (shareDialogListItemImg == null) {
        break missingId;
      }

      id = R.id.shareDialogListItemText;
      FontTextView shareDialogListItemText = (FontTextView) ViewBindings.findChildViewById(rootView, id);
      if (shareDialogListItemText == null) {
        break missingId;
      }

      return new ShareDialogListItemBinding((ConstraintLayout) rootView, shareDialogListItemImg,
          shareDialogListItemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ShareDialogListItemBinding inflate(LayoutInflater inflater) {
    // Passes a null parent, so the row is built without parent layout params and left unattached.
    return inflate(inflater, null, false);
  }

  public static ShareDialogListItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.share_dialog_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
