/*
 * Draws a barcode scanner overlay: a dimmed mask outside the framing rectangle, white corner
 * marks, and either the captured result bitmap or a moving laser band with candidate points.
 * onDraw first refreshes framingRect and previewSize and draws nothing until both exist. While no
 * result bitmap is set, it schedules its own redraw of the frame area after 16ms, which drives the
 * laser animation and the fading of points.
 */
package com.rallenia.obteto.local.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.Size;
import com.journeyapps.barcodescanner.ViewfinderView;
import com.rallenia.obteto.R;
import com.rallenia.obteto.common.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

//1.继承 ViewfinderView
public class CustomViewfinderView extends ViewfinderView {
    /**
     * 渐变色 Shader，扫描动画需要
     */
    public LinearGradient gradient;
    /**
     * 中间滑动线的最顶端位置
     */
    public int scanOffset = 0;
    /**
     * 渐变色数组，扫描动画需要
     */
    public final float[] gradientPositions = new float[]{0.0f, 0.5f, 1.0f};
    /**
     * Paired with gradientPositions, these colours share one hue and go from transparent at both
     * ends of the band to fully opaque at its middle.
     */
    public final int[] gradientColors = new int[]{0x0027B14D, 0xFF27B14D, 0x0027B14D};

    public final int cornerLength; // 顶点长度

    public CustomViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Uses the resources' display density, giving the same 15dp arm length as CustomConner's
        // corners.
        cornerLength = (int) (15 * context.getResources().getDisplayMetrics().density);
    }

    //2.重写onDraw 方法
    @Override
    public void onDraw(Canvas canvas) {
        // Refreshing may leave framingRect or previewSize null, and the early returns below then
        // skip drawing entirely.
        refreshSizes();
        Rect frame = framingRect;
        if (frame == null) {
            return;
        }

        Size previewSize = this.previewSize;
        if (previewSize == null) {
            return;
        }

        int width = canvas.getWidth();
        int height = canvas.getHeight();
        LogUtils.d("scanner_______", "onDraw: "+frame.left+"  "+frame.top+"  "+frame.right+"  "+frame.bottom);

        // Draw the exterior (i.e. outside the framing rect) darkened
        paint.setColor(resultBitmap != null ? resultColor : maskColor);
        // The four bands cover everything outside the frame; once a result bitmap is shown, the
        // mask colour switches to resultColor.
        canvas.drawRect(0, 0, width, frame.top, paint); // Top
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, paint); // Left
        canvas.drawRect(frame.right, frame.top, width, frame.bottom, paint); // Right
        canvas.drawRect(0, frame.bottom, width, height, paint); // Bottom


        // The corner bars use the same raw-pixel offsets as CustomConner, so they sit 10 to 25
        // pixels outside the frame.
        paint.setColor(ContextCompat.getColor(getContext(), R.color.white));

        // 绘制四个角的顶点
        canvas.drawRect(frame.left - 25, frame.top - 25, frame.left - 25 + cornerLength, frame.top - 10, paint);
        canvas.drawRect(frame.left - 25, frame.top - 25, frame.left - 10, frame.top - 25 + cornerLength, paint);

        canvas.drawRect(frame.right + 25 - cornerLength, frame.top - 25, frame.right + 25, frame.top - 10, paint);
        canvas.drawRect(frame.right + 10, frame.top - 25, frame.right + 25, frame.top - 25 + cornerLength, paint);

        canvas.drawRect(frame.left - 25, frame.bottom + 10, frame.left - 25 + cornerLength, frame.bottom + 25, paint);
        canvas.drawRect(frame.left - 25, frame.bottom + 25 - cornerLength, frame.left - 10, frame.bottom + 25, paint);

        canvas.drawRect(frame.right + 25 - cornerLength, frame.bottom + 10, frame.right + 25, frame.bottom + 25, paint);
        canvas.drawRect(frame.right + 10, frame.bottom + 25 - cornerLength, frame.right + 25, frame.bottom + 25, paint);





        // A result bitmap stops the animation: this branch schedules no redraw, so the overlay
        // stays static until something else invalidates the view.
        if (resultBitmap != null) {
            // Draw the result bitmap over the scanning rectangle
            paint.setAlpha(160);
            canvas.drawBitmap(resultBitmap, null, frame, paint);
        } else {
            // 扫描线动画
            if (laserVisibility) {

                // 更动上移量
                scanOffset += 8;

                // 中间的线每次刷新移动8像素;如果移动量大于扫描框的高度，又从顶部开始
                if (scanOffset >= frame.height()) {
                    // Wraps the band back to the top: for a frame 786px tall, the offset runs 8,
                    // 16 … 784, then 792 resets it to 0, which is about 98 frames per sweep.
                    scanOffset = 0;
                }

                // The gradient spans the band's width, so the band fades toward its left and right
                // edges; it is rebuilt on every frame because its position moves.
                gradient = new LinearGradient(frame.left + 1, frame.top + scanOffset, frame.right - 1, frame.top + 10 + scanOffset, gradientColors, gradientPositions, Shader.TileMode.CLAMP);
                paint.setShader(gradient);
                // 线性渐变
                canvas.drawRect(frame.left + 1, frame.top + scanOffset, frame.right - 1, frame.top + 10 + scanOffset, paint);
                // Clearing the shader keeps it from tinting the point circles drawn next.
                paint.setShader(null);
            }

            // Result points are in preview coordinates and are scaled into frame pixels; for
            // example, a preview 640 wide in a 786px frame gives scaleX of about 1.23.
            float scaleX = frame.width() / (float) previewSize.width;
            float scaleY = frame.height() / (float) previewSize.height;

            List<ResultPoint> currentPossible = possibleResultPoints;
            List<ResultPoint> currentLast = lastPossibleResultPoints;
            int frameLeft = frame.left;
            int frameTop = frame.top;
            // Each point set lives for two frames: it is drawn at radius 6 and kept as the last
            // set, then drawn once more at radius 3 and lower alpha, then dropped. An empty new
            // set clears the last set after this draw.
            if (currentPossible.isEmpty()) {
                lastPossibleResultPoints = null;
            } else {
                // A fresh list is swapped in, so points added later start a new set instead of
                // joining the one being drawn.
                this.possibleResultPoints = new ArrayList<>(5);
                lastPossibleResultPoints = currentPossible;
                paint.setAlpha(160);
                paint.setColor(resultPointColor);
                for (ResultPoint point : currentPossible) {
                    canvas.drawCircle(frameLeft + (int) (point.getX() * scaleX),
                            frameTop + (int) (point.getY() * scaleY), 6.0f, paint);
                }
            }
            if (currentLast != null) {
                paint.setAlpha(80);
                paint.setColor(resultPointColor);
                float radius = 3.0f;
                for (ResultPoint point : currentLast) {
                    canvas.drawCircle(frameLeft + (int) (point.getX() * scaleX),
                            frameTop + (int) (point.getY() * scaleY), radius, paint);
                }
            }

            // 只刷新扫描框的内容，其他地方不刷新
            postInvalidateDelayed(16L,
                    frame.left,
                    frame.top,
                    frame.right,
                    frame.bottom);
        }


    }



}
