/*
 * Sets up the account passport SDK for the international flow, but only in the app's main process.
 * The debug flag selects local staging, and AccountConfig.usePreview selects preview URLs. Both
 * settings go to the application context, so they outlive the context passed in. The method then
 * creates the shared AccountConfig and LoginManager instances if they do not exist yet.
 */
package com.mi.global.pocobbs.utils;

import account.AccountConfig;

import android.content.Context;

import com.xiaomi.accountsdk.account.URLs;
import com.xiaomi.accountsdk.account.XMPassportSettings;
import com.xiaomi.passport.ui.internal.PassportUI;

import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

import login.LoginManager;

public final class PassportSDKInit {
    public static final PassportSDKInit INSTANCE = new PassportSDKInit();

    private PassportSDKInit() {
    }

    public final void init(Context context, boolean debug) {
        Intrinsics.checkNotNullParameter(context, "context");
        // In any other process the call has no effect.
        if (AppUtil.INSTANCE.isMainProcess(context)) {
            PassportUI.sIsInternational = true;
            Context applicationContext = context.getApplicationContext();
            XMPassportSettings.setLocalStaging(applicationContext, debug);
            Set<LoginManager.Listener> listeners = LoginManager.listeners;
            // The preview flag is written in both branches, so a value saved by an earlier run is
            // replaced every time.
            if (AccountConfig.usePreview) {
                URLs.setLocalUsePreview(applicationContext, true);
            } else {
                URLs.setLocalUsePreview(applicationContext, false);
            }
            // Create the shared account and login instances on first use
            if (AccountConfig.instance == null) {
                AccountConfig.instance = new AccountConfig();
            }
            // Each instance is created only while it is null, so repeated init calls keep the
            // existing AccountConfig and LoginManager.
            if (LoginManager.instance == null) {
                LoginManager.instance = new LoginManager(applicationContext);
            }
        }
    }
}
