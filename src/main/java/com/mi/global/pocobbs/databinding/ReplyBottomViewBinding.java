/*
 * Holds typed references to the reply bar's avatar, text input and thumb text inside a
 * ConstraintLayout root. ReplyDetailDialogBinding calls bind on its replyDetailBottomReplyBar
 * child, so these three ids must be present inside that child as well as in reply_bottom_view.
 */
package com.mi.global.pocobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.mi.global.pocobbs.R;
import com.mi.global.pocobbs.view.CompoundDrawableTextView;
import com.mi.global.pocobbs.view.FontEditText;
import com.mi.global.pocobbs.view.RadiusBorderImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ReplyBottomViewBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final RadiusBorderImageView replyBottomAvatar;
    public final FontEditText replyBottomInput;
    public final CompoundDrawableTextView replyBottomThumbText;

    private ReplyBottomViewBinding(ConstraintLayout constraintLayout, RadiusBorderImageView radiusBorderImageView, FontEditText fontEditText, CompoundDrawableTextView compoundDrawableTextView) {
        this.rootView = constraintLayout;
        this.replyBottomAvatar = radiusBorderImageView;
        this.replyBottomInput = fontEditText;
        this.replyBottomThumbText = compoundDrawableTextView;
    }

    /**
     * Looks up the three children in a fixed order and stops at the first missing one, whose id
     * then appears in the exception message.
     */
    public static ReplyBottomViewBinding bind(View view) {
        int id = R.id.replyBottomAvatar;
        RadiusBorderImageView radiusBorderImageView = (RadiusBorderImageView) ViewBindings.findChildViewById(view, R.id.replyBottomAvatar);
        if (radiusBorderImageView != null) {
            id = R.id.replyBottomInput;
            FontEditText fontEditText = (FontEditText) ViewBindings.findChildViewById(view, R.id.replyBottomInput);
            if (fontEditText != null) {
                id = R.id.replyBottomThumbText;
                CompoundDrawableTextView compoundDrawableTextView = (CompoundDrawableTextView) ViewBindings.findChildViewById(view, R.id.replyBottomThumbText);
                if (compoundDrawableTextView != null) {
                    return new ReplyBottomViewBinding((ConstraintLayout) view, radiusBorderImageView, fontEditText, compoundDrawableTextView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ReplyBottomViewBinding inflate(LayoutInflater layoutInflater) {
        // With a null parent the inflater has no ViewGroup to build LayoutParams from, so the
        // root's layout attributes from the XML are not applied to it.
        return inflate(layoutInflater, null, false);
    }

    public static ReplyBottomViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The parent is passed only so the inflater can create matching LayoutParams. Attaching is
        // done separately with addView so that bind receives the inflated root; inflate returns
        // the parent instead when it attaches. attachToParent true with a null viewGroup throws
        // NullPointerException at addView.
        View inflate = layoutInflater.inflate(R.layout.reply_bottom_view, viewGroup, false);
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
