/*
 * Links the short content list item link layout to its cover image, title and background views.
 * inflate builds the layout and passes the root to bind, which finds the three children and stores
 * them in final public fields. The root is kept for getRoot and must be a ConstraintLayout.
 */
package com.mi.global.pocobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.mi.global.pocobbs.R;
import com.mi.global.pocobbs.view.FontTextView;
import com.mi.global.pocobbs.view.RadiusBorderImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ShortContentListItemLinkBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final RadiusBorderImageView linkCoverImg;

    public final FontTextView linkTitle;

    /**
     * A plain View, so bind stores the lookup result without a cast.
     */
    public final View linkViewBg;

    private ShortContentListItemLinkBinding(ConstraintLayout rootView, RadiusBorderImageView linkCoverImg,
                                            FontTextView linkTitle, View linkViewBg) {
        this.rootView = rootView;
        this.linkCoverImg = linkCoverImg;
        this.linkTitle = linkTitle;
        this.linkViewBg = linkViewBg;
    }

    /**
     * Looks up the cover image, title and background in that order; a null result at any step
     * skips the rest and reaches the throw with id naming the view that was not found, e.g.
     * R.id.linkTitle if only the cover image exists.
     */
    public static ShortContentListItemLinkBinding bind(View rootView) {
        int id = R.id.linkCoverImg;
        RadiusBorderImageView linkCoverImg = (RadiusBorderImageView) ViewBindings.findChildViewById(rootView, R.id.linkCoverImg);
        if ((linkCoverImg != null)) {
            id = R.id.linkTitle;
            FontTextView linkTitle = (FontTextView) ViewBindings.findChildViewById(rootView, R.id.linkTitle);
            if ((linkTitle != null)) {
                id = R.id.linkViewBg;
                View linkViewBg = ViewBindings.findChildViewById(rootView, R.id.linkViewBg);
                if ((linkViewBg != null)) {
                    return new ShortContentListItemLinkBinding((ConstraintLayout) rootView,
                                                              linkCoverImg,
                                                              linkTitle,
                                                              linkViewBg);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static ShortContentListItemLinkBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    public static ShortContentListItemLinkBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                          boolean attachToParent) {
        // Inflating with attachToRoot false returns this layout's root, which bind needs;
        // attaching is then done separately below.
        View rootView = inflater.inflate(R.layout.short_content_list_item_link, parent, false);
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
