/*
 * Binds the circle recommendation view, which holds a divider, a large title and a RecyclerView.
 * The layout's views are inflated straight into a caller-supplied parent rather than under a root
 * of their own. The parent then becomes the binding's root, which is why rootView is typed as a
 * plain View.
 */
package com.mi.global.pocobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.mi.global.pocobbs.R;
import com.mi.global.pocobbs.view.FontTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CircleRecommendViewBinding implements ViewBinding {
    public final View divider;
    public final FontTextView recommendBigTitle;
    public final RecyclerView recyclerView;
    private final View rootView;

    private CircleRecommendViewBinding(View view, View view2, FontTextView fontTextView, RecyclerView recyclerView) {
        this.rootView = view;
        this.divider = view2;
        this.recommendBigTitle = fontTextView;
        this.recyclerView = recyclerView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    /**
     * A parent is required: null throws NullPointerException with the message "parent" before any
     * inflation. The two-argument inflate call attaches the inflated views to viewGroup, and bind
     * then searches viewGroup rather than the returned view.
     */
    public static CircleRecommendViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        if (viewGroup != null) {
            layoutInflater.inflate(R.layout.circle_recommend_view, viewGroup);
            return bind(viewGroup);
        }
        throw new NullPointerException("parent");
    }

    public static CircleRecommendViewBinding bind(View view) {
        int i = R.id.divider;
        View dividerView = ViewBindings.findChildViewById(view, R.id.divider);
        if (dividerView != null) {
            i = R.id.recommendBigTitle;
            FontTextView fontTextView = (FontTextView) ViewBindings.findChildViewById(view, R.id.recommendBigTitle);
            if (fontTextView != null) {
                i = R.id.recyclerView;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerView);
                if (recyclerView != null) {
                    // view is the parent supplied to inflate, or whatever view a caller passed to
                    // bind, and it is stored unchanged as the root.
                    return new CircleRecommendViewBinding(view, dividerView, fontTextView, recyclerView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
