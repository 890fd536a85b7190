/*
 * Binds the fragment_me_menu_item layout: an icon, a trailing arrow image and a title text.
 * inflate creates the row and passes its root to bind, which requires all three children. bind
 * checks menuIcon, then menuRightArrow, then menuTitle, and throws naming the first one absent.
 * The class keeps no state beyond the found views and the root returned by getRoot.
 */
package com.mi.global.pocobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.mi.global.pocobbs.R;
import com.mi.global.pocobbs.view.FontTextView;

import androidx.viewbinding.ViewBinding;

public final class FragmentMeMenuItemBinding implements ViewBinding {
    public final ImageView menuIcon;
    public final ImageView menuRightArrow;
    public final FontTextView menuTitle;
    private final ConstraintLayout rootView;

    private FragmentMeMenuItemBinding(ConstraintLayout rootView, ImageView menuIcon, ImageView menuRightArrow, FontTextView menuTitle) {
        this.rootView = rootView;
        this.menuIcon = menuIcon;
        this.menuRightArrow = menuRightArrow;
        this.menuTitle = menuTitle;
    }

    /**
     * Example: a root with menuIcon and menuTitle but no menuRightArrow fails at the second check.
     * i becomes menuRightArrowId, so the message names menuRightArrow, and menuTitle is never
     * searched.
     */
    public static FragmentMeMenuItemBinding bind(View view) {
        int i = R.id.menuIcon;
        ImageView menuIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.menuIcon);
        if (menuIcon != null) {
            int menuRightArrowId = R.id.menuRightArrow;
            ImageView menuRightArrow = (ImageView) ViewBindings.findChildViewById(view, R.id.menuRightArrow);
            if (menuRightArrow != null) {
                int menuTitleId = R.id.menuTitle;
                FontTextView menuTitle = (FontTextView) ViewBindings.findChildViewById(view, R.id.menuTitle);
                if (menuTitle != null) {
                    return new FragmentMeMenuItemBinding((ConstraintLayout) view, menuIcon, menuRightArrow, menuTitle);
                }
                i = menuTitleId;
            } else {
                i = menuRightArrowId;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static FragmentMeMenuItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The parent is used only for layout params at inflate time; the root joins viewGroup only
     * through the z branch.
     */
    public static FragmentMeMenuItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View root = layoutInflater.inflate(R.layout.fragment_me_menu_item, viewGroup, false);
        if (z) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
