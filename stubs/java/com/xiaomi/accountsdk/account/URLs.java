// Stand-in for the Xiaomi passport SDK's URLs: remembers the preview-host flag.
package com.xiaomi.accountsdk.account;

import android.content.Context;

public class URLs {
    private static boolean localUsePreview;

    public static void setLocalUsePreview(Context context, boolean usePreview) {
        localUsePreview = usePreview;
    }
}
