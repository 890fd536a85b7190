/*
 * Binds the followed_circle_grid_view layout, which is inflated straight into a caller-supplied
 * parent rather than as a standalone tree. The parent therefore becomes the binding's root, and
 * bind finds the RecyclerView among its children.
 */
package com.mi.global.pocobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.mi.global.pocobbs.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FollowedCircleGridViewBinding implements ViewBinding {

    private final View rootView;

    public final RecyclerView recyclerView;

    private FollowedCircleGridViewBinding(View rootView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    /**
     * rootView is stored without a cast, so any View type is accepted as long as a recyclerView
     * descendant exists. Otherwise the exception names recyclerView.
     */
    public static FollowedCircleGridViewBinding bind(View rootView) {
        int id;
        id = R.id.recyclerView;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (recyclerView != null) {
            return new FollowedCircleGridViewBinding(rootView, recyclerView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * There is no detached form: the two-argument inflate adds the layout's content to parent, and
     * bind is then run on parent, so getRoot() returns parent itself. A null parent is rejected
     * before inflating.
     */
    public static FollowedCircleGridViewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        } else {
            inflater.inflate(R.layout.followed_circle_grid_view, parent);
            return bind(parent);
        }
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
