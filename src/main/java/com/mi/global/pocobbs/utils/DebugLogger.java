package com.mi.global.pocobbs.utils;

import sb.BaseLogger;
import sb.LogConfig;

/**
 * Output is all-or-nothing, fixed at construction by isDebug.
 */
public final class DebugLogger extends BaseLogger {
    public final boolean isDebug;

    public DebugLogger(LogConfig logConfig, boolean z) {
        super(logConfig);
        this.isDebug = z;
    }

    @Override // sb.BaseLogger
    public boolean isLoggable(int i, String str) {
        // Level and tag are ignored: everything logs when isDebug is true, nothing otherwise.
        return this.isDebug;
    }
}
