/*
 * Binds the tab text item layout, whose root is itself the text view, so there are no child
 * lookups. bind only rejects a null view and casts it, and getRoot returns that same view typed as
 * FontTextView.
 */
package com.mi.global.pocobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mi.global.pocobbs.R;
import com.mi.global.pocobbs.view.FontTextView;

import androidx.viewbinding.ViewBinding;

public final class TabTextItemBinding implements ViewBinding {
    private final FontTextView rootView;

    private TabTextItemBinding(FontTextView rootView) {
        this.rootView = rootView;
    }

    public static TabTextItemBinding bind(View rootView) {
        
        // With no child views there is no resource id to report, so the message names the null
        // argument instead.
        if ((rootView == null)) {
            throw new NullPointerException("rootView");
        }
        // Throws ClassCastException if the root is some other view type.
        return new TabTextItemBinding((FontTextView) rootView);
    }

    public static TabTextItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    public static TabTextItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                             boolean attachToParent) {
        View rootView = inflater.inflate(R.layout.tab_text_item, parent, false);
        if ((attachToParent)) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @Override
    public FontTextView getRoot() {
        return rootView;
    }
}
