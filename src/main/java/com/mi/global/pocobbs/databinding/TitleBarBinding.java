/*
 * Binds the title bar's submit button, status bar view, back button, right icon and title. Unlike
 * the other inflate methods, inflate adds the layout's views straight into the given parent and
 * then binds the parent itself. The parent therefore becomes the root, and the five children are
 * searched for under it. The root is kept as a plain View, so bind accepts any view type.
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

public final class TitleBarBinding implements ViewBinding {
    /**
     * Stored without a cast, so any View passed to bind is accepted as the root.
     */
    private final View rootView;

    public final FontTextView rightSubmitButton;

    public final View statusBarView;

    public final ImageView titleBarBackBtn;

    public final ImageView titleBarRightIcon;

    public final FontTextView titleBarTitle;

    private TitleBarBinding(View rootView, FontTextView rightSubmitButton, View statusBarView,
                            ImageView titleBarBackBtn, ImageView titleBarRightIcon,
                            FontTextView titleBarTitle) {
        this.rootView = rootView;
        this.rightSubmitButton = rightSubmitButton;
        this.statusBarView = statusBarView;
        this.titleBarBackBtn = titleBarBackBtn;
        this.titleBarRightIcon = titleBarRightIcon;
        this.titleBarTitle = titleBarTitle;
    }

    /**
     * Checks the five children in field order; the first one not found ends the search with id
     * naming it, e.g. R.id.titleBarBackBtn when the submit button and status bar view exist but
     * the back button does not.
     */
    public static TitleBarBinding bind(View rootView) {
        int id = R.id.rightSubmitButton;
        FontTextView rightSubmitButton = (FontTextView) ViewBindings.findChildViewById(rootView, R.id.rightSubmitButton);
        if ((rightSubmitButton != null)) {
            id = R.id.statusBarView;
            View statusBarView = ViewBindings.findChildViewById(rootView, R.id.statusBarView);
            if ((statusBarView != null)) {
                id = R.id.titleBarBackBtn;
                ImageView titleBarBackBtn = (ImageView) ViewBindings.findChildViewById(rootView, R.id.titleBarBackBtn);
                if ((titleBarBackBtn != null)) {
                    id = R.id.titleBarRightIcon;
                    ImageView titleBarRightIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.titleBarRightIcon);
                    if ((titleBarRightIcon != null)) {
                        id = R.id.titleBarTitle;
                        FontTextView titleBarTitle = (FontTextView) ViewBindings.findChildViewById(rootView, R.id.titleBarTitle);
                        if ((titleBarTitle != null)) {
                            return new TitleBarBinding(rootView, rightSubmitButton, statusBarView, titleBarBackBtn, titleBarRightIcon, titleBarTitle);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * Only one inflate form exists, since the views must land inside an existing parent; a null
     * parent is rejected before any inflation.
     */
    public static TitleBarBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        
        if ((parent == null)) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the inflated views to parent, so they are already in
        // the hierarchy when bind searches under parent.
        inflater.inflate(R.layout.title_bar, parent);
        return bind(parent);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
