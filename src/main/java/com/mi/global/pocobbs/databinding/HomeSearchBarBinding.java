/*
 * Binds the home_search_bar layout: a ConstraintLayout root with a status bar spacer, a search bar
 * background, an icon and a FontTextView input, plus an included tab container bound as
 * HomeTopTabLayoutBinding, which in turn binds its two tab items. bind runs a chain of child
 * lookups and builds the binding only when all five are found; otherwise it throws and names the
 * first missing ID. The inflate overloads inflate the layout, optionally attach it, and then
 * delegate to bind.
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

public final class HomeSearchBarBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the included tab row; its views are reached through chained fields, for
   * example homeTopTabContainer.homeTopTabItemForYou.
   */
  public final HomeTopTabLayoutBinding homeTopTabContainer;

  public final View searchBarBg;

  public final ImageView searchBarIcon;

  public final FontTextView searchBarInput;

  public final View statusBarView;

  private HomeSearchBarBinding(ConstraintLayout rootView,
      HomeTopTabLayoutBinding homeTopTabContainer, View searchBarBg, ImageView searchBarIcon,
      FontTextView searchBarInput, View statusBarView) {
    this.rootView = rootView;
    this.homeTopTabContainer = homeTopTabContainer;
    this.searchBarBg = searchBarBg;
    this.searchBarIcon = searchBarIcon;
    this.searchBarInput = searchBarInput;
    this.statusBarView = statusBarView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static HomeSearchBarBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.homeTopTabContainer;
      // Checked first, so a missing tab container is reported before any search bar view; the
      // nested bind below can also throw for a missing tab item.
      View homeTopTabContainer = ViewBindings.findChildViewById(rootView, R.id.homeTopTabContainer);
      if (homeTopTabContainer != null) {
        HomeTopTabLayoutBinding binding_homeTopTabContainer = HomeTopTabLayoutBinding.bind(homeTopTabContainer);
        id = R.id.searchBarBg;
        View searchBarBg = ViewBindings.findChildViewById(rootView, R.id.searchBarBg);
        if (searchBarBg != null) {
          id = R.id.searchBarIcon;
          ImageView searchBarIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.searchBarIcon);
          if (searchBarIcon != null) {
            id = R.id.searchBarInput;
            FontTextView searchBarInput = (FontTextView) ViewBindings.findChildViewById(rootView, R.id.searchBarInput);
            if (searchBarInput != null) {
              id = R.id.statusBarView;
              View statusBarView = ViewBindings.findChildViewById(rootView, R.id.statusBarView);
              if (statusBarView != null) {
                // Reached only when all five lookups succeed; if statusBarView alone is absent,
                // control falls out of the block with id still set to statusBarView.
                return new HomeSearchBarBinding((ConstraintLayout) rootView, binding_homeTopTabContainer, searchBarBg, searchBarIcon, searchBarInput, statusBarView);
              }
            }
            else {
              id = R.id.searchBarInput;
            }
          }
          else {
            id = R.id.searchBarIcon;
          }
        }
        else {
          id = R.id.searchBarBg;
        }
      }
      else {
        id = R.id.homeTopTabContainer;
      }
    }
    // id names the view whose lookup failed, so the message is the fixed prefix followed by a
    // resource name such as one ending in id/searchBarIcon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static HomeSearchBarBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HomeSearchBarBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching so the returned view is the search bar root itself; addView
    // attaches it afterwards when attachToParent is true.
    View root = inflater.inflate(R.layout.home_search_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
