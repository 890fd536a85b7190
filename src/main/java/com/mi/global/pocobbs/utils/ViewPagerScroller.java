/*
 * A Scroller that ignores the duration callers pass and scrolls over its own duration instead, 800
 * ms by default. The zero flag collapses every scroll to 0 ms so the position jumps at once. It is
 * meant to be handed to a pager in place of its default scroller.
 */
package com.mi.global.pocobbs.utils;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class ViewPagerScroller extends Scroller {

    private int mScrollDuration = 800; // 滑动速度
    /**
     * When true, both startScroll overloads pass a 0 duration and mScrollDuration is ignored.
     */
    private boolean zero;

    public ViewPagerScroller(Context context) {
        super(context);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // Ignore received duration, use fixed one instead
        super.startScroll(startX, startY, dx, dy, zero ? 0 : mScrollDuration);
    }

    /**
     * The four-argument form would normally use Scroller's default duration; here it takes the
     * same fixed duration as the overload above.
     */
    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        // Ignore received duration, use fixed one instead
        super.startScroll(startX, startY, dx, dy, zero ? 0 : mScrollDuration);
    }

    public ViewPagerScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    public ViewPagerScroller(Context context, Interpolator interpolator, boolean flywheel) {
        super(context, interpolator, flywheel);
    }

    public int getScrollDuration() {
        return mScrollDuration;
    }

    /**
     * Takes effect on the next startScroll; a scroll already running keeps the duration it started
     * with.
     */
    public void setScrollDuration(int mScrollDuration) {
        this.mScrollDuration = mScrollDuration;
    }

    public boolean isZero() {
        return zero;
    }

    public void setZero(boolean zero) {
        this.zero = zero;
    }
}
