/*
 * Binds the vote_view_layout views, which inflate adds directly into a required parent. That
 * parent is then passed to bind and becomes the root. bind finds the five children beneath the
 * root: expiry text, vote button, recycler view, subtitle and title. The first one it cannot find
 * stops binding with a NullPointerException carrying its resource name. Callers then use the
 * public fields, for example to give voteRecyclerView its adapter.
 */
package com.mi.global.pocobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mi.global.pocobbs.R;
import com.mi.global.pocobbs.view.FontTextView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class VoteViewLayoutBinding implements ViewBinding {
  /**
   * Holds the container the layout was inflated into, or whatever view was given to bind; it is
   * not a view defined by this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FontTextView expireTimeText;

  @NonNull
  public final FontTextView voteButton;

  @NonNull
  public final RecyclerView voteRecyclerView;

  @NonNull
  public final FontTextView voteSubtitle;

  @NonNull
  public final FontTextView voteTitle;

  private VoteViewLayoutBinding(@NonNull View rootView, @NonNull FontTextView expireTimeText,
      @NonNull FontTextView voteButton, @NonNull RecyclerView voteRecyclerView,
      @NonNull FontTextView voteSubtitle, @NonNull FontTextView voteTitle) {
    this.rootView = rootView;
    this.expireTimeText = expireTimeText;
    this.voteButton = voteButton;
    this.voteRecyclerView = voteRecyclerView;
    this.voteSubtitle = voteSubtitle;
    this.voteTitle = voteTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VoteViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not checked at run time; without this explicit check, a null parent would
    // fail later and less clearly inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because the children are attached to parent, bind is given parent instead of the inflater's
    // return value.
    inflater.inflate(R.layout.vote_view_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static VoteViewLayoutBinding bind(@NonNull View rootView) {
    // Look up each child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.expireTimeText;
      FontTextView expireTimeText = (FontTextView) ViewBindings.findChildViewById(rootView, id);
      if (expireTimeText == null) {
        break missingId;
      }

      id = R.id.voteButton;
      FontTextView voteButton = (FontTextView) ViewBindings.findChildViewById(rootView, id);
      if (voteButton == null) {
        break missingId;
      }

      id = R.id.voteRecyclerView;
      // The cast assumes the view with this id is a RecyclerView; another type throws
      // ClassCastException instead of the missing-view error.
      RecyclerView voteRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (voteRecyclerView == null) {
        break missingId;
      }

      id = R.id.voteSubtitle;
      FontTextView voteSubtitle = (FontTextView) ViewBindings.findChildViewById(rootView, id);
      if (voteSubtitle == null) {
        break missingId;
      }

      id = R.id.voteTitle;
      FontTextView voteTitle = (FontTextView) ViewBindings.findChildViewById(rootView, id);
      if (voteTitle == null) {
        break missingId;
      }

      return new VoteViewLayoutBinding(rootView, expireTimeText, voteButton, voteRecyclerView,
          voteSubtitle, voteTitle);
    }
    // id still holds the last value assigned before the break. If the button and the title are
    // both absent, voteButton is reported because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
