/*
 * Connects the short content detail user info header layout to code. An inflate call builds the
 * layout's view tree, and bind looks up the avatar, follow button, time and username views under
 * the root and keeps them in final fields. Both inflate overloads end in bind, so the same
 * missing-view check runs whether the views were just inflated or already existed. Callers then
 * read the public fields and getRoot; nothing changes afterwards.
 */
package com.mi.global.pocobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.mi.global.pocobbs.R;
import com.mi.global.pocobbs.view.FontTextView;
import com.mi.global.pocobbs.view.RadiusBorderImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ShortContentDetailUserInfoHeaderBinding implements ViewBinding {
    /**
     * Root of the bound layout, handed out by getRoot; bind requires it to be a ConstraintLayout.
     */
    private final ConstraintLayout rootView;

    public final RadiusBorderImageView shortContentDetailAvatar;

    public final FontTextView shortContentDetailFollowBtn;

    public final FontTextView shortContentDetailTime;

    public final FontTextView shortContentDetailUsername;

    private ShortContentDetailUserInfoHeaderBinding(ConstraintLayout rootView,
            RadiusBorderImageView shortContentDetailAvatar,
            FontTextView shortContentDetailFollowBtn,
            FontTextView shortContentDetailTime,
            FontTextView shortContentDetailUsername) {
        this.rootView = rootView;
        this.shortContentDetailAvatar = shortContentDetailAvatar;
        this.shortContentDetailFollowBtn = shortContentDetailFollowBtn;
        this.shortContentDetailTime = shortContentDetailTime;
        this.shortContentDetailUsername = shortContentDetailUsername;
    }

    /**
     * Checks the four child views one at a time in field order, each inside the success branch of
     * the one before, so the first missing view stops the search and falls through to the throw
     * below.
     */
    public static ShortContentDetailUserInfoHeaderBinding bind(View rootView) {
        // id always holds the id being looked up, so a null lookup is reported by name. For
        // example, if the avatar is found but the follow button is not, id is
        // R.id.shortContentDetailFollowBtn when the throw runs.
        int id = R.id.shortContentDetailAvatar;
        RadiusBorderImageView shortContentDetailAvatar = (RadiusBorderImageView) ViewBindings.findChildViewById(rootView, R.id.shortContentDetailAvatar);
        if ((shortContentDetailAvatar != null)) {
            id = R.id.shortContentDetailFollowBtn;
            FontTextView shortContentDetailFollowBtn = (FontTextView) ViewBindings.findChildViewById(rootView, R.id.shortContentDetailFollowBtn);
            if ((shortContentDetailFollowBtn != null)) {
                id = R.id.shortContentDetailTime;
                FontTextView shortContentDetailTime = (FontTextView) ViewBindings.findChildViewById(rootView, R.id.shortContentDetailTime);
                if ((shortContentDetailTime != null)) {
                    id = R.id.shortContentDetailUsername;
                    FontTextView shortContentDetailUsername = (FontTextView) ViewBindings.findChildViewById(rootView, R.id.shortContentDetailUsername);
                    if ((shortContentDetailUsername != null)) {
                        // The cast throws ClassCastException if rootView is not a
                        // ConstraintLayout, even when all four children were found.
                        return new ShortContentDetailUserInfoHeaderBinding((ConstraintLayout) rootView,
                                                                    shortContentDetailAvatar,
                                                                    shortContentDetailFollowBtn,
                                                                    shortContentDetailTime,
                                                                    shortContentDetailUsername);
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the numeric id into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static ShortContentDetailUserInfoHeaderBinding inflate(LayoutInflater inflater) {
        // With a null parent the root's layout_ attributes get no parent LayoutParams, and nothing
        // is attached.
        return inflate(inflater, (ViewGroup) null, false);
    }

    public static ShortContentDetailUserInfoHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                           boolean attachToParent) {
        // attachToRoot is always false here, so inflate returns the layout's own root rather than
        // parent; parent, when given, only supplies LayoutParams for that root.
        View rootView = inflater.inflate(R.layout.short_content_detail_user_info_header, parent, false);
        if ((attachToParent)) {
            // Attaching is done by hand after inflation; if attachToParent is true and parent is
            // null, this call throws NullPointerException.
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
