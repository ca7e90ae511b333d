// Stands in for ZlwAudioRecorder's RecordStateListener (not served).
package com.zlw.main.recorderlib.recorder.listener;

public interface RecordStateListener {
    void onStateChange(com.zlw.main.recorderlib.recorder.RecordHelper.RecordState state); void onError(String error);
}
