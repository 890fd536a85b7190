package com.mi.global.pocobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.mi.global.pocobbs.R;
import com.mi.global.pocobbs.view.FontTextView;

import j4.ViewBinding;
import jb.ViewFinder;

/**
 * Root is typed as View because the title bar is bound through the parent it was inflated into,
 * not through a root of its own.
 */
public final class TitleBarBinding implements ViewBinding {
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

    public static TitleBarBinding bind(View rootView) {
        // As in the other bindings, id names the first missing view in the exception.
        int id = R.ViewIds.rightSubmitButton;
        FontTextView rightSubmitButton = (FontTextView) ViewFinder.findChildView(R.ViewIds.rightSubmitButton, rootView);
        if ((rightSubmitButton != null)) {
            id = R.ViewIds.statusBarView;
            // Plain View lookup, so no cast.
            View statusBarView = ViewFinder.findChildView(R.ViewIds.statusBarView, rootView);
            if ((statusBarView != null)) {
                id = R.ViewIds.titleBarBackBtn;
                ImageView titleBarBackBtn = (ImageView) ViewFinder.findChildView(R.ViewIds.titleBarBackBtn, rootView);
                if ((titleBarBackBtn != null)) {
                    id = R.ViewIds.titleBarRightIcon;
                    ImageView titleBarRightIcon = (ImageView) ViewFinder.findChildView(R.ViewIds.titleBarRightIcon, rootView);
                    if ((titleBarRightIcon != null)) {
                        id = R.ViewIds.titleBarTitle;
                        FontTextView titleBarTitle = (FontTextView) ViewFinder.findChildView(R.ViewIds.titleBarTitle, rootView);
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
     * This is the only inflate variant. A parent is required, so there is no overload without one.
     */
    public static TitleBarBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        
        if ((parent == null)) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the layout to parent itself, so no addView call is
        // needed.
        inflater.inflate(R.layout.title_bar, parent);
        // Binds on parent, so getRoot returns the caller's parent and child lookups start from it.
        return bind(parent);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
