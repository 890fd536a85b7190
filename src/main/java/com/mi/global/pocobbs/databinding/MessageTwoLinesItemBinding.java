/*
 * Binds the two-line message row, exposing its article image, avatar, subtitle, time and title as
 * fields. inflate loads message_two_lines_item and feeds the result to bind. bind resolves the
 * five children in order and either returns a complete binding or throws naming the first absent
 * ID. No state exists beyond the root and these five references, all fixed at construction.
 */
package com.mi.global.pocobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.mi.global.pocobbs.R;
import com.mi.global.pocobbs.view.CircleImageView;
import com.mi.global.pocobbs.view.FontTextView;

import androidx.viewbinding.ViewBinding;

public final class MessageTwoLinesItemBinding implements ViewBinding {

    private final ConstraintLayout rootView;
    /**
     * Like every child field, this is final and non-null once bind returns, because the
     * constructor is reached only after every lookup passed.
     */
    public final ImageView articleImg;
    public final CircleImageView avatar;
    public final FontTextView subtitle;
    public final FontTextView time;
    public final FontTextView title;

    private MessageTwoLinesItemBinding(ConstraintLayout constraintLayout, ImageView imageView, CircleImageView circleImageView, FontTextView fontTextView, FontTextView fontTextView2, FontTextView fontTextView3) {
        this.rootView = constraintLayout;
        this.articleImg = imageView;
        this.avatar = circleImageView;
        this.subtitle = fontTextView;
        this.time = fontTextView2;
        this.title = fontTextView3;
    }

    /**
     * The nesting means a later lookup runs only if all earlier ones found their view. If the
     * image, avatar and subtitle are present but time is missing, the title is never searched. i
     * is left at R.id.time, so the message reports time even if title is absent too.
     */
    public static MessageTwoLinesItemBinding bind(View view) {
        int i = R.id.articleImg;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.articleImg);
        if (imageView != null) {
            i = R.id.avatar;
            CircleImageView circleImageView = (CircleImageView) ViewBindings.findChildViewById(view, R.id.avatar);
            if (circleImageView != null) {
                i = R.id.subtitle;
                FontTextView fontTextView = (FontTextView) ViewBindings.findChildViewById(view, R.id.subtitle);
                if (fontTextView != null) {
                    i = R.id.time;
                    FontTextView fontTextView2 = (FontTextView) ViewBindings.findChildViewById(view, R.id.time);
                    if (fontTextView2 != null) {
                        i = R.id.title;
                        FontTextView fontTextView3 = (FontTextView) ViewBindings.findChildViewById(view, R.id.title);
                        if (fontTextView3 != null) {
                            return new MessageTwoLinesItemBinding((ConstraintLayout) view, imageView, circleImageView, fontTextView, fontTextView2, fontTextView3);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Convenience form: no parent and no attach, so the caller adds the row and supplies its
     * layout params.
     */
    public static MessageTwoLinesItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static MessageTwoLinesItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // attachToRoot is false so the returned view is the row itself; attaching is left to the
        // addView below.
        View inflate = layoutInflater.inflate(R.layout.message_two_lines_item, viewGroup, false);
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
