/*
 * Draws four white corner brackets around a fixed scan square: 262 dp wide and tall, centred on
 * the screen width, 200 dp from the top. The rectangle, paint and bracket length are computed once
 * in initViews, so they do not follow later size changes.
 */
package com.ralvifen.local.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.ralvifen.common.utils.DensityUtil;
import com.rallenia.obteto.R;

import unnamed.ColorUtils;

public class CustomConner extends View {
    public int cornerLength;
    public Paint paint;
    public Rect frameRect;


    public CustomConner(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    /**
     * Uses the same arithmetic as CustomBarcodeView.calculateFramingRect, so the brackets line up
     * with that scan area.
     */
    public Rect calculateFrameRect() {
        int scanRegionWidth = (int) (262 * DensityUtil.getDensity());
        int scanRegionHeight = (int) (262 * DensityUtil.getDensity());
        int leftOffset = (int) (DensityUtil.getScreenWidth() - 262 * DensityUtil.getDensity()) / 2;
        int topOffset = (int) (200 * DensityUtil.getDensity());
        int rightOffset = leftOffset + scanRegionWidth;
        int bottomOffset = topOffset + scanRegionHeight;
        return new Rect(leftOffset, topOffset, rightOffset, bottomOffset);
    }

    public final void initViews(Context context) {
        paint = new Paint();
        paint.setColor(ColorUtils.getColor(getContext(),R.color.white));
        frameRect = calculateFrameRect(); // 计算框架矩形
        cornerLength = (int) (15 * DensityUtil.getDensity()); // 角线条的长度
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Each corner is two filled rectangles pushed 25 px outside the frame. One is a horizontal
        // arm cornerLength long and 15 px thick; the other is a vertical arm 15 px wide and
        // cornerLength tall. At density 3 with frame left 147 and top 600, the top-left arms are
        // (122, 575, 167, 590) and (122, 575, 137, 620). The 25 and 15 are unscaled pixels, so at
        // density 1 both arms collapse to 15 px squares.
        super.onDraw(canvas);

        // 绘制左上角的直角线条
        canvas.drawRect(frameRect.left - 25, frameRect.top - 25, frameRect.left - 25 + cornerLength, frameRect.top  -25 + 15, paint);
        canvas.drawRect(frameRect.left - 25, frameRect.top - 25, frameRect.left -25 + 15, frameRect.top -25 + cornerLength, paint);

        // 绘制右上角的直角线条
        canvas.drawRect(frameRect.right + 25  - cornerLength, frameRect.top - 25, frameRect.right + 25, frameRect.top -25 + 15, paint);
        canvas.drawRect(frameRect.right + 25 - 15, frameRect.top - 25, frameRect.right + 25, frameRect.top - 25 +cornerLength, paint);

        // 绘制左下角的直角线条
        canvas.drawRect(frameRect.left - 25 , frameRect.bottom + 25 - 15, frameRect.left -25 + cornerLength, frameRect.bottom + 25 , paint);
        canvas.drawRect(frameRect.left - 25, frameRect.bottom + 25 - cornerLength, frameRect.left -25 + 15, frameRect.bottom + 25, paint);

        // 绘制右下角的直角线条
        canvas.drawRect(frameRect.right + 25 - cornerLength, frameRect.bottom + 25 - 15,  frameRect.right +25, frameRect.bottom + 25, paint);
        canvas.drawRect(frameRect.right + 25 -15, frameRect.bottom + 25 - cornerLength, frameRect.right + 25, frameRect.bottom + 25, paint);

    }
}
