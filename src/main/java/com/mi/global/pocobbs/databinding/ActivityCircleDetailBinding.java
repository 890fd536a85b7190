/*
 * Binds the circle-detail layout, whose root is a VpSwipeRefreshLayout holding an app bar,
 * top-info section, tab strip, toolbar and pager. bind finds each child by ID and wraps the
 * included top-info layout in its own binding. It reuses the root cast as both rootView and
 * swipeRefreshLayout. Both inflate overloads inflate and then delegate to bind.
 */
package com.mi.global.pocobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.mi.global.pocobbs.R;
import com.mi.global.pocobbs.view.PagerSlidingTabStrip;
import com.mi.global.pocobbs.view.TitleBar;
import com.mi.global.pocobbs.view.VpSwipeRefreshLayout;

import androidx.viewbinding.ViewBindings;

public final class ActivityCircleDetailBinding implements ViewBinding {
    public final AppBarLayout appBarLayout;
    /**
     * Binding of the included top-info layout, created from the view found under
     * R.id.circleDetailTopInfoView.
     */
    public final CircleDetailTopInfoBinding circleDetailTopInfoView;
    /**
     * rootView and swipeRefreshLayout refer to the same object, the view passed to bind; neither
     * is found by ID lookup.
     */
    private final VpSwipeRefreshLayout rootView;
    public final VpSwipeRefreshLayout swipeRefreshLayout;
    public final PagerSlidingTabStrip tabStrip;
    public final TitleBar titleBar;
    public final Toolbar toolbar;
    public final ViewPager viewPager;

    private ActivityCircleDetailBinding(VpSwipeRefreshLayout vpSwipeRefreshLayout, AppBarLayout appBarLayout, CircleDetailTopInfoBinding circleDetailTopInfoBinding, VpSwipeRefreshLayout vpSwipeRefreshLayout2, PagerSlidingTabStrip pagerSlidingTabStrip, TitleBar titleBar, Toolbar toolbar, ViewPager viewPager) {
        this.rootView = vpSwipeRefreshLayout;
        this.appBarLayout = appBarLayout;
        this.circleDetailTopInfoView = circleDetailTopInfoBinding;
        this.swipeRefreshLayout = vpSwipeRefreshLayout2;
        this.tabStrip = pagerSlidingTabStrip;
        this.titleBar = titleBar;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    /**
     * Checks IDs in this order: appBarLayout, circleDetailTopInfoView, tabStrip, titleBar,
     * toolbar, viewPager. A null at any step exits the nesting with i set to that ID. Example: if
     * toolbar is missing, the thrown message names R.id.toolbar.
     */
    public static ActivityCircleDetailBinding bind(View view) {
        int i = R.id.appBarLayout;
        AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(view, i);
        if (appBarLayout != null) {
            View findViewById;
            i = R.id.circleDetailTopInfoView;
            if ((findViewById = ViewBindings.findChildViewById(view, i)) != null) {
                CircleDetailTopInfoBinding bind = CircleDetailTopInfoBinding.bind(findViewById);
                // Unlike the other layouts, the root is cast partway through the chain, after the
                // first two lookups. A root of the wrong type therefore throws ClassCastException
                // before tabStrip and the later views are checked.
                VpSwipeRefreshLayout vpSwipeRefreshLayout = (VpSwipeRefreshLayout) view;
                i = R.id.tabStrip;
                PagerSlidingTabStrip pagerSlidingTabStrip = (PagerSlidingTabStrip) ViewBindings.findChildViewById(view, i);
                if (pagerSlidingTabStrip != null) {
                    i = R.id.titleBar;
                    TitleBar titleBar = (TitleBar) ViewBindings.findChildViewById(view, i);
                    if (titleBar != null) {
                        i = R.id.toolbar;
                        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, i);
                        if (toolbar != null) {
                            i = R.id.viewPager;
                            ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(view, i);
                            if (viewPager != null) {
                                // The same swipe-refresh view is passed twice, filling both the
                                // root slot and the swipeRefreshLayout field.
                                return new ActivityCircleDetailBinding(vpSwipeRefreshLayout, appBarLayout, bind, vpSwipeRefreshLayout, pagerSlidingTabStrip, titleBar, toolbar, viewPager);
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returned null; the resource name of the ID in i goes into
        // the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Inflates with a null parent and no attachment; the caller decides where getRoot() goes.
     */
    public static ActivityCircleDetailBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * attachToRoot stays false so the inflated VpSwipeRefreshLayout, not the parent, reaches bind;
     * z true then adds it manually and needs a non-null viewGroup.
     */
    public static ActivityCircleDetailBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.activity_circle_detail, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public VpSwipeRefreshLayout getRoot() {
        return this.rootView;
    }
}
