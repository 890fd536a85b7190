/*
 * Routes a click to one of three static handlers chosen by the integer type fixed at construction.
 * It passes the stored target, cast to that handler's owner type, along with the clicked view.
 */
package com.mi.global.pocobbs.view;

import android.view.View;

public final /* synthetic */ class ClickDispatchListener implements View.OnClickListener {
    private final /* synthetic */ int type;
    private final /* synthetic */ Object target;

    public /* synthetic */ ClickDispatchListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Type 0 leaves the switch and reaches the call after it, and 1 goes to the clear-button
        // handler. Any other value, for example 5, reaches the cancel handler; the target must
        // match the chosen handler or the cast throws.
        switch (this.type) {
            default: {
                ProcessAlertDialog.onCancelClick((ProcessAlertDialog)this.target, view);
                return;
            }
            case 1: {
                CommonSearchEditText.onClearButtonClick((CommonSearchEditText)this.target, view);
                return;
            }
            case 0: 
        }
        FollowedCircleGridView.CircleGridAdapter.openAllCirclesClick((FollowedCircleGridView.CircleGridAdapter)this.target, view);
    }
}
