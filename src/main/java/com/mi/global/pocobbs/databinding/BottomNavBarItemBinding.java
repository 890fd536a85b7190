/*
 * Binds a single navigation tab layout to its icon ImageView and title FontTextView under a
 * ConstraintLayout root; inflate creates the view and bind finds both children before building the
 * holder.
 */
package com.mi.global.pocobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.mi.global.pocobbs.R;
import com.mi.global.pocobbs.view.FontTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BottomNavBarItemBinding implements ViewBinding {
    public final ImageView navItemIcon;
    public final FontTextView navItemTitle;
    private final ConstraintLayout rootView;

    private BottomNavBarItemBinding(ConstraintLayout constraintLayout, ImageView imageView, FontTextView fontTextView) {
        this.rootView = constraintLayout;
        this.navItemIcon = imageView;
        this.navItemTitle = fontTextView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the caller must add the returned root to a
     * container itself.
     */
    public static BottomNavBarItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static BottomNavBarItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.bottom_nav_bar_item, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static BottomNavBarItemBinding bind(View view) {
        // If navItemIcon is missing, the title lookup never runs and i still holds
        // R.id.navItemIcon. getResourceName then turns that ID into the full resource name for the
        // NullPointerException message.
        int i = R.id.navItemIcon;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.navItemIcon);
        if (imageView != null) {
            i = R.id.navItemTitle;
            FontTextView fontTextView = (FontTextView) ViewBindings.findChildViewById(view, R.id.navItemTitle);
            if (fontTextView != null) {
                // The root cast means bind accepts only a ConstraintLayout view.
                return new BottomNavBarItemBinding((ConstraintLayout) view, imageView, fontTextView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
