// Stand-in for com.seek.biscuit.Biscuit, the Biscuit image compressor (JitPack only, not on Maven
// Central): scales each picked image down to at most MAX_SIDE pixels on its longer side, writes it
// as JPEG into the target folder and reports all paths once, on the main thread.
package com.seek.biscuit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

public class Biscuit {
    private static final int MAX_SIDE = 1920;
    private static final int QUALITY = 80;

    private final List<String> paths;
    private final String targetDir;
    private final long ignoreLessThanKb;
    private final OnCompressCompletedListener listener;

    private Biscuit(Builder b) {
        paths = b.paths;
        File cache = b.context.getExternalCacheDir() != null ? b.context.getExternalCacheDir() : b.context.getCacheDir();
        targetDir = b.targetDir != null ? b.targetDir
                : new File(cache, "biscuit_cache").getAbsolutePath() + File.separator;
        ignoreLessThanKb = b.ignoreLessThanKb;
        listener = b.listener;
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    /** Compresses on a background thread. */
    public void asyncCompress() {
        new Thread(() -> {
            CompressResult result = new CompressResult();
            for (String path : paths) {
                String out = compress(path);
                if (out != null) result.mSuccessPaths.add(out);
            }
            if (listener != null) {
                new Handler(Looper.getMainLooper()).post(() -> listener.onCompressCompleted(result));
            }
        }, "biscuit").start();
    }

    /** The written file's path, the original's when it is below the threshold, null on failure. */
    private String compress(String path) {
        File src = new File(path);
        if (!src.exists()) return null;
        if (ignoreLessThanKb > 0 && src.length() / 1024 < ignoreLessThanKb) return path;
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        int side = Math.max(bounds.outWidth, bounds.outHeight);
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inSampleSize = 1;
        while (side / (opts.inSampleSize * 2) >= MAX_SIDE) opts.inSampleSize *= 2;
        Bitmap bitmap = BitmapFactory.decodeFile(path, opts);
        if (bitmap == null) return null;
        int longer = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longer > MAX_SIDE) {
            float f = MAX_SIDE / (float) longer;
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * f),
                    Math.round(bitmap.getHeight() * f), true);
            if (scaled != bitmap) bitmap.recycle();
            bitmap = scaled;
        }
        File dir = new File(targetDir);
        if (!dir.exists()) dir.mkdirs();
        String name = src.getName();
        int dot = name.lastIndexOf('.');
        File out = new File(dir, (dot > 0 ? name.substring(0, dot) : name) + "_" + System.nanoTime() + ".jpg");
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, fos);
            return out.getAbsolutePath();
        } catch (Exception e) {
            return null;
        } finally {
            bitmap.recycle();
        }
    }

    public static class Builder {
        private final Context context;
        private final List<String> paths = new ArrayList<>();
        private String targetDir;
        private long ignoreLessThanKb = -1;
        private OnCompressCompletedListener listener;

        Builder(Context context) {
            this.context = context;
        }

        public Builder path(List<String> paths) {
            this.paths.addAll(paths);
            return this;
        }

        public Builder targetDir(String dir) {
            this.targetDir = dir;
            return this;
        }

        /** Images smaller than kb kilobytes are passed on uncompressed; -1 compresses all. */
        public Builder ignoreLessThan(long kb) {
            this.ignoreLessThanKb = kb;
            return this;
        }

        public Builder listener(OnCompressCompletedListener listener) {
            this.listener = listener;
            return this;
        }

        public Biscuit build() {
            return new Biscuit(this);
        }
    }
}
