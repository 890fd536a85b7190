/*
 * Binds the app-settings layout, whose only required children are a title bar and a list. bind
 * checks both by ID and then wraps them with the root in an immutable holder. Both inflate
 * overloads inflate the layout and then delegate to bind.
 */
package com.mi.global.pocobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mi.global.pocobbs.R;
import com.mi.global.pocobbs.view.TitleBar;

import androidx.viewbinding.ViewBindings;

public final class ActivityAppSettingsBinding implements ViewBinding {
    public final TitleBar appSettingsTitleBar;
    public final RecyclerView recyclerView;
    private final ConstraintLayout rootView;

    private ActivityAppSettingsBinding(ConstraintLayout constraintLayout, TitleBar titleBar, RecyclerView recyclerView) {
        this.rootView = constraintLayout;
        this.appSettingsTitleBar = titleBar;
        this.recyclerView = recyclerView;
    }

    /**
     * Looks up appSettingsTitleBar first, then recyclerView. If either is null, control falls
     * through to the throw with i set to the missing ID; for example, a missing list reports
     * R.id.recyclerView.
     */
    public static ActivityAppSettingsBinding bind(View view) {
        int i = R.id.appSettingsTitleBar;
        TitleBar titleBar = (TitleBar) ViewBindings.findChildViewById(view, i);
        if (titleBar != null) {
            i = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
            if (recyclerView != null) {
                // The passed view must itself be a ConstraintLayout; the cast runs only after both
                // lookups succeed.
                return new ActivityAppSettingsBinding((ConstraintLayout) view, titleBar, recyclerView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * No parent is given, so the returned root is not attached anywhere.
     */
    public static ActivityAppSettingsBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The view is inflated unattached so bind sees the layout itself; with z true it is then added
     * to viewGroup, which must not be null.
     */
    public static ActivityAppSettingsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.activity_app_settings, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
