/*
 * Mutable result holder for one recording: the paths of the video and audio files plus two flags,
 * read and written through plain getters and setters. Setters store values as given with no
 * checks, so unset paths read as null and unset flags as false.
 */
package com.ralvifen.camera.video.recorder;

import androidx.annotation.Keep;

/*
 * 视频录制结果信息，文件名等
 */
@Keep
public class RecordResultData {
    public String mVideoFile; // 视频文件全路径
    public String mAudioFile; // 音频文件全路径
    public boolean mIsMaxRecordTime;
    public boolean mIsAudioSeparateSave;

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

    public void setAudioFile(String srcFile) {
        this.mAudioFile = srcFile;
    }

    public void setIsAudioSeparateSave(boolean isAudioSeparateSave) {
        this.mIsAudioSeparateSave = isAudioSeparateSave;
    }

    public void setIsMaxRecordTime(boolean isMaxRecordTime) {
        this.mIsMaxRecordTime = isMaxRecordTime;
    }

    public void setVideoFile(String dstFile) {
        this.mVideoFile = dstFile;
    }
}
