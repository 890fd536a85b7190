/*
 * Binds the search result circle section layout, a ConstraintLayout root with an arrow image, a
 * RecyclerView and a title text, to public final fields. A caller either inflates the layout
 * resource or passes a tree it already holds. bind turns that tree into an instance whose fields
 * are all non-null, since the private constructor runs only after every lookup succeeds.
 */
package com.mi.global.pocobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mi.global.pocobbs.R;
import com.mi.global.pocobbs.view.FontTextView;

import androidx.viewbinding.ViewBindings;

public final class SearchResultCircleViewBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView arrow;

  public final RecyclerView recyclerView;

  public final FontTextView title;

  private SearchResultCircleViewBinding(ConstraintLayout rootView, ImageView arrow,
      RecyclerView recyclerView, FontTextView title) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Each lookup casts to the field's class, so a view that has the right id but is not an
   * ImageView, RecyclerView or FontTextView throws ClassCastException instead of the missing-view
   * error. The root itself must be a ConstraintLayout for the final cast.
   */
  public static SearchResultCircleViewBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.arrow;
      ImageView arrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      FontTextView title = (FontTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new SearchResultCircleViewBinding((ConstraintLayout) rootView, arrow, recyclerView,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static SearchResultCircleViewBinding inflate(LayoutInflater inflater) {
    // No parent is given, so the root is inflated without parent layout params and is never
    // attached.
    return inflate(inflater, null, false);
  }

  public static SearchResultCircleViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_result_circle_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
