/*
 * Frame layout that shows a remote picture loaded with Coil and lays a tag icon over it when the
 * cached file for that URL is a GIF. Each constructor inflates the same layout and looks up the
 * image and tag children, which every later call relies on. Each showImage overload rounds the
 * image corners and queues a Coil request that targets the inner image. On success it calls
 * checkShouldShowGifTag, which reads back the disk cache entry for the URL. Load failures, and
 * exceptions during the success step, hide the tag.
 */
package com.mi.global.pocobbs.view;

import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.mi.global.pocobbs.R;
import com.mi.global.pocobbs.utils.ImageUtil;
import com.mi.global.pocobbs.utils.ScreenUtil;

import com.mi.global.pocobbs.utils.Logger2;

import coil.Coil;
import coil.ImageLoader;
import coil.disk.DiskCache;

import coil.request.ErrorResult;
import coil.request.ImageRequest;
import coil.request.SuccessResult;

public final class GifImageView extends FrameLayout {
    private final ImageView gifImg;
    private final ImageView gifTagView;
    private final String TAG = "GifImageView";

    public GifImageView(Context context) {
        super(context);
        // Inflating with this view as root attaches the layout's children directly, so
        // findViewById below can reach gifImg and gifTagView.
        inflate(getContext(), R.layout.gif_image_view, this);
        View imgView = findViewById(R.id.gifImg);
        this.gifImg = (ImageView) imgView;
        View tagView = findViewById(R.id.gifTagView);
        this.gifTagView = (ImageView) tagView;
    }

    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(getContext(), R.layout.gif_image_view, this);
        View imgView = findViewById(R.id.gifImg);
        this.gifImg = (ImageView) imgView;
        View tagView = findViewById(R.id.gifTagView);
        this.gifTagView = (ImageView) tagView;
    }

    public GifImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflate(getContext(), R.layout.gif_image_view, this);
        View imgView = findViewById(R.id.gifImg);
        this.gifImg = (ImageView) imgView;
        View tagView = findViewById(R.id.gifTagView);
        this.gifTagView = (ImageView) tagView;
    }

    public final void showImage(String imgUrl, int width, int height) {
        ImageView imageView = this.gifImg;
        Context context = getContext();
        // The corner radius here is 5, passed through ScreenUtil.dp2Px, against 7 in the
        // single-argument overload.
        ImageViewExKt.roundedCorner(imageView, ScreenUtil.dp2Px(context, 5));
        // The caller's pixel size is written straight into the inner image's existing layout
        // params. Unlike the other overload, the size is not recomputed from the loaded drawable.
        this.gifImg.getLayoutParams().width = width;
        this.gifImg.getLayoutParams().height = height;
        ImageLoader imageLoader = Coil.imageLoader(imageView.getContext());
        ImageRequest.Builder builder = new ImageRequest.Builder(imageView.getContext());
        builder.data(imgUrl);
        builder.target(imageView);
        // Captured as a final copy for the anonymous listener, which later looks up the disk cache
        // by this same string.
        final String url = imgUrl;
        // On error the tag is hidden. On success the tag check runs, and any
        // exception from it also hides the tag and is logged instead of propagating.
        builder.listener(new ImageRequest.Listener() {
            @Override
            public void onCancel(ImageRequest request) {
            }

            @Override
            public void onError(ImageRequest request, ErrorResult result) {
                GifImageView.this.gifTagView.setVisibility(View.GONE);
            }

            @Override
            public void onStart(ImageRequest request) {
            }

            @Override
            public void onSuccess(ImageRequest request, SuccessResult result) {
                try {
                    GifImageView.this.checkShouldShowGifTag(url);
                } catch (Exception e) {
                    GifImageView.this.gifTagView.setVisibility(View.GONE);
                    Logger2.log(GifImageView.this.TAG, "Failed to:" + e.getMessage());
                }
            }
        });
        // The request runs asynchronously, and its listener callbacks fire later. The tag
        // visibility is set only once loading succeeds or fails.
        imageLoader.enqueue(builder.build());
    }

    public final void showImage(String imgUrl) {
        ImageView imageView = this.gifImg;
        Context context = getContext();
        ImageViewExKt.roundedCorner(imageView, ScreenUtil.dp2Px(context, 7));
        ImageLoader imageLoader = Coil.imageLoader(imageView.getContext());
        ImageRequest.Builder builder = new ImageRequest.Builder(imageView.getContext());
        builder.data(imgUrl);
        builder.target(imageView);
        final String url = imgUrl;
        builder.listener(new ImageRequest.Listener() {
            @Override
            public void onCancel(ImageRequest request) {
            }

            @Override
            public void onError(ImageRequest request, ErrorResult result) {
                GifImageView.this.gifTagView.setVisibility(View.GONE);
            }

            @Override
            public void onStart(ImageRequest request) {
            }

            @Override
            public void onSuccess(ImageRequest request, SuccessResult result) {
                try {
                    // The drawable's intrinsic width and height go to ImageUtil.getImageShowSize.
                    // The returned point is applied to the inner image, and also to this container
                    // when it already has layout params, so both end up the same size.
                    Drawable it = result.getDrawable();
                    int width = it.getIntrinsicWidth();
                    int height = it.getIntrinsicHeight();
                    Context viewContext = GifImageView.this.getContext();
                    Point newSize = ImageUtil.getImageShowSize(viewContext, width, height);
                    View view = GifImageView.this.gifImg;
                    view.getLayoutParams().width = newSize.x;
                    view.getLayoutParams().height = newSize.y;
                    ViewGroup.LayoutParams layoutParams = GifImageView.this.getLayoutParams();
                    // Layout params are null until this view has been given some, for example by
                    // being added to a parent, so the container size is set only when they exist.
                    if (layoutParams != null) {
                        layoutParams.width = newSize.x;
                    }
                    ViewGroup.LayoutParams heightLayoutParams = GifImageView.this.getLayoutParams();
                    if (heightLayoutParams != null) {
                        heightLayoutParams.height = newSize.y;
                    }
                    // The tag check runs after resizing, inside the same try block, so a failure
                    // in either step hides the tag.
                    GifImageView.this.checkShouldShowGifTag(url);
                } catch (Exception e) {
                    GifImageView.this.gifTagView.setVisibility(View.GONE);
                    Logger2.log(GifImageView.this.TAG, "Failed to:" + e.getMessage());
                }
            }
        });
        imageLoader.enqueue(builder.build());
    }

    /**
     * Shows the tag when the loaded picture, read back from Coil's disk cache, has the GIF header.
     */
    private final void checkShouldShowGifTag(String imgUrl) {
        boolean isGif = false;
        // With no disk cache configured there is no snapshot, so isGif stays false and the tag is
        // hidden; the same happens when the URL has no cache entry.
        DiskCache diskCache = Coil.imageLoader(getContext()).getDiskCache();
        DiskCache.Snapshot snapshot = diskCache == null ? null : diskCache.openSnapshot(imgUrl);
        if (snapshot != null) {
            isGif = ImageUtil.isGifImageFile(snapshot.getData().toString());
            // The snapshot is closed once its data has been read, which releases the cache entry.
            snapshot.close();
        }
        this.gifTagView.setVisibility(isGif ? View.VISIBLE : View.GONE);
    }
}
