/*
 * Binds a recommended circle list item to typed references: an icon, a title, a member count text
 * and an enter button text, all under a ConstraintLayout root. inflate produces the view and bind
 * looks up the four children, so a caller fills the row through the public fields.
 */
package com.mi.global.pocobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.mi.global.pocobbs.R;
import com.mi.global.pocobbs.view.FontTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CircleListItemRecommendDataBinding implements ViewBinding {
    public final FontTextView circleEnterBtn;
    public final ImageView circleIcon;
    public final FontTextView circleMemberCount;
    public final FontTextView circleTitle;
    private final ConstraintLayout rootView;

    /**
     * The three FontTextView parameters arrive in bind's lookup order: enter button, member count,
     * title. They share a type, so reordering them compiles silently and swaps the views.
     */
    private CircleListItemRecommendDataBinding(ConstraintLayout constraintLayout, FontTextView fontTextView, ImageView imageView, FontTextView fontTextView2, FontTextView fontTextView3) {
        this.rootView = constraintLayout;
        this.circleEnterBtn = fontTextView;
        this.circleIcon = imageView;
        this.circleMemberCount = fontTextView2;
        this.circleTitle = fontTextView3;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Equivalent to the three-argument overload with a null parent and z false, so the row is
     * neither laid out against a parent nor attached.
     */
    public static CircleListItemRecommendDataBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static CircleListItemRecommendDataBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.circle_list_item_recommend_data, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static CircleListItemRecommendDataBinding bind(View view) {
        // Lookups proceed circleEnterBtn, circleIcon, circleMemberCount, circleTitle, with i
        // updated ahead of each. So a missing circleMemberCount yields an exception naming that
        // ID, while a missing icon names circleIcon.
        int i = R.id.circleEnterBtn;
        FontTextView fontTextView = (FontTextView) ViewBindings.findChildViewById(view, R.id.circleEnterBtn);
        if (fontTextView != null) {
            i = R.id.circleIcon;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.circleIcon);
            if (imageView != null) {
                i = R.id.circleMemberCount;
                FontTextView fontTextView2 = (FontTextView) ViewBindings.findChildViewById(view, R.id.circleMemberCount);
                if (fontTextView2 != null) {
                    i = R.id.circleTitle;
                    FontTextView fontTextView3 = (FontTextView) ViewBindings.findChildViewById(view, R.id.circleTitle);
                    if (fontTextView3 != null) {
                        return new CircleListItemRecommendDataBinding((ConstraintLayout) view, fontTextView, imageView, fontTextView2, fontTextView3);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
