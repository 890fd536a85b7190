/*
 * Wraps the default MMKV store for the privacy consent flag, the cached app configuration and the
 * CSRF token. The token is read from its own key first and otherwise from the saved configuration.
 * clearUserCache removes both, along with the stored user id, name and avatar, so getCSRFToken
 * then returns an empty string.
 */
package com.mi.global.pocobbs.utils;

import android.text.TextUtils;

import com.mi.global.pocobbs.model.AppConfigModel;
import com.tencent.mmkv.MMKV;

public final class KeyValueUtil {

    public static final KeyValueUtil INSTANCE = new KeyValueUtil();

    /**
     * A missing key reads as false, so consent must be stored explicitly.
     */
    public static final boolean isPolicyAgree() {
        return MMKV.defaultMMKV().decodeBool("privacy_policy_agree_");
    }

    public static final void setPolicyAgree(boolean isAgree) {
        MMKV.defaultMMKV().encode("privacy_policy_agree_", isAgree);
    }

    public static final AppConfigModel getAppConfigs() {
        return MMKV.defaultMMKV().decodeParcelable("appConfigs", AppConfigModel.class);
    }

    /**
     * A null model is ignored, so this can't erase the saved config; clearUserCache does that.
     */
    public static final void setAppConfigs(AppConfigModel appConfigModel) {
        if (appConfigModel != null) {
            MMKV.defaultMMKV().encode("appConfigs", appConfigModel);
        }
    }


    /**
     * The privacy consent flag is kept.
     */
    public static final void clearUserCache() {
        String appConfigs = "appConfigs";
        String csrfToken = "key_csrf_token";
        String userAvatar = "key_user_avatar";
        String userId = "key_user_id";
        String userName = "key_user_name";
        String[] strArr = {appConfigs, csrfToken, userAvatar, userId, userName};
        MMKV.defaultMMKV().removeValuesForKeys(strArr);
    }

    public static final String getCSRFToken() {
        String token = MMKV.defaultMMKV().decodeString("key_csrf_token");
        // An empty stored token counts as missing too; the fallback takes the token from the saved
        // config's data section.
        if (TextUtils.isEmpty(token)) {
            AppConfigModel appConfigs = getAppConfigs();
            AppConfigModel.Data data = appConfigs != null ? appConfigs.getData() : null;
            token = data != null ? data.getToken() : null;
        }
        return token != null ? token : "";
    }

    private KeyValueUtil() {
    }
}
