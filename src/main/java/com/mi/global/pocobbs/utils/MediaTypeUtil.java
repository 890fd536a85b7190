/*
 * Gives the JSON media type used when building OkHttp request bodies.
 */
package com.mi.global.pocobbs.utils;

import okhttp3.MediaType;

public final class MediaTypeUtil {

    public static final MediaTypeUtil INSTANCE = new MediaTypeUtil();

    private MediaTypeUtil() {
    }

    public static final MediaType jsonMediaType() {
        return MediaType.Companion.parse("application/json");
    }

}
