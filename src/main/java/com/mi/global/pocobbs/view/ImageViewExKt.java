package com.mi.global.pocobbs.view;

import android.widget.ImageView;

public final class ImageViewExKt {
    public static final void roundedCorner(ImageView imageView, float radius) {
        imageView.setOutlineProvider(new RoundedCornerOutlineProvider(radius));
        // Needed so the rounded outline actually clips the drawn image.
        imageView.setClipToOutline(true);
    }
}
