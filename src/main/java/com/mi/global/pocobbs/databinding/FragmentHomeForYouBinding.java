/*
 * Binds the fragment_home_for_you layout: a nested loading-view binding, a RecyclerView and a
 * SwipeRefreshLayout. Callers get it through inflate, or through bind on a view inflated
 * elsewhere. Both routes end in the same chain of lookups under the root. That chain either
 * returns a fully populated binding or throws for the first absent child, so no field is null once
 * construction succeeds.
 */
package com.mi.global.pocobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.mi.global.pocobbs.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentHomeForYouBinding implements ViewBinding {
    public final EmbeddedLoadingViewBinding loadingView;
    public final RecyclerView recyclerView;
    private final ConstraintLayout rootView;
    public final SwipeRefreshLayout swipeRefreshLayout;

    private FragmentHomeForYouBinding(ConstraintLayout rootView, EmbeddedLoadingViewBinding loadingView, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = rootView;
        this.loadingView = loadingView;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    /**
     * Lookup order is loadingView, recyclerView, swipeRefreshLayout. If only the last is missing,
     * i is set to swipeRefreshLayoutId and the exception reports that name rather than any earlier
     * one.
     */
    public static FragmentHomeForYouBinding bind(View view) {
        int i = R.id.loadingView;
        View loadingRoot = ViewBindings.findChildViewById(view, R.id.loadingView);
        if (loadingRoot != null) {
            EmbeddedLoadingViewBinding loadingBinding = EmbeddedLoadingViewBinding.bind(loadingRoot);
            int recyclerViewId = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerView);
            if (recyclerView != null) {
                int swipeRefreshLayoutId = R.id.swipeRefreshLayout;
                SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, R.id.swipeRefreshLayout);
                if (swipeRefreshLayout != null) {
                    // The cast assumes the root itself is a ConstraintLayout; bind does not check
                    // this beforehand.
                    return new FragmentHomeForYouBinding((ConstraintLayout) view, loadingBinding, recyclerView, swipeRefreshLayout);
                }
                i = swipeRefreshLayoutId;
            } else {
                i = recyclerViewId;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static FragmentHomeForYouBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Passing viewGroup to inflate while keeping attachToParent false applies the parent's layout
     * params without adding the view. Adding is left to the z branch.
     */
    public static FragmentHomeForYouBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View root = layoutInflater.inflate(R.layout.fragment_home_for_you, viewGroup, false);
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
