/*
 * init stores the installer lookup in channel once, and getChannelCode can also be called directly
 * for any context.
 */
package com.mi.global.pocobbs.utils

import android.content.Context
import android.os.Build
import com.mi.global.pocobbs.PocoApplication

/**
 * The distribution channel the app was installed from: the installing store's package name, or
 * "default" for a side-loaded install.
 */
class ChannelUtil {
    companion object {
        /**
         * Stays "default" until init runs.
         */
        var channel: String = "default"
            private set

        fun init() {
            channel = getChannelCode(PocoApplication.instance)
        }

        @JvmStatic
        fun getChannelCode(context: Context): String {
            val pm = context.packageManager
            val installer = try {
                // API 30 and up uses getInstallSourceInfo, and older versions use the deprecated
                // getInstallerPackageName.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    pm.getInstallSourceInfo(context.packageName).installingPackageName
                } else {
                    @Suppress("DEPRECATION")
                    pm.getInstallerPackageName(context.packageName)
                }
            } catch (e: Exception) {
                // A failed lookup is treated like having no installer.
                null
            }
            // Null and empty both fall back to "default".
            return if (installer.isNullOrEmpty()) "default" else installer
        }
    }
}
