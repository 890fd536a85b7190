/*
 * Binds one top tab item layout, a ConstraintLayout holding an indicator ImageView and a
 * FontTextView title. HomeTopTabLayoutBinding calls this bind on each of its two included items,
 * so a missing indicator or title in either item surfaces as this class's exception. The inflate
 * overloads create a standalone item and pass it to bind.
 */
package com.mi.global.pocobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.mi.global.pocobbs.R;
import com.mi.global.pocobbs.view.FontTextView;

import androidx.viewbinding.ViewBinding;

public final class HomeTopTabItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView homeTopTabItemIndicator;

  public final FontTextView homeTopTabItemTitle;

  private HomeTopTabItemBinding(ConstraintLayout rootView, ImageView homeTopTabItemIndicator,
      FontTextView homeTopTabItemTitle) {
    this.rootView = rootView;
    this.homeTopTabItemIndicator = homeTopTabItemIndicator;
    this.homeTopTabItemTitle = homeTopTabItemTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static HomeTopTabItemBinding bind(View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that, when the block is left, it names the view that was
      // missing.
      id = R.id.homeTopTabItemIndicator;
      ImageView homeTopTabItemIndicator = (ImageView) ViewBindings.findChildViewById(rootView, R.id.homeTopTabItemIndicator);
      if (homeTopTabItemIndicator != null) {
        id = R.id.homeTopTabItemTitle;
        FontTextView homeTopTabItemTitle = (FontTextView) ViewBindings.findChildViewById(rootView, R.id.homeTopTabItemTitle);
        if (homeTopTabItemTitle != null) {
          // Both children were found; the root cast requires the item's root to be a
          // ConstraintLayout.
          return new HomeTopTabItemBinding((ConstraintLayout) rootView, homeTopTabItemIndicator, homeTopTabItemTitle);
        }
      }
      else {
        id = R.id.homeTopTabItemIndicator;
      }
    }
    // With the indicator missing the message names homeTopTabItemIndicator; with only the title
    // missing, control falls out of the nested if with id already set to homeTopTabItemTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static HomeTopTabItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HomeTopTabItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_top_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
