package com.mi.global.pocobbs.utils

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings

object DeviceUtils {
    /**
     * The device's ANDROID_ID, or "" when the system has none.
     */
    @SuppressLint("HardwareIds")
    @JvmStatic
    fun getAndroidId(context: Context): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""

    /**
     * The app's version name, e.g. "1.1.9".
     */
    @JvmStatic
    fun getVersion(context: Context): String = AppUtil.getVersionName(context)
}
