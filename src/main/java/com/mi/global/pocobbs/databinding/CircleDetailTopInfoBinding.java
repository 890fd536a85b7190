/*
 * Binds the top section of a circle detail screen: a cover image, an icon, a title, a subtitle and
 * a follow button, all children of a ConstraintLayout root. The inflate overloads create the
 * layout and pass it to bind. bind checks the five children in turn and either returns a holder
 * with all of them or throws naming the first one missing.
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

public final class CircleDetailTopInfoBinding implements ViewBinding {
    public final ImageView circleDetailCoverImage;
    public final FontTextView circleDetailFollowBtn;
    public final ImageView circleDetailIcon;
    public final FontTextView circleDetailSubtitle;
    public final FontTextView circleDetailTitle;
    private final ConstraintLayout rootView;

    /**
     * Parameters arrive in bind's lookup order, alternating between ImageView and FontTextView.
     * The three FontTextView parameters share a type, so passing them in another order would
     * compile and bind the wrong views.
     */
    private CircleDetailTopInfoBinding(ConstraintLayout constraintLayout, ImageView imageView, FontTextView fontTextView, ImageView imageView2, FontTextView fontTextView2, FontTextView fontTextView3) {
        this.rootView = constraintLayout;
        this.circleDetailCoverImage = imageView;
        this.circleDetailFollowBtn = fontTextView;
        this.circleDetailIcon = imageView2;
        this.circleDetailSubtitle = fontTextView2;
        this.circleDetailTitle = fontTextView3;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static CircleDetailTopInfoBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The parent passed here affects only layout parameters unless z is true, in which case the
     * inflated root is also added to it.
     */
    public static CircleDetailTopInfoBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.circle_detail_top_info, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static CircleDetailTopInfoBinding bind(View view) {
        // For example, if the cover image and follow button resolve but circleDetailIcon does not,
        // i was last set to R.id.circleDetailIcon, and the exception names that resource.
        int i = R.id.circleDetailCoverImage;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.circleDetailCoverImage);
        if (imageView != null) {
            i = R.id.circleDetailFollowBtn;
            FontTextView fontTextView = (FontTextView) ViewBindings.findChildViewById(view, R.id.circleDetailFollowBtn);
            if (fontTextView != null) {
                i = R.id.circleDetailIcon;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.circleDetailIcon);
                if (imageView2 != null) {
                    i = R.id.circleDetailSubtitle;
                    FontTextView fontTextView2 = (FontTextView) ViewBindings.findChildViewById(view, R.id.circleDetailSubtitle);
                    if (fontTextView2 != null) {
                        i = R.id.circleDetailTitle;
                        FontTextView fontTextView3 = (FontTextView) ViewBindings.findChildViewById(view, R.id.circleDetailTitle);
                        if (fontTextView3 != null) {
                            return new CircleDetailTopInfoBinding((ConstraintLayout) view, imageView, fontTextView, imageView2, fontTextView2, fontTextView3);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
