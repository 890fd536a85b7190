/*
 * Android log adapter whose output depends entirely on a flag fixed at construction: it logs every
 * priority and tag when isDebug is true, and nothing otherwise.
 */
package com.mi.global.pocobbs.utils;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.FormatStrategy;

public final class DebugLogger extends AndroidLogAdapter {
    public final boolean isDebug;

    public DebugLogger(FormatStrategy logConfig, boolean isDebug) {
        super(logConfig);
        this.isDebug = isDebug;
    }

    @Override // com.orhanobut.logger.AndroidLogAdapter
    public boolean isLoggable(int priority, String tag) {
        // Priority and tag are ignored.
        return this.isDebug;
    }
}
