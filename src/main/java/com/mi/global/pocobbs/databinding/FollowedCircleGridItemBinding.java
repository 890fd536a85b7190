/*
 * Binds the followed_circle_grid_item layout, a ConstraintLayout root with an ImageView icon and a
 * FontTextView title, to typed fields. Callers get an instance either from an inflate overload,
 * which inflates and then binds, or from bind on an existing tree. bind requires both children and
 * throws if either is absent, so the icon and title fields are non-null on every returned
 * instance.
 */
package com.mi.global.pocobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.mi.global.pocobbs.R;
import com.mi.global.pocobbs.view.FontTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FollowedCircleGridItemBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public final ImageView followedCircleGridIcon;

    public final FontTextView followedCircleGridTitle;

    private FollowedCircleGridItemBinding(ConstraintLayout rootView, ImageView followedCircleGridIcon, FontTextView followedCircleGridTitle) {
        this.rootView = rootView;
        this.followedCircleGridIcon = followedCircleGridIcon;
        this.followedCircleGridTitle = followedCircleGridTitle;
    }

    /**
     * Checks followedCircleGridIcon before followedCircleGridTitle and returns early only when
     * both are found. Since id holds the id of the lookup that failed, a tree with an icon but no
     * title reports followedCircleGridTitle. A root that is not a ConstraintLayout fails the final
     * cast with ClassCastException.
     */
    public static FollowedCircleGridItemBinding bind(View rootView) {
        int id;
        id = R.id.followedCircleGridIcon;
        ImageView followedCircleGridIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (followedCircleGridIcon != null) {
            id = R.id.followedCircleGridTitle;
            FontTextView followedCircleGridTitle = (FontTextView) ViewBindings.findChildViewById(rootView, id);
            if (followedCircleGridTitle != null) {
                return new FollowedCircleGridItemBinding((ConstraintLayout) rootView, followedCircleGridIcon, followedCircleGridTitle);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static FollowedCircleGridItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates with attach false so parent only sets layout parameters; the view is attached
     * through addView only when attachToParent is true, which then requires a non-null parent.
     */
    public static FollowedCircleGridItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.followed_circle_grid_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
