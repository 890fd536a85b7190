/*
 * Gives typed access to the home_following_empty_layout views. inflate builds the tree and passes
 * its root to bind, which finds five required children in a fixed order. It casts the hint and
 * interested texts to FontTextView, the list to RecyclerView and the two images to ImageView. The
 * sixth field, followingEmptyLayout, is the root itself cast to ConstraintLayout rather than a
 * searched child. The first child not found throws a NullPointerException naming its id.
 */
package com.mi.global.pocobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mi.global.pocobbs.R;
import com.mi.global.pocobbs.view.FontTextView;

import androidx.viewbinding.ViewBindings;

public final class HomeFollowingEmptyLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final FontTextView emptyFollowingHintText;
    @NonNull
    public final RecyclerView emptyFollowingInterestedRecyclerView;
    @NonNull
    public final FontTextView emptyFollowingInterestedText;
    @NonNull
    public final ImageView emptyFollowingRefreshButton;
    @NonNull
    public final ImageView emptyImage;
    /**
     * Same object as rootView, set by bind without a lookup, so both references always point to
     * the one root.
     */
    @NonNull
    public final ConstraintLayout followingEmptyLayout;

    private HomeFollowingEmptyLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull FontTextView emptyFollowingHintText,
            @NonNull RecyclerView emptyFollowingInterestedRecyclerView,
            @NonNull FontTextView emptyFollowingInterestedText,
            @NonNull ImageView emptyFollowingRefreshButton, @NonNull ImageView emptyImage,
            @NonNull ConstraintLayout followingEmptyLayout) {
        this.rootView = rootView;
        this.emptyFollowingHintText = emptyFollowingHintText;
        this.emptyFollowingInterestedRecyclerView = emptyFollowingInterestedRecyclerView;
        this.emptyFollowingInterestedText = emptyFollowingInterestedText;
        this.emptyFollowingRefreshButton = emptyFollowingRefreshButton;
        this.emptyImage = emptyImage;
        this.followingEmptyLayout = followingEmptyLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeFollowingEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root without generated layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeFollowingEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view the layout root; parent, when given, only supplies layout
        // params.
        View root = inflater.inflate(R.layout.home_following_empty_layout, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeFollowingEmptyLayoutBinding bind(@NonNull View rootView) {
        // A missing required child breaks out with its id for the error below.
        int id;
        missingId: {
            id = R.id.emptyFollowingHintText;
            FontTextView emptyFollowingHintText = (FontTextView) ViewBindings.findChildViewById(rootView, id);
            if (emptyFollowingHintText == null) {
                break missingId;
            }

            id = R.id.emptyFollowingInterestedRecyclerView;
            // All casts are checked at run time; a view with a matching id but another class
            // throws ClassCastException, which bypasses the missing-view message.
            RecyclerView emptyFollowingInterestedRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView,
                    id);
            if (emptyFollowingInterestedRecyclerView == null) {
                break missingId;
            }

            id = R.id.emptyFollowingInterestedText;
            FontTextView emptyFollowingInterestedText = (FontTextView) ViewBindings.findChildViewById(rootView,
                    id);
            if (emptyFollowingInterestedText == null) {
                break missingId;
            }

            id = R.id.emptyFollowingRefreshButton;
            ImageView emptyFollowingRefreshButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (emptyFollowingRefreshButton == null) {
                break missingId;
            }

            id = R.id.emptyImage;
            // emptyImage is the last searched child; once it is found no path reaches the throw
            // below.
            ImageView emptyImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (emptyImage == null) {
                break missingId;
            }

            // No null check is needed here because rootView is the argument itself; this cast and
            // the one below throw ClassCastException if the root is not a ConstraintLayout.
            ConstraintLayout followingEmptyLayout = (ConstraintLayout) rootView;

            return new HomeFollowingEmptyLayoutBinding((ConstraintLayout) rootView,
                    emptyFollowingHintText, emptyFollowingInterestedRecyclerView,
                    emptyFollowingInterestedText, emptyFollowingRefreshButton, emptyImage,
                    followingEmptyLayout);
        }
        // Example: if the hint text and list are found but emptyFollowingInterestedText is not, id
        // is R.id.emptyFollowingInterestedText and the later image lookups never run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
