package com.mi.global.pocobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mi.global.pocobbs.R;
import com.mi.global.pocobbs.view.CommonEmptyView;
import com.mi.global.pocobbs.view.TitleBar;

import views.ViewLookup;

/**
 * Binding for activity_all_circles. Each public field is non-null after bind.
 */
public final class ActivityAllCirclesBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final CommonEmptyView emptyView;
    public final Guideline guideLine;
    public final RecyclerView leftList;
    public final EmbeddedLoadingViewBinding loadingView;
    public final RecyclerView rightList;
    public final CircleSearchBarBinding searchBar;
    public final TitleBar titleBar;

    private ActivityAllCirclesBinding(ConstraintLayout constraintLayout, CommonEmptyView commonEmptyView, Guideline guideline, RecyclerView recyclerView, EmbeddedLoadingViewBinding embeddedLoadingViewBinding, RecyclerView recyclerView2, CircleSearchBarBinding circleSearchBarBinding, TitleBar titleBar) {
        this.rootView = constraintLayout;
        this.emptyView = commonEmptyView;
        this.guideLine = guideline;
        this.leftList = recyclerView;
        this.loadingView = embeddedLoadingViewBinding;
        this.rightList = recyclerView2;
        this.searchBar = circleSearchBarBinding;
        this.titleBar = titleBar;
    }

    /**
     * The first missing view wins: i tracks the id of the current lookup, so the
     * NullPointerException names that view. guideLine is required even though a Guideline draws
     * nothing, and removing it from the layout makes bind throw.
     */
    public static ActivityAllCirclesBinding bind(View view) {
        int i = R.ViewIds.emptyView;
        CommonEmptyView commonEmptyView = (CommonEmptyView) ViewLookup.findChildView(i, view);
        if (commonEmptyView != null) {
            i = R.ViewIds.guideLine;
            Guideline guideline = (Guideline) ViewLookup.findChildView(i, view);
            if (guideline != null) {
                i = R.ViewIds.leftList;
                RecyclerView recyclerView = (RecyclerView) ViewLookup.findChildView(i, view);
                if (recyclerView != null) {
                    i = R.ViewIds.loadingView;
                    View findViewById;
                    // loadingView and searchBar are included layouts. Each is bound through its
                    // own bind on the found view.
                    if ((findViewById = ViewLookup.findChildView(i, view)) != null) {
                        EmbeddedLoadingViewBinding bind = EmbeddedLoadingViewBinding.bind(findViewById);
                        i = R.ViewIds.rightList;
                        RecyclerView recyclerView2 = (RecyclerView) ViewLookup.findChildView(i, view);
                        if (recyclerView2 != null) {
                            i = R.ViewIds.searchBar;
                            if ((findViewById = ViewLookup.findChildView(i, view)) != null) {
                                CircleSearchBarBinding bind2 = CircleSearchBarBinding.bind(findViewById);
                                i = R.ViewIds.titleBar;
                                TitleBar titleBar = (TitleBar) ViewLookup.findChildView(i, view);
                                if (titleBar != null) {
                                    // The cast to ConstraintLayout happens only after all children
                                    // were found. A root of another type fails with
                                    // ClassCastException.
                                    return new ActivityAllCirclesBinding((ConstraintLayout) view, commonEmptyView, guideline, recyclerView, bind, recyclerView2, bind2, titleBar);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ActivityAllCirclesBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * attachToRoot is always false here. z controls a separate addView, so viewGroup must not be
     * null when z is true.
     */
    public static ActivityAllCirclesBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.activity_all_circles, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
