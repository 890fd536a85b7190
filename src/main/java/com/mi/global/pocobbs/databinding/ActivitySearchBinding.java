/*
 * Binds the activity_search layout: an empty-state view, an included loading layout, a search bar
 * and two separate RecyclerViews, recyclerView and searchResultList, all under a ConstraintLayout
 * root. bind resolves them in a fixed order, nesting each step inside the previous null check. It
 * either returns a binding with every field set or throws a NullPointerException naming the first
 * id not found. inflate creates the layout and then delegates to bind.
 */
package com.mi.global.pocobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mi.global.pocobbs.R;
import com.mi.global.pocobbs.view.CommonEmptyView;
import com.mi.global.pocobbs.view.CommonSearchBar;

import androidx.viewbinding.ViewBindings;

public final class ActivitySearchBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final CommonEmptyView emptyView;
    /**
     * Nested binding of an included layout; the view found under R.id.loadingView is its root.
     */
    public final EmbeddedLoadingViewBinding loadingView;
    public final RecyclerView recyclerView;
    public final CommonSearchBar searchBar;
    public final RecyclerView searchResultList;

    private ActivitySearchBinding(
            ConstraintLayout rootView,
            CommonEmptyView emptyView,
            EmbeddedLoadingViewBinding loadingView,
            RecyclerView recyclerView,
            CommonSearchBar searchBar,
            RecyclerView searchResultList) {
        this.rootView = rootView;
        this.emptyView = emptyView;
        this.loadingView = loadingView;
        this.recyclerView = recyclerView;
        this.searchBar = searchBar;
        this.searchResultList = searchResultList;
    }

    public static ActivitySearchBinding bind(View rootView) {
        // Lookups go emptyView, loadingView, recyclerView, searchBar, searchResultList; a miss at
        // any step skips the rest, and i keeps the id of that step for the exception message.
        int i = R.id.emptyView;
        CommonEmptyView emptyView = (CommonEmptyView)ViewBindings.findChildViewById(rootView, i);
        if (emptyView != null) {
            i = R.id.loadingView;
            View loadingView_ = ViewBindings.findChildViewById(rootView, i);
            if (loadingView_ != null) {
                EmbeddedLoadingViewBinding loadingView = EmbeddedLoadingViewBinding.bind(loadingView_);
                i = R.id.recyclerView;
                RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(rootView, i);
                if (recyclerView != null) {
                    i = R.id.searchBar;
                    CommonSearchBar searchBar = (CommonSearchBar)ViewBindings.findChildViewById(rootView, i);
                    if (searchBar != null) {
                        i = R.id.searchResultList;
                        RecyclerView searchResultList = (RecyclerView)ViewBindings.findChildViewById(rootView, i);
                        if (searchResultList != null) {

                            // Only reached with all five children resolved; the root must be a
                            // ConstraintLayout for this cast to succeed.
                            return new ActivitySearchBinding((ConstraintLayout)rootView, emptyView, loadingView, recyclerView, searchBar, searchResultList);
                        }
                    }
                }
            }
        }

        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ActivitySearchBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivitySearchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Not attached during inflation so that the layout root itself comes back for bind; when
        // attachToParent is true, parent must be non-null for the addView call.
        View root = inflater.inflate(R.layout.activity_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
