/*
 * Gives typed, final references to the views of the about-screen layout so callers need no
 * repeated lookups. Both inflate overloads end in bind, which finds every required child by ID and
 * wraps the three included settings rows in their own binding objects. It then passes everything
 * to the private constructor. After that the instance never changes, and getRoot returns the view
 * that bind was given.
 */
package com.mi.global.pocobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mi.global.pocobbs.R;
import com.mi.global.pocobbs.view.FontTextView;
import com.mi.global.pocobbs.view.TitleBar;

import androidx.viewbinding.ViewBindings;

public final class ActivityAboutBinding implements ViewBinding {
    /**
     * Not found by lookup: this is the view handed to bind, cast to ConstraintLayout.
     */
    private final ConstraintLayout rootView;
    /**
     * Wraps the included row found under this ID, built by passing that found view to the row
     * binding's own bind.
     */
    public final AppSettingsListItemWithCheckboxBinding pocoAuthorization;
    public final ImageView pocoLogo;
    public final FontTextView pocoName;
    /**
     * pocoPrivacy and pocoUpdate share one row-binding type but are two separate instances over
     * two different included views.
     */
    public final AppSettingsListItemOnlyTitleBinding pocoPrivacy;
    public final AppSettingsListItemOnlyTitleBinding pocoUpdate;
    public final FontTextView pocoVersion;
    public final TitleBar titleBar;

    private ActivityAboutBinding(ConstraintLayout constraintLayout, AppSettingsListItemWithCheckboxBinding appSettingsListItemWithCheckboxBinding, ImageView imageView, FontTextView fontTextView, AppSettingsListItemOnlyTitleBinding appSettingsListItemOnlyTitleBinding, AppSettingsListItemOnlyTitleBinding appSettingsListItemOnlyTitleBinding2, FontTextView fontTextView2, TitleBar titleBar) {
        this.rootView = constraintLayout;
        this.pocoAuthorization = appSettingsListItemWithCheckboxBinding;
        this.pocoLogo = imageView;
        this.pocoName = fontTextView;
        this.pocoPrivacy = appSettingsListItemOnlyTitleBinding;
        this.pocoUpdate = appSettingsListItemOnlyTitleBinding2;
        this.pocoVersion = fontTextView2;
        this.titleBar = titleBar;
    }

    /**
     * Looks up each required ID in a fixed order, and the nesting means the first missing view
     * ends the chain. i holds the ID just tried, which the exception reports. Example: if
     * pocoAuthorization and pocoLogo exist but pocoName is absent, the chain stops with i equal to
     * R.id.pocoName.
     */
    public static ActivityAboutBinding bind(View view) {
        int i = R.id.pocoAuthorization;
        View found;
        View updateView;
        // The assignment inside the condition keeps the raw View so it can be wrapped by the
        // nested binding; found is reused for pocoPrivacy after this value is consumed.
        if ((found = ViewBindings.findChildViewById(view, i)) != null) {
            AppSettingsListItemWithCheckboxBinding bind = AppSettingsListItemWithCheckboxBinding.bind(found);
            i = R.id.pocoLogo;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
            if (imageView != null) {
                i = R.id.pocoName;
                FontTextView fontTextView = (FontTextView) ViewBindings.findChildViewById(view, i);
                if (fontTextView != null) {
                    i = R.id.pocoPrivacy;
                    if ((found = ViewBindings.findChildViewById(view, i)) != null) {
                        AppSettingsListItemOnlyTitleBinding bind2 = AppSettingsListItemOnlyTitleBinding.bind(found);
                        i = R.id.pocoUpdate;
                        if ((updateView = ViewBindings.findChildViewById(view, i)) != null) {
                            AppSettingsListItemOnlyTitleBinding bind3 = AppSettingsListItemOnlyTitleBinding.bind(updateView);
                            i = R.id.pocoVersion;
                            FontTextView fontTextView2 = (FontTextView) ViewBindings.findChildViewById(view, i);
                            if (fontTextView2 != null) {
                                i = R.id.titleBar;
                                TitleBar titleBar = (TitleBar) ViewBindings.findChildViewById(view, i);
                                if (titleBar != null) {
                                    // The root is cast only after every child was found, so a root
                                    // of another type fails here with ClassCastException, not with
                                    // the missing-view message.
                                    return new ActivityAboutBinding((ConstraintLayout) view, bind, imageView, fontTextView, bind2, bind3, fontTextView2, titleBar);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the numeric ID in i into
        // a readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Inflates with no parent and without attaching, so the caller must place getRoot() into a
     * hierarchy itself.
     */
    public static ActivityAboutBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * attachToRoot is passed as false even when z is true, and the view is added by hand
     * afterwards. This makes the inflated layout itself, not the parent, the view that bind
     * receives. When z is true, viewGroup must be non-null or addView throws.
     */
    public static ActivityAboutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.activity_about, viewGroup, false);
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
