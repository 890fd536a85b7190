/*
 * Binds one rank list row: a ConstraintLayout root holding three FontTextViews for an index, a
 * topic and a count. bind resolves them in the order count, index, topic. It stops at the first
 * absent one and reports its id.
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

public final class SearchHomeRankListItemBinding implements ViewBinding {
    public final FontTextView countText;
    public final FontTextView indexText;
    private final ConstraintLayout rootView;
    public final FontTextView topicText;

    /**
     * All three text parameters share one type, so the constructor relies on position: count
     * first, then index, then topic, matching the order bind finds them. Reordering either side
     * still compiles but swaps the fields.
     */
    private SearchHomeRankListItemBinding(ConstraintLayout constraintLayout, FontTextView fontTextView, FontTextView fontTextView2, FontTextView fontTextView3) {
        this.rootView = constraintLayout;
        this.countText = fontTextView;
        this.indexText = fontTextView2;
        this.topicText = fontTextView3;
    }

    public static SearchHomeRankListItemBinding bind(View view) {
        // Example: a row missing only indexText fails at the second lookup with id equal to
        // R.id.indexText, so topicText is never searched for.
        int id = R.id.countText;
        FontTextView fontTextView = (FontTextView) ViewBindings.findChildViewById(view, R.id.countText);
        if (fontTextView != null) {
            id = R.id.indexText;
            FontTextView fontTextView2 = (FontTextView) ViewBindings.findChildViewById(view, R.id.indexText);
            if (fontTextView2 != null) {
                id = R.id.topicText;
                FontTextView fontTextView3 = (FontTextView) ViewBindings.findChildViewById(view, R.id.topicText);
                if (fontTextView3 != null) {
                    return new SearchHomeRankListItemBinding((ConstraintLayout) view, fontTextView, fontTextView2, fontTextView3);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static SearchHomeRankListItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static SearchHomeRankListItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToParent true with a null viewGroup throws NullPointerException at addView.
        View inflate = layoutInflater.inflate(R.layout.search_home_rank_list_item, viewGroup, false);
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
