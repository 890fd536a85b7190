/*
 * Binds the two-line settings item: an AppCompatImageView arrow, an ImageView icon and two
 * FoldTextView text views under a ConstraintLayout root. inflate builds the tree and hands it to
 * bind. bind finds the four children by ID in field order and casts each to its declared type. It
 * then returns the binding, or throws a NullPointerException naming the first ID not found. All
 * references are final, so one instance serves one view tree for its lifetime.
 */
package com.mi.global.pocobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mi.global.pocobbs.R;
import com.mi.global.pocobbs.view.FoldTextView;

import androidx.viewbinding.ViewBindings;

public final class AppSettingsListItemTwoLineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as AppCompatImageView rather than ImageView, so the view with this ID must be that class
   * or a subclass, or the cast in bind fails.
   */
  @NonNull
  public final AppCompatImageView appSettingsListItemArrow;

  @NonNull
  public final ImageView appSettingsListItemIcon;

  /**
   * Both text fields are FoldTextView, not the FontTextView used for titles in the other settings
   * item bindings. A layout that puts a FontTextView at either ID fails the cast.
   */
  @NonNull
  public final FoldTextView appSettingsListItemSubTitle;

  @NonNull
  public final FoldTextView appSettingsListItemTitle;

  private AppSettingsListItemTwoLineBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView appSettingsListItemArrow,
      @NonNull ImageView appSettingsListItemIcon, @NonNull FoldTextView appSettingsListItemSubTitle,
      @NonNull FoldTextView appSettingsListItemTitle) {
    this.rootView = rootView;
    this.appSettingsListItemArrow = appSettingsListItemArrow;
    this.appSettingsListItemIcon = appSettingsListItemIcon;
    this.appSettingsListItemSubTitle = appSettingsListItemSubTitle;
    this.appSettingsListItemTitle = appSettingsListItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppSettingsListItemTwoLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppSettingsListItemTwoLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation, and addView performs the
    // attachment. A null parent with attachToParent true therefore throws.
    View root = inflater.inflate(R.layout.app_settings_list_item_two_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppSettingsListItemTwoLineBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.appSettingsListItemArrow;
      // A view with this ID that is a plain ImageView throws ClassCastException here, not the
      // missing-view NullPointerException.
      AppCompatImageView appSettingsListItemArrow = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (appSettingsListItemArrow == null) {
        break missingId;
      }

      id = R.id.appSettingsListItemIcon;
      ImageView appSettingsListItemIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (appSettingsListItemIcon == null) {
        break missingId;
      }

      id = R.id.appSettingsListItemSubTitle;
      FoldTextView appSettingsListItemSubTitle = (FoldTextView) ViewBindings.findChildViewById(rootView, id);
      if (appSettingsListItemSubTitle == null) {
        break missingId;
      }

      id = R.id.appSettingsListItemTitle;
      FoldTextView appSettingsListItemTitle = (FoldTextView) ViewBindings.findChildViewById(rootView, id);
      if (appSettingsListItemTitle == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the root itself is cast last.
      return new AppSettingsListItemTwoLineBinding((ConstraintLayout) rootView,
          appSettingsListItemArrow, appSettingsListItemIcon, appSettingsListItemSubTitle,
          appSettingsListItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
