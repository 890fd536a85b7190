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

import views.ViewLookup;

/**
 * Here the root is a VpSwipeRefreshLayout and doubles as swipeRefreshLayout, so both fields refer
 * to the same object.
 */
public final class ActivityCircleDetailBinding implements ViewBinding {
    public final AppBarLayout appBarLayout;
    public final CircleDetailTopInfoBinding circleDetailTopInfoView;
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

    public static ActivityCircleDetailBinding bind(View view) {
        int i = R.ViewIds.appBarLayout;
        AppBarLayout appBarLayout = (AppBarLayout) ViewLookup.findChildView(i, view);
        if (appBarLayout != null) {
            View findViewById;
            i = R.ViewIds.circleDetailTopInfoView;
            // circleDetailTopInfoView is an included layout. The view found for it is bound
            // through CircleDetailTopInfoBinding.bind.
            if ((findViewById = ViewLookup.findChildView(i, view)) != null) {
                CircleDetailTopInfoBinding bind = CircleDetailTopInfoBinding.bind(findViewById);
                // The root is cast before the remaining lookups, and swipeRefreshLayout is never
                // searched for. A root of another type therefore fails here with
                // ClassCastException, before tabStrip, titleBar, toolbar or viewPager are checked.
                VpSwipeRefreshLayout vpSwipeRefreshLayout = (VpSwipeRefreshLayout) view;
                i = R.ViewIds.tabStrip;
                PagerSlidingTabStrip pagerSlidingTabStrip = (PagerSlidingTabStrip) ViewLookup.findChildView(i, view);
                if (pagerSlidingTabStrip != null) {
                    i = R.ViewIds.titleBar;
                    TitleBar titleBar = (TitleBar) ViewLookup.findChildView(i, view);
                    if (titleBar != null) {
                        i = R.ViewIds.toolbar;
                        Toolbar toolbar = (Toolbar) ViewLookup.findChildView(i, view);
                        if (toolbar != null) {
                            i = R.ViewIds.viewPager;
                            ViewPager viewPager = (ViewPager) ViewLookup.findChildView(i, view);
                            if (viewPager != null) {
                                // The same vpSwipeRefreshLayout is passed twice, as rootView and
                                // as swipeRefreshLayout.
                                return new ActivityCircleDetailBinding(vpSwipeRefreshLayout, appBarLayout, bind, vpSwipeRefreshLayout, pagerSlidingTabStrip, titleBar, toolbar, viewPager);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ActivityCircleDetailBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * z only controls a later addView. Inflation itself never attaches to viewGroup.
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
