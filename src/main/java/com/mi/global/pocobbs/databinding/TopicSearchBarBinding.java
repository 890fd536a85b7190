/*
 * Binds the topic search bar layout: the background view, clear button, search icon and text input
 * under a ConstraintLayout root. inflate builds the layout, optionally adds it to a parent, and
 * passes the root to bind. bind finds the four children in order and stores them in final fields,
 * or throws naming the first one it could not find. Callers reach the input and buttons through
 * the public fields after either path.
 */
package com.mi.global.pocobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.mi.global.pocobbs.R;
import com.mi.global.pocobbs.view.FontEditText;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TopicSearchBarBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Held as a plain View, so the lookup result is stored uncast.
     */
    public final View topicSearchBarBgView;

    public final ImageView topicSearchBarClearBtn;

    public final ImageView topicSearchBarIcon;

    public final FontEditText topicSearchBarInput;

    private TopicSearchBarBinding(ConstraintLayout rootView, View topicSearchBarBgView,
                            ImageView topicSearchBarClearBtn, ImageView topicSearchBarIcon,
                            FontEditText topicSearchBarInput) {
        this.rootView = rootView;
        this.topicSearchBarBgView = topicSearchBarBgView;
        this.topicSearchBarClearBtn = topicSearchBarClearBtn;
        this.topicSearchBarIcon = topicSearchBarIcon;
        this.topicSearchBarInput = topicSearchBarInput;
    }

    /**
     * Lookups nest so each runs only if all earlier ones succeeded. id is advanced before each
     * lookup so the throw reports the failing one, e.g. R.id.topicSearchBarInput when only the
     * input is absent.
     */
    public static TopicSearchBarBinding bind(View rootView) {
        int id = R.id.topicSearchBarBgView;
        View topicSearchBarBgView = ViewBindings.findChildViewById(rootView, R.id.topicSearchBarBgView);
        if ((topicSearchBarBgView != null)) {
            id = R.id.topicSearchBarClearBtn;
            ImageView topicSearchBarClearBtn = (ImageView) ViewBindings.findChildViewById(rootView, R.id.topicSearchBarClearBtn);
            if ((topicSearchBarClearBtn != null)) {
                id = R.id.topicSearchBarIcon;
                ImageView topicSearchBarIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.topicSearchBarIcon);
                if ((topicSearchBarIcon != null)) {
                    id = R.id.topicSearchBarInput;
                    FontEditText topicSearchBarInput = (FontEditText) ViewBindings.findChildViewById(rootView, R.id.topicSearchBarInput);
                    if ((topicSearchBarInput != null)) {
                        // Throws ClassCastException if the root is not a ConstraintLayout, even
                        // after all four children were found.
                        return new TopicSearchBarBinding((ConstraintLayout) rootView,
                                                      topicSearchBarBgView,
                                                      topicSearchBarClearBtn,
                                                      topicSearchBarIcon,
                                                      topicSearchBarInput);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static TopicSearchBarBinding inflate(LayoutInflater inflater) {
        // No parent means no LayoutParams for the root and no attaching.
        return inflate(inflater, (ViewGroup) null, false);
    }

    public static TopicSearchBarBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                boolean attachToParent) {
        // parent is passed only for LayoutParams; attachToRoot false keeps the returned view as
        // this layout's root, so bind can cast it.
        View rootView = inflater.inflate(R.layout.topic_search_bar, parent, false);
        if ((attachToParent)) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
