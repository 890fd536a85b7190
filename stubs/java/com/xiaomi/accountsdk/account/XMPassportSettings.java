// Stand-in for the Xiaomi passport SDK's XMPassportSettings: remembers the staging flag.
package com.xiaomi.accountsdk.account;

import android.content.Context;

public class XMPassportSettings {
    private static boolean localStaging;

    public static void setLocalStaging(Context context, boolean staging) {
        localStaging = staging;
    }
}
