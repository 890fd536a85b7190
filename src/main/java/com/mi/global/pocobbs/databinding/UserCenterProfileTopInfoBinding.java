/*
 * Binds the user center profile top info layout, which holds ten required views: the header image,
 * user icon, name, account text, follower and following counts with their containers, a right-hand
 * button and a bottom view. inflate builds the layout under an optional parent and passes the root
 * to bind. bind checks each view in field order, stops at the first one it cannot find, and throws
 * with that view's resource name. The finished binding only hands out references and keeps no
 * other state.
 */
package com.mi.global.pocobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.mi.global.pocobbs.R;
import com.mi.global.pocobbs.view.CircleImageView;
import com.mi.global.pocobbs.view.FontTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class UserCenterProfileTopInfoBinding implements ViewBinding {
    /**
     * Layout root returned by getRoot; bind casts to ConstraintLayout only after all ten lookups
     * succeed.
     */
    private final ConstraintLayout rootView;

    public final View bottomView;

    public final LinearLayout layoutFollower;

    public final LinearLayout layoutFollowing;

    /**
     * Typed as ImageView; bind casts the found view to that type, so the view under this id must
     * be an ImageView or a subclass.
     */
    public final ImageView topLayout;

    public final FontTextView userAccount;

    public final FontTextView userFollower;

    public final FontTextView userFollowing;

    /**
     * A CircleImageView, not a generic ImageView; a view of another type under this id makes bind
     * throw ClassCastException.
     */
    public final CircleImageView userIcon;

    public final FontTextView userName;

    public final FontTextView userRightBtn;

    private UserCenterProfileTopInfoBinding(ConstraintLayout rootView, View bottomView,
                            LinearLayout layoutFollower, LinearLayout layoutFollowing,
                            ImageView topLayout, FontTextView userAccount,
                            FontTextView userFollower, FontTextView userFollowing,
                            CircleImageView userIcon, FontTextView userName,
                            FontTextView userRightBtn) {
        this.rootView = rootView;
        this.bottomView = bottomView;
        this.layoutFollower = layoutFollower;
        this.layoutFollowing = layoutFollowing;
        this.topLayout = topLayout;
        this.userAccount = userAccount;
        this.userFollower = userFollower;
        this.userFollowing = userFollowing;
        this.userIcon = userIcon;
        this.userName = userName;
        this.userRightBtn = userRightBtn;
    }

    /**
     * The ten lookups nest ten deep, and each success sets id to the next view's id before
     * searching, so on any null result id names exactly that view. Example: if bottomView through
     * userIcon are found but userName is missing, the throw reports R.id.userName and userRightBtn
     * is never searched.
     */
    public static UserCenterProfileTopInfoBinding bind(View rootView) {
        int id = R.id.bottomView;
        // bottomView needs no cast, since its field type is View.
        View bottomView = ViewBindings.findChildViewById(rootView, R.id.bottomView);
        if ((bottomView != null)) {
            id = R.id.layoutFollower;
            LinearLayout layoutFollower = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.layoutFollower);
            if ((layoutFollower != null)) {
                id = R.id.layoutFollowing;
                LinearLayout layoutFollowing = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.layoutFollowing);
                if ((layoutFollowing != null)) {
                    id = R.id.topLayout;
                    ImageView topLayout = (ImageView) ViewBindings.findChildViewById(rootView, R.id.topLayout);
                    if ((topLayout != null)) {
                        id = R.id.userAccount;
                        FontTextView userAccount = (FontTextView) ViewBindings.findChildViewById(rootView, R.id.userAccount);
                        if ((userAccount != null)) {
                            id = R.id.userFollower;
                            FontTextView userFollower = (FontTextView) ViewBindings.findChildViewById(rootView, R.id.userFollower);
                            if ((userFollower != null)) {
                                id = R.id.userFollowing;
                                FontTextView userFollowing = (FontTextView) ViewBindings.findChildViewById(rootView, R.id.userFollowing);
                                if ((userFollowing != null)) {
                                    id = R.id.userIcon;
                                    CircleImageView userIcon = (CircleImageView) ViewBindings.findChildViewById(rootView, R.id.userIcon);
                                    if ((userIcon != null)) {
                                        id = R.id.userName;
                                        FontTextView userName = (FontTextView) ViewBindings.findChildViewById(rootView, R.id.userName);
                                        if ((userName != null)) {
                                            id = R.id.userRightBtn;
                                            FontTextView userRightBtn = (FontTextView) ViewBindings.findChildViewById(rootView, R.id.userRightBtn);
                                            if ((userRightBtn != null)) {
                                                // Every lookup returned non-null here, so all ten
                                                // fields are set; only the root cast can still fail.
                                                return new UserCenterProfileTopInfoBinding((ConstraintLayout) rootView,
                                                                                    bottomView,
                                                                                    layoutFollower,
                                                                                    layoutFollowing,
                                                                                    topLayout,
                                                                                    userAccount,
                                                                                    userFollower,
                                                                                    userFollowing,
                                                                                    userIcon,
                                                                                    userName,
                                                                                    userRightBtn);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the int id into the readable resource name used in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static UserCenterProfileTopInfoBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and no attaching; the root's layout_ attributes then have no
        // parent to build LayoutParams from.
        return inflate(inflater, (ViewGroup) null, false);
    }

    public static UserCenterProfileTopInfoBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                   boolean attachToParent) {
        // attachToRoot false, so the returned view is this layout's root rather than parent;
        // parent only supplies LayoutParams.
        View rootView = inflater.inflate(R.layout.user_center_profile_top_info, parent, false);
        if ((attachToParent)) {
            // Adding by hand keeps the binding's root as the inflated layout; with attachToParent
            // true, a null parent makes this throw NullPointerException.
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
