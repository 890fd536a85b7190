/*
 * Binds the empty_view layout, a ConstraintLayout root with a FontTextView hint and an ImageView,
 * to typed fields. The inflate overloads create the tree and call bind, which requires both
 * children and throws when one is absent. A returned instance always holds non-null emptyHint and
 * emptyImage.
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

public final class EmptyViewBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public final FontTextView emptyHint;

    public final ImageView emptyImage;

    private EmptyViewBinding(ConstraintLayout rootView, FontTextView emptyHint, ImageView emptyImage) {
        this.rootView = rootView;
        this.emptyHint = emptyHint;
        this.emptyImage = emptyImage;
    }

    /**
     * Looks up emptyHint first and emptyImage second. The id variable is updated before each
     * lookup, so the exception message names whichever came back null first. For example, a tree
     * missing both reports only emptyHint. The root is cast to ConstraintLayout after both lookups
     * succeed.
     */
    public static EmptyViewBinding bind(View rootView) {
        int id;
        id = R.id.emptyHint;
        FontTextView emptyHint = (FontTextView) ViewBindings.findChildViewById(rootView, id);
        if (emptyHint != null) {
            id = R.id.emptyImage;
            ImageView emptyImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (emptyImage != null) {
                return new EmptyViewBinding((ConstraintLayout) rootView, emptyHint, emptyImage);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static EmptyViewBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * parent supplies layout parameters to the unattached inflate; the tree is attached with
     * addView only when attachToParent is true, which needs a non-null parent.
     */
    public static EmptyViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.empty_view, parent, false);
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
