/*
 * Wraps the activity_image_preview layout, whose only required child is a ViewPager2, in a typed
 * binding. Either inflate path ends in bind, which throws if the pager cannot be found under the
 * root.
 */
package com.mi.global.pocobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.mi.global.pocobbs.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityImagePreviewBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ViewPager2 viewPager;

    private ActivityImagePreviewBinding(ConstraintLayout rootView,
            ViewPager2 viewPager) {
        this.rootView = rootView;
        this.viewPager = viewPager;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityImagePreviewBinding inflate(LayoutInflater inflater) {
        // Passing a null parent with no attach leaves the root detached, so the caller must place
        // getRoot() into a parent itself.
        return inflate(inflater, null, false);
    }

    public static ActivityImagePreviewBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_image_preview, parent, false);
        // With attachToParent true, parent must not be null, because the inflater never attaches
        // the root and addView is called here instead.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityImagePreviewBinding bind(View rootView) {
        // id holds the view looked up last; it is named in the exception when that view is missing.
        int id;
        missingId: {
            id = R.id.viewPager;
            // If a view with this id exists but is not a ViewPager2, the cast throws a
            // ClassCastException rather than reaching the null check.
            ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, R.id.viewPager);
            if (viewPager == null) {
                break missingId;
            }
            // The root must be a ConstraintLayout for this cast to succeed.
            return new ActivityImagePreviewBinding((ConstraintLayout) rootView, viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
