/*
 * Binds the activity_image_selector layout to typed fields: a FrameLayout container, an included
 * album view held as its own nested binding, a RecyclerView and a TitleBar. The inflate overloads
 * build the view tree and hand the root to bind. bind resolves the four children one at a time in
 * a fixed order and throws on the first one it cannot find. Only when every lookup succeeds is an
 * instance created, so each public field of a returned binding refers to a view that was found.
 */
package com.mi.global.pocobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.mi.global.pocobbs.R;
import com.mi.global.pocobbs.view.TitleBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityImageSelectorBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final FrameLayout container;

    /**
     * Holds a binding object for the included album layout rather than a plain View.
     */
    public final ImageSelectorAlbumViewBinding imageSelectorAlbum;

    public final RecyclerView imageSelectorRecyclerView;

    public final TitleBar imageSelectorTitleBar;

    private ActivityImageSelectorBinding(ConstraintLayout rootView,
            FrameLayout container,
            ImageSelectorAlbumViewBinding imageSelectorAlbum,
            RecyclerView imageSelectorRecyclerView,
            TitleBar imageSelectorTitleBar) {
        this.rootView = rootView;
        this.container = container;
        this.imageSelectorAlbum = imageSelectorAlbum;
        this.imageSelectorRecyclerView = imageSelectorRecyclerView;
        this.imageSelectorTitleBar = imageSelectorTitleBar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityImageSelectorBinding inflate(LayoutInflater inflater) {
        // Produces a detached root, since there is no parent to attach it to.
        return inflate(inflater, null, false);
    }

    public static ActivityImageSelectorBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach. When attachToParent is true, the code adds the
        // root below, and a null parent then causes a NullPointerException.
        View root = inflater.inflate(R.layout.activity_image_selector, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityImageSelectorBinding bind(View rootView) {
        // id holds the view looked up last; it is named in the exception when that view is missing.
        int id;
        // This block uses both exit styles: container exits early through break, while the album
        // lookup wraps the remaining steps in an if. A null album therefore falls past the closing
        // brace with id still equal to R.id.imageSelectorAlbum.
        missingId: {
            id = R.id.container;
            FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.container);
            if (container == null) {
                break missingId;
            }
            id = R.id.imageSelectorAlbum;
            View imageSelectorAlbum = ViewBindings.findChildViewById(rootView, R.id.imageSelectorAlbum);
            if (imageSelectorAlbum != null) {
                // The album view is bound into its nested binding as soon as it is found, before
                // the RecyclerView and TitleBar are looked up.
                ImageSelectorAlbumViewBinding binding_imageSelectorAlbum = ImageSelectorAlbumViewBinding.bind(imageSelectorAlbum);
                id = R.id.imageSelectorRecyclerView;
                RecyclerView imageSelectorRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.imageSelectorRecyclerView);
                if (imageSelectorRecyclerView == null) {
                    break missingId;
                }
                id = R.id.imageSelectorTitleBar;
                TitleBar imageSelectorTitleBar = (TitleBar) ViewBindings.findChildViewById(rootView, R.id.imageSelectorTitleBar);
                if (imageSelectorTitleBar == null) {
                    break missingId;
                }
                // Casting rootView assumes the layout's root is a ConstraintLayout; any other root
                // type throws ClassCastException here.
                return new ActivityImageSelectorBinding((ConstraintLayout) rootView, container,
                        binding_imageSelectorAlbum, imageSelectorRecyclerView, imageSelectorTitleBar);
            }
        }
        // The raw id becomes a package:type/entry name for the exception text, such as the name of
        // imageSelectorRecyclerView when that list is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
