/*
 * Keeps one process-wide registry of audio scenes, keyed by the scene name the caller passes, and
 * forwards play, pause, resume, mute, stop and position queries to the matching scene. play
 * creates a scene on first use, and the other calls do nothing when the name is unknown. On
 * creation the singleton registers for app lifecycle changes: going to the background mutes every
 * audio box, and coming to the foreground sends code 2006 to every box's callback. Losing audio
 * focus pauses every scene.
 */
package service.media.audio.player2

import android.media.AudioManager as AndroidAudioManager
import utils.AppBackForegroundChangeListener
import utils.AppBackForegroundCutUtil

class AudioManager : AndroidAudioManager.OnAudioFocusChangeListener {
    companion object {
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { AudioManager() }
    }

    /**
     * Filled only by play, and nothing in this class removes a scene, so a name stays resolvable
     * after stop.
     */
    private val scenes: MutableMap<String, AudioScene> = mutableMapOf()

    init {
        AppBackForegroundCutUtil.getInstance().addBackForeListenner(object :
            AppBackForegroundChangeListener {
            /**
             * 当应用程序进入前台时调用。
             *
             * @param isColdLaunch 表示应用程序是否是从冷启动中恢复。
             *         如果为true，表示应用程序在冷启动阶段进入前台，
             *         否则表示应用程序从后台恢复。
             */
            override fun onForegound(isColdLaunch: Boolean) {
                // 当应用程序进入前台时执行的逻辑
                scenes.values.forEach { scene ->
                    scene.audioBoxes.forEach {
                        it.value.callback.invoke(2006, "clock synchronization required", "")
                    }
                }
            }

            /**
             * 当应用程序进入后台时调用。
             *
             * 此方法用于在应用程序由前台转为后台时执行某些逻辑处理。
             */
            override fun onBackground() {
                // 当应用程序进入后台时执行的逻辑
                scenes.values.forEach { scene ->
                    scene.audioBoxes.forEach {
                        // Background mutes instead of pausing, and the foreground handler here
                        // does not unmute; it only signals 2006.
                        it.value.mute()
                    }
                }
            }
        })
    }

    private fun requestAudioFocus() {

    }

    fun mute(sceneNameT: String, zIndexT: Int?) {
        scenes[sceneNameT]?.mute(zIndexT)
    }

    override fun onAudioFocusChange(focusChange: Int) {
        when (focusChange) {
            // Permanent and transient loss, including can-duck, are treated alike, and focus gain
            // is not handled, so nothing resumes automatically.
            AndroidAudioManager.AUDIOFOCUS_LOSS ->
                scenes.forEach {
                    it.value.pause(null)
                }

            AndroidAudioManager.AUDIOFOCUS_LOSS_TRANSIENT,
            AndroidAudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK ->
                scenes.forEach {
                    it.value.pause(null)
                }
        }
    }

    fun pause(sceneNameT: String, zIndexT: Int?) {
        scenes[sceneNameT]?.pause(zIndexT)
    }

    fun play(
        sceneNameT: String,
        control: PlayControl,
        musics: List<MusicInputInfo>,
        callback: (c: Int, m: String, o: Any?) -> Unit
    ) {
        // Stored before playing so that later calls with the same name reach this scene.
        val scene = scenes[sceneNameT] ?: AudioScene(sceneNameT).also {
            scenes[sceneNameT] = it
        }
        scene.play(control, musics, callback)
        requestAudioFocus()
    }

    fun resume(sceneNameT: String, zIndexT: Int?) {
        scenes[sceneNameT]?.resume(zIndexT)
    }

    fun stat(sceneNameT: String, zIndexT: Int): CurrentPositionInfo {
        return if (scenes.containsKey(sceneNameT)) {
            scenes[sceneNameT]!!.position(zIndexT)
        } else {
            CurrentPositionInfo(false, "", 0)
        }
    }

    fun stop(sceneNameT: String, zIndexT: Int?) {
        scenes[sceneNameT]?.stop(zIndexT)
    }

    fun stopAll() {
        scenes.forEach {
            it.value.stop(null)
        }
    }

    fun unMute(sceneNameT: String, zIndexT: Int?) {
        scenes[sceneNameT]?.unMute(zIndexT)
    }
}
