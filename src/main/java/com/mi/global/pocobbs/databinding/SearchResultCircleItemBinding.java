/*
 * Binds the search result circle item layout, a ConstraintLayout root with a follower count text,
 * an icon and a title, to typed fields. Both inflate overloads end in bind. bind resolves every
 * child by id and calls the private constructor only once all of them are found, so a built
 * instance has no null field.
 */
package com.mi.global.pocobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mi.global.pocobbs.R;
import com.mi.global.pocobbs.view.FontTextView;
import com.mi.global.pocobbs.view.RadiusBorderImageView;

import androidx.viewbinding.ViewBindings;

public final class SearchResultCircleItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final FontTextView circleFollowerCount;

  public final RadiusBorderImageView circleIcon;

  public final FontTextView circleTitle;

  private SearchResultCircleItemBinding(ConstraintLayout rootView,
      FontTextView circleFollowerCount, RadiusBorderImageView circleIcon,
      FontTextView circleTitle) {
    this.rootView = rootView;
    this.circleFollowerCount = circleFollowerCount;
    this.circleIcon = circleIcon;
    this.circleTitle = circleTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Views are searched in a fixed order and the first absent one ends the block. For example, if
   * circleIcon is missing, id is still R.id.circleIcon at the break, so the message names it and
   * circleTitle is never searched.
   */
  public static SearchResultCircleItemBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.circleFollowerCount;
      FontTextView circleFollowerCount = (FontTextView) ViewBindings.findChildViewById(rootView, id);
      if (circleFollowerCount == null) {
        break missingId;
      }

      id = R.id.circleIcon;
      RadiusBorderImageView circleIcon = (RadiusBorderImageView) ViewBindings.findChildViewById(rootView, id);
      if (circleIcon == null) {
        break missingId;
      }

      id = R.id.circleTitle;
      FontTextView circleTitle = (FontTextView) ViewBindings.findChildViewById(rootView, id);
      if (circleTitle == null) {
        break missingId;
      }

      return new SearchResultCircleItemBinding((ConstraintLayout) rootView, circleFollowerCount,
          circleIcon, circleTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static SearchResultCircleItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SearchResultCircleItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false returns the layout's own root for bind while still applying
    // parent's layout params. The root is added by hand only on request, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.search_result_circle_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
