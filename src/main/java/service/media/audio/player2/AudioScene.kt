package service.media.audio.player2

/**
 * The boxes of one session, by zIndex; a null zIndex applies an action to every box.
 */
class AudioScene(val sceneName: String) {
    val audioBoxes: MutableMap<Int, AudioBox> = mutableMapOf()

    /**
     * The box of control.zIndexT is created on first use and then reused, taking the newest
     * callback.
     */
    fun play(control: PlayControl, musics: List<MusicInputInfo>, callback: resultCallbackT) {
        val box = audioBoxes[control.zIndexT]?.also { it.callback = callback }
            ?: AudioBox(control.zIndexT, callback).also { audioBoxes[control.zIndexT] = it }
        box.play(control, musics)
    }

    fun mute(zIndexT: Int?) = boxes(zIndexT).forEach { it.mute() }

    fun unMute(zIndexT: Int?) = boxes(zIndexT).forEach { it.unMute() }

    fun pause(zIndexT: Int?) = boxes(zIndexT).forEach { it.pause() }

    fun resume(zIndexT: Int?) = boxes(zIndexT).forEach { it.resume() }

    /**
     * A stopped box is dropped; a later play for its zIndex starts a new one.
     */
    fun stop(zIndexT: Int?) {
        boxes(zIndexT).forEach {
            it.stop()
            audioBoxes.remove(it.zIndex)
        }
    }

    fun position(zIndexT: Int): CurrentPositionInfo =
        audioBoxes[zIndexT]?.position() ?: CurrentPositionInfo(false, "", 0)

    private fun boxes(zIndexT: Int?): List<AudioBox> =
        if (zIndexT == null) audioBoxes.values.toList() else listOfNotNull(audioBoxes[zIndexT])
}
