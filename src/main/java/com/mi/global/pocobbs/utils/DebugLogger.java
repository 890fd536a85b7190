package com.mi.global.pocobbs.utils;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.FormatStrategy;

/**
 * Output is all-or-nothing, fixed at construction by isDebug.
 */
public final class DebugLogger extends AndroidLogAdapter {
    public final boolean isDebug;

    public DebugLogger(FormatStrategy logConfig, boolean z) {
        super(logConfig);
        this.isDebug = z;
    }

    @Override // com.orhanobut.logger.AndroidLogAdapter
    public boolean isLoggable(int i, String str) {
        // Level and tag are ignored: everything logs when isDebug is true, nothing otherwise.
        return this.isDebug;
    }
}
