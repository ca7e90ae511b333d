// Stands in for ZlwAudioRecorder's RecordResultListener (not served).
package com.zlw.main.recorderlib.recorder.listener;

public interface RecordResultListener {
    void onResult(java.io.File result);
}
