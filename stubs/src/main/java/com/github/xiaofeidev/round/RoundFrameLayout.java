// Stand-in for com.github.xiaofeidev.round.RoundFrameLayout (xiaofeidev "round", JitPack only, not served here):
// a FrameLayout whose children are clipped to rounded corners.
package com.github.xiaofeidev.round;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class RoundFrameLayout extends FrameLayout {
  private final RoundImageView.RoundHelper helper = new RoundImageView.RoundHelper();

  public RoundFrameLayout(Context context) {
    this(context, null);
  }

  public RoundFrameLayout(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public RoundFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public void setRadius(int radius) {
    helper.radius = radius;
    invalidate();
  }

  @Override
  protected void dispatchDraw(Canvas canvas) {
    int save = helper.clip(canvas, getWidth(), getHeight());
    super.dispatchDraw(canvas);
    canvas.restoreToCount(save);
    helper.stroke(canvas);
  }
}
