/*
 * Converts an HTML string to styled text using the API each Android version supports.
 */
package com.mi.global.pocobbs.utils;

import android.os.Build;
import android.text.Html;
import android.text.Spanned;

public final class HtmlUtil {

    public static final HtmlUtil INSTANCE = new HtmlUtil();

    public static Spanned fromHtml(String source) {
        Spanned spanned;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Compact mode separates block elements with single line breaks rather than blank
            // lines.
            spanned = Html.fromHtml(source, Html.FROM_HTML_MODE_COMPACT);
        } else {
            spanned = Html.fromHtml(source);
        }
        return spanned;
    }

    private HtmlUtil() {
    }
}
