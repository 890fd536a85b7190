/*
 * Wraps the activity_user_wait layout but keeps no child views, only its ConstraintLayout root.
 * bind checks the root for null, and inflate builds the layout before calling bind.
 */
package com.mi.global.pocobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mi.global.pocobbs.R;

public final class ActivityUserWaitBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    private ActivityUserWaitBinding(
            ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    public static ActivityUserWaitBinding bind(View rootView) {
        // With no children to look up, null is the only check; a non-null root of another type
        // fails the cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ActivityUserWaitBinding((ConstraintLayout)rootView);
    }

    public static ActivityUserWaitBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityUserWaitBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_user_wait, parent, false);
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
