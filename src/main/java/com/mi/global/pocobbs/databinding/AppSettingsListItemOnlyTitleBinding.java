/*
 * Binds a settings list item layout with two ImageView children and one FontTextView under a
 * ConstraintLayout root. Callers either use inflate, which creates the tree and passes the root to
 * bind, or call bind on an existing root. bind looks up the arrow, icon and title IDs in that
 * order. It returns the binding only when all three are present; otherwise it throws a
 * NullPointerException naming the first missing ID.
 */
package com.mi.global.pocobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mi.global.pocobbs.R;
import com.mi.global.pocobbs.view.FontTextView;

import androidx.viewbinding.ViewBindings;

public final class AppSettingsListItemOnlyTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView appSettingsListItemArrow;

  @NonNull
  public final ImageView appSettingsListItemIcon;

  @NonNull
  public final FontTextView appSettingsListItemTitle;

  private AppSettingsListItemOnlyTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView appSettingsListItemArrow, @NonNull ImageView appSettingsListItemIcon,
      @NonNull FontTextView appSettingsListItemTitle) {
    this.rootView = rootView;
    this.appSettingsListItemArrow = appSettingsListItemArrow;
    this.appSettingsListItemIcon = appSettingsListItemIcon;
    this.appSettingsListItemTitle = appSettingsListItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppSettingsListItemOnlyTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root is returned unattached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppSettingsListItemOnlyTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_settings_list_item_only_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppSettingsListItemOnlyTitleBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // break missingId exits this block straight to the error path, so the return below is reached
    // only when no lookup broke out.
    missingId: {
      id = R.id.appSettingsListItemArrow;
      ImageView appSettingsListItemArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (appSettingsListItemArrow == null) {
        break missingId;
      }

      id = R.id.appSettingsListItemIcon;
      ImageView appSettingsListItemIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (appSettingsListItemIcon == null) {
        break missingId;
      }

      id = R.id.appSettingsListItemTitle;
      FontTextView appSettingsListItemTitle = (FontTextView) ViewBindings.findChildViewById(rootView, id);
      if (appSettingsListItemTitle == null) {
        break missingId;
      }

      return new AppSettingsListItemOnlyTitleBinding((ConstraintLayout) rootView,
          appSettingsListItemArrow, appSettingsListItemIcon, appSettingsListItemTitle);
    }
    // id still holds the value from the lookup that failed, so the message names exactly that
    // view. This name lookup runs only on failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
