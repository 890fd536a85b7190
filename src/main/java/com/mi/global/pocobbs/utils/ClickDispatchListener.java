/*
 * Forwards a view click to one of two handlers, chosen by an int mode fixed at construction, and
 * passes along the clicked view and the stored callback.
 */
package com.mi.global.pocobbs.utils;

import android.view.View;

import com.mi.global.pocobbs.view.ReplyDetailDialog;

import de.Function0;

public final class ClickDispatchListener implements View.OnClickListener {
    public final /* synthetic */ int mode;
    public final /* synthetic */ Function0 callback;

    public /* synthetic */ ClickDispatchListener(Function0 callback, int i) {
        this.mode = i;

        this.callback = callback;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                PushUtil.onPushClick(view, this.callback);
                return;
            // Every mode other than 0 ends up here, so the mode works as a two-way switch.
            default:
                ReplyDetailDialog.onReplyInputClick(view, this.callback);
                return;
        }
    }
}
