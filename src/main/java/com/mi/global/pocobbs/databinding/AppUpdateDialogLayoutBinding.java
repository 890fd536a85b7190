/*
 * Binds the update dialog layout to typed references: a close image, a content LinearLayout, a
 * RecyclerView and an update text button, all under a ConstraintLayout root. inflate creates the
 * view tree and hands it to bind. bind looks up the four children in order and builds the holder,
 * so dialog code works through the public fields.
 */
package com.mi.global.pocobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.mi.global.pocobbs.R;
import com.mi.global.pocobbs.view.FontTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AppUpdateDialogLayoutBinding implements ViewBinding {
    public final ImageView closeBtn;
    public final LinearLayout contentView;
    public final RecyclerView recyclerView;
    /**
     * rootView stays private and is reached only through getRoot. getRoot narrows the ViewBinding
     * return type to ConstraintLayout, so callers need no cast.
     */
    private final ConstraintLayout rootView;
    public final FontTextView updateBtn;

    private AppUpdateDialogLayoutBinding(ConstraintLayout constraintLayout, ImageView imageView, LinearLayout linearLayout, RecyclerView recyclerView, FontTextView fontTextView) {
        this.rootView = constraintLayout;
        this.closeBtn = imageView;
        this.contentView = linearLayout;
        this.recyclerView = recyclerView;
        this.updateBtn = fontTextView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static AppUpdateDialogLayoutBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static AppUpdateDialogLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflating with attachToRoot false and then calling addView lets a caller use the
        // parent's layout parameters while deciding separately, through z, whether to attach.
        View inflate = layoutInflater.inflate(R.layout.app_update_dialog_layout, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static AppUpdateDialogLayoutBinding bind(View view) {
        // Lookups run in the order closeBtn, contentView, recyclerView, updateBtn, and the first
        // null stops the chain. Because i is updated before each lookup, it supplies the resource
        // name in the exception message.
        int i = R.id.closeBtn;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.closeBtn);
        if (imageView != null) {
            i = R.id.contentView;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.contentView);
            if (linearLayout != null) {
                i = R.id.recyclerView;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerView);
                if (recyclerView != null) {
                    i = R.id.updateBtn;
                    FontTextView fontTextView = (FontTextView) ViewBindings.findChildViewById(view, R.id.updateBtn);
                    if (fontTextView != null) {
                        return new AppUpdateDialogLayoutBinding((ConstraintLayout) view, imageView, linearLayout, recyclerView, fontTextView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
