/*
 * Binds the fragment_me layout, exposing the avatar, username and days text, the header and
 * background views, an arrow image, and two nested bindings for the menu and points sections. bind
 * walks eight child lookups in a fixed order, each nested inside the success branch of the one
 * before. So the binding is built only when all eight are present. Nested includes are wrapped by
 * their own bind as soon as they are found, so FragmentMeGridLayoutBinding runs its checks before
 * rightArrow and username are searched. If any lookup fails, the single throw at the end names the
 * failing resource.
 */
package com.mi.global.pocobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.mi.global.pocobbs.R;
import com.mi.global.pocobbs.view.FontTextView;
import com.mi.global.pocobbs.view.RadiusBorderImageView;

import androidx.viewbinding.ViewBinding;

public final class FragmentMeBinding implements ViewBinding {
    /**
     * background and layoutHead are held as plain View, so bind casts nothing for them and accepts
     * any view type with those IDs.
     */
    public final RadiusBorderImageView avatar;
    public final View background;
    public final FontTextView daysText;
    public final View layoutHead;
    public final FragmentMeMenuLayoutBinding menuLayout;
    public final FragmentMeGridLayoutBinding pointsLayout;
    private final ConstraintLayout rootView;
    public final ImageView rightArrow;
    public final FontTextView username;

    private FragmentMeBinding(ConstraintLayout rootView, RadiusBorderImageView avatar, View background, FontTextView daysText, View layoutHead, FragmentMeMenuLayoutBinding menuLayout, FragmentMeGridLayoutBinding pointsLayout, ImageView rightArrow, FontTextView username) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.background = background;
        this.daysText = daysText;
        this.layoutHead = layoutHead;
        this.menuLayout = menuLayout;
        this.pointsLayout = pointsLayout;
        this.rightArrow = rightArrow;
        this.username = username;
    }

    /**
     * Order of checks: avatar, background, daysText, layoutHead, menuLayout, pointsLayout,
     * rightArrow, username. i holds the avatar ID until avatar is found. After that, each else
     * branch overwrites i with the ID stored for its own level.
     */
    public static FragmentMeBinding bind(View view) {
        int i = R.id.avatar;
        RadiusBorderImageView avatar = (RadiusBorderImageView) ViewBindings.findChildViewById(view, R.id.avatar);
        if (avatar != null) {
            int backgroundId = R.id.background;
            View background = ViewBindings.findChildViewById(view, R.id.background);
            if (background != null) {
                int daysTextId = R.id.daysText;
                FontTextView daysText = (FontTextView) ViewBindings.findChildViewById(view, R.id.daysText);
                if (daysText != null) {
                    int layoutHeadId = R.id.layoutHead;
                    View layoutHead = ViewBindings.findChildViewById(view, R.id.layoutHead);
                    if (layoutHead != null) {
                        int menuLayoutId = R.id.menuLayout;
                        View menuRoot = ViewBindings.findChildViewById(view, R.id.menuLayout);
                        if (menuRoot != null) {
                            FragmentMeMenuLayoutBinding menuBinding = FragmentMeMenuLayoutBinding.bind(menuRoot);
                            int pointsLayoutId = R.id.pointsLayout;
                            // Example: if everything up to menuLayout resolves but pointsLayout is
                            // absent, pointsLayoutId goes into i and the message names
                            // pointsLayout. rightArrow and username are not looked up at all.
                            View pointsRoot = ViewBindings.findChildViewById(view, R.id.pointsLayout);
                            if (pointsRoot != null) {
                                FragmentMeGridLayoutBinding pointsBinding = FragmentMeGridLayoutBinding.bind(pointsRoot);
                                int rightArrowId = R.id.rightArrow;
                                ImageView rightArrow = (ImageView) ViewBindings.findChildViewById(view, R.id.rightArrow);
                                if (rightArrow != null) {
                                    int usernameId = R.id.username;
                                    FontTextView username = (FontTextView) ViewBindings.findChildViewById(view, R.id.username);
                                    if (username != null) {
                                        return new FragmentMeBinding((ConstraintLayout) view, avatar, background, daysText, layoutHead, menuBinding, pointsBinding, rightArrow, username);
                                    }
                                    i = usernameId;
                                } else {
                                    i = rightArrowId;
                                }
                            } else {
                                i = pointsLayoutId;
                            }
                        } else {
                            i = menuLayoutId;
                        }
                    } else {
                        i = layoutHeadId;
                    }
                } else {
                    i = daysTextId;
                }
            } else {
                i = backgroundId;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static FragmentMeBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * bind runs after the optional addView, so if bind then throws, the root is already attached
     * to viewGroup.
     */
    public static FragmentMeBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View root = layoutInflater.inflate(R.layout.fragment_me, viewGroup, false);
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
