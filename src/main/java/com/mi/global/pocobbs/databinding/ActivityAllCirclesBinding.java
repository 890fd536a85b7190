/*
 * Holds typed references to the views of the all-circles layout: two lists, a search bar, a
 * loading view, an empty view and a title bar. bind finds each required child by ID, wraps the
 * included loading and search-bar layouts in their own bindings and builds one immutable instance.
 * Both inflate overloads inflate the layout and then delegate to bind, so every path checks the
 * same required views.
 */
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

import androidx.viewbinding.ViewBindings;

public final class ActivityAllCirclesBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final CommonEmptyView emptyView;
    /**
     * A Guideline is a layout helper, yet the lookup still treats it as required: its absence
     * makes bind throw like any visible view.
     */
    public final Guideline guideLine;
    /**
     * leftList and rightList are two distinct RecyclerViews of the same type; only their IDs tell
     * them apart.
     */
    public final RecyclerView leftList;
    /**
     * Binding of the included loading layout, created from the view found under R.id.loadingView.
     */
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
     * Checks IDs in this order: emptyView, guideLine, leftList, loadingView, rightList, searchBar,
     * titleBar. The first null stops the chain. Example: if all views before searchBar exist but
     * searchBar does not, i is R.id.searchBar and the thrown message names it.
     */
    public static ActivityAllCirclesBinding bind(View view) {
        int i = R.id.emptyView;
        CommonEmptyView commonEmptyView = (CommonEmptyView) ViewBindings.findChildViewById(view, i);
        if (commonEmptyView != null) {
            i = R.id.guideLine;
            Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, i);
            if (guideline != null) {
                i = R.id.leftList;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
                if (recyclerView != null) {
                    i = R.id.loadingView;
                    // findViewById holds the raw included view twice, first for loadingView, then
                    // for searchBar; each is wrapped into its binding before the variable is
                    // overwritten.
                    View findViewById;
                    if ((findViewById = ViewBindings.findChildViewById(view, i)) != null) {
                        EmbeddedLoadingViewBinding bind = EmbeddedLoadingViewBinding.bind(findViewById);
                        i = R.id.rightList;
                        RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(view, i);
                        if (recyclerView2 != null) {
                            i = R.id.searchBar;
                            if ((findViewById = ViewBindings.findChildViewById(view, i)) != null) {
                                CircleSearchBarBinding bind2 = CircleSearchBarBinding.bind(findViewById);
                                i = R.id.titleBar;
                                TitleBar titleBar = (TitleBar) ViewBindings.findChildViewById(view, i);
                                if (titleBar != null) {
                                    // The root cast happens only after every lookup succeeds, so a
                                    // root that is not a ConstraintLayout throws
                                    // ClassCastException here.
                                    return new ActivityAllCirclesBinding((ConstraintLayout) view, commonEmptyView, guideline, recyclerView, bind, recyclerView2, bind2, titleBar);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only reached after a failed lookup; the message carries the resource name of the ID left
        // in i.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Inflates without a parent; nothing is attached, so the caller must add getRoot() somewhere.
     */
    public static ActivityAllCirclesBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates unattached and then adds the view manually when z is true, so bind always gets the
     * inflated layout rather than the parent; z true with a null viewGroup makes addView throw.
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
