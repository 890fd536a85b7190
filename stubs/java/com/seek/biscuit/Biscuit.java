// Stand-in for the Biscuit image compressor: compresses the given images to JPEG files in a target
// directory (default <externalCacheDir>/biscuit_cache/) on a background thread, keeps images under
// the size threshold as they are, and calls the listener once on the main thread.
package com.seek.biscuit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class Biscuit {
    private static final int MAX_SIDE = 1920;
    private static final int QUALITY = 80;

    private final List<String> paths;
    private final String targetDir;
    private final long ignoreLessThanKb;
    private final OnCompressCompletedListener listener;

    private Biscuit(Builder builder) {
        paths = builder.paths;
        targetDir = builder.targetDir;
        ignoreLessThanKb = builder.ignoreLessThanKb;
        listener = builder.listener;
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public void asyncCompress() {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            CompressResult result = new CompressResult();
            for (String path : paths) {
                String out = compress(path);
                if (out != null) result.mSuccessPaths.add(out);
            }
            if (listener != null) main.post(() -> listener.onCompressCompleted(result));
        }).start();
    }

    private String compress(String path) {
        File source = new File(path);
        if (ignoreLessThanKb > 0 && source.length() < ignoreLessThanKb * 1024) return path;
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > MAX_SIDE) options.inSampleSize *= 2;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) return null;
        File dir = new File(targetDir);
        dir.mkdirs();
        String name = source.getName();
        int dot = name.lastIndexOf('.');
        File target = new File(dir, (dot > 0 ? name.substring(0, dot) : name) + "_" + System.nanoTime() + ".jpg");
        try (OutputStream stream = new FileOutputStream(target)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, stream) ? target.getAbsolutePath() : null;
        } catch (Exception e) {
            return null;
        } finally {
            bitmap.recycle();
        }
    }

    public static class Builder {
        private final List<String> paths = new ArrayList<>();
        private String targetDir;
        private long ignoreLessThanKb = -1;
        private OnCompressCompletedListener listener;

        Builder(Context context) {
            File cache = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
            targetDir = new File(cache, "biscuit_cache").getAbsolutePath();
        }

        public Builder path(List<String> paths) {
            this.paths.addAll(paths);
            return this;
        }

        public Builder targetDir(String targetDir) {
            this.targetDir = targetDir;
            return this;
        }

        public Builder ignoreLessThan(long kb) {
            ignoreLessThanKb = kb;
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
