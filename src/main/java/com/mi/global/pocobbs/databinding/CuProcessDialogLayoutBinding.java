/*
 * Binds the cu_process_dialog_layout layout: two FoldTextView views, a body text view and a
 * Material CircularProgressIndicator. It uses the ids alertCancel, alertOk and dialogText, as
 * CommonNewDialogLayoutBinding does, but resolves them against its own root, so the two holders
 * never share views. bind checks the four ids in a fixed order and throws on the first absent one;
 * otherwise it returns a holder whose fields cannot be reassigned.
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

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.mi.global.pocobbs.R;
import com.mi.global.pocobbs.view.FoldTextView;
import com.mi.global.pocobbs.view.FontTextView;

public final class CuProcessDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FoldTextView alertCancel;

  @NonNull
  public final FoldTextView alertOk;

  /**
   * The layout must declare this id with the Material progress indicator class, or the cast in
   * bind fails.
   */
  @NonNull
  public final CircularProgressIndicator alertProgressBar;

  @NonNull
  public final FontTextView dialogText;

  private CuProcessDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FoldTextView alertCancel, @NonNull FoldTextView alertOk,
      @NonNull CircularProgressIndicator alertProgressBar, @NonNull FontTextView dialogText) {
    this.rootView = rootView;
    this.alertCancel = alertCancel;
    this.alertOk = alertOk;
    this.alertProgressBar = alertProgressBar;
    this.dialogText = dialogText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CuProcessDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CuProcessDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below so that the caller's flag decides it; when
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.cu_process_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CuProcessDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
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

      // Checked third, so a missing progress bar is reported only when both alert views were
      // found, and dialogText is then never searched.
      id = R.id.alertProgressBar;
      CircularProgressIndicator alertProgressBar = (CircularProgressIndicator) ViewBindings.findChildViewById(rootView, id);
      if (alertProgressBar == null) {
        break missingId;
      }

      id = R.id.dialogText;
      FontTextView dialogText = (FontTextView) ViewBindings.findChildViewById(rootView, id);
      if (dialogText == null) {
        break missingId;
      }

      return new CuProcessDialogLayoutBinding((ConstraintLayout) rootView, alertCancel, alertOk,
          alertProgressBar, dialogText);
    }
    // id names the failed lookup, and getResourceName turns it into a readable package:id/entry
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
