/*
 * Binds activity_search_topic, whose ConstraintLayout root holds an included loading layout, a
 * search bar and a topic list. bind looks them up in that order and wraps the included layout in
 * EmbeddedLoadingViewBinding. It throws a NullPointerException naming the first id it cannot find.
 * inflate builds the layout and hands its root to bind.
 */
package com.mi.global.pocobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mi.global.pocobbs.R;
import com.mi.global.pocobbs.view.CommonSearchBar;

import androidx.viewbinding.ViewBindings;

public final class ActivitySearchTopicBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Binding of an included layout rather than a single view.
     */
    public final EmbeddedLoadingViewBinding loadingView;
    public final CommonSearchBar searchBar;
    public final RecyclerView topicRecyclerView;

    private ActivitySearchTopicBinding(
            ConstraintLayout rootView,
            EmbeddedLoadingViewBinding loadingView,
            CommonSearchBar searchBar,
            RecyclerView topicRecyclerView) {
        this.rootView = rootView;
        this.loadingView = loadingView;
        this.searchBar = searchBar;
        this.topicRecyclerView = topicRecyclerView;
    }

    public static ActivitySearchTopicBinding bind(View rootView) {
        // The loading view is first checked as a plain View and only then wrapped; i keeps the
        // current id so a failure at any of the three steps reports that id.
        int i = R.id.loadingView;
        View loadingView_ = ViewBindings.findChildViewById(rootView, i);
        if (loadingView_ != null) {
            EmbeddedLoadingViewBinding loadingView = EmbeddedLoadingViewBinding.bind(loadingView_);
            i = R.id.searchBar;
            CommonSearchBar searchBar = (CommonSearchBar)ViewBindings.findChildViewById(rootView, i);
            if (searchBar != null) {
                i = R.id.topicRecyclerView;
                RecyclerView topicRecyclerView = (RecyclerView)ViewBindings.findChildViewById(rootView, i);
                if (topicRecyclerView != null) {

                    return new ActivitySearchTopicBinding((ConstraintLayout)rootView, loadingView, searchBar, topicRecyclerView);
                }
            }
        }

        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ActivitySearchTopicBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivitySearchTopicBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the call returns the new root, which bind needs; the optional
        // addView afterward needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_search_topic, parent, false);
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
