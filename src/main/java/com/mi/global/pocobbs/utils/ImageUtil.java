/*
 * Image helpers. They find the file Coil's disk cache holds for a URL, size image previews against
 * screen width, check a file's header for the GIF signature, and write bitmaps as JPEG at quality
 * 70. The output goes either into the app's image cache folder or to a given path. The Kotlin
 * closeFinally calls close resources the way a Kotlin use block does: they attach a close failure
 * to the error already thrown rather than replacing it.
 */
package com.mi.global.pocobbs.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.text.TextUtils;

import coil.Coil;
import coil.disk.DiskCache;

import kotlin.io.CloseableKt;
import kotlin.text.StringsKt;


import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;



public final class ImageUtil {

    public static final ImageUtil INSTANCE = new ImageUtil();

    private ImageUtil() {
    }

    /**
     * 获取图片缓存文件
     */
    public static File getImageCacheFile(Context ctx, String imgUrl) {
        try {
            DiskCache diskCache = Coil.imageLoader(ctx).getDiskCache();
            // The URL string is the cache key as is; a miss or a missing disk cache gives null.
            DiskCache.Snapshot entry = diskCache != null ? diskCache.get(imgUrl) : null;
            if (entry != null) {
                File file;
                try {
                    file = entry.getData().toFile();
                } catch (Throwable t) {
                    try {
                        throw t;
                    } finally {
                        // The snapshot is closed on this error path and on the success path below,
                        // so the entry is not left open.
                        CloseableKt.closeFinally(entry, t);
                    }
                }
                CloseableKt.closeFinally(entry, null);
                return file;
            }
        } catch (Exception e) {
            // Errors are swallowed and logged only when they carry a message; the caller just gets
            // null.
            String message = e.getMessage();
            if (message != null) {
                Logger2.warn("getImageCacheFile", message);
            }
        }
        return null;
    }

    /**
     * Returns a zero size when either dimension is 0; otherwise width ends at maxWidth in both
     * branches. For example, on a 1080 px wide screen, screenWidth = 519 and maxWidth = 632, so a
     * tall image (height/width above 1.38) becomes 632 x 874 and any other becomes 632 x 439.
     */
    public static Point getImageShowSize(Context context, int imgWidth, int imgHeight) {
        int width = imgWidth == 0 ? 0 : imgWidth;
        int height = imgHeight == 0 ? 0 : imgHeight;
        if (width == 0 || height == 0) {
            return new Point(0, 0);
        }
        float screenWidthPixels = ScreenUtil.getScreenSize(context).widthPixels;
        int screenWidth = (int) (0.48147222f * screenWidthPixels);
        int maxWidth = (int) (0.58519447f * screenWidthPixels);
        if ((1.0f * height) / width > 1.38) {
            width = Math.max(Math.min(width, screenWidth), maxWidth);
            height = (int) (1.384f * width);
        } else {
            width = Math.max(Math.min(width, maxWidth), maxWidth);
            height = (int) (0.695f * width);
        }
        return new Point(width, height);
    }

    /**
     * 判断图片文件是否为gif
     * gif文件格式 前3个字节为：GIF
     */
    public static boolean isGifImageFile(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return false;
        }

        File file = new File(filePath);
        if (!file.exists()) {
            return false;
        }

        if (file.length() == 0) {
            return false;
        }

        // Stays false on any read error, so an unreadable file counts as not GIF.
        boolean isGif = false;
        try {
            // A single read call fetches at most the first 20 bytes; only the first three are
            // compared.
            byte[] byteHead = new byte[20];

            byte[] tmp;
            try (FileInputStream fis = new FileInputStream(file)) {
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                baos.write(byteHead, 0, fis.read(byteHead));
                tmp = baos.toByteArray();
                baos.close();
            }

            if (tmp.length >= 3) {//byte[0],byte[1],byte[2]分别为‘G’,'I',’F‘
                if (tmp[0] == 71 && tmp[1] == 73 && tmp[2] == 70) {
                    isGif = true;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return isGif;
    }

    /**
     * Writes <app folder>/Mi_Comm_image_cache/<bitName>.jpeg. getFolderName's result ends with a
     * separator here because the folder constant does, so bitName can be appended directly. The
     * path is returned even if writing failed, since errors are only printed.
     */
    public static String saveCacheBitmap70(Context context, String bitName, Bitmap mBitmap) {
        String fileName = FileUtils.getFolderName(context, FileUtils.DEFAULT_IMAGE_CACHE_PATH) + bitName + ".jpeg";

        try {
            File f = new File(fileName);
            // createNewFile does nothing for an existing file; the output stream then truncates
            // it, so an old image is overwritten.
            f.createNewFile();

            FileOutputStream fOut = null;
            fOut = new FileOutputStream(f);
            try {
                mBitmap.compress(Bitmap.CompressFormat.JPEG, 70, fOut);
                fOut.flush();
            } finally {
                fOut.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return fileName;
    }

    /**
     * Returns null for a null or blank path (empty or only whitespace). Any existing file is
     * deleted and recreated before writing, and the parent folder must already exist. Unlike
     * saveCacheBitmap70, errors from creating, opening or writing the file reach the caller.
     */
    public static File saveCacheBitmap70New(String pathListByImagesFolder, Bitmap mBitmap) throws IOException {
        if (pathListByImagesFolder == null || StringsKt.isBlank(pathListByImagesFolder)) {
            return null;
        }

        File file = new File(pathListByImagesFolder);
        if (file.exists()) {
            file.delete();
        }
        file.createNewFile();

        OutputStream os = new FileOutputStream(file);
        try {
            mBitmap.compress(Bitmap.CompressFormat.JPEG, 70, os);
            os.flush();
        } catch (Throwable t) {
            try {
                throw t;
            } finally {
                CloseableKt.closeFinally(os, t);
            }
        }
        CloseableKt.closeFinally(os, null);
        return file;
    }
}
