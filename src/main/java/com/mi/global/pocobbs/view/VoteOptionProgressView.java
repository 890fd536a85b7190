/*
 * Horizontal bar that shows an option's share of the votes. setTotalCountAndOptionCount turns two
 * counts into a fraction and requests a redraw, and onDraw paints the filled part with
 * progressPaint and the rest with paint.
 */
package com.mi.global.pocobbs.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class VoteOptionProgressView extends View {

  public VoteOptionProgressView(@NonNull Context context) {
    super(context);
    this.paint.setColor(Color.parseColor("#1A232F34"));
    this.progressPaint.setColor(Color.parseColor("#FFD400"));
  }

  public VoteOptionProgressView(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    this.paint.setColor(Color.parseColor("#1A232F34"));
    this.progressPaint.setColor(Color.parseColor("#FFD400"));
  }

  public VoteOptionProgressView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    this.paint.setColor(Color.parseColor("#1A232F34"));
    this.progressPaint.setColor(Color.parseColor("#FFD400"));
  }

  /**
   * Fraction of the bar to fill; it is 0 when there are no votes.
   */
  private float progress;

  private final Paint paint = new Paint();

  private final Paint progressPaint = new Paint();

  @Override
  public void onDraw(@NonNull Canvas canvas) {
    super.onDraw(canvas);
    // A progress of exactly 0 or exactly 1 fills the whole view with one paint, and any other
    // value splits the view.
    if ((double)this.progress == 0.0D) {
      canvas.drawRect(0.0F, 0.0F, (float)this.getWidth(), (float)this.getHeight(), this.paint);
    } else {
      if ((double)this.progress == 1.0D) {
        canvas.drawRect(0.0F, 0.0F, (float)this.getWidth(), (float)this.getHeight(), this.progressPaint);
      } else {
        // getRight() minus getLeft() equals the view width. For example, a 200px bar at 0.25 fills
        // 0 to 50 with progressPaint and 50 to 200 with paint.
        float progressWidth = (float)(this.getRight() - this.getLeft()) * this.progress;
        canvas.drawRect(0.0F, 0.0F, progressWidth, (float)this.getHeight(), this.progressPaint);
        canvas.drawRect(progressWidth, 0.0F, (float)this.getWidth(), (float)this.getHeight(), this.paint);
      }

    }
  }

  public final void setTotalCountAndOptionCount(long totalCount, long optionCount) {
    // A total of 0 would make the division give NaN or infinity, so it maps to an empty bar.
    if (totalCount == 0L) {
      this.progress = 0.0F;
    } else {
      this.progress = (float)optionCount * 1.0F / (float)totalCount;
    }

    // Schedules onDraw to run with the new fraction.
    this.invalidate();
  }
}
