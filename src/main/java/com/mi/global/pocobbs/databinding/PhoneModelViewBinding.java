/*
 * Binds the phone-model layout so its icon and text view are fields. inflate builds the view from
 * phone_model_view and bind finds both children. If either is absent, bind throws a
 * NullPointerException that names it.
 */
package com.mi.global.pocobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.mi.global.pocobbs.R;
import com.mi.global.pocobbs.view.FontTextView;

import androidx.viewbinding.ViewBinding;

public final class PhoneModelViewBinding implements ViewBinding {

    private final ConstraintLayout rootView;
    public final ImageView phoneModelIcon;
    public final FontTextView phoneModelText;

    private PhoneModelViewBinding(ConstraintLayout constraintLayout, ImageView imageView, FontTextView fontTextView) {
        this.rootView = constraintLayout;
        this.phoneModelIcon = imageView;
        this.phoneModelText = fontTextView;
    }

    /**
     * The icon is looked up first. If it is missing, i still holds R.id.phoneModelIcon. If only
     * the text is missing, i has moved to R.id.phoneModelText, so the error names whichever lookup
     * failed first.
     */
    public static PhoneModelViewBinding bind(View view) {
        int i = R.id.phoneModelIcon;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.phoneModelIcon);
        if (imageView != null) {
            i = R.id.phoneModelText;
            FontTextView fontTextView = (FontTextView) ViewBindings.findChildViewById(view, R.id.phoneModelText);
            if (fontTextView != null) {
                return new PhoneModelViewBinding((ConstraintLayout) view, imageView, fontTextView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static PhoneModelViewBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static PhoneModelViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // false makes inflate return this layout rather than the parent, which bind depends on;
        // attaching, if asked, happens next.
        View inflate = layoutInflater.inflate(R.layout.phone_model_view, viewGroup, false);
        if (z) {
            // Requires a non-null parent when the flag is true, otherwise NullPointerException.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
