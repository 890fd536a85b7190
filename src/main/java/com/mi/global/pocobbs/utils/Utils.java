/*
 * Static helpers: an encoding that Base64-encodes text, interleaves it with a stored key and
 * replaces Base64 punctuation; short like counts; decoding of stored Base64 keys; a connectivity
 * check; and two helpers over the default SharedPreferences.
 */
package com.mi.global.pocobbs.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Base64;

import java.text.DecimalFormat;


public class Utils {

    private static final String KEY = "QUl6YVN5QVN2Q1d4US1ZSUFKeXdyQWg4SkZKaFF2MzhlMVJoNEJz";
    private static final String SEARCH_KEY = "eE0teWFmLURpc0N1eg==";

    //编码数据
    public static String getEncryptContent(String content) {
        if (!TextUtils.isEmpty(content)) {
            // Base64.DEFAULT ends its output with a line break, and trim removes it before the
            // interleaving.
            content = new String(Base64.encode(content.getBytes(), Base64.DEFAULT)).trim();
            int length = content.length();
            StringBuilder builder = new StringBuilder();
            String searchKey = getSearchKey();
            // Each encoded character is copied, and while i is below the key length one key
            // character follows it. With a key of n characters, the first n encoded characters
            // each gain one key character, and the rest are copied alone.
            for (int i = 0; i < length; i++) {
                builder.append(content.charAt(i));
                if (i < searchKey.length()) {
                    builder.append(searchKey.charAt(i));
                }
            }
            content = builder.toString();
            // These tokens contain no '+' or '/', so the later replacements cannot change them.
            content = content.replaceAll("=", "O0O0O");
            content = content.replaceAll("\\+", "o000o");
            content = content.replaceAll("/", "oo00o");
        }
        return content;
    }

    public static String getFormatCnt(int likes) {
        // Negative counts also take this branch and are printed as they are.
        if (likes < 1000) return likes + "";
        else {
            // DecimalFormat rounds HALF_EVEN and uses the default locale's decimal separator. For
            // example, 1500 gives "1.5k", 1000 gives "1.0k", and 1250 gives 1.25f, which rounds to
            // "1.2k".
            DecimalFormat df = new DecimalFormat("0.0");
            return df.format(likes / 1000f) + "k";
        }
    }

    /**
     * Decodes the stored key on each call and trims the trailing line break. getEncryptContent
     * relies on this value.
     */
    public static String getSearchKey() {
        return new String(Base64.decode(SEARCH_KEY, Base64.DEFAULT)).trim();
    }

    public static String getYouTubeApiKey() {
        return new String(Base64.decode(KEY, Base64.DEFAULT));
    }

    public static class Network {

        public static boolean isNetWorkConnected(Context context) {
            // A null context reports no connection rather than throwing.
            if (context == null) return false;
            boolean isConnected = false;
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            // Only the active network is checked, and a network that is still connecting counts as
            // connected.
            if (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting()) {
                isConnected = true;
            }
            return isConnected;
        }
    }

    public static final class Preference extends PrefHelper {

        /**
         * apply() writes asynchronously, so a read right after this call may still find the old
         * values on disk.
         */
        public static void clear(Context context) {
            if (context == null) return;

            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
            if (sp != null) {
                SharedPreferences.Editor editor = sp.edit();
                editor.clear();
                editor.apply();
            }
        }

        /**
         * Writes the value through the inherited setBooleanPref only when the default preferences
         * lack the key, so an existing value is never overwritten.
         */
        public static void setDefaultBooleanValue(Context context, String key, boolean value) {
            if (context == null) return;

            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
            if (sp != null && !sp.contains(key)) {
                setBooleanPref(context, key, value);
            }
        }
    }
}
