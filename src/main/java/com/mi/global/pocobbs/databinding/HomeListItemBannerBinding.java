/*
 * Gives typed access to the home_list_item_banner views: inflate builds the tree and passes its
 * root to bind, which finds a HeadlinesBannerIndicator and a ViewPager by id, in that order, and
 * stores them with the root in final fields. If either is missing, bind throws a
 * NullPointerException naming its id.
 */
package com.mi.global.pocobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.mi.global.pocobbs.R;
import com.mi.global.pocobbs.view.HeadlinesBannerIndicator;

import androidx.viewbinding.ViewBindings;

public final class HomeListItemBannerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final HeadlinesBannerIndicator bannerIndicator;
    @NonNull
    public final ViewPager bannerViewPager;

    private HomeListItemBannerBinding(@NonNull ConstraintLayout rootView,
            @NonNull HeadlinesBannerIndicator bannerIndicator, @NonNull ViewPager bannerViewPager) {
        this.rootView = rootView;
        this.bannerIndicator = bannerIndicator;
        this.bannerViewPager = bannerViewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeListItemBannerBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeListItemBannerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view the layout root; attaching happens through addView below.
        View root = inflater.inflate(R.layout.home_list_item_banner, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeListItemBannerBinding bind(@NonNull View rootView) {
        // A missing required child breaks out with its id for the error below.
        int id;
        missingId: {
            id = R.id.bannerIndicator;
            // A view with this id of another class throws ClassCastException rather than the
            // missing-view error.
            HeadlinesBannerIndicator bannerIndicator = (HeadlinesBannerIndicator) ViewBindings.findChildViewById(rootView, id);
            if (bannerIndicator == null) {
                break missingId;
            }

            id = R.id.bannerViewPager;
            ViewPager bannerViewPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
            if (bannerViewPager == null) {
                break missingId;
            }

            // The root cast assumes a ConstraintLayout at the top of the layout.
            return new HomeListItemBannerBinding((ConstraintLayout) rootView, bannerIndicator,
                    bannerViewPager);
        }
        // Example: indicator found, pager absent, so id is R.id.bannerViewPager and the message
        // names that entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
