/*
 * Supplies LinkManager's lazy post-link pattern and compiles it on first access.
 */
package com.mi.global.pocobbs.utils;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import java.util.regex.Pattern;

final class ThreadPatternInitializer extends Lambda<Pattern> implements Function0<Pattern> {
    public static final ThreadPatternInitializer INSTANCE = new ThreadPatternInitializer();

    public ThreadPatternInitializer() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Pattern invoke() {
        // Group 2 is the post id, made only of digits.
        return Pattern.compile("forum\\.example/(.*)/post/(\\d+)(/)?(.*)");
    }
}
