/*
 * Binds the history cell layout, whose views are inflated straight into a caller-supplied parent
 * instead of under a root of their own. The only inflate overload therefore requires a parent. The
 * binding's root is that parent, and the delete button and title are looked up from it.
 */
package com.mi.global.pocobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.mi.global.pocobbs.R;
import com.mi.global.pocobbs.view.FontTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SearchHomeListItemHistoryCellBinding implements ViewBinding {
    public final ImageView cellDelBtn;
    public final FontTextView cellTitle;
    /**
     * Typed as View rather than a layout class because it is whatever parent inflate received, not
     * a root taken from the layout.
     */
    private final View rootView;

    private SearchHomeListItemHistoryCellBinding(View view, ImageView imageView, FontTextView fontTextView) {
        this.rootView = view;
        this.cellDelBtn = imageView;
        this.cellTitle = fontTextView;
    }

    public static SearchHomeListItemHistoryCellBinding bind(View view) {
        int id = R.id.cellDelBtn;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.cellDelBtn);
        if (imageView != null) {
            id = R.id.cellTitle;
            FontTextView fontTextView = (FontTextView) ViewBindings.findChildViewById(view, R.id.cellTitle);
            if (fontTextView != null) {
                return new SearchHomeListItemHistoryCellBinding(view, imageView, fontTextView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static SearchHomeListItemHistoryCellBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        if (viewGroup != null) {
            // With a non-null parent this inflate call attaches the inflated views to it. bind is
            // therefore called on viewGroup itself rather than on the return value.
            layoutInflater.inflate(R.layout.search_home_list_item_history_cell, viewGroup);
            return bind(viewGroup);
        }
        throw new NullPointerException("parent");
    }

    @Override // binding.BindingRoot
    public View getRoot() {
        return this.rootView;
    }
}
