/*
 * Binds the add-button grid cell, whose only child reference is the add image. inflate loads
 * post_grid_item_add and bind looks up that one child.
 */
package com.mi.global.pocobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.mi.global.pocobbs.R;

import androidx.viewbinding.ViewBinding;

public final class PostGridItemAddBinding implements ViewBinding {

    private final ConstraintLayout rootView;
    public final ImageView addImgBtn;

    private PostGridItemAddBinding(ConstraintLayout constraintLayout, ImageView imageView) {
        this.rootView = constraintLayout;
        this.addImgBtn = imageView;
    }

    /**
     * There is only one lookup, so no running ID variable is needed and the error always names
     * R.id.addImgBtn. The root must be a ConstraintLayout for the cast to succeed.
     */
    public static PostGridItemAddBinding bind(View view) {
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.addImgBtn);
        if (imageView != null) {
            return new PostGridItemAddBinding((ConstraintLayout) view, imageView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.addImgBtn)));
    }

    public static PostGridItemAddBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static PostGridItemAddBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Returns the cell rather than the parent because attachToRoot is false; a true flag adds
        // it afterwards and needs a non-null parent.
        View inflate = layoutInflater.inflate(R.layout.post_grid_item_add, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
