/*
 * Gives typed access to the home_interested_list_item views: inflate builds the tree and passes
 * its root to bind. bind finds an avatar RadiusBorderImageView and three FontTextViews, button,
 * count and name, in that order. The private constructor stores the root and these four references
 * in final fields, and the first child not found throws a NullPointerException naming its id.
 */
package com.mi.global.pocobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mi.global.pocobbs.R;
import com.mi.global.pocobbs.view.FontTextView;
import com.mi.global.pocobbs.view.RadiusBorderImageView;

import androidx.viewbinding.ViewBindings;

public final class HomeInterestedListItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final RadiusBorderImageView homeInterestedListItemAvatar;
    @NonNull
    public final FontTextView homeInterestedListItemBtn;
    @NonNull
    public final FontTextView homeInterestedListItemCount;
    @NonNull
    public final FontTextView homeInterestedListItemName;

    private HomeInterestedListItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull RadiusBorderImageView homeInterestedListItemAvatar,
            @NonNull FontTextView homeInterestedListItemBtn,
            @NonNull FontTextView homeInterestedListItemCount,
            @NonNull FontTextView homeInterestedListItemName) {
        this.rootView = rootView;
        this.homeInterestedListItemAvatar = homeInterestedListItemAvatar;
        this.homeInterestedListItemBtn = homeInterestedListItemBtn;
        this.homeInterestedListItemCount = homeInterestedListItemCount;
        this.homeInterestedListItemName = homeInterestedListItemName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeInterestedListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout_ attributes yield no layout params until the
        // view is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeInterestedListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view the inflated root rather than parent, which bind relies
        // on.
        View root = inflater.inflate(R.layout.home_interested_list_item, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeInterestedListItemBinding bind(@NonNull View rootView) {
        // A missing required child breaks out with its id for the error below.
        int id;
        missingId: {
            id = R.id.homeInterestedListItemAvatar;
            // Lookups run avatar, button, count, name; id is updated before each one so it names
            // the child that failed.
            RadiusBorderImageView homeInterestedListItemAvatar = (RadiusBorderImageView) ViewBindings.findChildViewById(rootView,
                    id);
            if (homeInterestedListItemAvatar == null) {
                break missingId;
            }

            id = R.id.homeInterestedListItemBtn;
            // A view with this id that is not a FontTextView throws ClassCastException instead of
            // the missing-view error.
            FontTextView homeInterestedListItemBtn = (FontTextView) ViewBindings.findChildViewById(rootView, id);
            if (homeInterestedListItemBtn == null) {
                break missingId;
            }

            id = R.id.homeInterestedListItemCount;
            FontTextView homeInterestedListItemCount = (FontTextView) ViewBindings.findChildViewById(rootView, id);
            if (homeInterestedListItemCount == null) {
                break missingId;
            }

            id = R.id.homeInterestedListItemName;
            FontTextView homeInterestedListItemName = (FontTextView) ViewBindings.findChildViewById(rootView, id);
            if (homeInterestedListItemName == null) {
                break missingId;
            }

            // Reached only after all four lookups succeed; the root cast throws ClassCastException
            // if the root is not a ConstraintLayout.
            return new HomeInterestedListItemBinding((ConstraintLayout) rootView,
                    homeInterestedListItemAvatar, homeInterestedListItemBtn,
                    homeInterestedListItemCount, homeInterestedListItemName);
        }
        // Example: avatar and button found, count absent, so id is
        // R.id.homeInterestedListItemCount and the name lookup never runs.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
