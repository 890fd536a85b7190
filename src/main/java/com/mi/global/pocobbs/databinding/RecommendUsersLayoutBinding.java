/*
 * Binds the recommend_users_layout view tree to typed fields. inflate creates the tree, and bind
 * looks up a list, a refresh image and a title inside it. The resulting object holds those
 * references together with the ConstraintLayout root. bind can also be used on a tree inflated
 * elsewhere. Both inflate overloads end in bind, so any lookup failure surfaces there as a
 * NullPointerException naming the missing id.
 */
package com.mi.global.pocobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.mi.global.pocobbs.R;
import com.mi.global.pocobbs.view.FontTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecommendUsersLayoutBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final RecyclerView recommendList;
    public final ImageView recommendRefreshBtn;
    public final FontTextView recommendTitle;

    private RecommendUsersLayoutBinding(ConstraintLayout constraintLayout, RecyclerView recyclerView, ImageView imageView, FontTextView fontTextView) {
        this.rootView = constraintLayout;
        this.recommendList = recyclerView;
        this.recommendRefreshBtn = imageView;
        this.recommendTitle = fontTextView;
    }

    public static RecommendUsersLayoutBinding bind(View view) {
        // id always holds the resource id currently being looked up, so when a lookup returns null
        // the exception below names that exact view. For example, if the list and refresh button
        // are found but the title is not, id is R.id.recommendTitle when the throw is reached.
        int id = R.id.recommendList;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recommendList);
        if (recyclerView != null) {
            id = R.id.recommendRefreshBtn;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.recommendRefreshBtn);
            if (imageView != null) {
                id = R.id.recommendTitle;
                FontTextView fontTextView = (FontTextView) ViewBindings.findChildViewById(view, R.id.recommendTitle);
                if (fontTextView != null) {
                    // The root is cast without a check, so a root that is not a ConstraintLayout
                    // throws ClassCastException here rather than the NullPointerException below.
                    return new RecommendUsersLayoutBinding((ConstraintLayout) view, recyclerView, imageView, fontTextView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static RecommendUsersLayoutBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static RecommendUsersLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.recommend_users_layout, viewGroup, false);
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
