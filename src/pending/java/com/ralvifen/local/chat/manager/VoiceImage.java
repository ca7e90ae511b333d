/*
 * Draws a row of small vertical rounded bars as a voice-level indicator and animates them from a
 * dedicated background thread with its own Looper. onDraw runs on the UI thread and reads only
 * each bar's bounds; the AnimationHandler on the background thread changes bars, offset and
 * animating, then calls postInvalidate. Message 1 runs a bounce loop, message 3 carries an integer
 * volume that picks between that loop and a wave sweep, and message 4 runs the sweep. Switching
 * the ratio set rebuilds the bars, changing their count between 21 and 7.
 */
package com.ralvifen.local.chat.manager;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.view.animation.Interpolator;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 语音动画
 */
public class VoiceImage extends View {

    /**
     * 代表所有播放条对象
     */
    public final List<Bar> bars = new ArrayList<>();

    /**
     * 动画将使用的插值,这里是弹跳插值器
     */
    public final Interpolator interpolator = new BounceInterpolator();

    /**
     * 条的基准高度比例
     */
    public final float[] normalRatios = {0.2F, 0.3F, 0.4F, 0.5F, 0.6F, 0.7F, 0.5F, 0.3F, 0.5F, 0.8F, 1F, 0.8F, 0.5F, 0.3F, 0.5F, 0.7F, 0.6F, 0.5F, 0.4F, 0.3F, 0.2F};

    /**
     * 条的基准高度比例——精简版
     */
    public final float[] clearRatios = {0.3F, 0.5F, 0.8F, 1F, 0.8F, 0.5F, 0.3F};

    /**
     * 条的高度变化参考
     */
    public static final int[] BAR_HEIGHTS = {20, 30, 40, 50, 40, 30, 20};

    /**
     * 当前使用的基准高度比例
     */
    public float[] currentRatios = normalRatios;//默认

    /**
     * 动画控制
     */
    public int offset = 0;

    /**
     * 绘制条时使用
     */
    public Paint paint;

    /**
     * 动画状态
     */
    public boolean animating = false;

    /**
     * 设置动画线程与View主线程间的通信
     */
    public AnimationHandler handler;

    public VoiceImage(Context context) {
        super(context);
    }


    public static class Bar {
        /**
         * 条的最大高度
         */
        public int maxHeight;

        /**
         * 标记动画期间的状态升序或降序
         */
        public boolean descending = true;

        /**
         * 记录条的当前状态
         */
        public int height;

        /**
         * 当条从最小高度变化到最大高度时设置的基准比例
         */
        public float ratio = 1;
        /**
         * Fraction (0 to 1) of the current rise or fall already played; the handler advances it
         * each frame and resets it to 0 when direction flips.
         */
        public float phase = 0;

        /**
         * 设置各条的动画周期
         */
        public int duration = 0; // 动画周期

        /**
         * RoundRect的边界
         * 条的高度实际上是在改变RoundRect的边界（bounds.top与bounds.bottom）
         */
        public RectF bounds;
    }

    /**
     * 计算各条对象
     */
    public final void initBars() {
        bars.clear();

        // One bar per ratio, so the normal set yields 21 bars and the reduced set 7.
        for (float ratio : currentRatios) {
            // 计算圆角矩形边界
            int maxHeight = (int) (20 * ratio);
            // Bars are 4 units wide and centred on zero; for ratio 0.3 maxHeight is 6, giving a
            // box from -3 to 3 vertically.
            RectF bounds = new RectF(-2, -maxHeight / 2F, 2, maxHeight / 2F);

            // 定义条信息
            Bar bar = new Bar();
            bar.maxHeight = maxHeight;
            bar.bounds = bounds;
            // The smallest ratio, 0.2, still gives maxHeight 4, so nextInt always gets a positive
            // bound.
            bar.height = new Random().nextInt(maxHeight);
            bar.ratio = ratio;
            // Shorter bars cycle more slowly: ratio 1 gives 600 ms per half-cycle, ratio 0.2 gives
            // 3000 ms.
            bar.duration = (int) (600 * (1 / ratio));

            // 记录
            bars.add(bar);
        }
    }

    public final void initPaint() {
        paint = new Paint();
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL);

        // 圆形端点与连接
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);

        // Bars are rebuilt whenever the paint is, which is how the ratio setters reset the whole
        // row.
        initBars();
    }

    /**
     * This constructor creates the paint and starts the animation thread; handler is assigned
     * inside that thread, so it becomes set shortly after construction returns.
     */
    public VoiceImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();

        // 开启线程
        new Thread(() -> {
            // Looper.prepare must come before the handler is created on this thread, and
            // Looper.loop blocks to keep the thread serving messages.
            Looper.prepare();
            handler = new AnimationHandler(Looper.myLooper());
            Looper.loop();
        }).start();
    }


    /**
     * 绘制所有条
     */
    @Override
    public void onDraw(Canvas canvas) {
        canvas.save();
        // Moves the origin to the view's centre, so bar bounds, which are centred on zero, are
        // drawn around the vertical middle.
        canvas.translate(getWidth() / 2F, getHeight() / 2F);

        // 计算偏移量, 各条间有8个单位的距离
        canvas.translate(-(1F * (bars.size() - 1)) / 2F * 8, 0);//向左移动整体宽度的一半,使所有条居中

        // 绘制所有条
        for (Bar bar : bars) {
            // With 8-unit spacing and the earlier shift of (n-1)/2*8, 21 bars span x from -80 to
            // 80 and 7 bars from -24 to 24.
            canvas.drawRoundRect(bar.bounds, 5, 5, paint);
            canvas.translate(8, 0);
        }

        canvas.restore();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Starts the bounce loop once the view has a size; this relies on the animation thread
        // having already assigned handler.
        handler.sendEmptyMessage(1);
    }

    public static Interpolator getInterpolator(VoiceImage targetVoice) {
        return targetVoice.interpolator;
    }

    public static boolean isAnimating(VoiceImage targetVoice) {
        return targetVoice.animating;
    }

    public static boolean setAnimating(VoiceImage targetVoice, boolean animating) {
        targetVoice.animating = animating;
        return animating;
    }

    public static int getOffset(VoiceImage targetVoice) {
        return targetVoice.offset;
    }

    public static int setOffset(VoiceImage targetVoice, int offset) {
        targetVoice.offset = offset;
        return offset;
    }

    /**
     * Post-decrement, so the value returned is the offset before subtracting one.
     */
    public static int decrementOffset(VoiceImage targetVoice) {
        return targetVoice.offset--;
    }

    public static int[] getBarHeights() {
        return BAR_HEIGHTS;
    }

    /**
     * 设置精简比例
     */
    public void setClearRatios() {
        // Swapping ratios and then calling initPaint replaces the bar list, so heights, phases and
        // durations restart for the new bar count.
        currentRatios = clearRatios;
        //重新初始化画笔与各条
        initPaint();

        invalidate();
    }

    /**
     * 恢复默认比例
     */
    public void setNormalRatios() {
        currentRatios = normalRatios;
        //重新初始化画笔与各条
        initPaint();

        invalidate();
    }

    /**
     * 动画线程中的Handler
     */
    public class AnimationHandler extends Handler {
        public AnimationHandler(Looper looper) {
            super(looper);
        }

        /**
         * All cases run on the animation thread; loops 1 and 4 each keep going by rescheduling
         * their own message.
         */
        @Override
        public void dispatchMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // A bar with duration 600 advances phase by about 0.027 per 16 ms frame, so
                    // one rise or fall takes about 38 frames.
                    for (Bar bar : bars) {
                        // 计算动画阶段: 每帧16毫秒占动画周期的比例
                        float phase = bar.phase + 16F / bar.duration;

                        // 基于phase计算插值
                        float interpolation = interpolator.getInterpolation(phase);

                        // 计算当前条高度, 下降时取插值的反向值
                        int height;
                        if (bar.descending) {
                            height = (int) ((1 - interpolation) * bar.maxHeight);
                        } else {
                            height = (int) (interpolation * bar.maxHeight);
                        }

                        // 最大值时，取反并开始下一阶段
                        if (phase >= 1) {
                            // Reaching phase 1 flips direction, so each bar alternates between
                            // rising and falling half-cycles.
                            bar.descending = !bar.descending;
                            bar.phase = 0;
                        } else {
                            bar.phase = phase;
                        }

                        // 控制最小值
                        height = Math.max(height, 10);

                        // 引用
                        RectF bounds = bar.bounds;

                        // 更新条界限
                        bounds.top = 1F * -height / 6 - 4;
                        // The drawn half-height is height/6 + 4, so the minimum height of 10 draws
                        // from about -5.7 to 5.7 and a height of 30 from -9 to 9.
                        bounds.bottom = 1F * height / 6 + 4;

                        // 更新高度
                        bar.height = height;
                    }

                    // 绘制操作
                    postInvalidate();

                    // 1000/60 = 16, 这就是60 fps
                    removeMessages(1);
                    // Removing pending 1 messages first keeps a single frame loop, even when
                    // onSizeChanged or message 3 also sends 1.
                    sendEmptyMessageDelayed(1, 16);
                    break;

                case 3:
                    // obj must hold an Integer volume; the cast unboxes it.
                    int volume = (int) msg.obj;
                    if (volume >= 30) {
                        animating = false;

                        // A volume of 30 or more cancels the sweep and restarts the bounce with
                        // every bar rising from phase 0 and its peak scaled by volume, e.g. ratio
                        // 0.5 at volume 60 gives maxHeight 30.
                        removeMessages(4);

                        for (Bar bar : bars) {
                            bar.phase = 0;
                            bar.descending = false;
                            bar.maxHeight = (int) (bar.ratio * volume);
                        }

                        sendEmptyMessage(1);
                    } else if (!animating) {
                        /*
                            音量低于阈值30且尚未处于该状态时,
                            从最右侧开始播放移动的波形动画
                         */
                        animating = true;
                        // Offset at the last index puts pulse entry 0 on the rightmost bar; later
                        // low readings leave offset alone while animating stays true.
                        offset = bars.size() - 1;
                        sendEmptyMessage(4);
                    }
                    break;

                case 4:
                    // 未处于低音量动画状态时，跳出
                    if (!animating) {
                        // Returning without rescheduling is what ends the sweep loop after a loud
                        // reading clears animating.
                        return;
                    }

                    // 停止条的弹跳动画
                    removeMessages(1);

                    for (int i = 0; i < bars.size(); i++) {
                        Bar bar = bars.get(i);
                        // Bar i shows pulse entry i minus offset; with 21 bars and offset 20, only
                        // the last bar gets BAR_HEIGHTS[0] (20) and the rest stay at 10.
                        int index = i - offset;

                        // 更新条的高度
                        if (index >= 0 && index < getBarHeights().length) {
                            bar.height = getBarHeights()[index];
                        } else {
                            bar.height = 10;
                        }

                        // 取引用
                        RectF bounds = bar.bounds;

                        // 更新条边界
                        bounds.top = 1F * -bar.height / 6 - 4;
                        bounds.bottom = 1F * bar.height / 6 + 4;
                    }

                    // 使偏移向左移动
                    decrementOffset(VoiceImage.this);
                    // The wrap at -7 comes after the decrement, so the last drawn offset is -6,
                    // where bar 0 shows the final entry; a full sweep over 21 bars takes 27 ticks,
                    // about 2.7 s.
                    if (getOffset(VoiceImage.this) == -getBarHeights().length) {
                        setOffset(VoiceImage.this, bars.size() - 1);
                    }

                    // 绘制
                    postInvalidate();

                    // 100毫秒后绘制下一帧
                    removeMessages(4);
                    sendEmptyMessageDelayed(4, 100);
                    break;
            }
        }
    }
}
