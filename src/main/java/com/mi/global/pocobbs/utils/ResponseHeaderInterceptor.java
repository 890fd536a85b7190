/*
 * An OkHttp interceptor that passes each request through unchanged and sets one fixed header on
 * the response that comes back.
 */
package com.mi.global.pocobbs.utils;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Interceptor;
import okhttp3.Response;

public final class ResponseHeaderInterceptor implements Interceptor {
    private final String name;
    private final String value;

    public ResponseHeaderInterceptor(String name, String value) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(value, "value");
        this.name = name;
        this.value = value;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws java.io.IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        // header() replaces any existing values with this name instead of adding a second one, so
        // the caller of this interceptor sees exactly this value.
        return chain.proceed(chain.request()).newBuilder().header(this.name, this.value).build();
    }
}
