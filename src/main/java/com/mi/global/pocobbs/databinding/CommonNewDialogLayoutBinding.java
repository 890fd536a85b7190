/*
 * Binds the common_new_dialog_layout layout to a holder with a title text, a body text and two
 * FoldTextView views under the alertCancel and alertOk ids. inflate creates the tree and
 * optionally adds it to parent; then bind checks the four ids in order and throws on the first
 * absent one. Callers read and wire the views through the public final fields.
 */
package com.mi.global.pocobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mi.global.pocobbs.R;
import com.mi.global.pocobbs.view.FoldTextView;
import com.mi.global.pocobbs.view.FontTextView;

public final class CommonNewDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The layout element under this id must be a FoldTextView or a subclass, or the cast in bind
   * throws ClassCastException.
   */
  @NonNull
  public final FoldTextView alertCancel;

  @NonNull
  public final FoldTextView alertOk;

  @NonNull
  public final FontTextView dialogText;

  @NonNull
  public final FontTextView dialogTitle;

  private CommonNewDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FoldTextView alertCancel, @NonNull FoldTextView alertOk,
      @NonNull FontTextView dialogText, @NonNull FontTextView dialogTitle) {
    this.rootView = rootView;
    this.alertCancel = alertCancel;
    this.alertOk = alertOk;
    this.dialogText = dialogText;
    this.dialogTitle = dialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonNewDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so nothing is attached and no parent layout params are
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonNewDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_new_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonNewDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id at the failed lookup, so the message is specific. With alertCancel and
    // alertOk found but no dialogText, the exception names R.id.dialogText, and dialogTitle is
    // never searched.
    missingId: {
      id = R.id.alertCancel;
      FoldTextView alertCancel = (FoldTextView) ViewBindings.findChildViewById(rootView, id);
      if (alertCancel == null) {
        break missingId;
      }

      id = R.id.alertOk;
      FoldTextView alertOk = (FoldTextView) ViewBindings.findChildViewById(rootView, id);
      if (alertOk == null) {
        break missingId;
      }

      id = R.id.dialogText;
      FontTextView dialogText = (FontTextView) ViewBindings.findChildViewById(rootView, id);
      if (dialogText == null) {
        break missingId;
      }

      id = R.id.dialogTitle;
      FontTextView dialogTitle = (FontTextView) ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      return new CommonNewDialogLayoutBinding((ConstraintLayout) rootView, alertCancel, alertOk,
          dialogText, dialogTitle);
    }
    // Reached only by a break; the successful path returns from inside the labeled block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
