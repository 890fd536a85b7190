package com.mi.global.pocobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.mi.global.pocobbs.R;
import com.mi.global.pocobbs.view.FontTextView;
import com.mi.global.pocobbs.view.RadiusBorderImageView;

import binding.LayoutBinding;

/**
 * Views of fragment_me, including two included layouts. bind either fills all nine fields or
 * throws.
 */
public final class FragmentMeBinding implements LayoutBinding {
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
     * Eight lookups in field order: avatar, background, daysText, layoutHead, menuLayout,
     * pointsLayout, rightArrow, username. Each runs only after every earlier one succeeded. If
     * both daysText and username are missing, only daysText is named.
     */
    public static FragmentMeBinding bind(View view) {
        // Initial value covers a missing avatar. Each else branch replaces it with the ID that
        // failed.
        int i = R.ViewIds.avatar;
        RadiusBorderImageView avatar = (RadiusBorderImageView) views.ViewFinder.findChildViewById(R.ViewIds.avatar, view);
        if (avatar != null) {
            int backgroundId = R.ViewIds.background;
            // background and layoutHead are taken as plain View, so any widget type with these IDs
            // is accepted without a cast.
            View background = views.ViewFinder.findChildViewById(R.ViewIds.background, view);
            if (background != null) {
                int daysTextId = R.ViewIds.daysText;
                FontTextView daysText = (FontTextView) views.ViewFinder.findChildViewById(R.ViewIds.daysText, view);
                if (daysText != null) {
                    int layoutHeadId = R.ViewIds.layoutHead;
                    View layoutHead = views.ViewFinder.findChildViewById(R.ViewIds.layoutHead, view);
                    if (layoutHead != null) {
                        int menuLayoutId = R.ViewIds.menuLayout;
                        View menuRoot = views.ViewFinder.findChildViewById(R.ViewIds.menuLayout, view);
                        if (menuRoot != null) {
                            // The included menu and points layouts bind immediately. A view
                            // missing inside them throws from their bind before rightArrow and
                            // username are checked.
                            FragmentMeMenuLayoutBinding menuBinding = FragmentMeMenuLayoutBinding.bind(menuRoot);
                            int pointsLayoutId = R.ViewIds.pointsLayout;
                            View pointsRoot = views.ViewFinder.findChildViewById(R.ViewIds.pointsLayout, view);
                            if (pointsRoot != null) {
                                FragmentMeGridLayoutBinding pointsBinding = FragmentMeGridLayoutBinding.bind(pointsRoot);
                                int rightArrowId = R.ViewIds.rightArrow;
                                ImageView rightArrow = (ImageView) views.ViewFinder.findChildViewById(R.ViewIds.rightArrow, view);
                                if (rightArrow != null) {
                                    int usernameId = R.ViewIds.username;
                                    FontTextView username = (FontTextView) views.ViewFinder.findChildViewById(R.ViewIds.username, view);
                                    if (username != null) {
                                        // The root cast throws ClassCastException if the layout
                                        // root is not a ConstraintLayout.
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
     * The parent only supplies layout params. Attaching is a separate addView that needs a
     * non-null viewGroup when z is true.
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
