/*
 * Binds a circle list row showing an icon, a singleTitle and a subtitle under a ConstraintLayout
 * root. inflate creates the row, and bind resolves the three children, returning a holder only
 * when all are present.
 */
package com.mi.global.pocobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.mi.global.pocobbs.R;
import com.mi.global.pocobbs.view.FontTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CircleRightListItemBinding implements ViewBinding {
    public final ImageView icon;
    private final ConstraintLayout rootView;
    /**
     * singleTitle uses the same ID as the title in CircleLeftListItemBinding. Each binding
     * searches only beneath its own root, so the two do not interfere.
     */
    public final FontTextView singleTitle;
    public final FontTextView subtitle;

    private CircleRightListItemBinding(ConstraintLayout constraintLayout, ImageView imageView, FontTextView fontTextView, FontTextView fontTextView2) {
        this.rootView = constraintLayout;
        this.icon = imageView;
        this.singleTitle = fontTextView;
        this.subtitle = fontTextView2;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static CircleRightListItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * With z true, the row is added to viewGroup right after inflation. Otherwise viewGroup may be
     * null and the row is returned detached.
     */
    public static CircleRightListItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.circle_right_list_item, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static CircleRightListItemBinding bind(View view) {
        // A missing subtitle, for instance, leaves i at R.id.subtitle after icon and singleTitle
        // were found, and getResourceName turns that ID into the message. The view passed in must
        // also be a ConstraintLayout for the final cast.
        int i = R.id.icon;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.icon);
        if (imageView != null) {
            i = R.id.singleTitle;
            FontTextView fontTextView = (FontTextView) ViewBindings.findChildViewById(view, R.id.singleTitle);
            if (fontTextView != null) {
                i = R.id.subtitle;
                FontTextView fontTextView2 = (FontTextView) ViewBindings.findChildViewById(view, R.id.subtitle);
                if (fontTextView2 != null) {
                    return new CircleRightListItemBinding((ConstraintLayout) view, imageView, fontTextView, fontTextView2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
