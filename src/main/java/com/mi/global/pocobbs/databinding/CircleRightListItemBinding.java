package com.mi.global.pocobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.mi.global.pocobbs.R;
import com.mi.global.pocobbs.view.FontTextView;

import binding.RootHolder;
import lookup.ViewLookup;

/**
 * Binding for circle_right_list_item: icon, title and subtitle over a ConstraintLayout root.
 */
public final class CircleRightListItemBinding implements RootHolder {
    public final ImageView icon;
    private final ConstraintLayout rootView;
    public final FontTextView singleTitle;
    public final FontTextView subtitle;

    /**
     * The two FontTextView arguments are title then subtitle. Passing them swapped still compiles.
     */
    private CircleRightListItemBinding(ConstraintLayout constraintLayout, ImageView imageView, FontTextView fontTextView, FontTextView fontTextView2) {
        this.rootView = constraintLayout;
        this.icon = imageView;
        this.singleTitle = fontTextView;
        this.subtitle = fontTextView2;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static CircleRightListItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static CircleRightListItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // attachToRoot is false. The view joins viewGroup only when z is true, which then needs a
        // non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.circle_right_list_item, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static CircleRightListItemBinding bind(View view) {
        // i moves forward before each lookup, so the exception names the first missing ID.
        int i = R.ViewIds.icon;
        ImageView imageView = (ImageView) ViewLookup.findChildViewById(R.ViewIds.icon, view);
        if (imageView != null) {
            i = R.ViewIds.singleTitle;
            FontTextView fontTextView = (FontTextView) ViewLookup.findChildViewById(R.ViewIds.singleTitle, view);
            if (fontTextView != null) {
                i = R.ViewIds.subtitle;
                FontTextView fontTextView2 = (FontTextView) ViewLookup.findChildViewById(R.ViewIds.subtitle, view);
                if (fontTextView2 != null) {
                    // The root is cast without a check and must be a ConstraintLayout.
                    return new CircleRightListItemBinding((ConstraintLayout) view, imageView, fontTextView, fontTextView2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
