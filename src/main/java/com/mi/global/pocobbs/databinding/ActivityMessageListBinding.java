/*
 * Binds the activity_message_list layout: a plain divider View, an included loading view held as a
 * nested binding, a TitleBar, a RecyclerView and a SwipeRefreshLayout. Either inflate path ends in
 * bind, which needs all five children. bind checks them in field order and throws for the first
 * one that is absent.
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

public final class ActivityMessageListBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Typed only as View, so no cast is applied and any view type carrying this id is accepted.
     */
    public final View divider;

    public final EmbeddedLoadingViewBinding loadingView;

    public final TitleBar messageTitleBar;

    public final RecyclerView recyclerView;

    public final SwipeRefreshLayout refreshView;

    private ActivityMessageListBinding(ConstraintLayout rootView, View divider,
            EmbeddedLoadingViewBinding loadingView, TitleBar messageTitleBar,
            RecyclerView recyclerView, SwipeRefreshLayout refreshView) {
        this.rootView = rootView;
        this.divider = divider;
        this.loadingView = loadingView;
        this.messageTitleBar = messageTitleBar;
        this.recyclerView = recyclerView;
        this.refreshView = refreshView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityMessageListBinding inflate(LayoutInflater inflater) {
        // Produces a root with no parent, which the caller must attach itself.
        return inflate(inflater, null, false);
    }

    public static ActivityMessageListBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches. When attachToParent is true, the root is added below, and a
        // null parent throws a NullPointerException there.
        View root = inflater.inflate(R.layout.activity_message_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityMessageListBinding bind(View rootView) {
        // id holds the view looked up last; it is named in the exception when that view is missing.
        int id;
        // After the divider, each check nests the next one inside an if instead of using break.
        // Any null therefore falls out through the closing braces to the throw, with id holding
        // the last name assigned. For example, if recyclerView is null, id is R.id.recyclerView
        // when control reaches the throw.
        missingId: {
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, R.id.divider);
            if (divider == null) {
                break missingId;
            }
            id = R.id.loadingView;
            View loadingView = ViewBindings.findChildViewById(rootView, R.id.loadingView);
            if (loadingView != null) {
                // The loading view is turned into its nested binding right away, before the title
                // bar is looked up.
                EmbeddedLoadingViewBinding binding_loadingView = EmbeddedLoadingViewBinding.bind(loadingView);
                id = R.id.messageTitleBar;
                TitleBar messageTitleBar = (TitleBar) ViewBindings.findChildViewById(rootView, R.id.messageTitleBar);
                if (messageTitleBar != null) {
                    id = R.id.recyclerView;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recyclerView);
                    if (recyclerView != null) {
                        id = R.id.refreshView;
                        SwipeRefreshLayout refreshView = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, R.id.refreshView);
                        if (refreshView != null) {
                            // Reached only when all five lookups returned non-null views. The cast
                            // requires a ConstraintLayout root.
                            return new ActivityMessageListBinding((ConstraintLayout) rootView, divider,
                                    binding_loadingView, messageTitleBar, recyclerView, refreshView);
                        }
                    }
                }
            }
        }
        // Resolves the failing id to its package:type/entry name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
