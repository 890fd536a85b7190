/*
 * Binds the discover_image_grid_cell layout, a ConstraintLayout root with a single GifImageView,
 * to typed fields. The inflate overloads create the tree and pass it to bind. bind throws when the
 * image view is absent, so listItemImgCell is never null on a returned instance.
 */
package com.mi.global.pocobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.mi.global.pocobbs.R;
import com.mi.global.pocobbs.view.GifImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DiscoverImageGridCellBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public final GifImageView listItemImgCell;

    private DiscoverImageGridCellBinding(ConstraintLayout rootView, GifImageView listItemImgCell) {
        this.rootView = rootView;
        this.listItemImgCell = listItemImgCell;
    }

    /**
     * Only listItemImgCell is required, so the exception message can only ever name that id. The
     * cast of rootView to ConstraintLayout happens after a successful lookup and throws
     * ClassCastException for another root type.
     */
    public static DiscoverImageGridCellBinding bind(View rootView) {
        int id;
        id = R.id.listItemImgCell;
        GifImageView listItemImgCell = (GifImageView) ViewBindings.findChildViewById(rootView, id);
        if (listItemImgCell != null) {
            return new DiscoverImageGridCellBinding((ConstraintLayout) rootView, listItemImgCell);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static DiscoverImageGridCellBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates unattached and attaches through addView only when attachToParent is true, which
     * then needs a non-null parent.
     */
    public static DiscoverImageGridCellBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.discover_image_grid_cell, parent, false);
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
