/*
 * Wraps a layout whose root is itself a FoldTextView and exposes it both as the root and as a
 * named field. There are no child lookups, so binding cannot fail on a missing id.
 */
package com.mi.global.pocobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.mi.global.pocobbs.R;
import com.mi.global.pocobbs.view.FoldTextView;

public final class ShortContentDetailTxtContentBinding implements ViewBinding {
  private final FoldTextView rootView;

  /**
   * Always the same object as rootView, since bind passes the root for both arguments.
   */
  public final FoldTextView shortContentDetailTxtContent;

  private ShortContentDetailTxtContentBinding(FoldTextView rootView,
      FoldTextView shortContentDetailTxtContent) {
    this.rootView = rootView;
    this.shortContentDetailTxtContent = shortContentDetailTxtContent;
  }

  @Override
  public FoldTextView getRoot() {
    return rootView;
  }

  /**
   * Null is rejected with a NullPointerException naming rootView. A non-null view that is not a
   * FoldTextView fails the cast with ClassCastException.
   */
  public static ShortContentDetailTxtContentBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FoldTextView shortContentDetailTxtContent = (FoldTextView) rootView;

    return new ShortContentDetailTxtContentBinding((FoldTextView) rootView,
        shortContentDetailTxtContent);
  }

  public static ShortContentDetailTxtContentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ShortContentDetailTxtContentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.short_content_detail_txt_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
