/*
 * Binds a settings row layout to typed references: an arrow image, an icon image, a title and a
 * subtitle, all under a ConstraintLayout root. Callers either use an inflate overload, which ends
 * in bind, or pass an already inflated row straight to bind. bind resolves every child once, so
 * later code reads the public fields instead of repeating view lookups.
 */
package com.mi.global.pocobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.mi.global.pocobbs.R;
import com.mi.global.pocobbs.view.FoldTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind through the private constructor, so every field of a returned
 * binding is non-null.
 */
public final class AppSettingsListItemWithSubtitleBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final AppCompatImageView appSettingsListItemArrow;
    public final AppCompatImageView appSettingsListItemIcon;
    public final FoldTextView appSettingsListItemSubTitle;
    public final FoldTextView appSettingsListItemTitle;

    private AppSettingsListItemWithSubtitleBinding(ConstraintLayout constraintLayout, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, FoldTextView foldTextView, FoldTextView foldTextView2) {
        this.rootView = constraintLayout;
        this.appSettingsListItemArrow = appCompatImageView;
        this.appSettingsListItemIcon = appCompatImageView2;
        this.appSettingsListItemSubTitle = foldTextView;
        this.appSettingsListItemTitle = foldTextView2;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * With no parent, the row's layout parameters are not resolved against any container, and the
     * view stays detached.
     */
    public static AppSettingsListItemWithSubtitleBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static AppSettingsListItemWithSubtitleBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflation always passes attachToRoot false, so viewGroup only supplies layout
        // parameters, and attaching happens below only when z is true. A null viewGroup with z
        // true reaches addView and throws NullPointerException.
        View inflate = layoutInflater.inflate(R.layout.app_settings_list_item_with_subtitle, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static AppSettingsListItemWithSubtitleBinding bind(View view) {
        // i is set before each lookup, so when one returns null the exception names that view. For
        // example, if the arrow and icon are found but the subtitle is not, the message names
        // appSettingsListItemSubTitle.
        int i = R.id.appSettingsListItemArrow;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.appSettingsListItemArrow);
        if (appCompatImageView != null) {
            i = R.id.appSettingsListItemIcon;
            AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.appSettingsListItemIcon);
            if (appCompatImageView2 != null) {
                i = R.id.appSettingsListItemSubTitle;
                FoldTextView foldTextView = (FoldTextView) ViewBindings.findChildViewById(view, R.id.appSettingsListItemSubTitle);
                if (foldTextView != null) {
                    i = R.id.appSettingsListItemTitle;
                    FoldTextView foldTextView2 = (FoldTextView) ViewBindings.findChildViewById(view, R.id.appSettingsListItemTitle);
                    if (foldTextView2 != null) {
                        // The cast requires the bound view to be a ConstraintLayout; any other
                        // root fails here with ClassCastException.
                        return new AppSettingsListItemWithSubtitleBinding((ConstraintLayout) view, appCompatImageView, appCompatImageView2, foldTextView, foldTextView2);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
