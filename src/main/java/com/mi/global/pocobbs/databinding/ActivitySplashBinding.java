/*
 * Gives typed access to the background image and the skip button of activity_splash, under a
 * ConstraintLayout root. bind finds both by id and throws a NullPointerException with the resource
 * name of the first one missing. inflate builds the layout and delegates to bind.
 */
package com.mi.global.pocobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mi.global.pocobbs.R;
import com.mi.global.pocobbs.view.FontTextView;

import androidx.viewbinding.ViewBindings;

public final class ActivitySplashBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ImageView bgImage;
    public final FontTextView skipBtn;

    private ActivitySplashBinding(
            ConstraintLayout rootView,
            ImageView bgImage,
            FontTextView skipBtn) {
        this.rootView = rootView;
        this.bgImage = bgImage;
        this.skipBtn = skipBtn;
    }

    public static ActivitySplashBinding bind(View rootView) {
        // If bgImage is absent the skip button is not looked up, and because i still holds
        // R.id.bgImage, the error names the image.
        int i = R.id.bgImage;
        ImageView bgImage = (ImageView)ViewBindings.findChildViewById(rootView, i);
        if (bgImage != null) {
            i = R.id.skipBtn;
            FontTextView skipBtn = (FontTextView)ViewBindings.findChildViewById(rootView, i);
            if (skipBtn != null) {

                return new ActivitySplashBinding((ConstraintLayout)rootView, bgImage, skipBtn);
            }
        }

        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ActivitySplashBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivitySplashBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the returned view is the layout root passed to bind; a true
        // attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_splash, parent, false);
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
