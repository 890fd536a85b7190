/*
 * Wraps the row layout me_push_notification_new_item so callers get its checkbox image, leading
 * image and title as typed fields instead of repeated lookups. Both inflate methods build the view
 * tree and pass it to bind, which finds all three children, rejects the layout if any is absent,
 * and keeps them with the root. After that the object only hands out references.
 */
package com.mi.global.pocobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.mi.global.pocobbs.R;
import com.mi.global.pocobbs.view.FoldTextView;

import androidx.viewbinding.ViewBinding;

public final class MePushNotificationNewItemBinding implements ViewBinding {

    private final ConstraintLayout rootView;
    /**
     * Assigned once in the constructor; never null when the object came from bind, since bind
     * throws on any missing child.
     */
    public final AppCompatImageView appSettingsListItemCheckbox;
    public final AppCompatImageView appSettingsListItemImage;
    public final FoldTextView appSettingsListItemTitle;

    private MePushNotificationNewItemBinding(ConstraintLayout constraintLayout, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, FoldTextView foldTextView) {
        this.rootView = constraintLayout;
        this.appSettingsListItemCheckbox = appCompatImageView;
        this.appSettingsListItemImage = appCompatImageView2;
        this.appSettingsListItemTitle = foldTextView;
    }

    /**
     * Children are looked up in a fixed order, and i is moved to each ID just before its lookup.
     * If the checkbox and image are found but the title is not, i holds
     * R.id.appSettingsListItemTitle and the message names that ID. The root must be a
     * ConstraintLayout or the cast throws ClassCastException.
     */
    public static MePushNotificationNewItemBinding bind(View view) {
        int i = R.id.appSettingsListItemCheckbox;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.appSettingsListItemCheckbox);
        if (appCompatImageView != null) {
            i = R.id.appSettingsListItemImage;
            AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.appSettingsListItemImage);
            if (appCompatImageView2 != null) {
                i = R.id.appSettingsListItemTitle;
                FoldTextView foldTextView = (FoldTextView) ViewBindings.findChildViewById(view, R.id.appSettingsListItemTitle);
                if (foldTextView != null) {
                    return new MePushNotificationNewItemBinding((ConstraintLayout) view, appCompatImageView, appCompatImageView2, foldTextView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static MePushNotificationNewItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static MePushNotificationNewItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // The parent is passed so the inflater can build layout params for it. attachToRoot stays
        // false so this call returns the row itself and not the parent, which is what bind needs.
        View inflate = layoutInflater.inflate(R.layout.me_push_notification_new_item, viewGroup, false);
        if (z) {
            // A true flag with a null parent throws NullPointerException here.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
