/*
 * Wraps the single-line settings item layout without exposing any children: only the
 * ConstraintLayout root is kept and returned by getRoot.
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

public final class AppSettingListItemSingleLineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private AppSettingListItemSingleLineBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppSettingListItemSingleLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppSettingListItemSingleLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_setting_list_item_single_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppSettingListItemSingleLineBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-ID path. The only check is this explicit null
    // test, which throws a NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any non-null view is accepted up to this cast. One that is not a ConstraintLayout throws
    // ClassCastException.
    return new AppSettingListItemSingleLineBinding((ConstraintLayout) rootView);
  }
}
