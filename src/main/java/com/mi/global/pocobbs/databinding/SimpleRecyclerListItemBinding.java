/*
 * Binds the simple recycler list item layout, whose only required child is the text view. bind
 * checks for it and keeps it with the ConstraintLayout root, and the inflate overloads build the
 * layout and then call bind.
 */
package com.mi.global.pocobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.mi.global.pocobbs.R;
import com.mi.global.pocobbs.view.FontTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SimpleRecyclerListItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final FontTextView simpleListItemText;

    private SimpleRecyclerListItemBinding(ConstraintLayout rootView, FontTextView simpleListItemText) {
        this.rootView = rootView;
        this.simpleListItemText = simpleListItemText;
    }

    public static SimpleRecyclerListItemBinding bind(View rootView) {
        // With one child there is no chain of lookups; id is set once and used only in the error
        // message.
        int id;
        id = R.id.simpleListItemText;
        FontTextView simpleListItemText = (FontTextView) ViewBindings.findChildViewById(rootView, R.id.simpleListItemText);
        // A missing text view fails at once with the view's resource name in the message, instead
        // of leaving a null field.
        if ((simpleListItemText == null)) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        return new SimpleRecyclerListItemBinding((ConstraintLayout) rootView,
                                            simpleListItemText);
    }

    public static SimpleRecyclerListItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    public static SimpleRecyclerListItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                 boolean attachToParent) {
        // attachToRoot false makes inflate return the item's root, not parent; parent still
        // supplies LayoutParams.
        View rootView = inflater.inflate(R.layout.simple_recycler_list_item, parent, false);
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
