/*
 * Login screen that wraps the passport AccountLoginActivity: if its onResume throws, the exception
 * is logged and XiaomiAccountManager.setup is called with the application context instead of
 * crashing.
 */
package com.mi.account.activity;

import android.util.Log;

import com.xiaomi.passport.accountmanager.XiaomiAccountManager;
import com.xiaomi.passport.ui.page.AccountLoginActivity;

public class MiStoreAccountLoginActivity extends AccountLoginActivity {

    public MiStoreAccountLoginActivity() {
    }

    @Override
    public final void onResume() {
        try {
            super.onResume();
        } catch (Exception e) {
            Log.e("qwer", "----- : " + e.getMessage());
            XiaomiAccountManager.setup(this.getApplicationContext(), false);
        }

    }
}
