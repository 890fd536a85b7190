package com.mi.global.pocobbs.ui;

import android.content.Intent;
import android.os.Bundle;

public final class NotificationActivity extends Hilt_NotificationActivity {
/*
* This page does nothing but forward
*
* */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // This is never null: a missing intent or a missing extra gives an empty string.
        String appLink = getAppLink(getIntent());
        // Always forwards to PolicyActivity, even when the link is empty.
        PolicyActivity.Companion.open(this, appLink);
        finish();//this activity has no UI, do not remain it in the backstack
    }

    private final String getAppLink(Intent intent) {
        String stringExtra;
        if (intent != null) {
            stringExtra = intent.getStringExtra("click_action");
        } else {
            stringExtra = null;
        }
        // An empty string stands in for "no click_action", so callers never see null.
        return stringExtra == null ? "" : stringExtra;
    }
}
