/*
 * Binds the search result thread section layout to three typed fields: an arrow image, a
 * RecyclerView and a title text inside a ConstraintLayout root. Inflation and binding are split:
 * the inflate overloads only build the view tree from the layout resource, and bind does the id
 * lookups, so bind can also wrap a tree created elsewhere.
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

public final class SearchResultThreadViewBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView arrow;

  public final RecyclerView recyclerView;

  public final FontTextView title;

  private SearchResultThreadViewBinding(ConstraintLayout rootView, ImageView arrow,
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
   * The first null lookup jumps past the return with id left on that view. For example, with arrow
   * present but recyclerView absent, the error reports the resource name of R.id.recyclerView and
   * title is never checked.
   */
  public static SearchResultThreadViewBinding bind(View rootView) {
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

      return new SearchResultThreadViewBinding((ConstraintLayout) rootView, arrow, recyclerView,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static SearchResultThreadViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SearchResultThreadViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root rather than parent, which
    // is what bind expects. The add is done here instead, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.search_result_thread_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
