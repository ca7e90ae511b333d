// Stands in for ZlwAudioRecorder's RecordHelper (not served): only its state enum is used.
package com.zlw.main.recorderlib.recorder;

public class RecordHelper {
    public enum RecordState { IDLE, RECORDING, PAUSE, STOP, FINISH }
}
