/*
 * Wraps a layout whose root is a FlexboxLayout with no bound children. bind only null-checks and
 * casts the given view, and both inflate overloads end in that bind call.
 */
package com.mi.global.pocobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.flexbox.FlexboxLayout;
import com.mi.global.pocobbs.R;

import androidx.viewbinding.ViewBinding;

public final class SearchHomeListItemHistoryBinding implements ViewBinding {
    private final FlexboxLayout rootView;

    private SearchHomeListItemHistoryBinding(FlexboxLayout flexboxLayout) {
        this.rootView = flexboxLayout;
    }

    public static SearchHomeListItemHistoryBinding bind(View view) {
        if (view != null) {
            return new SearchHomeListItemHistoryBinding((FlexboxLayout) view);
        }
        throw new NullPointerException("rootView");
    }

    public static SearchHomeListItemHistoryBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * attachToParent true needs a non-null viewGroup, since addView is called on it directly. The
     * inflated FlexboxLayout is returned as the root either way.
     */
    public static SearchHomeListItemHistoryBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.search_home_list_item_history, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // binding.BindingRoot
    public FlexboxLayout getRoot() {
        return this.rootView;
    }
}
