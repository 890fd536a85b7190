/*
 * Binds the image grid cell, exposing the image and its delete button as fields. inflate creates
 * the cell from post_grid_item_img_cell and passes it to bind. bind requires both children before
 * building the binding.
 */
package com.mi.global.pocobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.mi.global.pocobbs.R;
import com.mi.global.pocobbs.view.RadiusBorderImageView;

import androidx.viewbinding.ViewBinding;

public final class PostGridItemImgCellBinding implements ViewBinding {

    private final ConstraintLayout rootView;
    public final RadiusBorderImageView imgCell;
    /**
     * Non-null after bind, like imgCell; both are final and fixed for the life of the binding.
     */
    public final ImageView imgCellDelBtn;

    private PostGridItemImgCellBinding(ConstraintLayout constraintLayout, RadiusBorderImageView radiusBorderImageView, ImageView imageView) {
        this.rootView = constraintLayout;
        this.imgCell = radiusBorderImageView;
        this.imgCellDelBtn = imageView;
    }

    /**
     * i is set to the image ID, then to the delete-button ID once the image is found. If the image
     * is absent the button lookup never runs, and the error reports R.id.imgCell.
     */
    public static PostGridItemImgCellBinding bind(View view) {
        int i = R.id.imgCell;
        RadiusBorderImageView radiusBorderImageView = (RadiusBorderImageView) ViewBindings.findChildViewById(view, R.id.imgCell);
        if (radiusBorderImageView != null) {
            i = R.id.imgCellDelBtn;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.imgCellDelBtn);
            if (imageView != null) {
                return new PostGridItemImgCellBinding((ConstraintLayout) view, radiusBorderImageView, imageView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static PostGridItemImgCellBinding inflate(LayoutInflater layoutInflater) {
        // No parent, so the root's layout_ attributes go unused until the caller adds it with its
        // own params.
        return inflate(layoutInflater, null, false);
    }

    public static PostGridItemImgCellBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // false keeps the cell as the value handed to bind, and the optional add below puts it
        // into the parent.
        View inflate = layoutInflater.inflate(R.layout.post_grid_item_img_cell, viewGroup, false);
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
