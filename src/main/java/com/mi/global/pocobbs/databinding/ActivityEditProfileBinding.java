package com.mi.global.pocobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mi.global.pocobbs.R;
import com.mi.global.pocobbs.view.CircleImageView;
import com.mi.global.pocobbs.view.FontTextView;
import com.mi.global.pocobbs.view.TitleBar;

import views.ViewLookup;

/**
 * Binding for activity_edit_profile. All six children are required, and none is an included
 * layout.
 */
public final class ActivityEditProfileBinding implements ViewBinding {
    public final CircleImageView editIcon;
    public final FontTextView editIconBtn;
    public final EditText editNickname;
    public final FontTextView nickName;
    public final ProgressBar progressBar;
    private final ConstraintLayout rootView;
    public final TitleBar titleBar;

    private ActivityEditProfileBinding(ConstraintLayout constraintLayout, CircleImageView circleImageView, FontTextView fontTextView, EditText editText, FontTextView fontTextView2, ProgressBar progressBar, TitleBar titleBar) {
        this.rootView = constraintLayout;
        this.editIcon = circleImageView;
        this.editIconBtn = fontTextView;
        this.editNickname = editText;
        this.nickName = fontTextView2;
        this.progressBar = progressBar;
        this.titleBar = titleBar;
    }

    /**
     * Checks editIcon, editIconBtn, editNickname, nickName, progressBar and titleBar in that
     * order. i is reassigned before each lookup, so if nickName is missing the message names
     * nickName even though the three before it were found.
     */
    public static ActivityEditProfileBinding bind(View view) {
        int i = R.ViewIds.editIcon;
        CircleImageView circleImageView = (CircleImageView) ViewLookup.findChildView(i, view);
        if (circleImageView != null) {
            i = R.ViewIds.editIconBtn;
            FontTextView fontTextView = (FontTextView) ViewLookup.findChildView(i, view);
            if (fontTextView != null) {
                i = R.ViewIds.editNickname;
                EditText editText = (EditText) ViewLookup.findChildView(i, view);
                if (editText != null) {
                    i = R.ViewIds.nickName;
                    FontTextView fontTextView2 = (FontTextView) ViewLookup.findChildView(i, view);
                    if (fontTextView2 != null) {
                        i = R.ViewIds.progressBar;
                        ProgressBar progressBar = (ProgressBar) ViewLookup.findChildView(i, view);
                        if (progressBar != null) {
                            i = R.ViewIds.titleBar;
                            TitleBar titleBar = (TitleBar) ViewLookup.findChildView(i, view);
                            if (titleBar != null) {
                                // The root is cast to ConstraintLayout only after all children
                                // were found.
                                return new ActivityEditProfileBinding((ConstraintLayout) view, circleImageView, fontTextView, editText, fontTextView2, progressBar, titleBar);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ActivityEditProfileBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates the view detached. When z is true it is then added to viewGroup, which must not be
     * null.
     */
    public static ActivityEditProfileBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.activity_edit_profile, viewGroup, false);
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
