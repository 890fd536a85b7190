/*
 * Binds the take-photo cell of the image selector grid, a FrameLayout root around a single
 * ImageView. bind looks that one child up and throws naming itemTakePhotoView when it is absent.
 * inflate creates the cell and routes it through bind.
 */
package com.mi.global.pocobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBindings;
import com.mi.global.pocobbs.R;

import androidx.viewbinding.ViewBinding;

public final class ImageSelectorGridItemTakePhotoBinding implements ViewBinding {
  /**
   * This root is a FrameLayout, unlike the ConstraintLayout roots of the other selector cells, and
   * getRoot returns that type.
   */
  private final FrameLayout rootView;

  public final ImageView itemTakePhotoView;

  private ImageSelectorGridItemTakePhotoBinding(FrameLayout rootView, ImageView itemTakePhotoView) {
    this.rootView = rootView;
    this.itemTakePhotoView = itemTakePhotoView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ImageSelectorGridItemTakePhotoBinding bind(View rootView) {
    int id;
    missingId: {
      // With a single lookup, the only way out of the block without returning is a missing
      // itemTakePhotoView, so id always names it.
      id = R.id.itemTakePhotoView;
      ImageView itemTakePhotoView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.itemTakePhotoView);
      if (itemTakePhotoView != null) {
        return new ImageSelectorGridItemTakePhotoBinding((FrameLayout) rootView, itemTakePhotoView);
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ImageSelectorGridItemTakePhotoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ImageSelectorGridItemTakePhotoBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The returned view is the FrameLayout cell, since attachToRoot is false.
    View root = inflater.inflate(R.layout.image_selector_grid_item_take_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
