/*
 * Binds the fragment_circle layout, a ConstraintLayout root, to five required children. One of
 * them, loadingView, is an included layout exposed as its own EmbeddedLoadingViewBinding rather
 * than as a plain view. The inflate overloads create the tree and call bind, which checks the
 * children in a fixed order and throws on the first one absent. A returned binding therefore has
 * every field non-null, including the nested binding's root.
 */
package com.mi.global.pocobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.mi.global.pocobbs.R;
import com.mi.global.pocobbs.view.CircleRecommendView;
import com.mi.global.pocobbs.view.CommonEmptyView;
import com.mi.global.pocobbs.view.VpSwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentCircleBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public final CircleRecommendView circleRecommendView;

    public final CommonEmptyView emptyView;

    /**
     * This nested binding wraps the included embedded_loading_view, so its getRoot() and
     * embeddedLoadingView are the view found under R.id.loadingView.
     */
    public final EmbeddedLoadingViewBinding loadingView;

    public final RecyclerView recyclerView;

    public final VpSwipeRefreshLayout swipeRefreshLayout;

    private FragmentCircleBinding(ConstraintLayout rootView, CircleRecommendView circleRecommendView, CommonEmptyView emptyView, EmbeddedLoadingViewBinding loadingView, RecyclerView recyclerView, VpSwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = rootView;
        this.circleRecommendView = circleRecommendView;
        this.emptyView = emptyView;
        this.loadingView = loadingView;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    /**
     * Lookups run in the order circleRecommendView, emptyView, loadingView, recyclerView,
     * swipeRefreshLayout. Each step runs only if the previous one found its view. id keeps the id
     * of the failing lookup, so a tree with the first two views but no loadingView reports
     * loadingView and never looks for recyclerView. The nested bind runs before recyclerView is
     * checked, so an included root that is not a ConstraintLayout throws ClassCastException even
     * when later views are also absent.
     */
    public static FragmentCircleBinding bind(View rootView) {
        int id;
        id = R.id.circleRecommendView;
        CircleRecommendView circleRecommendView = (CircleRecommendView) ViewBindings.findChildViewById(rootView, id);
        if (circleRecommendView != null) {
            id = R.id.emptyView;
            CommonEmptyView emptyView = (CommonEmptyView) ViewBindings.findChildViewById(rootView, id);
            if (emptyView != null) {
                id = R.id.loadingView;
                // The included layout is found as a plain View and then handed to
                // EmbeddedLoadingViewBinding.bind, which casts it and uses it as both root and
                // embeddedLoadingView.
                View loadingViewRoot = ViewBindings.findChildViewById(rootView, id);
                if (loadingViewRoot != null) {
                    EmbeddedLoadingViewBinding loadingView = EmbeddedLoadingViewBinding.bind(loadingViewRoot);
                    id = R.id.recyclerView;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                    if (recyclerView != null) {
                        id = R.id.swipeRefreshLayout;
                        VpSwipeRefreshLayout swipeRefreshLayout = (VpSwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
                        if (swipeRefreshLayout != null) {
                            return new FragmentCircleBinding((ConstraintLayout) rootView, circleRecommendView, emptyView, loadingView, recyclerView, swipeRefreshLayout);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static FragmentCircleBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static FragmentCircleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached with parent giving layout parameters; addView is called only when
        // attachToParent is true, so parent must then be non-null.
        View root = inflater.inflate(R.layout.fragment_circle, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
