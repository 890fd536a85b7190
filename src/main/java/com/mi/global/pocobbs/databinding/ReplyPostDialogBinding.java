/*
 * Binds the reply post dialog: a post button, an add-image button, an image list, a text input
 * inside its own container, a share-to-feed checkbox and a text counter, all under a
 * ConstraintLayout root. bind walks seven lookups nested one inside the next, so each is reached
 * only when every earlier one succeeded. The first missing view ends the walk with an exception
 * naming it. The collected views are then handed to the private constructor by position.
 */
package com.mi.global.pocobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.mi.global.pocobbs.R;
import com.mi.global.pocobbs.view.FontEditText;
import com.mi.global.pocobbs.view.FontTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ReplyPostDialogBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final FontTextView postBtn;
    public final ImageView replyAddImgBtn;
    public final RecyclerView replyImages;
    public final FontEditText replyInput;
    /**
     * A second ConstraintLayout distinct from rootView. The constructor tells the two apart only
     * by argument order: rootView is first and this one is sixth.
     */
    public final ConstraintLayout replyInputContainer;
    public final CheckBox shareToFeedCb;
    public final FontTextView textCount;

    /**
     * postBtn and textCount share the FontTextView type, and the root and replyInputContainer
     * share ConstraintLayout. Swapping either pair of arguments still compiles but binds the wrong
     * view to the field.
     */
    private ReplyPostDialogBinding(ConstraintLayout constraintLayout, FontTextView fontTextView, ImageView imageView, RecyclerView recyclerView, FontEditText fontEditText, ConstraintLayout constraintLayout2, CheckBox checkBox, FontTextView fontTextView2) {
        this.rootView = constraintLayout;
        this.postBtn = fontTextView;
        this.replyAddImgBtn = imageView;
        this.replyImages = recyclerView;
        this.replyInput = fontEditText;
        this.replyInputContainer = constraintLayout2;
        this.shareToFeedCb = checkBox;
        this.textCount = fontTextView2;
    }

    public static ReplyPostDialogBinding bind(View view) {
        // Example: postBtn, replyAddImgBtn and replyImages are found but replyInput is not. Then
        // id was last set to R.id.replyInput, the inner blocks are skipped, and the message
        // reports that id's resource name.
        int id = R.id.postBtn;
        FontTextView fontTextView = (FontTextView) ViewBindings.findChildViewById(view, R.id.postBtn);
        if (fontTextView != null) {
            id = R.id.replyAddImgBtn;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.replyAddImgBtn);
            if (imageView != null) {
                id = R.id.replyImages;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.replyImages);
                if (recyclerView != null) {
                    id = R.id.replyInput;
                    FontEditText fontEditText = (FontEditText) ViewBindings.findChildViewById(view, R.id.replyInput);
                    if (fontEditText != null) {
                        id = R.id.replyInputContainer;
                        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.replyInputContainer);
                        if (constraintLayout != null) {
                            id = R.id.shareToFeedCb;
                            CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(view, R.id.shareToFeedCb);
                            if (checkBox != null) {
                                id = R.id.textCount;
                                FontTextView fontTextView2 = (FontTextView) ViewBindings.findChildViewById(view, R.id.textCount);
                                if (fontTextView2 != null) {
                                    return new ReplyPostDialogBinding((ConstraintLayout) view, fontTextView, imageView, recyclerView, fontEditText, constraintLayout, checkBox, fontTextView2);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ReplyPostDialogBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ReplyPostDialogBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The parent, when given, only supplies LayoutParams. addView is done by hand so that bind
        // gets the inflated dialog root and not the parent.
        View inflate = layoutInflater.inflate(R.layout.reply_post_dialog, viewGroup, false);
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
