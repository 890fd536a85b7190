/*
 * Binds the list_item_end layout, whose root is itself a FontTextView, so there are no child views
 * to look up.
 */
package com.mi.global.pocobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mi.global.pocobbs.R;
import com.mi.global.pocobbs.view.FontTextView;

import androidx.viewbinding.ViewBinding;

public final class ListItemEndBinding implements ViewBinding {
  private final FontTextView rootView;

  private ListItemEndBinding(FontTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  public FontTextView getRoot() {
    return rootView;
  }

  public static ListItemEndBinding bind(View rootView) {
    // With no children to find, null is the only check; it throws NullPointerException with the
    // message rootView, and a root that is not a FontTextView fails the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ListItemEndBinding((FontTextView) rootView);
  }

  public static ListItemEndBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ListItemEndBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false makes inflate return the FontTextView itself rather than the parent.
    View root = inflater.inflate(R.layout.list_item_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
