/*
 * Draws four white L-shaped corner marks around a fixed scan frame. init computes the frame and
 * corner length once at construction, and onDraw reuses both on every draw.
 */
package com.rallenia.obteto.local.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.rallenia.obteto.R;
import com.rallenia.obteto.common.utils.DensityUtil;

public class CustomConner extends View {
    public Paint paint;
    public Rect bounds; // 矩形框的边界
    public int cornerLength; // 顶点长度
    /**
     * Converted to pixels in init; at density 3 the arms are 45px long.
     */
    public final int cornerDp = 15; // 顶点长度（dp）
    public CustomConner(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Same geometry as CustomBarcodeView.calculateFramingRect; the int cast comes before halving,
     * so the halving is integer division and truncates an odd width.
     */
    public Rect computeFrame() {
        int left = (int) (DensityUtil.getScreenWidth() - 262 * DensityUtil.getDensity()) / 2;
        int top = (int) (200 * DensityUtil.getDensity());
        int right =  left + (int) (262 * DensityUtil.getDensity());
        int bottom = top + (int) (262 * DensityUtil.getDensity());
        // 在屏幕上水平居中显示一个矩形
        Rect frameRect = new Rect(left, top, right, bottom);
        return frameRect;
    }
    public final void init(Context context) {
        paint = new Paint();
        paint.setColor(ContextCompat.getColor(getContext(), R.color.white));
        bounds = computeFrame();
        cornerLength = (int) (cornerDp * DensityUtil.getDensity());
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Each corner below is two bars 15 raw pixels thick, lying 10 to 25 pixels outside bounds;
        // these offsets are not scaled by density, while cornerLength is. For the top-left corner
        // at density 3, the horizontal bar runs from left-25 to left+20 and the vertical bar from
        // top-25 to top+20.
        super.onDraw(canvas);

        // 绘制四个角的顶点
        canvas.drawRect(bounds.left - 25, bounds.top - 25, bounds.left - 25 + cornerLength, bounds.top - 10, paint);
        canvas.drawRect(bounds.left - 25, bounds.top - 25, bounds.left - 10, bounds.top - 25 + cornerLength, paint);

        canvas.drawRect(bounds.right + 25 - cornerLength, bounds.top - 25, bounds.right + 25, bounds.top - 10, paint);
        canvas.drawRect(bounds.right + 10, bounds.top - 25, bounds.right + 25, bounds.top - 25 + cornerLength, paint);

        canvas.drawRect(bounds.left - 25, bounds.bottom + 10, bounds.left - 25 + cornerLength, bounds.bottom + 25, paint);
        canvas.drawRect(bounds.left - 25, bounds.bottom + 25 - cornerLength, bounds.left - 10, bounds.bottom + 25, paint);

        canvas.drawRect(bounds.right + 25 - cornerLength, bounds.bottom + 10, bounds.right + 25, bounds.bottom + 25, paint);
        canvas.drawRect(bounds.right + 10, bounds.bottom + 25 - cornerLength, bounds.right + 25, bounds.bottom + 25, paint);
    }
}
