/*
 * Dispatches a click to a static handler picked by the type passed in, handing over the stored
 * dialog cast to that handler's dialog class.
 */
package com.mi.global.pocobbs.view;

import android.app.Dialog;
import android.view.View;

public final /* synthetic */ class DialogClickListener implements View.OnClickListener {
    private final /* synthetic */ int type;
    private final /* synthetic */ Dialog dialog;

    public /* synthetic */ DialogClickListener(Dialog dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Type 0 falls out of the switch into the ShareDialog call after it, and every other value
        // reaches the ReplyPostDialog submit handler, so the dialog given must be of the class
        // that matches its type.
        switch (this.type) {
            default: {
                ReplyPostDialog.onSubmitClick((ReplyPostDialog)this.dialog, view);
                return;
            }
            case 0: 
        }
        ShareDialog.GridAdapter.deleteThreadOnClick((ShareDialog)this.dialog, view);
    }
}
