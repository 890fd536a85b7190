/*
 * Keeps a most-recent-first list of search keywords in the default MMKV store, saved as one JSON
 * array under a single key. Every change reads the whole list through getSearchHistory, edits it
 * in memory and writes the full JSON back. A missing, empty or unparsable stored value is treated
 * as an empty list. Clearing the history removes the key itself.
 */
package com.mi.global.pocobbs.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mi.global.pocobbs.PocoApplication;
import com.tencent.mmkv.MMKV;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SearchHistoryUtil {
    private static final String DATA_KEY = "SearchHistoryList";
    public static final SearchHistoryUtil INSTANCE = new SearchHistoryUtil();
    /**
     * Taken from the application's shared Gson instance when this class is first loaded.
     */
    private static final Gson gson = PocoApplication.Companion.getGson();

    private SearchHistoryUtil() {
    }

    public static final void addSearchHistoryKey(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        List<String> currentSearchHistoryList = getSearchHistory();
        // A new key is inserted at index 0, and a key already present is moved to index 0. No
        // size limit is applied.
        if (!currentSearchHistoryList.contains(key)) {
            // Only a key not yet in the history reaches this branch, so the list never holds
            // duplicates added by this method. There is no size limit.
            ArrayList newSearchHistoryList = new ArrayList();
            newSearchHistoryList.addAll(currentSearchHistoryList);
            newSearchHistoryList.add(0, key);
            MMKV defaultMMKV = MMKV.defaultMMKV();
            defaultMMKV.encode(DATA_KEY, gson.toJson(newSearchHistoryList));
            return;
        }
        // An existing key is moved to the front. For example, stored [b, a, c] with key a becomes
        // [a, b, c].
        currentSearchHistoryList.remove(key);
        currentSearchHistoryList.add(0, key);
        MMKV.defaultMMKV().encode(DATA_KEY, gson.toJson(currentSearchHistoryList));
    }

    public static final void deleteByKey(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        List<String> currentSearchHistoryList = getSearchHistory();
        // An empty key, an empty history or an absent key leaves the store untouched. Only the
        // first matching entry is removed.
        if (!TextUtils.isEmpty(key) && !currentSearchHistoryList.isEmpty() && currentSearchHistoryList.contains(key)) {
            currentSearchHistoryList.remove(key);
            MMKV.defaultMMKV().encode(DATA_KEY, gson.toJson(currentSearchHistoryList));
        }
    }

    public static final void clearAllSearchHistory() {
        // After removal, getSearchHistory finds no data and returns an empty list.
        MMKV.defaultMMKV().remove(DATA_KEY);
    }

    public static final List<String> getSearchHistory() {
        List<String> emptyList = new ArrayList<>();
        String dataJson = MMKV.defaultMMKV().decodeString(DATA_KEY);
        if (!TextUtils.isEmpty(dataJson)) {
            try {
                Type type = new StringListTypeToken().getType();
                // StringListTypeToken keeps the List<String> element type that the erased List
                // class alone could not give Gson.
                Object fromJson = gson.fromJson(dataJson, TypeToken.get(type));
                Intrinsics.checkNotNullExpressionValue(fromJson, "gson.fromJson(data, type)");
                return (List) fromJson;
            } catch (Exception e) {
                // A parse failure is only logged. The empty list is returned, and the bad stored
                // value stays in place until the next write.
                e.printStackTrace();
            }
        }
        return emptyList;
    }
}
