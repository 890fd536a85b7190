/*
 * Binds the discover_video_view layout, a ConstraintLayout root holding a RadiusBorderImageView,
 * an ImageView and a FontTextView, to typed fields. Both inflate overloads end in bind, which
 * looks up the three children and throws on the first one missing. A returned binding therefore
 * has videoImg, videoPlay and videoTitle all non-null, and getRoot returns the tree they were
 * found in.
 */
package com.mi.global.pocobbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.mi.global.pocobbs.R;
import com.mi.global.pocobbs.view.FontTextView;
import com.mi.global.pocobbs.view.RadiusBorderImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DiscoverVideoViewBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public final RadiusBorderImageView videoImg;

    public final ImageView videoPlay;

    public final FontTextView videoTitle;

    private DiscoverVideoViewBinding(ConstraintLayout rootView, RadiusBorderImageView videoImg, ImageView videoPlay, FontTextView videoTitle) {
        this.rootView = rootView;
        this.videoImg = videoImg;
        this.videoPlay = videoPlay;
        this.videoTitle = videoTitle;
    }

    /**
     * Checks videoImg, videoPlay and videoTitle in that order, stopping at the first null. The id
     * variable then still names that view for the exception: a tree without videoPlay reports
     * videoPlay, even if videoTitle is also absent. Each lookup's result is cast to its declared
     * type, so a view with a matching id but another class throws ClassCastException.
     */
    public static DiscoverVideoViewBinding bind(View rootView) {
        int id;
        id = R.id.videoImg;
        RadiusBorderImageView videoImg = (RadiusBorderImageView) ViewBindings.findChildViewById(rootView, id);
        if (videoImg != null) {
            id = R.id.videoPlay;
            ImageView videoPlay = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (videoPlay != null) {
                id = R.id.videoTitle;
                FontTextView videoTitle = (FontTextView) ViewBindings.findChildViewById(rootView, id);
                if (videoTitle != null) {
                    return new DiscoverVideoViewBinding((ConstraintLayout) rootView, videoImg, videoPlay, videoTitle);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static DiscoverVideoViewBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * parent is used for layout parameters only, and the tree is attached afterwards when
     * attachToParent is true; a null parent is allowed only when attachToParent is false.
     */
    public static DiscoverVideoViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.discover_video_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
