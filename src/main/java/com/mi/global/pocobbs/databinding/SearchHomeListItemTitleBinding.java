/*
 * Binds the search_home_list_item_title layout: a ConstraintLayout root with a single FontTextView
 * title. With only one child to check, bind needs no running id variable and names R.id.titleText
 * directly in its exception.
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

public final class SearchHomeListItemTitleBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final FontTextView titleText;

    private SearchHomeListItemTitleBinding(ConstraintLayout constraintLayout, FontTextView fontTextView) {
        this.rootView = constraintLayout;
        this.titleText = fontTextView;
    }

    public static SearchHomeListItemTitleBinding bind(View view) {
        // Returns null when no descendant has this id, which leads to the NullPointerException
        // below. A view of another type with this id throws ClassCastException instead.
        FontTextView fontTextView = (FontTextView) ViewBindings.findChildViewById(view, R.id.titleText);
        if (fontTextView != null) {
            return new SearchHomeListItemTitleBinding((ConstraintLayout) view, fontTextView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.titleText)));
    }

    public static SearchHomeListItemTitleBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static SearchHomeListItemTitleBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The parent, if any, lets the inflater build LayoutParams for the root. Attaching is left
        // to the addView call so that the inflated root, not the parent, is bound.
        View inflate = layoutInflater.inflate(R.layout.search_home_list_item_title, viewGroup, false);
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
