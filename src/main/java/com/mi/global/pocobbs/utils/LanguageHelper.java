/*
 * Maps app language codes to display names and to the codes the server expects in cookies, and
 * switches the app language. getLanguageArray builds the selectable list by matching a JSON array
 * of codes stored in preferences against LANGUAGE_ARRAY. switchLanguage picks an entry from that
 * list by position, clears WebView cookies, saves the code and applies it as the process Locale.
 * The mutable static APP_LANG holds the current code, and getLanguageByLang and getLanguageCookie
 * both read it.
 */
package com.mi.global.pocobbs.utils;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.webkit.CookieManager;

import com.mi.global.pocobbs.PocoApplication;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;


import org.json.JSONArray;

public class LanguageHelper {

    /*
        region code, lang, language display name
                 */
    public static final String[][] LANGUAGE_ARRAY = {
            {"in", "en", "English"}, //India
            {"id", "id", "Bahasa Indonesia"}, //Indonesia
            {"ru", "ru", "P\u0443\u0441\u0441\u043a\u0438\u0439"}, //Russia
            {"sg", "en", "English"}, //Singapore
            {"vn", "vi", "Tiếng Việt"}, //Vietnam
            {"pl", "pl", "Polski"}, //Poland
            {"ua", "uk", "Українська"}, //Ukrainian
            {"mx", "mx", "Español(América)"}, //Mexico
            {"th", "th", "ไทย"},  //Thailand
            {"ae", "en", "English"},  //United Arab Emirates
            {"us", "en", "English"},  //America
            {"arab", "ar", "اللغة العربية"},  //Arabic
            {"tw", "zh", "中文（繁體）"},  //Traditional Chinese
            {"hk", "zh", "中文（繁體）"},  //Traditional Chinese
            {"global", "en", "English"},
            {"es", "es", "Español(España)"},
            {"fr", "fr", "Français"},
            {"it", "it", "Lingua Italiana"},
            {"bd", "en", "English"},
            {"gb", "en", "English"},
            {"tr", "tr", "Türkçe"},
            {"cl", "mx", "Español Chileno"},
            {"hi", "hi", "Hindi"},
            {"in", "te", "Telugu"},
            {"in", "ta", "Tamil"},
            {"in", "ml", "Malayalam"},
            {"in", "mr", "Marathi"},
            {"my", "en", "Malaysia"},
            {"ng", "en", "Nigeria"},
            {"za", "en", "South Africa"},
            {"de", "de", "Deutschland"},
            {"co", "es", "Colombia"},
    };

    /**
     * Fallback display name that getLanguageByLang returns when APP_LANG matches no row.
     */
    public static String APP_DEFUALT_LANGUAGE = "English";

    /**
     * Current language code, starting as "en"; only switchLanguage changes it here.
     */
    public static String APP_LANG = "en";
    public static final String TAG = "app_language";

    /**
     * Pairs a code with its display name while getLanguageArray collects matches.
     */
    public static class LanguageModel {
        public String lang;
        public String language;
    }

    /**
     * Result rows fill only columns 1 and 2, and column 0 stays null, so callers must not read the
     * region from this array.
     */
    public static String[][] getLanguageArray() {
        String[][] array = LANGUAGE_ARRAY;
        List list = new ArrayList();
        try {
            // With the empty default, new JSONArray("") throws, the catch runs, and the full
            // LANGUAGE_ARRAY is returned unchanged.
            String string = PrefHelper.getStringPref(PocoApplication.instance, "pref_key_language", "");
            JSONArray jsonArray = new JSONArray(string);
            for (int i = 0; i < jsonArray.length(); i++) {
                String language = jsonArray.getString(i);
                // Each stored code takes the first row with the same code, ignoring case, and
                // codes with no row are skipped. For example ["RU","en"] yields two rows, Russian
                // then "English", in stored order.
                for (String[] info : LANGUAGE_ARRAY) {
                    if (info[1].equalsIgnoreCase(language)) {
                        LanguageModel model = new LanguageModel();
                        model.lang = info[1];
                        model.language = info[2];
                        list.add(model);
                        break;
                    }
                }
            }
            // Once parsing succeeds the table is replaced even if nothing matched, so "[]" gives a
            // zero-length array.
            array = new String[list.size()][3];
            for (int i = 0; i < list.size(); i++) {
                LanguageModel model = (LanguageModel) list.get(i);
                array[i][1] = model.lang;
                array[i][2] = model.language;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return array;
    }

    /**
     * Linear scan by code. For example, "vi" gives "Tiếng Việt", and an unknown code such as "xx"
     * gives APP_DEFUALT_LANGUAGE.
     */
    public static String getLanguageByLang() {
        String language = LanguageHelper.APP_DEFUALT_LANGUAGE;
        for (String[] info : LANGUAGE_ARRAY) {
            if (info[1].equalsIgnoreCase(APP_LANG)) {
                language = info[2];
                break;
            }
        }
        return language;
    }

    /*
    * 根据当前的LANG 转换成给服务器设置COOKIE中语言
    * 因为有一部分服务器是用其他缩写代替
    * vn/ua/tw
     */
    public static String getLanguageCookie() {
        // Maps the app code through column 0. "uk" becomes "ua" and "zh" becomes "tw", while codes
        // with no row, such as "ml" or "de", are returned unchanged.
        for (String[] info : COOKIE_MAP_TO_SERVER) {
            if (info[0].equalsIgnoreCase(APP_LANG)) {
                return info[1];
            }
        }
        return APP_LANG;
    }

    /**
     * The left column is the app code and the right is the cookie value. Most rows map a code to
     * itself.
     */
    private static final String[][] COOKIE_MAP_TO_SERVER = {
            {"vi", "vn"},
            {"id", "id"},
            {"ru", "ru"},
            {"pl", "pl"},
            {"es", "es"},
            {"uk", "ua"},
            {"zh", "tw"},
            {"ar", "ar"},
            {"en", "en"},
            {"th", "th"},
            {"mx", "mx"},
            {"it", "it"},
            {"fr", "fr"},
            {"tr", "tr"},
            {"hi", "hi"},
            {"te", "te"},
            {"ta", "ta"},
    };


    /**
     * Uses LocaleHelper.APP_REAL_LOCALE as the country part, sets the JVM default Locale and
     * pushes the new configuration into the base context's resources. Only switchLanguage calls
     * it.
     */
    private static void setLanguage(String lang) {//设置应用语言类型
        Locale mLocale = new Locale(lang, LocaleHelper.APP_REAL_LOCALE);
        Resources resources = PocoApplication.instance.getBaseContext().getResources();   //获得res资源对象
        Configuration config = resources.getConfiguration();      //获得设置对象
        config.locale = mLocale;
        Locale.setDefault(mLocale);
        PocoApplication.instance.getBaseContext().getResources().updateConfiguration(config, PocoApplication.instance.getBaseContext().getResources().getDisplayMetrics());      //更新配置
    }

    /**
     * Returns true only when the language actually changes. position indexes the list from
     * getLanguageArray, not LANGUAGE_ARRAY.
     */
    public static boolean switchLanguage(int position) {
        String languages[][] = getLanguageArray();
        if (languages != null && position < LanguageHelper.LANGUAGE_ARRAY.length) {
            int select = position;
            // Choosing the language already in use returns false before any cookies are cleared or
            // preferences written.
            if (languages[select][1].equals(APP_LANG)) {
                return false;
            }
            try {
                //清除Cookies
                CookieManager.getInstance().removeAllCookie();
            } catch (Exception exception) {
                exception.printStackTrace();
            }

            // APP_LANG is set first so the save and setLanguage both use the new code. The value
            // is committed synchronously under "pref_lang_bbs", a key separate from the list's
            // "pref_key_language".
            APP_LANG = languages[select][1];
            PrefHelper.setStringPrefWithCommit(PocoApplication.instance, "pref_lang_bbs", LanguageHelper.APP_LANG);
            LanguageHelper.setLanguage(LanguageHelper.APP_LANG);
            return true;
        }
        return false;
    }
}
