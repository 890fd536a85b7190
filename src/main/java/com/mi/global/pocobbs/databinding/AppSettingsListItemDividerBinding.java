/*
 * Binds the divider settings item: a ConstraintLayout root and three plain View children,
 * dividerBottom, dividerCenter and dividerTop. bind resolves them in that order and either
 * constructs the binding or throws a NullPointerException naming the first ID it could not find.
 * inflate only builds the tree and delegates to bind.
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

import androidx.viewbinding.ViewBindings;

public final class AppSettingsListItemDividerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as a plain View because bind applies no cast to these three lookups, so any widget type
   * with the ID is accepted.
   */
  @NonNull
  public final View dividerBottom;

  @NonNull
  public final View dividerCenter;

  @NonNull
  public final View dividerTop;

  private AppSettingsListItemDividerBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dividerBottom, @NonNull View dividerCenter, @NonNull View dividerTop) {
    this.rootView = rootView;
    this.dividerBottom = dividerBottom;
    this.dividerCenter = dividerCenter;
    this.dividerTop = dividerTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppSettingsListItemDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppSettingsListItemDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent argument only shapes the root's layout params here. addView below performs the
    // attachment, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.app_settings_list_item_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppSettingsListItemDividerBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.dividerBottom;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.dividerCenter;
      View dividerCenter = ViewBindings.findChildViewById(rootView, id);
      if (dividerCenter == null) {
        break missingId;
      }

      id = R.id.dividerTop;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null, so every public field is set. The
      // root must still be a ConstraintLayout or the cast throws.
      return new AppSettingsListItemDividerBinding((ConstraintLayout) rootView, dividerBottom,
          dividerCenter, dividerTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
