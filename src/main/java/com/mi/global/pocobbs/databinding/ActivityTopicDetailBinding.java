/*
 * Binds activity_topic_detail: an empty-state view, an included loading layout, two RecyclerViews
 * (searchResultList and topicDetailRecyclerView), a SwipeRefreshLayout and a search bar under a
 * ConstraintLayout root. bind resolves the six ids in sequence, each lookup nested inside the
 * previous success. A caller either gets a binding with every field set or a NullPointerException
 * naming the first absent id. inflate creates the layout unattached, optionally adds it to the
 * parent, and then calls bind on its root.
 */
package com.mi.global.pocobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.mi.global.pocobbs.R;
import com.mi.global.pocobbs.view.CommonEmptyView;
import com.mi.global.pocobbs.view.CommonSearchBar;

import androidx.viewbinding.ViewBindings;

public final class ActivityTopicDetailBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final CommonEmptyView emptyView;
    /**
     * Wraps the included loading layout; its root is the view found under R.id.loadingView.
     */
    public final EmbeddedLoadingViewBinding loadingView;
    public final RecyclerView searchResultList;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final RecyclerView topicDetailRecyclerView;
    public final CommonSearchBar topicDetailSearchBar;

    private ActivityTopicDetailBinding(
            ConstraintLayout rootView,
            CommonEmptyView emptyView,
            EmbeddedLoadingViewBinding loadingView,
            RecyclerView searchResultList,
            SwipeRefreshLayout swipeRefreshLayout,
            RecyclerView topicDetailRecyclerView,
            CommonSearchBar topicDetailSearchBar) {
        this.rootView = rootView;
        this.emptyView = emptyView;
        this.loadingView = loadingView;
        this.searchResultList = searchResultList;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.topicDetailRecyclerView = topicDetailRecyclerView;
        this.topicDetailSearchBar = topicDetailSearchBar;
    }

    public static ActivityTopicDetailBinding bind(View rootView) {
        // i is overwritten before each lookup, so when one fails, control falls to the throw below
        // with i holding that id. For instance, a missing swipeRefreshLayout leaves i at
        // R.id.swipeRefreshLayout, and the last two ids are never checked.
        int i = R.id.emptyView;
        CommonEmptyView emptyView = (CommonEmptyView)ViewBindings.findChildViewById(rootView, i);
        if (emptyView != null) {
            i = R.id.loadingView;
            View loadingView_ = ViewBindings.findChildViewById(rootView, i);
            if (loadingView_ != null) {
                EmbeddedLoadingViewBinding loadingView = EmbeddedLoadingViewBinding.bind(loadingView_);
                i = R.id.searchResultList;
                RecyclerView searchResultList = (RecyclerView)ViewBindings.findChildViewById(rootView, i);
                if (searchResultList != null) {
                    i = R.id.swipeRefreshLayout;
                    SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout)ViewBindings.findChildViewById(rootView, i);
                    if (swipeRefreshLayout != null) {
                        i = R.id.topicDetailRecyclerView;
                        RecyclerView topicDetailRecyclerView = (RecyclerView)ViewBindings.findChildViewById(rootView, i);
                        if (topicDetailRecyclerView != null) {
                            i = R.id.topicDetailSearchBar;
                            CommonSearchBar topicDetailSearchBar = (CommonSearchBar)ViewBindings.findChildViewById(rootView, i);
                            if (topicDetailSearchBar != null) {

                                // All six lookups succeeded; the cast makes a root that is not a
                                // ConstraintLayout fail here with a ClassCastException.
                                return new ActivityTopicDetailBinding((ConstraintLayout)rootView, emptyView, loadingView, searchResultList, swipeRefreshLayout, topicDetailRecyclerView, topicDetailSearchBar);
                            }
                        }
                    }
                }
            }
        }

        // Converts the numeric id to its resource name so the message points at the view in the
        // layout.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ActivityTopicDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityTopicDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attaching during inflation would make the inflater return the parent, so the root is
        // inflated detached and added by hand; a true attachToParent requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_topic_detail, parent, false);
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
