/*
 * Binds the report_list_item layout: an ImageButton used as the checkbox, a divider and a text
 * label inside a ConstraintLayout root. inflate either returns a detached tree or adds it to the
 * given parent. In both cases it hands the inflated root to bind, which resolves the three
 * children or throws.
 */
package com.mi.global.pocobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.mi.global.pocobbs.R;
import com.mi.global.pocobbs.view.FontTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ReportListItemBinding implements ViewBinding {
    public final ImageButton reportListItemCheckbox;
    /**
     * bind only requires this view to exist and accepts any View type for it. The other two
     * children are cast to ImageButton and FontTextView.
     */
    public final View reportListItemDivider;
    public final FontTextView reportListItemText;
    private final ConstraintLayout rootView;

    private ReportListItemBinding(ConstraintLayout constraintLayout, ImageButton imageButton, View view, FontTextView fontTextView) {
        this.rootView = constraintLayout;
        this.reportListItemCheckbox = imageButton;
        this.reportListItemDivider = view;
        this.reportListItemText = fontTextView;
    }

    public static ReportListItemBinding bind(View view) {
        int id = R.id.reportListItemCheckbox;
        // If the view with this id is not an ImageButton, the cast throws ClassCastException. A
        // missing view gives null and leads to the NullPointerException below instead.
        ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(view, R.id.reportListItemCheckbox);
        if (imageButton != null) {
            id = R.id.reportListItemDivider;
            View divider = ViewBindings.findChildViewById(view, R.id.reportListItemDivider);
            if (divider != null) {
                id = R.id.reportListItemText;
                FontTextView fontTextView = (FontTextView) ViewBindings.findChildViewById(view, R.id.reportListItemText);
                if (fontTextView != null) {
                    return new ReportListItemBinding((ConstraintLayout) view, imageButton, divider, fontTextView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ReportListItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ReportListItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Passing false here and calling addView afterwards keeps the returned View as the item's
        // own root.
        View inflate = layoutInflater.inflate(R.layout.report_list_item, viewGroup, false);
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
