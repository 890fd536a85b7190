/*
 * Gives typed access to the activity_like layout: an included loading view as a nested binding, a
 * RecyclerView, a SwipeRefreshLayout and a TitleBar. Both inflate overloads inflate the layout and
 * delegate to bind. bind checks each child in turn and returns an instance only when all of them
 * exist, throwing otherwise with the first missing id.
 */
package com.mi.global.pocobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.mi.global.pocobbs.R;
import com.mi.global.pocobbs.view.TitleBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityLikeBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Holds the included loading view through its own binding class, not as a bare View.
     */
    public final EmbeddedLoadingViewBinding loadingView;

    public final RecyclerView recyclerView;

    public final SwipeRefreshLayout swipeRefreshLayout;

    public final TitleBar titleBar;

    private ActivityLikeBinding(ConstraintLayout rootView,
            EmbeddedLoadingViewBinding loadingView, RecyclerView recyclerView,
            SwipeRefreshLayout swipeRefreshLayout, TitleBar titleBar) {
        this.rootView = rootView;
        this.loadingView = loadingView;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.titleBar = titleBar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityLikeBinding inflate(LayoutInflater inflater) {
        // Yields an unattached root, and the caller must attach getRoot() itself.
        return inflate(inflater, null, false);
    }

    public static ActivityLikeBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Attaching is never left to the inflater. The root is added manually when attachToParent
        // is true, and parent must not be null in that case.
        View root = inflater.inflate(R.layout.activity_like, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityLikeBinding bind(View rootView) {
        // id holds the view looked up last; it is named in the exception when that view is missing.
        int id;
        // Lookups run in the order loadingView, recyclerView, swipeRefreshLayout, titleBar.
        // Whichever fails first sets the id that the exception names; a null loadingView leaves by
        // skipping the if instead of by break.
        missingId: {
            id = R.id.loadingView;
            View loadingView = ViewBindings.findChildViewById(rootView, R.id.loadingView);
            if (loadingView != null) {
                EmbeddedLoadingViewBinding binding_loadingView = EmbeddedLoadingViewBinding.bind(loadingView);
                id = R.id.recyclerView;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recyclerView);
                if (recyclerView == null) {
                    break missingId;
                }
                id = R.id.swipeRefreshLayout;
                // If the view under this id is not a SwipeRefreshLayout, the cast throws
                // ClassCastException before the null check runs.
                SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, R.id.swipeRefreshLayout);
                if (swipeRefreshLayout == null) {
                    break missingId;
                }
                id = R.id.titleBar;
                TitleBar titleBar = (TitleBar) ViewBindings.findChildViewById(rootView, R.id.titleBar);
                if (titleBar == null) {
                    break missingId;
                }
                return new ActivityLikeBinding((ConstraintLayout) rootView, binding_loadingView,
                        recyclerView, swipeRefreshLayout, titleBar);
            }
        }
        // Converts the tracked id to its package:type/entry resource name for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
