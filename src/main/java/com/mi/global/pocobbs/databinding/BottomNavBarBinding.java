/*
 * Binds the bottom navigation bar layout to typed references: an inner container, four
 * BottomNavBarItem tabs for discover, forum, headlines and me, and a publish ImageView, all under
 * a ConstraintLayout root. Either inflate overload creates the tree and calls bind. bind resolves
 * all six children in a fixed order and throws at the first one absent, so a returned binding
 * holds every view.
 */
package com.mi.global.pocobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.mi.global.pocobbs.R;
import com.mi.global.pocobbs.view.BottomNavBarItem;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BottomNavBarBinding implements ViewBinding {
    /**
     * navBarContainer is a ConstraintLayout found beneath the root. It is distinct from rootView,
     * which is the view passed to bind itself.
     */
    public final ConstraintLayout navBarContainer;
    public final BottomNavBarItem navBarDiscover;
    public final BottomNavBarItem navBarForum;
    public final BottomNavBarItem navBarHeadlines;
    public final BottomNavBarItem navBarMe;
    public final ImageView publishButton;
    private final ConstraintLayout rootView;

    /**
     * The constructor takes the root first, then the children in the order bind finds them. Its
     * two ConstraintLayout parameters share a type, so swapping them would still compile.
     */
    private BottomNavBarBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, BottomNavBarItem bottomNavBarItem, BottomNavBarItem bottomNavBarItem2, BottomNavBarItem bottomNavBarItem3, BottomNavBarItem bottomNavBarItem4, ImageView imageView) {
        this.rootView = constraintLayout;
        this.navBarContainer = constraintLayout2;
        this.navBarDiscover = bottomNavBarItem;
        this.navBarForum = bottomNavBarItem2;
        this.navBarHeadlines = bottomNavBarItem3;
        this.navBarMe = bottomNavBarItem4;
        this.publishButton = imageView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static BottomNavBarBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * With z true, the new bar is added to viewGroup after inflation. With z false it stays
     * detached, viewGroup serves only for layout parameters, and viewGroup may be null.
     */
    public static BottomNavBarBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.bottom_nav_bar, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static BottomNavBarBinding bind(View view) {
        // Each assignment to i comes before its lookup, so the exception below reports the ID that
        // came back null. If the headlines tab is missing, for example, i holds
        // R.id.navBarHeadlines, and the discover and forum lookups have already passed.
        int i = R.id.navBarContainer;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.navBarContainer);
        if (constraintLayout != null) {
            i = R.id.navBarDiscover;
            BottomNavBarItem bottomNavBarItem = (BottomNavBarItem) ViewBindings.findChildViewById(view, R.id.navBarDiscover);
            if (bottomNavBarItem != null) {
                i = R.id.navBarForum;
                BottomNavBarItem bottomNavBarItem2 = (BottomNavBarItem) ViewBindings.findChildViewById(view, R.id.navBarForum);
                if (bottomNavBarItem2 != null) {
                    i = R.id.navBarHeadlines;
                    BottomNavBarItem bottomNavBarItem3 = (BottomNavBarItem) ViewBindings.findChildViewById(view, R.id.navBarHeadlines);
                    if (bottomNavBarItem3 != null) {
                        i = R.id.navBarMe;
                        BottomNavBarItem bottomNavBarItem4 = (BottomNavBarItem) ViewBindings.findChildViewById(view, R.id.navBarMe);
                        if (bottomNavBarItem4 != null) {
                            i = R.id.publishButton;
                            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.publishButton);
                            if (imageView != null) {
                                return new BottomNavBarBinding((ConstraintLayout) view, constraintLayout, bottomNavBarItem, bottomNavBarItem2, bottomNavBarItem3, bottomNavBarItem4, imageView);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
