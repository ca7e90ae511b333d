/*
 * Routes playback requests to named scenes held by a single process-wide manager, creating a scene
 * on its first play call and forwarding resume, release and pause requests to it by name. Unknown
 * names are ignored. The facade methods, the foreground listener and the focus callback all share
 * the one scene map. Returning to the foreground sends code 2006 to the callback of every box, and
 * any loss of audio focus pauses every box in every scene.
 */
package com.ralvifen.local.service.media.audio.player2

import com.ralvifen.local.utils.AppBackForegroundCutUtil
import kotlin.LazyThreadSafetyMode
import unnamed.AppStateListener
import unnamed.MusicItem
import unnamed.PlayControl

 class AudioManager : android.media.AudioManager.OnAudioFocusChangeListener {
    private val scenes: MutableMap<String, AudioScene> = mutableMapOf()

    companion object {
        // The lazy value is synchronized, so concurrent first reads of instance build one manager
        // and register one foreground listener.
        private val instanceHolder by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { AudioManager() }

        val instance get() = instanceHolder
    }

    init {
        AppBackForegroundCutUtil.getInstance().addListener(object : AppStateListener {
            override fun onForeground(flag: Boolean) {
                // 回到前台时通知所有播放器需要重新同步时钟
                scenes.forEach { scene ->
                    scene.value.boxes.forEach { box -> box.value.callback.invoke(2006, "clock synchronization required", "") }
                }
            }

            override fun onBackground() {

            }
        })
    }

    /**
     * 播放器的真正门面入口
     */
    fun play(sceneNameT: String, playControl: PlayControl, musics: List<MusicItem>, callback: ((errorCode: Int?, msg: String, extra: Any?) -> Unit?)) {
        var scene: AudioScene? = null
        if (scenes[sceneNameT] != null) scene = scenes[sceneNameT]
        if (scene == null) {
            scene = AudioScene(sceneNameT)
            scenes[sceneNameT] = scene
        }
        scene.play(playControl, musics, callback)
        onSceneChanged()
    }

    fun resume(sceneNameT: String, integer: Int?) {
        scenes[sceneNameT]?.resume(integer)
    }

    fun remove(sceneNameT: String, integer: Int?) {
        scenes[sceneNameT]?.release(integer)
    }


    fun stop(sceneNameT: String, integer: Int?) {
        scenes[sceneNameT]?.stop(integer)
    }

    override fun onAudioFocusChange(focusChange: Int) {
        when (focusChange) {
            android.media.AudioManager.AUDIOFOCUS_LOSS_TRANSIENT,
            android.media.AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK,
            android.media.AudioManager.AUDIOFOCUS_LOSS -> {
                // Passing null makes each scene pause all of its boxes instead of a single id.
                scenes.forEach { scene -> scene.value.stop(null) }
            }
        }
    }

    fun onSceneChanged() {
    }
}
