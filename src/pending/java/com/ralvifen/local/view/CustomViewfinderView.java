/*
 * Redraws the scanner viewfinder. It dims everything outside the framing rectangle and draws
 * corner brackets in the same way as CustomConner. It then either shows the result bitmap inside
 * the frame, or animates a gradient scan line and plots candidate result points. In that second
 * case, each draw schedules another one 16 ms later for the frame area only. Drawing stops once a
 * result bitmap is set, or when the frame or preview size is missing.
 */
package com.ralvifen.local.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;

import com.ralvifen.common.utils.LogUtils;
import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.ViewfinderView;
import com.rallenia.obteto.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.ColorUtils;
import unnamed.PreviewSize;

public class CustomViewfinderView extends ViewfinderView {

    /**
     * Offset of the scan line below frame.top in pixels; it advances by 8 on each draw and wraps
     * to 0.
     */
    public int scanLinePosition = 0;
    // 初始化线性渐变相关变量
    public LinearGradient gradient;
    public final float[] gradientPositions = {0, 0.5f, 1}; // 渐变位置从0到1
    /**
     * The same colour with zero alpha at both ends and full alpha in the middle, so the line fades
     * toward its ends.
     */
    public final int[] gradientColors = {0x0027B14D, 0xFF27B14D, 0x0027B14D};
    public final int cornerLength;

    public CustomViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int originalCornerLength = 15;
        float scale = context.getResources().getDisplayMetrics().density;
        cornerLength = (int) (originalCornerLength * scale);
    }

    @Override
    public void onDraw(Canvas canvas) {
        refreshSizes();

        Rect frame = framingRect;
        PreviewSize previewSize = this.previewSize;
        if (frame == null || previewSize == null) {
            // Without a frame or a preview size nothing is drawn and no redraw is scheduled, so
            // only a later invalidate restarts drawing.
            return;
        }

        int width = canvas.getWidth();
        int height = canvas.getHeight();


        LogUtils.d("tom_______","onDraw: "+frame.left + "  " +frame.top + "  " +frame.right + "  " +frame.bottom);

        paint.setColor(resultBitmap != null ? resultColor : maskColor);

        // These four rectangles cover the areas above, left of, right of and below the frame,
        // leaving the frame itself clear.
        canvas.drawRect(0, 0, width, frame.top, paint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, paint);
        canvas.drawRect(frame.right, frame.top, width, frame.bottom, paint);
        canvas.drawRect(0, frame.bottom, width, height, paint);

        paint.setColor(ColorUtils.getColor(getContext(), R.color.white));

        // 绘制左上角的直角线条
        canvas.drawRect(frame.left - 25, frame.top - 25, frame.left - 25 + cornerLength, frame.top - 25 + 15, paint);
        canvas.drawRect(frame.left - 25, frame.top - 25, frame.left - 25 + 15, frame.top - 25 + cornerLength, paint);

        // 绘制右上角的直角线条
        canvas.drawRect(frame.right + 25 - cornerLength, frame.top - 25, frame.right + 25, frame.top - 25 + 15, paint);
        canvas.drawRect(frame.right + 25 - 15, frame.top - 25, frame.right + 25, frame.top - 25 + cornerLength, paint);

        // 绘制左下角的直角线条
        canvas.drawRect(frame.left - 25, frame.bottom + 25 - 15, frame.left - 25 + cornerLength, frame.bottom + 25, paint);
        canvas.drawRect(frame.left - 25, frame.bottom + 25 - cornerLength, frame.left - 25 + 15, frame.bottom + 25, paint);

        // 绘制右下角的直角线条
        canvas.drawRect(frame.right + 25 - cornerLength, frame.bottom + 25 - 15, frame.right + 25, frame.bottom + 25, paint);
        canvas.drawRect(frame.right + 25 - 15, frame.bottom + 25 - cornerLength, frame.right + 25, frame.bottom + 25, paint);

        // No redraw is posted in this branch, so the animation stops while a result is shown.
        if (resultBitmap != null) {
            paint.setAlpha(160);
            canvas.drawBitmap(resultBitmap, null, frame, paint);
        } else {

            if (laserVisibility) {
                // 动态更新扫描线位置
                scanLinePosition += 8;
                // With a frame height of 786 the offset runs 8, 16, up to 784, then 792 resets it
                // to 0. A sweep therefore takes about 99 draws.
                if (scanLinePosition >= frame.height()) {
                    scanLinePosition = 0; // 重置位置
                }

                // 更新线性渐变的位置
                gradient = new LinearGradient(
                        frame.left + 1, frame.top + scanLinePosition, // 从上到下渐变
                        frame.right - 1, frame.top + 10 + scanLinePosition,
                        gradientColors,
                        gradientPositions,
                        Shader.TileMode.CLAMP);

                // A new gradient is built on every draw because its start and end points move with
                // the line.
                paint.setShader(gradient);

                // 绘制扫描线
                canvas.drawRect(frame.left + 1, frame.top + scanLinePosition, frame.right - 1,
                        frame.top + 10 + scanLinePosition, paint);

                // Clearing the shader keeps it from affecting the result-point circles and the
                // next draw's mask.
                paint.setShader(null); // 清空渐变效果
            }

            // Maps preview coordinates into the frame. With a 786 px wide frame and a 1572 px
            // preview width, scaleX is 0.5, so a point at x 400 lands 200 px right of frame.left.
            float scaleX = frame.width() / (float) previewSize.width;
            float scaleY = frame.height() / (float) previewSize.height;

            List<ResultPoint> currentPossible = possibleResultPoints;
            List<ResultPoint> currentLast = lastPossibleResultPoints;
            int frameLeft = frame.left;
            int frameTop = frame.top;
            // Each batch of points is drawn twice: first at radius 6, then on the next draw as
            // last points at radius 3, after which it is dropped. A fresh list collects new points
            // in the meantime. An empty batch clears the last list, but the local copy still draws
            // the previous points this time.
            if (currentPossible.isEmpty()) {
                lastPossibleResultPoints = null;
            } else {
                possibleResultPoints = new ArrayList<>(5);
                lastPossibleResultPoints = currentPossible;
                paint.setAlpha(160);
                paint.setColor(resultPointColor);
                for (ResultPoint point : currentPossible) {
                    canvas.drawCircle((int) (point.getX() * scaleX) + frameLeft,
                            (int) (point.getY() * scaleY) + frameTop, 6.0f, paint);
                }
            }
            if (currentLast != null) {
                paint.setAlpha(80);
                paint.setColor(resultPointColor);
                for (ResultPoint point : currentLast) {
                    canvas.drawCircle((int) (point.getX() * scaleX) + frameLeft,
                            (int) (point.getY() * scaleY) + frameTop, 3.0f, paint);
                }
            }
            // 只重绘扫描框区域
            postInvalidateDelayed(16, frame.left, frame.top, frame.right, frame.bottom);
        }
    }
}
