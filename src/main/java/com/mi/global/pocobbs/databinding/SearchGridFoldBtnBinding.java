/*
 * Wraps a layout whose root is itself the ImageView, so there are no child lookups. bind only
 * checks the view for null and casts it, and getRoot returns that same ImageView.
 */
package com.mi.global.pocobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.mi.global.pocobbs.R;

import androidx.viewbinding.ViewBinding;

public final class SearchGridFoldBtnBinding implements ViewBinding {
    private final ImageView rootView;

    private SearchGridFoldBtnBinding(ImageView imageView) {
        this.rootView = imageView;
    }

    public static SearchGridFoldBtnBinding bind(View view) {
        // A null view throws NullPointerException with the message rootView. A non-null view that
        // is not an ImageView throws ClassCastException on the cast.
        if (view != null) {
            return new SearchGridFoldBtnBinding((ImageView) view);
        }
        throw new NullPointerException("rootView");
    }

    public static SearchGridFoldBtnBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static SearchGridFoldBtnBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.search_grid_fold_btn, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // binding.BindingRoot
    public ImageView getRoot() {
        return this.rootView;
    }
}
