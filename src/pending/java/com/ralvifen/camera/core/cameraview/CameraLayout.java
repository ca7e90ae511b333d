package com.ralvifen.camera.core.cameraview;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;

import androidx.annotation.Keep;

import com.ralvifen.camera.core.R;
import com.ralvifen.camera.core.camerabase.BaseCamera;
import com.ralvifen.camera.core.util.CAGestureDetector;

import java.util.ArrayList;
import java.util.List;

import unnamed.DebugLog;
import unnamed.LifecycleListener;
import unnamed.NodesServer;
import unnamed.SizeListener;

/**
 * Hosts the camera preview view (a SurfaceView or TextureView), lays it out inside the display area,
 * draws a cover over the rest and forwards gestures to the registered callbacks.
 */
public class CameraLayout extends ViewGroup implements CAGestureDetector.OnGestureListener, LifecycleListener {

    private static final String TAG = "CameraLayout";

    private NodesServer nodesServer;

    /**
     * Receives layout changes and gesture events of a {@link CameraLayout}.
     */
    public interface CameraLayoutCallback {
        /**
         * Triggered when the size of the layout changes.
         *
         * @param surfaceViewSize new size of the layout
         * @param oldSize         previous size of the layout
         */
        void onLayoutRectsChanged(CameraLayout parent, Rect surfaceViewSize, Rect oldSize);

        /**
         * {@link MotionEvent} Full pass-through
         *
         * @param ev
         */
        boolean onTouchEvent(MotionEvent ev);

        /**
         * Finger touches the screen.
         *
         * @param ev Java passthrough parameters
         * @return whether the event was handled
         */
        boolean onDown(MotionEvent ev);

        /**
         * Finger is pressed on the screen.
         *
         * @param ev Java passthrough parameters
         */
        void onShowPress(MotionEvent ev);

        /**
         * Single finger tap event.
         *
         * @param ev       Java passthrough parameters
         * @param topLeft  Java passthrough parameters
         * @param isInside whether the touch point is inside the display area
         * @return whether the event was handled
         */
        boolean onTap(MotionEvent ev, MotionEvent topLeft, boolean isInside);

        /**
         * Single tap of the finger, fired when the finger leaves the screen.
         *
         * @param ev       Java passthrough parameters
         * @param topLeft  Java passthrough parameters
         * @param isInside whether the touch point is inside the display area
         */
        void onSingleTap(MotionEvent ev, MotionEvent topLeft, boolean isInside);

        /**
         * Fired when the finger touches the screen for a long time.
         *
         * @param ev Java passthrough parameters
         */
        boolean onLongPress(MotionEvent ev);

        /**
         * Fired when the finger leaves the screen after a long press.
         *
         * @param ev Java passthrough parameters
         */
        boolean onLongPressUp(MotionEvent ev);

        /**
         * 界面方向变化的事件
         */
        void onOrientationChanged(int orientation);

        /**
         * 手势取消的事件
         */
        void onCancel(PointF touchPoint, MotionEvent ev);

        /**
         * Pinch event
         *
         * @param detector Scaling detector
         * @return whether the event was handled
         */
        boolean onPinch(CAGestureDetector detector);

        /**
         * Pinch start event
         *
         * @param detector Scaling detector
         * @return whether the event was handled
         */
        boolean onPinchBegin(CAGestureDetector detector);

        /**
         * Pinch end event
         *
         * @param detector
         */
        void onPinchEnd(CAGestureDetector detector);

        /**
         * Major finger touches the screen
         *
         * @param ev Java passthrough parameters
         * @return Handling pass-through logo
         */
        @Keep
        boolean onMajorFingerDown(MotionEvent ev);

        /**
         * Main finger leaves the screen
         *
         * @param ev Java passthrough parameters
         * @return Handling pass-through logo
         */
        boolean onMajorFingerUp(MotionEvent ev);

        /**
         * Secondary finger touches the screen
         *
         * @param ev Java passthrough parameters
         * @return Handling pass-through logo
         */
        boolean onMinorFingerDown(MotionEvent ev);

        /**
         * Minor finger leaves the screen
         *
         * @param ev Java passthrough parameters
         * @return Handling pass-through logo
         */
        boolean onMinorFingerUp(MotionEvent ev);

        /**
         * The primary finger slides on the screen.
         *
         * @param downEvent Java passthrough parameters
         * @param ev        Java passthrough parameters
         * @param distanceX The finger slide distance between two consecutive trigger method calls
         * @param distanceY The finger slide distance between two consecutive trigger method calls
         * @return Handling pass-through logo
         */
        boolean onMajorScroll(MotionEvent downEvent, MotionEvent ev, float distanceX, float distanceY);

        /**
         * Fling event
         *
         * @param down      Touch the screen event parameters
         * @param up        Parameter used to leave the screen
         * @param vx        Sliding speed on the X axis
         * @param vy        The sliding speed on the Y-axis
         * @return Handling pass-through logo
         */
        boolean onFling(MotionEvent down, MotionEvent up, float vx, float vy);

        /**
         * Fling from top to bottom.
         *
         * @param down      Touch the screen event parameters
         * @param up        Parameter used to leave the screen
         * @param vx        Sliding speed on the X axis
         * @param vy        The sliding speed on the Y-axis
         * @return Handling pass-through logo
         */
        boolean onFlingFromTopToBottom(MotionEvent down, MotionEvent up, float vx, float vy);

        /**
         * Fling from bottom to top.
         *
         * @param down      Touch the screen event parameters
         * @param up        Parameter used to leave the screen
         * @param vx        Sliding speed on the X axis
         * @param vy        The sliding speed on the Y-axis
         * @return Handling pass-through logo
         */
        boolean onFlingFromBottomToTop(MotionEvent down, MotionEvent up, float vx, float vy);

        /**
         * Fling from left to right.
         *
         * @param down      Touch the screen event parameters
         * @param up        Parameter used to leave the screen
         * @param vx        Sliding speed on the X axis
         * @param vy        The sliding speed on the Y-axis
         * @return Handling pass-through logo
         */
        boolean onFlingFromLeftToRight(MotionEvent down, MotionEvent up, float vx, float vy);

        /**
         * Fling from right to left.
         *
         * @param down      Touch the screen event parameters
         * @param up        Parameter used to leave the screen
         * @param vx        Sliding speed on the X axis
         * @param vy        The sliding speed on the Y-axis
         * @return Handling pass-through logo
         */
        boolean onFlingFromRightToLeft(MotionEvent down, MotionEvent up, float vx, float vy);

        /**
         * Double tap event.
         *
         * @param first
         * @param second
         * @param third
         */
        boolean onDoubleTap(MotionEvent first, MotionEvent second, MotionEvent third);

        /**
         * Callback when scrolling
         *
         * @param e1        event1
         * @param e2        event2
         * @param distanceX x
         * @param distanceY y
         * @return handled
         */
        boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY);
    }

    private List<CameraLayoutCallback> callbacks = new ArrayList<>();

    /**
     * 手势识别器
     */
    private CAGestureDetector gestureDetector;

    private final Rect lastDisplayArea = new Rect(), displayArea = new Rect(), surfaceRect = new Rect(), layoutRect = new Rect();

    private boolean fpsEnabled, cameraOpened, usesSecondCamera;

    private long inputFps, outputFps;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private boolean showPending;

    private boolean animEnabled;

    private View previewView;

    private PreviewCover coverView;

    /**
     * 控制遮罩层的显示/隐藏
     */
    private boolean previewCoverEnabled = true;
    /**
     * 遮罩动画的插值器资源
     */
    private int coverInterpolatorRes = android.R.anim.linear_interpolator;
    /**
     * 遮罩颜色
     */
    private int surfaceCoverColor;

    private int previewCoverColor;

    private int coverIconRes, coverIconHeight, coverIconWidth;

    private int coverAnimDuration;

    /**
     * 纹理的实际位置
     */
    private Rect textureRect = new Rect();

    public View getCoverView() {
        return coverView;
    }

    /**
     * Activity orientation
     */
    private int activityOrientation = Configuration.ORIENTATION_PORTRAIT;

    private boolean autoCorrectOrientation = false;

    private List<SizeListener> sizeListeners = new ArrayList<>();

    public CameraLayout(Context context) {
        this(context, null);
    }

    public CameraLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CameraLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // 手势识别器
        gestureDetector = new CAGestureDetector(context, this);

        if (isInEditMode()) {
            // enable onDraw in edit mode
            setWillNotDraw(false);
        }
        if (attrs != null) {
            // Each cover attribute is read twice: the legacy name first, then the preview-prefixed
            // name with the legacy value as fallback, so the preview-prefixed attribute wins when
            // both are set.
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CameraLayout);
            coverIconRes = a.getResourceId(R.styleable.CameraLayout_coverIcon, 0);
            coverIconRes = a.getResourceId(R.styleable.CameraLayout_previewCoverIcon, coverIconRes);
            coverIconWidth = a.getDimensionPixelOffset(R.styleable.CameraLayout_coverIconWidth, 0);
            coverIconWidth = a.getDimensionPixelOffset(R.styleable.CameraLayout_previewCoverIconWidth, coverIconWidth);
            coverIconHeight = a.getDimensionPixelOffset(R.styleable.CameraLayout_coverIconHeight, 0);
            coverIconHeight = a.getDimensionPixelOffset(R.styleable.CameraLayout_previewCoverIconHeight, coverIconHeight);
            // 默认无动画显示
            coverAnimDuration = a.getInt(R.styleable.CameraLayout_coverAnimDuration, 0);
            coverAnimDuration = a.getInt(R.styleable.CameraLayout_previewCoverAnimDuration, coverAnimDuration);
            // 默认值为白色
            surfaceCoverColor = a.getColor(R.styleable.CameraLayout_coverColor, Color.WHITE);
            surfaceCoverColor = a.getColor(R.styleable.CameraLayout_surfaceCoverColor, surfaceCoverColor);
            // 默认值透明
            previewCoverColor = a.getColor(R.styleable.CameraLayout_coverBackgroundColor, Color.TRANSPARENT);
            previewCoverColor = a.getColor(R.styleable.CameraLayout_previewCoverColor, previewCoverColor);
            // Falls back to the platform linear interpolator so PreviewCover always has a resource
            // id to load.
            coverInterpolatorRes = a.getResourceId(R.styleable.CameraLayout_previewCoverAnimInterpolator, android.R.anim.linear_interpolator);
            a.recycle();
        }
    }

    /**
     * 当前的帧率显示
     *
     * @param inputFps
     */
    public void setInputFps(long inputFps) {
        // Non-positive rates are dropped so the overlay keeps showing the last valid value instead
        // of zero.
        if (inputFps <= 0) {
            return;
        }
        // Values are stored only while FPS display is on, so turning it on later shows no stale
        // rate until a new positive value arrives.
        if (fpsEnabled) {
            // Skipping an unchanged value avoids a redraw of the cover on every frame report.
            if (this.inputFps == inputFps) {
                return;
            }
            this.inputFps = inputFps;
            if (null != coverView) {
                // postInvalidate is used because frame rates may be reported from a non-UI thread.
                coverView.postInvalidate();
            }
        }
    }

    /**
     * 当前的帧率显示
     *
     * @param outputFps
     */
    public void setOutputFps(long outputFps) {
        if (outputFps <= 0) {
            return;
        }
        if (fpsEnabled) {
            if (this.outputFps == outputFps) {
                return;
            }
            this.outputFps = outputFps;
            if (null != coverView) {
                coverView.postInvalidate();
            }
        }
    }

    /**
     * check if the display area has changed
     */
    public boolean isDisplayAreaChanged() {
        // Compares against the area recorded by the last commitDisplayArea call, not against the
        // area from the previous layout pass.
        return !lastDisplayArea.equals(displayArea);
    }

    public void addSizeListener(SizeListener sizeListener) {
        // The same listener is never registered twice, but it is still told the current
        // orientation on every call, so a repeated add delivers the orientation again.
        if (!sizeListeners.contains(sizeListener)) {
            sizeListeners.add(sizeListener);
        }
        sizeListener.onActivityOrientationChanged(activityOrientation);
    }

    /**
     * Update and commit the current valid display area
     * <p>
     * <br> This method will automatically write the displayArea data into lastDisplayArea
     * and request inner view layout.
     */
    public void commitDisplayArea() {
        // Records the current area as committed before asking the preview to lay out, so
        // isDisplayAreaChanged returns false from here until the next rect change.
        lastDisplayArea.set(displayArea);
        if (null != previewView) {
            previewView.requestLayout();
        }
    }

    /**
     * 启用或关闭帧率显示
     *
     * @param fpsEnabled
     */
    public void setFpsEnabled(boolean fpsEnabled) {
        this.fpsEnabled = fpsEnabled;
    }

    /**
     * Sets the layout rects to the new and the old size and notifies the callbacks.
     */
    private void updateLayoutRects(int w, int h, int oldW, int oldH) {
        // The old size goes into layoutRect and the new size into surfaceRect; callbacks receive
        // both Rect instances directly and see them overwritten on the next change.
        layoutRect.set(0, 0, oldW, oldH);
        surfaceRect.set(0, 0, w, h);
        for (int i = 0; i < callbacks.size(); i++) {
            callbacks.get(i).onLayoutRectsChanged(this, surfaceRect, layoutRect);
        }
    }

    /**
     * Get the current texture rectangle
     *
     * @return
     */
    @Deprecated
    public Rect getTextureRect() {
        return textureRect;
    }

    /**
     * 返回显示区域底部到容器底部的间距
     */
    public int getMarginBottomOfDisplayArea() {
        // Example: a 2000 px tall layout with a display area ending at 1700 gives 300.
        return getHeight() - displayArea.bottom;
    }

    /**
     * 返回显示区域相对于父容器的顶端之间的间距
     */
    public int getMarginTopOfDisplayArea() {
        return displayArea.top;
    }

    /**
     * Get the display area rectangle
     *
     * @return
     */
    public Rect getDisplayArea() {
        // Returns the live Rect that onValidRectChange updates in place; callers that keep it see
        // later changes.
        return displayArea;
    }

    /**
     * @return center point of the display area.
     */
    public Point getDisplayAreaCenter() {
        return new Point(displayArea.centerX(), displayArea.centerY());
    }

    /**
     * Returns the height of the display area in actual pixels
     *
     * @return
     */
    public int getDisplayAreaHeight() {
        return displayArea.height();
    }

    /**
     * @return Returns the width of the display area in actual pixels
     */
    public int getDisplayAreaWidth() {
        return displayArea.width();
    }

    /**
     * Hide covering view
     */
    public void hideCover() {
        // Clearing the pending flag first keeps a hide issued before attach from being undone by
        // onAttachedToWindow.
        showPending = false;
        if (null != coverView) {
            coverView.hideCover();
        }
    }

    public boolean isCoverShowing() {
        return null != coverView && coverView.isShowing();
    }

    /**
     * Show the cover view; if it is not attached yet, it is shown once it is.
     */
    public void showCover() {
        if (null != coverView) {
            coverView.showIfEnabled();
        } else {
            // The request is remembered and replayed by onAttachedToWindow once the cover view
            // exists.
            showPending = true;
        }
    }

    public NodesServer getNodesServer() {
        return nodesServer;
    }

    public int getPreviewCoverColor() {
        return previewCoverColor;
    }

    public View getPreviewView() {
        return previewView;
    }

    public int getSurfaceCoverColor() {
        return surfaceCoverColor;
    }

    /**
     * Maps integer camera type keys 0 to 3 to frame sizes; FULLSCREEN has its sides updated from
     * this layout's size in onSizeChanged.
     */
    public static final SparseArray<BaseCamera.FrameSize> cameraTypes = new SparseArray<>();

    static {
        cameraTypes.put(0, BaseCamera.AspectRatio2.FULLSCREEN);
        cameraTypes.put(1, BaseCamera.AspectRatio2.RATIO_27X23);
        cameraTypes.put(2, BaseCamera.AspectRatio2.RATIO_16X9);
        cameraTypes.put(3, BaseCamera.AspectRatio2.RATIO_2X1);
    }

    /**
     * 记录添加的SurfaceView或TextureView作为预览视图
     */
    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // Only a SurfaceView or TextureView becomes the preview view, and a later one replaces an
        // earlier one, so the cover view added in onAttachedToWindow never becomes the preview.
        if (child instanceof SurfaceView || child instanceof TextureView) {
            previewView = child;
        }
    }

    /**
     * Passes the event to the gesture detector and to all callbacks.
     *
     * @param ev
     * @return
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // 手势处理
        boolean take = gestureDetector.onTouchEvent(ev);

        // Every callback is called even after one has claimed the event; the results are OR-ed
        // together.
        for (int i = 0; i < callbacks.size(); i++) {
            take |= callbacks.get(i).onTouchEvent(ev);
        }

        // 返回true，则捕获后续所有的动作
        return take;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The cover is skipped in the layout editor, where edit mode draws the display area in
        // onDraw instead.
        if (!isInEditMode()) {
            // The cover is created once and kept across detach and reattach, so the pending show
            // and the animation flag are reapplied on each attach.
            if (null == coverView) {
                coverView = new PreviewCover(getContext(), surfaceCoverColor, previewCoverColor, coverIconRes, coverIconWidth, coverIconHeight,
                        coverInterpolatorRes, coverAnimDuration);
                // 无论如何覆盖层的尺寸都是填充整个容器
                final LayoutParams params = generateDefaultLayoutParams();
                // -1 is MATCH_PARENT for both sides; onLayout also stretches every non-preview
                // child over the whole layout.
                params.height = -1;
                params.width = -1;
                addView(coverView, params);
            }
            if (showPending) {
                coverView.showIfEnabled();
            }
            // Pushes the animation flag set before attach, which setAnimEnabled could not pass on
            // while coverView was null.
            coverView.setAnimEnabled2(animEnabled);
        }
    }

    /**
     * Fills the area outside currentRect with maskColor and, while showing, paints its own
     * background over the whole view with coverColor or the cover bitmap. Changes of the display
     * area are animated by interpolating currentRect from startRect to targetRect.
     */
    public class PreviewCover extends View implements Animator.AnimatorListener, ValueAnimator.AnimatorUpdateListener {

        private final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        private Rect targetRect = new Rect();
        private Rect startRect = new Rect();

        private Rect currentRect = new Rect();

        private int iconWidth, iconHeight;

        private Drawable icon;

        private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        private boolean boundsInitialized;

        private int maskColor, coverColor, animDuration;

        private boolean animEnabled;

        private Bitmap coverBitmap;

        public PreviewCover(Context context, int maskColor, int color, int coverIcon, int width, int height, int coverAnimInterpolator,
                int coverAnimDuration) {
            super(context, null);

            // Drawing stays off until animateTo is first called; only the background is drawn
            // until then.
            setWillNotDraw(true);
            this.maskColor = maskColor;
            animDuration = coverAnimDuration;
            coverColor = color;
            // The background color is decided once here, so later calls to setPreviewCoverEnabled
            // do not change it.
            setBackgroundColor(!previewCoverEnabled ? Color.TRANSPARENT : color);
            Interpolator interpolator = AnimationUtils.loadInterpolator(context, coverAnimInterpolator);
            if (null != interpolator) {
                animator.setInterpolator(interpolator);
            }
            // The duration starts at zero; setAnimEnabled2 sets the real duration only when
            // animation is enabled.
            animator.setDuration(0L);
            animator.addListener(this);
            animator.addUpdateListener(this);
            iconWidth = width;
            iconHeight = height;
            // A missing or zero icon resource leaves icon null, and every icon use below checks
            // for null.
            try {
                icon = getResources().getDrawable(coverIcon);
                if (null != icon) {
                    icon.setVisible(previewCoverEnabled, false);
                }
            } catch (Resources.NotFoundException ignored) {

            }
        }

        private void setAnimDuration(int animDuration) {
            this.animDuration = animDuration;
            // While animation is disabled the duration is only stored, so it takes effect when
            // setAnimEnabled2(true) is called.
            if (animEnabled) {
                animator.setDuration(animDuration);
            }
        }

        /**
         * With zero duration the rects jump to the target and the icon is centered at once;
         * otherwise the animator interpolates from the current startRect.
         */
        private void animateTo(int x1, int y1, int x2, int y2, long duration) {
            setWillNotDraw(false);
            targetRect.set(x1, y1, x2, y2);
            // Setting startRect as well keeps a later animation from starting at an old position.
            if (0 == duration) {
                currentRect.set(targetRect);
                startRect.set(targetRect);

                if (null != icon) {
                    // icon
                    int cx = currentRect.centerX(), cy = currentRect.centerY();
                    // bound
                    int width = this.iconWidth == 0 ? icon.getIntrinsicWidth() : iconWidth;
                    int height = this.iconHeight == 0 ? icon.getIntrinsicHeight() : iconHeight;
                    // Example: a 100 by 60 icon centered at (540, 960) gets the bounds (490, 930,
                    // 590, 990); odd sizes lose a pixel to integer division.
                    icon.setBounds(cx - width / 2, cy - height / 2, cx + width / 2, cy + height / 2);
                }

            } else {
                animator.start();
            }
        }

        private void setBitmap(Bitmap bitmap) {
            this.coverBitmap = bitmap;
        }

        public void initBounds(Rect displayArea) {
            // Only the first display area is taken; later ones reach the cover only through
            // animateTo.
            if (boundsInitialized) {
                return;
            }
            startRect.set(displayArea);
            currentRect.set(displayArea);
            targetRect.set(displayArea);
            postInvalidate();
            boundsInitialized = true;
        }

        /**
         * 启用动画时使用设置的动画时长，否则时长为0
         *
         * @param animEnabled
         */
        private void setAnimEnabled2(boolean animEnabled) {
            this.animEnabled = animEnabled;
            animator.setDuration(animEnabled ? animDuration : 0);
        }

        private boolean showing;

        public boolean isShowing() {
            return showing;
        }

        private void resetCover() {
            showing = false;
            setBackgroundColor(Color.TRANSPARENT);
            invalidate();
            if (DebugLog.isDebug()) {
                DebugLog.log(TAG, "Hide preview cover.");
            }
        }

        /**
         * 动画运行中则在动画结束后隐藏，否则立即隐藏
         */
        private void hideCover() {
            // Hiding is deferred only while a non-zero-length animation runs; onAnimationEnd then
            // calls resetCover.
            if (0 != animDuration && animator.isRunning() && animator.isStarted()) {
                if (DebugLog.isDebug()) {
                    DebugLog.log(TAG, "Hide preview cover on anim end.");
                }
                hidePending = true;
            } else {
                resetCover();
                if (null != icon) {
                    icon.setVisible(false, false);
                }
            }
        }

        /**
         * 绘制当前区域以外的遮罩
         */
        @Override
        public void onDraw(Canvas canvas) {
            super.onDraw(canvas);

            paint.setColor(maskColor);

            final int width = getWidth(), height = getHeight();
            if (null != icon && icon.isVisible()) {
                icon.draw(canvas);
            }
            // The four rects overlap at the corners; the mask is drawn with a single solid color,
            // so the overlap does not show.
            canvas.drawRect(0, 0, width, currentRect.top, paint);
            canvas.drawRect(0, currentRect.bottom, width, height, paint);
            canvas.drawRect(0, 0, currentRect.left, height, paint);
            canvas.drawRect(currentRect.right, 0, width, height, paint);

            if (null != coverBitmap) {
                // A null source rect draws the whole bitmap scaled into currentRect.
                canvas.drawBitmap(coverBitmap, null, currentRect, paint);
            }

            if (fpsEnabled) {
                paint.setColor(Color.RED);
                // The text lines are spaced 35 px apart to match this text size, so changing the
                // size also needs changing the offsets.
                paint.setTextSize(35f);
                String fpsTxt = "Input FPS: " + inputFps;
                canvas.drawText(fpsTxt, currentRect.left, currentRect.top + 35, paint);
                fpsTxt = "Output FPS: " + outputFps;
                canvas.drawText(fpsTxt, currentRect.left, currentRect.top + 70, paint);
                fpsTxt = "Camera: " + (usesSecondCamera ? 2 : 1);
                canvas.drawText(fpsTxt, currentRect.left, currentRect.top + 105, paint);

                if (null != debugText) {
                    canvas.drawText(debugText, currentRect.left, currentRect.top + 140, paint);
                }
            }
        }

        @Override
        public void onSizeChanged(int w, int h, int oldw, int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);
            // Empty rects are filled with the full view size, so the mask stays empty until
            // initBounds or animateTo gives a smaller area.
            if (startRect.isEmpty()) {
                startRect.set(0, 0, w, h);
            }
            if (currentRect.isEmpty()) {
                currentRect.set(0, 0, w, h);
            }
        }

        @Override
        public void onAnimationStart(Animator animation) {
            if (null != icon) {
                icon.setVisible(true, false);
            }
            // Starting any bounds animation also shows the cover; showCover ignores the call if
            // the cover is already showing.
            showCover();
        }

        private boolean hidePending;

        private String debugText;

        @Override
        public void onAnimationEnd(Animator animation) {
            // Snapping to the target removes the truncation error of the int interpolation and
            // makes the end the start of the next animation.
            startRect.set(targetRect);
            // 矫正缩放结束的目标位置
            currentRect.set(targetRect);
            if (null != icon) {
                icon.setVisible(false, false);
            }
            if (hidePending) {
                // A hide requested during the animation is carried out here; the icon was already
                // hidden above.
                resetCover();
                hidePending = false;
            }
        }

        @Override
        public void onAnimationCancel(Animator animation) {
            // nothing
        }

        @Override
        public void onAnimationRepeat(Animator animation) {
            // nothing
        }

        private void showCover() {
            // A repeated show returns early, so a bitmap set after the first show is not applied
            // until the cover has been reset.
            if (showing) {
                if (DebugLog.isDebug()) {
                    DebugLog.log(TAG, "show cover action is ignored because of the last action not yet finish");
                }
                return;
            }
            showing = true;
            if (null != coverBitmap) {
                DebugLog.log(TAG, "showCover bitmap.");
                // The bitmap takes priority over coverColor as the background.
                setBackground(new BitmapDrawable(coverBitmap));
            } else {
                DebugLog.log(TAG, "showCover color.");
                setBackgroundColor(coverColor);
            }
            invalidate();
            if (DebugLog.isDebug()) {
                DebugLog.log(TAG, "Show preview cover.");
            }
        }

        /**
         * 遮罩层启用时才显示
         */
        private void showIfEnabled() {
            // Cancels a hide that is waiting for the end of an animation, so a show issued during
            // an animation stays in effect.
            hidePending = false;
            if (previewCoverEnabled) {
                showCover();
                if (null != icon) {
                    icon.setVisible(true, false);
                }
            }
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            float value = (Float) animation.getAnimatedValue();
            Rect targetRect = this.targetRect, startRect = this.startRect;
            // Every edge is interpolated independently as start + (target - start) * value.
            final int l = targetRect.left, l2 = startRect.left, r = targetRect.right, r2 = startRect.right, t = targetRect.top, t2 = startRect.top, b =
                    targetRect.bottom, b2 = startRect.bottom;
            currentRect.left = (int) (l2 + (l - l2) * value);
            currentRect.right = (int) (r2 + (r - r2) * value);
            currentRect.top = (int) (t2 + (t - t2) * value);
            // Example: top 100 to 300 at value 0.25 gives 150; the casts truncate toward zero.
            currentRect.bottom = (int) (b2 + (b - b2) * value);

            if (null != icon) {
                // Drawable levels run from 0 to 10000, so the icon level follows the animation
                // progress.
                icon.setLevel((int) (value * 10000));
                // icon
                int cx = currentRect.centerX(), cy = currentRect.centerY();
                // bound
                int width = this.iconWidth == 0 ? icon.getIntrinsicWidth() : iconWidth;
                int height = this.iconHeight == 0 ? icon.getIntrinsicHeight() : iconHeight;
                icon.setBounds(cx - width / 2, cy - height / 2, cx + width / 2, cy + height / 2);
            }

            invalidate();
        }

        @Override
        public void setBackgroundColor(int color) {
            DebugLog.log(TAG, "setBackgroundColor:" + color);
            super.setBackgroundColor(color);
        }
    }

    public void setPreviewCoverEnabled(boolean previewCoverEnabled) {
        this.previewCoverEnabled = previewCoverEnabled;
    }

    public void setPreviewCoverAnimDuration(int previewCoverAnimDuration) {
        coverAnimDuration = previewCoverAnimDuration;
        if (null != coverView) {
            coverView.setAnimDuration(previewCoverAnimDuration);
        }
    }

    public void setCoverBitmap(Bitmap bitmap) {
        if (null != coverView) {
            coverView.setBitmap(bitmap);
        }
    }

    public void updateCoverBounds(boolean animated) {
        if (null != coverView) {
            // The animator's duration is 0 unless animation is enabled, so animated is then the
            // same as an instant move.
            long duration = animated ? coverView.animator.getDuration() : 0;
            coverView.animateTo(displayArea.left, displayArea.top, displayArea.right, displayArea.bottom, duration);
            coverView.invalidate();
        }
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // The preview view is placed in the display area, every other child fills the whole layout
        if (null != previewView && !isInEditMode() && !displayArea.isEmpty()) {
            previewView.layout(displayArea.left, displayArea.top, displayArea.right, displayArea.bottom);
        }

        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View view = getChildAt(i);
            // Everything except the preview view, including the cover, covers the whole layout.
            if (view != previewView) {
                view.layout(0, 0, getWidth(), getHeight());
            }
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isInEditMode()) {
            paint.setStyle(Paint.Style.FILL);
            // The color has a zero alpha byte, so setAlpha(255) is what makes the fill visible.
            paint.setColor(0xaaaaaa);
            paint.setAlpha(255);
            canvas.drawRect(displayArea, paint);
        }
    }

    public void setEnableAutoCorrectPreviewOrientation(boolean enable) {
        autoCorrectOrientation = enable;
    }

    public void setAnimEnabled(boolean animEnabled) {
        this.animEnabled = animEnabled;
        if (null != coverView) {
            coverView.setAnimEnabled2(animEnabled);
        }
    }

    @Override
    public void bindServer(NodesServer nodes) {
        this.nodesServer = nodes;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // 自动矫正时跟随新的界面方向
        if (autoCorrectOrientation && activityOrientation != newConfig.orientation) {
            // The size listeners are informed first, then the callbacks.
            setActivityOrientation(newConfig.orientation);
            for (int i = 0; i < callbacks.size(); i++) {
                callbacks.get(i).onOrientationChanged(newConfig.orientation);
            }
        }
    }

    public void setActivityOrientation(int activityOrientation) {
        this.activityOrientation = activityOrientation;
        for (int i = 0; i < sizeListeners.size(); i++) {
            sizeListeners.get(i).onActivityOrientationChanged(this.activityOrientation);
        }
    }

    @Override
    public boolean onDown(MotionEvent ev) {
        boolean take = false;
        for (int i = 0; i < callbacks.size(); i++) {
            take |= callbacks.get(i).onDown(ev);
        }
        return take;
    }

    @Override
    public void onShowPress(MotionEvent ev) {
        for (int i = 0; i < callbacks.size(); i++) {
            callbacks.get(i).onShowPress(ev);
        }
    }

    @Override
    public boolean onTap(MotionEvent ev, MotionEvent topLeft) {
        int x = (int) ev.getX();
        int y = (int) ev.getY();
        boolean take = false;
        for (int i = 0; i < callbacks.size(); i++) {
            // The inside flag uses truncated event coordinates, which match the display area
            // because it shares this view's coordinate space.
            take |= callbacks.get(i).onTap(ev, topLeft, displayArea.contains(x, y));
        }
        return take;
    }

    @Override
    public void onSingleTap(MotionEvent down, MotionEvent up) {
        int x = (int) down.getX();
        int y = (int) down.getY();
        for (int i = 0; i < callbacks.size(); i++) {
            callbacks.get(i).onSingleTap(down, up, displayArea.contains(x, y));
        }
    }

    @Override
    public boolean onLongPress(MotionEvent ev) {
        boolean take = false;
        for (int i = 0; i < callbacks.size(); i++) {
            take |= callbacks.get(i).onLongPress(ev);
        }
        return take;
    }

    @Override
    public boolean onLongPressUp(MotionEvent ev) {
        boolean take = false;
        for (int i = 0; i < callbacks.size(); i++) {
            take |= callbacks.get(i).onLongPressUp(ev);
        }
        return take;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            // Every child, the preview included, is measured at the full layout size; the preview
            // gets the display area only at layout time.
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    public boolean onMinorFingerDown(MotionEvent ev) {
        boolean take = false;
        for (int i = 0; i < callbacks.size(); i++) {
            take |= callbacks.get(i).onMinorFingerDown(ev);
        }
        return take;
    }

    @Override
    public boolean onMinorFingerUp(MotionEvent ev) {
        boolean take = false;
        for (int i = 0; i < callbacks.size(); i++) {
            take |= callbacks.get(i).onMinorFingerUp(ev);
        }
        return take;
    }

    @Override
    public boolean onPinch(CAGestureDetector detector) {
        boolean take = false;
        for (int i = 0; i < callbacks.size(); i++) {
            take |= callbacks.get(i).onPinch(detector);
        }
        return take;
    }

    @Override
    public boolean onPinchBegin(CAGestureDetector detector) {
        boolean take = false;
        for (int i = 0; i < callbacks.size(); i++) {
            take |= callbacks.get(i).onPinchBegin(detector);
        }
        return take;
    }

    @Override
    public void onPinchEnd(CAGestureDetector detector) {
        for (int i = 0; i < callbacks.size(); i++) {
            callbacks.get(i).onPinchEnd(detector);
        }
    }

    @Override
    public boolean onMajorFingerDown(MotionEvent ev) {
        boolean take = false;
        for (int i = 0; i < callbacks.size(); i++) {
            take |= callbacks.get(i).onMajorFingerDown(ev);
        }
        return take;
    }

    @Override
    public boolean onMajorFingerUp(MotionEvent ev) {
        boolean take = false;
        for (int i = 0; i < callbacks.size(); i++) {
            take |= callbacks.get(i).onMajorFingerUp(ev);
        }
        return take;
    }

    @Override
    public boolean onMajorScroll(MotionEvent downEvent, MotionEvent ev, float distanceX, float distanceY) {
        boolean take = false;
        for (int i = 0; i < callbacks.size(); i++) {
            take |= callbacks.get(i).onMajorScroll(downEvent, ev, distanceX, distanceY);
        }
        return take;
    }

    @Override
    public boolean onFling(MotionEvent down, MotionEvent up, float vx, float vy) {
        boolean take = false;
        for (int i = 0; i < callbacks.size(); i++) {
            take |= callbacks.get(i).onFling(down, up, vx, vy);
        }
        return take;
    }

    @Override
    public boolean onFlingFromTopToBottom(MotionEvent down, MotionEvent up, float vx, float vy) {
        boolean take = false;
        for (int i = 0; i < callbacks.size(); i++) {
            take |= callbacks.get(i).onFlingFromTopToBottom(down, up, vx, vy);
        }
        return take;
    }

    @Override
    public boolean onFlingFromBottomToTop(MotionEvent down, MotionEvent up, float vx, float vy) {
        boolean take = false;
        for (int i = 0; i < callbacks.size(); i++) {
            take |= callbacks.get(i).onFlingFromBottomToTop(down, up, vx, vy);
        }
        return take;
    }

    @Override
    public boolean onFlingFromLeftToRight(MotionEvent down, MotionEvent up, float vx, float vy) {
        boolean take = false;
        for (int i = 0; i < callbacks.size(); i++) {
            take |= callbacks.get(i).onFlingFromLeftToRight(down, up, vx, vy);
        }
        return take;
    }

    @Override
    public boolean onFlingFromRightToLeft(MotionEvent down, MotionEvent up, float vx, float vy) {
        boolean take = false;
        for (int i = 0; i < callbacks.size(); i++) {
            take |= callbacks.get(i).onFlingFromRightToLeft(down, up, vx, vy);
        }
        return take;
    }

    @Override
    public boolean onDoubleTap(MotionEvent first, MotionEvent second, MotionEvent third) {
        boolean take = false;
        for (int i = 0; i < callbacks.size(); i++) {
            take |= callbacks.get(i).onDoubleTap(first, second, third);
        }
        return take;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        boolean take = false;
        for (int i = 0; i < callbacks.size(); i++) {
            take |= callbacks.get(i).onScroll(e1, e2, distanceX, distanceY);
        }
        return take;
    }

    @Override
    public void onCancel(PointF touchPoint, MotionEvent ev) {
        for (int i = 0; i < callbacks.size(); i++) {
            callbacks.get(i).onCancel(touchPoint, ev);
        }
    }

    /**
     * The preview view goes in at index 0 so it is drawn beneath the cover and any other children.
     */
    public void setPreviewView(View previewView, LayoutParams params) {
        this.previewView = previewView;

        addView(previewView, 0, params);
    }

    public void setCameraOpened(boolean cameraOpened, boolean usesSecondCamera) {
        this.cameraOpened = cameraOpened;
        this.usesSecondCamera = usesSecondCamera;
    }

    public void addCallback(CameraLayoutCallback callback) {
        // A callback is added only once, but the current orientation is sent and recorded on every
        // call.
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }

        // A null callback is still added to the list, where the dispatch loops would fail on it;
        // only the orientation push is skipped for it.
        if (null != callback) {
            Configuration configuration = getResources().getConfiguration();
            callback.onOrientationChanged(configuration.orientation);
            // This records the orientation without notifying the size listeners, unlike
            // setActivityOrientation.
            activityOrientation = configuration.orientation;
        }
    }

    @Override
    public void onValidRectChange(RectF validRect, boolean isDisplayRectChange, Rect currentDisplayRect, boolean isPreviewRectChange,
            Rect previewRect) {
        if (DebugLog.isDebug()) {
            DebugLog.log(TAG, "onValidRectChange," + "isDisplayRectChange:" + isDisplayRectChange + "," + "isPreviewSizeRectChange:" +
                    isPreviewRectChange);
            DebugLog.log(TAG,
                    "onValidRectChange," + "validRectF:" + validRect + "," + "displayRect:" + currentDisplayRect + "," + "previewSizeRect:" +
                            previewRect);
        }

        if (isPreviewRectChange) {
            textureRect.set(previewRect);
        }
        // Only the first display area reaches the cover through initBounds; later moves need
        // updateCoverBounds.
        if (isDisplayRectChange) {
            displayArea.set(currentDisplayRect);
            if (null != coverView) {
                coverView.initBounds(displayArea);
            }
        }
    }

    /**
     * Updates the layout rects and the full screen size, notifies the size listeners and resets the cover bounds.
     */
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // 传输初始化面积
        surfaceRect.set(0, 0, w, h);

        updateLayoutRects(w, h, oldw, oldh);

        // Keeping the sides by length makes the FULLSCREEN ratio the same in portrait and
        // landscape.
        int shortEdge = Math.min(w, h), longEdge = Math.max(w, h);

        // FULLSCREEN is a shared static value, so the last CameraLayout to change size decides its
        // sides.
        BaseCamera.AspectRatio2.FULLSCREEN.setMinSide(shortEdge);
        BaseCamera.AspectRatio2.FULLSCREEN.setMaxSide(longEdge);

        if (null != sizeListeners) {
            for (int i = 0; i < sizeListeners.size(); i++) {
                sizeListeners.get(i).onSurfaceSizeChanged(w, h);
            }
            // initBounds must run before updateCoverBounds so the first, non-animated move starts
            // from a known area.
            if (null != coverView) {
                coverView.initBounds(displayArea);
            }
            // Snaps the cover to the current display area at once, cancelling no running animation
            // but setting all rects.
            updateCoverBounds(false);
        }
        // The preview is laid out again only once the camera is open, so it gets the display area
        // for the new size.
        if (cameraOpened && null != previewView) {
            previewView.requestLayout();
        }
    }
}
