/*
 * Binds a circle list row, made of an anchor View and a singleTitle FontTextView inside a
 * ConstraintLayout root, through the same inflate-then-bind path as the other holders.
 */
package com.mi.global.pocobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.mi.global.pocobbs.R;
import com.mi.global.pocobbs.view.FontTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CircleLeftListItemBinding implements ViewBinding {
    /**
     * anchor is held as a plain View, so bind does no cast for it and accepts any view type
     * carrying that ID.
     */
    public final View anchor;
    private final ConstraintLayout rootView;
    public final FontTextView singleTitle;

    private CircleLeftListItemBinding(ConstraintLayout constraintLayout, View view, FontTextView fontTextView) {
        this.rootView = constraintLayout;
        this.anchor = view;
        this.singleTitle = fontTextView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static CircleLeftListItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static CircleLeftListItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.circle_left_list_item, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static CircleLeftListItemBinding bind(View view) {
        int i = R.id.anchor;
        // The lookup searches beneath the given view and returns null when the ID is absent, which
        // is why each result is checked before the next lookup.
        View anchorView = ViewBindings.findChildViewById(view, R.id.anchor);
        if (anchorView != null) {
            i = R.id.singleTitle;
            FontTextView fontTextView = (FontTextView) ViewBindings.findChildViewById(view, R.id.singleTitle);
            if (fontTextView != null) {
                return new CircleLeftListItemBinding((ConstraintLayout) view, anchorView, fontTextView);
            }
        }
        // Reached only when a lookup returned null; the message uses the name of the ID then held
        // in i.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
