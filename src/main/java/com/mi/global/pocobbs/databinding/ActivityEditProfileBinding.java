/*
 * Binds the edit-profile layout: avatar image, change-icon button, nickname input and label,
 * progress bar and title bar. bind finds all six children by ID in a fixed order and builds an
 * immutable holder around the ConstraintLayout root. Both inflate overloads inflate the layout and
 * then pass it to bind.
 */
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

import androidx.viewbinding.ViewBindings;

public final class ActivityEditProfileBinding implements ViewBinding {
    public final CircleImageView editIcon;
    public final FontTextView editIconBtn;
    /**
     * A plain EditText, not the FontEditText used in other layouts; the cast in bind must match
     * the widget type in the layout.
     */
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
     * Tries editIcon, editIconBtn, editNickname, nickName, progressBar and then titleBar. Each
     * cast assumes the found view has that exact class or a subclass. The first null ends the
     * chain with i set to its ID. Example: with no progressBar, the thrown message names
     * R.id.progressBar.
     */
    public static ActivityEditProfileBinding bind(View view) {
        int i = R.id.editIcon;
        CircleImageView circleImageView = (CircleImageView) ViewBindings.findChildViewById(view, i);
        if (circleImageView != null) {
            i = R.id.editIconBtn;
            FontTextView fontTextView = (FontTextView) ViewBindings.findChildViewById(view, i);
            if (fontTextView != null) {
                i = R.id.editNickname;
                EditText editText = (EditText) ViewBindings.findChildViewById(view, i);
                if (editText != null) {
                    i = R.id.nickName;
                    FontTextView fontTextView2 = (FontTextView) ViewBindings.findChildViewById(view, i);
                    if (fontTextView2 != null) {
                        i = R.id.progressBar;
                        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, i);
                        if (progressBar != null) {
                            i = R.id.titleBar;
                            TitleBar titleBar = (TitleBar) ViewBindings.findChildViewById(view, i);
                            if (titleBar != null) {
                                // The root is cast to ConstraintLayout only after all six lookups
                                // succeed.
                                return new ActivityEditProfileBinding((ConstraintLayout) view, circleImageView, fontTextView, editText, fontTextView2, progressBar, titleBar);
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup; the name of the ID left in i goes into the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Inflates with no parent and no attachment.
     */
    public static ActivityEditProfileBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates unattached so that bind gets the layout's own root; if z is true it is added to
     * viewGroup afterwards, and viewGroup must then be non-null.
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
