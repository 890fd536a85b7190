/*
 * Loads typefaces from the app's assets and keeps them in a static map keyed by asset path, so
 * each font file is read once per process. getNamePath builds asset names of the form
 * misans_latin_<weight>.otf, which the Fonts variants use.
 */
package com.mi.global.pocobbs.utils;

import android.content.Context;
import android.graphics.Typeface;

import java.util.LinkedHashMap;
import java.util.Map;

public final class FontUtil {
    private static final String MI_SANS_LATIN = "misans_latin";
    private static final Map<String, Typeface> fontCache = new LinkedHashMap<>();
    public static final FontUtil INSTANCE = new FontUtil();

    public static Typeface getTypeFace(Context context, String assetPath) {
        Typeface tfc = Typeface.DEFAULT;
        try {
            Typeface cached = fontCache.get(assetPath);
            // A failed load is not cached, so the next call tries again; until one succeeds,
            // callers get Typeface.DEFAULT.
            if (cached == null) {
                cached = Typeface.createFromAsset(context.getResources().getAssets(), assetPath);
                fontCache.put(assetPath, cached);
            }
            tfc = cached;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return tfc;
    }

    /**
     * For example, "bold" gives misans_latin_bold.otf; the weight is appended as given, with no
     * check.
     */
    public final String getNamePath(String weight) {
        StringBuilder sb = new StringBuilder();
        sb.append(MI_SANS_LATIN);
        sb.append("_");
        sb.append(weight);
        sb.append(".otf");
        return sb.toString();
    }

    private FontUtil() {
    }
}
