/*
 * Gives typed access to the fragment_user_posts views: inflate builds the tree from the layout
 * resource and passes its root to bind. bind looks up an included loading view, a RecyclerView and
 * a SwipeRefreshLayout in that order. The loading include is wrapped in EmbeddedLoadingViewBinding
 * and the other two are cast to their widget classes; the first missing child throws a
 * NullPointerException naming its id.
 */
package com.mi.global.pocobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.mi.global.pocobbs.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentUserPostsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final EmbeddedLoadingViewBinding loadingView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    private FragmentUserPostsBinding(@NonNull ConstraintLayout rootView,
            @NonNull EmbeddedLoadingViewBinding loadingView, @NonNull RecyclerView recyclerView,
            @NonNull SwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = rootView;
        this.loadingView = loadingView;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentUserPostsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes produce no layout params until it is added
        // to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentUserPostsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the layout root as the returned view so bind receives it.
        View root = inflater.inflate(R.layout.fragment_user_posts, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentUserPostsBinding bind(@NonNull View rootView) {
        // A missing required child breaks out with its id for the error below.
        int id;
        missingId: {
            id = R.id.loadingView;
            View loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }
            // Bound right after it is found, so an error from the nested bind comes before
            // recyclerView is searched.
            EmbeddedLoadingViewBinding binding_loadingView = EmbeddedLoadingViewBinding.bind(loadingView);

            id = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.swipeRefreshLayout;
            // The cast fails with ClassCastException if this id belongs to a view of another
            // class.
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            return new FragmentUserPostsBinding((ConstraintLayout) rootView, binding_loadingView,
                    recyclerView, swipeRefreshLayout);
        }
        // Example: loading view and list found, refresh layout absent, so id is
        // R.id.swipeRefreshLayout and the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
