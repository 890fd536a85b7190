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

import binding.RootHolder;
import lookup.ViewLookup;

/**
 * Binding for app_update_dialog_layout. All four child views are required, so a layout lacking any
 * of them cannot be bound.
 */
public final class AppUpdateDialogLayoutBinding implements RootHolder {
    public final ImageView closeBtn;
    public final LinearLayout contentView;
    public final RecyclerView recyclerView;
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
        // The parent, when given, only supplies layout params here. The root is attached by the
        // check below.
        View inflate = layoutInflater.inflate(R.layout.app_update_dialog_layout, viewGroup, false);
        // z true with a null viewGroup throws NullPointerException on addView.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static AppUpdateDialogLayoutBinding bind(View view) {
        // Set before each lookup so the message reports the ID that failed. Later IDs are never
        // looked up once one is missing.
        int i = R.ViewIds.closeBtn;
        ImageView imageView = (ImageView) ViewLookup.findChildViewById(R.ViewIds.closeBtn, view);
        if (imageView != null) {
            i = R.ViewIds.contentView;
            LinearLayout linearLayout = (LinearLayout) ViewLookup.findChildViewById(R.ViewIds.contentView, view);
            if (linearLayout != null) {
                i = R.ViewIds.recyclerView;
                RecyclerView recyclerView = (RecyclerView) ViewLookup.findChildViewById(R.ViewIds.recyclerView, view);
                if (recyclerView != null) {
                    i = R.ViewIds.updateBtn;
                    FontTextView fontTextView = (FontTextView) ViewLookup.findChildViewById(R.ViewIds.updateBtn, view);
                    if (fontTextView != null) {
                        // The root must be a ConstraintLayout or this cast throws.
                        return new AppUpdateDialogLayoutBinding((ConstraintLayout) view, imageView, linearLayout, recyclerView, fontTextView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
