/*
 * Keeps the boxes of one scene keyed by the id from PlayControl, and all of them share one
 * AudioVolume. play reuses or creates a box and reapplies every setting before playing. A null id
 * in resume, release or stop applies to all boxes.
 */
package com.ralvifen.local.service.media.audio.player2

import unnamed.AudioVolume
import unnamed.MusicItem
import unnamed.PlayControl

 class AudioScene(val scene: String) {
    val boxes: MutableMap<Int, AudioBox> = mutableMapOf()
    val audioVolume by lazy { AudioVolume() }

    fun play(playControl: PlayControl, musics: List<MusicItem>, callback: ((errorCode: Int?, msg: String, extra: Any?) -> Unit?)) {
        val id = playControl.id
        var box: AudioBox? = null
        if (boxes[id] != null) box = boxes[id]
        if (box == null) {
            // The callback is stored only here, so later play calls for the same id keep the first
            // callback.
            box = AudioBox(playControl.strategy, playControl.loopMode, callback = callback, audioVolume = audioVolume, gapless = playControl.gapless)
            boxes[id] = box
        }
        box.setIndex(playControl.index)
        box.setStrategy(playControl.strategy)
        box.setLoopMode(playControl.loopMode)
        box.setGapless(playControl.gapless)
        box.setEnvironment(playControl.environment)
        box.play(playControl.index, playControl.position, playControl.volume, musics)
    }

    fun resume(integer: Int?) {
        if (integer != null) {
            boxes[integer]?.resume()
        } else {
            boxes.forEach { box -> box.value.resume() }
        }
    }

    fun release(integer: Int?) {
        if (integer != null) {
            // Releasing a single id removes it from the map without stopping it and keeps the
            // shared volume.
            boxes.remove(integer)?.release()
        } else {
            boxes.forEach { box ->
                box.value.stop()
                box.value.release()
            }
            boxes.clear()
            audioVolume.release()
        }
    }

    fun stop(integer: Int?) {
        if (integer != null) {
            // Stopping only pauses, so boxes stay in the map and can be resumed.
            boxes[integer]?.pause()
        } else {
            boxes.forEach { box ->
                box.value.pause()
            }
        }
    }
}
