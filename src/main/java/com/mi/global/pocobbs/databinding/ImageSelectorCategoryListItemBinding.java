/*
 * Binds one row of the image selector's category list: a ConstraintLayout root holding a
 * RadiusBorderImageView and a FontTextView. bind checks both children and throws with the name of
 * the first missing one. The three-argument inflate lets a parent supply layout params without
 * attaching unless asked.
 */
package com.mi.global.pocobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.mi.global.pocobbs.R;
import com.mi.global.pocobbs.view.FontTextView;
import com.mi.global.pocobbs.view.RadiusBorderImageView;

import androidx.viewbinding.ViewBinding;

public final class ImageSelectorCategoryListItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final RadiusBorderImageView categoryImage;

  public final FontTextView categoryText;

  private ImageSelectorCategoryListItemBinding(ConstraintLayout rootView,
      RadiusBorderImageView categoryImage, FontTextView categoryText) {
    this.rootView = rootView;
    this.categoryImage = categoryImage;
    this.categoryText = categoryText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ImageSelectorCategoryListItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.categoryImage;
      // Cast to the project's RadiusBorderImageView; a view of another class under this ID fails
      // with ClassCastException rather than the missing-view exception.
      RadiusBorderImageView categoryImage = (RadiusBorderImageView) ViewBindings.findChildViewById(rootView, R.id.categoryImage);
      if (categoryImage != null) {
        id = R.id.categoryText;
        FontTextView categoryText = (FontTextView) ViewBindings.findChildViewById(rootView, R.id.categoryText);
        if (categoryText != null) {
          // The root cast requires the row's root to be a ConstraintLayout.
          return new ImageSelectorCategoryListItemBinding((ConstraintLayout) rootView, categoryImage, categoryText);
        }
      }
      else {
        id = R.id.categoryImage;
      }
    }
    // The image is checked before the text, so the message names categoryImage when both are
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ImageSelectorCategoryListItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ImageSelectorCategoryListItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the row layout params from that parent while
    // leaving the attaching to addView below.
    View root = inflater.inflate(R.layout.image_selector_category_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
