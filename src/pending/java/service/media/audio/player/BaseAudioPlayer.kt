/*
 * Wraps one ObtetoAudioPlayer and turns its numeric status changes into callback codes for the
 * IObtetoPlayer caller. The session-taking play must run first, because it stores the source,
 * category and callback and reads the optional playControl object. Subclasses then choose a path
 * and call play(localPath), which starts playback and registers this object for status changes.
 * Pause, resume, stop and isPlaying forward to the wrapped player.
 */
package service.media.audio.player

import androidx.annotation.CallSuper

import com.rallenia.obteto.R
import com.rallenia.obteto.extend.getString

import org.json.JSONException
import org.json.JSONObject

import service.media.audio.IObtetoPlayer

/**
 * Base for audio players driven through IObtetoPlayer; forwards ObtetoAudioPlayer status changes
 * to the callback given in play(session, ...).
 */
open class BaseAudioPlayer: IObtetoPlayer, ObtetoAudioPlayer.OnStatusChangedListener {
    val player = ObtetoAudioPlayer()
    /**
     * Only play(session, ...) sets this; because it is lateinit, a status change or a failed isT
     * check before that call throws.
     */
    lateinit var callback: (code: Int, reason: String, result: Any?) -> Unit
    var gap = false
    private var playControl: JSONObject? = null
    lateinit var extra: Any
    lateinit var category: String

    // 资源文件路径->播放
    fun play(localPath: String) {
        player.play(localPath)
        // The base handler reacts only to statuses 1 and 9. The other registered statuses are left
        // for subclasses that override onStatusChanged.
        player.setStatusChangedListener(1, this)
                .setStatusChangedListener(2, this)
                .setStatusChangedListener(4, this)
                .setStatusChangedListener(5, this)
                .setStatusChangedListener(9, this)
    }

    fun prepare(localPath: String) {
        player.prepare(localPath)
    }

    @Throws(JSONException::class)
    override fun play(session: String, source: Any, category: String, callback: (code: Int, reason: String, result: Any?) -> Unit) {
        this.extra = source
        this.category = category
        this.callback = callback
        playControl = (extra as JSONObject).optJSONObject("playControl")
        // If playControl is absent or has no gap key, gap stays false.
        gap = playControl?.optBoolean("gap", false) ?: false
    }

    override fun pause(session: String, category: String?) {
        player.pause()
    }

    /**
     * A subclass that overrides stop must call super, so that the wrapped player is still
     * finalized.
     */
    @CallSuper
    override fun stop(session: String, category: String?) {
        player.finalize()
    }

    override fun resume(session: String, category: String?) {
        player.resume()
    }

    override fun pauseAll(session: String) {
    }

    override fun stopAll(session: String) {
    }

    override fun resumeAll(session: String) {
    }

    fun isPlaying(): Boolean = player.isPlaying

    //使用泛型，防止使用时类型出错
    fun <T> T.isT(clazz1: Class<*>): Boolean {
        return if (null == this) {
            callback.invoke(2007, "parameter error", String.format(getString(R.string.resource_parameter_type_wrong), "Check whether the parameters are correct. If there is no category that meets the business requirements, contact the developer for development"))
            false
        } else if (this::class.java.isAssignableFrom(clazz1)) {
            true
        } else {
            callback.invoke(2007, "parameter error", String.format(getString(R.string.resource_parameter_type_wrong), "Check whether the parameters are correct. If there is no category that meets the business requirements, contact the developer for development"))
            false
        }
    }

    /**
     * If playControl or its loop_mode key is absent, this returns 0.
     */
    fun loopMode() =  playControl?.optInt("loop_mode", 0) ?: 0

    // 播放实例通知
    @CallSuper
    override fun onStatusChanged(lapt: ObtetoAudioPlayer?, status: Int, other: Any?) {
        when (status) {
            1 -> {
                callback.invoke(2001, "start playing",  null)
            }
            9 -> {
                callback.invoke(2002, "playback error", null)
            }
        }
    }
}
