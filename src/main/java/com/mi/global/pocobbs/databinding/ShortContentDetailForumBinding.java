/*
 * Binds the short content detail forum block, a ConstraintLayout root with a forum image, a member
 * count text, a title text and a join button text, to typed fields. Both inflate overloads create
 * the tree from the layout resource and pass it to bind. bind resolves the four children by id in
 * field order and calls the private constructor only after all are found, so no field is null.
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

public final class ShortContentDetailForumBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final RadiusBorderImageView forumImg;

  public final FontTextView forumMembers;

  public final FontTextView forumTitle;

  public final FontTextView joinBtn;

  private ShortContentDetailForumBinding(ConstraintLayout rootView,
      RadiusBorderImageView forumImg, FontTextView forumMembers, FontTextView forumTitle,
      FontTextView joinBtn) {
    this.rootView = rootView;
    this.forumImg = forumImg;
    this.forumMembers = forumMembers;
    this.forumTitle = forumTitle;
    this.joinBtn = joinBtn;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * A missing view stops the search at once, with id naming it. For example, if forumImg and
   * forumMembers exist but forumTitle does not, the exception names the forumTitle resource and
   * joinBtn is never searched.
   */
  public static ShortContentDetailForumBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.forumImg;
      RadiusBorderImageView forumImg = (RadiusBorderImageView) ViewBindings.findChildViewById(rootView, id);
      if (forumImg == null) {
        break missingId;
      }

      id = R.id.forumMembers;
      FontTextView forumMembers = (FontTextView) ViewBindings.findChildViewById(rootView, id);
      if (forumMembers == null) {
        break missingId;
      }

      id = R.id.forumTitle;
      FontTextView forumTitle = (FontTextView) ViewBindings.findChildViewById(rootView, id);
      if (forumTitle == null) {
        break missingId;
      }

      id = R.id.joinBtn;
      FontTextView joinBtn = (FontTextView) ViewBindings.findChildViewById(rootView, id);
      if (joinBtn == null) {
        break missingId;
      }

      return new ShortContentDetailForumBinding((ConstraintLayout) rootView, forumImg, forumMembers,
          forumTitle, joinBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ShortContentDetailForumBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ShortContentDetailForumBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Detached inflation returns this block's root for bind while parent's layout params still
    // apply. Adding to parent happens only when requested, and it then needs a non-null parent.
    View root = inflater.inflate(R.layout.short_content_detail_forum, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
