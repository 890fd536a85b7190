/*
 * Holds typed references to the two required children of the activity_privacy_settings layout, a
 * RecyclerView and a TitleBar, under a ConstraintLayout root. inflate builds the layout detached
 * and passes its root to bind. bind checks both ids in order and throws a NullPointerException
 * naming whichever id it failed to find first.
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

public final class ActivityPrivacySettingsBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final RecyclerView recyclerView;
    public final TitleBar titleBar;

    private ActivityPrivacySettingsBinding(
            ConstraintLayout rootView,
            RecyclerView recyclerView,
            TitleBar titleBar) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
    }

    public static ActivityPrivacySettingsBinding bind(View rootView) {
        // The id stays in i after each lookup so the error below names the view that was missing;
        // if recyclerView is absent, the title bar is never looked up.
        int i = R.id.recyclerView;
        RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(rootView, i);
        if (recyclerView != null) {
            i = R.id.titleBar;
            TitleBar titleBar = (TitleBar)ViewBindings.findChildViewById(rootView, i);
            if (titleBar != null) {

                return new ActivityPrivacySettingsBinding((ConstraintLayout)rootView, recyclerView, titleBar);
            }
        }

        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ActivityPrivacySettingsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityPrivacySettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the returned view is the layout's root; a true
        // attachToParent then needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_privacy_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
