package com.rallenia.obteto.camera.video.recorder;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.FloatRange;
import androidx.annotation.IntDef;
import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.StringDef;

import com.rallenia.obteto.camera.core.camerabase.BaseCamera;
import com.rallenia.obteto.camera.core.cameraview.CameraContainer;
import com.rallenia.obteto.camera.core.cameraview.CameraLayout;
import com.rallenia.obteto.camera.core.nodes.NodesServer;
import com.rallenia.obteto.camera.core.nodes.observer.InternalNodesDrawSceneObserver;
import com.rallenia.obteto.camera.core.nodes.observer.InternalNodesSizeChangedObserver;
import com.rallenia.obteto.camera.core.nodes.observer.NodesCameraLayoutObserver;
import com.rallenia.obteto.camera.core.nodes.observer.NodesCameraStatusObserver;
import com.rallenia.obteto.camera.core.nodes.observer.NodesDeviceStatusObserver;
import com.rallenia.obteto.camera.core.nodes.observer.NodesDisplayRectObserver;
import com.rallenia.obteto.camera.core.nodes.observer.NodesUiStatusObserver;
import com.rallenia.obteto.camera.core.nodes.observer.core.NodesObserver;
import com.rallenia.obteto.camera.core.util.Logger;
import com.rallenia.obteto.camera.preview.arch.Size;
import com.rallenia.obteto.camera.preview.arch.data.frame.DrawScene;
import com.rallenia.obteto.camera.preview.arch.input.camerainput.CameraRenderManager;
import com.rallenia.obteto.camera.preview.util.TimeUtils;

import java.io.File;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.ArrayList;

/**
 * 功能描述：视频录制--对外api
 * <br></br>
 */

@SuppressLint("RestrictedApi")
@Keep
public abstract class VideoRecorder implements NodesCameraStatusObserver, NodesUiStatusObserver,
        NodesDeviceStatusObserver, NodesDisplayRectObserver, NodesCameraLayoutObserver, InternalNodesSizeChangedObserver,
        InternalNodesDrawSceneObserver {
    /**
     *  编码模式 --> 软编码; 硬编码; 混合模式
     */
    @IntDef({SOFTWARE_MODE, HARDWARE_MODE, MIX_MODE})
    @Retention(RetentionPolicy.CLASS)
    @Target({ElementType.FIELD, ElementType.PARAMETER})
    public @interface EncodingMode {
    }

    public static final int SOFTWARE_MODE = 0;
    public static final int HARDWARE_MODE = 1;
    public static final int MIX_MODE = 2;

    /**
     *  错误码 --> 未知, 存储空间已满, 音频录制权限被拒绝, 硬编码器初始化失败, 首帧尚未可用时停止录制,
     * 录制未开始时停止录制.
     */
    @StringDef(value = {ErrorCode.UNKNOWN, ErrorCode.STORAGE_FULL,
            ErrorCode.AUDIO_PERMISSION_DENIED, ErrorCode.HARDWARE_ENCODE_INIT_FAILED,
            ErrorCode.STOP_RECORD_WHEN_FIRST_FRAME_NOT_YET_AVAILABLE,
            ErrorCode.STOP_ERROR_RECORD_NOT_START
    })
    @Retention(RetentionPolicy.SOURCE)
    @Keep
    public @interface ErrorCode {

        String UNKNOWN = "UNKNOWN";
        String STORAGE_FULL = "STORAGE_FULL";
        String AUDIO_PERMISSION_DENIED = "AUDIO_PERMISSION_DENIED";
        String HARDWARE_ENCODE_INIT_FAILED = "HARDWARE_ENCODE_INIT_FAILED";

        String STOP_RECORD_WHEN_FIRST_FRAME_NOT_YET_AVAILABLE = "STOP_RECORD_WHEN_FIRST_FRAME_NOT_YET_AVAILABLE";
        String STOP_ERROR_RECORD_NOT_START = "STOP_ERROR_RECORD_NOT_START";
    }

    /**
     *  码率级别 --> 未知级别, 低, 中等, 高, 更高.
     */
    @IntDef(value = {BITRATE_UNKNOWN, BITRATE_LOW, BITRATE_MID, BITRATE_HIGH, BITRATE_MORE_HIGH})
    @Retention(RetentionPolicy.CLASS)
    public @interface BitrateLevel {
    }

    public static final int BITRATE_UNKNOWN = 0;
    public static final int BITRATE_LOW = 1;
    public static final int BITRATE_MID = 2;
    public static final int BITRATE_HIGH = 3;
    public static final int BITRATE_MORE_HIGH = 4;

    /**
     *  录像方向 --> 自动方向, 竖屏, 反竖屏, 横屏, 反横屏.
     */
    @IntDef(value = {AUTO, PORTRAIT, INVERSE_PORTRAIT, LANDSCAPE, INVERSE_LANDSCAPE})
    @Retention(RetentionPolicy.CLASS)
    public @interface VideoOrientation {
    }

    /**
     * AUTO is -1, and the other four values are rotations in degrees.
     */
    public static final int AUTO = -1;
    public static final int PORTRAIT = 90;
    public static final int INVERSE_PORTRAIT = 270;
    public static final int LANDSCAPE = 0;
    public static final int INVERSE_LANDSCAPE = 180;

    /**
     *  水印位置
     */
    @Retention(RetentionPolicy.CLASS)
    public @interface WatermarkPosition {
    }

    /**
     *  TAG: 打印日志用的.
     */
    private static final String TAG = "VideoRecorder";

    CameraLayout mCameraLayout;
    BaseCamera mCamera;
    private BaseCamera.PreviewSize mPreviewSize;
    private BaseCamera.Size mScaledPreviewSize;     //缩放后的预览尺寸
    RectF mValidRectF;
    BaseCamera.CameraInfo mCameraInfo;
    AudioProcessor mAudioRecorder;

    //换算屏幕方向
    int mFormatDeviceOrientation;

    NodesServer mNodesServer;//最近绑定的服务
    private ArrayList<NodesServer> mNodesServers = new ArrayList<>();

    private CameraRenderManager mCameraRenderManager; //渲染管理

    private volatile boolean mIsPendingRecord;  //是否在等待录制场景就绪
    private final Object mPendingRecordLock = new Object();
    private long mBeginRecordTime;
    private DrawScene mRecordScene;
    private RecordParams mPendingRecordParams;

    private long mSceneId;

    private boolean mEnable = true;//是否可用

    /**
     * Bound to the main looper, so the runOnUiThread variants always run on the main thread
     * whichever thread posts them.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    public String getVideoFilePath(String dir,String name){
        return getVideoFilePath(dir, name, true);
    }


    public void runOnUiThread(Runnable runnable){
        mHandler.post(runnable);
    }

    /**
     * 返回录像文件的路径, 必要时创建目录和文件
     * @param dir 目录
     * @param name 文件名, 为空时以当前时间命名
     * @param isCreate 是否创建文件
     * @return 文件路径
     */
    public String getVideoFilePath(String dir, String name, boolean isCreate) {
        StringBuilder builder = new StringBuilder();

        // Strips only one trailing separator, so "a/b/" becomes "a/b". A directory of just "/"
        // becomes the empty string, and the result then starts with the separator.
        if (dir.endsWith(File.separator)) {
            dir = dir.substring(0, dir.lastIndexOf(File.separator));
        }
        // Only one leading separator is removed from the name. For example "/clip.mp4" becomes
        // "clip.mp4", so the path does not end up with a doubled separator.
        if (!TextUtils.isEmpty(name) && name.startsWith(File.separator)) {
            name = name.substring(1, name.length());
        }

        if (TextUtils.isEmpty(name)) {
            // Without a name the file is called the current epoch milliseconds plus ".mp4", such
            // as "1700000000000.mp4"; two calls in the same millisecond produce the same path.
            builder.append(dir).append(File.separator).append(System.currentTimeMillis() + ".mp4");
        } else {
            builder.append(dir).append(File.separator).append(name);
        }

        String path = builder.toString();

        // Failures while creating the directory or file are only printed. The path is still
        // returned, and the caller has to cope with a missing file.
        try {
            File fileDir = new File(dir);
            if (!fileDir.exists()) {
                fileDir.mkdirs();
            }
            if (isCreate) {
                File file = new File(path);
                if (!file.exists()) {
                    file.createNewFile();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return path;
    }


    public void runOnUiThread(Runnable runnable,int delayMills){
        mHandler.postDelayed(runnable,delayMills);
    }

    /**
     * 取消等待中的录制
     */
    private void cancelPendingRecord() {
        // Clears the flag and params together under the same lock used by the scene callback, so a
        // cancelled request cannot be started by a callback racing with it.
        synchronized (mPendingRecordLock) {
            if (mIsPendingRecord) {
                mIsPendingRecord = false;
                mPendingRecordParams = null;
            }
        }
    }

    /**
     * 确定渲染管理
     */
    private void ensureCameraRenderManager() {
        // Resolved lazily once: the first CameraRenderManager found across all bound servers is
        // cached, and servers bound later are not searched again.
        if (mCameraRenderManager == null) {
            ArrayList<NodesObserver> observers = getAllNodesObserver();
            int size = observers.size();
            for (int i = 0; i < size; i++) {
                if (observers.get(i) instanceof CameraRenderManager) {
                    mCameraRenderManager = (CameraRenderManager) observers.get(i);
                    break;
                }
            }
        }
    }

    /**
     * 纹理大小已切换, 开始录制
     * @param params2Start 录制参数
     */
    private void onEnsureTextureSizeChanged(RecordParams params2Start) {
        // The logged time is measured from the deferred start in startRecord to the moment the
        // matching scene is reported, in milliseconds.
        if (Logger.isEnabled()) {
            Logger.debug(TAG, "on start record cost time:" + TimeUtils.nanosToMillis(TimeUtils.nowNanos() - mBeginRecordTime));
        }
        onStartRecordProcess(params2Start);
    }

    @Override
    public void beforeAspectRatioChanged(@NonNull BaseCamera.AspectRatio a, @NonNull BaseCamera.AspectRatio b) {

    }

    @Override
    public void afterAspectRatioChanged(@NonNull BaseCamera.AspectRatio aspectRatio) {

    }

    @Override
    public void beforeSwitchCamera() {

    }

    @Override
    public void afterSwitchCamera() {

    }

    @Override
    public void afterCameraStartPreview() {

    }

    @Override
    public void afterCameraStopPreview() {

    }

    @Override
    public void beforeCameraStartPreview(BaseCamera.CameraInfo info) {

    }

    @Override
    public void beforeCameraStopPreview() {

    }

    @Override
    public void onDeviceOrientationChanged(int orientation) {

    }

    @Override
    public void onPictureSizeChanged(@NonNull BaseCamera.PictureSize size) {

    }

    @Override
    public void beforeCaptureFrame() {

    }

    @Override
    public void afterCaptureFrame() {

    }

    @Override
    public void onCreate(CameraContainer container, Bundle savedInstanceState) {

    }

    @Override
    public void onDestroy(CameraContainer container) {

    }

    @Override
    public void onStart(CameraContainer container) {

    }

    @Override
    public void onStop(CameraContainer container){

    }

    @Override
    public void onResume(CameraContainer container) {

    }

    @Override
    public void onPause(CameraContainer container) {
        // Pausing drops a deferred start so it cannot fire once the container is no longer active.
        cancelPendingRecord();
    }

    @Override
    public void onSaveInstanceState(CameraContainer container, Bundle outState){

    }

    @Override
    public void onCameraLayoutSizeChange(CameraLayout cameraLayout, Rect previousVisibleRect, Rect currentVisibleRect) {

    }

    @Override
    public void onCameraLayoutCreated(CameraLayout cameraLayout) {
        mCameraLayout = cameraLayout;
    }

    @Override
    public void onViewCreated(CameraContainer container, Bundle savedInstanceState) {

    }

    @Override
    public void bindServer(NodesServer server) {
        // mNodesServer tracks only the most recent server, while every server is kept in the list.
        // Binding the same server twice adds it twice, and its observers then appear twice in
        // getAllNodesObserver.
        mNodesServer = server;
        mNodesServers.add(server);
    }

    /**
     * Returns a new list on each call, ordered by binding order and then by each server's observer
     * order; it is empty if no server is bound.
     */
    public ArrayList<NodesObserver> getAllNodesObserver(){
        ArrayList<NodesObserver> list = new ArrayList<>();
        for(NodesServer server : mNodesServers){
            list.addAll(server.getObservers());
        }
        return list;
    }

    @Override
    public NodesServer getNodesServer() {
        return mNodesServer;
    }

    @Override
    public void onCameraOpenSuccess(BaseCamera camera, BaseCamera.CameraInfo info) {
        mCamera = camera;
        mCameraInfo = info;
    }

    @Override
    public void onFirstFrameAvailable() {

    }

    @Override
    public void onCameraClosed() {

    }

    @Override
    public void onCameraOpenFailed(String msg) {

    }

    @Override
    public void onScaledPreviewSizeChange(BaseCamera.Size size) {
        mScaledPreviewSize = size;
    }

    @Override
    public void onPreviewSizeChanged(@NonNull BaseCamera.PreviewSize size){
        mPreviewSize = size;
    }

    @Override
    public void onValidRectChange(RectF validRect, boolean isFullScreen, Rect visibleRect, boolean isFullScreen1, Rect fullScreenRect) {
        mValidRectF = validRect;
    }

    @Override
    public void onDeviceFormatOrientationChanged(int format) {
        mFormatDeviceOrientation = format;
    }

    @Override
    public void onSceneChangedBeforeRender(DrawScene drawScene) {
        synchronized (mPendingRecordLock) {
            // Whatever scene arrives first settles the pending request: if it matches the record
            // scene the recording starts, and if not the request is dropped rather than kept
            // waiting. The flag and params are cleared in both cases.
            if (mIsPendingRecord) {
                if (mRecordScene != null && mRecordScene.isSameAs(drawScene)) {
                    // Runs while holding mPendingRecordLock, so onStartRecordProcess executes on
                    // the rendering callback's thread inside the lock and must not wait on another
                    // thread that takes this lock.
                    onEnsureTextureSizeChanged(mPendingRecordParams);
                }
                mIsPendingRecord = false;
                mPendingRecordParams = null;
            }
        }
    }

    /**
     * 获得录制时间
     * @return 录制时间
     */
    public abstract long getRecordTime();

    public abstract BaseCamera.Size getVideoSize();


    /**
     * 获得渲染纹理大小
     * @return 录制场景的大小, 没有时为缩放后的预览大小
     */
    public Size getRenderTextureSize() {
        // A record scene with zero or negative width or height is treated as absent. In that case
        // mScaledPreviewSize must be set, or this throws.
        if (mRecordScene != null
                && mRecordScene.getSize().width > 0
                && mRecordScene.getSize().height > 0) {
            return new Size(mRecordScene.getSize().width, mRecordScene.getSize().height);
        } else {
            return new Size(mScaledPreviewSize.width, mScaledPreviewSize.height);
        }
    }

    /**
     * 录制参数 (音频码率, 视频码率, 是否录制音频, 自动镜像...)
     */
    @Keep
    public static class RecordParams {

        private boolean mIsAudioSeparateSave;
        private String mVideoDir;
        private String mVideoName;
        private String mAudioName;
        //录制的视频方向
        @VideoOrientation
        private int mOrientation = AUTO;

        //录制的最大时长,单位ms
        private long mMaxOutputVideoDuration = 10 * 60 * 1000L;

        //水印图像的宽度
        private int mWatermarkWidth = 0;

        //水印图像的高度
        private int mWatermarkHeight = 0;
        //水印的位置
        @WatermarkPosition
        private int mWatermarkPosition = 3;
        //水印图像
        private Bitmap mWatermark;

        //录制速度, 缺省为1
        private float mRecordSpeed = 1f;

        //音频音调, 缺省为1
        private float mRecordAudioPitch = 1f;

        //是否录制音频
        private boolean mRecordAudio = true;

        //是否自动镜像
        private boolean mAutoMirror = true;

        //录制视频的宽
        private int mVideoWidth;

        //录制视频的高
        private int mVideoHeight;

        //编码视频时的颜色格式
        private int mVideoColorFormat = Integer.MIN_VALUE;

        //编码视频比特率
        private int mVideoBitrate;

        //录制音频比特率
        private int mAudioBitrate;

        //定义录制最大的fps
        private int mVideoMaxFps = 0;

        //实况照片的时长(ms)
        private long mLivePhotoDuration = 3000;
        //是否启用实况照片
        private boolean mEnableLivePhoto = false;

        private int mBitrateLevel = BITRATE_UNKNOWN;

        //视频关键帧的间隔(ms)
        private int mKeyFrameIntervalInMs = -1;

        //渲染器的计数
        private int mRecordRendererCount;

        //丢帧的时间差, 缺省为0
        private long mDiscardDelta = 0;

        //录制用的DrawScene
        private DrawScene mRecordScene;

        private TimeStamperParams mTimeStamper;

        //需要跳过的时间范围
        private ArrayList<SkipTimeValue> mSkipTimeArray;

        //音频权限被拒绝时是否静音录制
        private boolean mRecordMutelyWhenAudioPermissionDenied;

        //是否只录制音轨
        private boolean mRecordAudioTrackOnly;

        //所属的录制器
        private VideoRecorder mVideoRecorder;

        /**
         * Instantiates a new Record params.
         *
         * @param videoDir 视频存放的目录
         */
        public RecordParams(String videoDir) {
            this.mVideoDir = videoDir;
        }

        private RecordParams(String videoDir, VideoRecorder recorder) {
            this.mVideoDir = videoDir;
            this.mVideoRecorder = recorder;
        }

        /**
         * Sets whether audio is saved separately.
         *
         * @param mIsAudioSeparateSave the audio separate save
         * @return the record params
         */
        public RecordParams setIsAudioSeparateSave(boolean mIsAudioSeparateSave) {
            this.mIsAudioSeparateSave = mIsAudioSeparateSave;
            return this;
        }

        /**
         * Sets video name.
         *
         * @param videoName the video name
         * @return the record params
         */
        public RecordParams setVideoName(String videoName) {
            this.mVideoName = videoName;
            return this;
        }

        /**
         * Sets audio name.
         *
         * @param audioName the audio name
         * @return the record params
         */
        public RecordParams setAudioName(String audioName) {
            this.mAudioName = audioName;
            return this;
        }

        /**
         * Sets orientation.
         *
         * @param orientation 视频录制的方向
         * @return the record params
         * @see VideoOrientation
         */
        public RecordParams setOrientation(@VideoOrientation int orientation) {
            this.mOrientation = orientation;
            return this;
        }

        /**
         * Sets live photo total duration.
         *
         * @param duration the live photo total duration
         * @return the record params
         */
        public RecordParams setLivePhotoDuration(long duration) {
            this.mLivePhotoDuration = duration;
            return this;
        }

        /**
         * Gets live photo total duration.
         *
         * @return the live photo total duration
         */
        public long getLivePhotoTotalDuration() {
            return mLivePhotoDuration;
        }

        /**
         * Sets enable live photo.
         *
         * @param enable the enable live photo
         * @return the record params
         */
        public RecordParams setEnableLivePhoto(boolean enable) {
            this.mEnableLivePhoto = enable;
            return this;
        }

        /**
         * Gets enable live photo.
         *
         * @return the enable live photo
         */
        public boolean getEnableLivePhoto() {
            return mEnableLivePhoto;
        }

        /**
         * Sets max output video duration.
         *
         * @param duration 最大输出视频的时长
         * @return the record params
         */
        public RecordParams setMaxOutputVideoDuration(long duration) {
            this.mMaxOutputVideoDuration = duration;
            return this;
        }

        /**
         * Sets watermark.
         *
         * @param watermark the watermark bitmap
         * @param position  the position
         * @param width     the watermark width
         * @param height    the watermark height
         * @return the record params
         */
        public RecordParams setWatermark(
                @NonNull Bitmap watermark,
                @WatermarkPosition int position,
                int width,
                int height) {

            this.mWatermark = watermark;
            this.mWatermarkWidth = width;
            this.mWatermarkHeight = height;
            this.mWatermarkPosition = position;

            return this;
        }

        /**
         * Sets record speed.
         *
         * @param speed the speed
         * @return the record params
         */
        public RecordParams setRecordSpeed(@FloatRange(from = 0.5f, to = 5f) float speed) {
            this.mRecordSpeed = speed;
            return this;
        }

        /**
         * Sets record pitch.
         *
         * @param pitch the pitch, 值从 0.25 到 2.0
         * @return the record params
         */
        public RecordParams setRecordAudioPitch(@FloatRange(from = 0.25, to = 2.0) float pitch) {
            this.mRecordAudioPitch = pitch;
            return this;
        }

        /**
         * Sets record audio.
         *
         * @param recordAudio the record audio
         * @return the record params
         */
        public RecordParams setRecordAudio(boolean recordAudio) {
            this.mRecordAudio = recordAudio;
            return this;
        }

        /**
         * Set record mutely when audio permission denied.
         *
         * @param isMutely true 当音频无权限的时候, 静音录制
         * @return the record params
         */
        public RecordParams setRecordMutelyWhenAudioPermissionDenied(boolean isMutely) {
            this.mRecordMutelyWhenAudioPermissionDenied = isMutely;
            return this;
        }

        /**
         * Set record audio track only.
         *
         * @param trackOnly the track only
         * @return the record params
         */
        public RecordParams setRecordAudioTrackOnly(boolean trackOnly) {
            this.mRecordAudioTrackOnly = trackOnly;
            return this;
        }

        /**
         * Sets auto mirror.
         *
         * @param autoMirror the auto mirror
         * @return the record params
         */
        public RecordParams setAutoMirror(boolean autoMirror) {
            this.mAutoMirror = autoMirror;
            return this;
        }

        /**
         * Sets video size.
         *
         * @param width  the video width
         * @param height the video height
         * @return the record params
         */
        public RecordParams setVideoSize(int width, int height) {
            this.mVideoWidth = width;
            this.mVideoHeight = height;
            return this;
        }

        /**
         * Sets video color format.
         *
         * @param colorFormat the color format
         */
        public void setVideoColorFormat(int colorFormat){
            mVideoColorFormat = colorFormat;
        }

        /**
         * Sets video max fps.
         *
         * @param fps the fps
         */
        public void setVideoMaxFps(int fps){
            mVideoMaxFps = fps;
        }


        /**
         * Get video width int.
         *
         * @return the int
         */
        public int getVideoWidth() {
            return mVideoWidth;
        }

        /**
         * Get video height int.
         *
         * @return the int
         */
        public int getVideoHeight() {
            return mVideoHeight;
        }


        /**
         * Sets video bitrate.
         *
         * @param videoBitrate the video bitrate
         * @return the record params
         */
        public RecordParams setVideoBitrate(int videoBitrate) {
            this.mVideoBitrate = videoBitrate;
            return this;
        }

        /**
         * Sets audio bitrate.
         *
         * @param audioBitrate the audio bitrate
         * @return the record params
         */
        public RecordParams setAudioBitrate(int audioBitrate) {
            this.mAudioBitrate = audioBitrate;
            return this;
        }

        /**
         * Get video bitrate int.
         *
         * @return the int
         */
        public int getVideoBitrate() {
            return mVideoBitrate;
        }

        /**
         * Get audio bitrate int.
         *
         * @return the int
         */
        public int getAudioBitrate() {
            return mAudioBitrate;
        }

        /**
         * Get video dir string.
         *
         * @return the string
         */
        // Getters the hardware recorder reads (the params kept only their setters).
        public String getVideoName() {
            return mVideoName;
        }

        public int getVideoColorFormat() {
            return mVideoColorFormat;
        }

        public TimeStamperParams getTimeStamper() {
            return mTimeStamper;
        }

        public ArrayList<SkipTimeValue> getSkipTimeArray() {
            return mSkipTimeArray;
        }

        public String getVideoDir() {
            return mVideoDir;
        }


        /**
         * Get video max fps int.
         *
         * @return the int
         */
        public int getVideoMaxFps() {
            return mVideoMaxFps;
        }

        /**
         * Get audio name string.
         *
         * @return the string
         */
        public String getAudioName() {
            return mAudioName;
        }

        /**
         * Get orientation int.
         *
         * @return the int
         */
        public int getOrientation() {
            return mOrientation;
        }

        /**
         * Gets max output video duration.
         *
         * @return the max output video duration
         */
        public long getMaxOutputVideoDuration() {
            return mMaxOutputVideoDuration;
        }

        /**
         * Get watermark width int.
         *
         * @return the int
         */
        public int getWatermarkWidth() {
            return mWatermarkWidth;
        }

        /**
         * Get watermark height int.
         *
         * @return the int
         */
        public int getWatermarkHeight() {
            return mWatermarkHeight;
        }

        /**
         * Get watermark bitmap.
         *
         * @return the bitmap
         */
        public Bitmap getWatermark() {
            return mWatermark;
        }

        /**
         * Get watermark position.
         *
         * @return the int
         */
        public int getWatermarkPosition() {
            return mWatermarkPosition;
        }

        /**
         * Get record speed float.
         *
         * @return the float
         */
        public float getRecordSpeed() {
            return mRecordSpeed;
        }

        public float getRecordAudioPitch() {
            return mRecordAudioPitch;
        }

        /**
         * Is record audio boolean.
         *
         * @return the boolean
         */
        public boolean isRecordAudio() {
            return mRecordAudio;
        }

        /**
         * Is record mutely when audio permission denied boolean.
         *
         * @return the boolean
         */
        public boolean isRecordMutelyWhenAudioPermissionDenied() {
            return mRecordMutelyWhenAudioPermissionDenied;
        }

        /**
         * Is record audio track only boolean.
         *
         * @return the boolean
         */
        public boolean isRecordAudioTrackOnly() {
            return mRecordAudioTrackOnly;
        }

        /**
         * Is auto mirror boolean.
         *
         * @return the boolean
         */
        public boolean isAutoMirror() {
            return mAutoMirror;
        }

        /**
         * Sets keyframe interval.
         *
         * @param keyFrameIntervalInMs the keyframe interval
         * @return the record params
         */
        public RecordParams setKeyFrameIntervalInMs(int keyFrameIntervalInMs) {
            this.mKeyFrameIntervalInMs = keyFrameIntervalInMs;
            return this;
        }

        /**
         * Gets keyframe interval.
         *
         * @return the keyframe interval
         */
        public int getKeyFrameIntervalInMs() {
            return mKeyFrameIntervalInMs;
        }

        /**
         * Sets bitrate level.
         *
         * @param level the level
         * @return the record params
         */
        public RecordParams setBitrateLevel(int level) {
            this.mBitrateLevel = level;
            return this;
        }

        /**
         * Gets bitrate level.
         *
         * @return the bitrate level
         */
        public int getBitrateLevel() {
            return mBitrateLevel;
        }

        /**
         * Sets record renderer count.
         *
         * @param count the count
         * @return the record params
         */
        public RecordParams setRecordRenderCount(int count) {
            this.mRecordRendererCount = count;
            return this;
        }

        /**
         * Gets record renderer count.
         *
         * @return the record renderer count
         */
        public int getRecordRendererCount() {
            return mRecordRendererCount;
        }

        /**
         * Gets is audio separate save.
         *
         * @return the audio separate save
         */
        public boolean getIsAudioSeparateSave() {
            return mIsAudioSeparateSave;
        }

        /**
         * Sets discard delta.
         *
         * @param discardDelta the discard delta
         * @return the record params
         */
        public RecordParams setDiscardDelta(long discardDelta) {
            this.mDiscardDelta = discardDelta;
            return this;
        }

        /**
         * Gets discard delta.
         *
         * @return the discard delta
         */
        public long getDiscardDelta() {
            return mDiscardDelta;
        }

        /**
         * Sets record texture size.
         *
         * @param width  the texture width
         * @param height the texture height
         */
        public void setRecordTextureSize(int width, int height) {
            // Each call replaces the scene, and startRecord copies it into a new scene with its
            // own id, so one params object can be reused across recordings.
            mRecordScene = new DrawScene("record");
            mRecordScene.setSize(width, height);
        }

        /**
         * Sets time stamper params.
         *
         * @param mTimeStamper the time stamper params
         * @return the record params
         */
        public RecordParams setTimeStamper(TimeStamperParams mTimeStamper){
            this.mTimeStamper = mTimeStamper;
            return this;
        }

        /**
         * Sets skip time.
         *
         * @param timeArray the time array
         * @return the record params
         */
        public RecordParams setSkipTimeArray(ArrayList<SkipTimeValue> timeArray){
            this.mSkipTimeArray = timeArray;
            return this;
        }

        /**
         * 开始录制
         */
        public void start() {
            // Does nothing for params built with the public constructor, which has no owning
            // recorder; only params from prepareRecord can start themselves.
            if (mVideoRecorder != null) {
                mVideoRecorder.startRecord(this);
            }
        }

        @Override
        public String toString() {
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
    }

    /**
     * 录制状态监听器
     */
    @Keep
    public interface OnVideoRecordListener {
        /**
         * On record start.
         * 录制开始
         */
        void onRecordStart();

        /**
         * On record update.
         * 录制刷新
         * @param recordTime 录制时间
         */
        void onRecordUpdate(long recordTime);

        /**
         * On record finish.
         * 完成录制
         * @param resultVideoPath 录制结果
         * @see RecordResultData
         */
        void onRecordFinish(RecordResultData resultVideoPath);

        /**
         * On record error
         * @param additionInfo 错误码
         * @see ErrorCode
         */
        void onRecordError(@ErrorCode String additionInfo);
    }


    /**
     * Update has an empty default so subclasses need override only the calls they use;
     * onRecordElapsed is an additional hook that does nothing by default.
     */
    public static abstract class OnVideoRecordListener2 implements OnVideoRecordListener {
        @Override
        public void onRecordUpdate(long recordTime) {

        }

        public void onRecordElapsed(long time) {

        }
    }

    public abstract void onStartRecordProcess(RecordParams params);

    public abstract void onStopRecordProcess();

    public abstract void onLiveRecordProcess();

    public void removeOnUiThread(Runnable runnable) {
        mHandler.removeCallbacks(runnable);
    }

    public void setAudioProcessor(AudioProcessor recorder) {
        mAudioRecorder = recorder;
    }

    public abstract boolean isRecording();

    public void setEnable(boolean enable) {
        this.mEnable = enable;
    }

    public boolean isEnable() {
        return mEnable;
    }

    /**
     * 录制指定参数的新录像
     */
    public final void startRecord(RecordParams recordParams) {
        // The subclass check runs before the pending check, so it is consulted even when the call
        // is then dropped as a duplicate.
        boolean enableStartRecord = isEnableStartRecord(recordParams);
        // A second start while one is still pending is dropped rather than queued, so only the
        // first parameters of an overlapping pair are ever used. mIsPendingRecord is read here
        // outside the lock; it is volatile so the latest value is seen.
        if (!enableStartRecord || mIsPendingRecord) {
            if (Logger.isEnabled()) {
                Logger.warn(TAG, "isEnableStartRecord false, cancel start, isPending:" + mIsPendingRecord);
            }
            return;
        }
        DrawScene scene = null;
        if (recordParams.mRecordScene != null) {
            // Each deferred scene gets a fresh id from the incremented counter, so isSameAs can
            // tell this request's scene from an earlier one with the same size. The first id used
            // is "1".
            scene = new DrawScene(String.valueOf(++mSceneId), recordParams.mRecordScene);
        }

        // 录制纹理大于预览时, 需等渲染切换到录制场景后再开始录制
        boolean isScreenSizeLocked = scene != null
                && (scene.getSize().width > mScaledPreviewSize.width
                || scene.getSize().height > mScaledPreviewSize.height);

        // When the record texture exceeds the scaled preview in either dimension, recording cannot
        // start at once: the render manager is switched to the new scene and start is deferred
        // until onSceneChangedBeforeRender reports that same scene. Otherwise the recording starts
        // immediately on the calling thread.
        if (isScreenSizeLocked) {
            mBeginRecordTime = TimeUtils.nowNanos();
            ensureCameraRenderManager();
            // Stored before the render manager is told, so getRenderTextureSize already reports
            // the record size while the switch is pending. It is never cleared here, so it keeps
            // that size after the pending start completes or is cancelled.
            mRecordScene = scene;
            // Params and flag are set together under the lock so the render-thread callback never
            // sees the flag true with null params.
            synchronized (mPendingRecordLock) {
                mPendingRecordParams = recordParams;
                mIsPendingRecord = true;
            }
            // Requires a CameraRenderManager among the bound servers' observers; if none is found
            // ensureCameraRenderManager leaves the field null and this call throws.
            // The render manager takes the scene through setDrawScene (its only scene setter).
            mCameraRenderManager.setDrawScene(scene);
        } else {
            onStartRecordProcess(recordParams);
        }
    }

    /**
     * 是否允许开始录制
     * @param recordParams 录制参数
     * @return 是否允许
     */
    public abstract boolean isEnableStartRecord(RecordParams recordParams);

    /**
     * 停止当前的视频录制
     */
    public final void stopRecord() {
        // Cancelling first means a start still waiting for its scene never begins after stop is
        // called. Stop still reaches the subclass even if nothing was recording.
        cancelPendingRecord();
        onStopRecordProcess();
    }

    /**
     * 执行实时录制处理
     */
    public final void liveRecord() {
        onLiveRecordProcess();
    }

    /**
     * 设置实时录制是否丢帧
     *
     * @param discard true 丢弃
     */
    public abstract void setLiveDiscardFrame(boolean discard);

    /**
     * 设置录制区域的缩放
     * @param zoom 缩放值, 0 到 1
     */
    public abstract void setRecorderPortZoomIn(@FloatRange(from = 0, to = 1.0)float zoom);

    /**
     * 准备录制
     *
     * @param recorderDir the recorder dir
     * @return the record params
     */
    public RecordParams prepareRecord(String recorderDir){
        return new RecordParams(recorderDir,this);
    }


    public static class SkipTimeValue {

        public SkipTimeValue(float startTime, float endTime) {
            this.startTime = startTime;
            this.endTime = endTime;
        }

        public float startTime;
        public float endTime;

        /**
         * Gets end time.
         *
         * @return the end time
         */
        public float getEndTime() {
            return endTime;
        }

        /**
         * Gets start time.
         *
         * @return the start time
         */
        public float getStartTime() {
            return startTime;
        }


        @Override
        public String toString() {
            return "SkipTimeValue{" +
                    "startTime=" + startTime +
                    ", endTime=" + endTime +
                    '}';
        }
    }

    public static class TimeStamperParams {
        public TimeStamperParams(float x1, float y1, float x2, float y2) {
            this.startX = x1;
            this.startY = y1;
            this.endX = x2;
            this.endY = y2;
        }

        public float startX;
        public float startY;
        public float endX;
        public float endY;

        public float getStartX() {
            return startX;
        }

        public float getEndX() {
            return endX;
        }

        public float getStartY() {
            return startY;
        }

        public float getEndY() {
            return endY;
        }



        @Override
        public String toString() {
            return "{" +
                    "x1:" + startX + " " +
                    "y1:" + startY + " " +
                    "x2:" + endX + " " +
                    "y2:" + endY +
                    "}";
        }
    }

    /**
     * 建造者，用于创建 VideoRecorder 实例.
     */
    @Keep
    public static final class Builder {
        @EncodingMode
        int mEncodingMode = SOFTWARE_MODE;
        OnVideoRecordListener mOnVideoRecordListener;
        OnVideoRecordListener2 mOnVideoRecordListener2;

        boolean mPreLoadCodec = true;

        public Builder() {
        }

        public Builder setEncodingMode(@EncodingMode int mode) {
            this.mEncodingMode = mode;
            return this;
        }

        public Builder setOnVideoRecordListener(OnVideoRecordListener listener) {
            this.mOnVideoRecordListener = listener;
            return this;
        }

        public Builder setOnVideoRecordListener2(OnVideoRecordListener2 listener2) {
            this.mOnVideoRecordListener2 = listener2;
            return this;
        }

        public Builder setPreLoadCodec(boolean mPreLoadCodec) {
            this.mPreLoadCodec = mPreLoadCodec;
            return this;
        }

        /**
         * Always builds the hardware recorder, whatever encoding mode was set.
         */
        public VideoRecorder build() {
            return new VideoRecorderHardware(this);
        }
    }
}
