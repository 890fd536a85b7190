/*
 * Runs once at process start to collect device and app facts into shared static holders and
 * preferences, then set up logging and SDK configuration. onCreate stores the application context
 * in AppContextHolder first, because later steps read it back from there. It then records build
 * model and device into Device and saves the Wi-Fi MAC address to preferences. Next it reads the
 * package name and version code, builds an identifier from IMEI and MAC, and fixes the first
 * install time. Finally it registers a log printer tagged with the package name, fills ScreenInfo
 * with pixel and dip sizes, and loads the SDK configuration before calling Initializer.init.
 */
package com.mi;

import a7.AccountConfig;
import a7.Sdk28Workaround;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.google.android.gms.internal.measurement.u0_2;
import com.mi.util.Device;

import e5.SdkConfigProvider;

import java.util.Locale;

import lb.LogPrinter;
import lb.MLog;

import m4.AppContextHolder;

import nb.ChannelUtil;
import nb.Initializer;
import nb.PrefHelper;
import nb.ScreenInfo;

import ob.PermissionUtil;

import sb.LogConfig;
import sb.LogDispatcher;

public class MiApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // This must come before the Wi-Fi lookup below, which gets its service through
        // AppContextHolder.context rather than through this.
        AppContextHolder.context = this;
        // The result is reused later to decide whether the IMEI may be read, while the API 28
        // branch checks the permission again on its own.
        boolean hasReadPhonePermission = PermissionUtil.hasPermission(this, Manifest.permission.READ_PHONE_STATE);

       DisplayMetrics displayMetrics = new DisplayMetrics();
        ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(displayMetrics);

        //获取终端信息
        Device.model = Build.MODEL;
        Device.device = Build.DEVICE;
        String mProduct = Build.PRODUCT;
        String mBoard = Build.BOARD;
        String mHarDware = Build.HARDWARE;
        String manUFacturer = Build.MANUFACTURER;
        String mBrand = Build.BRAND;
        String buildType = Build.TYPE;
        String mSerial = Build.SERIAL;

        if (Build.VERSION.SDK_INT == 28 && PermissionUtil.hasPermission(this, Manifest.permission.READ_PHONE_STATE)) {
            Sdk28Workaround.apply();
        }

        String mRelease = Build.VERSION.RELEASE;
        String mIncerMental = Build.VERSION.INCREMENTAL;
        PackageManager packageManager = this.getPackageManager();
        try {
            // If com.miui.cloudservice is not installed, control goes to the NameNotFoundException
            // branch, which only logs; catching Error also keeps a failing lookup from stopping
            // startup.
            int isSystemApp = packageManager.getPackageInfo("com.miui.cloudservice", 0).applicationInfo.flags;
        } catch (Error e1) {
            e1.printStackTrace();
        } catch (PackageManager.NameNotFoundException e) {
            MLog.e("device", "meet name not found exception!!!");
            e.printStackTrace();
        }

        WifiManager wifiManager = (WifiManager) AppContextHolder.context.getSystemService(Context.WIFI_SERVICE); //获取wifi管理服务
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        String macAddress = null;
        if (wifiInfo != null) {
            macAddress = wifiInfo.getMacAddress();
        }
        // An empty or null MAC leaves any previously saved pref_key_user_mac_address value
        // untouched.
        if (!TextUtils.isEmpty(macAddress)) {
            PrefHelper.setStringPref(AppContextHolder.context, "pref_key_user_mac_address", macAddress);
        }
        MLog.d("device", "acquireAppInfo");
        PackageManager packageMgr = this.getPackageManager();
        try {
            PackageInfo packageInfo = packageMgr.getPackageInfo(this.getPackageName(), 0);
            Device.packageName = packageInfo.packageName;
            Device.versionCode = packageInfo.versionCode;
           MLog.d("device", "acquireAppInfo get APP_VERSION:" + Device.versionCode);
            int isSystemApp = packageInfo.applicationInfo.flags;
        } catch (PackageManager.NameNotFoundException e) {
           MLog.d("device", ("acquireAppInfo NameNotFoundException:").concat(e.toString()));
            e.printStackTrace();
            // On failure the version code falls back to 0 while packageName keeps its previous
            // value, and that value decides the log tag chosen below.
            Device.versionCode = 0;
        }
        Locale locale = Locale.getDefault();
        String country = locale.getCountry();
        String language = Locale.getDefault().getLanguage();
        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        String osType = telephonyManager.getSimOperator();

        String phoneImei = "";

        // The IMEI is read only when READ_PHONE_STATE is granted and the device is below Android Q
        // (API 29); otherwise phoneImei stays empty.
        if (hasReadPhonePermission && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            phoneImei = ((TelephonyManager) getSystemService(TELEPHONY_SERVICE)).getDeviceId();
        }
        // getDeviceId can return null, so the value is normalised to an empty string before the
        // identifier is built.
        if (TextUtils.isEmpty(phoneImei)) {
            phoneImei = "";
        }
        WifiManager wifi = (WifiManager) getSystemService(WIFI_SERVICE);
        WifiInfo info = wifi.getConnectionInfo();
        String msMacAddr = null;
        if (info != null) {
            msMacAddr = info.getMacAddress();
        }
        // The identifier is the IMEI, then an underscore and the MAC when one exists: IMEI A and
        // MAC B give A_B, a MAC alone gives _B, and neither gives an empty string.
        StringBuffer stringBuffer = new StringBuffer();
        if (!TextUtils.isEmpty(phoneImei)) {
            stringBuffer.append(phoneImei);
        }
        if (!TextUtils.isEmpty(msMacAddr)) {
            stringBuffer.append("_");
            stringBuffer.append(msMacAddr);
        }

        u0_2.j(stringBuffer.toString());
        String channel = ChannelUtil.getChannelCode(this);
        long installTime = PrefHelper.getLongPref(this, "installTime", 0L);
        long now = System.currentTimeMillis();
        // The current time is stored when no install time is saved yet (the default 0), or when
        // the saved time lies in the future, as after the clock is set back; otherwise the first
        // stored value is kept.
        if (installTime <= 0 || (now - installTime < 0)) {
            PrefHelper.setLongPref(this, "installTime", Long.valueOf(now));
        }

        String tag = Device.packageName;
        // The tag falls back to MI_LOG when the package lookup above failed and left
        // Device.packageName empty.
        if (TextUtils.isEmpty(tag)) {
            tag = "MI_LOG";
        }
        LogConfig.LogConfigBuilder logConfigBuilder = new LogConfig.LogConfigBuilder();
        logConfigBuilder.tag = tag;
        // onCreate runs once per process, so this adds one printer per process to LogDispatcher's
        // appender list.
        LogDispatcher.INSTANCE.appenders.add(new LogPrinter(logConfigBuilder.build()));

        //初始化屏幕信息
        ScreenInfo screenInfo = ScreenInfo.Holder.INSTANCE;
        DisplayMetrics screenMetrics = new DisplayMetrics();
        ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(screenMetrics);
        int widthPx = screenInfo.screenWidthPx = screenMetrics.widthPixels;
        int heightPx = screenInfo.screenHeightPx = screenMetrics.heightPixels;
        float density = screenMetrics.density;
        screenInfo.density = density;
        screenInfo.densityDpi = screenMetrics.densityDpi;
        // Dip sizes are pixels divided by density, rounded by adding 0.5 before truncating: 1080
        // px at density 2.75 gives 392.73, plus 0.5 is 393.23, stored as 393.
        screenInfo.screenWidthDip = (int) (widthPx / density + 0.5F);
        screenInfo.screenHeightDip = (int) (heightPx / density + 0.5F);
        MLog.d("e", "\u5c4f\u5e55\u9ad8\u5ea6px:" + screenInfo.screenHeightPx
                + ",\u5c4f\u5e55\u5bbd\u5ea6px:" + screenInfo.screenWidthPx
                + ",Density:" + screenInfo.density
                + ",dpi:" + screenInfo.densityDpi
                + ",\u5c4f\u5e55\u9ad8\u5ea6dip:" + screenInfo.screenHeightDip
                + ",\u5c4f\u5e55\u5bbd\u5ea6dip:" + screenInfo.screenWidthDip);
        MLog.d("e", screenMetrics.toString());

        // This puts the SDK configuration in place before Initializer.init runs.
        AccountConfig.sdkConfig = SdkConfigProvider.get(this);
        Initializer.init();
    }

}
