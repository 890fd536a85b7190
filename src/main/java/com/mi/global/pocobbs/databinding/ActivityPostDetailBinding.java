/*
 * Holds typed references to the views of the activity_post_detail layout, whose root is a
 * ConstraintLayout. Callers either inflate the layout through inflate, which hands the new root to
 * bind, or pass an existing root straight to bind. bind looks up each required child by id in a
 * fixed order and wraps the two included layouts in their own binding types. It throws a
 * NullPointerException naming the first id it cannot find. The resulting object does not change
 * after construction and exposes the root through getRoot.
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
import com.mi.global.pocobbs.view.TitleBar;

import androidx.viewbinding.ViewBindings;

public final class ActivityPostDetailBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final CommonEmptyView emptyView;
    /**
     * Binding for an included layout rather than a plain view; its root is the view found under
     * R.id.loadingView.
     */
    public final EmbeddedLoadingViewBinding loadingView;
    public final RecyclerView postDetailRecyclerView;
    public final SwipeRefreshLayout postDetailSwipeRefreshLayout;
    public final TitleBar postDetailTitleBar;
    public final ReplyBottomViewBinding shortContentReplyBar;

    private ActivityPostDetailBinding(
            ConstraintLayout rootView,
            CommonEmptyView emptyView,
            EmbeddedLoadingViewBinding loadingView,
            RecyclerView postDetailRecyclerView,
            SwipeRefreshLayout postDetailSwipeRefreshLayout,
            TitleBar postDetailTitleBar,
            ReplyBottomViewBinding shortContentReplyBar) {
        this.rootView = rootView;
        this.emptyView = emptyView;
        this.loadingView = loadingView;
        this.postDetailRecyclerView = postDetailRecyclerView;
        this.postDetailSwipeRefreshLayout = postDetailSwipeRefreshLayout;
        this.postDetailTitleBar = postDetailTitleBar;
        this.shortContentReplyBar = shortContentReplyBar;
    }

    public static ActivityPostDetailBinding bind(View rootView) {
        // i tracks the id of the lookup in progress, so when any check below fails it still holds
        // the missing id, and the throw after the nested ifs reports that one. For example, if
        // emptyView is found but loadingView is not, i equals R.id.loadingView when control falls
        // through.
        int i = R.id.emptyView;
        CommonEmptyView emptyView = (CommonEmptyView)ViewBindings.findChildViewById(rootView, i);
        if (emptyView != null) {
            i = R.id.loadingView;
            View loadingView_ = ViewBindings.findChildViewById(rootView, i);
            if (loadingView_ != null) {
                EmbeddedLoadingViewBinding loadingView = EmbeddedLoadingViewBinding.bind(loadingView_);
                i = R.id.postDetailRecyclerView;
                RecyclerView postDetailRecyclerView = (RecyclerView)ViewBindings.findChildViewById(rootView, i);
                if (postDetailRecyclerView != null) {
                    i = R.id.postDetailSwipeRefreshLayout;
                    SwipeRefreshLayout postDetailSwipeRefreshLayout = (SwipeRefreshLayout)ViewBindings.findChildViewById(rootView, i);
                    if (postDetailSwipeRefreshLayout != null) {
                        i = R.id.postDetailTitleBar;
                        TitleBar postDetailTitleBar = (TitleBar)ViewBindings.findChildViewById(rootView, i);
                        if (postDetailTitleBar != null) {
                            i = R.id.shortContentReplyBar;
                            View shortContentReplyBar_ = ViewBindings.findChildViewById(rootView, i);
                            if (shortContentReplyBar_ != null) {
                                ReplyBottomViewBinding shortContentReplyBar = ReplyBottomViewBinding.bind(shortContentReplyBar_);

                                // Reached only when all six lookups succeeded; the cast requires
                                // the root to be a ConstraintLayout, otherwise a
                                // ClassCastException is raised here.
                                return new ActivityPostDetailBinding((ConstraintLayout)rootView, emptyView, loadingView, postDetailRecyclerView, postDetailSwipeRefreshLayout, postDetailTitleBar, shortContentReplyBar);
                            }
                        }
                    }
                }
            }
        }

        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ActivityPostDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityPostDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach because with attachment it would return the parent
        // instead of the new root, and bind needs the layout's own root. Attaching is done by hand
        // afterwards, so a true attachToParent requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_post_detail, parent, false);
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
