/*
 * Binds the privacy alert layout: a LinearLayout root and three FontTextView children. inflate
 * produces the tree and passes it to bind. bind resolves alertCancel, alertContent and alertOk in
 * that order and throws a NullPointerException naming the first one absent.
 */
package com.mi.global.pocobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mi.global.pocobbs.R;
import com.mi.global.pocobbs.view.FontTextView;

import androidx.viewbinding.ViewBindings;

public final class AlertPrivacyLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView alertCancel;

  @NonNull
  public final FontTextView alertContent;

  @NonNull
  public final FontTextView alertOk;

  private AlertPrivacyLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FontTextView alertCancel, @NonNull FontTextView alertContent,
      @NonNull FontTextView alertOk) {
    this.rootView = rootView;
    this.alertCancel = alertCancel;
    this.alertContent = alertContent;
    this.alertOk = alertOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertPrivacyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form: the root is inflated without a parent and returned detached, so the
    // caller must place getRoot() in a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertPrivacyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.alert_privacy_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertPrivacyLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in field order, so if several IDs are missing, the message names whichever
      // comes first here.
      id = R.id.alertCancel;
      FontTextView alertCancel = (FontTextView) ViewBindings.findChildViewById(rootView, id);
      if (alertCancel == null) {
        break missingId;
      }

      id = R.id.alertContent;
      FontTextView alertContent = (FontTextView) ViewBindings.findChildViewById(rootView, id);
      if (alertContent == null) {
        break missingId;
      }

      id = R.id.alertOk;
      FontTextView alertOk = (FontTextView) ViewBindings.findChildViewById(rootView, id);
      if (alertOk == null) {
        break missingId;
      }

      // The root is cast to LinearLayout last. A root of another type throws ClassCastException
      // only after all three children are found.
      return new AlertPrivacyLayoutBinding((LinearLayout) rootView, alertCancel, alertContent,
          alertOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
