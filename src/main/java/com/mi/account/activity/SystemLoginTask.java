/*
 * Background job that fetches a service token for the signed-in system account and, on success,
 * records it as the app's login; otherwise it shows a failure toast. run takes the service id from
 * AccountConfig and blocks on the token future's get until the result arrives. A non-empty token
 * is written to three preference keys and also parsed for LoginManager.saveAuth.
 */
package com.mi.account.activity;

import a7.AccountConfig;

import android.accounts.Account;
import android.content.Context;
import android.text.TextUtils;

import com.xiaomi.accountsdk.account.data.ExtendedAuthToken;
import com.xiaomi.passport.accountmanager.XiaomiAccountManager;
import com.xiaomi.passport.servicetoken.ServiceTokenResult;

import ib.LoginManager;
import ib.LoginStrings;

import lb.MLog;

import nb.PrefHelper;
import nb.ToastUtil;

 public final class SystemLoginTask implements Runnable {
    @Override
    public final void run() {
        LoginManager loginManager = LoginManager.INSTANCE;
        String systemSid = AccountConfig.getServiceId();
        String authToken = null;

        try {
            Account xiaoAccount = XiaomiAccountManager.get(loginManager.context).getXiaomiAccount();

            // With no account signed in, authToken stays null and run ends with the failure toast.
            if (xiaoAccount != null) {
                ServiceTokenResult serviceTokenResult = XiaomiAccountManager.get(loginManager.context)
                        .getServiceToken(xiaoAccount, systemSid, null).get();
                if (serviceTokenResult != null) {
                    String token = serviceTokenResult.toAuthToken();
                    if (!TextUtils.isEmpty(token)) {
                        authToken = token;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, including a failed or interrupted blocking get, resets LoginManager;
            // authToken is still null afterwards, so run falls through to the toast.
            loginManager.reset();
        }
        if (!TextUtils.isEmpty(authToken)) {
            LoginManager manager = LoginManager.INSTANCE;

            if (!TextUtils.isEmpty(authToken)) {
                MLog.d("LoginManager", "system login");
                PrefHelper.setBooleanPref(manager.context, "pref_login_system", true);
                String userId = manager.getUid();
                // Parsing yields the authToken and security fields handed to saveAuth, while the
                // preferences keep the whole unparsed string.
                ExtendedAuthToken extendedAuthToken = ExtendedAuthToken.parse(authToken);
                PrefHelper.setStringPref(manager.context, "pref_system_uid", userId);
                PrefHelper.setStringPref(manager.context, "pref_system_extended_token", authToken);
                PrefHelper.setStringPref(manager.context, "pref_extended_token", authToken);
                LoginManager.saveAuth(userId, extendedAuthToken.authToken, extendedAuthToken.security);

                try {
                    // This is only a log line; its try keeps an exception from getUserId from
                    // ending run after the login data is already saved.
                    MLog.d(
                            "LoginManager",
                            "system login userId:" + userId + ",cUid:" + manager.getUserId(true)
                    );

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            // The failure message uses the owning callback's activity as its context, not
            // LoginManager's context.
            Context context = this.owner.activity;
            int loginSystemFailed = LoginStrings.login_system_failed;
            try {
                ToastUtil.show(0, context, context.getText(loginSystemFailed));
            } catch (Exception e) {
                // a failed toast is ignored
            }
        }
    }

    public SystemLoginTask(AccountActivity.LoginCallback owner) {
        this.owner = owner;
    }

     /**
      * Used only to supply the activity for the failure toast.
      */
     public final AccountActivity.LoginCallback owner;
}
