/*
 * Binds the four required children of the activity_follower_and_following layout to typed fields,
 * so callers do no lookups of their own. Both inflate methods end in bind, and bind can also take
 * a root that is already inflated. bind finds each child by id in a fixed order and builds the
 * instance only when all four are present. Otherwise it throws, naming the first id that is
 * missing.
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

public final class ActivityFollowerAndFollowingBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Holds the nested binding for the included loading view rather than the raw view, so that
     * view's own children are reached through this object.
     */
    public final EmbeddedLoadingViewBinding loadingView;

    public final RecyclerView recyclerView;

    public final SwipeRefreshLayout refreshView;

    public final TitleBar titleBar;

    private ActivityFollowerAndFollowingBinding(ConstraintLayout rootView,
            EmbeddedLoadingViewBinding loadingView, RecyclerView recyclerView,
            SwipeRefreshLayout refreshView, TitleBar titleBar) {
        this.rootView = rootView;
        this.loadingView = loadingView;
        this.recyclerView = recyclerView;
        this.refreshView = refreshView;
        this.titleBar = titleBar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityFollowerAndFollowingBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToParent false, the root is left detached, and the caller
        // must add getRoot() to a window or parent itself.
        return inflate(inflater, null, false);
    }

    public static ActivityFollowerAndFollowingBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, and the root is added by hand below. If
        // attachToParent is true, parent must not be null, or addView throws a
        // NullPointerException.
        View root = inflater.inflate(R.layout.activity_follower_and_following, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityFollowerAndFollowingBinding bind(View rootView) {
        // id holds the view looked up last; it is named in the exception when that view is missing.
        int id;
        // Every failed lookup leaves this block and reaches the throw with id naming the view that
        // was not found. A failed lookup leaves either by break or by falling past the end of the
        // if. If recyclerView and titleBar are both absent, only recyclerView is reported.
        missingId: {
            id = R.id.loadingView;
            View loadingView = ViewBindings.findChildViewById(rootView, R.id.loadingView);
            // A null loadingView skips the whole if and drops out of the block with id still set
            // to R.id.loadingView.
            if (loadingView != null) {
                EmbeddedLoadingViewBinding binding_loadingView = EmbeddedLoadingViewBinding.bind(loadingView);
                id = R.id.recyclerView;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recyclerView);
                if (recyclerView == null) {
                    break missingId;
                }
                id = R.id.refreshView;
                SwipeRefreshLayout refreshView = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, R.id.refreshView);
                if (refreshView == null) {
                    break missingId;
                }
                id = R.id.titleBar;
                TitleBar titleBar = (TitleBar) ViewBindings.findChildViewById(rootView, R.id.titleBar);
                if (titleBar == null) {
                    break missingId;
                }
                return new ActivityFollowerAndFollowingBinding((ConstraintLayout) rootView, binding_loadingView,
                        recyclerView, refreshView, titleBar);
            }
        }
        // getResourceName turns the int id into its package:type/entry name, so the message shows
        // a readable name instead of a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
