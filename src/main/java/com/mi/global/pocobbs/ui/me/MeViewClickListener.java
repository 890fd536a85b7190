/*
 * Shares one listener class across MeFragment and UserCenterActivity clicks, storing the target as
 * Object and casting it per action.
 */
package com.mi.global.pocobbs.ui.me;

import android.view.View;

// Routes a click to the MeFragment or UserCenterActivity handler selected by action.
public final class MeViewClickListener implements View.OnClickListener {
    public final int action;

    public final Object target;

    public MeViewClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        // Actions 0 and 1 cast target to MeFragment and any other value casts it to
        // UserCenterActivity, so a target of the wrong type throws ClassCastException on click.
        switch (this.action) {
            case 0:
                MeFragment.onPrimaryViewClick((MeFragment) this.target, v);
                return;
            case 1:
                MeFragment.onSecondaryViewClick((MeFragment) this.target, v);
                return;
            default:
                UserCenterActivity.onUserCenterViewClick((UserCenterActivity) this.target, v);
                return;
        }
    }
}
