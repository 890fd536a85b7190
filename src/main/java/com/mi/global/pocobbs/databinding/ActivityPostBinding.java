/*
 * Binds the activity_post layout to typed fields: a length text, an image grid RecyclerView, a
 * TopicEditText input, a plain divider View, and three included layouts. The included layouts are
 * two menu items and a title bar, each wrapped in its own nested binding. Both inflate paths end
 * in bind, which looks up all seven children in a fixed order. It returns an instance only when
 * every one is found, and otherwise throws with the first missing id.
 */
package com.mi.global.pocobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.mi.global.pocobbs.R;
import com.mi.global.pocobbs.view.FontTextView;
import com.mi.global.pocobbs.view.TopicEditText;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityPostBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final FontTextView postContentLenText;

    public final RecyclerView postImageGridView;

    public final TopicEditText postInput;

    /**
     * The two menu fields share the PostMenuItemBinding type but wrap different included views,
     * one found under R.id.postMenuChooseTopic and the other under R.id.postMenuSelectCircle.
     */
    public final PostMenuItemBinding postMenuChooseTopic;

    /**
     * A bare View, so any view type with this id is accepted without a cast.
     */
    public final View postMenuDivider;

    public final PostMenuItemBinding postMenuSelectCircle;

    public final PostTitleBarBinding postTitleBar;

    private ActivityPostBinding(ConstraintLayout rootView,
            FontTextView postContentLenText, RecyclerView postImageGridView,
            TopicEditText postInput, PostMenuItemBinding postMenuChooseTopic,
            View postMenuDivider, PostMenuItemBinding postMenuSelectCircle,
            PostTitleBarBinding postTitleBar) {
        this.rootView = rootView;
        this.postContentLenText = postContentLenText;
        this.postImageGridView = postImageGridView;
        this.postInput = postInput;
        this.postMenuChooseTopic = postMenuChooseTopic;
        this.postMenuDivider = postMenuDivider;
        this.postMenuSelectCircle = postMenuSelectCircle;
        this.postTitleBar = postTitleBar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityPostBinding inflate(LayoutInflater inflater) {
        // The root is returned detached, and the caller must add getRoot() to a parent itself.
        return inflate(inflater, null, false);
    }

    public static ActivityPostBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the root. If attachToParent is true, addView runs below and
        // parent must not be null.
        View root = inflater.inflate(R.layout.activity_post, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityPostBinding bind(View rootView) {
        // id holds the view looked up last; it is named in the exception when that view is missing.
        int id;
        // Lookups run in the order postContentLenText, postImageGridView, postInput,
        // postMenuChooseTopic, postMenuDivider, postMenuSelectCircle, postTitleBar. Every failure
        // breaks out with id set to the current view. For example, if both postInput and
        // postTitleBar are absent, only postInput is reported.
        missingId: {
            id = R.id.postContentLenText;
            FontTextView postContentLenText = (FontTextView) ViewBindings.findChildViewById(rootView, R.id.postContentLenText);
            if (postContentLenText == null) {
                break missingId;
            }
            id = R.id.postImageGridView;
            RecyclerView postImageGridView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.postImageGridView);
            if (postImageGridView == null) {
                break missingId;
            }
            id = R.id.postInput;
            // A view with this id that is not a TopicEditText makes this cast throw
            // ClassCastException before the null check.
            TopicEditText postInput = (TopicEditText) ViewBindings.findChildViewById(rootView, R.id.postInput);
            if (postInput == null) {
                break missingId;
            }
            id = R.id.postMenuChooseTopic;
            View postMenuChooseTopic = ViewBindings.findChildViewById(rootView, R.id.postMenuChooseTopic);
            if (postMenuChooseTopic == null) {
                break missingId;
            }
            // Each included view is wrapped in its nested binding immediately after its null
            // check. When an earlier included view is bound successfully, that work is simply
            // dropped if a later lookup fails.
            PostMenuItemBinding binding_postMenuChooseTopic = PostMenuItemBinding.bind(postMenuChooseTopic);
            id = R.id.postMenuDivider;
            View postMenuDivider = ViewBindings.findChildViewById(rootView, R.id.postMenuDivider);
            if (postMenuDivider == null) {
                break missingId;
            }
            id = R.id.postMenuSelectCircle;
            View postMenuSelectCircle = ViewBindings.findChildViewById(rootView, R.id.postMenuSelectCircle);
            if (postMenuSelectCircle == null) {
                break missingId;
            }
            PostMenuItemBinding binding_postMenuSelectCircle = PostMenuItemBinding.bind(postMenuSelectCircle);
            id = R.id.postTitleBar;
            View postTitleBar = ViewBindings.findChildViewById(rootView, R.id.postTitleBar);
            if (postTitleBar == null) {
                break missingId;
            }
            PostTitleBarBinding binding_postTitleBar = PostTitleBarBinding.bind(postTitleBar);
            // Reached only once all seven lookups have succeeded. The cast requires the layout's
            // root to be a ConstraintLayout.
            return new ActivityPostBinding((ConstraintLayout) rootView, postContentLenText,
                    postImageGridView, postInput, binding_postMenuChooseTopic, postMenuDivider,
                    binding_postMenuSelectCircle, binding_postTitleBar);
        }
        // The id left by the failing step is turned into its package:type/entry name for the
        // exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
