// Stand-in for com.mi.util.AppUpdater of Xiaomi's mi-util library (not served): downloads the new
// APK named by the backend's app config (GET app/config, version.url) through the system
// DownloadManager, checks its MD5 when one is set and then opens the package installer.
package com.mi.util;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import java.io.InputStream;
import java.security.MessageDigest;

public class AppUpdater {
    private static final String TAG = "AppUpdater";

    private final Context mContext;
    // Set by callers through reflection before download(): the APK, its MD5 and a delta patch
    // (patches are not applied; the full APK is always fetched).
    private String mURL;
    private String mMd5;
    private String mPatchUrl;
    private long mDownloadId = -1;

    public AppUpdater(Context context) {
        mContext = context.getApplicationContext();
    }

    public void download(String url) {
        if (TextUtils.isEmpty(url)) url = mURL;
        if (TextUtils.isEmpty(url)) return;
        DownloadManager dm = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
        if (dm == null) return;
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url))
                .setMimeType("application/vnd.android.package-archive")
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalFilesDir(mContext, Environment.DIRECTORY_DOWNLOADS, "update.apk");
        mDownloadId = dm.enqueue(request);
        IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -2) != mDownloadId) return;
                mContext.unregisterReceiver(this);
                install(dm);
            }
        };
        if (Build.VERSION.SDK_INT >= 33) {
            mContext.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            mContext.registerReceiver(receiver, filter);
        }
    }

    private void install(DownloadManager dm) {
        Uri apk = dm.getUriForDownloadedFile(mDownloadId);
        if (apk == null) {
            Log.w(TAG, "download failed: " + mURL);
            return;
        }
        if (!TextUtils.isEmpty(mMd5) && !mMd5.equalsIgnoreCase(md5(apk))) {
            Log.w(TAG, "md5 mismatch, not installing");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(apk, "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            mContext.startActivity(intent);
        } catch (Exception e) {
            Log.w(TAG, "no installer: " + e.getMessage());
        }
    }

    private String md5(Uri uri) {
        try (InputStream in = mContext.getContentResolver().openInputStream(uri)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) digest.update(buf, 0, n);
            StringBuilder sb = new StringBuilder();
            for (byte b : digest.digest()) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
