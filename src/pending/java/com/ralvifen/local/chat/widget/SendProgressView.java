/*
 * Draws a square send-progress control: a faint ring, a round-capped arc that fills clockwise from
 * the top as progress nears maxProgress, and a stop or start icon in the centre. onMeasure fixes
 * the size and precomputes the arc and icon rectangles that onDraw reuses on every frame, while
 * setProgress and setStop change the state and ask for a redraw.
 */
package com.ralvifen.local.chat.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.ralvifen.common.utils.DensityUtil;
import com.ralvifen.local.chat.R;

import unnamed.z6;

public class SendProgressView extends View {
    public final int strokeWidth = DensityUtil.dp2px(2);
    /**
     * Only a default; onMeasure recomputes it from the measured size before any draw.
     */
    public int radius = DensityUtil.dp2px(15);
    public int diameter;
    public int maxProgress = 100;
    public int progress;
    public int borderColor = Color.parseColor("#66ffffff");
    public int progressColor = Color.parseColor("#ffffff");
    public float viewWidth;
    public float viewHeight;
    public final RectF arcRect = new RectF();
    public final RectF stopRect = new RectF();
    public final RectF startRect = new RectF();
    public boolean stop = true;
    public Bitmap stopBitmap;
    public Bitmap startBitmap;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SendProgressView(Context context) {
        this(context, null);
    }

    public SendProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.SendProgressView);

        borderColor = mTypedArray.getColor(R.styleable.SendProgressView_borderColor, borderColor);
        progressColor = mTypedArray.getColor(R.styleable.SendProgressView_progressColor, progressColor);
        progress = mTypedArray.getInteger(R.styleable.SendProgressView_progress, 0);
        maxProgress = mTypedArray.getInteger(R.styleable.SendProgressView_maxProgress, maxProgress);
        // The icons are rendered to bitmaps once here, so onDraw only scales them into their
        // rectangles.
        stopBitmap = drawableToBitmap(context, R.drawable.ic_send_video_stop);
        startBitmap = drawableToBitmap(context, R.drawable.ic_send_video_start);

        mTypedArray.recycle();
    }

    public static Bitmap drawableToBitmap(Context context, int resId) {
        Drawable drawable = z6.f(context, resId);
        // The drawable must report a positive intrinsic width and height, since
        // Bitmap.createBitmap rejects zero or negative sizes.
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
        // Example: measured 60x80 with a 4 px stroke gives diameter 60, radius 26 and an arc rect
        // from 4 to 56; rectSize is 60/3 = 20, so the stop rect spans x 22.5 to 37.5 and y 20 to
        // 40.
        diameter = Math.min(getMeasuredWidth(), getMeasuredHeight());
        radius = diameter / 2 - strokeWidth;
        arcRect.set(strokeWidth, strokeWidth, diameter - strokeWidth, diameter - strokeWidth);
        float rectSize = diameter / 3;
        float stopSize = rectSize * .75f;
        // Icon rectangles are centered on the square side.
        stopRect.set((diameter - stopSize) / 2, (diameter - rectSize) / 2, (diameter - stopSize) / 2 + stopSize, (diameter - rectSize) / 2 + rectSize);
        float startSize = rectSize * .77f;
        startRect.set((diameter - startSize) / 2, (diameter - rectSize) / 2, (diameter - startSize) / 2 + startSize, (diameter - rectSize) / 2 + rectSize);
        // The view always takes the smaller offered side as both its width and its height.
        setMeasuredDimension(diameter, diameter);
    }


    @Override
    public void onSizeChanged(int w, int h, int old_w, int old_h) {
        super.onSizeChanged(w, h, old_w, old_h);
    }

    private Bitmap getBitmap() {
        return stop ? stopBitmap : startBitmap;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(borderColor);
        paint.setStrokeWidth(strokeWidth);
        // The ring's centre, radius + strokeWidth, is half the diameter, so the ring and the arc
        // share one centre.
        canvas.drawCircle(radius + strokeWidth, radius + strokeWidth, radius, paint);
        paint.setColor(progressColor);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // Integer arithmetic: progress 33 of 100 gives 11880 / 100 = 118 degrees; maxProgress must
        // not be 0, or the division throws ArithmeticException.
        float sweepAngle = 360 * progress / maxProgress;
        canvas.drawArc(arcRect, -90, sweepAngle, false, paint);
        //画图片
        RectF rectF = stop ? stopRect : startRect;
        canvas.drawBitmap(getBitmap(), null, rectF, paint);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public int getProgress() {
        return progress;
    }

    /**
     * 设置当前进度
     *
     * @param progress the progress to set
     */
    public void setProgress(int progress) {
        // Values above maxProgress are clamped to it; negative values pass through unchanged.
        this.progress = progress > this.maxProgress ? this.maxProgress : progress;
        invalidate();
    }

    public void setStop(boolean stop) {
        this.stop = stop;
        // At progress exactly 100, the new flag is stored but no redraw is requested, so the icon
        // changes only when something else redraws the view.
        if (progress == 100) {
            return;
        }
        invalidate();

    }

    public int getMaxProgress() {
        return maxProgress;
    }

    /**
     * 设置最大进度
     *
     * @param maxProgress the max progress to set
     */
    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
    }
}
