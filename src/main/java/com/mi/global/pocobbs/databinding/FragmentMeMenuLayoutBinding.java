/*
 * Gives typed access to the fragment_me_menu_layout views: inflate builds the tree and passes its
 * root to bind, which finds two required children by id and wraps each in a
 * FragmentMeMenuItemBinding before the private constructor stores them. A child not found ends
 * bind with a NullPointerException naming its id.
 */
package com.mi.global.pocobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mi.global.pocobbs.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentMeMenuLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final FragmentMeMenuItemBinding menu1;
    @NonNull
    public final FragmentMeMenuItemBinding menu2;

    private FragmentMeMenuLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull FragmentMeMenuItemBinding menu1, @NonNull FragmentMeMenuItemBinding menu2) {
        this.rootView = rootView;
        this.menu1 = menu1;
        this.menu2 = menu2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMeMenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMeMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view the layout root, which bind needs; parent only supplies
        // layout params.
        View root = inflater.inflate(R.layout.fragment_me_menu_layout, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, as addView is called on it.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMeMenuLayoutBinding bind(@NonNull View rootView) {
        // A missing required child breaks out with its id for the error below.
        int id;
        missingId: {
            id = R.id.menu1;
            View menu1 = ViewBindings.findChildViewById(rootView, id);
            if (menu1 == null) {
                break missingId;
            }
            // menu1 is bound before menu2 is searched, so a failure inside this nested bind comes
            // first.
            FragmentMeMenuItemBinding binding_menu1 = FragmentMeMenuItemBinding.bind(menu1);

            id = R.id.menu2;
            View menu2 = ViewBindings.findChildViewById(rootView, id);
            if (menu2 == null) {
                break missingId;
            }
            FragmentMeMenuItemBinding binding_menu2 = FragmentMeMenuItemBinding.bind(menu2);

            return new FragmentMeMenuLayoutBinding((ConstraintLayout) rootView, binding_menu1,
                    binding_menu2);
        }
        // id holds the last id tried: with menu1 found and menu2 absent it is R.id.menu2, and the
        // message names the menu2 entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
