/*
 * Binds the follower_and_following_list_item layout, a ConstraintLayout root with a follow button,
 * a CircleImageView avatar and a user name, to typed fields. The inflate overloads inflate the
 * layout and pass the tree to bind. bind looks up all three children and throws on the first
 * absent one, so a returned instance has followBtn, headIcon and userName non-null.
 */
package com.mi.global.pocobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.mi.global.pocobbs.R;
import com.mi.global.pocobbs.view.CircleImageView;
import com.mi.global.pocobbs.view.FontTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FollowerAndFollowingListItemBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public final FontTextView followBtn;

    public final CircleImageView headIcon;

    public final FontTextView userName;

    private FollowerAndFollowingListItemBinding(ConstraintLayout rootView, FontTextView followBtn, CircleImageView headIcon, FontTextView userName) {
        this.rootView = rootView;
        this.followBtn = followBtn;
        this.headIcon = headIcon;
        this.userName = userName;
    }

    /**
     * Looks up followBtn, then headIcon, then userName, nesting each check inside the previous
     * one. id is reassigned before each lookup, so the thrown message names the first id that
     * returned null. For example, a tree with followBtn but no headIcon reports headIcon. The root
     * cast to ConstraintLayout happens only on success.
     */
    public static FollowerAndFollowingListItemBinding bind(View rootView) {
        int id;
        id = R.id.followBtn;
        FontTextView followBtn = (FontTextView) ViewBindings.findChildViewById(rootView, id);
        if (followBtn != null) {
            id = R.id.headIcon;
            CircleImageView headIcon = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
            if (headIcon != null) {
                id = R.id.userName;
                FontTextView userName = (FontTextView) ViewBindings.findChildViewById(rootView, id);
                if (userName != null) {
                    return new FollowerAndFollowingListItemBinding((ConstraintLayout) rootView, followBtn, headIcon, userName);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static FollowerAndFollowingListItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The tree is inflated unattached with parent supplying layout parameters and is added to
     * parent only when attachToParent is true; a null parent is acceptable only when it is false.
     */
    public static FollowerAndFollowingListItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.follower_and_following_list_item, parent, false);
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
