/*
 * Holds the state behind a room's topic-selection dialog: room parameters from a Bundle, which
 * child fragment is showing, and replayed flows of topic templates, AI keywords, AI
 * recommendations, question history and saved self-created questions. Each request method builds a
 * protobuf request from roomId and gameId, calls NetworkManager, maps the response into plain
 * arrays and emits them into a flow for the fragments to collect. initParams must run before the
 * requests, since they read roomId, gameId and topicTemplateTypes. The latest value of each flow
 * is read back through replayCache for counting, editing and replaying.
 */
package com.rallenia.obteto.live.ui.viewmodel

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.obteto.bonshow.proto.api.APIGameRoomResourcesConfig
import com.obteto.bonshow.proto.api.APIGetQuestionKeyWords
import com.obteto.bonshow.proto.api.APIGetSelfQuestionHistory
import com.obteto.bonshow.proto.api.APIGetTopicQuestionInfo
import com.obteto.bonshow.proto.base.GamePanoramic
import com.rallenia.obteto.common.net.adapter.BaseProtocolObserver
import com.rallenia.obteto.common.utils.LogUtils
import com.rallenia.obteto.http.NetworkManager
import com.rallenia.obteto.live.ui.fragment.CollaborativeTopicFragment
import com.rallenia.obteto.live.ui.fragment.ManualTopicFragment
import com.rallenia.obteto.live.ui.fragment.SelectTopicFragment
import com.rallenia.obteto.live.ui.fragment.SmartTopicFragment
import com.rallenia.obteto.track.LocalTrack

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

import org.json.JSONObject

class TopicSelectorViewModel : ViewModel() {

    companion object {
        const val ROOM_NORMAL_USER = "room_normal_user"
        const val ROOM_HOST_USER = "room_host_user"
        const val ROOM_PLAYER_USER = "room_player_user"

        const val FRAGMENT_SELECT_TOPIC = 0
        const val FRAGMENT_COLLABORATIVE_TOPIC = 1
        const val FRAGMENT_SMART_TOPIC = 2
        const val FRAGMENT_MANUAL_TOPIC = 3

        private const val TAG_SELECT_TOPIC = "select_topic"
        private const val TAG_COLLABORATIVE_TOPIC = "collaborative_topic"
        private const val TAG_SMART_TOPIC = "smart_topic"
        private const val TAG_MANUAL_TOPIC = "manual_topic"

        const val STATE_CLOSE = 100
    }


    /**
     * replay = 1 keeps the latest array in replayCache, which the methods below use as the current
     * value and as a "fetched already" marker.
     */
    var topicTemplateRoomFlow = MutableSharedFlow<Array<TopicTempleteSelect>>(replay = 1)
    var aiKeyworkFlow = MutableSharedFlow<Array<AiKeyword>>(replay = 1)
    var aiRecommendFlow = MutableSharedFlow<Array<String>>(replay = 1)
    var questionHistorys = MutableSharedFlow<Array<String>>(replay = 1)
    var questionSaveFlow = MutableSharedFlow<Array<String>>(replay = 1)

    /**
     * A StateFlow drops a value equal to the current one, so posting the same fragment type twice
     * gives collectors nothing new.
     */
    val currentFragmentTypeFlow = MutableStateFlow(FRAGMENT_SELECT_TOPIC)

    /* 当前UI界面的数据  */
    var roomId: String = ""
    var showId: String = ""
    var hostUid: String = ""
    var roomIdentity: String = ROOM_NORMAL_USER

    var gameId = 0
    var levelOffen = 0
    var topicTemplateTypes = 0
    var questionModel = 0

    /* 存放当前页面的存放状态 */
    val closePageFlow = MutableStateFlow(-1)


    /**
     * Emission runs in a viewModelScope coroutine, so callers never suspend and pending emits end
     * when the ViewModel is cleared; MutableStateFlow is a MutableSharedFlow, so this also works
     * on the state flows.
     */
    private fun <T> MutableSharedFlow<T>.postData(data: T) {
        viewModelScope.launch {
            emit(data)
        }
    }

    /* 关闭页面操作 */
    fun actionCloseDialog() {
        // closePageFlow starts at -1 and is a StateFlow, so only the first close reaches
        // collectors; later calls post the same 100 and are dropped.
        closePageFlow.postData(STATE_CLOSE)
    }

    fun cleanAiKeywork() {
        aiKeyworkFlow.postData(emptyArray())
    }

    fun cleanQuestionHistory() {
        questionHistorys.postData(emptyArray())
    }

    fun getAiKeyworkCount(): Int {
        // Counts the latest keyword array, or 0 when nothing has been emitted yet.
        return aiKeyworkFlow.replayCache.lastOrNull()?.size ?: 0
    }

    /**
     * Returns a new fragment instance on each call, and any unknown type falls back to the
     * select-topic fragment; getTagByType mirrors the same fallback so fragment and tag stay
     * paired.
     */
    fun getFragmentByType(type: Int): Fragment {
        return when (type) {
            FRAGMENT_SELECT_TOPIC -> SelectTopicFragment()
            FRAGMENT_COLLABORATIVE_TOPIC -> CollaborativeTopicFragment()
            FRAGMENT_SMART_TOPIC -> SmartTopicFragment()
            FRAGMENT_MANUAL_TOPIC -> ManualTopicFragment()
            else -> SelectTopicFragment()
        }
    }

    fun getTagByType(type: Int) = when (type) {
        FRAGMENT_SELECT_TOPIC -> TAG_SELECT_TOPIC
        FRAGMENT_COLLABORATIVE_TOPIC -> TAG_COLLABORATIVE_TOPIC
        FRAGMENT_SMART_TOPIC -> TAG_SMART_TOPIC
        FRAGMENT_MANUAL_TOPIC -> TAG_MANUAL_TOPIC
        else -> TAG_SELECT_TOPIC
    }

    /**
     * Missing keys fall back to "" and 0, and roomIdentity falls back to the normal-user role.
     */
    fun initParams(argument: Bundle) {
        roomId = argument.getString("room_id", "")
        gameId = argument.getInt("game_id", 0)
        hostUid = argument.getString("host_uid", "")
        topicTemplateTypes = argument.getInt("topic_template_types", 0)
        // topicTemplateTypes is assigned above, so the cached templates are re-marked against the
        // new bitmask. With bits 5 (101), types 1 and 4 are selected, while type 3 (011) is not,
        // because 3 and 5 gives 1; a type of 0 always passes this test. The marked array is
        // re-emitted so collectors redraw.
        topicTemplateRoomFlow.replayCache.lastOrNull()?.let {
            it.forEach { temp ->
                temp.selected = (temp.topicTemplateType and topicTemplateTypes) == temp.topicTemplateType
            }
            topicTemplateRoomFlow.postData(it)
        }
        levelOffen = argument.getInt("level_offen", 0)
        questionModel = argument.getInt("question_create_mode", 0)
        roomIdentity = argument.getString("room_identifier", ROOM_NORMAL_USER)
    }

    /**
     * Maps a method name to the LocalTrack call that sends the event.
     */
    private val trackMethods = mapOf<String, (JSONObject) -> Unit>(
        "click" to LocalTrack::clickDialog,
        "view" to LocalTrack::viewDialog
    )

    /**
     * Adds the page and room fields to the caller's own JSONObject; a method name absent from
     * trackMethods is still logged but sends nothing.
     */
    fun onTrack(method: String, params: JSONObject) {
        params.run {
            put("page", "PageBonShowInRoom")
            put("room_id", roomId)
            put("show_id", showId)
            put("homeowner_user_id", hostUid)
            trackMethods[method]?.invoke(this)
        }
        LogUtils.i("TopicSelectorViewModel", "Track$method | params: $params")
    }

    /**
     * Keeps at most two keywords: with two already stored it returns false and leaves the flow
     * unchanged, and otherwise it posts a new array with the key appended.
     */
    fun putAiKeywork(key: AiKeyword): Boolean {
        val aiKeywork = aiKeyworkFlow.replayCache.lastOrNull() ?: emptyArray()
        if (aiKeywork.size >= 2) return false
        val newAi = aiKeywork + key
        aiKeyworkFlow.postData(newAi)
        return true
    }

    /**
     * Only the first matching entry is removed; if nothing matches, the unchanged contents are
     * posted again.
     */
    fun removeAiKeywork(key: AiKeyword) {
        val aiKeywork = aiKeyworkFlow.replayCache.lastOrNull() ?: emptyArray()
        val newAi = aiKeywork.toMutableList()
        newAi.remove(key)
        aiKeyworkFlow.postData(newAi.toTypedArray())
    }


    /**
     * Fetches the templates only once per ViewModel; any cached value, even an empty array, skips
     * the request.
     */
    fun requestGameRoomResourcesConfig() {
        if (topicTemplateRoomFlow.replayCache.isNotEmpty()) {
            return
        }
        val request = APIGameRoomResourcesConfig.Request.newBuilder()
            .setGameId(gameId)
            .build()
        NetworkManager.requestGameRoomResourcesConfig(request, object : BaseProtocolObserver<APIGameRoomResourcesConfig.Response>() {
            override fun onSuccess(data: APIGameRoomResourcesConfig.Response?) {
                // A null response emits nothing, so the cache stays empty and a later call will
                // request again.
                data ?: return
                val resultArrays = data.topicTemplatesList.map {
                    // Selection uses the same bitmask test as initParams, with the
                    // topicTemplateTypes value current when the response arrives.
                    val select = (it.topicTemplateType and topicTemplateTypes) == it.topicTemplateType
                    return@map TopicTempleteSelect(it.topicTemplateType, it.topicNameKey, select)
                }
                viewModelScope.launch {
                    topicTemplateRoomFlow.emit(resultArrays.toTypedArray())
                }
            }

            override fun onFailure(errorMessage: String?) {
                super.onFailure(errorMessage)
            }
        })
    }

    /**
     * Posts to the state flow, so repeating the current type gives collectors nothing.
     */
    fun setSelectorFragmentChange(type: Int) {
        currentFragmentTypeFlow.postData(type)
    }

    /**
     * One response fills both the AI keywords and the saved self-created questions, and it
     * overwrites questionModel with the server's creation mode.
     */
    fun requestQuestionInfo() {
        val request = APIGetTopicQuestionInfo.Request.newBuilder()
            .setRoomRound(GamePanoramic.RoomRoundInfo.newBuilder()
                .setRoomId(roomId)
                .setGameId(gameId)
                .build())
            .build()
        NetworkManager.requestQuestionInfo(request, object : BaseProtocolObserver<APIGetTopicQuestionInfo.Response>() {
            override fun onSuccess(data: APIGetTopicQuestionInfo.Response?) {
                data ?: return
                val aiKey = data.questionKeyWordsList.map {
                    AiKeyword(it.questionKeyWordsType, it.keyWordsContent)
                }
                setAiKeywork(aiKey)
                val selfQuestions = data.selfCreateQuestionsList.map {
                    it.questionContent
                }
                setSelfQuestionList(selfQuestions)
                questionModel = data.questionCreateMode.questionCreateMode
            }

            override fun onFailure(errorMessage: String?) {
                super.onFailure(errorMessage)
                // On failure only the recommendation list is cleared; the keyword and
                // saved-question flows keep their previous values.
                setAiRecommend(emptyList())
            }
        })
    }

    /**
     * On success or failure this always ends in a recommendation emit, using an empty list on
     * failure.
     */
    fun requestAiRecommentKeyword() {
        val request = APIGetQuestionKeyWords.Request.newBuilder()
            .setRoomRound(GamePanoramic.RoomRoundInfo.newBuilder()
                .setRoomId(roomId)
                .setGameId(gameId)
                .build())
            .build()
        NetworkManager.requestBonshowQuestionKeywords(request, object : BaseProtocolObserver<APIGetQuestionKeyWords.Response>() {
            override fun onSuccess(data: APIGetQuestionKeyWords.Response?) {
                data ?: return
                val questions = data.keyWordContentKeysList.toList()
                setAiRecommend(questions)
            }

            override fun onFailure(errorMessage: String?) {
                super.onFailure(errorMessage)
                setAiRecommend(emptyList())
            }
        })
    }

    /**
     * On failure nothing is emitted, so collectors keep the previous history.
     */
    fun requestQuestionHistory() {
        val request = APIGetSelfQuestionHistory.Request.newBuilder()
            .setRoomRound(GamePanoramic.RoomRoundInfo.newBuilder()
                .setRoomId(roomId)
                .setGameId(gameId)
                .build())
            .build()
        NetworkManager.requestBonshowQuestionHistory(request, object : BaseProtocolObserver<APIGetSelfQuestionHistory.Response>() {
            override fun onSuccess(data: APIGetSelfQuestionHistory.Response?) {
                data ?: return
                val questions = data.selfCreateQuestionHistoryList.map { it.questionContent }.toList()
                setQuestionHistory(questions)
            }

            override fun onFailure(errorMessage: String?) {
                super.onFailure(errorMessage)
            }
        })
    }

    /**
     * Replaces the whole keyword array without the two-item cap that putAiKeywork enforces, and it
     * always returns true.
     */
    fun setAiKeywork(keys: List<AiKeyword>): Boolean {
        viewModelScope.launch {
            aiKeyworkFlow.emit(keys.toTypedArray())
        }
        return true
    }


    fun setAiRecommend(airecommends: List<String>) {
        viewModelScope.launch {
            aiRecommendFlow.emit(airecommends.toTypedArray())
        }
    }

    fun setQuestionHistory(questions: List<String>) {
        viewModelScope.launch {
            questionHistorys.emit(questions.toTypedArray())
        }
    }

    fun setSelfQuestionList(questions: List<String>) {
        viewModelScope.launch {
            questionSaveFlow.emit(questions.toTypedArray())
        }
    }

    /**
     * A SharedFlow does not drop repeated values, so re-emitting the cached array makes collectors
     * handle it again.
     */
    fun replayAiKeyworks() {
        val aiKeywork = aiKeyworkFlow.replayCache.lastOrNull() ?: emptyArray()
        viewModelScope.launch {
            aiKeyworkFlow.emit(aiKeywork)
        }
    }

    fun replayQuestionHistory() {
        val questions = questionHistorys.replayCache.lastOrNull() ?: emptyArray()
        viewModelScope.launch {
            // The clone gives collectors a new array instance holding the same strings.
            questionHistorys.emit(questions.clone())
        }
    }


}
