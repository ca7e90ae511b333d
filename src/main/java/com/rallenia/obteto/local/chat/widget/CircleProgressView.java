/*
 * Draws a circular progress indicator: an outer ring, a filled wedge that starts at twelve o'clock
 * with a sweep held in degrees, and, while isLoop is false, a grey inner disc laid over the wedge.
 * setProgress turns a percentage into degrees and redraws. setLooping starts the nested animation,
 * which rewrites degrees from 0 to 360 over 2000 ms and calls setLooping again at the end, so the
 * sweep repeats for as long as isLoop stays true. The view and its inner animation share degrees
 * and isLoop, and every constructor builds the paints and the animation through initPaint.
 */
package com.rallenia.obteto.local.chat.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class CircleProgressView extends View {
    public Paint bgPaint;//画笔：用来画外圈圆环的
    public Paint centerPaint;//画笔：用来画里面实心圆的
    public Paint arcPaint;//画笔：用来画进度的
    public CircleProgressViewAnim animation;//动画：用来做旋转等待的
    public float degrees=0;//角度
    public boolean isLoop=false;//是否需要旋转

    public CircleProgressView(Context context) {
        super(context);
        initPaint();
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public CircleProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }
    public final void initPaint(){
        animation = new CircleProgressViewAnim();
        //设置动画播放时长
        animation.setDuration(2000);

        bgPaint = new Paint();
        bgPaint. setAntiAlias(true);//设置平滑
        bgPaint.setStyle(Paint.Style.STROKE);
        bgPaint.setColor(0xccffffff);


        centerPaint = new Paint();
        centerPaint. setAntiAlias(true);//设置平滑
        centerPaint.setStyle(Paint.Style.FILL);
        centerPaint.setColor(0xff888888);

        arcPaint = new Paint();
        arcPaint. setAntiAlias(true);//设置平滑
        arcPaint.setStyle(Paint.Style.FILL);
        arcPaint.setColor(0xccffffff);


    }
    /**
     * Restarts the sweep animation when isLooping is true and stops it otherwise; the animation
     * itself drives the repeat.
     */
    public void setLooping(boolean isLooping) {
        isLoop=isLooping;
        //动画对象不为空时先清除旧的动画，然后再启动
        if(animation !=null){
            clearAnimation();
        }
        if(isLooping){
            startAnimation(animation);
        }
    }
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //得到圆心：
        float cx=getMeasuredWidth()/2.0f;
        // Both centre coordinates come from the measured width, so the circle fits a
        // width-by-width square anchored at the top-left of the view.
        float cy=getMeasuredWidth()/2.0f;
        //画外圈圆环：
        canvas.drawCircle(cx,cy,getMeasuredWidth()/2.0f,bgPaint);
        //画扇形用来表现进度
        canvas.drawArc(new RectF(3, 3, getMeasuredWidth() - 3, getMeasuredWidth() - 3), -90,
                degrees, true, arcPaint);
        // The disc has radius width/2-6, so only a band of the wedge between radius width/2-6 and
        // width/2-3 stays visible; while looping, the whole wedge shows.
        if(!isLoop){
            //画里面的实心圆：
            canvas.drawCircle(cx,cy,getMeasuredWidth()/2.0f-6,centerPaint);
        }
    }

    public void setProgress(int progress, boolean isSuccess){
        // isSuccess only sets the flag read by onDraw and by the animation's restart; it neither
        // starts nor stops the animation.
        isLoop=isSuccess;
        // For example, progress 25 gives 90 degrees, a quarter wedge; values above 100 are not
        // clamped.
        this.degrees = (float) (progress*3.6);//圆一共有360度。
        //强制更新该View
        invalidate();
    }
    /**
     * The class is an inner (non-static) class, so it can write the enclosing view's degrees and
     * call its invalidate and setLooping directly.
     */
    public class CircleProgressViewAnim extends Animation {

        @Override
        public void applyTransformation(float interpolatedTime, Transformation t) {
            super.applyTransformation(interpolatedTime, t);
            //通过插值器来计算动画点
            if (interpolatedTime < 1.0f) {
                // An interpolatedTime of 0.5 gives 180 degrees, a half wedge.
                degrees=360.0f * interpolatedTime;
                //刷新该View
                invalidate();
            } else {
                //动画结束后重新开始
                setLooping(isLoop);
            }
        }
    }
}
