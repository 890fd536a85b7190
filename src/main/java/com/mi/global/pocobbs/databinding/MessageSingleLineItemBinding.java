/*
 * Binds the single-line message row so its article image, head avatar, time and title can be used
 * without lookups. Views come from message_single_line_item through inflate, or from an existing
 * tree through bind. bind requires all four children and names the first missing one in its
 * exception. The fields are final and set once.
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

public final class MessageSingleLineItemBinding implements ViewBinding {

    private final ConstraintLayout rootView;
    /**
     * Typed as the platform ImageView, unlike the avatar and text fields, so any ImageView
     * subclass in the layout satisfies the cast.
     */
    public final ImageView singleArticleImg;
    public final CircleImageView singleHead;
    public final FontTextView singleTime;
    public final FontTextView singleTitle;

    private MessageSingleLineItemBinding(ConstraintLayout constraintLayout, ImageView imageView, CircleImageView circleImageView, FontTextView fontTextView, FontTextView fontTextView2) {
        this.rootView = constraintLayout;
        this.singleArticleImg = imageView;
        this.singleHead = circleImageView;
        this.singleTime = fontTextView;
        this.singleTitle = fontTextView2;
    }

    /**
     * Lookups run article image, head, time, title. i is reassigned before each one, so a missing
     * singleTime with the first two present ends with i at R.id.singleTime in the error text. A
     * root that is not a ConstraintLayout fails the cast in the constructor call.
     */
    public static MessageSingleLineItemBinding bind(View view) {
        int i = R.id.singleArticleImg;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.singleArticleImg);
        if (imageView != null) {
            i = R.id.singleHead;
            CircleImageView circleImageView = (CircleImageView) ViewBindings.findChildViewById(view, R.id.singleHead);
            if (circleImageView != null) {
                i = R.id.singleTime;
                FontTextView fontTextView = (FontTextView) ViewBindings.findChildViewById(view, R.id.singleTime);
                if (fontTextView != null) {
                    i = R.id.singleTitle;
                    FontTextView fontTextView2 = (FontTextView) ViewBindings.findChildViewById(view, R.id.singleTitle);
                    if (fontTextView2 != null) {
                        return new MessageSingleLineItemBinding((ConstraintLayout) view, imageView, circleImageView, fontTextView, fontTextView2);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * With a null parent and no attach, the root's layout_ attributes are not applied; the caller
     * sets params when adding it.
     */
    public static MessageSingleLineItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static MessageSingleLineItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // false keeps the inflated row as the return value. Attaching is done separately so bind
        // still receives the row and not the parent.
        View inflate = layoutInflater.inflate(R.layout.message_single_line_item, viewGroup, false);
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
