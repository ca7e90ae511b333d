/*
 * HomeViewModel feeds the home screen through four replaying shared flows: the recommended room
 * list, the floating entry display info, a qupid state value and the floating snapshot path.
 * Network callbacks, ZapTicket queries and MMKV reads turn their results into beans and hand them
 * to postData, which emits on viewModelScope. Each flow has replay 1, so a late collector gets the
 * latest value at once. The replay cache also serves as stored state: removeLiveRoomById edits the
 * list that requestHomeRoomInfo emitted last. refreshQupidState runs the two suspend queries at
 * the bottom one after the other, and stops after the first if it reports new activity.
 */
package com.rallenia.obteto.local.main

import android.text.TextUtils

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.obteto.base.proto.PartyRoomGameExtOuterClass
import com.obteto.liveroom.proto.api.party.ApiRoomRecommandList
import com.rallenia.obteto.common.net.adapter.BaseObserver
import com.rallenia.obteto.common.net.adapter.BaseProtocolObserver
import com.rallenia.obteto.common.utils.MMKVHelper
import com.rallenia.obteto.common.utils.getString
import com.rallenia.obteto.common.utils.tryCatch
import com.rallenia.obteto.http.NetworkManager
import com.rallenia.obteto.local.main.bean.HomeRoomBean
import com.rallenia.obteto.local.main.bean.RoomInfoBean
import com.rallenia.obteto.local.main.bean.RoomUserBean
import com.rallenia.obteto.local.service.GlobalSettingService

import kotlin.coroutines.resume

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

import org.json.JSONObject

import utils.AppStateObservable
import utils.getMyInfo

import zap.ZapTicket

class HomeViewModel: ViewModel() {

    companion object {
        /**
         * 首页刷新的reason
         */
        const val REASON_INIT: Int = 0              //初始化
        /**
         * These reasons travel inside HomeRoomBean so that collectors can tell why the list
         * changed; REASON_LOCAL_DELETE is set only by removeLiveRoomById, and the others are
         * passed in by callers of requestHomeRoomInfo.
         */
        const val REASON_INTERVAL: Int = 1          //定时器间隔刷新
        const val REASON_REFRESH_CLICK: Int = 2     //刷新按钮点击刷新
        const val REASON_TAB_CLICK: Int = 3         //首页的tab点击
        const val REASON_LOCAL_DELETE: Int = 4         //本地删除房间

        /**
         * dnsQupidStateFlow only ever receives these three values: HAS_NEW comes from the
         * queryDNAStatus result, and X_DAY is worked out locally from the stored entry time.
         */
        const val QUPID_STATE_NORMAL = 0
        const val QUPID_STATE_HAS_NEW = 1
        const val QUPID_STATE_X_DAY = 2


        /**
         * 悬浮窗的缓存
         */
        const val MMKV_KEY_FLOATING_SNAPSHOT = "MMKV_KEY_FLOATING"

        //mmkv的key对应qupid补时的时间
        const val MMKV_KEY_QUPID_IN_TIME = "MMKV_KEY_QUPID_IN_TIME"
    }

    /**
     * removeLiveRoomById reads replayCache here as the current list, so it does nothing until a
     * request result has been emitted.
     */
    val homeRoomFlow = MutableSharedFlow<HomeRoomBean>(replay = 1)

    val floatingDisplayInfoFlow = MutableSharedFlow<FloatingDisplayInfo>(replay = 1)

    val dnsQupidStateFlow = MutableSharedFlow<Int>(replay = 1)

    val floatingSnapshotFlow = MutableSharedFlow<String>(replay = 1)

    /**
     * emit can suspend while a slow collector has not yet taken the previous value, so it runs in
     * its own coroutine; this lets plain callbacks publish, and the coroutine is cancelled with
     * viewModelScope.
     */
    fun <T> postData(flow: MutableSharedFlow<T>, data: T) {
        viewModelScope.launch {
            flow.emit(data)
        }
    }

    /**
     * 刷新悬浮窗的快照：
     * 1、传入snapshot时写入缓存
     * 2、不传参时直接从缓存中获取
     *
     */
    fun refreshFloatingSnapshot(snapshotPath: String? = null) {
        //说明：key加入了用户的ID，因为uid是用户的唯一标识，不同用户缓存各自的快照
        val mmkvKey = "${MMKV_KEY_FLOATING_SNAPSHOT}_${getMyInfo().userid}"
        // Only a non-empty path overwrites the cache; a call with null or "" just re-reads it, and
        // posts "" for a user who has nothing stored. Example: refreshFloatingSnapshot("/a.png")
        // stores and emits "/a.png", and a later refreshFloatingSnapshot() emits "/a.png" again.
        if (!TextUtils.isEmpty(snapshotPath)) {
            MMKVHelper.putValue(mmkvKey, snapshotPath ?: "")
        }
        //通知监听者，使用缓存中的值返回
        val snapshot = MMKVHelper.getValue(mmkvKey, "") as String
        // Emits on every call, even when the value is unchanged.
        postData(floatingSnapshotFlow,snapshot)
    }

    /**
     * 检测qupid的状态：
     * 1、DNA的甜蜜度状态。是否出现了动态新值
     * 2、距离QUPID进入的时间是否超过了告警间隔
     */
    fun refreshQupidState() {
        viewModelScope.launch {
            val qupidDNAState = requestQupidState()
            //注意：要先判断是否有新的qupid动态需要，有必须返回
            if (qupidDNAState == QUPID_STATE_HAS_NEW) {
                postData(dnsQupidStateFlow, QUPID_STATE_HAS_NEW)
            } else {
                // The interval config is queried only when the DNA state is not HAS_NEW, so a
                // new-activity result skips this second round trip.
                val qupidAlarmInterval = requestQupidConfig()
                //QUPID进入的时间
                val qupidInMillisecond = MMKVHelper.getValue<Long>(MMKV_KEY_QUPID_IN_TIME, -1L)
                // All three must hold: requestQupidConfig gives -1 on failure and 0 when "time" is
                // missing, and the stored entry time defaults to -1. Example: with interval
                // 86400000, entry time T and server time T+90000000, the gap 90000000 is greater
                // than the interval, so X_DAY is posted.
                if (qupidAlarmInterval > 0 &&
                    qupidInMillisecond > 0 &&
                    GlobalSettingService.getServiceMillisecond() - qupidInMillisecond > qupidAlarmInterval) {
                    postData(dnsQupidStateFlow, QUPID_STATE_X_DAY)
                } else {
                    postData(dnsQupidStateFlow, QUPID_STATE_NORMAL)
                }
            }
        }
    }

    fun removeLiveRoomById(roomId: String) {
        // Each early return emits nothing, so collectors see no refresh when the id is empty, no
        // list has been received yet, or the room is not in the list.
        if (roomId.isEmpty()) return
        //判断是否需要做删除；集合不变，也不通知刷新
        val currentBean = homeRoomFlow.replayCache.firstOrNull()
        val currentRoomList = currentBean?.roomInfoList
        if (currentRoomList.isNullOrEmpty()) return
        val currentIndex = currentRoomList.indexOfFirst { it.roomId == roomId }
        if (currentIndex < 0) return
        //移除对应ID的对象
        val newList = currentRoomList.filter { it.roomId != roomId }
        //沿用原来的np，没有则为-1
        val np = homeRoomFlow.replayCache.firstOrNull()?.np ?: -1L
        // Code 1 is the same code the success path in requestHomeRoomInfo uses; only the list and
        // the reason differ from the last emission.
        val newData = HomeRoomBean(1, np, newList, REASON_LOCAL_DELETE)
        postData(homeRoomFlow, newData)
    }

    /**
     * 请求首页的悬浮窗的显示信息：
     * 1、图标地址
     * 2、场景ID
     * 3、Toast信息list
     */
    fun requestFloatingDisplayInfo() {
        // Only onSuccess is overridden, so a failed request emits nothing and
        // floatingDisplayInfoFlow keeps its previous value.
        NetworkManager.getFloatingEntryDisplayInfo(object : BaseObserver<JSONObject?>() {

            override fun onSuccess(retData: JSONObject?) {
                super.onSuccess(retData)

                if (retData == null) return
                val iconUrl = retData.optString("badgeIcon", "")
                val campaignId = retData.optString("campaignId", "")
                //"campaign:1:script"仅剧本杀
                val activeType = if (campaignId == "campaign:1:script") {
                    "floating_drama"
                } else {
                    "change_voice"
                }
                val displayTexts = retData.optJSONArray("displayTexts")
                val displayMessages = mutableListOf<String>()
                //需要显示的toast
                if (displayTexts != null) {
                    val length = displayTexts.length()
                    for (i in 0 until length) {
                        // If any step for one entry throws, tryCatch drops that message and the
                        // loop goes on with the next entry.
                        tryCatch {
                            val itemObj = displayTexts.optJSONObject(i)
                            val textResourceId = itemObj.optString("text", "")
                            val jsonParams = itemObj.optJSONArray("params")
                            val message: String
                            if (jsonParams.length() > 0){
                                val params: MutableList<String> = mutableListOf()
                                //toast显示可能有参数信息
                                val paramLength = jsonParams.length()
                                for (k in 0 until paramLength) {
                                    val paramObj = jsonParams.optJSONObject(k)
                                    val type = paramObj.optInt("type", 0)
                                    val stringValue = paramObj.optString("value", "")
                                    // Param types: 1 and 4 pass the raw value, 2 and unknown types
                                    // resolve it as a string resource, and 3 turns seconds into
                                    // whole minutes with a floor of 1. Example: 150 gives 150/60 =
                                    // 2, so "2"; 30 gives 0, raised to "1".
                                    when (type) {
                                        1, 4 ->{
                                            //1:String，直接获取字符串值即可；4:Unknown；值即原值
                                            params.add(stringValue)
                                        }
                                        2 -> {
                                            //2:String Resource(引用资源ID)，获取对应的翻译
                                            params.add(getString(AppStateObservable.topActivity, stringValue))
                                        }

                                        3 -> {
                                            //Long类型,单位是秒，换算成分钟，最少为1
                                            val longValue = maxOf(1L, (paramObj.optLong("value", 0) / 60))
                                            params.add(longValue.toString())
                                        }

                                        else -> {
                                            //默认按参数资源ID来获取翻译
                                            params.add(getString(AppStateObservable.topActivity,stringValue))
                                        }
                                    }
                                }
                                // The params fill the resource's format arguments in the order
                                // they appear in the JSON array.
                                message = (AppStateObservable.topActivity.getString(textResourceId, *params.toTypedArray()))
                            }else{
                                //0个参数直接用
                                message = AppStateObservable.topActivity.getString(textResourceId)
                            }
                            //保存
                            displayMessages.add(message)
                        }
                    }
                }
                //数据回调
                val floatingDisplayInfo = FloatingDisplayInfo(iconUrl, activeType, ArrayList(displayMessages))
                postData(floatingDisplayInfoFlow,floatingDisplayInfo)
            }
        })
    }

    /**
     * 申请房间的信息
     */
    fun requestHomeRoomInfo(reason: Int) {
        // The request always sends np -1 whatever the reason; this value is used only in the
        // failure bean, while success passes on the np from the response.
        val newNp = -1L
        NetworkManager.requestRecommandList(ApiRoomRecommandList.Request.newBuilder().setNp(-1).build(), object : BaseProtocolObserver<ApiRoomRecommandList.Response>() {
            override fun onSuccess(response: ApiRoomRecommandList.Response?) {
                super.onSuccess(response)
                if (response == null) return

                val np = response.np
                val roomInfoBeanList = if (response.roomInfoListList != null) {
                    response.roomInfoListList.map {
                        //信息转移
                        //游戏具体信息
                        val msgRemark = it.remark
                        // A two-level parse: remark holds PartyRoomGameExt bytes, which give
                        // gameId, and its gameExt field holds BonShowGameExt, which gives the
                        // three topic and level fields.
                        val partyRoomGameExt = PartyRoomGameExtOuterClass.PartyRoomGameExt.parseFrom(msgRemark)
                        val bonShowGameExt = PartyRoomGameExtOuterClass.BonShowGameExt.parseFrom(partyRoomGameExt.gameExt)
                        val topicTemplateType = bonShowGameExt.topicTemplateType
                        val levelOffen = bonShowGameExt.levelOffen
                        val questionCreateMode = bonShowGameExt.questionCreateMode
                        //信息拷贝
                        val bigId = it.id
                        val roomId = it.roomId
                        val roomType = it.roomType
                        val roomBizType = it.roomBizType
                        val name = it.name
                        val nowUserNum = it.nowUserNum
                        val status = it.status
                        val showId = it.showId
                        val gmeRoomId = partyRoomGameExt.gameId.toString()
                        val anchorUserId = it.anchorUid
                        //准备用户信息
                        val users = it.onlineUsersList.map { msgOnlineUser ->
                            RoomUserBean(msgOnlineUser.uid, msgOnlineUser.nickName, msgOnlineUser.icon, msgOnlineUser.role.ordinal)
                        }
                        //房间信息
                        RoomInfoBean(bigId, roomId, roomType, roomBizType, name, nowUserNum, status,
                            topicTemplateType,levelOffen,questionCreateMode,showId,gmeRoomId,anchorUserId,users)
                    }
                } else {
                    emptyList()
                }
                //封装回调数据
                val homeRoomBean = HomeRoomBean(1, np, roomInfoBeanList, reason)
                postData(homeRoomFlow,homeRoomBean)
            }

            override fun onFailure(code: Int, errorReason: String?, errorMsg: String?) {
                super.onFailure(code, errorReason, errorMsg)
                // A failure emits an empty list, which replaces the shown rooms; after this,
                // removeLiveRoomById returns early.
                val homeRoomBean = HomeRoomBean(code, newNp, emptyList(), reason)
                postData(homeRoomFlow,homeRoomBean)
            }
        })
    }

    /**
     * Turns the ZapTicket callback into a suspend result: "time" on success (0 when it is missing
     * or the result is not a JSONObject) and -1 on a non-zero code; refreshQupidState treats
     * either fallback as no alarm.
     */
    suspend fun requestQupidConfig(): Long = suspendCancellableCoroutine { continuation ->
        ZapTicket("UnityImService")
            .withAction("queryQupidClickIntervalConfig")
            .onResult { result ->
                if (result.code == 0) {
                    val alarmInterval = (result?.result as? JSONObject)?.optLong("time") ?: 0
                    continuation.resume(alarmInterval)
                } else {
                    continuation.resume(-1)
                }
            }
            .ship()
    }

    /**
     * type：
     * 1、DNA的甜蜜度状态。是否出现了动态新值
     * @return Int
     */
    suspend fun requestQupidState(): Int = suspendCancellableCoroutine { continuation ->
        ZapTicket("UnityImService")
            .withAction("queryDNAStatus")
            .onResult { result ->
                if (result.code == 0) {
                    val status = (result?.result as? JSONObject)?.optInt("status") ?: QUPID_STATE_NORMAL
                    continuation.resume(status)
                } else {
                    continuation.resume(QUPID_STATE_NORMAL)
                }
            }
            .ship()
    }
}
