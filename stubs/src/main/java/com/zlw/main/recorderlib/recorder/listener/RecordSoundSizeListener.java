// Stands in for ZlwAudioRecorder's RecordSoundSizeListener (not served).
package com.zlw.main.recorderlib.recorder.listener;

public interface RecordSoundSizeListener {
    void onSoundSize(int soundSize);
}
