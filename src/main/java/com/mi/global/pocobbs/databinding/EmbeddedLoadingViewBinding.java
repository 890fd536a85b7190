/*
 * Binds the embedded_loading_view layout, whose root is itself the only exposed view. No child
 * lookups are made: bind casts the given root to ConstraintLayout and stores the same object as
 * both the root and embeddedLoadingView. FragmentCircleBinding relies on this when it binds its
 * included loading view.
 */
package com.mi.global.pocobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.mi.global.pocobbs.R;

import androidx.viewbinding.ViewBinding;

public final class EmbeddedLoadingViewBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public final ConstraintLayout embeddedLoadingView;

    private EmbeddedLoadingViewBinding(ConstraintLayout rootView, ConstraintLayout embeddedLoadingView) {
        this.rootView = rootView;
        this.embeddedLoadingView = embeddedLoadingView;
    }

    /**
     * A null rootView is rejected with a NullPointerException named rootView. Any other
     * non-ConstraintLayout root fails the cast with ClassCastException.
     */
    public static EmbeddedLoadingViewBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        } else {
            ConstraintLayout embeddedLoadingView = (ConstraintLayout) rootView;
            // The same instance fills both fields, so getRoot() and embeddedLoadingView return one
            // object.
            return new EmbeddedLoadingViewBinding(embeddedLoadingView, embeddedLoadingView);
        }
    }

    public static EmbeddedLoadingViewBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    /**
     * Inflates unattached and calls addView only when attachToParent is true, so parent must be
     * non-null in that case.
     */
    public static EmbeddedLoadingViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.embedded_loading_view, parent, false);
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
