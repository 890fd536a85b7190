/*
 * Binds the fragment_image_selector_album_list layout, pairing a nested album-view binding with
 * the RecyclerView that lists categories. inflate creates the tree and delegates to bind. bind
 * looks both children up under the root and throws with the resource name of the first one
 * missing. getRoot hands back the ConstraintLayout root.
 */
package com.mi.global.pocobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.mi.global.pocobbs.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentImageSelectorAlbumListBinding implements ViewBinding {
    public final ImageSelectorAlbumViewBinding imageSelectorAlbum;
    public final RecyclerView imageSelectorCategoryList;
    private final ConstraintLayout rootView;

    private FragmentImageSelectorAlbumListBinding(ConstraintLayout rootView, ImageSelectorAlbumViewBinding imageSelectorAlbum, RecyclerView imageSelectorCategoryList) {
        this.rootView = rootView;
        this.imageSelectorAlbum = imageSelectorAlbum;
        this.imageSelectorCategoryList = imageSelectorCategoryList;
    }

    public static FragmentImageSelectorAlbumListBinding bind(View view) {
        // Unlike the other bindings, here the category list ID is put into i directly after the
        // miss rather than stored beforehand. The result is the same: a missing category list is
        // reported by its own name, and a missing album by imageSelectorAlbum.
        int i = R.id.imageSelectorAlbum;
        View albumRoot = ViewBindings.findChildViewById(view, R.id.imageSelectorAlbum);
        if (albumRoot != null) {
            ImageSelectorAlbumViewBinding albumBinding = ImageSelectorAlbumViewBinding.bind(albumRoot);
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.imageSelectorCategoryList);
            if (recyclerView != null) {
                return new FragmentImageSelectorAlbumListBinding((ConstraintLayout) view, albumBinding, recyclerView);
            }
            i = R.id.imageSelectorCategoryList;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static FragmentImageSelectorAlbumListBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * With z true, viewGroup must be non-null, since addView is called on it.
     */
    public static FragmentImageSelectorAlbumListBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View root = layoutInflater.inflate(R.layout.fragment_image_selector_album_list, viewGroup, false);
        if (z) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
