/*
 * Gives typed access to the fragment_user_center_tab_list views: inflate builds the tree and
 * passes its root to bind, which requires an included loading view, bound through
 * EmbeddedLoadingViewBinding, and a RecyclerView. The lookups run in that order and the first one
 * missing throws a NullPointerException naming its id.
 */
package com.mi.global.pocobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mi.global.pocobbs.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentUserCenterTabListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * Nested binding for the loading include, created by bind from the found child view.
     */
    @NonNull
    public final EmbeddedLoadingViewBinding loadingView;
    @NonNull
    public final RecyclerView userCenterPostsList;

    private FragmentUserCenterTabListBinding(@NonNull ConstraintLayout rootView,
            @NonNull EmbeddedLoadingViewBinding loadingView,
            @NonNull RecyclerView userCenterPostsList) {
        this.rootView = rootView;
        this.loadingView = loadingView;
        this.userCenterPostsList = userCenterPostsList;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentUserCenterTabListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentUserCenterTabListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflated root is returned, not parent, because attachment is left to the addView
        // call below.
        View root = inflater.inflate(R.layout.fragment_user_center_tab_list, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true fails here with NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentUserCenterTabListBinding bind(@NonNull View rootView) {
        // A missing required child breaks out with its id for the error below.
        int id;
        missingId: {
            id = R.id.loadingView;
            View loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }
            EmbeddedLoadingViewBinding binding_loadingView = EmbeddedLoadingViewBinding.bind(loadingView);

            id = R.id.userCenterPostsList;
            // A view with this id that is not a RecyclerView throws ClassCastException rather than
            // the missing-view error.
            RecyclerView userCenterPostsList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (userCenterPostsList == null) {
                break missingId;
            }

            // Casting the root assumes the layout's top element is a ConstraintLayout.
            return new FragmentUserCenterTabListBinding((ConstraintLayout) rootView,
                    binding_loadingView, userCenterPostsList);
        }
        // If the loading view is found but the list is not, id is R.id.userCenterPostsList when
        // control lands here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
