/*
 * Gives typed access to the fragment_message views. inflate builds the tree from the layout
 * resource and hands its root to bind, which looks up five children in a fixed order. It casts the
 * list and title views to their widget classes and binds the included loading view through
 * EmbeddedLoadingViewBinding. The first child not found stops the search and becomes a
 * NullPointerException naming its id; otherwise the private constructor stores the root and all
 * five references in final fields.
 */
package com.mi.global.pocobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mi.global.pocobbs.R;
import com.mi.global.pocobbs.view.FontTextView;

import androidx.viewbinding.ViewBindings;

public final class FragmentMessageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final View divider;
    /**
     * Held as a binding, not a View, so callers reach the loading layout's own children through
     * its fields.
     */
    @NonNull
    public final EmbeddedLoadingViewBinding loadingView;
    @NonNull
    public final RecyclerView messageGridMenuView;
    @NonNull
    public final FontTextView messageTitleBar;
    @NonNull
    public final View statusBarView;

    private FragmentMessageBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
            @NonNull EmbeddedLoadingViewBinding loadingView,
            @NonNull RecyclerView messageGridMenuView, @NonNull FontTextView messageTitleBar,
            @NonNull View statusBarView) {
        this.rootView = rootView;
        this.divider = divider;
        this.loadingView = loadingView;
        this.messageGridMenuView = messageGridMenuView;
        this.messageTitleBar = messageTitleBar;
        this.statusBarView = statusBarView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false makes inflate return the layout root itself; attaching, if asked, happens through
        // addView below.
        View root = inflater.inflate(R.layout.fragment_message, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMessageBinding bind(@NonNull View rootView) {
        // A missing required child breaks out with its id for the error below.
        int id;
        missingId: {
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            // divider stays a plain View, so only absence can fail here.
            if (divider == null) {
                break missingId;
            }

            id = R.id.loadingView;
            View loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }
            EmbeddedLoadingViewBinding binding_loadingView = EmbeddedLoadingViewBinding.bind(loadingView);

            id = R.id.messageGridMenuView;
            // The cast is checked at run time: a view with this id of another class throws
            // ClassCastException instead of the missing-view error.
            RecyclerView messageGridMenuView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (messageGridMenuView == null) {
                break missingId;
            }

            id = R.id.messageTitleBar;
            FontTextView messageTitleBar = (FontTextView) ViewBindings.findChildViewById(rootView, id);
            if (messageTitleBar == null) {
                break missingId;
            }

            id = R.id.statusBarView;
            View statusBarView = ViewBindings.findChildViewById(rootView, id);
            if (statusBarView == null) {
                break missingId;
            }

            return new FragmentMessageBinding((ConstraintLayout) rootView, divider,
                    binding_loadingView, messageGridMenuView, messageTitleBar, statusBarView);
        }
        // Example: if messageGridMenuView is absent, id was last set to R.id.messageGridMenuView,
        // so the message names that entry and the later lookups never run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
