/*
 * Holds the outcome of one recording as plain settable fields: the video and audio file paths,
 * whether the audio was saved separately, and whether the maximum recording time was reached.
 * Nothing is validated or derived; strings start null and flags false until set.
 */
package com.rallenia.obteto.camera.video.recorder;

import androidx.annotation.Keep;

/**
 * 录制结果数据
 */

@Keep
public class RecordResultData {

    /**
     * 录制视频的文件
     */
    private String mVideoFile;

    /**
     * 录制的音频文件
     */
    private String mAudioFile;

    /**
     * 是否独立保存录制的音频文件
     */
    private boolean mIsAudioSeparateSave;

    /**
     * 是否达到最长视频录制时长
     */
    private boolean mIsMaxRecordTime;

    public String getAudioFile() {
        return mAudioFile;
    }

    public String getVideoFile() {
        return mVideoFile;
    }

    public boolean isAudioSeparateSave() {
        return mIsAudioSeparateSave;
    }

    public boolean isMaxRecordTime() {
        return mIsMaxRecordTime;
    }

    public void setAudioFile(String audioFile) {
        this.mAudioFile = audioFile;
    }

    public void setIsAudioSeparateSave(boolean isAudioSeparateSave) {
        this.mIsAudioSeparateSave = isAudioSeparateSave;
    }

    public void setIsMaxRecordTime(boolean isMaxRecordTime) {
        this.mIsMaxRecordTime = isMaxRecordTime;
    }

    public void setVideoFile(String videoFile) {
        this.mVideoFile = videoFile;
    }
}
