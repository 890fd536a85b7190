/*
 * Binds the search result user item layout, a ConstraintLayout root with an avatar image and a
 * username text, to typed fields. Inflation builds the view tree from the layout resource, and
 * bind resolves the two children by id. The instance is created only if both exist, so neither
 * field is null.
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

public final class SearchResultUserItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final RadiusBorderImageView avatar;

  public final FontTextView username;

  private SearchResultUserItemBinding(ConstraintLayout rootView, RadiusBorderImageView avatar,
      FontTextView username) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.username = username;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * avatar is looked up before username, so when both are missing the error names the avatar
   * resource. A view under the right id but of a different class throws ClassCastException from
   * the cast.
   */
  public static SearchResultUserItemBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.avatar;
      RadiusBorderImageView avatar = (RadiusBorderImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.username;
      FontTextView username = (FontTextView) ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      return new SearchResultUserItemBinding((ConstraintLayout) rootView, avatar, username);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static SearchResultUserItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SearchResultUserItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating detached returns the item root itself for bind. The root is added to parent only
    // when attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.search_result_user_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
