/*
 * Binds the follow-message row layout so its follow button, avatar, time and title text are
 * reachable as fields. inflate creates the tree, and bind pulls the four children out by ID in a
 * set order. A missing child stops construction with an exception naming the first absent ID. The
 * root reference and the four children never change after construction.
 */
package com.mi.global.pocobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.mi.global.pocobbs.R;
import com.mi.global.pocobbs.view.CircleImageView;
import com.mi.global.pocobbs.view.FontTextView;

import androidx.viewbinding.ViewBinding;

public final class MessageFollowItemBinding implements ViewBinding {

    private final ConstraintLayout rootView;
    /**
     * Each child field is final and non-null, because bind only calls the constructor after all
     * four lookups succeed.
     */
    public final FontTextView followBtn;
    public final CircleImageView followerAvatar;
    public final FontTextView followerTime;
    public final FontTextView followerTitle;

    private MessageFollowItemBinding(ConstraintLayout constraintLayout, FontTextView fontTextView, CircleImageView circleImageView, FontTextView fontTextView2, FontTextView fontTextView3) {
        this.rootView = constraintLayout;
        this.followBtn = fontTextView;
        this.followerAvatar = circleImageView;
        this.followerTime = fontTextView2;
        this.followerTitle = fontTextView3;
    }

    /**
     * i tracks the ID currently being searched for. Example: avatar present, followerTime missing,
     * so the nested checks exit with i equal to R.id.followerTime, and that resource name goes
     * into the NullPointerException text. Each found view is cast to the declared widget type, so
     * a layout using another class throws ClassCastException.
     */
    public static MessageFollowItemBinding bind(View view) {
        int i = R.id.followBtn;
        FontTextView fontTextView = (FontTextView) ViewBindings.findChildViewById(view, R.id.followBtn);
        if (fontTextView != null) {
            i = R.id.followerAvatar;
            CircleImageView circleImageView = (CircleImageView) ViewBindings.findChildViewById(view, R.id.followerAvatar);
            if (circleImageView != null) {
                i = R.id.followerTime;
                FontTextView fontTextView2 = (FontTextView) ViewBindings.findChildViewById(view, R.id.followerTime);
                if (fontTextView2 != null) {
                    i = R.id.followerTitle;
                    FontTextView fontTextView3 = (FontTextView) ViewBindings.findChildViewById(view, R.id.followerTitle);
                    if (fontTextView3 != null) {
                        return new MessageFollowItemBinding((ConstraintLayout) view, fontTextView, circleImageView, fontTextView2, fontTextView3);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * With no parent, the root's layout_ attributes have nothing to build params from, so the
     * caller must supply layout params when it adds the view.
     */
    public static MessageFollowItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static MessageFollowItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // attachToRoot is false even when attaching, because inflate would otherwise return the
        // parent and bind would search the wrong view.
        View inflate = layoutInflater.inflate(R.layout.message_follow_item, viewGroup, false);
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
