/*
 * Wraps the fragment_circle_detail_view_pager layout so callers get its loading view and list as
 * typed fields instead of finding them by ID. inflate builds the view tree and hands its root to
 * bind. bind looks up each required child in turn and either builds the binding or throws, naming
 * the first child it could not find. getRoot returns the ConstraintLayout that bind was given.
 */
package com.mi.global.pocobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.mi.global.pocobbs.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentCircleDetailViewPagerBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final EmbeddedLoadingViewBinding loadingView;
    public final RecyclerView recyclerView;

    private FragmentCircleDetailViewPagerBinding(ConstraintLayout rootView, EmbeddedLoadingViewBinding loadingView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.loadingView = loadingView;
        this.recyclerView = recyclerView;
    }

    /**
     * Looks up loadingView first, then recyclerView, and i always holds the ID being checked. For
     * example, if loadingView exists but recyclerView does not, i becomes R.id.recyclerView and
     * the message names that resource. The root is cast to ConstraintLayout, so a root of another
     * type fails with a cast error instead.
     */
    public static FragmentCircleDetailViewPagerBinding bind(View view) {
        int i = R.id.loadingView;
        View loadingRoot = ViewBindings.findChildViewById(view, R.id.loadingView);
        if (loadingRoot != null) {
            EmbeddedLoadingViewBinding loadingBinding = EmbeddedLoadingViewBinding.bind(loadingRoot);
            int recyclerViewId = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerView);
            if (recyclerView != null) {
                return new FragmentCircleDetailViewPagerBinding((ConstraintLayout) view, loadingBinding, recyclerView);
            }
            i = recyclerViewId;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static FragmentCircleDetailViewPagerBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static FragmentCircleDetailViewPagerBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // The parent is passed to inflate with attachToParent false, so the parent can supply
        // layout params without the view being added. The root is attached only when z is true,
        // which needs a non-null viewGroup.
        View root = layoutInflater.inflate(R.layout.fragment_circle_detail_view_pager, viewGroup, false);
        if (z) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
