/*
 * Binds the load_more_layout: a LinearLayout root with one child, blankView, which bind requires
 * and exposes as a plain View. inflate builds the layout and passes it to bind, which throws
 * naming blankView if it is missing.
 */
package com.mi.global.pocobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;
import com.mi.global.pocobbs.R;

import androidx.viewbinding.ViewBinding;

public final class LoadMoreLayoutBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * A plain View, so only generic View methods such as visibility are available through it.
   */
  public final View blankView;

  private LoadMoreLayoutBinding(LinearLayout rootView, View blankView) {
    this.rootView = rootView;
    this.blankView = blankView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LoadMoreLayoutBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.blankView;
      View blankView = ViewBindings.findChildViewById(rootView, R.id.blankView);
      if (blankView != null) {
        // The root cast requires the layout's root to be a LinearLayout.
        return new LoadMoreLayoutBinding((LinearLayout) rootView, blankView);
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static LoadMoreLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LoadMoreLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false makes inflate return this layout's root, which bind needs.
    View root = inflater.inflate(R.layout.load_more_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
