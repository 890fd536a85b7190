/*
 * Reads package metadata and process identity, and sets up logging. getVersionName and
 * getVersionCode query the PackageManager through the API 33 flags overload when it is available,
 * and otherwise through the int-flags call. Any failure from that query is passed on unchecked
 * through rethrow. isMainProcess compares the current process name with a fixed package name, and
 * init registers a DebugLogger with the Logger library.
 */
package com.mi.global.pocobbs.utils;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class AppUtil {
    public static final AppUtil INSTANCE = new AppUtil();
    /**
     * Only a process whose name equals this exactly counts as main; a process named
     * com.mi.global.pocobbs:push would not match.
     */
    private static final String APP_NAME = "com.mi.global.pocobbs";

    private AppUtil() {
    }

    public static final String getVersionName(Context context) {
        try {
            PackageInfo packageInfo;
            PackageManager packageManager = context.getPackageManager();
            // TIRAMISU is API 33, where the PackageInfoFlags overload replaces the int-flags one.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                packageInfo = packageManager.getPackageInfo(context.getPackageName(), PackageManager.PackageInfoFlags.of(0L));
            } else {
                packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            }
            String versionName = packageInfo.versionName;
            return versionName;
        } catch (Throwable thrown) {
            // A missing package surfaces as the original NameNotFoundException, though the method
            // declares no checked exception.
            throw rethrow(thrown);
        }
    }

    public static final boolean isMainProcess(Context context) {
        String processName = null;
        // API 28 and up can read the process name directly; older versions search the running
        // processes for this pid.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            processName = Application.getProcessName();
        } else {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            // A missing ActivityManager or process list leaves processName null, so the method
            // returns false.
            List<ActivityManager.RunningAppProcessInfo> processes = activityManager == null ? null : activityManager.getRunningAppProcesses();
            if (processes != null) {
                int pid = android.os.Process.myPid();
                for (ActivityManager.RunningAppProcessInfo info : processes) {
                    if (info.pid == pid) {
                        processName = info.processName;
                        break;
                    }
                }
            }
        }
        // Null-safe equality, so an unresolved name gives false rather than throwing.
        return Intrinsics.areEqual(APP_NAME, processName);
    }

    public static final void init(boolean isDebug, Context context) {
        String packageName = context.getPackageName();
        // A null or empty package name falls back to the tag "MI_LOG".
        if (TextUtils.isEmpty(packageName)) {
            packageName = "MI_LOG";
        }
        PrettyFormatStrategy.Builder logConfigBuilder = PrettyFormatStrategy.newBuilder();
        logConfigBuilder.tag(packageName);
        // A logger is added on every call. isDebug decides whether it emits anything.
        Logger.addLogAdapter(new DebugLogger(logConfigBuilder.build(), isDebug));
    }

    public static final long getVersionCode(Context context) {
        try {
            PackageInfo packageInfo;
            PackageManager packageManager = context.getPackageManager();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                packageInfo = packageManager.getPackageInfo(context.getPackageName(), PackageManager.PackageInfoFlags.of(0L));
            } else {
                packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            }
            // On API 28 and up the long code includes the major version bits; older versions widen
            // the int versionCode.
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? packageInfo.getLongVersionCode() : packageInfo.versionCode;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast is erased, so any Throwable is thrown as is; the RuntimeException
        // return type lets callers write "throw rethrow(...)" so the compiler sees the branch end.
        throw (T) thrown;
    }
}
