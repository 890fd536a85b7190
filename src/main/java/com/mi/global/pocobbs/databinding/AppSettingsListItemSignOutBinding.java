/*
 * Wraps the sign-out settings item layout and exposes only its ConstraintLayout root, with no
 * references to child views.
 */
package com.mi.global.pocobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mi.global.pocobbs.R;

public final class AppSettingsListItemSignOutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private AppSettingsListItemSignOutBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppSettingsListItemSignOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppSettingsListItemSignOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so that addView below controls attachment. attachToParent
    // true with a null parent throws there.
    View root = inflater.inflate(R.layout.app_settings_list_item_sign_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppSettingsListItemSignOutBinding bind(@NonNull View rootView) {
    // No child IDs are looked up, so a null root is the only condition checked before the cast. A
    // root that is not a ConstraintLayout throws ClassCastException at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new AppSettingsListItemSignOutBinding((ConstraintLayout) rootView);
  }
}
