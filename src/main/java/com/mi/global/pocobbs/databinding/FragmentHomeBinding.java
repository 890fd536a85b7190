/*
 * Gives typed access to the fragment_home layout: a nested binding for the search bar include and
 * the ViewPager beside it. Either inflate overload produces the view tree and passes its root to
 * bind. bind resolves both children by ID and fails fast if either is absent. The resulting object
 * only holds references, and getRoot returns the same root view.
 */
package com.mi.global.pocobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;
import androidx.viewbinding.ViewBindings;

import com.mi.global.pocobbs.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentHomeBinding implements ViewBinding {
    public final HomeSearchBarBinding homeSearchBar;
    public final ViewPager homeViewPager;
    private final ConstraintLayout rootView;

    private FragmentHomeBinding(ConstraintLayout rootView, HomeSearchBarBinding homeSearchBar, ViewPager homeViewPager) {
        this.rootView = rootView;
        this.homeSearchBar = homeSearchBar;
        this.homeViewPager = homeViewPager;
    }

    public static FragmentHomeBinding bind(View view) {
        // i starts at the search bar ID and moves to the pager ID only after the search bar is
        // found. So the thrown message always names the first required view that is missing, and
        // later views are never looked up.
        int i = R.id.homeSearchBar;
        View searchBarRoot = ViewBindings.findChildViewById(view, R.id.homeSearchBar);
        if (searchBarRoot != null) {
            HomeSearchBarBinding searchBarBinding = HomeSearchBarBinding.bind(searchBarRoot);
            int viewPagerId = R.id.homeViewPager;
            ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(view, R.id.homeViewPager);
            if (viewPager != null) {
                return new FragmentHomeBinding((ConstraintLayout) view, searchBarBinding, viewPager);
            }
            i = viewPagerId;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static FragmentHomeBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The root is inflated without attaching, then added to viewGroup by hand when z is true. bind
     * runs either way, so a layout lacking a required child throws even after it has been added to
     * the parent.
     */
    public static FragmentHomeBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View root = layoutInflater.inflate(R.layout.fragment_home, viewGroup, false);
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
