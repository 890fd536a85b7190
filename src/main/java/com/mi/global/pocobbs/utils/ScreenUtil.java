/*
 * Converts dp values to pixels using the display density of the given context's resources, and
 * exposes those display metrics.
 */
package com.mi.global.pocobbs.utils;

import android.content.Context;
import android.util.DisplayMetrics;

import kotlin.jvm.internal.Intrinsics;

public final class ScreenUtil {
    public static final ScreenUtil INSTANCE = new ScreenUtil();

    private ScreenUtil() {
    }

    public static final float density(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return context.getResources().getDisplayMetrics().density;
    }

    public static final int dp2Px(Context context, int dip) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The cast truncates. At density 2.75, 2 dp gives 5.5, which is returned as 5.
        return (int) (density(context) * ((float) dip));
    }

    public static final int dip2px(Context context, float dp) {
        // A null context gives 0 instead of throwing.
        if (context == null) {
            return 0;
        }
        // Adding 0.5 before the cast rounds positive results to the nearest pixel. At density
        // 2.75, 2 dp gives 5.5 + 0.5 = 6.0, which is returned as 6, while dp2Px gives 5.
        return (int) ((dp * context.getResources().getDisplayMetrics().density) + 0.5f);
    }

    public static final DisplayMetrics getScreenSize(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        Intrinsics.checkNotNullExpressionValue(displayMetrics, "context.resources.displayMetrics");
        return displayMetrics;
    }
}
