// Stands in for ZlwAudioRecorder's RecordConfig (com.zlw.main.recorderlib; JitPack only, not served).
package com.zlw.main.recorderlib.recorder;

import android.media.AudioFormat;

public class RecordConfig {
    public enum RecordFormat {
        MP3(".mp3"), WAV(".wav"), PCM(".pcm");
        private final String extension;

        RecordFormat(String extension) { this.extension = extension; }

        public String getExtension() { return extension; }
    }

    private RecordFormat format = RecordFormat.WAV;
    private int channelConfig = AudioFormat.CHANNEL_IN_MONO;
    private int encodingConfig = AudioFormat.ENCODING_PCM_16BIT;
    private int sampleRate = 16000;
    private String recordDir;

    public RecordConfig() {
    }

    public RecordConfig(RecordFormat format, int channelConfig, int encodingConfig, int sampleRate) {
        this.format = format;
        this.channelConfig = channelConfig;
        this.encodingConfig = encodingConfig;
        this.sampleRate = sampleRate;
    }

    public RecordFormat getFormat() { return format; }

    public RecordConfig setFormat(RecordFormat format) { this.format = format; return this; }

    public int getChannelConfig() { return channelConfig; }

    public RecordConfig setChannelConfig(int channelConfig) { this.channelConfig = channelConfig; return this; }

    public int getEncodingConfig() { return encodingConfig; }

    public RecordConfig setEncodingConfig(int encodingConfig) { this.encodingConfig = encodingConfig; return this; }

    public int getSampleRate() { return sampleRate; }

    public RecordConfig setSampleRate(int sampleRate) { this.sampleRate = sampleRate; return this; }

    public String getRecordDir() { return recordDir; }

    public RecordConfig setRecordDir(String recordDir) { this.recordDir = recordDir; return this; }

    public int getChannelCount() { return channelConfig == AudioFormat.CHANNEL_IN_STEREO ? 2 : 1; }

    /** Bits per sample. */
    public int getRealEncoding() {
        return encodingConfig == AudioFormat.ENCODING_PCM_8BIT ? 8 : 16;
    }
}
