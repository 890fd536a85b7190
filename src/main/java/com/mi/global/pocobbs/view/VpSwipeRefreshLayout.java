/*
 * Pull-to-refresh layout that gives up a gesture once it turns horizontal, so a child dragging
 * sideways keeps receiving it. ACTION_DOWN records the start point, each MOVE compares travel on
 * both axes, and UP or CANCEL reset the flag.
 */
package com.mi.global.pocobbs.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * @Description : ViewPager与SwipeRefreshLayout拖拽事件冲突处理类
 */
public class VpSwipeRefreshLayout extends SwipeRefreshLayout {

  /**
   * Minimum travel in pixels before a move counts as a drag, scaled for screen density.
   */
  private int mTouchSlop;
  private float startX;
  private float startY;

  // 正在拖拽ViewPager
  private boolean mIsVpDragger;

  /**
   * This is the only constructor, so the layout is built through XML inflation or with an explicit
   * attrs argument.
   */
  public VpSwipeRefreshLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    final ViewConfiguration conf = ViewConfiguration.get(context);
    mTouchSlop = conf.getScaledTouchSlop();
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    // Masking drops the pointer index bits, so multi-touch actions still match these cases.
    switch (ev.getAction() & MotionEvent.ACTION_MASK) {
      case MotionEvent.ACTION_DOWN:
        startY = ev.getY();
        startX = ev.getX();
        // 初始化标记
        mIsVpDragger = false;
        break;

      case MotionEvent.ACTION_MOVE:
        // 如果VP正在拖拽中，那么不拦截它的事件，直接return false；
        if (mIsVpDragger) {
          return false;
        }

        // 获取当前手指位置
        float endY = ev.getY();
        float endX = ev.getX();
        float distanceX = Math.abs(endX - startX);
        float distanceY = Math.abs(endY - startY);
        // 如果X轴位移大于最小距离，且X轴位移大于Y轴位移，那么该滑动是合法的ViewPager拖拽
        if (distanceX > mTouchSlop && distanceX > distanceY) {
          mIsVpDragger = true;
          return false;
        }
        break;

      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
        //滑动结束，重置mIsVpDragger
        mIsVpDragger = false;
        break;
    }

    // 如果是Y轴位移大于X轴，事件交给swipeRefreshLayout处理。
    return super.onInterceptTouchEvent(ev);
  }

}
