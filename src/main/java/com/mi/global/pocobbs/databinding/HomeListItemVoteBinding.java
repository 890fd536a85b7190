/*
 * Gives typed access to the views of the home_list_item_vote layout: a ConstraintLayout root
 * holding an image, a FontTextView, a VoteView and three included layouts (header, footer and
 * phone model), each bound through its own binding class. Callers either use an inflate overload,
 * which ends in bind, or pass an already inflated root straight to bind. bind looks the children
 * up one by one and throws if any is absent, so a returned instance has every field set to a
 * non-null view or binding.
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
import com.mi.global.pocobbs.view.VoteView;

import androidx.viewbinding.ViewBinding;

public final class HomeListItemVoteBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it typed as the layout's
   * ConstraintLayout root.
   */
  private final ConstraintLayout rootView;

  public final HomeListItemCommonFooterBinding footerView;

  public final HomeListItemCommonHeaderBinding headerView;

  public final ImageView imageView;

  public final PhoneModelViewBinding phoneModelView;

  public final FontTextView textView;

  public final VoteView voteView;

  private HomeListItemVoteBinding(ConstraintLayout rootView,
      HomeListItemCommonFooterBinding footerView, HomeListItemCommonHeaderBinding headerView,
      ImageView imageView, PhoneModelViewBinding phoneModelView, FontTextView textView,
      VoteView voteView) {
    this.rootView = rootView;
    this.footerView = footerView;
    this.headerView = headerView;
    this.imageView = imageView;
    this.phoneModelView = phoneModelView;
    this.textView = textView;
    this.voteView = voteView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static HomeListItemVoteBinding bind(View rootView) {
    int id;
    // Labelled block: each failed lookup leaves it, either by break or by falling out of the if
    // chain, with id holding the ID that was not found, so the code after the block can name that
    // view.
    missingId: {
      id = R.id.footerView;
      // Included layouts are found by their include ID and then passed to their own bind, which
      // checks their inner views; a missing inner view throws from that nested bind and names the
      // inner ID instead.
      View footerView = ViewBindings.findChildViewById(rootView, R.id.footerView);
      if (footerView != null) {
        HomeListItemCommonFooterBinding binding_footerView = HomeListItemCommonFooterBinding.bind(footerView);
        id = R.id.headerView;
        View headerView = ViewBindings.findChildViewById(rootView, R.id.headerView);
        if (headerView != null) {
          HomeListItemCommonHeaderBinding binding_headerView = HomeListItemCommonHeaderBinding.bind(headerView);
          id = R.id.imageView;
          ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imageView);
          if (imageView != null) {
            id = R.id.phoneModelView;
            View phoneModelView = ViewBindings.findChildViewById(rootView, R.id.phoneModelView);
            if (phoneModelView != null) {
              PhoneModelViewBinding binding_phoneModelView = PhoneModelViewBinding.bind(phoneModelView);
              id = R.id.textView;
              FontTextView textView = (FontTextView) ViewBindings.findChildViewById(rootView, R.id.textView);
              if (textView != null) {
                id = R.id.voteView;
                VoteView voteView = (VoteView) ViewBindings.findChildViewById(rootView, R.id.voteView);
                if (voteView != null) {
                  // Reached only when all six lookups succeed; the cast fails with
                  // ClassCastException if the given root is not a ConstraintLayout.
                  return new HomeListItemVoteBinding((ConstraintLayout) rootView, binding_footerView, binding_headerView, imageView, binding_phoneModelView, textView, voteView);
                }
              }
              else {
                id = R.id.textView;
              }
            }
            else {
              break missingId;
            }
          }
          else {
            id = R.id.imageView;
          }
        }
        else {
          break missingId;
        }
      }
      else {
        break missingId;
      }
    }
    // Lookups run in the order above, so only the first missing view is reported: with both
    // imageView and textView absent, the message names imageView. getResourceName turns the int ID
    // into a readable resource name ending in id/imageView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static HomeListItemVoteBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HomeListItemVoteBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the new item root rather than the
    // parent, which is what bind needs; a given parent still supplies the layout params, and
    // attaching is done separately by addView.
    View root = inflater.inflate(R.layout.home_list_item_vote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
