/*
 * Builds analytics payloads for voice room events and passes them to LocalTrack click reporters,
 * and holds one notice dialog to show when an activity resumes. init copies the room identifiers
 * into object-level state, and commonJsonObject stamps page, room, show, owner and game fields
 * from that state onto most room events. updateMultiInfo and updateOnlineNum keep the mic list,
 * the caller's location and the online count current between events. onDestroy clears the
 * identifiers, so later events carry empty strings. The floating-window events read the
 * RoomIntoInfo they are given instead, and showDialog's message is shown once by
 * onActivityPostResumed, which then unregisters the listener added in init.
 */
package com.rallenia.obteto.live.util

import androidx.fragment.app.FragmentActivity
import com.obteto.liveroom.proto.common.RoomIntoInfoOuterClass.RoomIntoInfo
import com.obteto.liveroom.proto.common.RoomMuiltInfoOuterClass.RoomMuiltInfo
import com.obteto.naunity.proto.voiceroom.VoiceRoomCommonService
import com.rallenia.obteto.common.ui.widget.dialog.system.SystemDialog
import com.rallenia.obteto.common.ui.widget.dialog.system.listener.OnDialogNegativeListener
import com.rallenia.obteto.common.ui.widget.dialog.system.listener.OnDialogPositiveListener
import com.rallenia.obteto.common.utils.isNotNullOrEmpty
import com.rallenia.obteto.extend.getString
import com.rallenia.obteto.live.R
import com.rallenia.obteto.live.ui.floating.LiveManager
import com.rallenia.obteto.live.unity.VoiceRoomUnityService
import com.rallenia.obteto.local.service.AppLifecycleService
import com.rallenia.obteto.track.LocalTrack
import com.rallenia.obteto.track.page.PageTrackHelper
import org.json.JSONArray
import org.json.JSONObject
import utils.UserInfoServiceManager

/**
 * 语音房埋点
 */
object LiveTrackHelper : AppLifecycleService.AppLifecycleListener2 {

    /**
     * Lazy, so the service instance is first fetched when clickWidgetVoiceRoomCard runs.
     */
    private val voiceRoomUnityService by lazy { VoiceRoomUnityService.instance }

    /**
     * Page names: commonJsonObject writes PAGE_ROOM, clickSeat and clickFloating overwrite it with
     * PAGE_BONSHOW_ROOM, and buildFloatingCommonJson uses PAGE_BONSHOW_ROOM only when no resumed
     * page node is found.
     */
    const val PAGE_BONSHOW_ROOM = "PageBonShowInRoom"
    const val PAGE_ROOM = "PageVoiceRoom"
    const val PAGE_CREATE = "PageVoiceRoomCreate"
    private var roomId: String? = null                   //房间号
    private var showId: String? = null                   //房间展示id
    private var gameId: Int = 0                          //游戏ID
    /**
     * Stays null until updateOnlineNum runs; org.json drops a key put with a null value, so until
     * then events leave out online_num.
     */
    internal var onlineNum: Int? = null                  //在线人数
    private var ownerId: String? = null                  //房主ID
    private var roomIntoInfo: RoomIntoInfo? = null       //房间信息

    /**
     * Its values supply the onmic_userids arrays and updateMultiInfo scans it to set userLocation.
     */
    internal var multiInfoMap: Map<Int, RoomMuiltInfo> = emptyMap()
    /**
     * Only ever "on_mic" or "under_mic", and it is recomputed on each updateMultiInfo call.
     */
    internal var userLocation = "under_mic"

    /**
     * Fields are copied before updateMultiInfo, so the first userLocation is derived from the
     * entry map of this room.
     */
    fun init(roomIntoInfo: RoomIntoInfo) {
        this.roomIntoInfo = roomIntoInfo
        roomId = roomIntoInfo.roomInfo.roomId
        showId = roomIntoInfo.roomInfo.showId
        ownerId = roomIntoInfo.roomInfo.roomOwner
        gameId = roomIntoInfo.roomInfo.gameId
        // Goes through the same path as later updates, so the initial mic state follows the same
        // rule.
        updateMultiInfo(roomIntoInfo.muiltInfoMapMap)

        //绑定查看用户个人信息埋点参数回调
        // Waits: service/routePath/OpenVoiceProfileHandler (pending with ProfileVoiceCardFragment, whose room
        // requests stand nowhere in the tree):
        // OpenVoiceProfileHandler.analysisCallBack = { buildProfileTrackParams(it) }
        // Registers for app lifecycle callbacks on every init. The listener is removed only after
        // a pending dialog has been shown in onActivityResumed.
        AppLifecycleService.getInstance().addOnAppLifecycleChangeListener2(this)
    }

    /**
     * Only the four identifiers are reset; commonJsonObject then writes "" for room_id, show_id
     * and homeowner_user_id.
     */
    fun onDestroy() {
        roomId = null
        showId = null
        ownerId = null
        roomIntoInfo = null
        // After leaving, profile opens get an empty JSONObject instead of room fields. gameId,
        // onlineNum, multiInfoMap and userLocation keep their last values.
        // Waits: service/routePath/OpenVoiceProfileHandler (pending with ProfileVoiceCardFragment, whose room
        // requests stand nowhere in the tree):
        // OpenVoiceProfileHandler.analysisCallBack = { JSONObject() }
    }

    /**
     * Replaces the whole map rather than merging. Example: if one entry's user uid equals the
     * current user id, userLocation becomes "on_mic"; an empty map or no matching uid gives
     * "under_mic".
     */
    fun updateMultiInfo(multiInfoMap: Map<Int, RoomMuiltInfo>) {
        // Stored first, so onmic_userids in later events matches the same map used for
        // userLocation.
        this.multiInfoMap = multiInfoMap
        //判断自己是否在麦上
        userLocation = multiInfoMap.toList().find { it.second.user.uid == UserInfoServiceManager.getUserId() }?.let { "on_mic" } ?: "under_mic"
    }

    fun updateOnlineNum(onlineNum: Int) {
        this.onlineNum = onlineNum
    }


    //********************************* VoiceRoom →通用埋点 *********************************
    private fun commonJsonObject(): JSONObject =
            JSONObject().apply {
                // Callers may call put("page", ...) again afterwards; JSONObject.put replaces the
                // earlier value.
                put("page", PAGE_ROOM)                         //页面名称
                // Null identifiers become "" so these keys are always present; gameId has no null
                // state and is 0 until init sets it.
                put("room_id", roomId ?: "")                   //房间号
                put("show_id", showId ?: "")                   //房间展示id
                put("homeowner_user_id", ownerId ?: "")        //房主ID
                put("game_id", gameId)                         //游戏ID
            }


    //********************************* VoiceRoomCreate →游戏入口 *********************************
    fun clickCreate(roomName: String, gameId: String) {
        // Does not use commonJsonObject, so no room fields are added, and gameId here is the
        // String argument, not the stored Int.
        LocalTrack.clickWidget {
            JSONObject().apply {
                put("page", PAGE_CREATE)                //页面
                put("action_id", "create")              //行为"create"，创建游戏
                put("room_name", roomName)              //房间名
                put("game_id", gameId)                  //游戏类型
            }
        }
    }


    //********************************* VoiceRoom →房间弹窗 *********************************
    fun clickRoomIntoConfirm(roomName: String) {
        // Adds room_name on top of the common room fields for the confirm action.
        LocalTrack.clickDialog {
            commonJsonObject().apply {
                put("card", "room_info")               //卡片"room_info"，房间信息模块
                put("action_id", "confirm")             //行为"confirm"，进入房间
                put("room_name", roomName)              //房间名
            }
        }
    }


    //********************************* VoiceRoom →通用埋点 *********************************
    fun buildHistoryParams() = commonJsonObject().apply {
        // Returns the payload rather than reporting it, so the caller decides when and how it is
        // sent.
        put("card", "chat_record")                   //卡片"chat_record"，历史聊天记录模块
    }


    //********************************* VoiceRoom →点击用户行为 *********************************
    fun clickApplyDialog(actionId: String, friendId: String) {
        // actionId and friendId are passed through unchanged.
        LocalTrack.clickDialog {
            commonJsonObject().apply {
                put("card", "onmic_manage")            //卡片"onmic_manage"，麦上用户弹窗
                put("action_id", actionId)                 //行为
                put("friend_id", friendId)                 //被操作的用户id
            }
        }
    }


    //********************************* VoiceRoom →点击在线用户 *********************************
    fun clickOnlineDialog(actionId: String, friendId: String) {
        LocalTrack.clickDialog {
            commonJsonObject().apply {
                put("card", "online_user_list")                 //卡片"online_user_list",非麦用户列表弹窗
                put("action_id", actionId)                          //行为
                put("friend_id", friendId)                          //被操作的用户id
                // One uid per map entry in the map's iteration order; an empty map yields an empty
                // array.
                put("onmic_userids", JSONArray(multiInfoMap.values.map { it.user.uid })) //麦上用户id
                put("online_num", onlineNum)                        //在线人数
            }
        }
    }


    //********************************* VoiceRoom →点击管理行为 *********************************
    fun clickUserManager(actionId: String, friendId: String) {
        // Same shape as clickApplyDialog, differing only in the card value.
        LocalTrack.clickDialog {
            commonJsonObject().apply {
                put("card", "room_manage")                 //卡片"room_manage"，房间内管理相关菜单
                put("action_id", actionId)                 //行为
                put("friend_id", friendId)                 //被操作的用户id
            }
        }
    }


    //********************************* VoiceRoom →点击表情 *********************************
    fun clickEmojiDialog(emojiId: String) {
        // No action_id is written for emoji clicks, only the emoji id.
        LocalTrack.clickDialog {
            commonJsonObject().apply {
                put("card", "emoji_panel")             //卡片"emoji_panel"，表情面板
                put("emoji_id", emojiId)               //表情图片的唯一id
            }
        }
    }


    //********************************* VoiceRoom →点击挂件-参与游戏 *********************************
    fun clickWidgetVoiceRoomCard(actionId: String) {
        // The payload is built inside the callback, so userLocation, multiInfoMap and onlineNum
        // are read when the answer arrives, not at click time. After onDestroy roomIntoInfo is
        // null and game id 0 is sent.
        voiceRoomUnityService.isInGaming(
                VoiceRoomCommonService.IsInGamingRequest.newBuilder().setGameId(roomIntoInfo?.roomInfo?.gameId
                        ?: 0).build().toByteString()) { isInGaming ->
            LocalTrack.clickWidget {
                commonJsonObject().apply {
                    put("card", "voice_room_card")          //卡片"voice_room_card"，小卡片挂件
                    put("action_id", actionId)              //行为
                    put("user_location", userLocation)      //用户在房间内的位置,状态["on_mic","under_mic"]
                    put("onmic_userids", JSONArray(multiInfoMap.values.map { it.user.uid })) //麦上用户id
                    put("online_num", onlineNum)            //在线人数
                    // Example: the service reports true, so status is 1; false gives 2.
                    put("status", if (isInGaming) 1 else 2)        //是否在游戏中，1：是，2：否
                }
            }
        }

    }


    //********************************* BonShowInRoom →点击上下麦 *********************************
    fun clickSeat() {
        LocalTrack.clickWidget {
            commonJsonObject().apply {
                // Overwrites the PAGE_ROOM value written by commonJsonObject.
                put("page", PAGE_BONSHOW_ROOM)              //页面名称
                put("card", "bonshow_card")                 //卡片"bonshow_card"
                put("user_location", userLocation)          //用户在房间内的位置,状态["on_mic","under_mic"]
                put("action_id", "seat")                    //行为"seat"，点击上麦
            }
        }
    }


    //********************************* VoiceRoom →最小化touch确定 *********************************
    private fun buildFloatingCommonJson(intoInfo: RoomIntoInfo) = JSONObject().apply {
        // Takes the name of whichever page is currently resumed, since the minimized window can be
        // clicked from other pages.
        put("page", PageTrackHelper.findResumeTrackNode()?.pageName ?: PAGE_BONSHOW_ROOM)  //页面
        put("card", "room_minimize")                         //卡片"room_minimize"
        put("show_id", intoInfo.roomInfo.showId)             //房间展示id
        put("game_id", intoInfo.roomInfo.gameId)             //游戏ID
        put("room_id", intoInfo.roomInfo.roomId)             //房间ID
        // Room fields come from the argument, so this works after onDestroy has cleared the stored
        // ones.
        put("homeowner_user_id", intoInfo.roomInfo.roomOwner ?: "")   //房主ID

    }


    //********************************* VoiceRoom →最小化touch 关闭icon *********************************
    fun clickFloatingClose(intoInfo: RoomIntoInfo, time: Int) {
        LocalTrack.clickWidget {
            buildFloatingCommonJson(intoInfo).apply {
                // time is written as given; no conversion is done here.
                put("duration_time", time)             //时长
                put("action_id", "close")              //行为"close",关闭
            }
        }
    }


    //********************************* VoiceRoom →最小化touch 游戏icon *********************************
    fun clickFloatingIcon(intoInfo: RoomIntoInfo) {
        // Same base payload as clickFloatingClose, without a duration.
        LocalTrack.clickWidget {
            buildFloatingCommonJson(intoInfo).apply {
                put("action_id", "game_icon")          //行为"game_icon"，点击游戏icon
            }
        }
    }


    //********************************* VoiceRoom →点击最小化 *********************************
    fun clickFloating() {
        // Unlike clickWidgetVoiceRoomCard, the game status comes synchronously from
        // LiveManager.isInGaming, not from the unity service.
        LocalTrack.clickWidget {
            commonJsonObject().apply {
                put("page", PAGE_BONSHOW_ROOM)              //页面名称
                put("card", "voice_room_card")              //卡片"voice_room_card"
                put("user_location", userLocation)          //用户在房间内的位置,状态["on_mic","under_mic"]
                put("action_id", "minimize")                //行为"minimize"，最小化
                put("online_num", onlineNum)                //在线人数
                // 1 when LiveManager reports in-game, otherwise 2.
                put("status", if (LiveManager.isInGaming()) 1 else 2)    //房间状态，1：房间在游戏内，2：房间在非游戏内
            }
        }
    }


    //********************************* VoiceRoom → 根据UserId获取追踪参数 *********************************
    fun buildProfileTrackParams(uid: String) = commonJsonObject().apply {
        // Returned for the caller to attach to a profile open; online_num is dropped while
        // onlineNum is null.
        put("card", "user_info")                       //用户信息界面"user_info"
        put("friend_id", uid)                          //被操作的用户id
        put("onmic_userids", JSONArray(multiInfoMap.values.map { it.user.uid }))
        put("online_num", onlineNum)
    }


    //******************************************* Dialog弹窗 ******************************************
    var dialogMessage: String? = null
    /**
     * Only stores the text; a second call before the next resume replaces the first message, so
     * only the latest is shown.
     */
    fun showDialog(message: String) {
        dialogMessage = message
    }

    /**
     * Runs on every activity resume while the listener is registered and does nothing unless a
     * message is waiting.
     */
    override fun onActivityPostResumed() {
        super.onActivityPostResumed()
        if (isNotNullOrEmpty(dialogMessage)) {
            // The dialog is attached to the fragment manager of the activity that is on top at
            // resume time.
            SystemDialog.create((AppLifecycleService.getInstance().topActivity as FragmentActivity).supportFragmentManager)
                    .setTitle(dialogMessage)
                    .setRequestCode(-1)
                    .showCancelView(false)
                    .setPositive(getString(R.string.global_popupbutton_general_center_known))
                    .setListener(object : OnDialogPositiveListener {
                        // Both button listeners are empty, so pressing a button starts no further
                        // work here.
                        override fun onPositiveButtonClicked(requestCode: Int) {
                        }
                    })
                    .setListener(object : OnDialogNegativeListener {
                        override fun onNegativeButtonClicked(requestCode: Int) {
                        }
                    })
                    .show(AppLifecycleService.getInstance().topActivity)

            // Clearing the message stops the same dialog from showing on the next resume, and
            // removing the listener stops callbacks until init registers it again.
            dialogMessage = null
            AppLifecycleService.getInstance().removeAppLifecycleChangeListener2(this)
        }
    }


}
