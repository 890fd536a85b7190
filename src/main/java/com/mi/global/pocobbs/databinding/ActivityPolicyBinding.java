package com.mi.global.pocobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.mi.global.pocobbs.R;
import com.mi.global.pocobbs.view.FontTextView;

import binding.RootBinding;
import bindingutils.ViewLookup;

/**
 * Binding for activity_policy, whose root is a LinearLayout rather than a ConstraintLayout.
 */
public final class ActivityPolicyBinding implements RootBinding {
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

    /**
     * Narrows the return type to LinearLayout, so callers need no cast.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityPolicyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflated detached and added to parent only when attachToParent is true, which needs a
     * non-null parent.
     */
    public static ActivityPolicyBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_policy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityPolicyBinding bind(View rootView) {
        // id holds the view looked up last; it is named in the exception when that view is missing.
        int id;
        // Checked in the order alertContent, cancelBtn, okBtn. The exception names the first one
        // that is absent.
        missingId: {
            id = R.ViewIds.alertContent;
            FontTextView alertContent = (FontTextView) ViewLookup.findChildViewById(R.ViewIds.alertContent, rootView);
            if (alertContent == null) {
                break missingId;
            }
            id = R.ViewIds.cancelBtn;
            FontTextView cancelBtn = (FontTextView) ViewLookup.findChildViewById(R.ViewIds.cancelBtn, rootView);
            if (cancelBtn == null) {
                break missingId;
            }
            id = R.ViewIds.okBtn;
            FontTextView okBtn = (FontTextView) ViewLookup.findChildViewById(R.ViewIds.okBtn, rootView);
            if (okBtn == null) {
                break missingId;
            }
            // Throws ClassCastException if the root is not a LinearLayout.
            return new ActivityPolicyBinding((LinearLayout) rootView, alertContent, cancelBtn, okBtn);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
