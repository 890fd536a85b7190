/*
 * Binds the activity_policy layout, whose root is a LinearLayout, to three FontTextView fields:
 * alert content, a cancel button and an ok button. The inflate overloads inflate the layout and
 * hand the root to bind. bind looks up the three children in that order and either returns a full
 * binding or throws, naming the first missing id.
 */
package com.mi.global.pocobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.mi.global.pocobbs.R;
import com.mi.global.pocobbs.view.FontTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityPolicyBinding implements ViewBinding {
    /**
     * Unlike most layouts here, which have a ConstraintLayout root, this root is a LinearLayout,
     * and getRoot returns that type.
     */
    private final LinearLayout rootView;

    public final FontTextView alertContent;

    public final FontTextView cancelBtn;

    public final FontTextView okBtn;

    private ActivityPolicyBinding(LinearLayout rootView,
            FontTextView alertContent, FontTextView cancelBtn,
            FontTextView okBtn) {
        this.rootView = rootView;
        this.alertContent = alertContent;
        this.cancelBtn = cancelBtn;
        this.okBtn = okBtn;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityPolicyBinding inflate(LayoutInflater inflater) {
        // Builds the view tree without a parent and leaves it unattached for the caller to place.
        return inflate(inflater, null, false);
    }

    public static ActivityPolicyBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Attachment is done manually below, never by the inflater, so parent must not be null
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_policy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityPolicyBinding bind(View rootView) {
        // id holds the view looked up last; it is named in the exception when that view is missing.
        int id;
        // Each missing view breaks out with id set to that view, so the exception names
        // alertContent, cancelBtn or okBtn, whichever fails first in that order.
        missingId: {
            id = R.id.alertContent;
            // If the view with this id is not a FontTextView, this cast throws ClassCastException
            // instead of reaching the null check.
            FontTextView alertContent = (FontTextView) ViewBindings.findChildViewById(rootView, R.id.alertContent);
            if (alertContent == null) {
                break missingId;
            }
            id = R.id.cancelBtn;
            FontTextView cancelBtn = (FontTextView) ViewBindings.findChildViewById(rootView, R.id.cancelBtn);
            if (cancelBtn == null) {
                break missingId;
            }
            id = R.id.okBtn;
            FontTextView okBtn = (FontTextView) ViewBindings.findChildViewById(rootView, R.id.okBtn);
            if (okBtn == null) {
                break missingId;
            }
            // The root must be a LinearLayout for this cast to succeed.
            return new ActivityPolicyBinding((LinearLayout) rootView, alertContent, cancelBtn, okBtn);
        }
        // Converts the failing id to its package:type/entry name for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
