/*
 * Takes named actions with protobuf byte payloads, looks up a handler for each name, and runs it
 * on the main thread. Opening parses an IMGameRoomInfo message, works out the current user's role
 * in the room, closes any open selector, then shows a new TopicSelectorHostFragment with those
 * values as arguments. Closing dismisses the fragment found under the class-name tag. Both
 * handlers answer "success" through the resolver.
 */
package com.rallenia.obteto.live.service

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.obteto.bonshow.proto.im.IMGameRoomInfo
import com.rallenia.obteto.common.services.BasePBService
import com.rallenia.obteto.live.ui.fragment.TopicSelectorHostFragment
import com.rallenia.obteto.xarc.xrouter.ResultResolver
import utils.AppStateObservable
import utils.MainThreadHandler
import utils.getMyInfo

class BonShowService : BasePBService(){
    companion object {
        const val SERVICE_NAME = "BonShowService"
    }

    /**
     * onAction ignores names missing from this map, so their resolver is never called.
     */
    private val actionMethods = HashMap<String, ((data: ByteArray, resolver: ResultResolver) -> Unit)>()

    init {
        actionMethods["openTopicSelector"] = this::onOpenTopicSelector
        actionMethods["closeTopicSelector"] = this::onCloseTopicSelector
    }

    fun onCloseTopicSelector(data: ByteArray, resolver: ResultResolver) {
        tryCloseTopicSelector()
        resolver.success("success")
    }

    fun onOpenTopicSelector(data: ByteArray, resolver: ResultResolver) {
        val activity = AppStateObservable.getTopActivity() as FragmentActivity
        val msg = IMGameRoomInfo.Message.parseFrom(data)
        val roomId = msg.panoramicInfo.roomRound.roomId
        val gameId = msg.panoramicInfo.roomRound.gameId
        val topicTemplateTypes = msg.roomTopic.topicTemplateTypes
        val levelOffen = msg.roomTopic.levelOffen
        val questionCreateMode = msg.questionCreateMode.questionCreateMode
        val myId = getMyInfo().userid
        // The host check comes first, so a host who is also in the player list still gets
        // "room_host_user".
        val roomIdentifier = msg.panoramicInfo.roomBaseInfo.hostUid.let { hostUid ->
            when {
                hostUid == myId -> "room_host_user"
                msg.panoramicInfo.playerInfosList.any { it.playerUid == myId } -> "room_player_user"
                else -> "room_normal_user"
            }
        }
        // Closing first means a second open replaces the shown selector instead of stacking
        // another.
        tryCloseTopicSelector()
        val fragment = TopicSelectorHostFragment.newInstance(
            Bundle().apply {
                putString("room_id", roomId)
                putInt("game_id", gameId)
                putString("host_uid", msg.panoramicInfo.roomBaseInfo.hostUid)
                putInt("topic_template_types", topicTemplateTypes)
                putInt("level_offen", levelOffen)
                putInt("question_create_mode", questionCreateMode)
                putString("room_identifier", roomIdentifier)
            }
        )
        fragment.show(
            activity.supportFragmentManager,
            TopicSelectorHostFragment::class.java.simpleName
        )
        resolver.success("success")
    }

    /**
     * Does nothing when no fragment has the tag or it is another type; dismissAllowingStateLoss
     * avoids the exception thrown after state is saved.
     */
    private fun tryCloseTopicSelector() {
        (AppStateObservable.getTopActivity() as FragmentActivity).supportFragmentManager.findFragmentByTag(TopicSelectorHostFragment::class.java.simpleName)?.let {
            if (it is TopicSelectorHostFragment) {
                it.dismissAllowingStateLoss()
            }
        }
    }

    override fun onAction(action: String, data: ByteArray, resolver: ResultResolver) {
        // Fragment work must run on the main thread, so the handler and the resolver reply run
        // after onAction returns.
        MainThreadHandler.instance.postToMainThread {
            actionMethods[action]?.let { method -> method(data, resolver) }
        }
    }
}
