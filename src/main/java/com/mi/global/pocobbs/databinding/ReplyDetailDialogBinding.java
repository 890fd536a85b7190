/*
 * Binds the reply detail dialog layout. Its root ConstraintLayout contains a recycler list, a
 * title text with a divider, and two included sub-layouts that are wrapped in their own bindings.
 * bind checks children in a fixed order. For the loading view and the bottom reply bar, it
 * immediately calls the nested binding's bind on the found view, so those inner layouts must also
 * be complete. The reply bar is bound with ReplyBottomViewBinding, which exposes its avatar, input
 * and thumb text through replyDetailBottomReplyBar.
 */
package com.mi.global.pocobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.mi.global.pocobbs.R;
import com.mi.global.pocobbs.view.FontTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ReplyDetailDialogBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final EmbeddedLoadingViewBinding loadingView;
    public final RecyclerView recyclerView;
    public final ReplyBottomViewBinding replyDetailBottomReplyBar;
    /**
     * Plain View with no narrower type; bind only requires that it is present.
     */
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
        int id = R.id.loadingView;
        View loadingView = ViewBindings.findChildViewById(view, R.id.loadingView);
        if (loadingView != null) {
            // The nested bind runs before id moves on. A problem inside the loading layout is
            // therefore reported by that binding's own exception rather than the message at the
            // end of this method.
            EmbeddedLoadingViewBinding loadingViewBinding = EmbeddedLoadingViewBinding.bind(loadingView);
            id = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerView);
            if (recyclerView != null) {
                id = R.id.replyDetailBottomReplyBar;
                View replyBar = ViewBindings.findChildViewById(view, R.id.replyDetailBottomReplyBar);
                if (replyBar != null) {
                    // ReplyBottomViewBinding.bind throws a NullPointerException naming
                    // replyBottomAvatar, replyBottomInput or replyBottomThumbText if the bar lacks
                    // one of them. It throws ClassCastException if the bar's root is not a
                    // ConstraintLayout. Either error surfaces before titleDivider and titleText
                    // are checked.
                    ReplyBottomViewBinding replyBarBinding = ReplyBottomViewBinding.bind(replyBar);
                    id = R.id.titleDivider;
                    View titleDivider = ViewBindings.findChildViewById(view, R.id.titleDivider);
                    if (titleDivider != null) {
                        id = R.id.titleText;
                        FontTextView fontTextView = (FontTextView) ViewBindings.findChildViewById(view, R.id.titleText);
                        if (fontTextView != null) {
                            return new ReplyDetailDialogBinding((ConstraintLayout) view, loadingViewBinding, recyclerView, replyBarBinding, titleDivider, fontTextView);
                        }
                    }
                }
            }
        }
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
