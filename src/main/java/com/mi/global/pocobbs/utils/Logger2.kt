package com.mi.global.pocobbs.utils

import android.util.Log

/**
 * The app's one (tag, msg) logger. Every level goes to android.util.Log; a null message is logged
 * as "null" (callers pass exception messages, which may be null).
 */
object Logger2 {
    @JvmStatic
    fun d(tag: String?, msg: String?) {
        Log.d(tag, msg.toString())
    }

    @JvmStatic
    fun debug(tag: String?, msg: String?) = d(tag, msg)

    @JvmStatic
    fun e(tag: String?, msg: String?) {
        Log.e(tag, msg.toString())
    }

    @JvmStatic
    fun error(tag: String?, msg: String?) = e(tag, msg)

    @JvmStatic
    fun warn(tag: String?, msg: String?) {
        Log.w(tag, msg.toString())
    }

    @JvmStatic
    fun log(tag: String?, msg: String?) {
        Log.i(tag, msg.toString())
    }
}
