package com.mi.global.pocobbs.utils

import android.content.Context
import android.os.Build

/**
 * Device facts used as FCM topic names. Both are "" until init() runs (after the privacy policy
 * is agreed) and again after reset(); topic names allow only [a-zA-Z0-9-_.~%], so other
 * characters become '_'.
 */
object Device2 {
    @JvmField
    var DEVICE: String = ""

    @JvmField
    var MODEL: String = ""

    @JvmStatic
    fun init(context: Context, androidId: String) {
        DEVICE = topicSafe(Build.DEVICE)
        MODEL = topicSafe(Build.MODEL)
    }

    @JvmStatic
    fun reset() {
        DEVICE = ""
        MODEL = ""
    }

    private fun topicSafe(value: String?): String =
        value.orEmpty().replace(Regex("[^a-zA-Z0-9-_.~%]"), "_")
}
