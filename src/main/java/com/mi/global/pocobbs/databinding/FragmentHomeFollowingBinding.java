/*
 * Binds the fragment_home_following layout, exposing three nested bindings for its empty, loading
 * and not-logged-in sections, plus the list and its swipe-to-refresh container. bind checks the
 * five children strictly in the order emptyView, loadingView, loginView, recyclerView,
 * swipeRefreshLayout. Each include is wrapped in its own binding as soon as it is found. Any
 * missing child stops the chain and raises a NullPointerException carrying that child's resource
 * name. Otherwise every field is set once in the constructor and never changes.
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

public final class FragmentHomeFollowingBinding implements ViewBinding {
    public final HomeFollowingEmptyLayoutBinding emptyView;
    public final EmbeddedLoadingViewBinding loadingView;
    public final HomeFollowingNotLoginLayoutBinding loginView;
    public final RecyclerView recyclerView;
    private final ConstraintLayout rootView;
    public final SwipeRefreshLayout swipeRefreshLayout;

    private FragmentHomeFollowingBinding(ConstraintLayout rootView, HomeFollowingEmptyLayoutBinding emptyView, EmbeddedLoadingViewBinding loadingView, HomeFollowingNotLoginLayoutBinding loginView, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = rootView;
        this.emptyView = emptyView;
        this.loadingView = loadingView;
        this.loginView = loginView;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    /**
     * Each nested level stores the next ID in a local before its lookup, and the matching else
     * branch copies it into i. That is how a single throw at the end can report whichever level
     * failed.
     */
    public static FragmentHomeFollowingBinding bind(View view) {
        int i = R.id.emptyView;
        View emptyRoot = ViewBindings.findChildViewById(view, R.id.emptyView);
        if (emptyRoot != null) {
            HomeFollowingEmptyLayoutBinding emptyBinding = HomeFollowingEmptyLayoutBinding.bind(emptyRoot);
            int loadingViewId = R.id.loadingView;
            View loadingRoot = ViewBindings.findChildViewById(view, R.id.loadingView);
            if (loadingRoot != null) {
                EmbeddedLoadingViewBinding loadingBinding = EmbeddedLoadingViewBinding.bind(loadingRoot);
                // Example: when emptyView and loadingView resolve but loginView does not, control
                // reaches the else that sets i to loginViewId. The message then names the
                // loginView resource, and recyclerView and swipeRefreshLayout are never searched.
                int loginViewId = R.id.loginView;
                View loginRoot = ViewBindings.findChildViewById(view, R.id.loginView);
                if (loginRoot != null) {
                    HomeFollowingNotLoginLayoutBinding loginBinding = HomeFollowingNotLoginLayoutBinding.bind(loginRoot);
                    int recyclerViewId = R.id.recyclerView;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerView);
                    if (recyclerView != null) {
                        // swipeRefreshLayout is looked up from the same root as recyclerView, not
                        // from inside it, so both are searched under the bound root.
                        int swipeRefreshLayoutId = R.id.swipeRefreshLayout;
                        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, R.id.swipeRefreshLayout);
                        if (swipeRefreshLayout != null) {
                            return new FragmentHomeFollowingBinding((ConstraintLayout) view, emptyBinding, loadingBinding, loginBinding, recyclerView, swipeRefreshLayout);
                        }
                        i = swipeRefreshLayoutId;
                    } else {
                        i = recyclerViewId;
                    }
                } else {
                    i = loginViewId;
                }
            } else {
                i = loadingViewId;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static FragmentHomeFollowingBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The one-argument inflate reaches here with a null viewGroup and z false, so addView is
     * skipped.
     */
    public static FragmentHomeFollowingBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View root = layoutInflater.inflate(R.layout.fragment_home_following, viewGroup, false);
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
