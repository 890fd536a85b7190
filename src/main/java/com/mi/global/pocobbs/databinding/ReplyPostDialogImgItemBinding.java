/*
 * Binds the reply_post_dialog_img_item layout: a ConstraintLayout root holding a rounded image and
 * a delete button. bind needs both children present, checking delBtn first and img second. The
 * root must be a ConstraintLayout for the cast to succeed.
 */
package com.mi.global.pocobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.mi.global.pocobbs.R;
import com.mi.global.pocobbs.view.RadiusBorderImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ReplyPostDialogImgItemBinding implements ViewBinding {
    /**
     * Fields are declared in a different order from the constructor parameters, which go root,
     * delete button, image. Assignment follows the parameters, not the declaration order.
     */
    public final ImageView delBtn;
    public final RadiusBorderImageView img;
    private final ConstraintLayout rootView;

    private ReplyPostDialogImgItemBinding(ConstraintLayout constraintLayout, ImageView imageView, RadiusBorderImageView radiusBorderImageView) {
        this.rootView = constraintLayout;
        this.delBtn = imageView;
        this.img = radiusBorderImageView;
    }

    public static ReplyPostDialogImgItemBinding bind(View view) {
        int id = R.id.delBtn;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.delBtn);
        if (imageView != null) {
            id = R.id.img;
            RadiusBorderImageView radiusBorderImageView = (RadiusBorderImageView) ViewBindings.findChildViewById(view, R.id.img);
            if (radiusBorderImageView != null) {
                return new ReplyPostDialogImgItemBinding((ConstraintLayout) view, imageView, radiusBorderImageView);
            }
        }
        // If delBtn is missing, id still holds R.id.delBtn and img is never looked up. If only img
        // is missing, id has advanced to R.id.img.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ReplyPostDialogImgItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ReplyPostDialogImgItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.reply_post_dialog_img_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // binding.BindingRoot
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
