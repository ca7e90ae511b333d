/*
 * Bridges string-keyed actions from a router to a shared streaming engine (`StreamManager`) for
 * publishing, playing streams and joining a voice conference, and reports engine events back to
 * registered listeners and to Unity. `onAction` picks an action, and each start path builds an
 * `SDKParams`, keeps it as the current session, and registers this object as the engine's
 * conference and volume listener. Engine callbacks then fan out to the added listeners and are
 * serialised to JSON for Unity. A lazily built token renewer re-enters `startConference` in renew
 * mode, and an engine error with code 6 tears the session down and restarts renewal while keeping
 * the added listeners.
 */
package service.live

import android.text.TextUtils
import com.obteto.liveroom.proto.api.ApiRoomMicSwitch
import com.md.im.MDLog
import com.rallenia.obteto.common.net.adapter.BaseProtocolObserver
import com.rallenia.obteto.extend.getJSONObject
import com.rallenia.obteto.http.NetworkManager
import com.rallenia.obteto.live.base.StreamManager
import com.rallenia.obteto.live.conference.IConferenceListener
import com.rallenia.obteto.live.conference.IVolumeListener
import com.rallenia.obteto.live.model.SDKParams
import com.rallenia.obteto.live.model.UserVolume
import com.rallenia.obteto.live.model.VolumeInfo
import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.local.live.floating.LiveFloatingStatus
import com.rallenia.obteto.xarc.xrouter.ResultResolver
import com.rallenia.obteto.yac.aninterface.ILiveService
import org.json.JSONArray
import org.json.JSONObject
import utils.UserInfoServiceManager
import zap.unity.UnityRequest
import java.util.concurrent.CopyOnWriteArrayList

class LiveService : ILiveService(), IConferenceListener, IVolumeListener {
    /**
     * Resolves to "LiveStream_LiveService", so every log line shares the stream prefix.
     */
    val TAG = "${TAG_STREAM}LiveService"

    /**
     * Copy-on-write lists let callbacks iterate over a snapshot while listeners are added or
     * removed.
     */
    private val conferenceListeners by lazy { CopyOnWriteArrayList<IConferenceListener>() }
    private val volumeListeners by lazy { CopyOnWriteArrayList<IVolumeListener>() }
    private val liveMonitor by lazy { LiveMonitor() }
    /**
     * When the renewer calls back, it re-enters `startConference` with the renew flag set. That
     * path keeps the room options saved by the first call and skips the audio route and mute
     * steps.
     */
    private val liveRenewToken by lazy {
        LiveRenewToken().apply {
            onRenewCallBack={
                startConference(it,true)
            }
        }
    }
    /**
     * Current session parameters: set by each successful start, cleared by `stopConference`, and
     * read by `muteAudio` and the error handler.
     */
    private var sdkParams: SDKParams? = null
    private var enterRoom = true
    private var startLocalAudio = true
    private var volumeInterval = 500
    private var reNewTokenTask = true

    init {
        LiveHelper.init()
    }

    /**
     * Returns false while a live session is shown but its floating window is not online, and false
     * when no session parameters are stored. Otherwise it returns the validity of the stored
     * parameters.
     */
    fun isRtcInUse(): Boolean {
        val hasInLive = LiveFloatingStatus.isInLiving()
        if (hasInLive && !LiveFloatingStatus.isFloatingOnline()) return false
        val sdkParams = this.sdkParams ?: return false
        return (sdkParams?.isValid() == true)
    }

    /**
     * The `contains` check keeps each listener once, so repeated registration does not double its
     * callbacks.
     */
    override fun addConferenceListener(listener: IConferenceListener) {
        if (!conferenceListeners.contains(listener)) {
            conferenceListeners.add(listener)
        }
    }

    override fun removeConferenceListener(listener: IConferenceListener) {
        conferenceListeners.remove(listener)
    }

    override fun addVolumeListener(listener: IVolumeListener) {
        if (!volumeListeners.contains(listener)) {
            volumeListeners.add(listener)
        }
    }

    override fun removeVolumeListener(listener: IVolumeListener) {
        volumeListeners.remove(listener)
    }

    override fun onAction(
        path: String,
        action: String,
        params: Any,
        options: Any,
        resolver: ResultResolver
    ) {
        // Any action not listed here gets no reply through the resolver.
        when (action) {
            "startPublish" -> {
                startPublish(params, resolver)
            }
            "stopPublish" -> {
                stopPublish(params, resolver)
            }
            "startPlayStream" -> {
                startPlayStream(params, resolver)
            }

            "stopPlayStream" -> {
                stopPlayStream(params, resolver)
            }

            "startConference" -> {
                startConference(params, false, resolver)
            }
            "stopConference" -> {
                stopConference()
                resolver.success("success")
            }
            "muteAudio" -> {
                muteAudio(params)
                resolver.success("success")
            }
            "muteRemoteAudio" -> {
                // A missing or empty uid is refused with -1 before the engine is called. `mute`
                // counts as true only when the JSON value is true.
                val uid = params.getJSONObject()?.optString("uid") ?: ""
                val mute = if (params.getJSONObject()?.optBoolean("mute") == true) 1 else 0
                if (TextUtils.isEmpty(uid)) {
                    resolver.fail(-1, "uid is empty", "")
                    return
                }
                StreamManager.muteRemoteAudio(uid, mute != 0)
                resolver.success("success")
            }
            "setAudioRoute" -> {
                // If the params are not a JSON object or the flag is absent, route 0 is used.
                StreamManager.setAudioRoute(params.getJSONObject()?.optInt("audioRouteFlag") ?: 0)
                resolver.success("success")
            }

            "setVoiceChangerType" -> {
                StreamManager.setVoiceChangeType(params.getJSONObject()?.optInt("type") ?: 0)
                resolver.success("success")
            }

            "destroy" -> {
                destroy()
                resolver.success("success")
            }
        }
    }

    /**
     * 开始推流
     */
    private fun startPublish(params: Any, callback: ResultResolver) {
        // No validity check is done here, unlike the play and conference paths, so the engine
        // receives whatever the helper builds.
        val sdkParams = LiveHelper.buildSdkParams(params.getJSONObject())
        StreamManager.startPublish(sdkParams)
        this.sdkParams = sdkParams
        setListeners()
        callback.success("success")
    }

    /**
     * 停止推流
     */
    private fun stopPublish(params: Any, callback: ResultResolver) {
        StreamManager.stopPublish()
        callback.success("success")
    }

    /**
     * 开始拉流
     */
    private fun startPlayStream(params: Any, callback: ResultResolver) {
        val sdkParams = LiveHelper.buildSdkParams(params.getJSONObject())
        if (!sdkParams.isValid()) {
            MDLog.d(TAG, "startPlayStream error: sdkParams is invalid $sdkParams")
            callback.fail(-1, "sdkParams is invalid", "")
            return
        }
        // The parameters are stored before the engine is started, so later `muteAudio` calls can
        // see the room id.
        this.sdkParams = sdkParams
        StreamManager.initStream(MainApp.instance, sdkParams)
        StreamManager.startPlayStream(sdkParams)
        setListeners()
        callback.success("success")
    }

    /**
     * 停止拉流
     */
    private fun stopPlayStream(params: Any, callback: ResultResolver) {
        StreamManager.stopPlayStream()
        callback.success("success")
    }

    /**
     * 开始连接会议
     */
    private fun startConference(params: Any,reNewToken :Boolean=false, callback: ResultResolver?=null) {
        try {
            // The params are read twice: once into `SDKParams` and once as raw JSON for the extra
            // options below.
            val sdkParams = LiveHelper.buildSdkParams(params.getJSONObject())
            val jsonObject = params.getJSONObject()
            // The stored options are only overwritten on a first start. A renew call reuses them
            // even if its params carry different values.
            if (!reNewToken){
                //是否自动入房间
                enterRoom = jsonObject?.optBoolean("enterRoom", true) ?: true
                //是否自动开始上麦
                startLocalAudio = jsonObject?.optBoolean("startLocalAudio", true) ?: true
                //音量回调间隔
                volumeInterval = jsonObject?.optInt("volumeInterval", 500) ?: 500

            }
            //是否开启自动刷新 Token 机制
            reNewTokenTask = jsonObject?.optBoolean("startReNewTokenTask", true) ?: true
            // The saved options are copied onto the new params so that a renewed session keeps the
            // earlier mic, renew and interval settings.
            sdkParams.startLocalAudio = startLocalAudio
            sdkParams.isReNewToken=reNewToken
            sdkParams.volumeInterval = volumeInterval
            if (!sdkParams.isValid()) {
                MDLog.d(TAG, "startConference error: sdkParams is invalid $sdkParams")
                callback?.fail(-1, "sdkParams is invalid", "")
                return
            }
            // The parameters are stored before `muteAudio` runs below, because `muteAudio` quits
            // when no room id is stored.
            this.sdkParams = sdkParams
            StreamManager.startConference(MainApp.instance, sdkParams)
            setListeners()
            //是否需要开启刷新token机制
            if (reNewTokenTask) {
                // The renewer is scheduled with the new room id and expiry on every start,
                // including renewed ones.
                liveRenewToken.reNewToken(sdkParams.sdkRoomId, null, sdkParams.expireTime)
            }
            if (!reNewToken){
                //设置音频模式
                StreamManager.setAudioRoute(params.getJSONObject()?.optInt("audioRouteFlag") ?: 0)
                muteAudio(params)
            }
            callback?.success("success")

        } catch (e: Exception) {
            MDLog.d(TAG, "startConference error: ${e.message}")
        }

    }

    /**
     * 停止会议
     */
    private fun stopConference() {
        // `removeListeners` clears every added listener, so callers must add them again after a
        // new start. The error handler below does that for itself.
        StreamManager.stopConference()
        removeListeners()
        liveRenewToken.stopReNewToken()
        sdkParams = null
        enterRoom = true
    }

    /**
     * 释放推流资源并移除监听
     */
    private fun destroy() {
        StreamManager.destroy()
        removeListeners()
        liveRenewToken.stopReNewToken()
    }

    /**
     * 声音开关，并按需上报麦克风状态
     */
    private fun muteAudio(params: Any) {
        // Does nothing before a start has stored a room id.
        if (TextUtils.isEmpty(sdkParams?.sdkRoomId)) {
            MDLog.d(TAG, "muteAudio error: sdkParams is invalid $sdkParams")
            return
        }
        val mute = if (params.getJSONObject()?.optBoolean("mute") == true) 1 else 0
        val reportMuteStatus = params.getJSONObject()?.optBoolean("reportMuteStatus", true) ?: true
        // Unmuting marks the stored session as having local audio, so later code that reads the
        // session sees the mic as live.
        if (mute == 0 && sdkParams?.startLocalAudio == false) sdkParams?.startLocalAudio = true
        StreamManager.muteAudio(mute != 0)
        if (reportMuteStatus) {
            val request = ApiRoomMicSwitch.Request.newBuilder().run {
                sdkRoomId = sdkParams?.sdkRoomId
                // The reported action is the inverse of mute: mute 1 gives 0, and mute 0 gives 1.
                action = mute xor 1
                build()
            }
            NetworkManager.reportMicState(request, object : BaseProtocolObserver<ApiRoomMicSwitch.Response>() {
                override fun onSuccess(result: ApiRoomMicSwitch.Response) {
                    super.onSuccess(result)
                }
            })
        }
    }


    /**
     * This object is the only listener given to the engine, and it forwards each event to its own
     * lists.
     */
    private fun setListeners() {
        StreamManager.setConferenceListener(this)
        StreamManager.setVolumeListener(this)
        StreamManager.setStaticsListener(liveMonitor)
    }

    /**
     * Only the added listeners and the monitor are reset; the engine keeps this object as its
     * listener.
     */
    private fun removeListeners() {
        conferenceListeners.clear()
        volumeListeners.clear()
        liveMonitor.onStop()
    }

    override fun onInit() {

    }

    override fun onError(type: Int, code: Int, thirdPartyCode: Int, msg: String?) {
        MDLog.d(
            TAG,
            "onError: type=$type, code=$code, thirdPartyCode=$thirdPartyCode, msg=$msg"
        )
        // Added listeners are told first, then Unity receives the code as a publish response.
        for (listener in conferenceListeners) {
            listener.onError(type, code, thirdPartyCode, msg)
        }
        //推流状态回调到Unity
        val jsonData = org.json.JSONObject().apply {
            put("code", code)
        }
        UnityRequest.api().onPublishResponse(jsonData, null)
        //错误码 6 时停止会议并重新刷新 Token
        if (reNewTokenTask && code == 6){
            val sdkRoomId = sdkParams?.sdkRoomId ?: ""
            // Snapshots are taken because `stopConference` clears both lists. They are added back
            // afterwards, so listeners survive the restart.
            val keptConferenceListeners = conferenceListeners.toList()
            val keptVolumeListeners = volumeListeners.toList()
            stopConference()
            conferenceListeners.addAll(keptConferenceListeners)
            volumeListeners.addAll(keptVolumeListeners)
            liveRenewToken.reNewToken(sdkRoomId, 0L, 0)
        }

    }

    override fun onUserJoin(uid: String?) {
        for (listener in conferenceListeners) {
            listener.onUserJoin(uid)
        }
    }

    override fun onExit() {
    }

    override fun onUserLeave(uid: String?) {
        for (listener in conferenceListeners) {
            listener.onUserLeave(uid)
        }
    }

    /**
     * Volume listeners are told first, then Unity gets a one-entry mute array.
     */
    override fun onAudioMute(uid: String, mute: Boolean) {
        for (listener in volumeListeners) {
            listener.onAudioMute(uid, mute)
        }
        notifyUnityMuteState(uid, mute)
    }

    override fun onVolumeChanged(data: List<UserVolume>) {
        for (listener in volumeListeners) {
            listener.onVolumeChanged(data)
        }
        notifyUnity(data)
    }

    override fun onVolumeInfoUpdate(data: List<VolumeInfo>?) {
    }


    /**
     * Sends {"data":[{"uid":…,"volume":…}, …]} to Unity, one entry per user in the engine's list.
     */
    private fun notifyUnity(data: List<UserVolume>) {
        val unityApi = UnityRequest.api()
        val jsonData = JSONObject().put("data", convertListToJsonArray(data))
        unityApi.onUserVolumeCallBack(jsonData,null)

    }

    private fun notifyUnityMuteState(uid: String, mute: Boolean) {
        val jsonArray = JSONArray().apply {
            val jsonUid = JSONObject().apply {
                put("uid", uid)
                put("mute", mute)
            }
            put(jsonUid)
        }
        val unityApi = UnityRequest.api()
        val jsonData = JSONObject().put("data", jsonArray)
        unityApi.onUserMuteCallBack(jsonData, null)
    }

    private fun convertListToJsonArray(list: List<UserVolume>): JSONArray {
        val jsonArray = JSONArray()
        list.forEach {
            val jsonObject = JSONObject().apply {
                // An empty uid is replaced with the current user's id. For example, an entry with
                // uid "" and valume 30 becomes {"uid": <own id>, "volume": 30}.
                put("uid", if (TextUtils.isEmpty(it.uid)) UserInfoServiceManager.getUserId() else it.uid)
                put("volume", it.valume)
            }
            jsonArray.put(jsonObject)
        }
        return jsonArray
    }

    companion object {
        const val TAG_STREAM = "LiveStream_"

        /**
         * One lazily created instance, so `LiveHelper.init` runs once when it is first used.
         */
        val instance: LiveService by lazy { LiveService() }

    }
}
