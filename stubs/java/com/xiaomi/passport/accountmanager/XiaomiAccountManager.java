// Stand-in for the Xiaomi passport SDK's XiaomiAccountManager: setup makes sure the sign-in state
// holder (login.LoginManager) exists.
package com.xiaomi.passport.accountmanager;

import android.content.Context;

import login.LoginManager;

public class XiaomiAccountManager {
    public static void setup(Context context, boolean debug) {
        if (LoginManager.instance == null) LoginManager.instance = new LoginManager(context.getApplicationContext());
    }
}
