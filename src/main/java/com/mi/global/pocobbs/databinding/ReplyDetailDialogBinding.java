package com.mi.global.pocobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.mi.global.pocobbs.R;
import com.mi.global.pocobbs.view.FontTextView;

import binding.BindingRoot;
import viewutil.ViewLookup;

/**
 * loadingView and replyDetailBottomReplyBar are bindings of included layouts, not views. They are
 * bound from the include roots found here.
 */
public final class ReplyDetailDialogBinding implements BindingRoot {
    private final ConstraintLayout rootView;
    public final EmbeddedLoadingViewBinding loadingView;
    public final RecyclerView recyclerView;
    public final ReplyBottomViewBinding replyDetailBottomReplyBar;
    public final View titleDivider;
    public final FontTextView titleText;

    private ReplyDetailDialogBinding(ConstraintLayout constraintLayout, EmbeddedLoadingViewBinding embeddedLoadingViewBinding, RecyclerView recyclerView, ReplyBottomViewBinding replyBottomViewBinding, View view, FontTextView fontTextView) {
        this.rootView = constraintLayout;
        this.loadingView = embeddedLoadingViewBinding;
        this.recyclerView = recyclerView;
        this.replyDetailBottomReplyBar = replyBottomViewBinding;
        this.titleDivider = view;
        this.titleText = fontTextView;
    }

    public static ReplyDetailDialogBinding bind(View view) {
        int id = R.ViewIds.loadingView;
        View loadingView = ViewLookup.findChildViewById(R.ViewIds.loadingView, view);
        if (loadingView != null) {
            // This nested bind runs before the next lookup, so anything it throws surfaces before
            // recyclerView is checked.
            EmbeddedLoadingViewBinding loadingViewBinding = EmbeddedLoadingViewBinding.bind(loadingView);
            id = R.ViewIds.recyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewLookup.findChildViewById(R.ViewIds.recyclerView, view);
            if (recyclerView != null) {
                id = R.ViewIds.replyDetailBottomReplyBar;
                View replyBar = ViewLookup.findChildViewById(R.ViewIds.replyDetailBottomReplyBar, view);
                if (replyBar != null) {
                    // If this include lacks a child, ReplyBottomViewBinding.bind throws with its
                    // own child's ID. The message can then name an ID inside reply_bottom_view
                    // rather than replyDetailBottomReplyBar. It also casts the include root to
                    // ConstraintLayout.
                    ReplyBottomViewBinding replyBarBinding = ReplyBottomViewBinding.bind(replyBar);
                    id = R.ViewIds.titleDivider;
                    // The divider is kept as a plain View, so any view type with this ID passes.
                    View titleDivider = ViewLookup.findChildViewById(R.ViewIds.titleDivider, view);
                    if (titleDivider != null) {
                        id = R.ViewIds.titleText;
                        FontTextView fontTextView = (FontTextView) ViewLookup.findChildViewById(R.ViewIds.titleText, view);
                        if (fontTextView != null) {
                            return new ReplyDetailDialogBinding((ConstraintLayout) view, loadingViewBinding, recyclerView, replyBarBinding, titleDivider, fontTextView);
                        }
                    }
                }
            }
        }
        // Reached when any direct lookup returns null; id then names that view.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ReplyDetailDialogBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ReplyDetailDialogBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.reply_detail_dialog, viewGroup, false);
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
