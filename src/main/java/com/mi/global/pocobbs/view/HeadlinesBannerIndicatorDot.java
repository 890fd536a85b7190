/*
 * Indicator dot for a banner. It starts as a small square with the normal drawable and, when
 * selected, widens into a bar with the selected drawable. init sets the sizes and LinearLayout
 * params once, and setSelected later rewrites the width and background on those same params.
 */
package com.mi.global.pocobbs.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.mi.global.pocobbs.R;
import com.mi.global.pocobbs.utils.ScreenUtil;

public final class HeadlinesBannerIndicatorDot extends View {
    private int dotSelectedWidth;
    private int dotSize;
    private final int dotNormalDrawable = R.drawable.banner_indicator_normal;
    private final int dotSelectedDrawable = R.drawable.banner_indicator_selected;

    public HeadlinesBannerIndicatorDot(Context context) {
        super(context);
        init();
    }

    private final void init() {
        this.dotSize = ScreenUtil.dip2px(getContext(), 4.0f);
        this.dotSelectedWidth = ScreenUtil.dip2px(getContext(), 9.0f);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(this.dotSize, this.dotSize);
        setLayoutParams(layoutParams);
        // The margins are set after setLayoutParams, which still works because the view keeps this
        // same params object.
        layoutParams.leftMargin = ScreenUtil.dip2px(getContext(), 1.5f);
        layoutParams.rightMargin = ScreenUtil.dip2px(getContext(), 1.5f);
        setBackgroundResource(this.dotNormalDrawable);
    }

    @Override
    public void setSelected(boolean selected) {
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        // Example: selected gives a 9 by 4 dip bar, and unselected gives a 4 by 4 dip square.
        layoutParams.width = selected ? this.dotSelectedWidth : this.dotSize;
        layoutParams.height = this.dotSize;
        // super.setSelected is not called, so only the size and drawable change; the view's own
        // selected state is left untouched.
        setBackgroundResource(selected ? this.dotSelectedDrawable : this.dotNormalDrawable);
        setLayoutParams(layoutParams);
    }
}
