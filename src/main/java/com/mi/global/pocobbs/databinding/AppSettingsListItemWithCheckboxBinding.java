/*
 * Binds the settings item with a toggle: a Switch, an ImageView icon and a FontTextView title
 * under a ConstraintLayout root. inflate creates the tree and passes its root to bind. bind
 * resolves the three children in field order and returns the binding only when all are found.
 * Otherwise it throws a NullPointerException that names the first missing ID.
 */
package com.mi.global.pocobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mi.global.pocobbs.R;
import com.mi.global.pocobbs.view.FontTextView;

import androidx.viewbinding.ViewBindings;

public final class AppSettingsListItemWithCheckboxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as android.widget.Switch, so the view with this ID must be that class or a subclass, or
   * the cast in bind throws ClassCastException.
   */
  @NonNull
  public final Switch appSettingsListItemCheckbox;

  @NonNull
  public final ImageView appSettingsListItemIcon;

  @NonNull
  public final FontTextView appSettingsListItemTitle;

  private AppSettingsListItemWithCheckboxBinding(@NonNull ConstraintLayout rootView,
      @NonNull Switch appSettingsListItemCheckbox, @NonNull ImageView appSettingsListItemIcon,
      @NonNull FontTextView appSettingsListItemTitle) {
    this.rootView = rootView;
    this.appSettingsListItemCheckbox = appSettingsListItemCheckbox;
    this.appSettingsListItemIcon = appSettingsListItemIcon;
    this.appSettingsListItemTitle = appSettingsListItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppSettingsListItemWithCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root with no parent and no attachment; the caller adds getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppSettingsListItemWithCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_settings_list_item_with_checkbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppSettingsListItemWithCheckboxBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.appSettingsListItemCheckbox;
      // The Switch is looked up first, so when several IDs are missing the error names this one.
      Switch appSettingsListItemCheckbox = (Switch) ViewBindings.findChildViewById(rootView, id);
      if (appSettingsListItemCheckbox == null) {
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

      // The root is cast last, after all three children have been found.
      return new AppSettingsListItemWithCheckboxBinding((ConstraintLayout) rootView,
          appSettingsListItemCheckbox, appSettingsListItemIcon, appSettingsListItemTitle);
    }
    // Turns the failing integer ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
