/*
 * Captures microphone PCM on whichever thread runs recordRunnable. recordLoop sizes and starts an
 * AudioRecord, then prepareDeviceAudio reads the first buffers and reports a code through
 * callback.onAudioStart. On success, recordLoop keeps reading into the shared buffer and hands
 * each read to callback.onAudioData until stopRequested is set, then stops and releases the
 * recorder. callback must be set before the loop runs.
 */
package com.rallenia.obteto.camera.video.recorder.hardware;

import android.annotation.SuppressLint;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.os.Build;

import com.rallenia.obteto.camera.core.util.Logger;

/**
 * AudioRecord wrapper
 * <p>
 * Capturing sound input from device;
 */

@SuppressLint("MissingPermission")
public class AudioRecordWrapper extends AudioProducerBase {
	public AudioRecord audioRecord;
	public int channelConfig = AudioFormat.CHANNEL_IN_MONO;
	public int minBufferSize;
	public Runnable recordRunnable = new Runnable() {
		@Override
		public void run() {
			recordLoop();
		}
	};
	/**
	 * Volatile so that a stop request from another thread is seen. The loop checks it only after
	 * each read, so stopping waits for the current read to return.
	 */
	public volatile boolean stopRequested = false;

	public AudioRecordWrapper() {
	}

	/**
	 * Returns true when the first size bytes are zero. A size of zero or a negative error code
	 * also gives true, because the loop body never runs.
	 */
	public static boolean isAllZero(byte[] array, int size) {
		for (int i = 0; i < size; i++) {
			if (array[i] != 0) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Reads the first audio data and checks that the device delivers usable samples.
	 *
	 * @return true if recording can go on
	 */
	public final boolean prepareDeviceAudio() {

		// This first read is discarded for every model before the model-specific check.
		audioRecord.read(buffer, 0, minBufferSize);
		switch (Build.MODEL) {
			case "Meitu M4":
			case "Meitu M4s":
			case "ONE A2001":
			case "Le X620": {
				// Up to ten more reads. The first one with a nonzero byte is delivered and
				// reported as started (3); otherwise the result is invalid data (2).
				for (int i = 0; i < 10; i++) {
					int size = audioRecord.read(buffer, 0, minBufferSize);
					if (!isAllZero(buffer, size)) {
						callback.onAudioStart(3);
						callback.onAudioData(buffer, size);
						return true;
					} else {
						if (Logger.g()) {
							Logger.h("AudioRecordWrapper", "audio data is all zero:" + i);
						}
					}
				}
				callback.onAudioStart(2);
				return false;
			}
			case "HUAWEI TAG-TL00":
			case "A0001": {
				// One read must return a positive byte count, and it is delivered as the first
				// data.
				int size = audioRecord.read(buffer, 0, minBufferSize);
				if (size <= 0) {
					callback.onAudioStart(2);
					return false;
				} else {
					callback.onAudioStart(3);
					callback.onAudioData(buffer, size);
					return true;
				}
			}
			default: {
				// Other models drop one more buffer without checking it and report started without
				// delivering data.
				audioRecord.read(buffer, 0, minBufferSize);
				callback.onAudioStart(3);
				return true;
			}
		}
	}

	/**
	 * PCM data capturing loop
	 */
	public final void recordLoop() {
		// The platform minimum buffer size sizes the AudioRecord, the shared buffer and every
		// read.
		minBufferSize = AudioRecord.getMinBufferSize(sampleRate, channelConfig, audioFormat);

		if (Logger.g()) {
			Logger.a("AudioRecordWrapper", "min_buffer_size is " + Integer.toString(minBufferSize));
		}

		//close previous audio record
		if (audioRecord != null) {
			if (Logger.g()) {
				Logger.a("AudioRecordWrapper", "previous audioRecord not released");
			}
			// A recorder left from an earlier run is released before a new one is built.
			audioRecord.release();
			audioRecord = null;
		}

		//reinit AudioRecord
		try {
			audioRecord = new AudioRecord(audioSource, sampleRate, channelConfig, audioFormat, minBufferSize);
		} catch (IllegalArgumentException ex) {
			if (audioRecord != null) {
				audioRecord.release();
				audioRecord = null;
			}
			if (Logger.g()) {
				Logger.a("AudioRecordWrapper", "ERROR_INIT_FAILED");
			}
			callback.onAudioStart(0);
			return;
		}

		// Construction can succeed yet leave the recorder uninitialized; this is reported as code
		// 0, the same as a constructor failure.
		if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
			if (Logger.g()) {
				Logger.a("AudioRecordWrapper", "ERROR_INIT_FAILED");
			}
			callback.onAudioStart(0);
			return;
		}

		audioRecord.startRecording();

		if (audioRecord.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
			//AudioRecord initialise failed
			if (Logger.g()) {
				Logger.a("AudioRecordWrapper", "ERROR_NOT_RECORDING");
			}
			callback.onAudioStart(1);
			audioRecord.release();
			audioRecord = null;
			return;
		}
		int size;
		// Allocated only after start succeeds, because prepareDeviceAudio reads into it.
		buffer = new byte[minBufferSize];

		getChannelCount();
		getBytesPerSample();
		//prepare audio
		if (Logger.g()) {
			Logger.a("AudioRecordWrapper", "start looping");
		}
		if (prepareDeviceAudio()) {
			//audio thread start
			if (Logger.g()) {
				Logger.a("AudioRecordWrapper", "ERROR_NONE");
			}
			do {
				size = audioRecord.read(buffer, 0, minBufferSize);
				if (size == AudioRecord.ERROR_INVALID_OPERATION || size == AudioRecord.ERROR_BAD_VALUE) {
					if (Logger.g()) {
						Logger.h("AudioRecordWrapper", "audio record error");
					}
					// In a do-while, continue jumps to the stopRequested check, so an error read
					// skips both delivery and the sleep.
					continue;
				}
				callback.onAudioData(buffer, size);
				try {
					Thread.currentThread();
					Thread.sleep(1);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			} while (!stopRequested);
		} else {
			// prepareDeviceAudio has already sent code 2, and the recorder is still stopped and
			// released below.
			if (Logger.g()) {
				Logger.a("AudioRecordWrapper", "ERROR_INVALID_DATA");
			}
		}
		if (Logger.g()) {
			Logger.a("AudioRecordWrapper", "quit");
		}
		//stop AudioRecord
		try {
			// stop can throw IllegalStateException; it is caught so that release still runs.
			audioRecord.stop();
		} catch (IllegalStateException ex) {
			if (Logger.g()) {
				Logger.a("AudioRecordWrapper", "stop AudioRecord throw exception");
			}
			ex.printStackTrace();
		}
		audioRecord.release();
		audioRecord = null;
	}

}
