/*
 * Resolves and creates the app's storage folders and files, using external storage when it is
 * mounted and falling back to internal storage otherwise. getCacheDirectory is the shared route to
 * the cache root: it tries the external per-package cache, which also needs the write-storage
 * permission, and otherwise the context cache folder; createTmpFile and
 * getIndividualCacheDirectory build on it. getAppPath supplies the app's files root, and
 * getFolderName extends it by one subfolder. getCacheDir and getImageShareDir build on
 * getAppCacheDir instead. Folders are created on demand, and most creation results are not
 * checked.
 */
package com.mi.global.pocobbs.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;


public class FileUtils {
    private static final String EXTERNAL_STORAGE_PERMISSION = "android.permission.WRITE_EXTERNAL_STORAGE";
    private static final String DEFAULT_APK_PATH = "/MiCommunity/";
    private static final String DEFAULT_IMAGE_SHARE_PATH = "share_cache";
    private static final String JPEG_FILE_PREFIX = "IMG_";
    private static final String JPEG_FILE_SUFFIX = ".jpg";

    public final static String DEFAULT_IMAGE_CACHE_PATH = "Mi_Comm_image_cache/";

    public static void copyFile(String source, String dest) {
        // Opening the output stream truncates dest, so copying a path onto itself would empty it;
        // the check compares the path strings only.
        if (source.equals(dest)) {
            return;
        }

        try (FileInputStream inputStream = new FileInputStream(source);
             FileOutputStream outputStream = new FileOutputStream(dest);
             FileChannel inChannel = inputStream.getChannel();
             FileChannel outChannel = outputStream.getChannel()) {
            // Copies from position 0 for the source's current size; any error, such as a missing
            // source, is only logged, so the caller gets no sign of failure.
            inChannel.transferTo(0, inChannel.size(), outChannel);
        } catch (Exception e) {
            Logger2.error("FileUtils", e.getMessage());
        }
    }

    /**
     * Creates a temporary jpg file in the pictures directory, or in the cache
     * directory if that one doesn't exist.
     */
    public static File createTmpFile(Context context) throws IOException {
        File pictureDir = null;
        if (TextUtils.equals(Environment.getExternalStorageState(), Environment.MEDIA_MOUNTED)) {
            // From Android Q the app's own pictures folder under external files is used; earlier
            // versions use the shared DCIM folder.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                pictureDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            } else {
                pictureDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
            }
            // A missing folder is not created here; the cache folder is used instead.
            if (!pictureDir.exists()) {
                pictureDir = getCacheDirectory(context, true);
            }
        } else {
            pictureDir = getCacheDirectory(context, true);
        }
        // createTempFile picks a unique name of the form IMG_<random digits>.jpg and creates the
        // empty file, throwing IOException if it can't.
        return File.createTempFile(JPEG_FILE_PREFIX, JPEG_FILE_SUFFIX, pictureDir);
    }

    /**
     * 获取应用缓存内文件夹
     */
    public static File getAppCacheDir(Context context) {
        String sourceStr = Environment.getExternalStorageState();
        File file = null;
        if (Environment.MEDIA_MOUNTED.equals(sourceStr)) {
            file = context.getExternalCacheDir();
        }
        // The internal cache is also used when the external one comes back null or doesn't exist
        // on disk.
        if (file == null || !file.exists()) {
            file = context.getCacheDir();
        }
        return file;
    }

    /**
     * From Q this is the external files folder; below Q it is the shared storage root plus
     * /MiCommunity/; when storage isn't mounted it is the internal files folder. Only the last
     * path level is created. The pre-Q path ends with a separator while the others don't, which
     * getFolderName allows for.
     */
    public static String getAppPath(Context context) {
        String path = null;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                path = context.getExternalFilesDir(null).getPath();
            } else {
                path = Environment.getExternalStorageDirectory() + DEFAULT_APK_PATH;
            }
        }
        if (path == null) {
            path = context.getFilesDir().getPath();
        }
        File file = new File(path);
        if (!file.exists()) {
            file.mkdir();
        }
        return path;
    }

    /**
     * A null or empty name returns the cache root itself; otherwise the subfolder is created with
     * all parents, but the mkdirs result is ignored, so the returned path may not exist.
     */
    public static String getCacheDir(Context context, String parentDir) {
        File cacheDir = getAppCacheDir(context);
        if (TextUtils.isEmpty(parentDir)) {
            return cacheDir.getAbsolutePath();
        }
        File dir = new File(cacheDir, parentDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /**
     * Shorthand that always prefers external storage.
     */
    public static File getCacheDirectory(Context context) {
        return getCacheDirectory(context, true);
    }

    /**
     * Builds <root>/Android/data/<package>/cache, where root is the external cache folder from Q
     * and the shared storage root before Q. It returns null when the folder can't be made, and
     * getCacheDirectory then falls back to the internal cache.
     */
    private static File getExternalCacheDir(Context context) {
        File dataDir = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            dataDir = new File(new File(context.getExternalCacheDir(), "Android"), "data");
        } else {
            dataDir = new File(new File(Environment.getExternalStorageDirectory(), "Android"), "data");
        }
        File appCacheDir = new File(new File(dataDir, context.getPackageName()), "cache");
        if (!appCacheDir.exists()) {
            //在外置缓存不存在的情况下，先尝试创建。
            if (!appCacheDir.mkdirs()) {
                return null;
            }
            // The marker is only written when the folder is first created, and a failure to write
            // it is ignored.
            try {
                //.nomedia 使媒体扫描跳过缓存目录
                new File(appCacheDir, ".nomedia").createNewFile();
            } catch (IOException e) {
            }
        }

        return appCacheDir;
    }

    /**
     * Joins getAppPath and folderName with exactly one separator. For example, the pre-Q root
     * .../MiCommunity/ plus Mi_Comm_image_cache/ gives .../MiCommunity/Mi_Comm_image_cache/. Only
     * that last level is created if missing.
     */
    public static String getFolderName(Context context, String folderName) {
        String appPath = getAppPath(context);
        String dir = appPath.endsWith(File.separator) ? appPath + folderName : appPath + File.separator + folderName;
        File file = new File(dir);
        if (!file.exists()) {
            file.mkdir();
        }
        return dir;
    }

    /**
     * Returns the named subdirectory of the cache directory, or the cache
     * directory itself if the subdirectory can't be created.
     *
     * @param context      Application context
     * @param cacheDirName Cache directory name
     * @return Cache {@link File directory}
     */
    public static File getIndividualCacheDirectory(Context context, String cacheDirName) {
        File appCacheDir = getCacheDirectory(context);
        File individualCacheDir = new File(appCacheDir, cacheDirName);
        // exists() is checked first because mkdir returns false for a folder that is already
        // there, which would otherwise fall back to the root.
        if (individualCacheDir.exists() || individualCacheDir.mkdir()) {
            appCacheDir = individualCacheDir;
        }

        return appCacheDir;
    }

    public static File getCacheDirectory(Context context, boolean preferExternal) {
        File appCacheDir = null;
        String externalStorageState = "";
        // Failures here are caught and leave the state empty, so the external branch is skipped.
        try {
            externalStorageState = Environment.getExternalStorageState();
        } catch (NullPointerException | IncompatibleClassChangeError e) {
        }
        // "mounted" is the value of Environment.MEDIA_MOUNTED; the external cache also needs
        // WRITE_EXTERNAL_STORAGE granted to this or the calling process.
        if (preferExternal && "mounted".equals(externalStorageState) && hasExternalStoragePermission(context)) {
            appCacheDir = getExternalCacheDir(context);
        }

        if (appCacheDir == null) {
            appCacheDir = context.getCacheDir();
        }
        // Last resort when the context reports no cache folder: a fixed internal path, which is
        // not created here.
        if (appCacheDir == null) {
            String cacheDirPath = "/data/data/" + context.getPackageName() + "/cache/";
            appCacheDir = new File(cacheDirPath);
        }

        return appCacheDir;
    }

    //图片分享保存路径，保存到缓存目录下
    public static String getImageShareDir(Context context) {
        // The result always ends with a separator, so a file name can be appended directly, as in
        // <cache>/share_cache/<name>.
        return getCacheDir(context, DEFAULT_IMAGE_SHARE_PATH) + File.separator;
    }

    private static boolean hasExternalStoragePermission(Context context) {
        int perm = context.checkCallingOrSelfPermission(EXTERNAL_STORAGE_PERMISSION);
        return perm == PackageManager.PERMISSION_GRANTED;
    }
}
