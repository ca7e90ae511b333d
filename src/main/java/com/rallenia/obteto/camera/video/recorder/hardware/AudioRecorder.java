/*
 * Records PCM on a shared single-thread executor and reports lifecycle events to a listener.
 * startRecord moves the state from INIT to STARTING, queues this instance and posts a timeout
 * message to the main looper. run, on the record thread, opens the AudioRecord and pre-reads until
 * it accepts the first data, then loops reading buffers while the state is RECORDING or PAUSED.
 * pause, resume and stop change the shared atomic state and wake the loop through pauseLock.
 * Start, stop, error, cancel and timeout callbacks are posted to the main thread, while updates
 * are called directly on the record thread. Subclasses choose the buffer type through
 * allocateBuffer and readBuffer.
 */
package com.rallenia.obteto.camera.video.recorder.hardware;

import android.annotation.SuppressLint;
import android.media.AudioRecord;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.rallenia.obteto.camera.core.util.Logger;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

@SuppressLint("MissingPermission")
public abstract class AudioRecorder<Buffer> implements Runnable, Handler.Callback {

	private static final int EVENT_TIMEOUT = 135790;

	/**
	 * At most one worker thread and a one-slot queue, so one recorder runs while one waits; a
	 * worker that stays idle for 5 seconds ends.
	 */
	public static final ThreadPoolExecutor executor = new ThreadPoolExecutor(0, 1, 5L, TimeUnit.SECONDS,
			new ArrayBlockingQueue<Runnable>(1), new ThreadFactory() {
		@Override
		public Thread newThread(Runnable r) {
			return new Thread(r, "AudioRecordThread");
		}
	}, new RejectedExecutionHandler() {
		@Override
		public void rejectedExecution(Runnable runnable, ThreadPoolExecutor executor) {
			// When the slot is full, the waiting recorder is taken out and cancelled and the new
			// task takes its place, so the latest request wins over an older queued one. The cast
			// assumes that only AudioRecorder tasks are queued.
			if (!executor.isShutdown()) {
				AudioRecorder cancelRunnable = (AudioRecorder) executor.getQueue().poll();
				executor.execute(runnable);
				cancelFromExecutor(cancelRunnable);
			}
		}
	});


	/**
	 * Builds a byte[]-based recorder whose reads go straight into a new byte array of the given
	 * size.
	 */
	public static AudioRecorder create(int audioSource, int sampleRate, int channelConfig, int audioFormat, int bufferSize, OnAudioRecordListener listener) {
		return new AudioRecorder(audioSource, sampleRate, channelConfig, audioFormat, bufferSize, listener) {
			@Override
			public Object allocateBuffer(int size) {
				return new byte[size];
			}

			@Override
			public int readBuffer(AudioRecord audioRecord, Object audioData, int size) {
				return audioRecord.read((byte[]) audioData, 0, size);
			}
		};
	}

	public static AudioRecorder createWithDefaultBuffer(int audioSource, int sampleRate, int channelConfig, int audioFormat, OnAudioRecordListener listener) {
		// Uses the platform minimum buffer size for these settings.
		int bufferSize = AudioRecord.getMinBufferSize(sampleRate, channelConfig, audioFormat);
		return create(audioSource, sampleRate, channelConfig, audioFormat, bufferSize, listener);
	}

	private static void cancelFromExecutor(AudioRecorder r) {
		r.notifyCancel();
	}

	public int audioSource;
	public int sampleRate;
	public int channelConfig;
	public int audioFormat;
	public int bufferSize;
	public long startTimeMs;
	public long recordStartTimeMs;
	public long stopTimeMs;
	public final Object pauseLock = new Object();
	public final OnAudioRecordListener listener;
	public final Handler handler;
	public final AtomicInteger state;
	public final String tag;
	public AudioRecord audioRecord;
	/**
	 * Microseconds of audio to drop after start before notifyStart, set by startRecord.
	 */
	public long skipTimeUs;

	private AudioRecorder(int audioSource, int sampleRate, int channelConfig, int audioFormat, int bufferSize, OnAudioRecordListener listener) {
		this.state = new AtomicInteger(0);
		// A handler on the main looper, used for the timeout message and for posting listener
		// callbacks; this instance handles its messages.
		this.handler = new Handler(Looper.getMainLooper(), this);
		this.tag = buildTag();
		this.audioSource = audioSource;
		this.sampleRate = sampleRate;
		this.channelConfig = channelConfig;
		this.audioFormat = audioFormat;
		this.bufferSize = bufferSize;
		this.listener = listener;
	}

	public final boolean isAllZero(byte[] array, int size) {
		for (int i = 0; i < size; i++) {
			if (array[i] != 0) {
				return false;
			}
		}
		return true;
	}

	public abstract Object allocateBuffer(int bufferSize);

	public abstract int readBuffer(AudioRecord audioRecord, Object audioData, int bufferSize);

	/**
	 * Example: 3528 bytes at 44100 Hz give 3528 * 1000000 / 2 / 44100 / 1 = 40000 microseconds.
	 */
	public Long bytesToDuration(int n) {
		int format = audioFormat;
		// duration in microseconds, assuming 16-bit mono samples
		int bytes = 2;
		int channels = 1;

		return n * 1000000L / bytes / sampleRate / channels;
	}

	@Override
	public void run() {
		// Once the record thread runs, the pending start timeout is cancelled, so handleMessage
		// cannot report a timeout.
		handler.removeMessages(EVENT_TIMEOUT);
		try {
			// A recorder that was stopped while still queued does nothing.
			if (state.get() == STATE_STOPPED) {
				return;
			}
			if (state.get() == STATE_STARTING) {
				state.set(STATE_PREPARING);
			}
			audioRecord = new AudioRecord(audioSource, sampleRate, channelConfig, audioFormat, bufferSize);
			if (audioRecord.getState() != android.media.AudioRecord.STATE_INITIALIZED) {
				notifyError();
				return;
			}
			audioRecord.startRecording();
			if (audioRecord.getRecordingState() != android.media.AudioRecord.RECORDSTATE_RECORDING) {
				notifyError();
				return;
			}
			byte[] audioData = new byte[bufferSize];
			int preReadLen;
			// How the first data is accepted depends on the device model. One group needs a
			// positive first read, another takes up to ten reads until a nonzero buffer arrives,
			// one model takes any read, and all others drop audio according to skipTimeUs.
			switch (Build.MODEL) {
				case "HUAWEI TAG-TL00":
				case "A0001":
					preReadLen = this.audioRecord.read(audioData, 0, bufferSize);
					if (preReadLen <= 0) {
						notifyError();
						return;
					}
					notifyStart();
					break;
				case "Meitu M4":
				case "Meitu M4s": {
					int count = 0;
					while (true) {
						if (count >= 10) {
							notifyError();
							return;
						} else if (isAllZero(audioData, this.audioRecord.read(audioData, 0, bufferSize))) {
							++count;
						} else {
							notifyStart();
							break;
						}
					}
					break;
				}
				case "A31":
					audioRecord.read(audioData, 0, bufferSize);
					notifyStart();
					break;
				default: {
					long totalPreReadTime = 0;
					while (true) {
						int preRead = audioRecord.read(audioData, 0, bufferSize);
						if (preRead < 0) {
							notifyError();
							return;
						}
						// A stop during pre-read leaves without notifyStart; the main loop then
						// sees the stopping state and stops the recorder.
						if (state.get() == STATE_STOPPING || state.get() == STATE_STOPPED) {
							break;
						}
						totalPreReadTime += bytesToDuration(preRead);
						// Keeps reading and dropping data until the dropped audio adds up to more
						// than skipTimeUs, in the same unit as bytesToDuration. With a skip
						// of 0, one read is dropped.
						if (totalPreReadTime <= skipTimeUs) {
							continue;
						}
						notifyStart();
						break;
					}
				}
			}
			// The pre-read array gives way to the subclass buffer, which is reused for every
			// update.
			Object data = allocateBuffer(bufferSize);
			while (true) {
				if (state.get() == STATE_RECORDING || state.get() == STATE_PAUSED) {
					// The state is read again under pauseLock so that a resume or stop between the
					// check and the wait cannot be missed; both of those call notifyAll.
					synchronized (pauseLock) {
						if (state.get() == STATE_PAUSED) {
							Logger.a("AudioRecorder", "Pause audio record.");
							pauseLock.wait();
						}
					}
				} else {
					// Any state other than RECORDING or PAUSED, such as STOPPING after stop, ends
					// the loop and reports stop.
					audioRecord.stop();
					notifyStop();
					return;
				}
				int readSize = readBuffer(audioRecord, data, bufferSize);
				// Timestamps count from notifyStart, so the dropped pre-read audio is not
				// included.
				long timeMs = System.currentTimeMillis() - recordStartTimeMs;
				if (readSize == AudioRecord.ERROR_INVALID_OPERATION || readSize == AudioRecord.ERROR_BAD_VALUE) {
					Logger.c("AudioRecorder", "audio record error");
				} else {
					notifyUpdate(data, readSize, timeMs);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			notifyError();
		} finally {
			// Released on every exit, including errors and the normal stop.
			if (audioRecord != null) {
				audioRecord.release();
			}
		}
	}

	public void start() {
		// Uses a 3000 ms start timeout and skips no audio.
		this.startRecord(3000L, 0L);
	}

	public void pause() {
		synchronized (pauseLock) {
			int current = state.get();
			if (current != STATE_STOPPING && current != STATE_STOPPED) {
				// compareAndSet works from the state just read, so a concurrent change wins over
				// the pause.
				state.compareAndSet(current, AudioRecorder.STATE_PAUSED);
			}
		}
	}

	public void resume() {
		synchronized (pauseLock) {
			int current = state.get();
			if (current != STATE_STOPPING && current != STATE_STOPPED) {
				state.compareAndSet(current, AudioRecorder.STATE_RECORDING);
			}
			pauseLock.notifyAll();
		}
	}

	public void stop() {
		Logger.a("AudioRecorder", tag + " stopRecord() called");
		stopTimeMs = System.currentTimeMillis();
		int current = state.get();
		// Before the record thread starts, or once already stopping or stopped, stop cancels
		// directly: it removes the queued task and the timeout and reports cancel. Otherwise it
		// sets STOPPING, and the record loop stops the recorder.
		if (current != STATE_PREPARING && current != STATE_RECORDING && current != STATE_PAUSED) {
			state.set(STATE_STOPPED);
			executor.remove(this);
			handler.removeMessages(EVENT_TIMEOUT);
			notifyCancel();
		} else {
			state.set(STATE_STOPPING);
		}
		synchronized (pauseLock) {
			// Wakes a paused record thread so that it sees the new state.
			pauseLock.notifyAll();
		}
	}

	public void startRecord(long timeoutMs, long skipTimeUs) {
		Logger.a("AudioRecorder", tag + " startRecord() called with: timeout = [" + timeoutMs + "] skip time = [" + skipTimeUs + "]");
		// Only the first call from INIT starts recording; later calls are ignored.
		if (state.get() != STATE_INIT) {
			return;
		}
		startTimeMs = System.currentTimeMillis();
		this.skipTimeUs = skipTimeUs;
		state.set(STATE_STARTING);
		executor.execute(this);
		Message message = Message.obtain();
		message.what = EVENT_TIMEOUT;
		handler.sendMessageDelayed(message, timeoutMs);
	}

	public final void notifyStart() {
		Logger.a("AudioRecorder", tag + " onAudioRecordStart() called: It takes " + (System.currentTimeMillis() - startTimeMs) + "ms to start record audio.");
		recordStartTimeMs = System.currentTimeMillis();
		// Only PREPARING moves to RECORDING, so a pause or stop made during pre-read is kept.
		if (state.get() == STATE_PREPARING) {
			state.set(STATE_RECORDING);
		}
		handler.post(new Runnable() {
			@Override
			public void run() {
				getListener(AudioRecorder.this).onAudioRecordStart();
			}
		});
	}

	public final void notifyStop() {
		Logger.a("AudioRecorder", tag + " onAudioRecordStop() called: It takes " + (System.currentTimeMillis() - stopTimeMs) + "ms to stop record audio.");
		state.set(STATE_STOPPED);
		handler.post(new Runnable() {
			@Override
			public void run() {
				getListener(AudioRecorder.this).onAudioRecordStop();
			}
		});
	}

	public final void notifyUpdate(final Object buffer, final int length, final long timeMs) {
		// Called on the record thread, not posted, so the listener gets the buffer before the next
		// read refills it.
		listener.onAudioRecordUpdate(buffer, length, timeMs);
	}

	private static OnAudioRecordListener getListener(AudioRecorder r) {
		return r.listener;
	}

	public final void notifyError() {
		Logger.a("AudioRecorder", tag + " onAudioRecordError() called");
		state.set(STATE_STOPPED);
		handler.post(new Runnable() {
			@Override
			public void run() {
				getListener(AudioRecorder.this).onAudioRecordError();
			}
		});
	}

	public final void notifyCancel() {
		Logger.a("AudioRecorder", tag + " onAudioRecordCancel() called");
		state.set(STATE_STOPPED);
		handler.post(new Runnable() {
			@Override
			public void run() {
				getListener(AudioRecorder.this).onAudioRecordCancel();
			}
		});
	}

	public final void notifyTimeout() {
		Logger.a("AudioRecorder", tag + " onAudioRecordTimeout() called");
		state.set(STATE_STOPPED);
		handler.post(new Runnable() {
			@Override
			public void run() {
				getListener(AudioRecorder.this).onAudioRecordTimeout();
			}
		});
	}

	@Override
	public boolean handleMessage(Message msg) {
		// The timeout applies only while the state is still STARTING, meaning the task has not
		// begun running. The task is then dropped from the queue and a timeout is reported.
		if (msg.what == EVENT_TIMEOUT && state.get() == STATE_STARTING) {
			executor.remove(this);
			notifyTimeout();
		}
		return false;
	}

	/**
	 * Takes the part of toString after '@', which is the hash for the default Object.toString, as
	 * an instance label for logs.
	 */
	public final String buildTag() {
		String tag = "UNKNOWN";
		try {
			String hash = toString();
			int i = hash.indexOf("@");
			tag = hash.substring(i + 1);
			tag = "Instance[" + tag + "]";
		} catch (Exception e) {
			e.printStackTrace();
		}
		return tag;
	}


	// queued on the executor, waiting for the record thread
	private static final int STATE_INIT = 0;
	private static final int STATE_STARTING = 1;
	// record thread running, waiting for the first valid data
	private static final int STATE_PREPARING = 2;
	private static final int STATE_RECORDING = 3;
	private static final int STATE_STOPPING = 4;
	private static final int STATE_STOPPED = 5;
	private static final int STATE_PAUSED = 6;

	public interface OnAudioRecordListener<AudioData> {
		void onAudioRecordStart();

		void onAudioRecordStop();

		void onAudioRecordUpdate(AudioData audioData, int length, long timeMs);

		void onAudioRecordError();

		void onAudioRecordCancel();

		void onAudioRecordTimeout();
	}
}
