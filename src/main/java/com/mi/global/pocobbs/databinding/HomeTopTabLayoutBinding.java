/*
 * Binds the top tab row: a ConstraintLayout root with two included tab items, Following and For
 * You, each bound through HomeTopTabItemBinding.bind. HomeSearchBarBinding reaches this class
 * through its own bind. Both items must be present; they are checked Following first, then For
 * You, and the first one not found is named in the thrown exception.
 */
package com.mi.global.pocobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.mi.global.pocobbs.R;

import androidx.viewbinding.ViewBinding;

public final class HomeTopTabLayoutBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Both items are bound with HomeTopTabItemBinding, so each include must contain the indicator
   * and title IDs that class looks up.
   */
  public final HomeTopTabItemBinding homeTopTabItemFollowing;

  public final HomeTopTabItemBinding homeTopTabItemForYou;

  private HomeTopTabLayoutBinding(ConstraintLayout rootView,
      HomeTopTabItemBinding homeTopTabItemFollowing,
      HomeTopTabItemBinding homeTopTabItemForYou) {
    this.rootView = rootView;
    this.homeTopTabItemFollowing = homeTopTabItemFollowing;
    this.homeTopTabItemForYou = homeTopTabItemForYou;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static HomeTopTabLayoutBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.homeTopTabItemFollowing;
      View homeTopTabItemFollowing = ViewBindings.findChildViewById(rootView, R.id.homeTopTabItemFollowing);
      if (homeTopTabItemFollowing != null) {
        // The first item is bound before the second is looked up, so a broken Following item
        // throws before For You is checked.
        HomeTopTabItemBinding binding_homeTopTabItemFollowing = HomeTopTabItemBinding.bind(homeTopTabItemFollowing);
        id = R.id.homeTopTabItemForYou;
        View homeTopTabItemForYou = ViewBindings.findChildViewById(rootView, R.id.homeTopTabItemForYou);
        if (homeTopTabItemForYou != null) {
          HomeTopTabItemBinding binding_homeTopTabItemForYou = HomeTopTabItemBinding.bind(homeTopTabItemForYou);
          return new HomeTopTabLayoutBinding((ConstraintLayout) rootView, binding_homeTopTabItemFollowing, binding_homeTopTabItemForYou);
        }
      }
      else {
        id = R.id.homeTopTabItemFollowing;
      }
    }
    // Reached only when a lookup here fails; failures inside an item throw from
    // HomeTopTabItemBinding.bind instead and name the inner ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static HomeTopTabLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HomeTopTabLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // inflate returns the tab row itself because attachToRoot is false; addView then attaches it
    // when asked.
    View root = inflater.inflate(R.layout.home_top_tab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
