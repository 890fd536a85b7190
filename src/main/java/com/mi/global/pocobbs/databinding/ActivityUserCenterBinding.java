/*
 * Binds activity_user_center, whose root is a CoordinatorLayout rather than a ConstraintLayout.
 * Its children are a title bar, a toolbar, an included profile layout, an AppBarLayout, a tab
 * strip and a ViewPager. bind looks them up in that order, wraps the included layout in
 * UserCenterProfileTopInfoBinding, and throws a NullPointerException naming the first id it cannot
 * find. inflate builds the layout and delegates to bind, and getRoot returns the root as a
 * CoordinatorLayout.
 */
package com.mi.global.pocobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.mi.global.pocobbs.R;
import com.mi.global.pocobbs.view.PagerSlidingTabStrip;
import com.mi.global.pocobbs.view.TitleBar;

import androidx.viewbinding.ViewBindings;

public final class ActivityUserCenterBinding implements ViewBinding {
    private final CoordinatorLayout rootView;

    public final TitleBar titleBar;
    public final Toolbar toolbar;
    /**
     * Nested binding for an included layout; the view found under R.id.userCenterProfileTopInfo is
     * its root.
     */
    public final UserCenterProfileTopInfoBinding userCenterProfileTopInfo;
    public final AppBarLayout userHead;
    public final PagerSlidingTabStrip userTab;
    public final ViewPager userViewPager;

    private ActivityUserCenterBinding(
            CoordinatorLayout rootView,
            TitleBar titleBar,
            Toolbar toolbar,
            UserCenterProfileTopInfoBinding userCenterProfileTopInfo,
            AppBarLayout userHead,
            PagerSlidingTabStrip userTab,
            ViewPager userViewPager) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.toolbar = toolbar;
        this.userCenterProfileTopInfo = userCenterProfileTopInfo;
        this.userHead = userHead;
        this.userTab = userTab;
        this.userViewPager = userViewPager;
    }

    public static ActivityUserCenterBinding bind(View rootView) {
        // i holds the id being looked up, so a miss at any of the six steps reaches the throw
        // below with that id. For example, without a toolbar, i is R.id.toolbar and the later ids
        // are skipped.
        int i = R.id.titleBar;
        TitleBar titleBar = (TitleBar)ViewBindings.findChildViewById(rootView, i);
        if (titleBar != null) {
            i = R.id.toolbar;
            Toolbar toolbar = (Toolbar)ViewBindings.findChildViewById(rootView, i);
            if (toolbar != null) {
                i = R.id.userCenterProfileTopInfo;
                View userCenterProfileTopInfo_ = ViewBindings.findChildViewById(rootView, i);
                if (userCenterProfileTopInfo_ != null) {
                    UserCenterProfileTopInfoBinding userCenterProfileTopInfo = UserCenterProfileTopInfoBinding.bind(userCenterProfileTopInfo_);
                    i = R.id.userHead;
                    AppBarLayout userHead = (AppBarLayout)ViewBindings.findChildViewById(rootView, i);
                    if (userHead != null) {
                        i = R.id.userTab;
                        PagerSlidingTabStrip userTab = (PagerSlidingTabStrip)ViewBindings.findChildViewById(rootView, i);
                        if (userTab != null) {
                            i = R.id.userViewPager;
                            ViewPager userViewPager = (ViewPager)ViewBindings.findChildViewById(rootView, i);
                            if (userViewPager != null) {

                                // The cast requires the root to be a CoordinatorLayout; any other
                                // root type fails here with a ClassCastException.
                                return new ActivityUserCenterBinding((CoordinatorLayout)rootView, titleBar, toolbar, userCenterProfileTopInfo, userHead, userTab, userViewPager);
                            }
                        }
                    }
                }
            }
        }

        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ActivityUserCenterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityUserCenterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the new root, not the parent, is returned for bind; addView then
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_user_center, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
