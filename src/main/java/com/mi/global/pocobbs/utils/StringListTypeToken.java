/*
 * A TypeToken subclass that captures List of String, so Gson can rebuild the stored search history
 * with its element type.
 */
package com.mi.global.pocobbs.utils;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class StringListTypeToken extends TypeToken<List<? extends String>> {
}
