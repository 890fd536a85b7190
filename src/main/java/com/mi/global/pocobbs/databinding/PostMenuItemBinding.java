/*
 * Binds one post-menu row, giving typed access to its delete button, icon, right arrow and title.
 * inflate loads post_menu_item, and bind finds the four children in that order. Any missing child
 * makes bind throw, naming the first one not found, so a returned binding always has all four.
 * References are fixed at construction.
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

import androidx.viewbinding.ViewBinding;

public final class PostMenuItemBinding implements ViewBinding {

    private final ConstraintLayout rootView;
    /**
     * Three of the four children are platform ImageViews; only the title uses a FontTextView.
     */
    public final ImageView postMenuItemDelBtn;
    public final ImageView postMenuItemIcon;
    public final ImageView postMenuItemRightArrow;
    public final FontTextView postMenuItemTitle;

    private PostMenuItemBinding(ConstraintLayout constraintLayout, ImageView imageView, ImageView imageView2, ImageView imageView3, FontTextView fontTextView) {
        this.rootView = constraintLayout;
        this.postMenuItemDelBtn = imageView;
        this.postMenuItemIcon = imageView2;
        this.postMenuItemRightArrow = imageView3;
        this.postMenuItemTitle = fontTextView;
    }

    /**
     * Each lookup sits inside the previous null check, with i moved to the next ID first. Example:
     * delete button and icon found, right arrow missing, so the method exits with i at
     * R.id.postMenuItemRightArrow and the title is never searched. Wrong widget types fail the
     * casts with ClassCastException.
     */
    public static PostMenuItemBinding bind(View view) {
        int i = R.id.postMenuItemDelBtn;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.postMenuItemDelBtn);
        if (imageView != null) {
            i = R.id.postMenuItemIcon;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.postMenuItemIcon);
            if (imageView2 != null) {
                i = R.id.postMenuItemRightArrow;
                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, R.id.postMenuItemRightArrow);
                if (imageView3 != null) {
                    i = R.id.postMenuItemTitle;
                    FontTextView fontTextView = (FontTextView) ViewBindings.findChildViewById(view, R.id.postMenuItemTitle);
                    if (fontTextView != null) {
                        return new PostMenuItemBinding((ConstraintLayout) view, imageView, imageView2, imageView3, fontTextView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static PostMenuItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static PostMenuItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Passing the parent with attachToRoot false gives the row layout params for that parent
        // while still returning the row for bind to search.
        View inflate = layoutInflater.inflate(R.layout.post_menu_item, viewGroup, false);
        if (z) {
            // The flag alone decides attachment; true with a null parent throws
            // NullPointerException.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
