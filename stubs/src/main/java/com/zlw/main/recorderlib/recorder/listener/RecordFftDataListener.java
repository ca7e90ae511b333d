// Stands in for ZlwAudioRecorder's RecordFftDataListener (not served).
package com.zlw.main.recorderlib.recorder.listener;

public interface RecordFftDataListener {
    void onFftData(byte[] data);
}
