/*
 * Wraps a required hardware recorder and an optional software recorder behind one VideoRecorder,
 * forwarding each call to exactly one of them. Mode 0 with a software recorder present routes
 * calls to the software recorder; mode 0 without one, or any other mode, routes them to hardware.
 * setEncodingMode also switches which recorder is enabled and releases or reopens the inherited
 * camera. The live-record and discard-frame calls forward only in mode 1.
 */
package com.rallenia.obteto.camera.video.recorder;

import android.annotation.SuppressLint;

import androidx.annotation.FloatRange;
import androidx.annotation.Keep;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rallenia.obteto.camera.core.camerabase.BaseCamera;

/**
 * 融合分为两种:软录、硬录
 */
@SuppressLint("RestrictedApi")
@Keep
public class VideoRecorderSet extends VideoRecorder {

    /**
     * 编码模式：0时有软录则使用软录，否则使用硬录
     */
    @EncodingMode
    private int mEncodingMode = 0;

    /**
     * 硬件录制
     */
    @NonNull
    private final VideoRecorder mVideoRecorderHardware;

    /**
     * Optional; while present it is enabled only in mode 0 and disabled otherwise.
     */
    private final VideoRecorder mVideoRecorderSoftware;

    public VideoRecorderSet(
            @NonNull final VideoRecorder videoRecorderHardware,
            @Nullable final VideoRecorder videoRecorderSoftware) {

        // A null argument also fails this check, so mVideoRecorderHardware is never null once
        // construction succeeds.
        if (!(videoRecorderHardware instanceof VideoRecorderHardware)) {
            throw new IllegalArgumentException("videoRecorderHardware can't be cast to VideoRecorderHardware.");
        }

        mVideoRecorderHardware = videoRecorderHardware;
        mVideoRecorderSoftware = videoRecorderSoftware;
        if (mVideoRecorderSoftware != null) {
            // Disabled first, then setEncodingMode below enables it again for the default mode 0,
            // so the enabled state is set in one place.
            mVideoRecorderSoftware.setEnable(false);
        }
        setEncodingMode(mEncodingMode);
    }

    @Override
    public long getRecordTime() {
        // With mode 0 but no software recorder, this falls through to hardware, as every routed
        // method here does.
        if (mEncodingMode == 0 && mVideoRecorderSoftware != null) {
            return mVideoRecorderSoftware.getRecordTime();
        }
        return mVideoRecorderHardware != null ? mVideoRecorderHardware.getRecordTime() : 0;
    }

    @Override
    public BaseCamera.Size getVideoSize() {
        if (mEncodingMode == 0 && mVideoRecorderSoftware != null) {
            return mVideoRecorderSoftware.getVideoSize();
        }
        return mVideoRecorderHardware.getVideoSize();
    }

    @Override
    public boolean isEnableStartRecord(RecordParams recordParams) {
        if (mEncodingMode == 0 && mVideoRecorderSoftware != null) {
            return mVideoRecorderSoftware.isEnableStartRecord(recordParams);
        }
        return mVideoRecorderHardware != null && mVideoRecorderHardware.isEnableStartRecord(recordParams);
    }

    @Override
    public boolean isRecording() {
        if (mEncodingMode == 0 && mVideoRecorderSoftware != null) {
            return mVideoRecorderSoftware.isRecording();
        }
        return mVideoRecorderHardware != null && mVideoRecorderHardware.isRecording();
    }

    @Override
    public void onCameraError(String error) {
        // ignore
    }

    @Override
    public void onLiveRecordProcess() {
        // Live recording is hardware-only; in mode 0 or any mode other than 1 the call does
        // nothing.
        if (mEncodingMode == 1) {
            if (mVideoRecorderHardware != null) {
                mVideoRecorderHardware.liveRecord();
            }
        }
    }

    @Override
    public void onStartRecordProcess(RecordParams recordParams) {
        if (mEncodingMode == 0 && mVideoRecorderSoftware != null) {
            mVideoRecorderSoftware.onStartRecordProcess(recordParams);
            return;
        }
        if (mVideoRecorderHardware != null) {
            mVideoRecorderHardware.onStartRecordProcess(recordParams);
        }
    }

    @Override
    public void onStopRecordProcess() {
        if (mEncodingMode == 0 && mVideoRecorderSoftware != null) {
            // Stops the selected delegate through its public stopRecord rather than its
            // onStopRecordProcess hook.
            mVideoRecorderSoftware.stopRecord();
            return;
        }
        if (mVideoRecorderHardware != null) {
            mVideoRecorderHardware.stopRecord();
        }
    }

    @MainThread
    public void setEncodingMode(@EncodingMode int encodingMode) {
        // The mode is stored before the branch, so routing changes at once even if no camera is
        // attached yet.
        mEncodingMode = encodingMode;
        final BaseCamera camera = mCamera;
        if (mEncodingMode == 0 && mVideoRecorderSoftware != null) {
            // soft
            mVideoRecorderSoftware.setEnable(true);
            if (camera != null) {
                // Choosing software recording releases the inherited camera, and switching away
                // reopens it below; with no camera attached, only the enabled states change.
                camera.release2();
            }
            return;
        }
        // For mode 0 without a software recorder, or any other mode, the software recorder is
        // disabled so only hardware handles frames.
        if (mVideoRecorderSoftware != null) {
            mVideoRecorderSoftware.setEnable(false);
        }
        if (camera != null) {
            mCamera.openCamera2();
        }
    }

    @Override
    public void setLiveDiscardFrame(boolean discard) {
        // Only mode 1 forwards the discard flag; other modes leave the hardware recorder's setting
        // unchanged.
        if (mEncodingMode == 1) {
            if (mVideoRecorderHardware != null) {
                mVideoRecorderHardware.setLiveDiscardFrame(discard);
            }
        }
    }

    @Override
    public void setRecorderPortZoomIn(@FloatRange(from = 0.0, to = 1.0) float recorderPortZoomIn) {
        if (mEncodingMode == 0 && mVideoRecorderSoftware != null) {
            mVideoRecorderSoftware.setRecorderPortZoomIn(recorderPortZoomIn);
            return;
        }
        // Hardware receives the zoom value whenever software is not selected, including modes
        // other than 0 and 1.
        mVideoRecorderHardware.setRecorderPortZoomIn(recorderPortZoomIn);
    }
}
