// Stands in for ZlwAudioRecorder's Mp3Encoder (not served). The real one is LAME in a native library that is not
// here, so init fails and callers take their no-encoder path.
package com.zlw.main.recorderlib.recorder.mp3;

public class Mp3Encoder {
    public static void init(int inSampleRate, int outChannel, int outSampleRate, int outBitrate) {
        throw new UnsupportedOperationException("MP3 encoding (LAME) is not available");
    }

    public static int encode(short[] bufferLeft, short[] bufferRight, int samples, byte[] mp3buf) {
        throw new UnsupportedOperationException("MP3 encoding (LAME) is not available");
    }

    public static int flush(byte[] mp3buf) {
        return 0;
    }

    public static void close() {
    }
}
