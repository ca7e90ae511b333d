/*
 * Feeds audio events and PCM data to listeners from one of two sources that startRecord starts
 * together: a real AudioRecorder capture, and an empty-track loop on a background thread that
 * emits zero-filled buffers at a pace derived from the minimum buffer size. mRecordAudioTrackOnly
 * decides which source reaches the listeners, and every callback on both paths checks it, so the
 * other source keeps running without reporting. onCreate must supply the Context before
 * startRecord, because the permission check reads it. Pause, resume and stop wake or block the
 * empty-track loop through the mSign monitor, and empty-track events are posted to mHandler while
 * recorder events are forwarded directly.
 */
package com.rallenia.obteto.camera.video.recorder;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioRecord;
import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.IntDef;
import androidx.annotation.Keep;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;
import androidx.core.content.ContextCompat;

import com.rallenia.obteto.camera.core.cameraview.CameraContainer;
import com.rallenia.obteto.camera.core.nodes.NodesServer;
import com.rallenia.obteto.camera.core.nodes.observer.NodesPermissionObserver;
import com.rallenia.obteto.camera.core.nodes.observer.NodesUiStatusObserver;
import com.rallenia.obteto.camera.core.util.Logger;
import com.rallenia.obteto.camera.core.util.thread.NamedRunnable;
import com.rallenia.obteto.camera.core.util.thread.ThreadUtils;
import com.rallenia.obteto.camera.video.recorder.hardware.AudioRecorder;
import com.rallenia.obteto.camera.video.recorder.hardware.Encoder;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.ArrayList;
import java.util.List;

/**
 * 录音数据与录音状态通过mOnAudioRecordListeners回调。
 * 当且仅当设置了{@link #setRecordAudioTrackOnly(boolean)}后，仅输出空音轨数据，不回调真实录音。
 */
@SuppressWarnings("unused")
@Keep
public final class AudioProcessor implements NodesUiStatusObserver, NodesPermissionObserver {

    private static final String TAG = "AudioProcessor";

    public static final int NORMAL = 0;
    public static final int WARNING = 1;
    public static final int ERROR = 2;

    /**
     * 采样率
     */
    private static final int SAMPLE_RATE_IN_HZ = 44100;

    /**
     * 是否只输出空音轨数据，不回调真实录音
     */
    private boolean mRecordAudioTrackOnly = false;

    /**
     * Non-null from a successful initStartSystemRecordAudio until stopRecord, so it also serves as
     * the "already capturing" guard for repeated starts.
     */
    private AudioRecorder mAudioRecorder;
    private NodesServer mNodesServer;
    private Context mContext;

    /**
     * Wall-clock start of the empty-track timeline in milliseconds; -1 means the next loop pass
     * restarts the timeline at zero.
     */
    private long mStartTime = -1;
    /**
     * 上次记录音轨时间，单位us
     */
    private long mLastTime = 0;

    /**
     * 一帧的间隔，根据采样率计算而来。单位是us
     */
    private long mFrameInterval;

    /**
     * 空的buffer，用于输出空音轨数据
     */
    private byte[] mEmptyBuffer;

    /**
     * Bound to the Looper of the thread that constructs the processor, so every empty-track event
     * posted here runs on that thread.
     */
    private Handler mHandler = new Handler();
    private Thread mRecordAudioTrackThread;

    /**
     * 暂停标志，不会影响录音真实事件
     */
    private volatile boolean mPaused;

    /**
     * 是否正在进行空轨录音
     */
    private volatile boolean mEmptyTrackRecording;

    /**
     * Identifies the current empty-track run. An older run exits once this moves on.
     */
    private volatile int mEmptyTrackGeneration;

    /**
     * Held by an empty-track run for its whole life, so a new run waits for an older one to exit.
     */
    private final Object mEmptyTrackLock = new Object();

    /**
     * 监听器
     */
    private final List<OnAudioRecordListener> mOnAudioRecordListeners
            = new ArrayList<>();
    /**
     * Filled without duplicates or nulls by addOnAudioPermissionListener, including the one taken
     * from the Builder.
     */
    private List<OnAudioPermissionDeniedListener> mOnAudioPermissionListeners
            = new ArrayList<>();

    private int mAudioSource = AudioSource.MIC;
    private int mChannelConfig = ChannelConfig.CHANNEL_IN_MONO;
    private int mAudioFormat = AudioFormat.ENCODING_PCM_16BIT;
    /**
     * Set true only after a runtime permission check passes in initStartSystemRecordAudio, and set
     * false when the recorder reports an error.
     */
    private boolean mAudioPermissionEnabled;

    /**
     * Monitor for the pause handshake: the empty-track loop waits on it while paused, and
     * resumeRecord and stopRecord notify it.
     */
    private final Object mSign = new Object();

    @Keep
    private AudioProcessor(final Builder builder) {
        this.mChannelConfig = builder.mChannelConfig;
        this.mAudioSource = builder.mAudioSource;
        // Copies the builder's list as is, so duplicates added through the Builder stay, unlike
        // addOnAudioRecordListener, which skips them.
        this.mOnAudioRecordListeners.addAll(builder.mOnAudioRecordListeners);
        addOnAudioPermissionListener(builder.mOnAudioPermissionDeniedListener);
    }

    private int getAudioChannelsFrom(AudioProcessor audioProcessor) {
        // Any config other than stereo, mono included, counts as one channel for the
        // frame-interval calculation.
        return audioProcessor.getChannelConfig() != ChannelConfig.CHANNEL_IN_STEREO ? 1 : 2;
    }

    /**
     * 开始空轨录音
     * 在runnable内，主要步骤是发送空的音轨数据给监听者，不开启真实录音
     */
    private void initStartEmptyTrackRecord() {
        // A second start while a run is active does nothing; stopRecord must clear the flag before
        // a new run can begin.
        if (mEmptyTrackRecording) {
            if (Logger.isEnabled()) {
                Logger.info(TAG, "initStartEmptyTrackRecord is recording. return.");
            }
            return;
        }
        mEmptyTrackRecording = true;
        // Bumping the generation tells any older run still looping after a stop-then-start to exit
        // on its next check instead of running alongside this one.
        final int generation = ++mEmptyTrackGeneration;
        ThreadUtils.execute2(new NamedRunnable("RecordAudioTrackThread") {
            @Override
            public void doWork() {
                if (Logger.isEnabled()) {
                    Logger.info(TAG, "EmptyTrackRecord run." + this);
                }
                // A new run blocks here until an older run, possibly mid-sleep, leaves its loop
                // and releases the lock, so the two never share mStartTime, mLastTime or
                // mEmptyBuffer.
                synchronized (mEmptyTrackLock) {
                try {
                    // If getMinBufferSize returns a negative error code, the array allocation
                    // throws, and the outer catch reports a record error in track-only mode.
                    int bufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE_IN_HZ, mChannelConfig, mAudioFormat);
                    mEmptyBuffer = new byte[bufferSize];
                    // The frame interval is derived from the buffer size at 16-bit and the sample
                    // rate. The channel count follows mChannelConfig.
                    mFrameInterval = Encoder.computeDurationUs(bufferSize, 2,
                            SAMPLE_RATE_IN_HZ, getAudioChannelsFrom(AudioProcessor.this));

                    // The start event is posted only in track-only mode; otherwise the real
                    // recorder reports start itself.
                    if (mRecordAudioTrackOnly) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                onAudioRecordStart();
                            }
                        });
                    }

                    // Runs until stopRecord clears the flag or a newer start replaces this run.
                    // Each pass emits every frame that is due, then sleeps until the next one.
                    while (mEmptyTrackRecording && generation == mEmptyTrackGeneration) {
                        synchronized (mSign) {
                            // Waits only while paused and still recording; stopRecord clears the
                            // flag and notifies, so a stop releases a paused run instead of
                            // leaving it blocked.
                            if (mPaused && mEmptyTrackRecording) {
                                mSign.wait();

                                // After a pause the timeline restarts, so frames for the paused
                                // time are not emitted in a burst on resume.
                                mLastTime = 0;
                                mStartTime = -1;
                            }
                        }

                        long nowTime = 0;
                        if (mStartTime < 0) {
                            mStartTime = System.currentTimeMillis();
                            mLastTime = 0;
                        } else {
                            // Elapsed time is converted from milliseconds to microseconds to match
                            // mFrameInterval.
                            nowTime = (System.currentTimeMillis() - mStartTime) * 1000;
                        }
                        // Catches up on every frame due since the last one; with a 20000 us
                        // interval and 50 ms elapsed, dtime is 50000, two frames are emitted,
                        // mLastTime becomes 40000, and 10000 us remain.
                        long dtime = nowTime - mLastTime;
                        while (dtime >= mFrameInterval) {
                            if (mRecordAudioTrackOnly) {
                                // 输出一帧的空音轨数据
                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Runs later on the handler thread and reads mEmptyBuffer
                                        // at that moment, passing its length as both the byte
                                        // count and the timestamp argument.
                                        onAudioRecordUpdate(mEmptyBuffer, mEmptyBuffer.length,
                                                mEmptyBuffer.length);
                                    }
                                });
                            }
                            dtime -= mFrameInterval;
                            mLastTime += mFrameInterval;
                        }

                        // Turns the leftover into the time until the next frame is due; in the
                        // example above, 20000 - 10000 = 10000 us, so the thread sleeps 10 ms.
                        dtime = mFrameInterval - dtime;
                        try {
                            // Integer division truncates to whole milliseconds, so the sleep can
                            // be slightly short and the next pass catches up through the inner
                            // loop.
                            Thread.sleep(dtime / 1000);
                        } catch (InterruptedException e) {
                            // An interrupt is only logged; the loop then rechecks its flags and
                            // keeps running unless stopped or replaced.
                            e.printStackTrace();
                        }
                    }

                    // Resets the timeline so the next run starts from zero.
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
                } catch (Exception e) {
                    // Any failure ends this run; mEmptyTrackRecording stays true, so later starts
                    // return early until stopRecord clears it.
                    Logger.error(TAG, e);
                    if (mRecordAudioTrackOnly) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                onAudioRecordError();
                            }
                        });
                    }
                }
                }

                if (Logger.isEnabled()) {
                    Logger.info(TAG, "EmptyTrackRecord exit." + this);
                }
            }
        });
        if (Logger.isEnabled()) {
            Logger.info(TAG, "initStartEmptyTrackRecord is completely");
        }
    }

    /**
     * 开始系统音频录制。
     * 这里，当且仅当未设置只输出空音轨时才会将回调传给监听器
     */
    private void initStartSystemRecordAudio() {
        // 检查权限
        if (!isAudioPermissionEnabledAtRuntime()) {
            if (Logger.isEnabled()) {
                Logger.warn(TAG, "Failed to start record as audio permission denied at runtime.");
            }
            return;
        }
        // The flag is raised before the already-started check, so a repeated start with permission
        // granted still marks permission enabled.
        mAudioPermissionEnabled = true;

        // Only one recorder exists at a time; stopRecord nulls the field so the next start creates
        // a fresh one.
        if (mAudioRecorder != null) {
            Logger.info(TAG, "initStartSystemRecordAudio has initialized, return");
            return;
        }
        mAudioRecorder = AudioRecorder.createWithDefaultBuffer(mAudioSource, SAMPLE_RATE_IN_HZ,
                mChannelConfig, mAudioFormat,
                new AudioRecorder.OnAudioRecordListener<byte[]>() {
                    @Override
                    public void onAudioRecordUpdate(byte[] buffer, int read, long timestamp) {
                        // Real data is dropped in track-only mode so listeners see only the empty
                        // track.
                        if (!mRecordAudioTrackOnly) {
                            // Negative AudioRecord error codes are filtered out; any other count
                            // is passed both as the size and as the timestamp argument.
                            if (read != AudioRecord.ERROR_INVALID_OPERATION && read != AudioRecord.ERROR_BAD_VALUE) {
                                AudioProcessor.this.onAudioRecordUpdate(buffer, read, read);
                            }
                        }
                    }

                    @Override
                    public void onAudioRecordError() {
                        if (!mRecordAudioTrackOnly) {
                            // A recorder error is reported to listeners as a permission denial
                            // rather than as a record error.
                            AudioProcessor.this.onAudioPermissionDeniedByManager();
                        }
                    }

                    @Override
                    public void onAudioRecordTimeout() {
                        if (!mRecordAudioTrackOnly) {
                            // Timeout and cancel, unlike recorder errors, reach the record
                            // listeners as an ordinary record error.
                            AudioProcessor.this.onAudioRecordError();
                        }
                    }

                    @Override
                    public void onAudioRecordCancel() {
                        if (!mRecordAudioTrackOnly) {
                            AudioProcessor.this.onAudioRecordError();
                        }
                    }

                    @Override
                    public void onAudioRecordStart() {
                        if (!mRecordAudioTrackOnly) {
                            AudioProcessor.this.onAudioRecordStart();
                        }
                    }

                    @Override
                    public void onAudioRecordStop() {
                        if (!mRecordAudioTrackOnly) {
                            AudioProcessor.this.onAudioRecordStop();
                        }
                    }
                });
        // Started once per creation; later starts return at the null check above.
        mAudioRecorder.start();
        if (Logger.isEnabled()) {
            Logger.info(TAG, "initStartSystemRecordAudio is completely");
        }
    }

    private boolean isAudioPermissionEnabledAtRuntime() {
        // A live check against the system, unlike mAudioPermissionEnabled, which keeps the last
        // observed outcome.
        return ContextCompat.checkSelfPermission(mContext, Manifest.permission.RECORD_AUDIO)
                == PackageManager.PERMISSION_GRANTED;
    }

    public void addOnAudioPermissionListener(OnAudioPermissionDeniedListener onAudioPermissionDeniedListener) {
        // Null and already registered listeners are ignored, so a listener is notified at most
        // once per event.
        if (onAudioPermissionDeniedListener != null && !mOnAudioPermissionListeners.contains(onAudioPermissionDeniedListener)) {
            this.mOnAudioPermissionListeners.add(onAudioPermissionDeniedListener);
        }
    }

    @SuppressWarnings("WeakerAccess")
    public void addOnAudioRecordListener(OnAudioRecordListener onAudioRecordListener) {
        if (onAudioRecordListener != null && !mOnAudioRecordListeners.contains(onAudioRecordListener)) {
            this.mOnAudioRecordListeners.add(onAudioRecordListener);
        }
    }

    @MainThread
    private void onAudioPermissionDeniedByManager() {
        if (Logger.isEnabled()) {
            Logger.error(TAG, "Audio permission denied by the fucking permission manager!");
        }
        // Cleared before notifying, so listeners that query isAudioPermissionEnabled during the
        // callback already see false.
        mAudioPermissionEnabled = false;
        for (OnAudioPermissionDeniedListener listener : mOnAudioPermissionListeners) {
            listener.onAudioPermissionDeniedByManager();
        }
    }

    @MainThread
    private void onAudioRecordError() {
        if (Logger.isEnabled()) {
            Logger.warn(TAG, "On audio record error.");
        }
        // Every record listener is notified in registration order; the same loop shape is used for
        // start, stop and data.
        for (int i = 0; i < mOnAudioRecordListeners.size(); i++) {
            final OnAudioRecordListener l = mOnAudioRecordListeners.get(i);
            l.onAudioRecordError();
        }
    }

    @MainThread
    private void onAudioRecordStart() {
        if (Logger.isEnabled()) {
            Logger.info(TAG, "On audio record start.");
        }
        for (int i = 0; i < mOnAudioRecordListeners.size(); i++) {
            final OnAudioRecordListener l = mOnAudioRecordListeners.get(i);
            l.onAudioRecordStart();
        }
    }

    @MainThread
    private void onAudioRecordStop() {
        if (Logger.isEnabled()) {
            Logger.info(TAG, "On audio record stop.");
        }
        for (int i = 0; i < mOnAudioRecordListeners.size(); i++) {
            final OnAudioRecordListener l = mOnAudioRecordListeners.get(i);
            l.onAudioRecordStop();
        }
    }

    @WorkerThread
    private void onAudioRecordUpdate(byte[] buffer, int read, int timestamp) {
        // Invoked from the empty-track handler or directly from the recorder callback, so
        // listeners receive data on whichever thread delivers it.
        for (int i = 0; i < mOnAudioRecordListeners.size(); i++) {
            final OnAudioRecordListener l = mOnAudioRecordListeners.get(i);
            l.onAudioRecordUpdate(buffer, read, timestamp);
        }
    }

    @Override
    public void bindServer(NodesServer nodesServer) {
        mNodesServer = nodesServer;
    }

    @SuppressWarnings("WeakerAccess")
    public int getAudioFormat() {
        return mAudioFormat;
    }

    @SuppressWarnings("WeakerAccess")
    public int getAudioSource() {
        return mAudioSource;
    }

    @SuppressWarnings("WeakerAccess")
    public int getChannelConfig() {
        return mChannelConfig;
    }

    @Override
    public NodesServer getNodesServer() {
        return mNodesServer;
    }

    @SuppressWarnings("WeakerAccess")
    public int getSampleRateInHz() {
        return SAMPLE_RATE_IN_HZ;
    }

    public boolean isAudioPermissionEnabled() {
        // True only when a start has seen the permission, no recorder error has withdrawn it
        // since, and it is still granted now.
        return mAudioPermissionEnabled && isAudioPermissionEnabledAtRuntime();
    }

    @Override
    public void onCreate(CameraContainer container, Bundle saveInstanceState) {
        // Needed by the permission check, so startRecord before onCreate has no Context to check
        // against.
        mContext = container.getContext2();
    }

    @Override
    public void onDestroy(CameraContainer container) {

    }

    @Override
    public void onPause(CameraContainer container) {

    }

    @Override
    public void onRequestPermissionResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Scans the whole array, so if RECORD_AUDIO appears more than once, the last entry's
        // result decides.
        int index = -1;
        for (int i = 0; i < permissions.length; i++) {
            if (permissions[i].equals(Manifest.permission.RECORD_AUDIO)) {
                index = i;
            }
        }
        if (index != -1) {
            // Only a grant restarts recording; a denial or a result without RECORD_AUDIO changes
            // nothing.
            if (grantResults[index] == PackageManager.PERMISSION_GRANTED) {
                Logger.info(TAG, "onRequestPermissionResult PERMISSION_GRANTED");
                // 开启录音
                startRecord();
            }
        }
    }

    @Override
    public void onResume(CameraContainer container) {

    }

    @Override
    public void onSaveInstanceState(CameraContainer container, Bundle outState) {

    }

    @Override
    public void onStart(@NonNull CameraContainer container) {
        // Becoming visible starts both sources; the guards make this a no-op for a source that is
        // already running.
        startRecord();
    }

    @Override
    public void onStop(@NonNull CameraContainer container) {
        // Leaving the visible state releases the recorder and ends the empty-track loop.
        stopRecord();
    }

    @Override
    public void onViewCreated(CameraContainer container, Bundle saveInstanceState) {

    }

    /**
     * 暂停录音
     */
    public void pauseRecord() {
        // Holding mSign keeps setting mPaused atomic with respect to the empty-track loop's paused
        // check.
        synchronized (mSign) {
            if (mAudioRecorder != null) {
                mAudioRecorder.pause();
                if (Logger.isEnabled()) {
                    Logger.info(TAG, "pauseRecord AudioRecorder");
                }
            } else {
                if (Logger.isEnabled()) {
                    Logger.warn(TAG, "pauseRecord AudioRecorder is null");
                }
            }
            // Set even without a recorder, so the empty-track loop pauses in either mode.
            mPaused = true;
        }
    }

    /**
     * 恢复录音
     */
    public void resumeRecord() {
        synchronized (mSign) {
            if (mAudioRecorder != null) {
                mAudioRecorder.resume();
                if (Logger.isEnabled()) {
                    Logger.info(TAG, "resumeRecord AudioRecorder");
                }
            } else {
                if (Logger.isEnabled()) {
                    Logger.warn(TAG, "resumeRecord AudioRecorder is null");
                }
            }
            mPaused = false;
            // Wakes an empty-track loop blocked in mSign.wait so it restarts its timeline and
            // resumes emitting.
            mSign.notifyAll();
        }
    }

    public void setRecordAudioTrackOnly(boolean recordAudioTrackOnly) {
        // Takes effect on the next callback from either source, since each one reads the flag when
        // it fires rather than at start.
        this.mRecordAudioTrackOnly = recordAudioTrackOnly;
    }

    /**
     * 开始录制。同时会触发{@link #initStartEmptyTrackRecord()}与
     * {@link #initStartSystemRecordAudio()}。
     */
    public void startRecord() {
        if (Logger.isEnabled()) {
            Logger.info(TAG, "startRecord");
        }
        // The empty track starts before the permission check, so it runs even when capture is
        // refused for missing permission.
        initStartEmptyTrackRecord();
        initStartSystemRecordAudio();
    }

    /**
     * 停止录制。这里会停止以上两个方法触发的初始化工作。
     */
    public void stopRecord() {
        if (Logger.isEnabled()) {
            Logger.info(TAG, "Stop record audio.");
        }
        if (mAudioRecorder != null) {
            mAudioRecorder.stop();
            mAudioRecorder = null;
        }
        // The empty-track loop sees this on its next check, after its current sleep; stopRecord
        // does not wait for it to exit.
        mEmptyTrackRecording = false;
        synchronized (mSign) {
            // Clearing the pause and notifying lets a paused loop wake, see the cleared flag and
            // exit, and a later start begins unpaused.
            mPaused = false;
            mSign.notifyAll();
        }
    }

    @Keep
    public interface OnAudioPermissionDeniedListener {
        /**
         * 录音权限被拒绝时回调
         */
        void onAudioPermissionDeniedByManager();
    }

    /**
     * 录音状态与数据的监听器
     */
    @Keep
    public interface OnAudioRecordListener {
        /**
         * Start, stop and error come from the empty-track loop through mHandler or directly from
         * the recorder callbacks.
         */
        @MainThread
        void onAudioRecordStart();

        @MainThread
        void onAudioRecordStop();

        @MainThread
        void onAudioRecordError();

        /**
         * 音频数据回调。
         *
         * @param byteBuffer 音频流
         * @param read       音频流实际写入大小
         */
        @WorkerThread
        void onAudioRecordUpdate(byte[] byteBuffer, int read, int timestamp);
    }

    /**
     * Collects the settings the private constructor copies; the audio format is not configurable
     * and stays 16-bit PCM.
     */
    @Keep
    public static final class Builder {

        private OnAudioPermissionDeniedListener mOnAudioPermissionDeniedListener;

        @ChannelConfig
        private int mChannelConfig = ChannelConfig.CHANNEL_IN_MONO;

        @AudioSource
        private int mAudioSource = AudioSource.MIC;

        @NativeLogLevel
        private int mLogLevel = 1;

        private ArrayList<OnAudioRecordListener> mOnAudioRecordListeners
                = new ArrayList<>();

        /**
         * Unlike the instance method, this list keeps duplicates, and the constructor copies them
         * as given.
         */
        public Builder addOnAudioRecordListener(@NonNull OnAudioRecordListener listener) {
            this.mOnAudioRecordListeners.add(listener);
            return this;
        }

        public AudioProcessor build() {
            return new AudioProcessor(this);
        }

        public Builder setAudioSource(@AudioSource int source) {
            this.mAudioSource = source;
            return this;
        }

        public Builder setChannelConfig(@ChannelConfig int channelConfig) {
            this.mChannelConfig = channelConfig;
            return this;
        }

        public Builder setNativeLogLevel(@NativeLogLevel int logLevel) {
            this.mLogLevel = logLevel;
            return this;
        }

        public Builder setOnAudioPermissionDeniedListener(OnAudioPermissionDeniedListener listener) {
            this.mOnAudioPermissionDeniedListener = listener;
            return this;
        }
    }

    @SuppressWarnings("WeakerAccess")
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({ChannelConfig.CHANNEL_IN_MONO, ChannelConfig.CHANNEL_IN_STEREO})
    public @interface ChannelConfig {
        int CHANNEL_IN_STEREO = 0x0000000c;
        int CHANNEL_IN_MONO = 0x00000010;
    }

    @SuppressWarnings("WeakerAccess")
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({AudioSource.MIC, AudioSource.VOICE_COMMUNICATION})
    public @interface AudioSource {
        int MIC = 0x00000001;
        int VOICE_COMMUNICATION = 0x00000007;
    }

    @SuppressWarnings("WeakerAccess")
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({AudioFormat.ENCODING_PCM_16BIT})
    public @interface AudioFormat {
        int ENCODING_PCM_16BIT = 0x00000002;
    }

    @Target({ElementType.FIELD, ElementType.PARAMETER})
    @Retention(RetentionPolicy.CLASS)
    public @interface NativeLogLevel {
    }
}
