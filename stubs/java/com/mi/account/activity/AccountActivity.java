// Stand-in for the Xiaomi account library's AccountActivity: gotoAccount() opens the sign-in page
// (the activity that answers ACTION_LOGIN in this package, else AccountLoginActivity); the result
// reaches the app through login.LoginManager's listeners.
package com.mi.account.activity;

import android.app.Activity;
import android.content.Intent;

import com.xiaomi.passport.ui.page.AccountLoginActivity;

public class AccountActivity extends Activity {
    public static final String ACTION_LOGIN = "com.xiaomi.passport.action.LOGIN";

    public void gotoAccount() {
        Intent intent = new Intent(ACTION_LOGIN).setPackage(getPackageName());
        if (intent.resolveActivity(getPackageManager()) == null) intent = new Intent(this, AccountLoginActivity.class);
        startActivity(intent);
    }
}
