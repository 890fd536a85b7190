/*
 * Binds the image_selector_album_view layout: a ConstraintLayout root with a background View and
 * an album title FontTextView. bind requires both children and throws naming the first one not
 * found, while the inflate overloads build the layout and route it through bind.
 */
package com.mi.global.pocobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.mi.global.pocobbs.R;
import com.mi.global.pocobbs.view.FontTextView;

import androidx.viewbinding.ViewBinding;

public final class ImageSelectorAlbumViewBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so callers get generic View methods on it and nothing widget-specific.
   */
  public final View albumBackgroundView;

  public final FontTextView albumTitle;

  private ImageSelectorAlbumViewBinding(ConstraintLayout rootView, View albumBackgroundView,
      FontTextView albumTitle) {
    this.rootView = rootView;
    this.albumBackgroundView = albumBackgroundView;
    this.albumTitle = albumTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ImageSelectorAlbumViewBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.albumBackgroundView;
      // Looked up before the title, so when both are absent the exception names
      // albumBackgroundView.
      View albumBackgroundView = ViewBindings.findChildViewById(rootView, R.id.albumBackgroundView);
      if (albumBackgroundView != null) {
        id = R.id.albumTitle;
        FontTextView albumTitle = (FontTextView) ViewBindings.findChildViewById(rootView, R.id.albumTitle);
        if (albumTitle != null) {
          return new ImageSelectorAlbumViewBinding((ConstraintLayout) rootView, albumBackgroundView, albumTitle);
        }
      }
      else {
        id = R.id.albumBackgroundView;
      }
    }
    // getResourceName converts the int ID held in id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ImageSelectorAlbumViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ImageSelectorAlbumViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false the returned view is the album view's own root, which is what bind
    // expects.
    View root = inflater.inflate(R.layout.image_selector_album_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
