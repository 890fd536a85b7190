/*
 * Sets a like/thumb indicator on a TextView. It picks the checked or normal thumb drawable as the
 * start drawable with 2dp padding, and it sets an accessibility content description built from
 * singular or plural string resources. Sizes are converted from dp through the application
 * instance. When the view is a CompoundDrawableTextView, the drawable is also forced to a 16dp
 * square.
 */
package com.mi.global.pocobbs.utils;

import android.content.Context;
import android.widget.TextView;

import com.mi.global.pocobbs.PocoApplication;
import com.mi.global.pocobbs.R;
import com.mi.global.pocobbs.view.CompoundDrawableTextView;
import com.mi.global.pocobbs.view.extentions.TextViewExKt;

import kotlin.jvm.internal.Intrinsics;

public final class VectorUtil {

    public static final VectorUtil INSTANCE = new VectorUtil();

    private VectorUtil() {
    }

    /**
     * Throws through the Kotlin intrinsic if viewMore is null.
     */
    public static final void thumbIcon(TextView viewMore, boolean liked, int thumbCount) {
        Intrinsics.checkNotNullParameter(viewMore, "viewMore");

        PocoApplication pcApplication = PocoApplication.Companion.getInstance();
        int iconPadding = ScreenUtil.dp2Px(pcApplication, 2);
        int iconSize = ScreenUtil.dp2Px(pcApplication, 16);

        if (liked) {
            // The content description goes to screen readers. Liked and not-liked states use
            // separate resource pairs, so the announcement follows the icon.
            viewMore.setContentDescription(getLikedAnnounce(thumbCount, pcApplication));
            TextViewExKt.setDrawableStart(viewMore, R.drawable.ic_list_item_thumb_checked, iconPadding);
        } else {
            viewMore.setContentDescription(getLikeAnnounce(thumbCount, pcApplication));
            TextViewExKt.setDrawableStart(viewMore, R.drawable.ic_list_item_thumb_normal, iconPadding);
        }
        // A plain TextView keeps the drawable's own size; only this subclass can set an explicit
        // width and height.
        if (viewMore instanceof CompoundDrawableTextView) {
            ((CompoundDrawableTextView) viewMore).setDrawableWidthAndHeight(iconSize, iconSize);
        }
    }

    /**
     * A count of exactly 1 uses the fixed singular string. Every other count, including 0 and
     * negatives, is formatted into the plural template, so 0 reads with the plural form.
     */
    private static final String getLikeAnnounce(int count, Context context){
        if (count == 1) {
            String string = context.getString(R.string.str_des_like_one);
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.str_des_like_one)");
            return string;
        } else {
            String string = context.getString(R.string.str_des_like_many, count);
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…str_des_like_many, count)");
            return string;
        }
    }

    /**
     * Same singular/plural split as getLikeAnnounce, but over the liked-state strings.
     */
    private static final String getLikedAnnounce(int count, Context context){
        if (count == 1) {
            String string = context.getString(R.string.str_des_liked_one);
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.str_des_liked_one)");
            return string;
        } else {
            String string = context.getString(R.string.str_des_liked_many, count);
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…tr_des_liked_many, count)");
            return string;
        }
    }
}
