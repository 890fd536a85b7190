/*
 * Binds the notification-settings layout: a title bar, an included loading view and a list. bind
 * finds these three children by ID in order, wraps the loading layout in its own binding and
 * builds an immutable holder. Both inflate overloads inflate the layout and then call bind.
 */
package com.mi.global.pocobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mi.global.pocobbs.R;
import com.mi.global.pocobbs.view.TitleBar;

import androidx.viewbinding.ViewBindings;

public final class ActivityAppNotifySettingBinding implements ViewBinding {
    public final TitleBar appSettingsTitleBar;
    /**
     * Binding of the included loading layout, built from the view found under R.id.loadingView
     * rather than looked up as a single widget.
     */
    public final EmbeddedLoadingViewBinding loadingView;
    public final RecyclerView recyclerView;
    private final ConstraintLayout rootView;

    private ActivityAppNotifySettingBinding(ConstraintLayout constraintLayout, TitleBar titleBar, EmbeddedLoadingViewBinding embeddedLoadingViewBinding, RecyclerView recyclerView) {
        this.rootView = constraintLayout;
        this.appSettingsTitleBar = titleBar;
        this.loadingView = embeddedLoadingViewBinding;
        this.recyclerView = recyclerView;
    }

    /**
     * Tries appSettingsTitleBar, then loadingView, then recyclerView. The first missing one ends
     * the chain with i still set to its ID. For example, a layout without recyclerView throws
     * naming R.id.recyclerView.
     */
    public static ActivityAppNotifySettingBinding bind(View view) {
        int i = R.id.appSettingsTitleBar;
        TitleBar titleBar = (TitleBar) ViewBindings.findChildViewById(view, i);
        if (titleBar != null) {
            i = R.id.loadingView;
            View findViewById;
            if ((findViewById = ViewBindings.findChildViewById(view, i)) != null) {
                EmbeddedLoadingViewBinding bind = EmbeddedLoadingViewBinding.bind(findViewById);
                i = R.id.recyclerView;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
                if (recyclerView != null) {
                    // The root is cast to ConstraintLayout only once all three lookups succeed.
                    return new ActivityAppNotifySettingBinding((ConstraintLayout) view, titleBar, bind, recyclerView);
                }
            }
        }
        // Thrown only after a null lookup; getResourceName converts the failing ID in i into its
        // name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ActivityAppNotifySettingBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * attachToRoot is false so that bind receives the inflated layout; when z is true the view is
     * added to viewGroup by hand, which must then be non-null.
     */
    public static ActivityAppNotifySettingBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.activity_app_notify_setting, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
