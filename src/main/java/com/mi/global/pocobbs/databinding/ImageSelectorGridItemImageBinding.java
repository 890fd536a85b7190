/*
 * Binds an image cell of the image selector grid: a ConstraintLayout with a RadiusBorderImageView
 * and a FontTextView named itemCheckbox. bind finds both children, checking itemCheckbox first,
 * and throws a NullPointerException naming the first missing ID. inflate builds the cell and hands
 * it to bind.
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

public final class ImageSelectorGridItemImageBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Declared as FontTextView; the lookup casts to that class, so the layout must use it under this
   * ID.
   */
  public final FontTextView itemCheckbox;

  public final RadiusBorderImageView itemImage;

  private ImageSelectorGridItemImageBinding(ConstraintLayout rootView, FontTextView itemCheckbox,
      RadiusBorderImageView itemImage) {
    this.rootView = rootView;
    this.itemCheckbox = itemCheckbox;
    this.itemImage = itemImage;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ImageSelectorGridItemImageBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.itemCheckbox;
      FontTextView itemCheckbox = (FontTextView) ViewBindings.findChildViewById(rootView, R.id.itemCheckbox);
      if (itemCheckbox != null) {
        id = R.id.itemImage;
        // A view of another class under itemImage fails the cast with ClassCastException rather
        // than the missing-view exception.
        RadiusBorderImageView itemImage = (RadiusBorderImageView) ViewBindings.findChildViewById(rootView, R.id.itemImage);
        if (itemImage != null) {
          return new ImageSelectorGridItemImageBinding((ConstraintLayout) rootView, itemCheckbox, itemImage);
        }
      }
      else {
        id = R.id.itemCheckbox;
      }
    }
    // Example: with itemCheckbox present and itemImage absent, id was last set to itemImage, so
    // that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ImageSelectorGridItemImageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ImageSelectorGridItemImageBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false makes inflate return the cell itself, which bind needs.
    View root = inflater.inflate(R.layout.image_selector_grid_item_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
