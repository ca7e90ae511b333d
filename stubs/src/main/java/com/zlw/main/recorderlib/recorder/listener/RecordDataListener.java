// Stands in for ZlwAudioRecorder's RecordDataListener (not served).
package com.zlw.main.recorderlib.recorder.listener;

public interface RecordDataListener {
    void onData(byte[] data);
}
