/*
 * Binds a camera render pipeline to an on-screen SurfaceView hosted in a CameraLayout, acting as a
 * nodes-server observer and an EGL engine listener. Surface callbacks from the view drive the
 * flow. Creation hands the surface holder to the screen texture receiver on the engine thread, or
 * stashes it under mLock until the engine has prepared. Size changes set the receiver's target
 * size, and also its screen size in screen-texture mode. Destruction, when an EGL core exists,
 * releases the surface on the engine thread while the calling thread waits on a two-party barrier.
 * The receiver is attached to the render manager as an output on creation and detached on
 * destruction.
 */
package com.rallenia.obteto.camera.core.kit.preview;

import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.ViewGroup;

import com.rallenia.obteto.camera.core.cameraview.CameraContainer;
import com.rallenia.obteto.camera.core.cameraview.CameraLayout;
import com.rallenia.obteto.camera.core.nodes.NodesServer;
import com.rallenia.obteto.camera.core.nodes.observer.InternalNodesInvokeObserver;
import com.rallenia.obteto.camera.core.nodes.observer.InternalNodesRequestCameraLayoutObserver;
import com.rallenia.obteto.camera.core.nodes.observer.InternalNodesResetFirstFrameObserver;
import com.rallenia.obteto.camera.core.nodes.observer.NodesActivityOrientationObserver;
import com.rallenia.obteto.camera.core.nodes.observer.NodesDisplayRectObserver;
import com.rallenia.obteto.camera.core.nodes.observer.NodesUiStatusObserver;
import com.rallenia.obteto.camera.core.util.Logger;
import com.rallenia.obteto.camera.preview.arch.eglengine.EglEngineListener;
import com.rallenia.obteto.camera.preview.arch.eglengine.provider.EglEngineProvider;
import com.rallenia.obteto.camera.preview.arch.input.AbsRenderManager;
import com.rallenia.obteto.camera.preview.arch.input.camerainput.BaseCameraRenderManager;
import com.rallenia.obteto.camera.preview.arch.input.camerainput.RenderFpsManager;
import com.rallenia.obteto.camera.preview.gles.EglCore;
import com.rallenia.obteto.camera.preview.util.TimeUtils;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.BrokenBarrierException;
import java.util.concurrent.CyclicBarrier;

public abstract class BaseCameraPreviewManger implements
    NodesUiStatusObserver, EglEngineListener, InternalNodesRequestCameraLayoutObserver, NodesDisplayRectObserver, NodesActivityOrientationObserver, InternalNodesResetFirstFrameObserver
{
    /**
     * When true, the constructor registers fps listeners and onRequestInitCameraLayout turns on
     * the layout's fps display.
     */
    public boolean mFpsEnabled = false;
    public boolean mAutoCorrectOrientation = false;
    /**
     * One receiver per manager; it is added to the render manager as an output when a surface is
     * created and removed when that surface is destroyed.
     */
    public ScreenTextureOutputReceiver mScreenTextureOutputReceiver;
    public BaseCameraRenderManager mRenderManager;
    /**
     * Either supplied through onRequestInitCameraLayout or created from the container's context;
     * once set it is kept, so a later different instance is only logged.
     */
    public LifecycleSurfaceView mSurfaceView;
    /**
     * Layout currently hosting the surface view; null until onRequestInitCameraLayout finds one,
     * which is why the fps setters check it.
     */
    public CameraLayout mCameraLayout;
    public CameraContainer mContainer;
    public int mLayoutId;
    public NodesServer mNodesServer;
    /**
     * The two parties are the thread running surfaceDestroyed and the task it posts to the engine
     * thread; it is reset before each use.
     */
    public final CyclicBarrier mSurfaceBarrier = new CyclicBarrier(2);
    /**
     * Guards the EGL-availability check together with mPendingDispatchDrawableSurfaceHolder, so
     * the stash in tryNotifySurfaceCreated and its consumption in onEnginePrepareAfter cannot
     * interleave.
     */
    public final Object mLock = new Object();
    /**
     * Set only when the surface is created while no EGL core is available; consumed and cleared in
     * onEnginePrepareAfter, or cleared when the surface is destroyed first.
     */
    public SurfaceHolder mPendingDispatchDrawableSurfaceHolder;
    /**
     * Optional outer callback; when non-null, each surface event is forwarded to it after this
     * manager's own handling.
     */
    public SurfaceHolder.Callback mSurfaceCallback;
    public EglEngineProvider mEglEngineProvider;
    /**
     * Read from the render manager once, at construction; it decides whether the screen size comes
     * from the surface size or from the valid rect size.
     */
    public boolean mRenderToScreenTexture;
    /**
     * Nanosecond timestamp from onPause, used only to log the delay from pause to
     * surfaceDestroyed.
     */
    public long mPauseTimestamp;

    /**
     * Reads the engine provider and the render-to-screen flag from the builder's render manager,
     * which therefore must be non-null; flipTexture becomes the receiver's
     * force-equal-surface-size flag.
     */
    public BaseCameraPreviewManger(Builder builder) {
        mRenderManager = builder.renderManager;
        mFpsEnabled = builder.fpsEnabled;
        mEglEngineProvider = mRenderManager.engine.getRenderEngineProvider();
        mRenderToScreenTexture = mRenderManager.isRenderToScreenTexture();
        mScreenTextureOutputReceiver = new ScreenTextureOutputReceiver();
        mScreenTextureOutputReceiver.setForceSurfaceSizeEqual(builder.flipTexture);
        mScreenTextureOutputReceiver.setClearColor(builder.backgroundColor);
        this.mContainer = builder.container;
        this.mLayoutId = builder.layoutId;
        this.mAutoCorrectOrientation = builder.autoCorrectOrientation;
        // The fps listeners exist only when fps was enabled at build time; each forwards its count
        // to the layout, which drops it while no layout is set.
        if (mFpsEnabled) {
            mRenderManager.addOnInputFpsUpdateListener(new RenderFpsManager.OnFpsUpdateListener() {
                @Override
                public void onFpsUpdate(long fps, Map cameraFrameIntervalMap) {
                    setInputFps(fps);
                }
            });
            mRenderManager.addOnOutputFpsUpdateListener(new RenderFpsManager.OnFpsUpdateListener() {
                @Override
                public void onFpsUpdate(long fps, Map cameraFrameIntervalMap) {
                    setOutputFps(fps);
                    // Once the fps has been shown, the interval map is handed back to the fps
                    // manager, but only when both the map and the manager are present.
                    if (cameraFrameIntervalMap != null) {
                        RenderFpsManager renderFpsManager = mRenderManager.getFpsManager();
                        if (renderFpsManager != null) {
                            renderFpsManager.recycleOutputMap(cameraFrameIntervalMap);
                        }
                    }
                }
            });
        }
        // Calls the abstract factory from inside the base constructor, before any subclass field
        // initializers have run, so an implementation sees its own fields still at their defaults.
        mScreenTextureOutputReceiver.addFirstFrameRenderCallback(createFirstFrameRenderCallback());
    }

    /**
     * 创建首帧渲染回调
     * @return 首帧渲染完成时调用的回调
     */
    public abstract AbsRenderManager.FirstFrameRenderCallback createFirstFrameRenderCallback();

    /**
     * 各自打印log的tag
     * @return 打印log使用的tag
     */
    public abstract String getLogTag();

    /**
     * 开启屏幕纹理输出
     */
    public void startRendering() {
        mScreenTextureOutputReceiver.setOutputEnabled(true);
    }

    /**
     * 关闭屏幕纹理输出
     */
    public void stopRendering() {
        mScreenTextureOutputReceiver.setOutputEnabled(false);
    }

    @Override
    public void onCreate(CameraContainer container, Bundle savedInstanceState) {
        // Registers for engine callbacks so onEnginePrepareAfter can deliver a stashed surface
        // holder; onDestroy removes the registration.
        mEglEngineProvider.addEngineListener(this);
    }

    @Override
    public void onViewCreated(CameraContainer container, Bundle savedInstanceState) {

    }

    @Override
    public void onDestroy(CameraContainer container) {
        mEglEngineProvider.removeEngineListener(this);
    }

    @Override
    public void onSaveInstanceState(CameraContainer container, Bundle outState) {

    }

    @Override
    public void onStart(CameraContainer container) {

    }

    @Override
    public void onResume(CameraContainer container) {

    }

    @Override
    public void onPause(CameraContainer container) {
        mPauseTimestamp = TimeUtils.nowNanos();
    }

    @Override
    public void onStop(CameraContainer container) {

    }

    @Override
    public void bindServer(NodesServer nodesServer) {
        // Must run before obtainCameraLayout or notifyScreenOutputReceiverInvoke, because both
        // dereference this server.
        mNodesServer = nodesServer;
    }

    @Override
    public void onActivityOrientationChanged(int rotation) {
        mScreenTextureOutputReceiver.setRotation(rotation);
    }

    @Override
    public CameraLayout onRequestInitCameraLayout(LifecycleSurfaceView lifecycleSurfaceView) {
        CameraLayout cameraLayout = (CameraLayout) mContainer.findView(mLayoutId);
        // The layout is rebuilt only when none is held or the container now returns a different
        // one. The surface view is first detached from the old layout, then the layout is looked
        // up again and registered as a node. If the id is not found, null is returned and nothing
        // is attached.
        if (mCameraLayout == null || mCameraLayout != cameraLayout) {
            if (mCameraLayout != null) {
                mCameraLayout.removeView(mSurfaceView);
            }
            mCameraLayout = obtainCameraLayout();
            initSurfaceView(lifecycleSurfaceView);
            // Only a self-created surface view (null argument) is inserted here, filling the
            // layout, with the fps flag copied; a caller-supplied view is not added.
            if (mCameraLayout != null && lifecycleSurfaceView == null) {
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                );
                mCameraLayout.setPreviewView(mSurfaceView, params);
                mCameraLayout.setFpsEnabled(mFpsEnabled);
            }
        }
        return mCameraLayout;
    }


    @Override
    public void onValidRectChange(RectF validRect, boolean preRectChanged, Rect displayRect, boolean rectSizeChanged, Rect rectSize) {
        // The screen size follows the valid rect only when its size changed, and
        // dispatchValidRectSize further limits this to non-screen-texture mode; the valid rect
        // itself is always passed on.
        if (rectSizeChanged) {
            dispatchValidRectSize(rectSize);
        }
        mScreenTextureOutputReceiver.setValidRect(validRect);
    }

    @Override
    public void onResetFirstFrame() {
        if (Logger.isDebugEnabled()) {
            Logger.d(getLogTag(), "onResetFirstFrame");
        }
        mScreenTextureOutputReceiver.setFirstFrameRenderStatus(true);
    }

    @Override
    public void onEnginePrepareBefore() {
        // do nothing
    }

    @Override
    public void onEnginePrepareAfter(EglCore eglCore) {
        // Takes the holder that tryNotifySurfaceCreated stashed while no EGL core existed, and
        // clears it so it is applied only once.
        synchronized (mLock) {
            if (mPendingDispatchDrawableSurfaceHolder != null) {
                mScreenTextureOutputReceiver.setSurface(mPendingDispatchDrawableSurfaceHolder);
                mPendingDispatchDrawableSurfaceHolder = null;
            }
        }
    }

    @Override
    public void onEngineStopBefore() {

    }
    
    public final void setInputFps(long fps) {
        // Fps updates that arrive before a layout exists are dropped.
        if (mCameraLayout != null) {
            mCameraLayout.setInputFps(fps);
        }
    }

    public final void setOutputFps(long fps) {
        if (mCameraLayout != null) {
            mCameraLayout.setOutputFps(fps);
        }
    }

    public final void dispatchValidRectSize(Rect rectSize) {
        // Example: a 1080x1440 rect sets the screen size to 1080x1440 only when
        // mRenderToScreenTexture is false; in the other mode, setRequestUpdateSurface supplies the
        // size from the surface instead.
        if (!mRenderToScreenTexture) {
            forwardScreenTextureSize(rectSize.width(), rectSize.height());
        }
    }

    /**
     * Adopts the first surface view it sees, whether supplied or newly created, and adds one
     * SurfaceCallbackImpl to its holder at that moment. Later calls never replace it: a different
     * instance is only logged, and a repeated or null argument does nothing beyond logging.
     */
    public final void initSurfaceView(LifecycleSurfaceView lifecycleSurfaceView) {
        if (lifecycleSurfaceView != null) {
            if (mSurfaceView == null) {
                mSurfaceView = lifecycleSurfaceView;
                mSurfaceView.getHolder().addCallback(new SurfaceCallbackImpl());
            } else {
                if (lifecycleSurfaceView != mSurfaceView) {
                    if (Logger.isDebugEnabled()) {
                        Logger.w(getLogTag(), "init surfaceView with a different surfaceView instance");
                    }
                } else {
                    if (Logger.isDebugEnabled()) {
                        Logger.d(getLogTag(), "init surfaceView ,receive a same surfaceView");
                    }
                }
            }

        } else {
            if (mSurfaceView == null) {
                mSurfaceView = new LifecycleSurfaceView(mContainer.getContext2());
                mSurfaceView.getHolder().addCallback(new SurfaceCallbackImpl());
                if (Logger.isDebugEnabled()) {
                    Logger.d(getLogTag(), "init surfaceView ,create a new surfaceView");
                }
            } else {
                if (Logger.isDebugEnabled()) {
                    Logger.d(getLogTag(), "init surfaceView in viewCreated");
                }
            }
        }
    }


    /**
     * Looks the layout up by id, registers it as a node and applies the orientation setting; it
     * returns null without side effects when the id is not found.
     */
    public final CameraLayout obtainCameraLayout() {
        CameraLayout cameraLayout = (CameraLayout) mContainer.findView(mLayoutId);
        if (cameraLayout != null) {
            mNodesServer.addNode(cameraLayout);
            cameraLayout.setEnableAutoCorrectPreviewOrientation(mAutoCorrectOrientation);
        }
        return cameraLayout;
    }

    public final void forwardScreenTextureSize(int width, int height) {
        if (mScreenTextureOutputReceiver != null) {
            mScreenTextureOutputReceiver.setScreenSize(width, height);
        }
    }

    /**
     * Called from surfaceCreated. Under mLock, if an EGL core is available the holder is handed to
     * the receiver on the engine thread; otherwise it is stashed for onEnginePrepareAfter. In
     * either branch the receiver is then added as a render output and the outer callback is
     * notified.
     */
    private void tryNotifySurfaceCreated() {
        if (Logger.isDebugEnabled()) {
            Logger.d(getLogTag(), "[LifeCycle] tryNotifySurfaceCreated invoked");
        }
        Logger.d(getLogTag(), "[LifeCycle] notify surface is created");
        synchronized (mLock) {
            if (mEglEngineProvider.checkEglCoreAvailable()) {
                mEglEngineProvider.postOnThread(new Runnable() {
                    @Override
                    public void run() {
                        mScreenTextureOutputReceiver.setSurface(mSurfaceView.getHolder());
                    }
                });
            } else {
                mPendingDispatchDrawableSurfaceHolder = mSurfaceView.getHolder();
            }
        }
        mRenderManager.addOutputReceiver(mScreenTextureOutputReceiver);
        if (mSurfaceCallback != null) {
            mSurfaceCallback.surfaceCreated(mSurfaceView.getHolder());
        }
    }

    /**
     * Called from surfaceChanged. Example: a 1080x1920 surface with mRenderToScreenTexture true
     * sets both the screen and target size to 1080x1920; with it false, only the target size is
     * set and the screen size comes from dispatchValidRectSize.
     */
    public final void setRequestUpdateSurface(int width, int height) {
        if (mRenderToScreenTexture) {
            forwardScreenTextureSize(width, height);
        }
        if (Logger.isDebugEnabled()) {
            Logger.d(getLogTag(), "setIsRequestUpdateSurface true");
        }
        mScreenTextureOutputReceiver.setTargetSize(width, height);
    }

    /**
     * 通知观察者屏幕输出接收器被调用
     */
    public final void notifyScreenOutputReceiverInvoke() {
        // Walks every observer of the nodes server and notifies only those implementing
        // InternalNodesInvokeObserver; the others are skipped.
        ArrayList<?> observerList = this.mNodesServer.getObservers();
        for (int i = 0; i < observerList.size(); i++) {
            if (observerList.get(i) instanceof InternalNodesInvokeObserver) {
                ((InternalNodesInvokeObserver)observerList.get(i)).onScreenOutputReceiverInvoke();
            }
        }
    }

    @Override
    public NodesServer getNodesServer() {
        return mNodesServer;
    }

    /**
     * Attached to the surface view's holder by initSurfaceView; its private constructor means only
     * the enclosing manager creates it.
     */
    public class SurfaceCallbackImpl implements SurfaceHolder.Callback {

        private SurfaceCallbackImpl() {
        }

        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            if (Logger.isDebugEnabled()) {
                Logger.d(getLogTag(), "[LifeCycle] preview prepare star");
            }
            BaseCameraPreviewManger.this.tryNotifySurfaceCreated();
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            if (Logger.isDebugEnabled()) {
                Logger.d(getLogTag(), "[LifeCycle] surfaceChanged,width=" + width + ",height=" + height);
            }
            BaseCameraPreviewManger.this.setRequestUpdateSurface(width, height);
            if (mSurfaceCallback != null) {
                mSurfaceCallback.surfaceChanged(holder, format, width, height);
            }
        }

        @Override
        public void surfaceDestroyed(final SurfaceHolder holder) {
            final long surfaceDestroyedStartTime = TimeUtils.nowNanos();
            if (Logger.isDebugEnabled()) {
                Logger.d(getLogTag(), "[LifeCycle][MainLockT] surfaceDestroyed begin pause- surfaceDestroyed cost time:" + TimeUtils.nanosToMillis(surfaceDestroyedStartTime - mPauseTimestamp));
            }
            // With an EGL core, the surface is released on the engine thread while this thread
            // blocks at the barrier until that task has finished. Teardown is therefore complete
            // before this callback returns, after which Android treats the surface as invalid.
            if (mEglEngineProvider.checkEglCoreAvailable()) {
                // Reset first so that a barrier broken by an earlier interrupted wait can be used
                // again.
                mSurfaceBarrier.reset();
                mEglEngineProvider.postOnThread(new Runnable() {
                    @Override
                    public void run() {
                        mScreenTextureOutputReceiver.onDestroySurface(holder, true);
                        try {
                            mSurfaceBarrier.await();
                        } catch (InterruptedException | BrokenBarrierException e) {
                            e.printStackTrace();
                        }
                    }
                });
                try {
                    // If either wait is interrupted or the barrier breaks, the trace is printed
                    // and both sides continue.
                    mSurfaceBarrier.await();
                } catch (InterruptedException | BrokenBarrierException e) {
                    e.printStackTrace();
                }

            } else {
                // Without an engine, any holder stashed by tryNotifySurfaceCreated is dropped so
                // onEnginePrepareAfter cannot bind this destroyed surface, and the receiver tears
                // the surface down directly on this thread.
                synchronized (mLock) {
                    mPendingDispatchDrawableSurfaceHolder = null;
                }
                mScreenTextureOutputReceiver.onDestroySurface(holder,false);
            }
            // Observers are notified and the receiver is detached only after teardown, mirroring
            // the attach done on creation; the outer callback comes last.
            BaseCameraPreviewManger.this.notifyScreenOutputReceiverInvoke();
            mRenderManager.removeOutputReceiver(mScreenTextureOutputReceiver);
            if (mSurfaceCallback != null) {
                Logger.d(getLogTag(), "[LifeCycle] surfaceDestroyed mIsPaused is false, try stopEngine");
                mSurfaceCallback.surfaceDestroyed(holder);
            }
            if (Logger.isDebugEnabled()) {
                Logger.d(getLogTag(), "[MainLock]surfaceDestroyed cost time:" + TimeUtils.nanosToMillis(TimeUtils.nowNanos() - surfaceDestroyedStartTime));
            }
        }
    }

    /**
     * @param <T> 用以决定builder类，子类的builder会继承BaseCameraPreviewManger的builder，所以通过泛型传入
     */
    public static abstract class Builder<T extends Builder<T>> {
        public CameraContainer container;
        public BaseCameraRenderManager renderManager;
        public int layoutId;
        /**
         * Defaults: fps and orientation correction off, no forced equal surface size, black clear
         * color; in this class only fpsEnabled has a setter.
         */
        public boolean fpsEnabled = false;
        public boolean autoCorrectOrientation = false;
        public boolean flipTexture = false;
        public int backgroundColor = Color.BLACK;

        /**
         * @param container  被包装成 CameraContainer 的宿主对象
         * @param layoutId   CameraLayout's id
         * @param render 开发者传入render，定制化的render。
         */
        public Builder(Object container, int layoutId, BaseCameraRenderManager render) {
            // Wraps the raw host object; layoutId must identify a CameraLayout in it, since
            // lookups cast the found view to that type.
            this.container = new CameraContainer(container);
            this.layoutId = layoutId;
            this.renderManager = render;
        }
        /**
         * 是否开启fps的回调
         * @param enable 开启true 否则false
         * @return 返回当前 builder
         */
        public Builder setFpsEnabled(boolean enable) {
            this.fpsEnabled = enable;
            return this;
        }
    }
}
