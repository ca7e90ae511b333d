/*
 * Handles audio commands that arrive through the ZapService bridge, each with a JSONObject
 * carrying a session and a zIndex. onAction first drops a call that repeats the last accepted
 * action for the same session and zIndex within TIME_THRESHOLD milliseconds, except duration
 * queries. It then dispatches: uploads go to uploadAudio, duration is measured through MediaUtils,
 * and playback controls go to play or to the AudioManager singleton. uploadAudio runs an
 * UploadVideoTaskV3, posts progress events and resolves with the returned URLs. All calls on one
 * instance share the last-call fields.
 */
package service.media

import android.os.Build

import com.rallenia.obteto.common.utils.LogUtils
import com.rallenia.obteto.common.utils.Trace
import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.ugc.task.AbsTask
import com.rallenia.obteto.ugc.task.UploadVideoTaskV3
import com.rallenia.obteto.xarc.xevent.XBaseEvent
import com.rallenia.obteto.xarc.xrouter.ResultResolver

import org.json.JSONObject

import service.media.audio.player2.AudioManager
import service.media.audio.player2.play

import utils.MediaUtils

import zap.XEventService
import zap.ZapService

class AudioService : ZapService() {
    /**
     * These four fields describe only the most recent accepted call, and discarded calls leave
     * them unchanged.
     */
    private var lastSession: String? = null
    private var lastZIndex: Int? = null
    private var lastActionTime: Long = 0L
    private var lastAction: String? = null

    companion object {
        const val PLAY = "play"
        const val STOP = "stop"
        const val PAUSE = "pause"
        const val PAUSE_ALL = "pause_all"
        const val RESUME = "resume"
        const val RESUME_ALL = "resume_all"
        const val STOP_ALL = "stop_all"
        const val MUTE = "mute"
        const val UNMUTE = "unmute"
        const val UPLOAD_AUDIO = "uploadAudio"
        const val DURATION =  "duration"

        const val TAG = "AudioService"
        const val TIME_THRESHOLD = 300 // 时间阈值（单位：毫秒）
    }

    override fun onAction(path: String, action: String, params: Any, options: Any, resolver: ResultResolver) {
        val currentTime = System.currentTimeMillis()
        // A params value that is not a JSONObject throws ClassCastException here. optString and
        // optInt return an empty string and 0 for absent keys, so calls missing both keys count as
        // the same session and zIndex.
        val param = params as JSONObject
        val session = param.optString("session")
        val zIndex = param.optInt("zIndex")


        // 检查是否重复调用
        if (session == lastSession && zIndex == lastZIndex && (currentTime - lastActionTime) < TIME_THRESHOLD
            && action == lastAction && action != DURATION) {
            // Example: play for session s, zIndex 1 at 1000 ms and again at 1200 ms gives 200 <
            // 300, so the second call fails with code -1. A third call at 1400 ms is measured from
            // 1000 ms because discards do not update lastActionTime, and 400 passes.
            LogUtils.d(TAG, "Action discarded due to short interval: session = $session, zIndex = $zIndex")
            resolver.fail(-1, "Action discarded due to short interval", "")
            return  // 直接返回，不执行后续操作
        }

        // 更新缓存数据和最后时间
        lastSession = session
        // State is updated before dispatch, so an unknown action also becomes the reference for
        // the next duplicate check.
        lastZIndex = zIndex
        lastActionTime = currentTime
        lastAction = action
        Trace.trace("audioPlay")

        LogUtils.d(TAG, "AudioService ===> onAction() called with: path = $path, action = $action, params = $params, options = $options, resolver = $resolver")
        when (action) {
            UPLOAD_AUDIO -> {
                this.uploadAudio(param, resolver)
            }
            DURATION -> {
                // The second argument is true on API level 29 and above, and the result is divided
                // by 1000F, so 2500 becomes 2.5F.
                val duration = MediaUtils.getDuration(MainApp.instance, Build.VERSION.SDK_INT >= 29, param.optString("localPath"))/1000F
                resolver.success(duration)
            }
            else -> {
                // Every branch below that does not return reaches resolver.success(obj) with this
                // string.
                var obj: Any = "success"
                when (action) {
                    PLAY -> {
                        play(param, resolver)
                    }
                    PAUSE -> {
                        AudioManager.instance.pause(
                            param.optString("session"),
                            param.optInt("zIndex")
                        )
                    }
                    RESUME -> {
                        AudioManager.instance.resume(
                            param.optString("session"),
                            param.optInt("zIndex")
                        )
                    }
                    STOP -> {
                        AudioManager.instance.stop(
                            param.optString("session"),
                            param.optInt("zIndex")
                        )
                    }
                    PAUSE_ALL -> {
                        // The _ALL actions pass null where the single-track actions pass zIndex.
                        AudioManager.instance.pause(param.optString("session"), null)
                    }
                    RESUME_ALL -> {
                        AudioManager.instance.resume(param.optString("session"), null)
                    }
                    STOP_ALL -> {
                        AudioManager.instance.stop(param.optString("session"), null)
                    }
                    MUTE -> {
                        AudioManager.instance.mute(
                            param.optString("session"),
                            param.optInt("zIndex")
                        )
                    }
                    UNMUTE -> {
                        AudioManager.instance.unMute(
                            param.optString("session"),
                            param.optInt("zIndex")
                        )
                    }

                    else -> {
                        // Returning here skips the shared success call below.
                        resolver.fail(-1, "unknown", null)
                        return
                    }
                }
                resolver.success(obj)
            }
        }
    }

    private fun uploadAudio(param: JSONObject, resolver: ResultResolver) {
        val quality = param.optString("qulity")
        val taskId = param.optString("taskId")

        val uploadVideo = UploadVideoTaskV3(
            param.optString("path"),
            param.optString("type"),
            qulity = quality
        )
        uploadVideo.addCallback(object : AbsTask.CallbackAdapter() {
            override fun onProgressChange(task: AbsTask<*, *>?, progress: Int, maxProgress: Int) {
                val jsonObject: JSONObject = JSONObject()
                jsonObject.put("path", param.optString("path"))
                // For example, progress 45 is posted as 0.45 together with the upload path.
                jsonObject.put("progress", progress / (100F)) //这里进度要除以100
                val json = jsonObject.toString()
                XEventService.postEvent(
                   XBaseEvent (
                       "kUplodingAudioProgressNotification",
                       json
                   )
                )
            }

            override fun onSucceed(task: AbsTask<*, *>?) {
                // The task result is cast to a String map. With org.json, putting a null value
                // removes the key, so a missing url or urlForAccess is left out of the result.
                val urlMap = (task?.result as HashMap<String, String>)
                val url = urlMap["video_url"]
                val urlForAccess = urlMap["urlForAccess"]
                val result = JSONObject().put("taskId", taskId).put("url",url).put("urlForAccess",urlForAccess).put("taskId", taskId)
                resolver.success(result)
            }

            override fun onFail(task: AbsTask<*, *>?) {
                val message = task?.exception?.message
                // The exception message may be null, and taskId goes back as the third argument.
                resolver.fail(-1, message, taskId)
            }
        })

        // Callbacks are attached before start so that progress and completion reach this resolver.
        uploadVideo.start()
    }
}
