package com.rallenia.obteto.camera.video.recorder.hardware;

/**
 * AudioProducer composite.
 * <p>
 * Holds the device recorder and the empty producer.
 */

public class AudioProducerComposite extends AudioProducerBase {
	/**
	 * Fields only; nothing in this class reads or changes them.
	 */
	public int currentIndex = 0;
	public int switchCount = 0;
	public AudioRecordWrapper recordWrapper;
	public EmptyAudioProducer emptyProducer;
	public boolean useFallback = false;

	/**
	 * Both children are built at once: the device recorder and the silent producer.
	 */
	public AudioProducerComposite() {
		recordWrapper = new AudioRecordWrapper();
		emptyProducer = new EmptyAudioProducer();
	}
}
