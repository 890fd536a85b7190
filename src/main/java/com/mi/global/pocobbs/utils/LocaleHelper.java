/*
 * Holds the app's current site and language in static fields and keeps them in step with shared
 * preferences and the Android resource configuration. At startup initLocaleAndLanguage loads the
 * saved site and language, falls back to detection from the device region and then the SIM
 * country, and finally to global/English, then applies them as the default Locale. switchLocale
 * changes the site from a list filtered by the open-country preference, clearing WebView cookies
 * and the stored dynamic domain. The many is* checks, cookie helpers and formatters all read
 * APP_LOCALE and LanguageHelper.APP_LANG, so those must be initialised before they are used.
 */
package com.mi.global.pocobbs.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.webkit.CookieManager;

import com.mi.global.pocobbs.PocoApplication;
import com.mi.global.pocobbs.model.LocaleModel;

import java.lang.reflect.Method;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;



import org.json.JSONArray;
import org.json.JSONObject;

public class LocaleHelper {

    private static final String TAG = "LocaleHelper";

    /**
     * 区域代码、语言代码、名字代码
     */
    public static final String[][] COUNTRIES_MAP = {{"in", "en", "India"},
            {"id", "id", "Indonesia"},
            {"ru", "ru", "Россия"},
            {"vn", "vi", "Việt Nam"},
            {"pl", "pl", "Polska"},
            {"ua", "uk", "Україна"},
            {"mx", "mx", "México"},
            {"th", "th", "ประเทศไทย"},
            {"arab", "ar", "الوطن العربي"}, // site key
            {"es", "es", "España"},
            {"ph", "en", "Philippines"},
            {"fr", "fr", "Français"},
            {"it", "it", "Italia"},
            {"bd", "en", "Bangladesh"},
            {"gb", "en", "United Kingdom"},
            {"tr", "tr", "Türkiye"},
            {"global", "en", "Global"},
            {"uk", "en", "United Kingdom"},
            {"my", "en", "Malaysia"},
            {"ng", "en", "Nigeria"},
            {"za", "en", "South Africa"},
            {"de", "de", "Deutschland"},
            {"co", "es", "Colombia"}
    };

    /**
     * Arab countries share one language and display name; the site key "arab" is what cookies and
     * store lookups use for all of them.
     */
    public static final String ARAB_LANG = "ar";
    public static final String ARAB_LOCAL = "arab";
    public static final String ARAB_NAME = "العالم العربي ";
    /**
     * Lowercase two-letter codes; an exact match here makes APP_LOCALE the country code itself,
     * not "arab".
     */
    public static final String[] COUNTRIES_ARAB = {"ps", "jo", "sy", "sa", "iq", "ye", "kw", "qa", "bh", "om", "dz", "ma", "tn", "ly", "sd", "eg", "mr"};

    /**
     * Current site key, for example "in", "global" or an Arab country code; null until
     * initialised.
     */
    public static String APP_LOCALE;
    /**
     * Fallback region for getCurrentLocal when the MIUI region lookup gives nothing; nothing in
     * this class assigns it.
     */
    public static String SYSTEM_LOCAL;
    /**
     * Display name of the current site, taken from the third column of COUNTRIES_MAP or ARAB_NAME.
     */
    public static String APP_LOCAL_NAME;
    /**
     * Set only by initNewLocaleAndLanguage, and setLocale uses it as the Locale country, or
     * APP_LOCALE while it is null.
     */
    public static String APP_REAL_LOCALE;
    /**
     * Compared against getLocalCookie, so "uk" is not in this list even though "gb" is.
     */
    public static final List<String> europeSites = Arrays.asList("es", "pl", "it", "fr", "gb");

    /**
     * 通过系统区域检测locale，检测不到时使用sim卡国家
     */
    private static void detectLocale(Context ctx) {
        // 检测系统区域
        String cucLocale = getCurrentLocal();
        // There is no break, so a later row that also matches would win; every row's first column
        // is compared case-insensitively.
        for (String[] co : COUNTRIES_MAP) {
            if (co[0].equalsIgnoreCase(cucLocale)) {
                APP_LOCALE = co[0];
                LanguageHelper.APP_LANG = co[1];
                APP_LOCAL_NAME = co[2];
            }
        }
        // Checked after the main table, so an Arab code such as "eg" sets APP_LOCALE "eg",
        // language "ar" and the shared Arab name.
        for (String co : COUNTRIES_ARAB) {
            if (co.equalsIgnoreCase(cucLocale)) {
                APP_LOCALE = co;
                LanguageHelper.APP_LANG = ARAB_LANG;
                APP_LOCAL_NAME = ARAB_NAME;
            }
        }
        // 如果没检测到，通过sim卡信息获取
        if (APP_LOCALE == null || LanguageHelper.APP_LANG == null) {
            TelephonyManager telephonyManager = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
            cucLocale = telephonyManager.getSimCountryIso();
            for (String[] co : COUNTRIES_MAP) {
                if (co[0].equalsIgnoreCase(cucLocale)) {
                    APP_LOCALE = co[0];
                    LanguageHelper.APP_LANG = co[1];
                    APP_LOCAL_NAME = co[2];
                }
            }
            for (String co : COUNTRIES_ARAB) {
                if (co.equalsIgnoreCase(cucLocale)) {
                    APP_LOCALE = co;
                    LanguageHelper.APP_LANG = ARAB_LANG;
                    APP_LOCAL_NAME = ARAB_NAME;
                }
            }
        }
        // Stores the last region examined: the SIM ISO code if the fallback ran, otherwise the
        // system region, which may be "".
        PrefHelper.setStringPref(ctx, "pref_locale_origin", cucLocale);
    }

    private static void forceChangeSgAndAeToOc() {
        // A saved "sg" or "ae" site is rewritten to global/English in memory before any null
        // check.
        if ("sg".equals(APP_LOCALE) || "ae".equals(APP_LOCALE)) {
            APP_LOCALE = "global";
            LanguageHelper.APP_LANG = "en";
            APP_LOCAL_NAME = "Global";
        }
    }

    // 按已开放的国家过滤区域表，失败时返回完整区域表
    public static String[][] getCountriesMap(Context ctx) {
        // Starts as the full table, so a stored value that is not a JSON array, including the
        // empty default, returns every row.
        String[][] notNullMap = COUNTRIES_MAP;
        try {
            String stringPref = PrefHelper.getStringPref(ctx, "pref_key_open_country", "");
            JSONArray jsonArray = new JSONArray(
                    stringPref);
            List<LocaleModel> nonNullList = new ArrayList<>();
            // Rows follow the order of the stored array; unknown codes are dropped and repeated
            // codes give repeated rows, for example ["ru","xx","in"] gives Russia then India.
            for (int i = 0; i < jsonArray.length(); i++) {
                String params = jsonArray.getString(i);
                for (String[] co : COUNTRIES_MAP) {
                    if (co[0].equalsIgnoreCase(params)) {
                        LocaleModel localeModel = new LocaleModel();
                        localeModel.setLocal(co[0]);
                        localeModel.setLang(co[1]);
                        localeModel.setName(co[2]);
                        nonNullList.add(localeModel);
                    }
                }
            }
            // An empty stored array yields a zero-length map rather than the full table.
            notNullMap = new String[nonNullList.size()][3];

            for (int i = 0; i < nonNullList.size(); i++) {
                LocaleModel localeModel = nonNullList.get(i);
                notNullMap[i][0] = localeModel.getLocal();
                notNullMap[i][1] = localeModel.getLang();
                notNullMap[i][2] = localeModel.getName();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return notNullMap;
    }

    /**
     * 根据地区获取国家名
     */
    public static String getCountryByLocale(String locale) {
        // Returns "" for null or empty input and for codes not in the table.
        if (TextUtils.isEmpty(locale)) {
            return "";
        }

        // Only COUNTRIES_MAP is searched, so Arab country codes such as "sa" return "" while "gb"
        // and "uk" both return United Kingdom.
        for (String[] co : COUNTRIES_MAP) {
            if (locale.equalsIgnoreCase(co[0])) {
                return co[2];
            }
        }
        return "";
    }

    /**
     * 不带货币符号
     */
    public static String getCurrencyFormat(String pattern) {
        // Two decimals by default: 1234.5 becomes "1,234.50"; India drops decimals, so 1234.56
        // becomes "1,235"; "tw" also adds a trailing space.
        String format = "#,###.00";
        if (APP_LOCALE.equalsIgnoreCase("in")) {
            format = "#,###";
        } else if (APP_LOCALE.equalsIgnoreCase("tw")) {
            format = "#,### ";
        }
        DecimalFormat fmt = new DecimalFormat(format);
        // APP_LOCALE must be set, and a non-numeric pattern throws NumberFormatException.
        return fmt.format(Double.parseDouble(pattern));
    }

    /**
     * 获取系统区域，取不到时使用SYSTEM_LOCAL
     */
    public static String getCurrentLocal() {
        String region = null;
        try {
            // Reads the region through a static getRegion method of miui.os.Build by reflection;
            // where that class or method is absent the exception is logged and region stays null.
            Class<?> mClassType = Class.forName("miui.os.Build");
            Method getLocalResultMethod = mClassType.getMethod("getRegion");
            region = (String) getLocalResultMethod.invoke(null);
        } catch (Exception e) {
            Logger2.error(TAG, "msg:" + e.getMessage());
        }
        if (region == null) {
            region = SYSTEM_LOCAL;
        }
        // Never returns null; with no MIUI region and no SYSTEM_LOCAL it returns "".
        return region != null ? region : "";
    }

    /**
     * 地区值，阿拉伯国家统一为arab
     */
    public static String getLocalCookie() {
        String cookieLocale = APP_LOCALE;
        // Collapses any Arab country code to "arab", for example "sa" becomes "arab"; other sites
        // pass through unchanged, including null.
        for (String co : COUNTRIES_ARAB) {
            if (!TextUtils.isEmpty(APP_LOCALE) && APP_LOCALE.equalsIgnoreCase(co)) {
                cookieLocale = ARAB_LOCAL;
            }
        }
        return cookieLocale;
    }

    public static String getLocaleLang() {
        // Indonesia uses "in_ID" instead of the "id_ID" the general rule would give.
        if (isIndonesia()) {
            return "in_ID";
        }
        // Language plus uppercased site, for example "ru" gives "ru_RU" and the global site gives
        // "en_GLOBAL".
        return LanguageHelper.APP_LANG + "_" + APP_LOCALE.toUpperCase();
    }

    public static String getPushLocalCookie() {
        String cookieLocale = APP_LOCALE;
        for (String co : COUNTRIES_ARAB) {
            if (!TextUtils.isEmpty(APP_LOCALE) && APP_LOCALE.equalsIgnoreCase(co)) {
                cookieLocale = ARAB_LOCAL;
            }
        }
        // Same as getLocalCookie except that "gb" is sent as "uk".
        if ("gb".equalsIgnoreCase(cookieLocale)) {
            cookieLocale = "uk";
        }
        return cookieLocale;
    }

    /**
     * 获取商店地址
     */
    public static String getStoreUrl(Context ctx) {
        String url = "";
        try {
            // Expects a JSON array of objects with open, site and url fields.
            String stringPref = PrefHelper.getStringPref(ctx, "pref_key_store_info", "");
            JSONArray array = new JSONArray(stringPref);
            for (int i = 0; i < array.length(); i++) {
                JSONObject obj = array.optJSONObject(i);
                // Only open entries whose site equals the cookie locale count, so Arab countries
                // look for "arab"; the last match in the array wins.
                if (obj.optInt("open") == 1) { //只处理open等于1的数据
                    String site = obj.optString("site");
                    if (getLocalCookie().equalsIgnoreCase(site)) {
                        url = obj.optString("url");
                    }
                }
            }
        } catch (Exception e) {
        }
        // If parsing fails partway, whatever url was matched so far is returned, otherwise "".
        return url;
    }

    public static boolean hasColumn() {
        return APP_LOCALE.equalsIgnoreCase("id")
                || APP_LOCALE.equalsIgnoreCase("in")
                || APP_LOCALE.equalsIgnoreCase("vn")
                || APP_LOCALE.equalsIgnoreCase("ru")
                || APP_LOCALE.equalsIgnoreCase("ua")
                || APP_LOCALE.equalsIgnoreCase("mx")
                || APP_LOCALE.equalsIgnoreCase("es");
    }

    /**
     * 初始化数据
     */
    public static void initLocaleAndLanguage(Context ctx) {
        // The site and language must be loaded before setLocale, which reads them to build the
        // Locale.
        setLocaleAndLanguage(ctx);
        setLocale(ctx);
    }

    /**
     * 地区固定为global，真实地区取系统区域
     */
    public static void initNewLocaleAndLanguage(Context context) {
        // The site key is always "global" here, while the device region goes into APP_REAL_LOCALE
        // for the Locale country only.
        APP_LOCALE = "global";
        String currentLocal = getCurrentLocal();
        if (!currentLocal.isEmpty()) {
            APP_REAL_LOCALE = currentLocal;
        } else {
            APP_REAL_LOCALE = "global";
        }
        LanguageHelper.APP_LANG = "en";
        setLocale(context);
    }

    public static boolean isArabCountry(String country) {
        for (String s : COUNTRIES_ARAB) {
            // Case-sensitive exact match, unlike the case-insensitive site checks elsewhere.
            if (s.equals(country)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 设置locale
     */
    public static void setLocale(Context mContext) {
        try {
            // The country is APP_REAL_LOCALE when set, otherwise the site key, for example
            // language "en" with site "in" gives en_IN.
            Locale locale = new Locale(LanguageHelper.APP_LANG, APP_REAL_LOCALE != null ? APP_REAL_LOCALE : APP_LOCALE);

            Resources resources = mContext.getResources();
            Configuration config = resources.getConfiguration();

            Locale.setDefault(locale);
            config.locale = locale;
            Logger2.debug(TAG, " set locale to :" + locale);
            resources.updateConfiguration(config, resources.getDisplayMetrics());
        } catch (Exception e) {
            // Any exception, such as a null language in the Locale constructor, is printed and the
            // method returns.
            e.printStackTrace();
        }
    }

    /**
     * 设置locale、lang
     */
    public static void setLocaleAndLanguage(Context ctx) {
        // Each value is null when never saved, which triggers detection below.
        APP_LOCALE = PrefHelper.getStringPref(ctx, "pref_locale_bbs", null);
        LanguageHelper.APP_LANG = PrefHelper.getStringPref(ctx, "pref_lang_bbs", null);   // language code
        APP_LOCAL_NAME = PrefHelper.getStringPref(ctx, "pref_locale_name", null);

        // fix sg ae
        forceChangeSgAndAeToOc();

        // 为空，重新检测地区语言
        if (APP_LOCALE == null || LanguageHelper.APP_LANG == null) {
            // Detection runs when either the site or the language is missing, and may still leave
            // one null.
            detectLocale(ctx);
            // 仍为空，默认global、en
            if (APP_LOCALE == null || LanguageHelper.APP_LANG == null) {
                // Final fallback so both fields are non-null after this method.
                APP_LOCALE = "global";
                LanguageHelper.APP_LANG = "en";
                APP_LOCAL_NAME = "Global";
            }
            // Preferences are written only on this path, so an in-memory sg/ae remap is not saved
            // unless detection also ran.
            PrefHelper.setStringPref(ctx, "pref_locale_bbs", APP_LOCALE);
            PrefHelper.setStringPref(ctx, "pref_lang_bbs", LanguageHelper.APP_LANG);
            PrefHelper.setStringPref(ctx, "pref_locale_name", APP_LOCAL_NAME);
        }
    }

    /**
     * 切换地区
     *
     * @param mContext 上下文
     * @param mIndex   区域下标
     * @return bool值 切换成功为true 切换失败为false
     */
    public static boolean switchLocale(Context mContext, int mIndex) {
        // mIndex indexes the filtered open-country list, which can differ from COUNTRIES_MAP.
        String[][] countriesMap = getCountriesMap(mContext);

        if (countriesMap == null || mIndex >= COUNTRIES_MAP.length) {
            return false;
        }
        // 使用countriesmap切换
        if (!countriesMap[mIndex][0].equals(APP_LOCALE) || !countriesMap[mIndex][1].equals(LanguageHelper.APP_LANG)) {
            // Reached only when the chosen row differs in site or language; choosing the current
            // one returns false with nothing changed.
            try {
                CookieManager.getInstance().removeAllCookie();
            } catch (Exception e) {
                e.printStackTrace();
            }

            APP_LOCALE = countriesMap[mIndex][0];
            LanguageHelper.APP_LANG = countriesMap[mIndex][1];
            APP_LOCAL_NAME = countriesMap[mIndex][2];
            // Saved with commit so the new site is persisted before returning.
            PrefHelper.setStringPrefWithCommit(mContext, "pref_locale_bbs", APP_LOCALE);
            PrefHelper.setStringPrefWithCommit(mContext, "pref_lang_bbs", LanguageHelper.APP_LANG);
            PrefHelper.setStringPrefWithCommit(mContext, "pref_locale_name", APP_LOCAL_NAME);
            // 清除domain
            PrefHelper.setStringPref(PocoApplication.instance, "pref_key_dynamic_domain", null);

            // Applies the new site and language to the resource configuration; APP_REAL_LOCALE, if
            // set, still overrides the country.
            setLocale(mContext);
            return true;
        }
        return false;
    }

    public static boolean isAr() {
        // True only for the literal "arab" site key; individual Arab country codes such as "sa"
        // give false.
        return ARAB_LOCAL.equalsIgnoreCase(APP_LOCALE);
    }

    public static boolean isBD() {
        return "bd".equalsIgnoreCase(APP_LOCALE);
    }

    public static boolean isEruope() {
        // Uses the cookie locale, so Arab countries map to "arab" before the lookup.
        return europeSites.contains(getLocalCookie());
    }

    public static boolean isEs() {
        return "es".equalsIgnoreCase(APP_LOCALE);
    }

    public static boolean isFr() {
        return "fr".equalsIgnoreCase(APP_LOCALE);
    }

    public static boolean isGB() {
        return "gb".equalsIgnoreCase(APP_LOCALE);
    }

    public static boolean isIT() {
        return "it".equalsIgnoreCase(APP_LOCALE);
    }

    public static boolean isIndia() {
        return "in".equalsIgnoreCase(APP_LOCALE);
    }

    public static boolean isIndia_HI() {
        // These India checks test the language code, not the site key.
        return "hi".equalsIgnoreCase(LanguageHelper.APP_LANG);
    }

    public static boolean isIndia_Ml() {
        return "ml".equalsIgnoreCase(LanguageHelper.APP_LANG);
    }

    public static boolean isIndia_Mr() {
        return "mr".equalsIgnoreCase(LanguageHelper.APP_LANG);
    }

    public static boolean isIndia_Ta() {
        return "ta".equalsIgnoreCase(LanguageHelper.APP_LANG);
    }

    public static boolean isIndia_Te() {
        return "te".equalsIgnoreCase(LanguageHelper.APP_LANG);
    }

    public static boolean isIndonesia() {
        return "id".equalsIgnoreCase(APP_LOCALE);
    }

    public static boolean isIt() {
        return "it".equalsIgnoreCase(APP_LOCALE);
    }

    public static boolean isMx() {
        return "mx".equalsIgnoreCase(APP_LOCALE);
    }

    public static boolean isOc() {
        return "global".equalsIgnoreCase(APP_LOCALE);
    }

    public static boolean isPh() {
        return "ph".equalsIgnoreCase(APP_LOCALE);
    }


    public static boolean isPl() {
        return "pl".equalsIgnoreCase(APP_LOCALE);
    }

    public static boolean isRu() {
        return "ru".equalsIgnoreCase(APP_LOCALE);
    }

    public static boolean isTaiwan() {
        return "tw".equalsIgnoreCase(APP_LOCALE);
    }

    public static boolean isTh() {
        return "th".equalsIgnoreCase(APP_LOCALE);
    }

    public static boolean isTr() {
        return "tr".equalsIgnoreCase(APP_LOCALE);
    }

    public static boolean isUa() {
        return "ua".equalsIgnoreCase(APP_LOCALE);
    }

    public static boolean isUk() {
        return "uk".equalsIgnoreCase(APP_LOCALE);
    }

    public static boolean isVietnam() {
        return "vn".equalsIgnoreCase(APP_LOCALE);
    }

    /**
     * 显示商店Tab的区域：印度、俄罗斯、西班牙、法国、意大利、英国
     */
    public static boolean shouldShowStoreTab() {
        // Both "gb" and "uk" site keys count as the United Kingdom here.
        return isIndia() || isRu() || isEs() || isFr() || isIt() || isGB() || isUk();
    }

}
