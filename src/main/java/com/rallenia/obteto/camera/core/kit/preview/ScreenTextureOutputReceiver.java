/*
 * Draws a camera texture onto an on-screen EGL window surface with GLES 2.0 and reports when the
 * awaited first frame has reached the screen. The window surface is built only once both an EGL
 * core (initGl) and a native surface (setSurface) have arrived, in either order. release and
 * onDestroySurface tear it down under the same monitor. Each drawFrame sets a viewport from the
 * screen size and valid rect, may hold drawing until the window surface reaches a requested target
 * size, draws with a rotation-based texture matrix, swaps, and times the gap since the previous
 * draw. The nested ScreenRenderState keeps sizes, the valid rect and the first-frame flag, and
 * decides when a frame counts as the first one.
 */
package com.rallenia.obteto.camera.core.kit.preview;

import android.graphics.Color;
import android.graphics.RectF;
import android.opengl.GLES20;

import com.rallenia.obteto.camera.core.util.Logger;
import com.rallenia.obteto.camera.preview.arch.ConstantValues;
import com.rallenia.obteto.camera.preview.arch.RenderTexturePrograms;
import com.rallenia.obteto.camera.preview.arch.Size;
import com.rallenia.obteto.camera.preview.arch.Viewport;
import com.rallenia.obteto.camera.preview.arch.data.frame.RenderFrameData;
import com.rallenia.obteto.camera.preview.arch.input.AbsRenderManager;
import com.rallenia.obteto.camera.preview.arch.output.AbsTextureOutputReceiver;
import com.rallenia.obteto.camera.preview.gles.EglCore;
import com.rallenia.obteto.camera.preview.gles.WindowSurface;
import com.rallenia.obteto.camera.preview.util.FrameMatrixHelper;
import com.rallenia.obteto.camera.preview.util.PhoneAdaptUtils;
import com.rallenia.obteto.camera.preview.util.TimeUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class ScreenTextureOutputReceiver extends AbsTextureOutputReceiver {

    private static final String TAG = "ScreenTextureOutputReceiver";

    public EglCore mEglCore;
    public WindowSurface mDisplaySurface;
    /**
     * A reused one-element array, so each draw passes its texture id without allocating.
     */
    public int[] mTextureIds = new int[1];
    /**
     * This flag is sticky: once any draw-to-draw gap passes the threshold it stays true until
     * resetFrameTiming.
     */
    public boolean mSlowFrame = false;

    public final Viewport mViewport = new Viewport();
    public Object mSurface;
    public volatile Size mScreenSize = new Size();
    public volatile boolean mOutputEnabled = true;
    public float[] mTransformMatrix = ConstantValues.DEFAULT_TEXTURE_MATRIX;
    public int mRotation = 1;
    /**
     * Counts framebuffer clears since the current window surface was created; tryInitWindowSurface
     * sets it back to 0.
     */
    public int mClearCount;
    public List<AbsRenderManager.FirstFrameRenderCallback> mFirstFrameRenderCallbacks = new ArrayList<>();
    public final ScreenRenderState mScreenRenderState = new ScreenRenderState();
    /**
     * Set by setTargetSize. Cleared by ensureFrameReady once the window surface matches the
     * target, or by onDestroySurface.
     */
    public volatile boolean mIsNeedSwapBuffer = false;
    public volatile boolean mIsDrawNeedForceViewSurfaceSizeEqual = false;
    public volatile int mClearColor = Color.BLACK;
    /**
     * While this is null, the next draw only records a start time and measures no interval.
     */
    public Long mLastPreDrawNs;

    private static final int PREVIEW_INTERVAL_TOO_LONG_THRESHOLD_MS = 200;


    /**
     * Returns false only when output is disabled or no window surface exists. A frame held back
     * while waiting for the target size still returns true.
     */
    @Override
    public boolean drawFrame(RenderTexturePrograms programs, RenderFrameData data, int textureId) {
        if (!mOutputEnabled) {
            return false;
        }
        if (mDisplaySurface == null) {
            if (Logger.isEnabled()) {
                Logger.astrology(TAG, "onOutPutTexture: mDisplaySurface is null!");
            }
            return false;
        }

        // This is checked before drawing and only decides whether first-frame callbacks fire after
        // this swap. The frame is drawn either way.
        boolean isFirstFrame = mScreenRenderState.shouldRender(data);

        boolean notG8142Device = PhoneAdaptUtils.isNotG8142Device();
        // This runs for the first two draws after a window surface is created. It clears with
        // whatever GL clear color is current at that moment.
        if (mClearCount < 2 && notG8142Device) {
            // clear frame buffer to zero
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
            mClearCount++;
        }

        // The viewport must be computed and applied before ensureFrameReady and the texture draw,
        // because both render into it.
        updateViewport(data.isCropTextureForOutput, data.regionRect);

        mViewport.apply();

        // When the size check is forced, ensureFrameReady has already cleared and swapped a blank
        // frame. Returning true here skips the texture draw for this frame.
        if (mIsDrawNeedForceViewSurfaceSizeEqual && !ensureFrameReady()) {
            if (Logger.isEnabled()) {
                Logger.astrology(TAG, "isDrawNeedForceViewSurfaceSizeEqual false");
            }
            return true;
        }

        // The matrix is rebuilt on every frame from the current rotation and the frame height, so
        // a setRotation call takes effect on the next draw.
        updateTransformMatrix(data.height);
        final float[] frameTransformMatrix = mTransformMatrix;

        mTextureIds[0] = textureId;

        programs.getTexture2dProgram().draw(ConstantValues.VERTEX_COORDS,
                ConstantValues.TEXTURE_COORDS,
                mTextureIds,
                GLES20.GL_TEXTURE_2D,
                0,
                ConstantValues.DEFAULT_MVP_MATRIX,
                frameTransformMatrix);

        // Swapping happens before the callbacks are notified, so they run only after the frame has
        // been posted to the screen.
        mDisplaySurface.swapBuffers2();

        if (isFirstFrame) {
            notifyFirstFrameRendered();
        }

        // Worked example: the previous draw was at 1,000 ms and this one at 1,250 ms. The interval
        // is 250 ms, which is above 200, so mSlowFrame becomes true and mLastPreDrawNs moves to
        // 1,250 ms.
        if (mLastPreDrawNs == null) {
            mLastPreDrawNs = TimeUtils.nowNanos();
        } else {
            // 1 第一阶段采样

            data.timeCollector.startProcessAt("frame_render_interval", mLastPreDrawNs);
            // 2 第二阶段采样
            long nowNanoTime = TimeUtils.nowNanos();
            data.timeCollector.endProcessAt("frame_render_interval", nowNanoTime);

            // 1.1 这里是统计绘制的时间间隔
            long intervalMs = TimeUtils.nanosToMillis(nowNanoTime - mLastPreDrawNs);
            mSlowFrame |= isFrameIntervalTooLong(intervalMs);
            if (mLastPreDrawNs == null)
                return true;
            mLastPreDrawNs = nowNanoTime;
        }
        return true;
    }

    /**
     * The comparison is strict: exactly 200 ms is not slow, while 201 ms is.
     */
    public static boolean isFrameIntervalTooLong(long frameInterval) {
        return frameInterval > PREVIEW_INTERVAL_TOO_LONG_THRESHOLD_MS;
    }

    /**
     * Supplies one of the two inputs a window surface needs; the surface is created only if
     * setSurface has already arrived.
     */
    @Override
    public void initGl(EglCore eglCore) {
        synchronized (ScreenTextureOutputReceiver.this) {
            mEglCore = eglCore;
            if (Logger.isEnabled()) {
                Logger.astrology(TAG, "[LifeCycle]onPrepareGLContext eglCore:" + (mEglCore != null) + ",surface:" + (mSurface != null));
            }

            tryInitWindowSurface();
        }
    }

    @Override
    public String getName() {
        return "ScreenTextureOutputReceiver";
    }

    /**
     * Drops both the window surface and the EGL core. A later initGl, with a surface still set,
     * builds a new window surface.
     */
    @Override
    public void release() {
        if (Logger.isEnabled()) {
            Logger.astrology(TAG, "[LifeCycle]onReleaseGLContext");
        }
        synchronized (ScreenTextureOutputReceiver.this) {
            if (mDisplaySurface != null) {
                if (Logger.isEnabled()) {
                    Logger.astrology(TAG, "[LifeCycle]onReleaseGLContext release surface success " +
                            "stop preview step(3/4)");
                }
                mDisplaySurface.release();
                mDisplaySurface = null;
            }
            mEglCore = null;
        }
    }

    /**
     * Besides checking, this makes the window surface's context current. It returns false when
     * there is no surface or makeCurrent fails.
     */
    @Override
    public boolean isReady() {
        if (mDisplaySurface != null) {
            return mDisplaySurface.makeCurrent();
        }
        return false;
    }

    public ScreenTextureOutputReceiver() {
    }

    public void setRotation(int rotation) {
        mRotation = rotation;
    }


    /**
     * A new Size replaces the volatile field, so readers never see a half-updated pair. The render
     * state receives its own copy under its write lock.
     */
    public void setScreenSize(int width, int height) {
        mScreenSize = new Size(width, height);
        mScreenRenderState.setScreenSize(mScreenSize);
    }

    public void setValidRect(RectF rect) {
        mScreenRenderState.setValidRect(rect);
    }

    /**
     * Callbacks are called in the order added, on the thread that runs drawFrame; a callback added
     * twice is called twice.
     */
    public void addFirstFrameRenderCallback(AbsRenderManager.FirstFrameRenderCallback callback) {
        mFirstFrameRenderCallbacks.add(callback);
    }


    /**
     * Pairs with initGl: whichever of the two arrives last triggers window surface creation.
     */
    public void setSurface(Object surface) {
        synchronized (ScreenTextureOutputReceiver.this) {
            mSurface = surface;
            if (Logger.isEnabled()) {
                Logger.astrology(TAG, "[LifeCycle]onPrepareGLContext eglCore:" + (mEglCore != null) + ",surface:" + (mSurface != null));
            }
            tryInitWindowSurface();
        }
    }

    /**
     * With clearFrame false the window surface is kept. mSurface is cleared only when the same
     * object is passed in.
     */
    public void onDestroySurface(Object surface, boolean clearFrame) {
        synchronized (ScreenTextureOutputReceiver.this) {
            if (clearFrame && mDisplaySurface != null) {
                if (Logger.isEnabled()) {
                    Logger.astrology(TAG, "[LifeCycle]onDestroySurface release surface success ， stop preview step(3/4)");
                }
                mDisplaySurface.release();
                mDisplaySurface = null;
            }

            if (mSurface == surface) {
                mSurface = null;
            }

            // Resets the target size to 0x0 and cancels any pending target-size swap.
            mScreenRenderState.resetRenderState(mScreenRenderState);
            mIsNeedSwapBuffer = false;
        }
    }

    public void setOutputEnabled(boolean enable) {
        mOutputEnabled = enable;
    }

    // opengl的坐标左下角为原点，参考手机的边界参考点也是左下角，所以要将RectF的valid角度转成负的角度
    public final void updateViewport(boolean isCropTextureForOutput, RectF validRect) {
        final int x;
        final int y;
        final Size screenSize = mScreenSize;
        // Worked example: a 1080x2340 screen with validRect left 0.1 and bottom 0.9 gives x = -108
        // and y = -round(2340*0.1) = -234. The full-screen viewport shifts left and down by those
        // amounts.
        if (isCropTextureForOutput) {
            x = 0;
            y = 0;
        } else {
            x = -Math.round(screenSize.width * validRect.left);
            int valueY = -Math.round(screenSize.height * (1.0f - validRect.bottom));
            y = valueY;
        }
        mViewport.x = x;
        mViewport.y = y;
        mViewport.width = screenSize.width;
        mViewport.height = screenSize.height;
    }

    public boolean isSlowFrame() {
        return mSlowFrame;
    }

    public void resetFrameTiming() {
        mSlowFrame = false;
        mLastPreDrawNs = null;
    }

    public void setClearColor(int color) {
        mClearColor = color;
    }

    /**
     * Setting a target arms two checks: shouldRender's size and ratio gate, and ensureFrameReady's
     * swap gate.
     */
    public void setTargetSize(int targetWidth, int targetHeight) {
        mScreenRenderState.setTargetSize(targetWidth, targetHeight);
        mIsNeedSwapBuffer = true;
    }

    public void setForceSurfaceSizeEqual(boolean isForeUpdate) {
        mIsDrawNeedForceViewSurfaceSizeEqual = isForeUpdate;
    }

    public final void updateTransformMatrix(int textureData) {
        mTransformMatrix = FrameMatrixHelper.getFrameMatrix(mRotation, textureData);
    }

    public void setFirstFrameRenderStatus(boolean isRendered) {
        mScreenRenderState.setFirstFrameRendered(isRendered);
    }

    /**
     * Only one branch can clear and swap per call. A match clears the pending flag, posts one
     * blank frame and lets the draw go on. A mismatch posts a blank frame and blocks the draw
     * until a later call finds a match.
     */
    public final boolean ensureFrameReady() {
        // 判断输出分辨率是否match
        boolean forceSwapBuffer = false;
        boolean drawReady = true;

        if (mIsNeedSwapBuffer) {
            // 满足目标输出尺寸和屏幕上的尺寸
            boolean targetMatch = mScreenRenderState.isWindowSurfaceSizeMatched();

            if (targetMatch) {
                mIsNeedSwapBuffer = false;
                drawReady = true;
                forceSwapBuffer = true;
            } else {
                drawReady = false;
            }
        }

        if (forceSwapBuffer) {
            if (Logger.isEnabled()) {
                Logger.astrology(TAG, "force swap buffer");
            }
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
            GLES20.glClearColor(Color.red(mClearColor) / 255.0f,
                    Color.green(mClearColor) / 255.0f,
                    Color.blue(mClearColor) / 255.0f,
                    Color.alpha(mClearColor) / 255.0f);
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);

            // The blank swap fills the resized window surface with mClearColor before texture
            // frames are drawn into it.
            mDisplaySurface.swapBuffers2();
        }
        if (!drawReady) {
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
            GLES20.glClearColor(Color.red(mClearColor) / 255.0f,
                    Color.green(mClearColor) / 255.0f,
                    Color.blue(mClearColor) / 255.0f,
                    Color.alpha(mClearColor) / 255.0f);
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);

            mDisplaySurface.swapBuffers2();
        }
        return drawReady;
    }

    public final void notifyFirstFrameRendered() {
        // The flag is cleared before the callbacks run, so later frames do not notify again until
        // setFirstFrameRenderStatus(true).
        setFirstFrameRenderStatus(false);
        int size = mFirstFrameRenderCallbacks.size();
        for (int i = 0; i < size; i++) {
            AbsRenderManager.FirstFrameRenderCallback callback = mFirstFrameRenderCallbacks.get(i);
            callback.onFirstFrameRendered();
        }
    }

    /**
     * Callers hold the instance monitor. An existing window surface is kept, so repeated calls do
     * not rebuild it.
     */
    public final void tryInitWindowSurface() {
        if (mSurface == null || mEglCore == null) {
            if (Logger.isEnabled()) {
                Logger.astrology(TAG, "[LifeCycle]tryIniWindowSurface but not all params ready");
            }
            return;
        }

        if (Logger.isEnabled()) {
            Logger.astrology(TAG, "[LifeCycle]tryIniWindowSurface");
        }

        if (mDisplaySurface == null) {
            //create window surface
            mDisplaySurface = new WindowSurface(mEglCore, mSurface, false);
            mScreenRenderState.setWindowSurface(mDisplaySurface);
            // The new surface is made current so the following GL calls on this thread go to it.
            // mClearCount restarts so the first two draws clear it.
            mDisplaySurface.makeCurrent();
            mClearCount = 0;
        }

        if (Logger.isEnabled()) {
            Logger.astrology(TAG, "[LifeCycle] preview prepare end prepare preview step(3/4)");
        }
    }


    /**
     * Keeps the sizes and flags that decide whether a drawn frame counts as the awaited first
     * frame. The screen size, valid rect and first-frame flag each have their own read-write lock.
     */
    public static class ScreenRenderState {

        public ReadWriteLock firstFrameLock = new ReentrantReadWriteLock();
        public volatile boolean firstFrameRendered;
        public WindowSurface windowSurface;
        public final RectF validRect = new RectF();
        public final Size screenSize = new Size();
        public ReadWriteLock screenSizeLock = new ReentrantReadWriteLock();
        public ReadWriteLock validRectLock = new ReentrantReadWriteLock();
        public volatile Size targetSize = new Size();
        /**
         * True from setTargetSize until shouldRender first accepts a frame that fits the target.
         */
        public AtomicBoolean targetSizeChanged = new AtomicBoolean();

        /**
         * Only the target size is reset here. targetSizeChanged and the first-frame flag are left
         * as they are.
         */
        public static void resetRenderState(ScreenRenderState renderState) {
            // reset the target size
            renderState.clearTargetSize();
        }

        public void setTargetSize(int targetWidth, int targetHeight) {
            targetSize = new Size(targetWidth, targetHeight);
            targetSizeChanged.set(true);
        }

        public void setValidRect(RectF rect) {
            validRectLock.writeLock().lock();
            this.validRect.set(rect);
            validRectLock.writeLock().unlock();
        }

        public void setScreenSize(Size size) {
            screenSizeLock.writeLock().lock();
            this.screenSize.copyFrom(size);

            if (Logger.isEnabled()) {
                Logger.astrology(TAG, "setScreenSize,size:" + size.toString());
            }

            screenSizeLock.writeLock().unlock();
        }

        public void setWindowSurface(WindowSurface surface) {
            windowSurface = surface;
        }

        public void setFirstFrameRendered(boolean isRendered) {
            firstFrameLock.writeLock().lock();
            this.firstFrameRendered = isRendered;
            if (Logger.isEnabled()) {
                Logger.astrology(TAG, "updateFirstFrameRenderStatus:" + firstFrameRendered);
            }
            firstFrameLock.writeLock().unlock();
        }

        /**
         * Requires exact pixel equality between the target size and the window surface's current
         * width and height.
         */
        public boolean isWindowSurfaceSizeMatched() {
            return targetSize.isSame(windowSurface.getWidth(), windowSurface.getHeight());
        }

        /**
         * The check runs in order: the window surface must match the target, then the frame's
         * ratio and region must fit. Only after both pass is the flag cleared. Until then it
         * returns false, and after that it just reports the first-frame flag.
         */
        public boolean shouldRender(RenderFrameData data) {
            if (targetSizeChanged.get()) {
                if (!isWindowSurfaceSizeMatched()) {
                    if (Logger.isEnabled()) {
                        Logger.warn(TAG, "SurfaceView surface size changed or not yet,mTargetSize:" + targetSize.width
                                + "x" + targetSize.height + "mWindowSurface:" + windowSurface.getWidth() + "x" + windowSurface.getHeight());
                    }
                    return false;
                }
                // The target's ratio is used only in crop mode, where it is compared against the
                // screen ratio.
                float currentValidRectRatio = getAspectRatio(targetSize.width, targetSize.height);
                boolean isFrameDesired =
                        isTextureDesired(data.fbo.getWidth(), data.fbo.getHeight(), data.isCropTextureForOutput, data.regionRect, currentValidRectRatio);
                if (!isFrameDesired) {
                    return false;
                }
                // This clears the flag, so the size check runs only until the next setTargetSize
                // call.
                targetSizeChanged.set(false);
            }

            return isFirstFrameRendered();
        }

        /**
         * Worked example: a 1080x2340 screen has ratio 2.167 and a 1080x2400 texture has ratio
         * 2.222. The difference of 0.056 is within 0.1, so the ratio check passes. A 1440x1080
         * texture, with ratio 1.333, fails. Outside crop mode the valid rect must also be exactly
         * equal.
         */
        public final boolean isTextureDesired(int width, int height, boolean isCropTextureForOutput, RectF currentValidRect, float currentValidRectRatio) {
            Size screenSize = getScreenSize();
            RectF validRect = getValidRect();
            float validRectRatio = getAspectRatio(screenSize.width, screenSize.height);
            float textureRatio = getAspectRatio(width, height);

            boolean hasDrawValidTexture = false;
            if (isCropTextureForOutput) {
                hasDrawValidTexture = Math.abs(validRectRatio - textureRatio) <= 0.1;
                hasDrawValidTexture = hasDrawValidTexture && Math.abs(validRectRatio - currentValidRectRatio) <= 0.1;
            } else {
                hasDrawValidTexture = Math.abs(validRectRatio - textureRatio) <= 0.1;
                hasDrawValidTexture = hasDrawValidTexture && validRect.equals(currentValidRect);
            }

            if (!hasDrawValidTexture && Logger.isEnabled()) {
                Logger.warn(TAG, "The texture is not desired,textureSize:" + width + "x" + height + ",isCropTextureForOutput:" +
                        isCropTextureForOutput + ",validRect:" + validRect + ",currentValidRect:" + currentValidRect);
            }
            return hasDrawValidTexture;
        }


        /**
         * Divides the longer side by the shorter one, so 1920x1080 and 1080x1920 both give 1.778.
         * A zero side gives Infinity in float division, or NaN when both sides are zero.
         */
        public final float getAspectRatio(int width, int height) {
            int max;
            int min;
            if (width >= height) {
                max = width;
                min = height;
            } else {
                max = height;
                min = width;
            }
            return max / (float) min;
        }

        public final boolean isFirstFrameRendered() {
            firstFrameLock.readLock().lock();
            try {
                return firstFrameRendered;
            } finally {
                firstFrameLock.readLock().unlock();
            }
        }

        /**
         * Returns the live field rather than a copy, so values written later by setScreenSize show
         * through the returned reference.
         */
        public final Size getScreenSize() {
            try {
                screenSizeLock.readLock().lock();
                return screenSize;
            } finally {
                screenSizeLock.readLock().unlock();
            }
        }

        public final RectF getValidRect() {
            try {
                validRectLock.readLock().lock();
                return validRect;
            } finally {
                validRectLock.readLock().unlock();
            }
        }

        /**
         * reset the target size, render frame ignored if the targetSize is Empty and the view surface is
         * not equal with it.
         *
         */
        public final void clearTargetSize() {
            // Mutates the current Size object in place. While targetSizeChanged stays true,
            // shouldRender then waits for a 0x0 window surface.
            targetSize.set(0, 0);
        }
    }
}
