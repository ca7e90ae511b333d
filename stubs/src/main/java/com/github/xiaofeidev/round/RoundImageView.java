// Stand-in for com.github.xiaofeidev.round.RoundImageView (xiaofeidev "round", JitPack only, not served here):
// an ImageView clipped to rounded corners with an optional stroke.
package com.github.xiaofeidev.round;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

public class RoundImageView extends ImageView {
  private final RoundHelper helper = new RoundHelper();

  public RoundImageView(Context context) {
    this(context, null);
  }

  public RoundImageView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public void setRadius(int radius) {
    helper.radius = radius;
    invalidate();
  }

  public void setStrokeWidth(int strokeWidth) {
    helper.strokePaint.setStrokeWidth(strokeWidth);
    invalidate();
  }

  public void setStrokeColor(int strokeColor) {
    helper.strokePaint.setColor(strokeColor);
    invalidate();
  }

  @Override
  public void draw(Canvas canvas) {
    int save = helper.clip(canvas, getWidth(), getHeight());
    super.draw(canvas);
    canvas.restoreToCount(save);
    helper.stroke(canvas);
  }

  /** Shared by RoundImageView and RoundFrameLayout: clips to a rounded rect and draws the stroke. */
  static final class RoundHelper {
    float radius;
    final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final RectF rect = new RectF();

    RoundHelper() {
      strokePaint.setStyle(Paint.Style.STROKE);
      strokePaint.setStrokeWidth(0f);
    }

    int clip(Canvas canvas, int width, int height) {
      int save = canvas.save();
      rect.set(0, 0, width, height);
      path.reset();
      path.addRoundRect(rect, radius, radius, Path.Direction.CW);
      canvas.clipPath(path);
      return save;
    }

    void stroke(Canvas canvas) {
      float w = strokePaint.getStrokeWidth();
      if (w <= 0f) {
        return;
      }
      float half = w / 2f;
      RectF r = new RectF(rect.left + half, rect.top + half, rect.right - half, rect.bottom - half);
      canvas.drawRoundRect(r, radius, radius, strokePaint);
    }
  }
}
