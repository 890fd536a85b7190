/*
 * Binds the message grid cell layout, giving typed access to its icon, title and red-dot view.
 * inflate builds the cell from message_grid_item and delegates to bind. bind checks that each
 * child exists before wrapping them with the ConstraintLayout root.
 */
package com.mi.global.pocobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.mi.global.pocobbs.R;
import com.mi.global.pocobbs.view.FontTextView;
import com.mi.global.pocobbs.view.RadiusBorderImageView;

import androidx.viewbinding.ViewBinding;

public final class MessageGridItemBinding implements ViewBinding {

    private final ConstraintLayout rootView;
    public final RadiusBorderImageView gridIcon;
    public final FontTextView gridTitle;
    /**
     * Held as a plain View, so bind does not cast it and any widget class with that ID is
     * accepted.
     */
    public final View redDot;

    private MessageGridItemBinding(ConstraintLayout constraintLayout, RadiusBorderImageView radiusBorderImageView, FontTextView fontTextView, View view) {
        this.rootView = constraintLayout;
        this.gridIcon = radiusBorderImageView;
        this.gridTitle = fontTextView;
        this.redDot = view;
    }

    /**
     * If the icon is found but the title is not, the method exits with i set to R.id.gridTitle, so
     * the message names the first view that failed. Nothing is partly bound: the constructor runs
     * only when all three lookups succeed.
     */
    public static MessageGridItemBinding bind(View view) {
        int i = R.id.gridIcon;
        RadiusBorderImageView radiusBorderImageView = (RadiusBorderImageView) ViewBindings.findChildViewById(view, R.id.gridIcon);
        if (radiusBorderImageView != null) {
            i = R.id.gridTitle;
            FontTextView fontTextView = (FontTextView) ViewBindings.findChildViewById(view, R.id.gridTitle);
            if (fontTextView != null) {
                i = R.id.redDot;
                View redDotView = ViewBindings.findChildViewById(view, R.id.redDot);
                if (redDotView != null) {
                    return new MessageGridItemBinding((ConstraintLayout) view, radiusBorderImageView, fontTextView, redDotView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static MessageGridItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static MessageGridItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflating against the parent while passing false keeps the returned view the cell
        // itself, and the add below is done only on request.
        View inflate = layoutInflater.inflate(R.layout.message_grid_item, viewGroup, false);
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
