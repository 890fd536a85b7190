/*
 * Gives typed access to the home_list_item_circle_header_viewpager views, whose root is a
 * FrameLayout: inflate builds the tree and passes its root to bind, which finds a title
 * FontTextView and a ViewPager by id in that order. A missing child makes bind throw a
 * NullPointerException naming its id.
 */
package com.mi.global.pocobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.mi.global.pocobbs.R;
import com.mi.global.pocobbs.view.FontTextView;

import androidx.viewbinding.ViewBindings;

public final class HomeListItemCircleHeaderViewpagerBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final FontTextView titleText;
    @NonNull
    public final ViewPager viewPager;

    private HomeListItemCircleHeaderViewpagerBinding(@NonNull FrameLayout rootView,
            @NonNull FontTextView titleText, @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeListItemCircleHeaderViewpagerBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeListItemCircleHeaderViewpagerBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view the layout root so bind can cast it to FrameLayout.
        View root = inflater.inflate(R.layout.home_list_item_circle_header_viewpager, parent,
                false);
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeListItemCircleHeaderViewpagerBinding bind(@NonNull View rootView) {
        // A missing required child breaks out with its id for the error below.
        int id;
        missingId: {
            id = R.id.titleText;
            FontTextView titleText = (FontTextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.viewPager;
            // A view with this id that is not a ViewPager throws ClassCastException, not the
            // missing-view error.
            ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            return new HomeListItemCircleHeaderViewpagerBinding((FrameLayout) rootView, titleText,
                    viewPager);
        }
        // Example: title found, pager absent, so id is R.id.viewPager and the message names that
        // entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
