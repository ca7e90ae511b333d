/*
 * Base class for video recorders that listens to camera, lifecycle, render-scene, preview-size and
 * valid-rect callbacks and caches what they report in public fields for subclasses. A recording
 * starts through RecordParams.start or startRecord. If the requested record scene is larger than
 * the scaled preview in either dimension, the request is parked under a lock and the scene goes to
 * the CameraRenderManager found among the bound nodes servers. The real start then waits for
 * onSceneChangedBeforeRender; otherwise the subclass's onStartRecordProcess runs at once.
 * stopRecord and onPause drop a parked request, and Builder always yields a DefaultVideoRecorder.
 */
package com.ralvifen.camera.video.recorder;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.StringDef;

import com.ralvifen.camera.core.camerabase.BaseCamera;
import com.ralvifen.camera.core.cameraview.CameraLayout;

import java.io.File;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;

import unnamed.CameraEventListener;
import unnamed.CameraOpenListener;
import unnamed.CameraRenderManager;
import unnamed.DebugLog;
import unnamed.DefaultVideoRecorder;
import unnamed.LifecycleListener;
import unnamed.NodeObserver;
import unnamed.NodesServer;
import unnamed.NodesServerBinder;
import unnamed.PreviewSizeListener;
import unnamed.RecordScene;
import unnamed.RecordSceneListener;
import unnamed.TextureSize;
import unnamed.TimeUtil;
import unnamed.ValidRectListener;
import unnamed.ViewFinder;

/**
 * Most interface callbacks here are empty or only store their argument; a subclass supplies the
 * encoding work through the abstract methods, including onCameraError.
 */
@SuppressLint("RestrictedApi")
@Keep
public abstract class VideoRecorder implements CameraEventListener, NodesServerBinder, ValidRectListener, LifecycleListener, RecordSceneListener, PreviewSizeListener, CameraOpenListener {
    /**
     * Tag used for every DebugLog message this class writes.
     */
    public static final String TAG = "VideoRecorder";

    /**
     * 跟随设备旋转方向自动设置视频方向（默认值）
     */
    public static final int AUTO = -1;
    /**
     * 竖屏录制，方向为 90 度
     */
    public static final int PORTRAIT = 90;
    /**
     * 横屏录制，方向为 0 度
     */
    public static final int LANDSCAPE = 0;
    /**
     * 反向竖屏录制，方向为 270 度
     */
    public static final int INVERSE_PORTRAIT = 270;
    /**
     * 反向横屏录制，方向为 180 度
     */
    public static final int INVERSE_LANDSCAPE = 180;

    /**
     * Encoding mode values stored by Builder.setEncodingMode; Builder starts at SOFTWARE_MODE.
     */
    public static final int SOFTWARE_MODE = 0;
    public static final int HARDWARE_MODE = 1;
    public static final int MIX_MODE = 2;

    // 未知码率（默认）
    public static final int BITRATE_UNKNOWN = 0;
    // 低码率
    public static final int BITRATE_LOW = 1;
    // 中码率
    public static final int BITRATE_MID = 2;
    // 高码率
    public static final int BITRATE_HIGH = 3;
    // 更高码率
    public static final int BITRATE_MORE_HIGH = 4;

    /**
     * Set only on the deferred start path, just before the scene is prepared, and read back when
     * the deferred start runs, to log how long the wait took.
     */
    public long mBeginRecordTime;
    /**
     * Set on every successful open; onCameraClosed leaves it as it was.
     */
    public BaseCamera mCamera;
    public BaseCamera.CameraInfo mCameraInfo;
    /**
     * Stays null until ensureCameraRenderManager finds one during the first deferred start; after
     * that it is reused and never looked up again.
     */
    public CameraRenderManager mCameraRenderManager;
    public CameraLayout mCameraLayout;
    /**
     * Holds only the most recently bound server; mNodesServers keeps all of them.
     */
    public NodesServer mNodesServer;
    /**
     * The scene most recently handed to the render manager by startRecord;
     * onSceneChangedBeforeRender compares reported scenes against it. It is not cleared after the
     * start, and an immediate start does not touch it.
     */
    public RecordScene mRecordScene;
    /**
     * Read without a null check by startRecord whenever the params carry a scene, and by
     * getRenderTextureSize when no usable scene size exists, so a size must have been reported
     * before those calls.
     */
    public BaseCamera.ScaledPreviewSize mScaledPreviewSize;
    public BaseCamera.PreviewSize mPreviewSize;
    /**
     * Only the float rectangle from onValidRectChange is kept; the integer areas and change flags
     * passed with it are dropped.
     */
    public RectF mValidRectF;
    /**
     * Written and cleared only while holding mPendingRecordLock; it is non-null exactly while a
     * deferred start is waiting.
     */
    public RecordParams mPendingRecordParams;
    public AudioProcessor mAudioRecorder;
    /**
     * Volatile because startRecord reads it without the lock, while the writers hold
     * mPendingRecordLock.
     */
    public volatile boolean mIsPendingRecord;
    /**
     * Appended to on every bindServer with no duplicate check, so a server bound twice contributes
     * its observers twice to getAllNodesObserver.
     */
    public ArrayList<NodesServer> mNodesServers = new ArrayList<>();
    /**
     * Guards the pair mIsPendingRecord and mPendingRecordParams, so a parked request is either
     * started or cancelled, never both.
     */
    public final Object mPendingRecordLock = new Object();
    /**
     * Defaults to true; the shown startRecord does not read it, so any effect depends on
     * isEnableStartRecord or other subclass code.
     */
    public boolean mEnable = true;
    /**
     * Bound to the main looper, so every runOnUiThread post runs on the main thread whatever
     * thread posts it.
     */
    public Handler mHandler;

    // 设备格式化后的方向
    public int mFormatDeviceOrientation;
    /**
     * Pre-incremented for each startRecord that carries a scene, so the first scene is named "1",
     * the next "2", and so on.
     */
    public long mSceneId;

    /**
     * The Handler is tied to the main looper rather than the caller's looper, so the recorder can
     * be built on a thread that has no looper.
     */
    public VideoRecorder() {
        mHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * A server bound more than once is added to mNodesServers again, and mNodesServer always moves
     * to the latest one.
     */
    @Override
    public void bindServer(NodesServer server) {
        this.mNodesServer = server;
        mNodesServers.add(server);
    }

    @Override
    public void onCameraLayoutCreated(CameraLayout cameraLayout) {
        this.mCameraLayout = cameraLayout;
    }

    @Override
    public void onDeviceFormatOrientationChanged(int formatOrientation) {
        this.mFormatDeviceOrientation = formatOrientation;
    }

    @Override
    public void onFirstFrameAvailable() {

    }

    /**
     * The camera and its info are needed by subclasses once recording starts.
     */
    @Override
    public void onCameraOpenSuccess(BaseCamera camera, BaseCamera.CameraInfo cameraInfo) {
        this.mCamera = camera;
        this.mCameraInfo = cameraInfo;
    }

    @Override
    public void onCameraOpenFailed(String eMsg) {

    }

    @Override
    public void onCameraClosed() {

    }

    /**
     * Abstract, so each concrete recorder must decide how a camera error affects a recording.
     */
    @Override
    public abstract void onCameraError(String error);

    @Override
    public void onDeviceOrientationChanged(int deviceOrientation) {

    }

    @Override
    public void onCameraLayoutSizeChange(CameraLayout view, Rect oldRect, Rect newRect) {

    }

    /**
     * The unscaled preview size is only stored here; this class never reads it.
     */
    @Override
    public void onPreviewSizeChanged(BaseCamera.PreviewSize previewSize) {
        mPreviewSize = previewSize;
    }

    /**
     * Both scaled-preview consumers read this field: the size threshold in startRecord and the
     * fallback in getRenderTextureSize.
     */
    @Override
    public void onScaledPreviewSizeChange(BaseCamera.ScaledPreviewSize scaledPreviewSize) {
        mScaledPreviewSize = scaledPreviewSize;
    }

    @Override
    public void onPictureSizeChanged(BaseCamera.PictureSize size) {

    }

    @Override
    public void beforeCaptureFrame() {

    }

    @Override
    public void afterCaptureFrame() {

    }

    @Override
    public void beforeCameraStartPreview(BaseCamera.CameraInfo info) {

    }

    @Override
    public void afterCameraStartPreview() {

    }

    @Override
    public void beforeCameraStopPreview() {

    }

    @Override
    public void afterCameraStopPreview() {

    }

    @Override
    public void beforeSwitchCamera() {

    }

    @Override
    public void afterSwitchCamera() {

    }

    @Override
    public void beforeAspectRatioChanged(BaseCamera.FrameSize oldAspectRatio, BaseCamera.FrameSize newAspectRatio) {

    }

    @Override
    public void afterAspectRatioChanged(BaseCamera.FrameSize aspectRatio) {

    }

    @Override
    public void onSceneChangedBeforeRender(RecordScene recordScene) {
        // Runs when the render side reports a scene change, possibly off the main thread, so it
        // takes the same lock as startRecord and cancelPendingRecord. A pending record is consumed
        // at most once. If the reported scene is not the one prepared in mRecordScene, or
        // mRecordScene is null, the pending request is dropped without starting.
        synchronized (mPendingRecordLock) {
            if (mIsPendingRecord) {
                boolean sceneReady = mRecordScene != null && !mRecordScene.isSceneChanged(recordScene);
                if (sceneReady) {
                    // onStartRecordProcess runs while mPendingRecordLock is held and on whatever
                    // thread delivered this callback. Subclass start code must not block on
                    // another thread that needs the lock, such as one calling stopRecord or
                    // onPause.
                    onEnsureTextureSizeChanged(mPendingRecordParams);
                }
                // Cleared in both branches, so a mismatched scene cancels the parked start instead
                // of leaving it to wait for a later callback.
                mIsPendingRecord = false;
                mPendingRecordParams = null;
            }
        }
    }

    @Override
    public void onValidRectChange(RectF rectF, boolean areaChange, Rect validArea, boolean scaleChange, Rect scaledValidArea) {
        // The valid area is kept for subclasses; nothing else here reacts to it.
        mValidRectF = rectF;
    }

    @Override
    public void onCreate(ViewFinder viewFinder, Bundle savedInstanceState) {

    }

    @Override
    public void onViewCreated(ViewFinder viewFinder, Bundle savedInstanceState) {

    }

    @Override
    public void onSaveInstanceState(ViewFinder viewFinder, Bundle outState) {

    }

    @Override
    public void onStart(ViewFinder viewFinder) {

    }

    @Override
    public void onResume(ViewFinder viewFinder) {

    }

    @Override
    public void onPause(ViewFinder viewFinder) {
        // Only a parked start is dropped; a recording already in progress keeps running. A scene
        // callback arriving after the pause then finds nothing pending and starts nothing.
        cancelPendingRecord();
    }

    @Override
    public void onStop(ViewFinder viewFinder) {

    }

    @Override
    public void onDestroy(ViewFinder viewFinder) {

    }

    /**
     * 为视频录制准备参数
     *
     * @param dir 保存目录
     *
     * @return 视频录制参数
     */
    public RecordParams prepareRecord(String dir) {
        // Binds the new params to this recorder so RecordParams.start can reach startRecord.
        return new RecordParams(dir, this);
    }

    /**
     * 设置是否启用视频录制
     *
     * @param enable 是否启用
     */
    public void setEnable(boolean enable) {
        // Only stores the flag; see mEnable.
        this.mEnable = enable;
    }

    /**
     * 判断是否启用视频录制
     *
     * @return 启用返回 true
     */
    public boolean isEnable() {
        return mEnable;
    }

    /**
     * 获取录制时长
     *
     * @return 录制时长（毫秒）
     */
    public abstract long getRecordTime();

    /**
     * 获取输出视频大小
     */
    public abstract BaseCamera.ScaledPreviewSize getVideoSize();

    /**
     * 获取录制用的 NODE 渲染对应大小
     */
    public TextureSize getRenderTextureSize() {
        // Uses the scene size when both sides are positive: a 1920x1080 scene gives 1920x1080.
        // With no scene, or a 0x0 one, the scaled preview such as 1280x720 is returned instead,
        // which requires mScaledPreviewSize to be set.
        if (mRecordScene != null && mRecordScene.getSize().width > 0 && mRecordScene.getSize().height > 0) {
            return new TextureSize(mRecordScene.getSize().width, mRecordScene.getSize().height);
        }

        return new TextureSize(mScaledPreviewSize.width, mScaledPreviewSize.height);
    }

    /**
     * 根据指定文件目录和文件名生成视频输出路径
     *
     * @param dir      文件目录
     * @param fileName 文件名
     *
     * @return 视频输出路径
     */
    public String getVideoFilePath(String dir, String fileName) {
        // Same as the three-argument form with create true, so an empty file exists at the
        // returned path.
        return getVideoFilePath(dir, fileName, true);
    }

    /**
     * 根据指定文件目录和文件名生成视频输出路径
     *
     * @param dir      文件目录
     * @param fileName 文件名
     * @param create   是否创建文件
     *
     * @return 视频输出路径
     */
    public String getVideoFilePath(String dir,
                                   String fileName,
                                   boolean create) {
        // dir must not be null, because this runs before the try block. Exactly one trailing
        // separator is removed, so "/a/b/" becomes "/a/b".
        if (dir.endsWith(File.separator)) {
            dir = dir.substring(0, dir.lastIndexOf(File.separator));
        }
        // One leading separator is stripped from the name so the join below does not double it.
        // For example, "/v.mp4" becomes "v.mp4".
        if (!TextUtils.isEmpty(fileName) && fileName.startsWith(File.separator)) {
            fileName = fileName.substring(1, fileName.length());
        }

        String filePath;
        // With an empty or null name, the file is named after the current epoch milliseconds plus
        // ".mp4". A given name is used as is, and ".mp4" is not appended.
        if (TextUtils.isEmpty(fileName)) {
            filePath = dir + File.separator + System.currentTimeMillis() + ".mp4";
        } else {
            filePath = dir + File.separator + fileName;
        }
        // Failures while creating the directory or file are printed and swallowed, and the results
        // of mkdirs and createNewFile are ignored. The path is returned either way, so a caller
        // cannot tell from the result whether the file exists.
        try {
            File parentFile = new File(dir);
            if (!parentFile.exists()) {
                parentFile.mkdirs();
            }

            // With create false only the parent directory is ensured.
            if (create) {
                File file = new File(filePath);
                if (!file.exists()) {
                    file.createNewFile();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return filePath;
    }

    /**
     * 判断视频当前是否处于录制状态
     *
     * @return 是否录制
     */
    public abstract boolean isRecording();

    /**
     * 判断是否可以启动视频录制
     *
     * @param recordParams 录制参数
     *
     * @return bool值
     */
    public abstract boolean isEnableStartRecord(RecordParams recordParams);

    /**
     * 直接录制，功能由各子类实现
     */
    public final void liveRecord() {
        // Final so the entry point stays fixed; all work is in the subclass's onLiveRecordProcess.
        onLiveRecordProcess();
    }

    public abstract void onLiveRecordProcess();

    public final void startRecord(RecordParams recordParams) {
        // A start made while another start is parked is ignored with a warning, not queued, and so
        // is one the subclass refuses.
        if (!isEnableStartRecord(recordParams) || mIsPendingRecord) {
            if (DebugLog.isEnabled()) {
                DebugLog.warn(TAG, "isEnableStartRecord false, cancel start, isPending:" + mIsPendingRecord);
            }
            return;
        }

        RecordScene preScene = null;
        // 拷贝创建 RecordScene 对象
        if (recordParams.mRecordScene != null) {
            // Only params that carry a scene, for example from setRecordTextureSize, take this
            // branch. The new scene is named with the next sequence number.
            preScene = new RecordScene(String.valueOf(++mSceneId), recordParams.mRecordScene);
        }

        boolean renderTextureChanged;
        if (preScene != null) {
            // Deferral is needed only when the scene exceeds the scaled preview in either
            // dimension. With a 1280x720 preview, a 1920x1080 scene or a 720x1280 scene defers
            // (width or height larger), while 1280x720 or 640x480 starts at once.
            renderTextureChanged = preScene.getSize().width > mScaledPreviewSize.width
                    || preScene.getSize().height > mScaledPreviewSize.height;
        } else {
            renderTextureChanged = false;
        }

        if (renderTextureChanged) {
            // Timestamp read back by onEnsureTextureSizeChanged for the start-cost log.
            mBeginRecordTime = TimeUtil.now();
            // At least one bound server must expose a CameraRenderManager observer, because
            // prepareRecordScene below is called on the result.
            ensureCameraRenderManager();
            // Stored before the scene is prepared, so the callback that preparation triggers
            // compares against this scene and not an older one.
            mRecordScene = preScene;
            // The params are parked before prepareRecordScene. That way a callback fired during or
            // right after preparation, even on another thread, finds the request waiting.
            synchronized (mPendingRecordLock) {
                mPendingRecordParams = recordParams;
                mIsPendingRecord = true;
            }
            mCameraRenderManager.prepareRecordScene(preScene);
        } else {
            // No scene, or one that fits inside the scaled preview: start immediately, with no
            // render manager lookup and no pending state.
            onStartRecordProcess(recordParams);
        }
    }

    /**
     * Reached only from onSceneChangedBeforeRender with the lock held. It logs the elapsed time
     * since mBeginRecordTime when debug logging is on, then starts the recording.
     */
    private void onEnsureTextureSizeChanged(RecordParams recordParams) {
        if (DebugLog.isEnabled()) {
            long now = TimeUtil.now();
            long cost = now - mBeginRecordTime;
            DebugLog.info(TAG, "on start record cost time:" + TimeUtil.cost(cost));
        }
        onStartRecordProcess(recordParams);
    }

    public abstract void onStartRecordProcess(RecordParams recordParams);

    /**
     * Does nothing when no start is parked; otherwise it clears both fields together under the
     * same lock the scene callback uses.
     */
    private void cancelPendingRecord() {
        synchronized (mPendingRecordLock) {
            if (mIsPendingRecord) {
                mIsPendingRecord = false;
                mPendingRecordParams = null;
            }
        }
    }

    /**
     * Takes the first CameraRenderManager in server bind order. Once it is set, servers bound
     * later are never searched.
     */
    private void ensureCameraRenderManager() {
        if (mCameraRenderManager == null) {
            ArrayList<NodeObserver> allNodes = getAllNodesObserver();
            int size = allNodes.size();
            for (int i = 0; i < size; i++) {
                if (allNodes.get(i) instanceof CameraRenderManager) {
                    mCameraRenderManager = (CameraRenderManager) allNodes.get(i);
                    break;
                }
            }
        }
    }

    /**
     * The parked request is cleared first, so a scene callback arriving afterwards cannot begin a
     * recording after the stop. The subclass stop then runs even when nothing was recording or
     * pending.
     */
    public final void stopRecord() {
        cancelPendingRecord();
        onStopRecordProcess();
    }

    public abstract void onStopRecordProcess();

    /**
     * 设置音频处理器
     */
    public void setAudioProcessor(AudioProcessor audioRecorder) {
        // Only stores the processor for subclasses; this class never calls it.
        this.mAudioRecorder = audioRecorder;
    }

    public abstract void setLiveDiscardFrame(boolean discardFrame);

    public abstract void setRecorderPortZoomIn(float zoomIn);

    public void runOnUiThread(Runnable runnable) {
        // Queued after work already posted to the main thread, even when called from the main
        // thread.
        mHandler.post(runnable);
    }

    public void runOnUiThread(Runnable runnable, int ms) {
        // Delay is in milliseconds from the moment of posting.
        mHandler.postDelayed(runnable, ms);
    }

    public void removeOnUiThread(Runnable runnable) {
        // Removes every not-yet-run post of this same Runnable instance, delayed or not.
        mHandler.removeCallbacks(runnable);
    }

    public NodesServer getNodesServer() {
        // Most recently bound server, or null before any bindServer call.
        return mNodesServer;
    }

    public ArrayList<NodeObserver> getAllNodesObserver() {
        // Builds a new list on each call by concatenating each server's observers in bind order,
        // so changing the result does not touch the servers.
        ArrayList<NodeObserver> nodeObservers = new ArrayList<>();
        for (NodesServer server : mNodesServers) {
            nodeObservers.addAll(server.getNodeObservers());
        }
        return nodeObservers;
    }

    /**
     * 录制回调接口
     */
    public abstract static class AbstractVideoRecordListener implements OnVideoRecordListener {

        /**
         * No-op default, so subclasses override only the callbacks they need; onRecordStart,
         * onRecordFinish and onRecordError stay abstract.
         */
        @Override
        public void onRecordUpdate(long recordTime) {

        }

        /**
         * Extra hook with no counterpart in OnVideoRecordListener; it is a no-op unless
         * overridden.
         */
        public void onRecordStep(long recordTime) {

        }
    }

    /**
     * 录制回调接口
     */
    @Keep
    public interface OnVideoRecordListener {

        /**
         * 录制开始
         */
        void onRecordStart();

        /**
         * 录制更新
         *
         * @param recordTime 当前录制时长（ms）
         */
        void onRecordUpdate(long recordTime);

        /**
         * 录制完成
         *
         * @param result 录制结果
         */
        void onRecordFinish(RecordResultData result);

        /**
         * 录制异常
         *
         * @param error 错误码
         *
         * @see ErrorCode
         */
        void onRecordError(@ErrorCode String error);
    }

    /**
     * Source-retention string annotation: lint limits annotated parameters to these values, but at
     * run time any String is accepted.
     */
    @StringDef({
            ErrorCode.UNKNOWN,
            ErrorCode.STORAGE_FULL,
            ErrorCode.AUDIO_PERMISSION_DENIED,
            ErrorCode.HARDWARE_ENCODE_INIT_FAILED,
            ErrorCode.STOP_ERROR_RECORD_NOT_START,
            ErrorCode.STOP_RECORD_WHEN_FIRST_FRAME_NOT_YET_AVAILABLE,
    })
    @Retention(RetentionPolicy.SOURCE)
    @Keep
    public @interface ErrorCode {
        /**
         * 未知错误
         */
        String UNKNOWN = "UNKNOWN";

        /**
         * 存储空间不足
         */
        String STORAGE_FULL = "STORAGE_FULL";

        /**
         * 音频权限不足
         */
        String AUDIO_PERMISSION_DENIED = "AUDIO_PERMISSION_DENIED";

        /**
         * 硬编码初始化失败
         */
        String HARDWARE_ENCODE_INIT_FAILED = "HARDWARE_ENCODE_INIT_FAILED";

        /**
         * 录制未开始时调用录制结束
         */
        String STOP_ERROR_RECORD_NOT_START = "STOP_ERROR_RECORD_NOT_START";

        /**
         * 视频首帧尚未渲染时停止录制
         */
        String STOP_RECORD_WHEN_FIRST_FRAME_NOT_YET_AVAILABLE = "STOP_RECORD_WHEN_FIRST_FRAME_NOT_YET_AVAILABLE";
    }

    /**
     * 视频录制构造器
     */
    @Keep
    public final static class Builder {

        /**
         * One of SOFTWARE_MODE, HARDWARE_MODE or MIX_MODE; the constructor sets SOFTWARE_MODE.
         */
        public int mEncodingMode;

        public boolean mPreLoadCodec;

        public OnVideoRecordListener mOnVideoRecordListener;

        /**
         * Second listener slot typed to the abstract adapter, so it also receives onRecordStep.
         */
        public AbstractVideoRecordListener mOnVideoRecordListener2;

        /**
         * Defaults are software encoding with codec preloading on.
         */
        public Builder() {
            this.mEncodingMode = SOFTWARE_MODE;
            this.mPreLoadCodec = true;
        }

        public Builder setEncodingMode(int encodingMode) {
            mEncodingMode = encodingMode;
            return this;
        }

        public Builder setPreLoadCodec(boolean preLoadCodec) {
            mPreLoadCodec = preLoadCodec;
            return this;
        }

        public Builder setOnVideoRecordListener(OnVideoRecordListener listener) {
            mOnVideoRecordListener = listener;
            return this;
        }

        public Builder setOnVideoRecordListener2(AbstractVideoRecordListener listener) {
            mOnVideoRecordListener2 = listener;
            return this;
        }

        public VideoRecorder build() {
            // Every build returns a DefaultVideoRecorder configured from this builder; no other
            // subclass is reachable from here.
            return new DefaultVideoRecorder(this);
        }
    }

    /**
     * 视频录制参数
     */
    @Keep
    public static class RecordParams {
        // 存贮目录
        public String mVideoDir;

        // 是否单独保存音频
        public boolean mIsAudioSeparateSave;
        // 视频名称
        public String mVideoName;
        // 音频名称
        public String mAudioName;
        // 记录方向
        public int mOrientation = AUTO;
        // 最大输出视频时长（ms）
        public long mMaxOutputVideoDuration = 10 * 60 * 1000L;
        // 水印宽度
        public int mWatermarkWidth = 0;
        // 水印高度
        public int mWatermarkHeight = 0;
        // 水印位置
        public int mWatermarkPosition = 3;
        // 水印
        public Bitmap mWatermark;
        // 记录速度
        public float mRecordSpeed = 1f;
        // 视频播放时音调倍率
        public float mRecordAudioPitch = 1f;
        // 记录音频
        public boolean mRecordAudio = true;
        // 当没有音频录制权限时，静音录制视频
        public boolean mRecordMutelyWhenAudioPermissionDenied;
        // 只录制音轨
        public boolean mRecordAudioTrackOnly;
        // 自动镜像
        public boolean mAutoMirror = true;
        // 视频宽度
        public int mVideoWidth;
        // 视频高度
        public int mVideoHeight;
        // 视频码率
        public int mVideoBitrate;
        // 音频码率
        public int mAudioBitrate;

        // 录制渲染图像层级
        public int mRecordRendererCount;
        /**
         * Starts at Integer.MIN_VALUE until setVideoColorFormat supplies a format.
         */
        public int mVideoColorFormat = Integer.MIN_VALUE;
        /**
         * 录制最大帧率，默认 0
         */
        public int mVideoMaxFps = 0;

        /**
         * LivePhoto 直播实况总时间
         */
        public long mLivePhotoDuration = 3000L;
        /**
         * Off by default; mLivePhotoDuration (3000 ms) is only a stored value alongside it.
         */
        public boolean mEnableLivePhoto = false;

        /**
         * 码率等级，见 BITRATE_* 常量，个性化需求可用 {@link #setVideoBitrate(int)} 配置
         */
        public int mBitrateLevel = BITRATE_UNKNOWN;

        /**
         * 关键帧间隔（ms），默认 -1
         */
        public int mKeyFrameIntervalInMs = -1;

        /**
         * 丢帧时间差（ms）
         */
        public long mDiscardDelta;

        /**
         * Null unless setTimeStamper is called; toString prints it as an empty string then.
         */
        public TimeStamper mTimeStamper;

        public ArrayList<SkipTimeValue> mSkipTimeArray;

        /**
         * When non-null, startRecord builds its scene from this one and may defer the start.
         */
        public RecordScene mRecordScene;

        /**
         * Null when the single-argument constructor is used, in which case start() does nothing.
         */
        public VideoRecorder mVideoRecorder;

        /**
         * Leaves the recorder unset; prepareRecord on a VideoRecorder is the way to get params
         * that start() can use.
         */
        public RecordParams(String videoDir) {
            this.mVideoDir = videoDir;
        }

        public RecordParams(String videoDir, VideoRecorder recorder) {
            this.mVideoDir = videoDir;
            this.mVideoRecorder = recorder;
        }

        public String getVideoDir() {
            return mVideoDir;
        }

        public RecordParams setVideoName(String videoName) {
            this.mVideoName = videoName;
            return this;
        }

        public RecordParams setAudioName(String audioName) {
            this.mAudioName = audioName;
            return this;
        }

        public RecordParams setIsAudioSeparateSave(boolean separateSave) {
            this.mIsAudioSeparateSave = separateSave;
            return this;
        }

        public String getAudioName() {
            return mAudioName;
        }

        public boolean getIsAudioSeparateSave() {
            return mIsAudioSeparateSave;
        }

        public String getVideoName() {
            return mVideoName;
        }

        public RecordParams setOrientation(int orientation) {
            this.mOrientation = orientation;
            return this;
        }

        public int getOrientation() {
            return mOrientation;
        }

        /**
         * Value in milliseconds; the default 10 * 60 * 1000 is 600000 ms, which is ten minutes.
         */
        public RecordParams setMaxOutputVideoDuration(long maxOutputVideoDuration) {
            this.mMaxOutputVideoDuration = maxOutputVideoDuration;
            return this;
        }

        public long getMaxOutputVideoDuration() {
            return mMaxOutputVideoDuration;
        }

        /**
         * 设置视频录制的分辨率
         *
         * @param width  分辨率宽度
         * @param height 分辨率高度
         */
        public RecordParams setVideoSize(int width, int height) {
            // Stored only; zero values leave the choice of output size to the recorder that reads
            // them.
            this.mVideoWidth = width;
            this.mVideoHeight = height;
            return this;
        }

        /**
         * Argument order is position, then width, then height; the default position is 3 and both
         * sizes default to 0.
         */
        public RecordParams setWatermark(Bitmap watermark, int position, int width, int height) {
            this.mWatermark = watermark;
            this.mWatermarkWidth = width;
            this.mWatermarkHeight = height;
            this.mWatermarkPosition = position;
            return this;
        }

        public int getWatermarkWidth() {
            return mWatermarkWidth;
        }

        public int getWatermarkHeight() {
            return mWatermarkHeight;
        }

        public int getWatermarkPosition() {
            return mWatermarkPosition;
        }

        public Bitmap getWatermark() {
            return mWatermark;
        }

        public RecordParams setRecordSpeed(float recordSpeed) {
            this.mRecordSpeed = recordSpeed;
            return this;
        }

        public float getRecordSpeed() {
            return mRecordSpeed;
        }

        /**
         * 设置自定义录制渲染图像层级
         *
         * @param recordRendererCount 录制渲染图像层级
         */
        public RecordParams setRecordRenderCount(int recordRendererCount) {
            // Zero unless set here.
            this.mRecordRendererCount = recordRendererCount;
            return this;
        }

        public int getRecordRendererCount() {
            return mRecordRendererCount;
        }

        /**
         * 设置视频录制的时间戳处理器
         *
         * @param timeStamper 时间戳处理器
         */
        public RecordParams setTimeStamper(TimeStamper timeStamper) {
            this.mTimeStamper = timeStamper;
            return this;
        }

        public TimeStamper getTimeStamper() {
            return mTimeStamper;
        }

        public long getDiscardDelta() {
            return mDiscardDelta;
        }

        /**
         * Value in milliseconds.
         */
        public RecordParams setDiscardDelta(long mDiscardDelta) {
            this.mDiscardDelta = mDiscardDelta;
            return this;
        }

        public boolean isRecordMutelyWhenAudioPermissionDenied() {
            return mRecordMutelyWhenAudioPermissionDenied;
        }

        public RecordParams setRecordMutelyWhenAudioPermissionDenied(boolean mute) {
            this.mRecordMutelyWhenAudioPermissionDenied = mute;
            return this;
        }

        public boolean isRecordAudio() {
            return mRecordAudio;
        }

        /**
         * 是否录制音频，设置 false 为静音
         *
         * @param record 默认 true
         */
        public RecordParams setRecordAudio(boolean record) {
            // False records without audio; see setRecordMutelyWhenAudioPermissionDenied for the
            // denied-permission case.
            this.mRecordAudio = record;
            return this;
        }

        /**
         * 只录制音轨，不带视频
         *
         * @param audioTrackOnly 默认 false
         */
        public RecordParams setRecordAudioTrackOnly(boolean audioTrackOnly) {
            this.mRecordAudioTrackOnly = audioTrackOnly;
            return this;
        }

        public boolean isRecordAudioTrackOnly() {
            return mRecordAudioTrackOnly;
        }

        public boolean isAutoMirror() {
            return mAutoMirror;
        }

        /**
         * 自动镜像处理，默认开启
         *
         * @param autoMirror 默认 true
         */
        public RecordParams setAutoMirror(boolean autoMirror) {
            // On by default.
            this.mAutoMirror = autoMirror;
            return this;
        }

        public RecordParams setSkipTimeArray(ArrayList<SkipTimeValue> skipArray) {
            // The list is stored as given, and null is allowed; toString prints null as an empty
            // string.
            this.mSkipTimeArray = skipArray;
            return this;
        }

        public ArrayList<SkipTimeValue> getSkipTimeArray() {
            return mSkipTimeArray;
        }

        /**
         * 设置音频变调倍率，默认为1
         *
         * @param pitch 音频变调倍率
         */
        public RecordParams setRecordAudioPitch(float pitch) {
            // 1 leaves the pitch unchanged.
            this.mRecordAudioPitch = pitch;
            return this;
        }

        public float getRecordAudioPitch() {
            return mRecordAudioPitch;
        }

        /**
         * 设置视频录制的码率
         *
         * @param bitrate 码率
         */
        public RecordParams setVideoBitrate(int bitrate) {
            // A custom value; mBitrateLevel covers the preset levels.
            this.mVideoBitrate = bitrate;
            return this;
        }

        public int getVideoBitrate() {
            return mVideoBitrate;
        }

        public RecordParams setAudioBitrate(int bitrate) {
            this.mAudioBitrate = bitrate;
            return this;
        }

        public int getAudioBitrate() {
            return mAudioBitrate;
        }

        /**
         * 设置视频录制的最大帧率
         *
         * @param fps 帧率
         */
        public void setVideoMaxFps(int fps) {
            // Returns void, unlike most setters here, so it cannot be chained.
            this.mVideoMaxFps = fps;
        }

        public int getVideoMaxFps() {
            return mVideoMaxFps;
        }

        /**
         * 设置视频录制的颜色编码格式
         *
         * @param format 颜色编码格式
         */
        public void setVideoColorFormat(int format) {
            // Also returns void and cannot be chained.
            this.mVideoColorFormat = format;
        }

        public int getVideoColorFormat() {
            return mVideoColorFormat;
        }

        public long getLivePhotoTotalDuration() {
            return mLivePhotoDuration;
        }

        public RecordParams setLivePhotoDuration(long livePhotoDuration) {
            this.mLivePhotoDuration = livePhotoDuration;
            return this;
        }

        /**
         * 设置是否打开录制直播实况，默认关闭
         *
         * @param enable 开关
         */
        public RecordParams setEnableLivePhoto(boolean enable) {
            this.mEnableLivePhoto = enable;
            return this;
        }

        public boolean getEnableLivePhoto() {
            return mEnableLivePhoto;
        }

        /**
         * 配置录制码率等级，见 BITRATE_* 常量
         * <p>0:未知
         */
        public RecordParams setBitrateLevel(int level) {
            // Takes one of the BITRATE_* constants, from BITRATE_UNKNOWN (0) to BITRATE_MORE_HIGH
            // (4).
            this.mBitrateLevel = level;
            return this;
        }

        public int getBitrateLevel() {
            return mBitrateLevel;
        }

        /**
         * 配置录制关键帧间隔时间，单位：ms
         */
        public RecordParams setKeyFrameIntervalInMs(int keyFrameIntervalInMs) {
            // Milliseconds; the default is -1.
            this.mKeyFrameIntervalInMs = keyFrameIntervalInMs;
            return this;
        }

        public int getKeyFrameIntervalInMs() {
            return mKeyFrameIntervalInMs;
        }

        public int getVideoWidth() {
            return mVideoWidth;
        }

        public int getVideoHeight() {
            return mVideoHeight;
        }

        public VideoRecorder getVideoRecorder() {
            return mVideoRecorder;
        }

        /**
         * 启动开始录制
         */
        public void start() {
            // Delegates to startRecord, which may start at once, defer until the render scene is
            // ready, or refuse.
            if (mVideoRecorder != null) {
                mVideoRecorder.startRecord(this);
            }
        }

        @Override
        public String toString() {
            // Nested objects that are null print as empty strings instead of "null";
            // mLivePhotoDuration, mBitrateLevel and mKeyFrameIntervalInMs are left out.
            return "RecordParams{" +
                    "mVideoDir='" + mVideoDir + '\'' +
                    ", mIsAudioSeparateSave=" + mIsAudioSeparateSave + '\'' +
                    ", mVideoName='" + mVideoName + '\'' +
                    ", mAudioName='" + mAudioName + '\'' +
                    ", mOrientation=" + mOrientation +
                    ", mMaxOutputVideoDuration=" + mMaxOutputVideoDuration +
                    ", mWatermarkWidth=" + mWatermarkWidth +
                    ", mWatermarkHeight=" + mWatermarkHeight +
                    ", mWatermarkPosition=" + mWatermarkPosition +
                    ", mWatermark=" + mWatermark +
                    ", mRecordSpeed=" + mRecordSpeed +
                    ", mRecordAudioPitch=" + mRecordAudioPitch +
                    ", mRecordAudio=" + mRecordAudio +
                    ", mRecordMutelyWhenAudioPermissionDenied=" + mRecordMutelyWhenAudioPermissionDenied +
                    ", mRecordAudioTrackOnly=" + mRecordAudioTrackOnly +
                    ", mAutoMirror=" + mAutoMirror +
                    ", mVideoWidth=" + mVideoWidth +
                    ", mVideoHeight=" + mVideoHeight +
                    ", mVideoBitrate=" + mVideoBitrate +
                    ", mAudioBitrate=" + mAudioBitrate +
                    ", mRecordRendererCount=" + mRecordRendererCount +
                    ", mDiscardDelta=" + mDiscardDelta +
                    ", mTimeStamper=" + (mTimeStamper != null ? mTimeStamper.toString() : "") +
                    ", mSkipTimeArray=" + (mSkipTimeArray != null ? mSkipTimeArray.toString() : "") +
                    ", mRecordScene=" + (mRecordScene != null ? mRecordScene.toString() : "") +
                    ", mEnableLivePhoto=" + mEnableLivePhoto +
                    ", mMaxFps=" + mVideoMaxFps +
                    ", mVideoColorFormat=" + mVideoColorFormat +
                    '}';
        }

        public void setRecordTextureSize(int width, int height) {
            // Each call replaces any earlier scene with a new one named "record". With a 1280x720
            // scaled preview, a 1920x1080 size makes startRecord defer until the render side
            // reports the scene.
            mRecordScene = new RecordScene("record");
            mRecordScene.setSize(width, height);
        }
    }

    /**
     * 时间戳处理器
     */
    public static abstract class TimeStamper {
        /**
         * 获取时间戳
         */
        public abstract float getTimestamp();

        /**
         * 获取播放速度
         */
        public abstract float getSpeed();

        /**
         * 获取最新一帧与上一帧的时间差
         */
        public abstract float getDelta();

        /**
         * 获取偏移量
         */
        public abstract float getOffset();

        /**
         * Declared abstract again so every subclass must supply the text that
         * RecordParams.toString embeds.
         */
        @Override
        public abstract String toString();
    }

    /**
     * 跳过片段时间
     */
    public static class SkipTimeValue {
        /**
         * Public and without setters, so callers write startTime and endTime directly.
         */
        public float startTime;
        public float endTime;

        public float getEndTime() {
            return endTime;
        }

        public float getStartTime() {
            return startTime;
        }

        @Override
        public String toString() {
            // Used when RecordParams.toString prints mSkipTimeArray.
            return "SkipTimeValue{" +
                    "startTime=" + startTime +
                    ", endTime=" + endTime +
                    '}';
        }
    }
}
