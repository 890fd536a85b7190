/*
 * Static wrappers over the default SharedPreferences of the given context, looked up again on
 * every call through prefs(). A null context makes the getter return defValue and makes each
 * setter return without writing anything.
 */
package com.mi.global.pocobbs.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Reads and writes the app's default SharedPreferences. The WithCommit setters write at once
 * (commit()); the others write in the background (apply()).
 */
public class PrefHelper {

    private static SharedPreferences prefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static String getStringPref(Context context, String key, String defValue) {
        // With a null context, defValue comes back without any preference lookup.
        if (context == null) return defValue;
        return prefs(context).getString(key, defValue);
    }

    public static void setStringPref(Context context, String key, String value) {
        if (context == null) return;
        prefs(context).edit().putString(key, value).apply();
    }

    public static void setStringPrefWithCommit(Context context, String key, String value) {
        if (context == null) return;
        // commit() blocks the calling thread until the write is stored and returns a success flag,
        // which is ignored here.
        prefs(context).edit().putString(key, value).commit();
    }

    public static void setBooleanPref(Context context, String key, boolean value) {
        if (context == null) return;
        prefs(context).edit().putBoolean(key, value).apply();
    }
}
