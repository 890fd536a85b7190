/*
 * Gives typed access to the home_following_not_login_layout views: inflate builds the tree and
 * hands its root to bind, which finds the hint and login FontTextViews by id and exposes the root
 * a second time as homeFollowingNotLoginView. A missing text view ends bind with a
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

import com.mi.global.pocobbs.R;
import com.mi.global.pocobbs.view.FontTextView;

import androidx.viewbinding.ViewBindings;

public final class HomeFollowingNotLoginLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final FontTextView hintText;
    /**
     * The root itself, not a separate child, so it is the same object getRoot returns.
     */
    @NonNull
    public final ConstraintLayout homeFollowingNotLoginView;
    @NonNull
    public final FontTextView loginButton;

    private HomeFollowingNotLoginLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull FontTextView hintText,
            @NonNull ConstraintLayout homeFollowingNotLoginView, @NonNull FontTextView loginButton) {
        this.rootView = rootView;
        this.hintText = hintText;
        this.homeFollowingNotLoginView = homeFollowingNotLoginView;
        this.loginButton = loginButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeFollowingNotLoginLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeFollowingNotLoginLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false makes inflate return the layout root, which bind expects.
        View root = inflater.inflate(R.layout.home_following_not_login_layout, parent, false);
        if (attachToParent) {
            // parent must not be null here when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeFollowingNotLoginLayoutBinding bind(@NonNull View rootView) {
        // A missing required child breaks out with its id for the error below.
        int id;
        missingId: {
            id = R.id.hintText;
            FontTextView hintText = (FontTextView) ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            // Taken from rootView with no lookup, so id still holds R.id.hintText and nothing here
            // can break out.
            ConstraintLayout homeFollowingNotLoginView = (ConstraintLayout) rootView;

            id = R.id.loginButton;
            // loginButton is searched after the root alias is taken; a view of another class under
            // this id throws ClassCastException.
            FontTextView loginButton = (FontTextView) ViewBindings.findChildViewById(rootView, id);
            if (loginButton == null) {
                break missingId;
            }

            return new HomeFollowingNotLoginLayoutBinding((ConstraintLayout) rootView, hintText,
                    homeFollowingNotLoginView, loginButton);
        }
        // With hintText present and loginButton absent, id is R.id.loginButton and the message
        // names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
