/*
 * Shared settings and the output callback for audio sources. Defaults are 44100 Hz, 16-bit PCM,
 * microphone input and one channel. Subclasses fill buffer and pass captured or generated bytes to
 * callback.onAudioData.
 */
package com.rallenia.obteto.camera.video.recorder.hardware;

import android.media.AudioFormat;
import android.media.MediaRecorder;

public abstract class AudioProducerBase {
	public Callback callback;
	public int sampleRate = 44100;
	public byte[] buffer;
	public int audioFormat = AudioFormat.ENCODING_PCM_16BIT;
	public int audioSource = MediaRecorder.AudioSource.MIC;
	public int channelCount = 1;

	public interface Callback {
		/**
		 * @param errorCode 0 init failed, 1 not recording, 2 invalid data, 3 started
		 */
		void onAudioStart(int errorCode);

		void onAudioData(byte[] data, int size);
	}

	/**
	 * Maps audioFormat to bytes per sample: 16-bit gives 2, 8-bit gives 1 and float gives 4. Any
	 * other format throws RuntimeException.
	 */
	public int getBytesPerSample() {
		int samplesize;
		switch (audioFormat) {
			case AudioFormat.ENCODING_PCM_16BIT:
				samplesize = 2;
				break;
			case AudioFormat.ENCODING_PCM_8BIT:
				samplesize = 1;
				break;
			case AudioFormat.ENCODING_PCM_FLOAT:
				samplesize = 4;
				break;
			default:
				throw new RuntimeException("invalid audio format");
		}
		return samplesize;
	}

	public int getChannelCount() {
		return channelCount;
	}
}
