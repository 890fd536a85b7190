/*
 * Lets one listener class serve two secondary MeFragment click handlers, with the choice made by
 * the action number fixed at construction.
 */
package com.mi.global.pocobbs.ui.me;

import android.view.View;

// Routes a click to the MeFragment handler selected by action.
public final class MeFragmentSecondaryClickListener implements View.OnClickListener {
    public final int action;

    public final MeFragment fragment;

    public MeFragmentSecondaryClickListener(MeFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // Action 0 reaches onFragmentSecondaryViewClick; any other value, negative or large,
        // reaches onFragmentSecondaryAlternateViewClick.
        switch (this.action) {
            case 0:
                MeFragment.onFragmentSecondaryViewClick(this.fragment, v);
                return;
            default:
                MeFragment.onFragmentSecondaryAlternateViewClick(this.fragment, v);
                return;
        }
    }
}
