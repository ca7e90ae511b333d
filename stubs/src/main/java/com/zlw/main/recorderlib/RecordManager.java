// Stands in for ZlwAudioRecorder's RecordManager (com.zlw.main.recorderlib; JitPack only, not served). Records
// 16-bit PCM with AudioRecord on its own thread, reports data and loudness while recording, and on stop writes the
// take to the record folder: .pcm for PCM, otherwise a .wav file (the MP3 encoder is native code that is not here).
package com.zlw.main.recorderlib;

import android.annotation.SuppressLint;
import android.app.Application;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import com.zlw.main.recorderlib.recorder.RecordConfig;
import com.zlw.main.recorderlib.recorder.RecordHelper;
import com.zlw.main.recorderlib.recorder.listener.RecordDataListener;
import com.zlw.main.recorderlib.recorder.listener.RecordFftDataListener;
import com.zlw.main.recorderlib.recorder.listener.RecordResultListener;
import com.zlw.main.recorderlib.recorder.listener.RecordSoundSizeListener;
import com.zlw.main.recorderlib.recorder.listener.RecordStateListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class RecordManager {
    private static final RecordManager INSTANCE = new RecordManager();

    private Application context;
    private RecordConfig config = new RecordConfig();
    private RecordStateListener stateListener;
    private RecordSoundSizeListener soundSizeListener;
    private RecordResultListener resultListener;
    private RecordDataListener dataListener;
    private RecordFftDataListener fftDataListener;
    private volatile RecordHelper.RecordState state = RecordHelper.RecordState.IDLE;
    private final ByteArrayOutputStream take = new ByteArrayOutputStream();
    private Thread thread;

    public static RecordManager getInstance() {
        return INSTANCE;
    }

    public void init(Application application, boolean showLog) {
        context = application;
    }

    public void changeFormat(RecordConfig.RecordFormat format) { config.setFormat(format); }

    public RecordConfig getRecordConfig() { return config; }

    public void changeRecordConfig(RecordConfig recordConfig) { config = recordConfig; }

    public void changeRecordDir(String recordDir) { config.setRecordDir(recordDir); }

    public void setRecordStateListener(RecordStateListener l) { stateListener = l; }

    public void setRecordSoundSizeListener(RecordSoundSizeListener l) { soundSizeListener = l; }

    public void setRecordResultListener(RecordResultListener l) { resultListener = l; }

    public void setRecordDataListener(RecordDataListener l) { dataListener = l; }

    public void setRecordFftDataListener(RecordFftDataListener l) { fftDataListener = l; }

    public RecordHelper.RecordState getState() { return state; }

    public synchronized void start() {
        if (state == RecordHelper.RecordState.RECORDING || state == RecordHelper.RecordState.PAUSE) return;
        synchronized (take) { take.reset(); }
        setState(RecordHelper.RecordState.RECORDING);
        thread = new Thread(this::capture, "RecordManager");
        thread.start();
    }

    public synchronized void pause() {
        if (state == RecordHelper.RecordState.RECORDING) setState(RecordHelper.RecordState.PAUSE);
    }

    public synchronized void resume() {
        if (state == RecordHelper.RecordState.PAUSE) setState(RecordHelper.RecordState.RECORDING);
    }

    public synchronized void stop() {
        if (state == RecordHelper.RecordState.IDLE || state == RecordHelper.RecordState.STOP) return;
        setState(RecordHelper.RecordState.STOP);
    }

    private void setState(RecordHelper.RecordState newState) {
        state = newState;
        if (stateListener != null) stateListener.onStateChange(newState);
    }

    @SuppressLint("MissingPermission")
    private void capture() {
        int minBuffer = AudioRecord.getMinBufferSize(config.getSampleRate(), config.getChannelConfig(), config.getEncodingConfig());
        AudioRecord record;
        try {
            record = new AudioRecord(MediaRecorder.AudioSource.MIC, config.getSampleRate(), config.getChannelConfig(),
                    config.getEncodingConfig(), Math.max(minBuffer, 2048));
            record.startRecording();
        } catch (Exception e) {
            if (stateListener != null) stateListener.onError("recorder could not start: " + e.getMessage());
            state = RecordHelper.RecordState.IDLE;
            return;
        }
        byte[] buffer = new byte[Math.max(minBuffer, 2048)];
        try {
            while (state == RecordHelper.RecordState.RECORDING || state == RecordHelper.RecordState.PAUSE) {
                int n = record.read(buffer, 0, buffer.length);
                if (n <= 0 || state != RecordHelper.RecordState.RECORDING) continue;
                byte[] chunk = new byte[n];
                System.arraycopy(buffer, 0, chunk, 0, n);
                synchronized (take) { take.write(chunk, 0, n); }
                if (dataListener != null) dataListener.onData(chunk);
                if (fftDataListener != null) fftDataListener.onFftData(chunk);
                if (soundSizeListener != null) soundSizeListener.onSoundSize(soundSize(chunk));
            }
        } finally {
            try { record.stop(); } catch (Exception ignored) { }
            record.release();
        }
        File file = writeTake();
        setState(RecordHelper.RecordState.FINISH);
        if (file != null && resultListener != null) resultListener.onResult(file);
        state = RecordHelper.RecordState.IDLE;
    }

    /** Loudness in dB of a chunk of 16-bit little-endian samples (0 for silence). */
    static int soundSize(byte[] pcm) {
        ByteBuffer bb = ByteBuffer.wrap(pcm).order(ByteOrder.LITTLE_ENDIAN);
        double sum = 0;
        int count = pcm.length / 2;
        for (int i = 0; i < count; i++) {
            short s = bb.getShort();
            sum += s * (double) s;
        }
        if (count == 0 || sum == 0) return 0;
        return (int) (20 * Math.log10(Math.sqrt(sum / count)));
    }

    private File writeTake() {
        byte[] pcm;
        synchronized (take) { pcm = take.toByteArray(); }
        String dir = config.getRecordDir() != null ? config.getRecordDir() : (context != null ? context.getCacheDir().getAbsolutePath() : null);
        if (dir == null) return null;
        boolean raw = config.getFormat() == RecordConfig.RecordFormat.PCM;
        File file = new File(dir, "record_" + System.currentTimeMillis() + (raw ? ".pcm" : ".wav"));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (!raw) out.write(wavHeader(pcm.length));
            out.write(pcm);
            return file;
        } catch (IOException e) {
            if (stateListener != null) stateListener.onError("record file could not be written: " + e.getMessage());
            return null;
        }
    }

    private byte[] wavHeader(int dataLength) {
        int channels = config.getChannelCount();
        int bits = config.getRealEncoding();
        int rate = config.getSampleRate();
        ByteBuffer h = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        h.put("RIFF".getBytes()).putInt(36 + dataLength).put("WAVE".getBytes());
        h.put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) channels).putInt(rate)
                .putInt(rate * channels * bits / 8).putShort((short) (channels * bits / 8)).putShort((short) bits);
        h.put("data".getBytes()).putInt(dataLength);
        return h.array();
    }
}
