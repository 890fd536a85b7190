/*
 * Binds the two required children of the activity_main layout, a BottomNavBar and a FrameLayout,
 * to typed fields. The inflate overloads inflate the layout and then delegate to bind. bind looks
 * up both children by id and either returns a complete binding or throws, naming the first one
 * missing.
 */
package com.mi.global.pocobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.mi.global.pocobbs.R;
import com.mi.global.pocobbs.view.BottomNavBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityMainBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final BottomNavBar mainBottomNavBar;

    public final FrameLayout mainContainer;

    private ActivityMainBinding(ConstraintLayout rootView,
            BottomNavBar mainBottomNavBar, FrameLayout mainContainer) {
        this.rootView = rootView;
        this.mainBottomNavBar = mainBottomNavBar;
        this.mainContainer = mainContainer;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        // Leaves the root detached, so the caller must attach getRoot() on its own.
        return inflate(inflater, null, false);
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The root is never attached by the inflater. With attachToParent true, addView below
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityMainBinding bind(View rootView) {
        // id holds the view looked up last; it is named in the exception when that view is missing.
        int id;
        // The nav bar is checked before the container. If both are absent, the exception names
        // mainBottomNavBar.
        missingId: {
            id = R.id.mainBottomNavBar;
            BottomNavBar mainBottomNavBar = (BottomNavBar) ViewBindings.findChildViewById(rootView, R.id.mainBottomNavBar);
            if (mainBottomNavBar == null) {
                break missingId;
            }
            id = R.id.mainContainer;
            FrameLayout mainContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.mainContainer);
            if (mainContainer == null) {
                break missingId;
            }
            // The cast needs the layout's root to be a ConstraintLayout, or it throws
            // ClassCastException.
            return new ActivityMainBinding((ConstraintLayout) rootView, mainBottomNavBar,
                    mainContainer);
        }
        // The message carries the readable package:type/entry name of the id that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
