/*
 * Binds the empty_view_post layout to the same pair of fields as EmptyViewBinding, a FontTextView
 * hint and an ImageView, under a ConstraintLayout root. Only the inflated layout differs. bind,
 * reached from both inflate overloads, throws on the first missing child, so returned instances
 * have both fields non-null.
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

public final class EmptyViewPostBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public final FontTextView emptyHint;

    public final ImageView emptyImage;

    private EmptyViewPostBinding(ConstraintLayout rootView, FontTextView emptyHint, ImageView emptyImage) {
        this.rootView = rootView;
        this.emptyHint = emptyHint;
        this.emptyImage = emptyImage;
    }

    /**
     * Uses the same ids as EmptyViewBinding.bind, so either binding accepts any tree that contains
     * emptyHint and emptyImage under a ConstraintLayout root. The failure message names emptyHint
     * if it is missing, otherwise emptyImage.
     */
    public static EmptyViewPostBinding bind(View rootView) {
        int id;
        id = R.id.emptyHint;
        FontTextView emptyHint = (FontTextView) ViewBindings.findChildViewById(rootView, id);
        if (emptyHint != null) {
            id = R.id.emptyImage;
            ImageView emptyImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (emptyImage != null) {
                return new EmptyViewPostBinding((ConstraintLayout) rootView, emptyHint, emptyImage);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static EmptyViewPostBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates without attaching, then adds the view to parent only when attachToParent is true;
     * passing a null parent is valid only with false.
     */
    public static EmptyViewPostBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.empty_view_post, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
