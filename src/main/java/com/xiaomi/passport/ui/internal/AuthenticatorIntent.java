/*
 * Builds Android Intents for account screens without keeping any state. Notification and QR-code
 * authorization open a web view page set up through a page-config builder. Home, login and
 * credential confirmation open fixed activities directly. The generic web view method passes the
 * caller's page config through unchanged.
 */
package com.xiaomi.passport.ui.internal;

import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import com.xiaomi.passport.LocalFeatures.LocalFeaturesManagerResponse;
import com.xiaomi.passport.interfaces.AuthenticatorIntentInterface;
import com.xiaomi.passport.jsb.PassportJsbWebViewPageConfig;
import com.xiaomi.passport.jsb.PassportJsbWebViewPageConfig.ActionBarConfig;
import com.xiaomi.passport.jsb.PassportJsbWebViewPageConfig.Builder;
import com.xiaomi.passport.jsb.PassportJsbWebViewPageConfig.CookieFillConfig;
import com.xiaomi.passport.jsb.PassportJsbWebViewPageConfig.HeaderFillConfig;
import com.xiaomi.passport.jsb.PassportJsbWebViewPageConfig.UrlInteractionStrategy;
import com.xiaomi.passport.ui.action.QRCodeAuthPJWPLL;
import com.xiaomi.passport.ui.page.AccountLoginActivity;
import com.xiaomi.passport.ui.page.UserInfoActivity;
import com.xiaomi.passport.utils.HttpCookies;
import com.xiaomi.passport.webview.UrlInterceptor;
import com.xiaomi.passport.webview.UrlLoadPrepareTask;

public class AuthenticatorIntent extends AuthenticatorIntentInterface {

    @Override
    public Intent getAccountNotificationActivityIntentImpl(Context context,
                                                           Parcelable accountAuthenticatorResponse, String url, String sid, Bundle extraData) {
        // The page starts with every cookie removed, then refills cookies for the account domain
        // and fills request headers. It has no action bar title and empty interceptor and
        // prepare-task arrays, and it closes once login completes.
        Intent intent = PassportJsbWebViewActivity.makeIntent(context, new Builder()
                .url(url)
                .removeAllCookies(true)
                .closeAfterLogin(true)
                .cookieFillConfig(CookieFillConfig.create(HttpCookies.COOKIE_URL_ACCOUNT_DOMAIN, true, null))
                .headerFillConfig(HeaderFillConfig.create(true))
                .actionBarConfig(ActionBarConfig.createNoTitle())
                .urlLoadInteractionStrategy(UrlInteractionStrategy
                        .create(new UrlInterceptor[0],
                                new UrlLoadPrepareTask[0], null))
                .build());
        intent.putExtra("service_id", sid);
        // The authenticator response rides in the Intent under the AccountManager key, so the
        // opened page can report its result back.
        intent.putExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, accountAuthenticatorResponse);
        // A null extraData is skipped. Because putExtras replaces equal keys, extraData added last
        // can override "service_id" or the response.
        if (extraData != null) {
            intent.putExtras(extraData);
        }

        return intent;
    }

    @Override
    public Intent getQRCodeAuthActivityIntentImpl(Context context, String url, Parcelable accountAuthenticatorResponse) {
        // Unlike the notification page, this one fills no headers and does not close after login.
        // The response goes only to the lifecycle listener, and is passed as null unless it is a
        // LocalFeaturesManagerResponse.
        return PassportJsbWebViewActivity.makeIntent(context, new Builder()
                .url(url)
                .removeAllCookies(true)
                .cookieFillConfig(CookieFillConfig.create(HttpCookies.COOKIE_URL_ACCOUNT_DOMAIN, true, null))
                .actionBarConfig(ActionBarConfig.create("none", null))
                .pageLifecycleListener(new QRCodeAuthPJWPLL(url,
                        accountAuthenticatorResponse instanceof LocalFeaturesManagerResponse ? (LocalFeaturesManagerResponse) accountAuthenticatorResponse : null))
                .build());
    }

    @Override
    public Intent getAccountHomActivityIntentImpl(Context context) {
        return new Intent(context, UserInfoActivity.class);
    }

    @Override
    public Intent getAccountLoginActivityIntentImpl(Context context) {
        return new Intent(context, AccountLoginActivity.class);
    }

    @Override
    public Intent getConfirmCredentialActivityIntentImpl(Context context) {
        return new Intent(context, ConfirmCredentialActivity.class);
    }

    @Override
    public Intent getJsbWebViewActivityIntentImpl(Context context, PassportJsbWebViewPageConfig config) {
        // The config is used exactly as the caller built it.
        return PassportJsbWebViewActivity.makeIntent(context, config);
    }
}
