/*
 * Binds the search result topic item layout, a ConstraintLayout root holding one title text, to a
 * typed field. Both inflate overloads inflate the resource and pass the root to bind, which finds
 * the title by id before the private constructor runs.
 */
package com.mi.global.pocobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mi.global.pocobbs.R;
import com.mi.global.pocobbs.view.FontTextView;

import androidx.viewbinding.ViewBindings;

public final class SearchResultTopicItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final FontTextView topicTitle;

  private SearchResultTopicItemBinding(ConstraintLayout rootView, FontTextView topicTitle) {
    this.rootView = rootView;
    this.topicTitle = topicTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a single required view, the block can only be left through the topicTitle check, so any
   * error names that resource. A root that is not a ConstraintLayout fails the cast instead.
   */
  public static SearchResultTopicItemBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.topicTitle;
      FontTextView topicTitle = (FontTextView) ViewBindings.findChildViewById(rootView, id);
      if (topicTitle == null) {
        break missingId;
      }

      return new SearchResultTopicItemBinding((ConstraintLayout) rootView, topicTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Shortcut for a detached item with no parent layout params.
   */
  public static SearchResultTopicItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SearchResultTopicItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_result_topic_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
