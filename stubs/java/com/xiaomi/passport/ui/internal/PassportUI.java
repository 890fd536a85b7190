// Stand-in for the Xiaomi passport SDK's PassportUI: the international-build flag.
package com.xiaomi.passport.ui.internal;

public class PassportUI {
    public static boolean sIsInternational;
}
