/*
 * Binds the dialog_push_permission layout, a ConstraintLayout root with two FontTextView buttons
 * and one FontTextView text, to typed fields. The inflate overloads build the view tree and hand
 * it to bind. bind checks each required child in turn and throws on the first one that is absent,
 * so a returned instance holds non-null references to all three views.
 */
package com.mi.global.pocobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.mi.global.pocobbs.R;
import com.mi.global.pocobbs.view.FontTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogPushPermissionBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public final FontTextView dialogLeftBtn;

    public final FontTextView dialogRightBtn;

    public final FontTextView dialogText;

    private DialogPushPermissionBinding(ConstraintLayout rootView, FontTextView dialogLeftBtn, FontTextView dialogRightBtn, FontTextView dialogText) {
        this.rootView = rootView;
        this.dialogLeftBtn = dialogLeftBtn;
        this.dialogRightBtn = dialogRightBtn;
        this.dialogText = dialogText;
    }

    /**
     * Searches for dialogLeftBtn, then dialogRightBtn, then dialogText. Because id is overwritten
     * before each lookup, the message carries the name of the view that came back null. For
     * example, if only dialogText is absent, both buttons are found and the exception names
     * dialogText. The root is cast to ConstraintLayout only after all three lookups succeed.
     */
    public static DialogPushPermissionBinding bind(View rootView) {
        int id;
        id = R.id.dialogLeftBtn;
        FontTextView dialogLeftBtn = (FontTextView) ViewBindings.findChildViewById(rootView, id);
        if (dialogLeftBtn != null) {
            id = R.id.dialogRightBtn;
            FontTextView dialogRightBtn = (FontTextView) ViewBindings.findChildViewById(rootView, id);
            if (dialogRightBtn != null) {
                id = R.id.dialogText;
                FontTextView dialogText = (FontTextView) ViewBindings.findChildViewById(rootView, id);
                if (dialogText != null) {
                    return new DialogPushPermissionBinding((ConstraintLayout) rootView, dialogLeftBtn, dialogRightBtn, dialogText);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static DialogPushPermissionBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The view is inflated unattached so parent only shapes its layout parameters; addView
     * attaches it when requested. That branch needs a non-null parent. Either way the result goes
     * through bind, so a layout missing a required view fails here.
     */
    public static DialogPushPermissionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_push_permission, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
