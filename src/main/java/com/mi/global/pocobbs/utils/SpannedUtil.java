/*
 * Builds two styled two-part messages from string resources: a processing notice and an
 * account-deleted confirmation. Each wraps a bold title in dark grey and a tip in lighter grey,
 * separated by a blank line, in an HTML string. That string is then parsed into a Spanned. The two
 * methods share the same template and differ only in which two string resources they read.
 */
package com.mi.global.pocobbs.utils;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;

import androidx.core.text.HtmlCompat;

import com.mi.global.pocobbs.R;

import kotlin.jvm.internal.Intrinsics;

public final class SpannedUtil {
    public static final SpannedUtil INSTANCE = new SpannedUtil();
    private static final String TEXT_COLOR = "#333333";
    private static final String TEXT_COLOR_979797 = "#979797";

    private SpannedUtil() {
    }

    public static final Spanned processSpanString(Context context) {
        Spanned spanned;
        Intrinsics.checkNotNullParameter(context, "context");
        String str = context.getString(R.string.str_processing);
        Intrinsics.checkNotNullExpressionValue(str, "context.getString(R.string.str_processing)");
        String mainTitle = str;
        String str2 = context.getString(R.string.str_processing_tip);
        Intrinsics.checkNotNullExpressionValue(str2, "context.getString(R.string.str_processing_tip)");
        String tip = str2;
        // The resource text is joined in as is, so any tags inside those strings are read by the
        // HTML parser as markup. The double br produces the blank line between title and tip.
        String htmlStr = "<strong><font color='#333333'>" + mainTitle + "</font></strong><br><br><span><font color='#979797'>" + tip + "</font></span>";
        // On API 24 and later, HtmlCompat is called with flag 8,
        // FROM_HTML_SEPARATOR_LINE_BREAK_LIST. Older releases fall back to the single-argument
        // Html.fromHtml, which takes no flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            spanned = HtmlCompat.fromHtml(htmlStr, 8);
        } else {
            spanned = Html.fromHtml(htmlStr);
        }
        Spanned spannedString = spanned;
        Intrinsics.checkNotNullExpressionValue(spannedString, "fromHtml(htmlStr, HtmlCo…EPARATOR_LINE_BREAK_LIST)");
        return spannedString;
    }

    public static final Spanned deleteAccountDataSpanString(Context context) {
        Spanned spanned;
        Intrinsics.checkNotNullParameter(context, "context");
        String str = context.getString(R.string.str_deleted);
        Intrinsics.checkNotNullExpressionValue(str, "context.getString(R.string.str_deleted)");
        String mainTitle = str;
        String str2 = context.getString(R.string.str_delete_account_done);
        Intrinsics.checkNotNullExpressionValue(str2, "context.getString(R.stri….str_delete_account_done)");
        String tip = str2;
        // The template matches processSpanString, with the deleted title and the account-deleted
        // tip in place of the processing strings.
        String htmlStr = "<strong><font color='#333333'>" + mainTitle + "</font></strong><br><br><span><font color='#979797'>" + tip + "</font></span>";
        // Uses the same API-level split as processSpanString.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            spanned = HtmlCompat.fromHtml(htmlStr, 8);
        } else {
            spanned = Html.fromHtml(htmlStr);
        }
        Spanned spannedString = spanned;
        Intrinsics.checkNotNullExpressionValue(spannedString, "fromHtml(htmlStr, HtmlCo…EPARATOR_LINE_BREAK_LIST)");
        return spannedString;
    }
}
