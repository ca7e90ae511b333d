/*
 * Drives video recording through a hardware encoder fed by the camera preview's render pipeline.
 * In onCreate it builds an EncodeTextureOutputReceiver and takes its Encoder, hooks a render
 * interceptor into a BaseCameraRenderManager, and registers for microphone data, which goes
 * straight into the encoder. A start request checks the state, configures size, bitrate, rotation,
 * audio, watermark and time stamping, then calls prepareAndStart. Encoder callbacks move
 * recordState through IDLE, STARTING, STARTED and STOPPING and back to IDLE, and report to both
 * listeners on the UI thread. A stop that comes before the first frame is deferred, and a destroy
 * during recording is deferred until the encoder stops.
 */
package com.rallenia.obteto.camera.video.recorder;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.AudioFormat;
import android.os.Bundle;

import com.rallenia.obteto.camera.core.camerabase.BaseCamera;
import com.rallenia.obteto.camera.core.cameraview.CameraContainer;
import com.rallenia.obteto.camera.core.cameraview.CameraLayout;
import com.rallenia.obteto.camera.core.nodes.NodesServer;
import com.rallenia.obteto.camera.core.nodes.observer.InternalNodesRecordObserver;
import com.rallenia.obteto.camera.core.nodes.observer.NodesActivityOrientationObserver;
import com.rallenia.obteto.camera.core.nodes.observer.core.NodesObserver;
import com.rallenia.obteto.camera.core.util.Logger;
import com.rallenia.obteto.camera.preview.arch.RenderTexturePrograms;
import com.rallenia.obteto.camera.preview.arch.Size;
import com.rallenia.obteto.camera.preview.arch.consumer.RendererManager;
import com.rallenia.obteto.camera.preview.arch.data.WaterMarkInfo;
import com.rallenia.obteto.camera.preview.arch.input.camerainput.BaseCameraRenderManager;
import com.rallenia.obteto.camera.video.recorder.hardware.EncodeTextureOutputReceiver;
import com.rallenia.obteto.camera.video.recorder.hardware.Encoder;
import com.rallenia.obteto.camera.video.recorder.timestamper.InterpolatorTimeStamper;
import com.rallenia.obteto.camera.video.recorder.timestamper.SkipTimeStamper;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

@SuppressLint("RestrictedApi")
@TargetApi(18)
public class VideoRecorderHardware extends VideoRecorder
        implements AudioProcessor.OnAudioRecordListener, NodesActivityOrientationObserver {
    private final static String TAG = "VideoRecorderHardware";

    /**
     * Record state shared by the caller's thread and encoder callbacks; it holds one of the
     * RECORD_STATUS_* values and only IDLE allows a new start.
     */
    public final AtomicInteger recordState = new AtomicInteger(0);
    private final static int RECORD_STATUS_IDLE = 0;
    private final static int RECORD_STATUS_STARTING = 1;
    private final static int RECORD_STATUS_STARTED = 2;
    private final static int RECORD_STATUS_STOPPING = 3;

    public OnVideoRecordListener recordListener;
    public OnVideoRecordListener2 recordListener2;
    public Encoder videoEncoder;
    /**
     * Set once the encoder reports its first video frame and cleared on start, finish and error; a
     * stop is carried out directly only when this is true and the state is STARTED.
     */
    public boolean firstFrameAvailable;
    /**
     * True while a stop request waits for the first frame, so a repeated stop in that window is
     * ignored.
     */
    public boolean pendingStop;
    /**
     * Set when onDestroy runs during recording; the encoder is then released from finishEncoding
     * or from the finish or error callback instead of at once.
     */
    public boolean pendingDestroy;
    /**
     * Taken from the builder; when true, onCreate asks the encoder to preload codecs and to
     * preload again after each stop.
     */
    public boolean preLoadCodec;

    public EncodeTextureOutputReceiver textureOutputReceiver;

    /**
     * One instance is added to the render manager in initTextureOutput and the same instance is
     * removed in onDestroy, so it must not be replaced in between.
     */
    public VideoRenderInterceptor renderInterceptor = new VideoRenderInterceptor();

    /**
     * Index of the renderer before which frames are copied to the encoder; set from the record
     * params on each start.
     */
    public int recordRendererCount;

    // 横竖屏标志位 竖屏为1 横屏为2
    public int activityOrientation = 1;
    /**
     * Replaced with a fresh object on every start, then handed to the listeners by
     * onRecordFinish2.
     */
    public RecordResultData recordResult = new RecordResultData();

    /**
     * Focus mode saved by enableContinuousFocus and put back by restoreFocusMode; null means
     * nothing is restored.
     */
    public String previousFocusMode;

    /**
     * Last progress values from the encoder in milliseconds; both are reset to 0 on each start.
     */
    public long recordTime;
    public long remainTime;

    /**
     * Part of the render output to record, as fractions of width and height; the default covers
     * the whole output, and its width and height scale both the viewport and the requested video
     * size.
     */
    public RectF recordViewPort = new RectF(0.0f, 0.0f, 1.0f, 1.0f);
    public float portZoomIn = 0.0f;

    /**
     * Hook run by the render manager before each renderer; it is how preview frames reach the
     * encoder.
     */
    public class VideoRenderInterceptor implements RendererManager.RenderInterceptor {
        private VideoRenderInterceptor() {
        }

        @Override
        public void onRenderBefore(RenderTexturePrograms program, int rendererIndex, RendererManager.Renderer renderer,
                                   int viewPortWidth, int viewPortHeight, int rotation) {
            // Only the renderer whose index equals recordRendererCount triggers a copy, so the
            // encoder gets one frame per render pass. The receiver is read into a local so one
            // consistent reference is checked and used.
            if (recordRendererCount == rendererIndex) {
                EncodeTextureOutputReceiver textureReceiver = textureOutputReceiver;
                if (textureReceiver != null) {
                    textureReceiver.renderToFrameBuffer(program, viewPortWidth, viewPortHeight, rotation);
                }
            }
        }
    }

    /**
     * Fallback for a deferred stop: it runs after the delay given in onStopRecordProcess, and
     * onRecordStop removes it when the encoder stops first.
     */
    public Runnable stopRecordRunnable = new Runnable() {
        @Override
        public void run() {
            // If no first frame arrived in time, the recording is still ended by forcing
            // finishEncoding; the log records the flags for diagnosis.
            if (isRecording()) {
                if (Logger.isLogEnabled()) {
                    Logger.error(TAG, "stop record error: " +
                            "FirstFrameAvailable:" + firstFrameAvailable
                            + " State:" + recordState.get() + " PendingStop:" + pendingStop);
                }
                finishEncoding();
            }
        }
    };

    /**
     * Copies the two listeners and the codec preload flag from the builder; the encoder itself is
     * made later in onCreate.
     */
    public VideoRecorderHardware(Builder builder) {
        super();
        recordListener = builder.mOnVideoRecordListener;
        recordListener2 = builder.mOnVideoRecordListener2;
        preLoadCodec = builder.mPreLoadCodec;
    }

    /**
     * Creates the texture receiver once and attaches the render interceptor. Any failure,
     * including a missing class, is logged and reported to both listeners as
     * HARDWARE_ENCODE_INIT_FAILED.
     */
    public final void initTextureOutput(NodesServer nodesServer) {
        try {
            // The receiver is kept across calls; its video callback adds or removes the encode
            // output receiver on every InternalNodesRecordObserver when the encoder says video
            // should start or stop.
            if (textureOutputReceiver == null) {
                textureOutputReceiver = new EncodeTextureOutputReceiver();
                textureOutputReceiver.setVideoCallback(new Encoder.VideoCallback() {
                    @Override
                    public void onVideoShouldStart() {
                        addEncodeOutputReceiver();
                    }

                    @Override
                    public void onVideoShouldStop() {
                        removeEncodeOutputReceiver();
                    }
                });
            }
            ArrayList<NodesObserver> nodesObservers = getAllNodesObserver();
            boolean hasAdd = false;
            for (int i = 0, size = nodesObservers.size(); i < size; i++) {
                if (nodesObservers.get(i) instanceof BaseCameraRenderManager) {
                    BaseCameraRenderManager renderManager = (BaseCameraRenderManager) nodesObservers.get(i);
                    // The hasAdd flag makes sure the interceptor is added to the first
                    // BaseCameraRenderManager only, even when several are registered.
                    if (!hasAdd) {
                        hasAdd = true;
                        renderManager.getPenetrateHelper().addRenderInterceptor(renderInterceptor);
                    }
                }
            }
        } catch (NoClassDefFoundError e) {
            if (Logger.isLogEnabled()) {
                Logger.e(TAG, "hardcode initialization failure! NoClassDefFoundError", e);
            }
            final OnVideoRecordListener listener = recordListener;
            if (listener != null) {
                listener.onRecordError("HARDWARE_ENCODE_INIT_FAILED");
            }
            final OnVideoRecordListener2 listener2 = recordListener2;
            if (listener2 != null) {
                listener2.onRecordError("HARDWARE_ENCODE_INIT_FAILED");
            }
        } catch (Throwable e) {
            if (Logger.isLogEnabled()) {
                Logger.e(TAG, "hardcode initialization failure! Throwable", e);
            }
            final OnVideoRecordListener listener = recordListener;
            if (listener != null) {
                listener.onRecordError("HARDWARE_ENCODE_INIT_FAILED");
            }
            final OnVideoRecordListener2 listener2 = recordListener2;
            if (listener2 != null) {
                listener2.onRecordError("HARDWARE_ENCODE_INIT_FAILED");
            }
        }
    }

    /**
     * Called from the encoder's onVideoFileAvailable; the work runs on the UI thread under the
     * same lock as start and stop, so it cannot interleave with a stop request.
     */
    public void onFirstFrameAvailable3() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                synchronized (VideoRecorderHardware.this) {
                    if (Logger.isLogEnabled()) {
                        Logger.debug(TAG, "On first video frame available.");
                    }
                    firstFrameAvailable = true;
                    // A stop deferred by onStopRecordProcess is now carried out through
                    // stopRecord, and the flag is cleared so it runs only once.
                    if (pendingStop) {
                        stopRecord();
                        pendingStop = false;
                    }
                }
            }
        });
    }

    /**
     * Handles encoder or start errors: state returns to IDLE right away under the lock so a new
     * start is allowed, microphone capture is paused, and the focus restore, deferred release and
     * listener calls happen on the UI thread.
     */
    public synchronized void onRecordError2(final int what) {
        if (Logger.isLogEnabled()) {
            Logger.error(TAG, "onRecordError() called with: error = [" + what + "]");
        }
        recordState.set(RECORD_STATUS_IDLE);
        firstFrameAvailable = false;
        if (mAudioRecorder != null) {
            mAudioRecorder.pauseRecord();
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                restoreFocusMode();
                if (pendingDestroy) {
                    releaseEncoder();
                    pendingDestroy = false;
                }
                // Maps error codes to strings: 2 gives
                // STOP_RECORD_WHEN_FIRST_FRAME_NOT_YET_AVAILABLE, -2 AUDIO_PERMISSION_DENIED, 6
                // STORAGE_FULL, 3 STOP_ERROR_RECORD_NOT_START, and any other code UNKNOWN.
                String errorStr;
                if (what == 2) {
                    errorStr = "STOP_RECORD_WHEN_FIRST_FRAME_NOT_YET_AVAILABLE";
                } else if (what == -2) {
                    errorStr = "AUDIO_PERMISSION_DENIED";
                } else if (what == 6) {
                    errorStr = "STORAGE_FULL";
                } else if (what == 3) {
                    errorStr = "STOP_ERROR_RECORD_NOT_START";
                } else {
                    errorStr = "UNKNOWN";
                }
                if (recordListener != null) {
                    recordListener.onRecordError(errorStr);
                }
                if (recordListener2 != null) {
                    recordListener2.onRecordError(errorStr);
                }
            }
        });
    }

    /**
     * Called when the encoder stops without error or at the time limit; the flag tells listeners
     * which, and state returns to IDLE before the UI-thread part runs.
     */
    public void onRecordFinish2(final boolean ixMaxRecordTime) {
        if (Logger.isLogEnabled()) {
            Logger.debug(TAG, "onRecordFinish() called with: videoFile = [" +
                    recordResult.getVideoFile() + "], ixMaxRecordTime = [" + ixMaxRecordTime + "]");
        }
        // The result is captured in a local so a start that swaps recordResult before the posted
        // task runs does not change what is reported.
        final RecordResultData result = recordResult;
        recordState.set(RECORD_STATUS_IDLE);
        firstFrameAvailable = false;
        if (mAudioRecorder != null) {
            mAudioRecorder.pauseRecord();
        }
        result.setIsMaxRecordTime(ixMaxRecordTime);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                restoreFocusMode();
                if (pendingDestroy) {
                    releaseEncoder();
                    pendingDestroy = false;
                }
                // Empty output files are deleted and reported as missing.
                if (result.getAudioFile() == null) {
                    result.setAudioFile(null);
                } else {
                    File file = new File(result.getAudioFile());
                    if (file.exists() && file.length() == 0) {
                        file.delete();
                        result.setAudioFile(null);
                    }
                }
                if (result.getVideoFile() == null) {
                    result.setVideoFile(null);
                } else {
                    File file = new File(result.getVideoFile());
                    if (file.exists() && file.length() == 0) {
                        file.delete();
                        result.setVideoFile(null);
                    }
                }
                if (recordListener != null) {
                    recordListener.onRecordFinish(result);
                }
                if (recordListener2 != null) {
                    recordListener2.onRecordFinish(result);
                }
            }
        });
    }

    /**
     * Moves STARTING to STARTED and notifies listeners; if the state already left STARTING, such
     * as after an error, the call is ignored.
     */
    public synchronized void onRecordStart2() {
        if (Logger.isLogEnabled()) {
            Logger.debug(TAG, "onRecordStart() called");
        }
        if (recordState.get() == RECORD_STATUS_STARTING) {
            recordState.set(RECORD_STATUS_STARTED);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Focus is switched to continuous video on the UI thread before listeners hear
                    // that recording started.
                    enableContinuousFocus();
                    if (recordListener != null) {
                        recordListener.onRecordStart();
                    }
                    if (recordListener2 != null) {
                        recordListener2.onRecordStart();
                    }
                }
            });
        }
    }

    /**
     * Stores progress for getRecordTime and posts it to each listener; the first listener gets
     * elapsed time only, the second gets elapsed and remaining time.
     */
    public void onRecordProgress2(final long elapsedMillis, final long remainMillis) {
        recordTime = elapsedMillis;
        remainTime = remainMillis;

        if (recordListener != null) {
            // Update record time will be run on UI thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    recordListener.onRecordUpdate(elapsedMillis);
                }
            });
        }
        if (recordListener2 != null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    recordListener2.onRecordUpdate(elapsedMillis);
                    recordListener2.onRecordElapsed(remainMillis);
                }
            });
        }
    }

    /**
     * Releases the encoder and drops the reference; safe to call again because a null encoder is
     * skipped.
     */
    public final void releaseEncoder() {
        if (videoEncoder != null) {
            videoEncoder.release();
            videoEncoder = null;
        }
    }

    // Switch to continuous video focus while recording, remembering the previous mode.
    public final void enableContinuousFocus() {
        BaseCamera camera = mCamera;
        BaseCamera.CameraInfo info = mCameraInfo;
        // Focus is changed only when a camera and its info are attached and the camera reports
        // isTakingPicture.
        if (camera != null && camera.isTakingPicture() && info != null) {
            previousFocusMode = info.getCurrentFocusMode();
            camera.setFocusMode("continuous-video");
        }
    }

    /**
     * Puts back the focus mode saved by enableContinuousFocus, under the same isTakingPicture
     * check; with nothing saved it does nothing.
     */
    public final void restoreFocusMode() {
        // Set focus mode back.
        BaseCamera camera = mCamera;
        if (camera != null && camera.isTakingPicture()) {
            if (previousFocusMode != null) {
                camera.setFocusMode(previousFocusMode);
            }
        }
    }

    /**
     * Assumes textureOutputReceiver is set, as it is on the start path. Clearing the stamper first
     * keeps one from a previous recording from carrying over.
     */
    public final void configureTimeStamper(RecordParams params) {
        textureOutputReceiver.setRecordSpeed(params.getRecordSpeed());
        textureOutputReceiver.setTimeStamper(null);
        if (params.getTimeStamper() != null) {
            InterpolatorTimeStamper stamper = new InterpolatorTimeStamper(params.getMaxOutputVideoDuration());
            if (Logger.isLogEnabled()) {
                Logger.debug(TAG, "x1:" + params.getTimeStamper().getStartX() + " y1:" + params.getTimeStamper().getStartY() + " x2:" + params.getTimeStamper().getEndX() + " y2:" + params.getTimeStamper().getEndY());
            }
            stamper.setBezierInterpolator(params.getTimeStamper().getStartX(), params.getTimeStamper().getStartY(), params.getTimeStamper().getEndX(), params.getTimeStamper().getEndY());
            textureOutputReceiver.setTimeStamper(stamper);
        }
        // The skip stamper is set after the Bezier one, so when params supply both, the skip
        // stamper is the one kept.
        if (params.getSkipTimeArray() != null) {
            SkipTimeStamper stamper = new SkipTimeStamper(params.getSkipTimeArray());
            textureOutputReceiver.setTimeStamper(stamper);
        }
    }

    /**
     * Marks STOPPING before asking the encoder to stop; the encoder's onRecordStop then moves the
     * state to IDLE. A RuntimeException from stop is only printed, so a pending destroy is still
     * handled.
     */
    public final void finishEncoding() {
        recordState.set(RECORD_STATUS_STOPPING);
        if (videoEncoder != null) {
            try {
                videoEncoder.stop();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
        // If onDestroy ran during recording, the encoder is released here after stopping.
        if (pendingDestroy) {
            releaseEncoder();
            pendingDestroy = false;
        }
    }

    @Override
    public void onViewCreated(CameraContainer container, Bundle data) {

    }

    @Override
    public void onCameraLayoutCreated(CameraLayout cameraLayout) {
        super.onCameraLayoutCreated(cameraLayout);
        mCameraLayout = cameraLayout;
    }

    @Override
    public void onCameraLayoutSizeChange(CameraLayout layout, Rect oldRect, Rect newRect) {
    }

    /**
     * The camera and its info are kept for focus changes and the start check, and cleared again in
     * onCameraClosed.
     */
    @Override
    public void onCameraOpenSuccess(BaseCamera camera, BaseCamera.CameraInfo info) {
        this.mCamera = camera;
        this.mCameraInfo = info;
    }

    @Override
    public void onCameraClosed() {
        super.onCameraClosed();
        this.mCamera = null;
        this.mCameraInfo = null;
    }

    @Override
    public void onCameraError(String error) {

    }

    /**
     * Builds the encoder once per container, copies microphone channel count, sample rate and
     * sample size into it, and sets defaults: 500 ms first-frame timeout, progress mode 1 and key
     * frame interval 1, which start parameters may override.
     */
    @Override
    public void onCreate(CameraContainer container, Bundle data) {
        initTextureOutput(getNodesServer());
        videoEncoder = textureOutputReceiver.getEncoder();
        if (textureOutputReceiver == null) {
            throw new RuntimeException("CameraPreviewView must not be null.");
        }
        if (mAudioRecorder != null) {
            mAudioRecorder.addOnAudioRecordListener(this);
            videoEncoder.setAudioChannelCount(getAudioChannelCount(mAudioRecorder));
            videoEncoder.setAudioSampleRate(getAudioSampleRate(mAudioRecorder));
            videoEncoder.setBytesPerSample(getAudioEncoding(mAudioRecorder));
        }
        videoEncoder.setFirstFrameTimeoutMillis(500L);
        videoEncoder.setProgressMode(1);
        if (preLoadCodec) {
            videoEncoder.setPreloadAfterStop(true);
            videoEncoder.preloadCodecs();
        }
        videoEncoder.setIFrameInterval(1);
        // Encoder results are turned into state changes: error code 0 means success, stop code 7
        // means the maximum duration was reached, and any other nonzero code goes to
        // onRecordError2.
        videoEncoder.addCallback(new Encoder.Callback() {

            @Override
            public void onRecordPrepare(int error) {
                if (error != 0) {
                    onRecordError2(error);
                }
            }

            @Override
            public void onRecordStart(int error) {
                if (error == 0) {
                    onRecordStart2();
                } else {
                    onRecordError2(error);
                }
            }

            @Override
            public void onRecordProgress(long recordTimeInUs, long remainTimeInUs) {
                // Encoder times are in microseconds and are divided down to milliseconds; for
                // example 1,500,000 becomes 1500.
                final long elapsedMillis = recordTimeInUs / 1000;
                final long remainMillis = remainTimeInUs / 1000;
                onRecordProgress2(elapsedMillis, remainMillis);
            }

            @Override
            public void onRecordStop(int error) {
                // The delayed forced stop is cancelled because the encoder has already stopped.
                removeOnUiThread(stopRecordRunnable);
                if (error == 0) {
                    onRecordFinish2(false);
                } else if (error == 7) {
                    // Stopped because the maximum record time was reached.
                    onRecordFinish2(true);
                } else {
                    onRecordError2(error);
                }
            }

            @Override
            public void onVideoFileAvailable() {
                onFirstFrameAvailable3();
            }
        });
    }

    /**
     * Microphone capture stays paused until a recording starts, so no audio reaches the encoder
     * while idle.
     */
    @Override
    public void onStart(CameraContainer container) {
        if (mAudioRecorder != null) {
            mAudioRecorder.pauseRecord();
        }
    }

    @Override
    public void onPreviewSizeChanged(BaseCamera.PreviewSize size) {

    }

    @Override
    public void onPictureSizeChanged(BaseCamera.PictureSize size) {

    }

    /**
     * The last device orientation is stored for choosing the rotation at the next start and passed
     * to any active encoder.
     */
    @Override
    public void onDeviceFormatOrientationChanged(int orientation) {
        if (videoEncoder != null) {
            videoEncoder.setCurrentOrientation(orientation);
        }
        mFormatDeviceOrientation = orientation;
    }

    /**
     * While recording, release is deferred through pendingDestroy; the interceptor is removed from
     * every BaseCameraRenderManager, whichever one it was added to.
     */
    @Override
    public void onDestroy(CameraContainer container) {
        if (isRecording()) {
            pendingDestroy = true;
            if (Logger.isLogEnabled()) {
                Logger.debug(TAG, "Encoder onDestroy set PendingDestroy");
            }
        } else {
            releaseEncoder();
        }

        if (textureOutputReceiver != null) {
            ArrayList<NodesObserver> nodesObservers = getAllNodesObserver();
            for (int i = 0, size = nodesObservers.size(); i < size; i++) {
                if (nodesObservers.get(i) instanceof BaseCameraRenderManager) {
                    BaseCameraRenderManager renderManager = (BaseCameraRenderManager) nodesObservers.get(i);
                    renderManager.getPenetrateHelper().removeRenderInterceptor(renderInterceptor);
                }
            }
        }
    }

    /**
     * Start is allowed only after onCreate has built the encoder and receiver and while the state
     * is IDLE.
     */
    @Override
    public boolean isEnableStartRecord(RecordParams params) {
        return videoEncoder != null && textureOutputReceiver != null && recordState.get() == RECORD_STATUS_IDLE;
    }

    /**
     * Configures and starts a recording; it runs under the instance lock and is a no-op unless the
     * state is IDLE.
     */
    @Override
    public synchronized void onStartRecordProcess(RecordParams params) {
        if (Logger.isLogEnabled()) {
            Logger.debug(TAG, "startRecord call");
        }
        // textureView为空，状态初始化失败，直接返回
        if(videoEncoder==null||textureOutputReceiver==null||recordState.get()!=RECORD_STATUS_IDLE){
            if(Logger.isLogEnabled()){
                Logger.error(TAG,"onStartRecordProcess call state error:"+recordState.get());
            }
            return;
        }
        final BaseCamera camera = mCamera;
        // Start is abandoned with no listener callback when an attached camera reports
        // isZslSupported false; with no camera attached it continues.
        if (camera != null && !camera.isZslSupported()) {
            Logger.debug(TAG, "startRecord() called but camera isPreviewing false ");
            return;
        }
        if (Logger.isLogEnabled()) {
            Logger.debug(TAG, "startRecord() called with: videoDir = [" + params.getVideoDir()
                    + "], videoName = [" + params.getVideoName()
                    + "], orientation = [" + params.getOrientation() + "]");
        }

        // Each BaseCameraRenderManager with recording enabled is given to the receiver in turn, so
        // when several qualify the last one is used.
        ArrayList<NodesObserver> nodesObservers = getAllNodesObserver();
        for (int i = 0, size = nodesObservers.size(); i < size; i++) {
            if (nodesObservers.get(i) instanceof BaseCameraRenderManager) {
                BaseCameraRenderManager renderManager = (BaseCameraRenderManager) nodesObservers.get(i);
                if (renderManager.isRecordEnabled()) {
                    textureOutputReceiver.setRenderManager(renderManager);
                }
            }
        }

        // Audio choices, in order: audio-track-only mode always enables audio; otherwise audio
        // needs the microphone permission; without it the video is recorded silent if params
        // allow, else start fails with code -2 before the state changes.
        if (params.isRecordAudio()) {
            //检查录音权限
            if (params.isRecordAudioTrackOnly()) {
                videoEncoder.setAudioEnabled(true);
                if (mAudioRecorder != null)
                    mAudioRecorder.setRecordAudioTrackOnly(true);
            } else if (mAudioRecorder != null && mAudioRecorder.isAudioPermissionEnabled()) {
                videoEncoder.setAudioEnabled(true);
                if (mAudioRecorder != null)
                    mAudioRecorder.setRecordAudioTrackOnly(false);
            } else if (params.isRecordMutelyWhenAudioPermissionDenied()) {
                if (Logger.isLogEnabled()) {
                    Logger.warn(TAG, "Record video mutely for audio permission denied.");
                }
                videoEncoder.setAudioEnabled(false);
            } else {
                // Initialize failed! Abort recording.
                onRecordError2(-2);
                return;
            }
        } else {
            videoEncoder.setAudioEnabled(false);
        }

        // From here the state is STARTING, so isRecording is true and further starts are refused
        // until the encoder reports stop or error.
        recordState.set(RECORD_STATUS_STARTING);

        recordTime = 0;
        remainTime = 0;

        // 按照用户设置的方向或者实时方向设置最终角度
        int finalRotation = params.getOrientation();
        // An orientation of -1 means follow the device: 0 gives 90, 90 gives 180, 180 gives 270
        // and 270 gives 0; any other device value leaves -1.
        if (finalRotation == -1) {
            switch (mFormatDeviceOrientation) {
                case 0:
                    finalRotation = 90;
                    break;
                case 90:
                    finalRotation = 180;
                    break;
                case 180:
                    finalRotation = 270;
                    break;
                case 270:
                    finalRotation = 0;
                    break;
            }
        }
        textureOutputReceiver.setOrientation(finalRotation);
        // The receiver gets the rotation chosen for the frames, while the encoder is told the raw
        // device orientation at start.
        videoEncoder.setInitialOrientation(mFormatDeviceOrientation);

        //获取TextureView大小，确定最终编码大小
        int[] renderViewPort = computeViewPortRect(finalRotation);

        int viewPortX = renderViewPort[0];
        int viewPortY = renderViewPort[1];
        int viewPortWidth = renderViewPort[2];
        int viewPortHeight = renderViewPort[3];

        // Viewport size scaled by the record area; for example a 1080 by 1920 viewport with a
        // record area 0.5 wide and full height gives 540 by 1920.
        int newWidth = Math.round(viewPortWidth * recordViewPort.width());
        int newHeight = Math.round(viewPortHeight * recordViewPort.height());

        // Frames are flipped when auto mirror is off.
        textureOutputReceiver.setFlipped(!params.isAutoMirror());
        int videoWidth = Math.round(params.getVideoWidth() * recordViewPort.width());
        int videoHeight = Math.round(params.getVideoHeight() * recordViewPort.height());
        if (Logger.isLogEnabled()) {
            Logger.debug(TAG, "start record video size and recordViewPort is "
                    + videoWidth + " " + videoHeight + " " + viewPortWidth + " " + viewPortHeight + " " + newWidth + " " + newHeight + " " + recordViewPort);
        }
        // A requested size is used when both scaled dimensions are nonzero; otherwise the scaled
        // viewport size is used. Rotation 90 or 270 puts the shorter side first: a 1920 by 1080
        // request at 90 gives 1080 by 1920, and at 0 gives 1920 by 1080.
        if (videoWidth != 0 && videoHeight != 0) {
            if (finalRotation == 90 || finalRotation == 270) {
                videoEncoder.setVideoSize(Math.min(videoWidth, videoHeight), Math.max(videoWidth, videoHeight));
            } else {
                videoEncoder.setVideoSize(Math.max(videoWidth, videoHeight), Math.min(videoWidth, videoHeight));
            }
            // The record area is set with the size the encoder now holds after the swap, not the
            // raw request.
            textureOutputReceiver.setRecordArea(recordViewPort, portZoomIn, videoEncoder.getVideoSize().width, videoEncoder.getVideoSize().height);
            // A nonzero bitrate from params wins; otherwise computeBitrate derives one from the
            // scaled width and height.
            if (params.getVideoBitrate() != 0) {
                videoEncoder.setVideoBitrate(params.getVideoBitrate());
            } else {
                int bitrate = computeBitrate(params, videoWidth, videoHeight);
                videoEncoder.setVideoBitrate(bitrate);
            }
        } else {
            videoEncoder.setVideoSize(newWidth, newHeight);
            textureOutputReceiver.setRecordArea(recordViewPort, portZoomIn, viewPortWidth, viewPortHeight);
            if (params.getVideoBitrate() != 0) {
                videoEncoder.setVideoBitrate(params.getVideoBitrate());
            } else {
                videoEncoder.setVideoBitrate(computeBitrate(params, newWidth, newHeight));
            }
        }

        videoEncoder.setMaxDurationMillis(params.getMaxOutputVideoDuration());

        // Video and audio paths come from the same directory; the audio path is given to the
        // encoder for its io stream mode, used when audio is saved separately.
        String outputPath = getVideoFilePath(params.getVideoDir(), params.getVideoName());
        String audioPath = getVideoFilePath(params.getVideoDir(), params.getAudioName(), false);

        videoEncoder.setOutputPath(outputPath);
        videoEncoder.setIoStreamFilePath(audioPath);
        videoEncoder.setIoStreamMode(params.getIsAudioSeparateSave());
        //初始化输出录制信息（没成功先记录）
        recordResult = new RecordResultData();
        // The result lists both paths before recording succeeds; onRecordFinish2 later drops any
        // file that ended up empty.
        recordResult.setVideoFile(outputPath);
        recordResult.setIsAudioSeparateSave(params.getIsAudioSeparateSave());
        recordResult.setAudioFile(audioPath);

        // A value of -1 keeps the key frame interval of 1 set in onCreate.
        if (params.getKeyFrameIntervalInMs() != -1) {
            videoEncoder.setIFrameInterval(params.getKeyFrameIntervalInMs());
        }

        int fps = params.getVideoMaxFps();
        if (fps > 0) {
            videoEncoder.setVideoFrameRate(fps);
        }

        // Integer.MIN_VALUE means no color format was requested, so the encoder keeps its own.
        int colorFormat = params.getVideoColorFormat();
        if (colorFormat != Integer.MIN_VALUE) {
            videoEncoder.setColorFormat(colorFormat);
        }

        Bitmap watermark = params.getWatermark();
        int watermarkWidth = params.getWatermarkWidth();
        int watermarkHeight = params.getWatermarkHeight();
        int angle = params.getWatermarkPosition();

        // A watermark is drawn only when the bitmap exists and is not recycled; otherwise
        // watermarking is turned off so a previous recording's setting does not carry over.
        if (watermark != null && !watermark.isRecycled()) {
            Size wSize = new Size(watermarkWidth, watermarkHeight);
            WaterMarkInfo waterMarkInfo = new WaterMarkInfo();
            waterMarkInfo.setPosition(angle);
            waterMarkInfo.setSize(wSize);
            waterMarkInfo.setBitmap(watermark);
            textureOutputReceiver.setWaterMark(waterMarkInfo);
            textureOutputReceiver.setWaterMarkEnabled(true);
        } else {
            textureOutputReceiver.setWaterMarkEnabled(false);
        }
        recordRendererCount = params.getRecordRendererCount();
        // The discard delta from params becomes the receiver's start offset.
        textureOutputReceiver.setStartOffset(params.getDiscardDelta());

        configureTimeStamper(params);

        // Live-photo recording uses the orientation from params as given, -1 included, not the
        // resolved rotation.
        videoEncoder.configureLiveRecord(params.getEnableLivePhoto(), params.getLivePhotoTotalDuration(), params.getOrientation());

        // Flags are reset just before the encoder starts so callbacks from this recording see a
        // clean state; audio resumes first so microphone data can reach the encoder from the
        // start.
        firstFrameAvailable = false;
        pendingStop = false;
        pendingDestroy = false;
        if (mAudioRecorder != null) {
            mAudioRecorder.resumeRecord();
        }
        videoEncoder.prepareAndStart();
    }

    /**
     * Stops immediately only when the first frame has arrived and the state is STARTED; otherwise
     * it either defers the stop or ignores the request.
     */
    @Override
    public synchronized void onStopRecordProcess() {
        if (Logger.isLogEnabled()) {
            Logger.debug(TAG, "stopRecord call");
        }
        if (videoEncoder == null) {
            return;
        }
        if (!firstFrameAvailable || recordState.get() != RECORD_STATUS_STARTED) {
            // Deferral happens when the state is STARTING, or STARTED with no stop already
            // pending. IDLE, STOPPING, or a second stop while one is pending are logged and
            // ignored.
            if (recordState.get() != RECORD_STATUS_STARTING
                    && (recordState.get() != RECORD_STATUS_STARTED || pendingStop)) {
                if (Logger.isLogEnabled()) {
                    Logger.error(TAG, "stopRecord call status error " + recordState.get());
                }
                return;
            }
            if (Logger.isLogEnabled()) {
                Logger.warn(TAG, "Wait first frame available to stop record.");
            }
            // The stop then runs either when the first frame arrives or when stopRecordRunnable
            // fires after the delay, whichever comes first.
            pendingStop = true;
            runOnUiThread(stopRecordRunnable, 300);
            return;
        }
        if (Logger.isLogEnabled()) {
            Logger.debug(TAG, "stopRecord() called: pendingStop = " + pendingStop);
        }
        finishEncoding();
    }

    /**
     * A live record is started only in the same condition that allows an immediate stop: first
     * frame seen and state STARTED.
     */
    @Override
    public void onLiveRecordProcess() {
        if (Logger.isLogEnabled()) {
            Logger.debug(TAG, "liveRecord call");
        }
        if (videoEncoder == null) {
            return;
        }
        if (firstFrameAvailable && recordState.get() == RECORD_STATUS_STARTED) {
            videoEncoder.startLiveRecord();
        } else {
            if (Logger.isLogEnabled()) {
                Logger.error(TAG, "liveRecord call state error:" + recordState.get());
            }
        }
    }

    /**
     * Any state other than IDLE, including STARTING and STOPPING, counts as recording.
     */
    @Override
    public boolean isRecording() {
        return recordState.get() != RECORD_STATUS_IDLE;
    }

    @Override
    public void onActivityOrientationChanged(int activityOrientation) {
        this.activityOrientation = activityOrientation;
    }

    @Override
    public void onAudioRecordStart() {

    }

    /**
     * Called for each microphone buffer; the encoder is read into a local so a concurrent release
     * between the check and the write does not cause a null dereference here.
     */
    @Override
    public void onAudioRecordUpdate(byte[] data, int offset, int length) {
        Encoder encoder = videoEncoder;
        if (encoder != null) {
            encoder.writeAudioData(data, offset, length);
        }
    }

    @Override
    public void onAudioRecordError() {

    }

    @Override
    public void onAudioRecordStop() {

    }

    @Override
    public long getRecordTime() {
        return recordTime;
    }

    /**
     * Reports the size the encoder holds, which after a start is the swapped, scaled size chosen
     * in onStartRecordProcess.
     */
    @Override
    public BaseCamera.Size getVideoSize() {
        Size cameraSize = videoEncoder.getVideoSize();
        return new BaseCamera.Size(cameraSize.width, cameraSize.height);
    }

    /**
     * Tells every InternalNodesRecordObserver that the encode output receiver should be added;
     * called from the receiver's video start callback.
     */
    public final void addEncodeOutputReceiver() {
        ArrayList<NodesObserver> tempList = getAllNodesObserver();
        for (int i = 0; i < tempList.size(); i++) {
            if (tempList.get(i) instanceof InternalNodesRecordObserver) {
                ((InternalNodesRecordObserver) tempList.get(i)).onAddEncodeOutputReceiver("EncodeTextureOutputReceiver");
            }
        }
    }

    public final void removeEncodeOutputReceiver() {
        ArrayList<NodesObserver> tempList = getAllNodesObserver();
        for (int i = 0; i < tempList.size(); i++) {
            if (tempList.get(i) instanceof InternalNodesRecordObserver) {
                ((InternalNodesRecordObserver) tempList.get(i)).onRemoveEncodeOutputReceiver("EncodeTextureOutputReceiver");
            }
        }
    }

    /**
     * Stereo input gives 2 channels and any other channel config gives 1; for example
     * CHANNEL_IN_MONO gives 1.
     */
    public final int getAudioChannelCount(AudioProcessor recorder) {
        int channelConfig = recorder.getChannelConfig();
        if (channelConfig != AudioFormat.CHANNEL_IN_STEREO) {
            return 1;
        } else {
            return 2;
        }
    }

    public final int getAudioEncoding(AudioProcessor recorder) {
        int encoding = recorder.getAudioFormat();
        return 2;
    }

    public final int getAudioSampleRate(AudioProcessor recorder) {
        return recorder.getSampleRateInHz();
    }

    /**
     * Forwards the discard flag to the encoder as a flush-cache request; with no encoder the call
     * does nothing.
     */
    @Override
    public void setLiveDiscardFrame (boolean discardFrame) {
        if (videoEncoder != null) {
            videoEncoder.setFlushCacheRequested(discardFrame);
        }
    }

    /**
     * Stored and passed to the receiver with the record area at the next start.
     */
    @Override
    public void setRecorderPortZoomIn(float in) {
        portZoomIn = in;
    }

    /**
     * Bitrate grows with pixel count times a level factor: level 1 is 0.75, 2 is 3, 3 is 6, 4 is
     * 12, any other is 6.5. For 1280 by 720 (921,600 pixels) level 1 gives 691,200, level 2 gives
     * 2,764,800 and the default gives 5,990,400.
     */
    public final int computeBitrate(RecordParams params, int width, int height) {
        int bitrate;
        switch (params.getBitrateLevel()) {
            case 1:
                bitrate = (width * 3 * height) / 4;
                break;
            case 2:
                bitrate = width * 3 * height;
                break;
            case 3:
                bitrate = width * 6 * height;
                break;
            case 4:
                bitrate = width * 12 * height;
                break;
            default:
                bitrate = (int) (width * 6.5 * height);
                break;
        }
        return bitrate;
    }

    /**
     * Returns x, y, width and height of the valid area in render-texture pixels; if no texture
     * size is known, all four are 0, which sends the start path to its zero-size branch only when
     * no video size was requested.
     */
    public final int[] computeViewPortRect(int finalRotation) {
        int[] renderViewPort = new int[4];
        Size screenSize = getRenderTextureSize();
        if (screenSize != null) {
            // In landscape the texture size is swapped before scaling, and later the rotation gets
            // 90 added.
            if (activityOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                screenSize = new Size(screenSize.height, screenSize.width);
            }
            // Left and right scale the height and top and bottom scale the width; for a 1080 by
            // 1920 size with the full valid rect this gives left 0, right 1920, top 0, bottom
            // 1080.
            int left = (int) (screenSize.height * mValidRectF.left);
            int top = (int) (screenSize.width * mValidRectF.top);
            int right = (int) (screenSize.height * mValidRectF.right);
            int bottom = (int) (screenSize.width * mValidRectF.bottom);
            if (activityOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                finalRotation = finalRotation + 90;
            }
            // Rotations 90 and 270 keep horizontal then vertical order; 0, 180 and any other
            // value, such as 360 from 270 in landscape, swap them so the vertical values come
            // first.
            switch (finalRotation) {
                case 90:
                case 270:
                    renderViewPort[0] = left;
                    renderViewPort[1] = top;
                    renderViewPort[2] = right - left;
                    renderViewPort[3] = bottom - top;
                    break;
                case 0:
                case 180:
                default:
                    renderViewPort[0] = top;
                    renderViewPort[1] = left;
                    renderViewPort[2] = bottom - top;
                    renderViewPort[3] = right - left;
                    break;
            }
        }
        return renderViewPort;
    }

}
