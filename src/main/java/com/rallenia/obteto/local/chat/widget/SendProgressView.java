/*
 * Draws a round send-progress control: a border circle, a clockwise arc from twelve o'clock
 * covering progress/maxProgress of a full turn, and a centred stop or start icon chosen by
 * stopped. The constructor reads the colors and progress bounds from the SendProgressView
 * attributes and rasterises both icons once. onMeasure then makes the view a square whose side is
 * the smaller measured side, derives radius from that side, and fills the arc and icon rects that
 * onDraw reads. setProgress and setStop request a redraw, setStop only when progress is not 100;
 * setMaxProgress only stores the value.
 */
package com.rallenia.obteto.local.chat.widget;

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

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.rallenia.obteto.common.utils.DensityUtil;
import com.rallenia.obteto.local.chat.R;

public class SendProgressView extends View {

    public Context context;

    /**
     * Both icons are rendered once at their intrinsic size and scaled into the icon rects at draw
     * time.
     */
    public Bitmap startBitmap;
    public Bitmap stopBitmap;

    /**
     * onMeasure replaces this default with half the square side minus strokeWidth.
     */
    public int radius = DensityUtil.dp2px(15);

    public final int strokeWidth = DensityUtil.dp2px(2);

    /**
     * A value of 0 would make the sweep division in onDraw throw, so maxProgress needs to be
     * nonzero.
     */
    public int maxProgress = 100;

    /**
     * setProgress caps this at maxProgress; the value read from XML is not capped.
     */
    public int progress;

    public int progressColor = Color.parseColor("#ffffff");

    public int borderColor = Color.parseColor("#66ffffff");

    /**
     * The side of the square chosen in onMeasure, in pixels.
     */
    public int diameter;

    /**
     * Size reported by super.onMeasure before the view is squared.
     */
    public float viewWidth;

    public float viewHeight;

    public final RectF arcRect = new RectF();

    public final RectF stopIconRect = new RectF();

    public final RectF playIconRect = new RectF();

    /**
     * The default true shows stopBitmap in stopIconRect.
     */
    public boolean stopped = true;

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SendProgressView(Context context) {
        // Delegates to the attribute constructor so context and both bitmaps are loaded.
        this(context, null);
    }

    public SendProgressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        this.context = context;
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.SendProgressView);
        //绘制的边框颜色
        borderColor = array.getColor(R.styleable.SendProgressView_borderColor, borderColor);
        //绘制的进度颜色
        progressColor = array.getColor(R.styleable.SendProgressView_progressColor, progressColor);
        //当前进度
        progress = array.getInteger(R.styleable.SendProgressView_progress, 0);
        //最大进度
        maxProgress = array.getInteger(R.styleable.SendProgressView_maxProgress, maxProgress);

        // Both icons come from vector drawables through loadBitmap.
        stopBitmap = loadBitmap(context, R.drawable.ic_send_video_stop);
        startBitmap = loadBitmap(context, R.drawable.ic_send_video_start);
        // 回收TypedArray
        array.recycle();

    }

    /**
     * 将图标 Drawable 绘制成 Bitmap
     */
    public static Bitmap loadBitmap(Context context, int vectorDrawableId) {
        // createBitmap rejects a width or height of zero or less, so the drawable needs a positive
        // intrinsic size.
        Bitmap bitmap = null;
        Drawable vectorDrawable = ContextCompat.getDrawable(context, vectorDrawableId);
        bitmap = Bitmap.createBitmap(vectorDrawable.getIntrinsicWidth(),
                vectorDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Bounds equal to the canvas make the drawable fill the whole ARGB_8888 bitmap.
        vectorDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        vectorDrawable.draw(canvas);
        return bitmap;
    }

    private Bitmap getBitmap() {
        // stopped picks stopBitmap here, and onDraw pairs it with stopIconRect.
        if (stopped) {
            return stopBitmap;
        }else{
            return startBitmap;
        }
    }

    public int getMaxProgress() {
        return maxProgress;
    }

    public int getProgress() {
        return progress;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(borderColor);
        paint.setStrokeWidth(strokeWidth);

        // After onMeasure this is diameter/2: for example, with diameter 60 and strokeWidth 4,
        // radius is 26 and the centre is 30,30.
        int cx = radius + strokeWidth;
        int cy = radius + strokeWidth;
        //真实的内圆半径（去除边框宽度）
        int realRadius = radius;
        //绘制边框
        canvas.drawCircle(cx, cy, realRadius, paint);
        //绘制进度
        paint.setColor(progressColor);
        // The shared paint keeps this cap and color afterwards; style, color and width are set
        // again at the start of every draw.
        paint.setStrokeCap(Paint.Cap.ROUND);
        //绘制的角度：进度百分占360角度
        int sweepAngle = progress * 360 / maxProgress;
        //绘制圆弧：开始位置是-90度
        canvas.drawArc(arcRect, -90, sweepAngle, false, paint);
        canvas.drawBitmap(getBitmap(), null, stopped ? stopIconRect : playIconRect, paint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();

        // With diameter 60 and strokeWidth 4, radius becomes 26 and arcRect spans 4..56, so the
        // stroke stays inside the square.
        diameter = Math.min(getMeasuredWidth(), getMeasuredHeight());
        // 内圆半径
        radius = diameter / 2 - strokeWidth;

        arcRect.set(strokeWidth, strokeWidth, diameter - strokeWidth, diameter - strokeWidth);
        // diameter / 3 is integer division before the float multiply: diameter 60 gives a 15x20
        // stop icon at left 22.5, top 20.
        float iconWidth = diameter / 3 * 0.75f;
        float iconHeight = diameter / 3;
        // The icon rects are centred on the squared diameter.
        stopIconRect.set((diameter - iconWidth) / 2, (diameter - iconHeight) / 2, iconWidth + (diameter - iconWidth) / 2, iconHeight + (diameter - iconHeight) / 2);

        // The play icon is slightly wider, 15.4x20 for diameter 60, and centred the same way.
        iconWidth = diameter / 3 * 0.77f;
        iconHeight = diameter / 3;
        playIconRect.set((diameter - iconWidth) / 2, (diameter - iconHeight) / 2, iconWidth + (diameter - iconWidth) / 2, iconHeight + (diameter - iconHeight) / 2);
        // The measured size is replaced by the square, whatever the layout params asked for.
        setMeasuredDimension(diameter, diameter);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    public void setMaxProgress(int maxProgress) {
        // Neither re-caps the current progress nor requests a redraw.
        this.maxProgress = maxProgress;
    }

    public void setProgress(int progress) {
        // 不允许设置比最大进度更大的数
        this.progress = progress > maxProgress ? maxProgress : progress;
        invalidate();
    }

    public void setStop(boolean isStop) {
        this.stopped = isStop;
        // The check is against the literal 100, not maxProgress; in that case stopped changes, but
        // the icon updates only on a later redraw from elsewhere.
        if (progress == 100) {
            return;
        }
        // 必须要调用才能刷新 ui
        invalidate();
    }
}
