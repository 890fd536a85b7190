/*
 * Binds the dialog_login layout, a LinearLayout root holding three TextViews, to typed fields.
 * Callers either use an inflate overload, which builds the view tree and then calls bind, or pass
 * an existing tree to bind directly. bind looks up every required child and throws if any is
 * absent, so a returned instance has all three TextView fields non-null.
 */
package com.mi.global.pocobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mi.global.pocobbs.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogLoginBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final TextView tvLoginDialogContent;

    public final TextView tvLoginLocal;

    public final TextView tvSystemLogin;

    private DialogLoginBinding(LinearLayout rootView, TextView tvLoginDialogContent, TextView tvLoginLocal, TextView tvSystemLogin) {
        this.rootView = rootView;
        this.tvLoginDialogContent = tvLoginDialogContent;
        this.tvLoginLocal = tvLoginLocal;
        this.tvSystemLogin = tvSystemLogin;
    }

    /**
     * Looks the children up in the order content, local, system login. id always holds the id of
     * the last lookup, so the exception names the first view that is missing. For example, a tree
     * lacking only tv_login_local reports tv_login_local and never looks for tv_system_login. On
     * success rootView is cast to LinearLayout, so a root of any other type throws
     * ClassCastException.
     */
    public static DialogLoginBinding bind(View rootView) {
        int id;
        id = R.id.tv_login_dialog_content;
        TextView tvLoginDialogContent = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvLoginDialogContent != null) {
            id = R.id.tv_login_local;
            TextView tvLoginLocal = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvLoginLocal != null) {
                id = R.id.tv_system_login;
                TextView tvSystemLogin = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (tvSystemLogin != null) {
                    return new DialogLoginBinding((LinearLayout) rootView, tvLoginDialogContent, tvLoginLocal, tvSystemLogin);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static DialogLoginBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Passing false to the inflater lets parent supply layout parameters without attaching the
     * view; the view is then added only when attachToParent is true. parent must be non-null in
     * that case, because addView is called on it.
     */
    public static DialogLoginBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
