/*
 * Sends a zero-filled buffer to callback at real-time pace from whichever thread runs
 * loopRunnable, until stopped is set. The buffer is sized like a mono 16-bit minimum record
 * buffer, and each send counts as frameDurationUs of audio.
 */
package com.rallenia.obteto.camera.video.recorder.hardware;

import android.media.AudioFormat;
import android.media.AudioRecord;

/**
 * empty audio producer
 * <p>
 * Sends silent audio data at real-time pace;
 */

public class EmptyAudioProducer extends AudioProducerBase {
	public Runnable loopRunnable = new Runnable() {
		@Override
		public void run() {
			produceLoop();
		}
	};
	public boolean stopped;
	public long startTimeMs = -1;
	public long sentDurationUs = 0;
	public long frameDurationUs;

	public EmptyAudioProducer() {
		int size = AudioRecord.getMinBufferSize(sampleRate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
		buffer = new byte[size];
		frameDurationUs = Encoder.computeDurationUs(size, 2, sampleRate, 1);
	}

	public final void produceLoop() {
		while (!stopped) {
			long nowDurationUs;
			if (startTimeMs < 0) {
				startTimeMs = System.currentTimeMillis();
				sentDurationUs = 0;
				nowDurationUs = 0;
			} else {
				nowDurationUs = (System.currentTimeMillis() - startTimeMs) * 1000;
			}
			// Emits as many whole frames as the clock is ahead, then sleeps for the rest of a
			// frame. For example, with 20000 us frames and 45000 us elapsed, it makes two sends
			// and then sleeps 15 ms.
			long sleepDurationUs = nowDurationUs - sentDurationUs;
			while (sleepDurationUs >= frameDurationUs) {
				if (callback != null) {
					callback.onAudioData(buffer, buffer.length);
				}
				sleepDurationUs -= frameDurationUs;
				sentDurationUs += frameDurationUs;
			}
			try {
				Thread.sleep((frameDurationUs - sleepDurationUs) / 1000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		// Reset so that the next produceLoop restarts its clock.
		sentDurationUs = 0;
		startTimeMs = -1;
	}

}
