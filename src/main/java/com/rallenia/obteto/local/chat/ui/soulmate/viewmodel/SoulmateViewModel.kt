/*
 * Runs the soulmate screen's network calls (the user's DNA profile, the daily match count, a match
 * attempt and the question init) and republishes each result on a MutableSharedFlow for the UI to
 * collect. The fields dna and timeModel cache the last results. timeModel gates
 * requestSoulmateMatch and supplies the limit shown in one error toast. The instance registers
 * with EventBus on creation and stays registered until onDestroy runs. EventBus events for DNA
 * status and match outcome feed back into the same flows. The flows have no replay, so an emission
 * made while nothing is collecting is dropped.
 */
package com.rallenia.obteto.local.chat.ui.soulmate.viewmodel

import android.app.Application
import android.content.Intent

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope

import com.obteto.qupid.question.proto.api.ApiQupidQuestionInit
import com.md.im.MDLog
import com.md.im.utils.IMUtils
import com.rallenia.obteto.common.net.adapter.BaseObserver
import com.rallenia.obteto.common.net.adapter.BaseProtocolObserver
import com.rallenia.obteto.extend.getStrRes
import com.rallenia.obteto.http.NetworkManager
import com.rallenia.obteto.local.chat.bean.SoulmateDNA
import com.rallenia.obteto.local.chat.event.SoulmateDNASetUpdateEvent
import com.rallenia.obteto.local.chat.event.SoulmateDNAUpdateEvent
import com.rallenia.obteto.local.chat.event.SoulmateMatchEvent
import com.rallenia.obteto.local.chat.imhelpernew.receive.SoulmateInterceptor
import com.rallenia.obteto.local.chat.ui.soulmate.SoulmateActivity
import com.rallenia.obteto.local.model.SoulmateMatchTimesModel
import com.rallenia.obteto.local.service.AppLifecycleService
import com.rallenia.obteto.news.util.ToastUtils

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

import utils.SoulmateTrack
import utils.UserInfoServiceManager

class SoulmateViewModel constructor(
    application: Application
) : AndroidViewModel(application) {
    /**
     * The three DNA_UPDATE values are the statuses carried on soulmateDNAUpdateStatus;
     * clearDNAStatus writes DNA_UPDATE_NONE to both SoulmateInterceptor and the flow.
     */
    companion object {
        const val DNA_UPDATE_NONE = 0 //无更新
        const val DNA_UPDATE_HAS_NEW = 1 //有新dna
        const val DNA_UPDATE_PLAY_ANI = 2 //有新dna,但是开盲盒还没播放过

        private const val TAG = "soulmate_AISoulmateViewModel"
    }

    /**
     * 开关状态
     */
    val dnaSwitchStatus = MutableSharedFlow<Boolean>()

    /**
     * Holds the last DNA from requestSoulmateDNA and stays null until that call answers, so
     * soulmateDNAUpdate(SoulmateDNASetUpdateEvent) does nothing before then.
     */
    private var dna: SoulmateDNA? = null
    val soulmateDNA = MutableSharedFlow<SoulmateDNA>()

    /**
     * Set by getSoulmateTimes or a successful match. While it is null, requestSoulmateMatch skips
     * the limit check and the limit toast falls back to 3.
     */
    var timeModel: SoulmateMatchTimesModel? = null
    private var testStatus: Int = 0

    val soulmateMatchLoading = MutableSharedFlow<Boolean>()

    /**
     * Emits 1 when the limit is already reached before any request is sent, and 0 after a match
     * request succeeds or fails with code 0.
     */
    val soulmateFindFriendHint = MutableSharedFlow<Int>()

    val soulmateDNAUpdateStatus = MutableSharedFlow<Int>()

    val soulmateMatchCountFlow = MutableSharedFlow<SoulmateMatchTimesModel>()

    val soulmateMatchingEnterFlow = MutableSharedFlow<ApiQupidQuestionInit.Response>()

    /**
     * This registration pairs with onDestroy; until that runs, EventBus keeps a reference to this
     * instance.
     */
    init {
        EventBus.getDefault().register(this)
    }

    /**
     * Delivered on the main thread, it forwards the event's status unchanged to collectors.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun soulmateDNAUpdate(event: SoulmateDNAUpdateEvent) {
        viewModelScope.launch {
            soulmateDNAUpdateStatus.emit(event.status)
        }
    }

    //dna信息接口
    fun requestSoulmateDNA() {
        val params = mapOf<String, Any>(
            "userid" to UserInfoServiceManager.getUserId()
        )
        // A successful null body sets dna to null and emits nothing. On failure an empty
        // SoulmateDNA is cached and emitted, so the UI still receives a value.
        NetworkManager.getUserDna(params, object : BaseObserver<SoulmateDNA?>() {
            override fun onSuccess(s: SoulmateDNA?) {
                super.onSuccess(s)
                dna = s
                if (s != null) {
                    viewModelScope.launch {
                        soulmateDNA.emit(s)
                    }
                }
            }

            override fun onFailure(code: Int, reason: String?, message: String?) {
                super.onFailure(code, reason, message)
                dna = SoulmateDNA()
                viewModelScope.launch {
                    soulmateDNA.emit(dna!!)
                }
            }
        })
    }

    /**
     * Writes the new recommend flag into the cached dna and re-emits that same object; if no DNA
     * has been loaded yet, nothing happens.
     */
    fun soulmateDNAUpdate(event: SoulmateDNASetUpdateEvent) {
        MDLog.d(TAG, "soulmateDNAUpdate: " + event.status)
        viewModelScope.launch {
            dna?.run {
                isRecommend = event.status
                soulmateDNA.emit(this)
            }
        }
    }

    /**
     * Maps server result codes to toasts; codes outside 60001–60006 show nothing. For 60002 the
     * limit is formatted into the text, e.g. matchLimit 5 gives a message with 5, while a null
     * timeModel gives 3.
     */
    private fun showMatchError(matchResult: Int) {
        when (matchResult) {
            60001, 60006 -> ToastUtils.show(getStrRes("cupid_chat_page_initiate_no_found"))
            60002 -> ToastUtils.show(
                String.format(
                    getStrRes("cupid_chat_page_oneday_max_chance"),
                    timeModel?.matchLimit
                        ?: 3
                )
            )

            60003 -> ToastUtils.show(getStrRes("global_security_toast_mineaccout_frozen"))
            60004 -> ToastUtils.show(getStrRes("global_security_toast_mineaccout_muted"))
            60005 -> ToastUtils.show(getStrRes("cupid_chat_page_initiate_friend_only"))
        }
    }

    fun clearDNAStatus() {
        SoulmateInterceptor.updateDNAStatus(DNA_UPDATE_NONE)
        viewModelScope.launch {
            soulmateDNAUpdateStatus.emit(DNA_UPDATE_NONE)
        }
    }

    fun getSoulmateTimes() {
        // Sends empty params. On success it sets isMatchResult to false, then caches and emits the
        // model; on failure timeModel keeps its old value and nothing is emitted.
        NetworkManager.getSoulmateMatchTimes(mapOf<String, Any>(), object : BaseObserver<SoulmateMatchTimesModel?>() {
            override fun onSuccess(result: SoulmateMatchTimesModel?) {
                super.onSuccess(result)
                result?.let {
                    it.isMatchResult = false;
                    timeModel = it
                    viewModelScope.launch {
                        soulmateMatchCountFlow.emit(it)
                    }
                }
            }

            override fun onFailure(code: Int, reason: String?, message: String?) {
                super.onFailure(code, reason, message)
            }
        })
    }

    /**
     * In one coroutine it first clears loading, then emits the status currently held by
     * SoulmateInterceptor.
     */
    fun initLoadingStatus() {
        viewModelScope.launch {
            soulmateMatchLoading.emit(false)
            soulmateDNAUpdateStatus.emit(SoulmateInterceptor.getDNAStatus())
        }
    }

    /**
     * A missing extra defaults to 1, so the switch reads as on; any other value, such as 2, emits
     * false.
     */
    fun initSoulmateDNAisRecommend(intent: Intent) {
        viewModelScope.launch {
            MDLog.d(
                TAG,
                "initSoulmateDNAisRecomond: "
                        + intent.getIntExtra("is_recommend", 1)
            )
            dnaSwitchStatus.emit(
                intent.getIntExtra("is_recommend", 1) == 1
            )
        }
    }

    /**
     * 修改是否被推荐状态
     */
    fun modifySoulmateDNASettingSwitch(isOpen: Boolean) {
        // The server uses 1 for on and 2 for off, the same encoding initSoulmateDNAisRecommend
        // reads back.
        val params = mapOf<String, Any>(
            "userid" to UserInfoServiceManager.getUserId(),
            "is_recommend" to if (isOpen) 1 else 2
        )

        NetworkManager.switchDnaRecommend(params, object : BaseObserver<JSONObject>() {
            override fun onSuccess(t: JSONObject?) {
                super.onSuccess(t)
                val event =
                    SoulmateDNASetUpdateEvent(if (isOpen) 1 else 2)
                EventBus.getDefault().post(event)
            }

            // A failure with code 0 is handled like success and posts the event; any other code
            // posts nothing, so the switch change is not confirmed.
            override fun onFailure(code: Int, reason: String?, message: String?) {
                super.onFailure(code, reason, message)
                if (code == 0) {
                    val event =
                        SoulmateDNASetUpdateEvent(if (isOpen) 1 else 2)
                    EventBus.getDefault().post(event)
                }
            }
        })
    }

    public fun onDestroy() {
        EventBus.getDefault().unregister(this)
    }

    /**
     * The steps run in order: limit check, loading set to true, session id created and tracked,
     * then the request. After a successful request, loading stays true until soulmateMatchEvent
     * clears it.
     */
    fun requestSoulmateMatch() {
        viewModelScope.launch {
            timeModel?.run {
                if (reachLimit()) {
                    MDLog.d(TAG, "requestSoulmateMatch: reachLimit")
                    soulmateFindFriendHint.emit(1)
                    // Leaves the whole coroutine, so loading is never shown and no request is
                    // sent.
                    return@launch
                }
            }
            soulmateMatchLoading.emit(true)
            MDLog.d(TAG, "requestSoulmateMatch")
            // The same id is passed to SoulmateTrack and sent as session_id; the !! throws if
            // getMID returns null.
            val sessionId = IMUtils.getMID()
            SoulmateTrack.setSessionId(sessionId!!)
            SoulmateTrack.clickWidgetSoulmateAIChat("match")
            val params = mapOf<String, Any>(
                "op" to 2,
                "session_id" to sessionId
            )
            NetworkManager.getSoulmateMatch(params, object : BaseObserver<SoulmateMatchTimesModel?>() {
                override fun onSuccess(t: SoulmateMatchTimesModel?) {
                    super.onSuccess(t)
                    t?.let {
                        timeModel = it
                        viewModelScope.launch {
                            soulmateFindFriendHint.emit(0)
                            soulmateMatchCountFlow.emit(it)
                        }
                    }
                }

                override fun onFailure(code: Int, reason: String?, message: String?) {
                    super.onFailure(code, reason, message)
                    viewModelScope.launch {
                        // Code 0 is not treated as an error: the hint is reset and loading stays
                        // true, waiting for soulmateMatchEvent.
                        if (code != 0) {
                            showMatchError(code)
                            soulmateMatchLoading.emit(false)
                        } else {
                            soulmateFindFriendHint.emit(0)
                        }
                    }
                }
            })
        }

    }

    /**
     * Toasts appear only while SoulmateActivity is the top activity, but loading is cleared in
     * every case. Code 0 without success shows the not-found toast; every other code goes to
     * showMatchError, which shows nothing for a successful code 0.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun soulmateMatchEvent(event: SoulmateMatchEvent) {
        if (AppLifecycleService.getInstance().topActivity is SoulmateActivity) {
            if (event.code == 0 && !event.isSuccess) {
                ToastUtils.show(getStrRes("cupid_chat_page_initiate_no_found"))
            } else {
                MDLog.d(TAG, "soulmateMatchEvent: " + event.code)
                showMatchError(event.code)
            }
        }
        viewModelScope.launch {
            soulmateMatchLoading.emit(false)
        }
    }

    /**
     * Sends an empty request; a null response or a failure emits nothing.
     */
    fun soulmateMatchingEnter() {
        NetworkManager.soulmateMatchingEnter(
            ApiQupidQuestionInit.Request.newBuilder().build(),
            object : BaseProtocolObserver<ApiQupidQuestionInit.Response?>() {
                override fun onSuccess(t: ApiQupidQuestionInit.Response?) {
                    super.onSuccess(t)
                    viewModelScope.launch {
                        t?.let {
                            soulmateMatchingEnterFlow.emit(it)
                        }
                    }
                }

                override fun onFailure(code: Int, reason: String?, message: String?) {
                    super.onFailure(code, reason, message)
                }
            })
    }
}
