/*
 * Feeds audio to registered listeners from two sources: a system AudioRecorder reading the
 * microphone, and an empty-track loop on a pooled thread that emits a zero-filled buffer at the
 * pace real buffers would arrive. onCreate must run first because it stores the Context that the
 * permission check reads; onStart then starts both sources and onStop stops them.
 * mRecordAudioTrackOnly picks the source that listeners hear: when it is true, only empty-track
 * events get through, posted through mHandler, and every recorder callback returns early; when it
 * is false, the empty-track loop still runs but posts nothing. pauseRecord, resumeRecord and
 * stopRecord coordinate with that loop through the mSign monitor.
 */
package com.ralvifen.camera.video.recorder;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.List;

import unnamed.AudioRecorder;
import unnamed.AudioUtils;
import unnamed.ColorUtils;
import unnamed.DebugLog;
import unnamed.NamedRunnable;
import unnamed.NodesServer;
import unnamed.NodesServerBinder;
import unnamed.PreviewLifecycleObserver;
import unnamed.TaskExecutor;
import unnamed.ViewFinder;

@Keep
public final class AudioProcessor implements NodesServerBinder, PreviewLifecycleObserver {
    public static final String TAG = "AudioProcessor";

    /**
     * Log level values; the Builder defaults its mLogLevel to WARNING.
     */
    public static final int ERROR = 2;
    public static final int WARNING = 1;
    public static final int NORMAL = 0;
    /**
     * Fixed rate used both to open the system recorder and to size the empty-track buffer.
     */
    public static final int SAMPLE_RATE_IN_HZ = 44100;

    public int mAudioSource = MediaRecorder.AudioSource.MIC; // 录音来源：MediaRecorder.AudioSource.MIC

    public Context mContext;

    /**
     * Set to true only when initStartSystemRecordAudio passes the runtime check, and cleared when
     * the recorder reports an error; isAudioPermissionEnabled also checks the runtime permission
     * again.
     */
    public boolean mAudioPermissionEnabled; // 是否开启了音频录制权限

    public int mChannelConfig = AudioFormat.CHANNEL_IN_MONO; // 录音通道数: AudioFormat.CHANNEL_IN_MONO

    public int mAudioFormat = AudioFormat.ENCODING_PCM_16BIT; // 量化位数: AudioFormat.ENCODING_PCM_16BIT

    public NodesServer mNodesServer;

    public AudioRecorder mAudioRecorder; // 系统录制音频

    // 录制音频数据回调列表
    public final List<OnAudioRecordListener> mOnAudioRecordListeners = new ArrayList<>();

    // 音频权限被拒回调列表
    public List<OnAudioPermissionDeniedListener> mOnAudioPermissionListeners = new ArrayList<>();

    // 空轨每帧的时长，单位微秒
    public long mFrameInterval;

    /**
     * Allocated fresh on each empty-track run at the recorder's minimum buffer size, so Java
     * zero-fills it; every posted update hands listeners this same array.
     */
    public byte[] mEmptyBuffer; // 空轨使用的空数据

    /**
     * Wall-clock milliseconds at which the empty-track clock began. -1 means the next loop pass
     * restarts the clock, which happens on the first run, after a pause and after the loop exits.
     */
    public long mStartTime = -1; // 录制时间戳基线

    /**
     * Cleared by stopRecord to end the empty-track loop; volatile so the pooled thread sees the
     * change.
     */
    public volatile boolean mEmptyTrackRecording; // 是否录制空轨

    public Thread mRecordAudioTrackThread; // 录制空轨的线程

    /**
     * Microseconds of empty-track time already emitted as frames since mStartTime; the loop
     * subtracts it from the elapsed time to find the frames still due.
     */
    public long mLastTime = 0;

    /**
     * When true, only empty-track events reach listeners; when false, only system recorder events
     * do.
     */
    public boolean mRecordAudioTrackOnly = false;

    /**
     * Checked by the empty-track loop under mSign, and written under mSign by pauseRecord,
     * resumeRecord and stopRecord.
     */
    public volatile boolean mPaused;

    // 空轨线程代数，每次启动空轨递增，旧线程据此退出
    private volatile int mEmptyTrackGeneration;

    /**
     * Created with the no-argument constructor, so it is bound to the Looper of the thread that
     * builds this object; empty-track callbacks run on that thread.
     */
    public Handler mHandler = new Handler();

    /**
     * Monitor that the empty-track loop waits on while paused; resumeRecord and stopRecord notify
     * it.
     */
    public final Object mSign = new Object();

    /**
     * 传入构建者参数
     */
    @Keep
    public AudioProcessor(Builder builder) {
        // Only the channel config, the source and the two kinds of listener come from the builder;
        // the audio format stays PCM 16-bit and the builder's log level is not read.
        mChannelConfig = builder.mChannelConfig;
        mAudioSource = builder.mAudioSource;
        mOnAudioRecordListeners.addAll(builder.mOnAudioRecordListeners);
        // Goes through the add method, so a null permission listener from the builder is skipped.
        addOnAudioPermissionListener(builder.mOnAudioPermissionDeniedListener);
    }

    /**
     * 根据通道配置返回音频通道数
     */
    private int getAudioChannelsFrom(AudioProcessor audioProcessor) {
        // CHANNEL_IN_STEREO gives 2 channels; any other config, mono included, counts as 1.
        return audioProcessor.getChannelConfig() == AudioFormat.CHANNEL_IN_STEREO ? 2 : 1;
    }

    private void initStartEmptyTrackRecord() {
        // Repeated startRecord calls while the flag is set return here instead of scheduling
        // another loop.
        if (mEmptyTrackRecording) {
            if (DebugLog.isDebug()) {
                DebugLog.d(TAG, "initStartEmptyTrackRecord is recording. return.");
            }
            return;
        }
        mEmptyTrackRecording = true;
        // If stopRecord and startRecord follow each other before the old loop wakes, the flag is
        // true again; the new generation number still makes that old loop exit.
        final int generation = ++mEmptyTrackGeneration;
        // 放入全局线程池管理
        TaskExecutor.execute(new NamedRunnable("RecordAudioTrackThread") {
            @Override
            public void run() {
                if (DebugLog.isDebug()) {
                    DebugLog.d(TAG, "EmptyTrackRecord run." + this);
                }
                try {
                    // AudioRecord.getMinBufferSize returns a negative error value for unsupported
                    // settings; the array allocation then throws, and the catch below logs it and
                    // reports an error.
                    int recordBufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE_IN_HZ, mChannelConfig, mAudioFormat);
                    mEmptyBuffer = new byte[recordBufferSize];
                    // 按 PCM_16BIT、配置的通道数计算一帧的时长
                    mFrameInterval = AudioUtils.computeFrameInterval(recordBufferSize,
                            AudioFormat.ENCODING_PCM_16BIT, SAMPLE_RATE_IN_HZ,
                            getAudioChannelsFrom(AudioProcessor.this));
                    // Start, update, stop and error events from this loop are posted to mHandler,
                    // and only in track-only mode.
                    if (mRecordAudioTrackOnly) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                onAudioRecordStart();
                            }
                        });
                    }
                    while (mEmptyTrackRecording && generation == mEmptyTrackGeneration) {
                        synchronized (mSign) {
                            // Waiting inside the monitor releases it, so resumeRecord or
                            // stopRecord can take it and notify. Afterwards the clock is reset, so
                            // paused time is not turned into a burst of frames.
                            if (mPaused) {
                                mSign.wait();
                                mLastTime = 0;
                                mStartTime = -1;
                            }
                        }
                        // mStartTime 可能会被修改，做个临时变量
                        long nowTime = mStartTime;
                        // On the first pass or after a reset, the clock starts now with zero time
                        // elapsed, so no frame is due yet and the loop sleeps one full interval.
                        if (nowTime < 0) {
                            nowTime = System.currentTimeMillis();
                            mStartTime = nowTime; // 录制开始时间
                            nowTime = 0; // 录制开始后理论上已过时间为0
                            mLastTime = 0; // 重置时间戳基线
                        } else {
                            // 当前时间 - 开始录制时间
                            nowTime = (System.currentTimeMillis() - nowTime) * 1000;
                        }
                        // Elapsed time is in microseconds (milliseconds times 1000) to match
                        // mFrameInterval. Example: with an interval of 20000, 45 ms since start
                        // and mLastTime 0, the elapsed time is 45000. Two frames are emitted,
                        // mLastTime becomes 40000, 5000 remain, and the thread sleeps (20000 -
                        // 5000) / 1000 = 15 ms.
                        nowTime = nowTime - mLastTime;
                        while (nowTime >= mFrameInterval) {
                            // 完整帧间隔，触发回调
                            if (mRecordAudioTrackOnly) {
                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        onAudioRecordUpdate(mEmptyBuffer, mEmptyBuffer.length, mEmptyBuffer.length);
                                    }
                                });
                            }

                            // 完整帧间隔后，时间戳基线移动
                            nowTime -= mFrameInterval;
                            mLastTime += mFrameInterval;
                        }
                        // 剩余时间不足一帧，计算到下一帧的等待时间
                        nowTime = mFrameInterval - nowTime;
                        // Thread.sleep takes milliseconds, so the microsecond wait is divided by
                        // 1000; an interrupt here is only printed and the loop continues.
                        try {
                            // 休眠到下一帧
                            Thread.sleep(nowTime / 1000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                    // Resetting the clock on exit lets the next start begin at zero.
                    mLastTime = 0;
                    mStartTime = -1;
                    if (mRecordAudioTrackOnly) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                onAudioRecordStop();
                            }
                        });
                    }
                } catch (Exception ex) {
                    // Any exception ends the loop and is logged, including an interrupted wait
                    // while paused or a failed buffer allocation.
                    DebugLog.e(TAG, ex);
                    if (mRecordAudioTrackOnly) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                onAudioRecordError();
                            }
                        });
                    }
                }
                if (DebugLog.isDebug()) {
                    DebugLog.d(TAG, "EmptyTrackRecord exit." + this);
                }
            }
        });
        if (DebugLog.isDebug()) {
            DebugLog.d(TAG, "initStartEmptyTrackRecord is completely");
        }
    }

    private void initStartSystemRecordAudio() {
        // Without the runtime permission no recorder is created, but the empty track started just
        // before keeps running.
        if (!isAudioPermissionEnabledAtRuntime()) {
            if (DebugLog.isDebug()) {
                DebugLog.w(TAG, "Failed to start record as audio permission denied at runtime.");
            }
            return;
        }
        mAudioPermissionEnabled = true;
        // An existing recorder is reused, so repeated starts do not open a second one; stopRecord
        // nulls it so the next start builds a new one.
        if (mAudioRecorder != null) {
            DebugLog.d(TAG, "initStartSystemRecordAudio has initialized, return");
            return;
        }
        mAudioRecorder = AudioRecorder.create(mAudioSource, SAMPLE_RATE_IN_HZ, mChannelConfig,
                mAudioFormat, new AudioRecorder.AudioRecordCallback<byte[]>() {
                    @Override
                    public void onAudioRecordFailed() {
                        // Every recorder callback returns early in track-only mode, so listeners
                        // hear a single source.
                        if (mRecordAudioTrackOnly) {
                            return;
                        }
                        AudioProcessor.this.onAudioRecordError();
                    }

                    @Override
                    public void onAudioRecordStalled() {
                        if (mRecordAudioTrackOnly) {
                            return;
                        }
                        AudioProcessor.this.onAudioRecordError();
                    }

                    @Override
                    public void onAudioDataReceived(byte[] data, int size, long sampleRate) {
                        if (mRecordAudioTrackOnly) {
                            return;
                        }
                        // 读取出错时不回调数据
                        if (size == AudioRecord.ERROR_INVALID_OPERATION || size == AudioRecord.ERROR_BAD_VALUE) {
                            // Negative read results are AudioRecord error codes; they are dropped
                            // rather than passed on as a size.
                            return;
                        }
                        // Both size arguments get the number of bytes read.
                        onAudioRecordUpdate(data, size, size);
                    }

                    @Override
                    public void onAudioRecordError() {
                        if (mRecordAudioTrackOnly) {
                            return;
                        }
                        // An error from the recorder is treated as a permission denial, unlike
                        // failed or stalled reads, which reach listeners as record errors.
                        onAudioPermissionDeniedByManager();
                    }

                    @Override
                    public void onAudioRecordStart() {
                        if (mRecordAudioTrackOnly) {
                            return;
                        }
                        AudioProcessor.this.onAudioRecordStart();
                    }

                    @Override
                    public void onAudioRecordStop() {
                        if (mRecordAudioTrackOnly) {
                            return;
                        }
                        AudioProcessor.this.onAudioRecordStop();
                    }
                });
        mAudioRecorder.start();
        if (DebugLog.isDebug()) {
            DebugLog.d(TAG, "initStartSystemRecordAudio is completely");
        }
    }

    private boolean isAudioPermissionEnabledAtRuntime() {
        // Reads mContext, which onCreate sets.
        return ColorUtils.checkSelfPermission(mContext,
                Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
    }

    private void onAudioPermissionDeniedByManager() {
        if (DebugLog.isDebug()) {
            DebugLog.i(TAG, "Audio permission denied by the fucking permission manager!");
        }
        // Clearing the flag makes isAudioPermissionEnabled return false until a later start passes
        // the runtime check again.
        mAudioPermissionEnabled = false;
        for (OnAudioPermissionDeniedListener listener : mOnAudioPermissionListeners) {
            listener.onAudioPermissionDeniedByManager();
        }
    }

    private void onAudioRecordError() {
        if (DebugLog.isDebug()) {
            DebugLog.w(TAG, "On audio record error.");
        }
        // Listeners are called in registration order, on whichever thread raised the event.
        for (int i = 0; i < mOnAudioRecordListeners.size(); i++) {
            mOnAudioRecordListeners.get(i).onAudioRecordError();
        }
    }

    private void onAudioRecordStart() {
        if (DebugLog.isDebug()) {
            DebugLog.d(TAG, "On audio record start.");
        }
        for (int i = 0; i < mOnAudioRecordListeners.size(); i++) {
            mOnAudioRecordListeners.get(i).onAudioRecordStart();
        }
    }

    private void onAudioRecordStop() {
        if (DebugLog.isDebug()) {
            DebugLog.d(TAG, "On audio record stop.");
        }
        for (int i = 0; i < mOnAudioRecordListeners.size(); i++) {
            mOnAudioRecordListeners.get(i).onAudioRecordStop();
        }
    }

    /**
     * Both sources pass the same value for size and datasize.
     */
    private void onAudioRecordUpdate(byte[] data, int size, int datasize) {
        for (int i = 0; i < mOnAudioRecordListeners.size(); i++) {
            mOnAudioRecordListeners.get(i).onAudioRecordUpdate(data, size, datasize);
        }
    }

    public void addOnAudioPermissionListener(OnAudioPermissionDeniedListener onAudioPermissionDeniedListener) {
        // Null listeners and listeners already added are skipped.
        if (onAudioPermissionDeniedListener != null && !mOnAudioPermissionListeners.contains(onAudioPermissionDeniedListener)) {
            mOnAudioPermissionListeners.add(onAudioPermissionDeniedListener);
        }
    }

    /**
     * 添加录音监听器.
     */
    public void addOnAudioRecordListener(OnAudioRecordListener onAudioRecordListener) {
        // Unlike Builder.addOnAudioRecordListener, this skips null and duplicate listeners.
        if (onAudioRecordListener != null && !mOnAudioRecordListeners.contains(onAudioRecordListener)) {
            mOnAudioRecordListeners.add(onAudioRecordListener);
        }
    }

    /**
     * 绑定服务容器
     *
     * @param nodesServer 服务容器
     */
    @Override
    public void bindServer(NodesServer nodesServer) {
        mNodesServer = nodesServer;
    }

    /**
     * @return 采样音频数据格式
     */
    public int getAudioFormat() {
        return mAudioFormat;
    }

    /**
     * 获取音频录制数据来源.
     */
    public int getAudioSource() {
        return mAudioSource;
    }

    /**
     * 获取音频通道配置
     *
     * @return 通道配置
     */
    public int getChannelConfig() {
        return mChannelConfig;
    }

    public NodesServer getNodesServer() {
        return mNodesServer;
    }

    /**
     * @return 音频录制权限是否开启
     */
    public boolean isAudioPermissionEnabled() {
        // Requires both the stored flag and a fresh runtime check, so a revoked permission shows
        // up here even before the recorder reports it.
        return mAudioPermissionEnabled && isAudioPermissionEnabledAtRuntime();
    }

    @Override
    public void onCreate(ViewFinder viewFinder, Bundle savedInstanceState) {
        mContext = viewFinder.getContext();
    }

    /**
     * 处理权限申请结果，录音权限被授予时开始录制
     *
     * @param requestCode  请求code
     * @param permissions  权限组
     * @param grantResults 返回授权权限情况
     */
    public void onRequestPermissionResult(int requestCode, String[] permissions,
                                          int[] grantResults) {
        // requestCode is not read. If RECORD_AUDIO appears more than once, the last index wins,
        // and grantResults is read at that index.
        int indexAudio = -1;
        for (int i = 0, size = permissions.length; i < size; i++) {
            String permission = permissions[i];
            if (permission.equals(Manifest.permission.RECORD_AUDIO)) {
                indexAudio = i;
            }
        }
        if (indexAudio != -1) {
            if (grantResults[indexAudio] == PackageManager.PERMISSION_GRANTED) {
                DebugLog.d(TAG, "onRequestPermissionResult PERMISSION_GRANTED");
                // If the sources are already running, the empty-track guard returns and the
                // existing recorder is kept, so only what is missing starts.
                startRecord();
            }
        }
    }

    @Override
    public void onStart(ViewFinder viewFinder) {
        startRecord();
    }

    @Override
    public void onPause(ViewFinder viewFinder) {
    }

    @Override
    public void onResume(ViewFinder viewFinder) {
    }

    @Override
    public void onStop(ViewFinder viewFinder) {
        stopRecord();
    }

    @Override
    public void onSaveInstanceState(ViewFinder viewFinder, Bundle outState) {

    }

    @Override
    public void onDestroy(ViewFinder viewFinder) {

    }

    @Override
    public void onViewCreated(ViewFinder viewFinder, Bundle savedInstanceState) {

    }

    /**
     * 暂停录制音频
     */
    public void pauseRecord() {
        // Holding mSign means the empty-track loop sees mPaused at its next check, which may come
        // only after its current sleep of up to one frame.
        synchronized (mSign) {
            if (mAudioRecorder != null) {
                mAudioRecorder.pause();
                if (DebugLog.isDebug()) {
                    DebugLog.d(TAG, "pauseRecord AudioRecorder");
                }
            } else {
                if (DebugLog.isDebug()) {
                    DebugLog.w(TAG, "pauseRecord AudioRecorder is null");
                }
            }
            mPaused = true;
        }
    }

    /**
     * 恢复录制音频
     */
    public void resumeRecord() {
        // notifyAll wakes the empty-track loop if it is waiting; if the loop has not reached the
        // wait yet, it simply sees mPaused as false.
        synchronized (mSign) {
            if (mAudioRecorder != null) {
                mAudioRecorder.resume();
                if (DebugLog.isDebug()) {
                    DebugLog.d(TAG, "resumeRecord AudioRecorder");
                }
            } else {
                if (DebugLog.isDebug()) {
                    DebugLog.w(TAG, "resumeRecord AudioRecorder is null");
                }
            }
            mPaused = false;
            mSign.notifyAll();
        }
    }

    /**
     * 设置为 true 时只回调空轨数据，忽略系统录音的回调
     */
    public void setRecordAudioTrackOnly(boolean recordAudioTrackOnly) {
        // The start event is posted only if this flag is true when the loop begins; later changes
        // affect which source the next callbacks come from.
        mRecordAudioTrackOnly = recordAudioTrackOnly;
    }

    /**
     * 开始音频录制.
     */
    public void startRecord() {
        // The empty track starts first and does not depend on the audio permission; the system
        // recorder follows only if the permission is granted.
        if (DebugLog.isDebug()) {
            DebugLog.d(TAG, "startRecord");
        }
        // 空轨
        initStartEmptyTrackRecord();
        // 启动系统内置录音
        initStartSystemRecordAudio();
    }

    /**
     * 停止录制音频.
     */
    public void stopRecord() {
        if (DebugLog.isDebug()) {
            DebugLog.d(TAG, "Stop record audio.");
        }

        // Nulling the recorder lets the next startRecord create a fresh one.
        if (mAudioRecorder != null) {
            mAudioRecorder.stop();
            mAudioRecorder = null;
        }
        // The flag is cleared before the notify, so a paused loop wakes, runs one more pass
        // including its sleep, then sees the flag and exits.
        mEmptyTrackRecording = false;
        synchronized (mSign) {
            mPaused = false;
            mSign.notifyAll();
        }
    }

    public int getSampleRateInHz() {
        return SAMPLE_RATE_IN_HZ;
    }

    /**
     * Collects constructor settings. Listeners added here are copied as they are, without the null
     * and duplicate checks of the processor's own add methods.
     */
    @Keep
    public static final class Builder {
        public int mAudioSource = MediaRecorder.AudioSource.MIC; // 录音来源：MediaRecorder.AudioSource.MIC
        public int mChannelConfig = AudioFormat.CHANNEL_IN_MONO; // 录音通道数: AudioFormat.CHANNEL_IN_MONO
        public OnAudioPermissionDeniedListener mOnAudioPermissionDeniedListener;

        // 日志级别
        public int mLogLevel = WARNING;

        // 录制音频数据回调列表
        public ArrayList<OnAudioRecordListener> mOnAudioRecordListeners = new ArrayList<>();

        /**
         * 添加监听器
         */
        public Builder addOnAudioRecordListener(OnAudioRecordListener listener) {
            mOnAudioRecordListeners.add(listener);
            return this;
        }

        /**
         * 构造录音器
         */
        public AudioProcessor build() {
            return new AudioProcessor(this);
        }

        public Builder setAudioSource(int audioSource) {
            this.mAudioSource = audioSource;
            return this;
        }

        public Builder setChannelConfig(int channelConfig) {
            this.mChannelConfig = channelConfig;
            return this;
        }

        public Builder setNativeLogLevel(int logLevel) {
            this.mLogLevel = logLevel;
            return this;
        }

        public Builder setOnAudioPermissionDeniedListener(OnAudioPermissionDeniedListener onAudioPermissionDeniedListener) {
            this.mOnAudioPermissionDeniedListener = onAudioPermissionDeniedListener;
            return this;
        }
    }

    /**
     * Notified when the system recorder reports an error while not in track-only mode.
     */
    @Keep
    public interface OnAudioPermissionDeniedListener {

        /**
         * 当系统权限通道禁用音频录制权限时触发的回调
         */
        void onAudioPermissionDeniedByManager();

    }

    /**
     * 录制音频数据回调接口.
     */
    @Keep
    public interface OnAudioRecordListener {

        /**
         * 录制出错时调用的方法
         */
        void onAudioRecordError();

        /**
         * 开始音频录制时调用的方法
         */
        void onAudioRecordStart();

        /**
         * 停止音频录制时调用的方法
         */
        void onAudioRecordStop();

        /**
         * 音频回调数据
         *
         * @param data 音频数据
         * @param size 音频数据体大小
         */
        void onAudioRecordUpdate(byte[] data, int size, int datasize);

    }

}
