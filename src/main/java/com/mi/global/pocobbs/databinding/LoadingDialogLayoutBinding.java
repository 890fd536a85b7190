/*
 * Binds the loading_dialog_layout and exposes only its ConstraintLayout root, since no child views
 * are bound.
 */
package com.mi.global.pocobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.mi.global.pocobbs.R;

import androidx.viewbinding.ViewBinding;

public final class LoadingDialogLayoutBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  private LoadingDialogLayoutBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LoadingDialogLayoutBinding bind(View rootView) {
    // With no children to find, this is the only check: a null root throws NullPointerException
    // with the message rootView, and a root of another class fails the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LoadingDialogLayoutBinding((ConstraintLayout) rootView);
  }

  public static LoadingDialogLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LoadingDialogLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching so the returned view is this layout's root; addView attaches it
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.loading_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
