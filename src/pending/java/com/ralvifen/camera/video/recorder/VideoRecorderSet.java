/*
 * Presents one VideoRecorder that forwards calls to either a hardware recorder or an optional
 * software recorder, chosen by mEncodingMode. Queries, start, stop and zoom go to the software
 * recorder when the mode is 0 and that recorder exists, and otherwise to the hardware one. Live
 * recording and frame discarding reach the hardware recorder only when the mode is exactly 1.
 * setEncodingMode keeps the software recorder's enabled state in step with the mode and tells the
 * camera which path is active.
 */
package com.ralvifen.camera.video.recorder;

import android.annotation.SuppressLint;

import androidx.annotation.Keep;

import com.ralvifen.camera.core.camerabase.BaseCamera;

import unnamed.VideoRecorderHardware;

/**
 * 组合硬编码与软编码录制器，按编码模式转发调用
 * 编码模式 0: 软编码（无软编码录制器时使用硬编码）; 1: 硬编码
 */
@SuppressLint("RestrictedApi")
@Keep
public class VideoRecorderSet extends VideoRecorder {

    /**
     * The hardware recorder is required and type-checked; the software one may be null, in which
     * case mode 0 routes to hardware.
     */
    public final VideoRecorder mVideoRecorderHardware, mVideoRecorderSoftware;
    public int mEncodingMode = 0;

    public VideoRecorderSet(VideoRecorder videoRecorderHardware, VideoRecorder videoRecorderSoftware) {
        // Also rejects null, since instanceof is false for null.
        if (!(videoRecorderHardware instanceof VideoRecorderHardware)) {
            throw new IllegalArgumentException("videoRecorderHardware can't be cast to VideoRecorderHardware.");
        }
        mVideoRecorderHardware = videoRecorderHardware;
        mVideoRecorderSoftware = videoRecorderSoftware;
        if (mVideoRecorderSoftware != null) {
            // Disabled first, then the setEncodingMode(0) call below enables it again, so a
            // software recorder that is present ends construction enabled.
            mVideoRecorderSoftware.setEnable(false);
        }
        // mCamera is inherited; if it is still null here, no camera callback is made.
        setEncodingMode(mEncodingMode);
    }

    @Override
    public long getRecordTime() {
        if (mEncodingMode == 0 &&
                mVideoRecorderSoftware != null) {
            return mVideoRecorderSoftware.getRecordTime();
        }
        return mVideoRecorderHardware.getRecordTime();
    }

    @Override
    public BaseCamera.VideoSize getVideoSize() {
        if (mEncodingMode == 0 &&
                mVideoRecorderSoftware != null) {
            return mVideoRecorderSoftware.getVideoSize();
        }
        return mVideoRecorderHardware.getVideoSize();
    }

    @Override
    public boolean isEnableStartRecord(RecordParams recordParams) {
        if (mEncodingMode == 0 &&
                mVideoRecorderSoftware != null) {
            return mVideoRecorderSoftware.isEnableStartRecord(recordParams);
        }
        return mVideoRecorderHardware.isEnableStartRecord(recordParams);
    }

    @Override
    public boolean isRecording() {
        if (mEncodingMode == 0 &&
                mVideoRecorderSoftware != null) {
            return mVideoRecorderSoftware.isRecording();
        }
        return mVideoRecorderHardware.isRecording();
    }

    /**
     * Camera errors are not forwarded to either recorder.
     */
    @Override
    public void onCameraError(String error) {

    }

    @Override
    public void onLiveRecordProcess() {
        // Only mode 1 forwards. In mode 0 without a software recorder, and for any mode value
        // other than 0 or 1, other calls reach the hardware recorder but this one does not.
        if (mEncodingMode == 1) {
            mVideoRecorderHardware.liveRecord();
        }
    }

    @Override
    public void onStartRecordProcess(RecordParams recordParams) {
        if (mEncodingMode == 0 &&
                mVideoRecorderSoftware != null) {
            mVideoRecorderSoftware.onStartRecordProcess(recordParams);
        } else {
            mVideoRecorderHardware.onStartRecordProcess(recordParams);
        }
    }

    @Override
    public void onStopRecordProcess() {
        if (mEncodingMode == 0 &&
                mVideoRecorderSoftware != null) {
            // Routes to stopRecord rather than onStopRecordProcess on the chosen recorder.
            mVideoRecorderSoftware.stopRecord();
        } else {
            mVideoRecorderHardware.stopRecord();
        }
    }

    /**
     * @param mode 0: 软编码; 1: 硬编码
     */
    public void setEncodingMode(int mode) {
        // Any value other than 0, or 0 without a software recorder, takes the hardware branch.
        this.mEncodingMode = mode;
        final BaseCamera camera = mCamera;
        if (mode == 0 &&
                mVideoRecorderSoftware != null) {
            mVideoRecorderSoftware.setEnable(true);
            if (camera != null) {
                camera.onSoftwareEncodingEnabled();
            }
        } else {
            if (mVideoRecorderSoftware != null) {
                mVideoRecorderSoftware.setEnable(false);
            }
            if (camera != null) {
                mCamera.onHardwareEncodingEnabled();
            }
        }
    }

    @Override
    public void setLiveDiscardFrame(boolean discardFrame) {
        // Like live recording, this is ignored in any mode but 1.
        if (mEncodingMode == 1) {
            mVideoRecorderHardware.setLiveDiscardFrame(discardFrame);
        }
    }

    @Override
    public void setRecorderPortZoomIn(float zoomIn) {
        if (mEncodingMode == 0 &&
                mVideoRecorderSoftware != null) {
            mVideoRecorderSoftware.setRecorderPortZoomIn(zoomIn);
        } else {
            mVideoRecorderHardware.setRecorderPortZoomIn(zoomIn);
        }
    }
}
