/*
 * Binds the post title bar layout, exposing its cancel and submit text views. inflate builds the
 * bar from post_title_bar and bind finds both children. Construction stops with an exception if
 * either is absent.
 */
package com.mi.global.pocobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.mi.global.pocobbs.R;
import com.mi.global.pocobbs.view.FontTextView;

import androidx.viewbinding.ViewBinding;

public final class PostTitleBarBinding implements ViewBinding {

    private final ConstraintLayout rootView;
    public final FontTextView titleBarCancelBtn;
    public final FontTextView titleBarSubmitBtn;

    private PostTitleBarBinding(ConstraintLayout constraintLayout, FontTextView fontTextView, FontTextView fontTextView2) {
        this.rootView = constraintLayout;
        this.titleBarCancelBtn = fontTextView;
        this.titleBarSubmitBtn = fontTextView2;
    }

    /**
     * The cancel view is searched first, and i moves to the submit ID only after it is found. So a
     * bar missing both views reports R.id.titleBarCancelBtn. The root is cast to ConstraintLayout,
     * so another root type throws ClassCastException.
     */
    public static PostTitleBarBinding bind(View view) {
        int i = R.id.titleBarCancelBtn;
        FontTextView fontTextView = (FontTextView) ViewBindings.findChildViewById(view, R.id.titleBarCancelBtn);
        if (fontTextView != null) {
            i = R.id.titleBarSubmitBtn;
            FontTextView fontTextView2 = (FontTextView) ViewBindings.findChildViewById(view, R.id.titleBarSubmitBtn);
            if (fontTextView2 != null) {
                return new PostTitleBarBinding((ConstraintLayout) view, fontTextView, fontTextView2);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static PostTitleBarBinding inflate(LayoutInflater layoutInflater) {
        // No parent is given, so the bar is created detached and the caller adds it and sets its
        // layout params.
        return inflate(layoutInflater, null, false);
    }

    public static PostTitleBarBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // With attachToRoot false, inflate returns the bar itself, which is the view bind must
        // search.
        View inflate = layoutInflater.inflate(R.layout.post_title_bar, viewGroup, false);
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
