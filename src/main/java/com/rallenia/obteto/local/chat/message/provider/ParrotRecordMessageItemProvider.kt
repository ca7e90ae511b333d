/*
 * Renders a chat message that shares a parrot voice recording, and plays that recording when
 * tapped. Binding copies the operator and owner IDs from the message into fields. It then resolves
 * their display names from the current user, the private-chat target or the group member list, and
 * picks one of four label strings by comparing both IDs with the current user. A tap logs a click
 * event, checks that the message's local file exists, and if so posts an enter event and asks the
 * AudioService route to play the file. A lifecycle pause or destroy posts the exit event and sends
 * a stop request.
 */
package com.rallenia.obteto.local.chat.message.provider

import android.content.Context
import android.text.Spannable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import com.md.common.FileUtils
import com.md.imlib.model.Conversation
import com.md.imlib.model.MessageContent
import com.rallenia.obteto.common.utils.BoundsSafeSpannableStringBuilder
import com.rallenia.obteto.extend.getString
import com.rallenia.obteto.im.service.GroupManagerService
import com.rallenia.obteto.local.chat.R
import com.rallenia.obteto.local.chat.entity.ParrotHVoiceMessage
import com.rallenia.obteto.local.chat.entity.UiMessage
import com.rallenia.obteto.local.chat.imhepler.IMUserManager
import com.rallenia.obteto.local.chat.ui.adapter.IViewProviderListener
import com.rallenia.obteto.local.chat.ui.adapter.ViewHolder
import com.rallenia.obteto.local.model.GroupConversationBean
import com.rallenia.obteto.local.utils.IMUtils
import com.rallenia.obteto.local.utils.ViewForbidDoubleClick
import com.rallenia.obteto.track.LocalTrack
import com.rallenia.obteto.xarc.xrouter.ResultResolver
import com.rallenia.obteto.xarc.xrouter.RouteXResult

import org.json.JSONArray
import org.json.JSONObject

import utils.UserInfoServiceManager

import zap.XEventService
import zap.ZapTicket

/**
 * 鹦鹉发给好友语音
 */
class ParrotRecordMessageItemProvider : BaseMessageItemProvider<ParrotHVoiceMessage>(),
    LifecycleEventObserver {

    /**
     * Shared by every item this provider binds; each bind overwrites the IDs, and getNickName
     * rewrites the names before the label is built.
     */
    private var operatorId: String? = null
    private var operatorName: String? = null
    private var ownerId: String? = null
    private var ownerName: String? = null

    private var baseViewHolder: ViewHolder? = null

    init {
        // Set once per provider instance: the content bubble and warning are hidden, and summaries
        // show the sender name.
        mConfig.apply {
            hideminAvatarWidth = false
            showSummaryWithName = true
            showContentBubble = false
            showWarning = false
        }
    }

    override fun onItemClick(
        holder: ViewHolder?,
        t: ParrotHVoiceMessage?,
        uiMessage: UiMessage?,
        position: Int,
        list: List<UiMessage>?,
        listener: IViewProviderListener<UiMessage>?
    ): Boolean {
        // Returns false for every item click; playback is wired to the listen_parrot_view child in
        // bind instead.
        return false
    }

    override fun bindMessageContentViewHolder(
        holder: ViewHolder,
        parentHolder: ViewHolder?,
        voiceMessage: ParrotHVoiceMessage,
        uiMessage: UiMessage,
        position: Int,
        list: List<UiMessage>?,
        listener: IViewProviderListener<UiMessage>?
    ) {
        operatorId = voiceMessage.operator_id
        ownerId = voiceMessage.owner_id
        val targetId = uiMessage.targetId
        val type = uiMessage.conversationType
        // Must run before the label below, because the label branches read the operatorName and
        // ownerName fields that this call fills.
        getNickName(targetId, type)

        holder.setText(
            R.id.tv_teach_name,
            when {
                // The four cases cover every combination: neither ID is the current user, both
                // are, only the operator is (uses ownerName), or only the owner is (the else
                // branch, uses operatorName). For example, operator "A" with owner equal to the
                // current user falls through to someone_teach_you with A's name.
                operatorId != UserInfoServiceManager.getUserId() && ownerId != UserInfoServiceManager.getUserId() ->
                    String.format(
                        holder.context
                            .getString(R.string.someone_teach_someone), operatorName, ownerName
                    )
                operatorId == UserInfoServiceManager.getUserId() && ownerId == UserInfoServiceManager.getUserId() ->
                    holder.context
                        .getString(R.string.you_teach_yourself)
                operatorId == UserInfoServiceManager.getUserId() && ownerId != UserInfoServiceManager.getUserId() ->
                    String.format(
                        holder.context
                            .getString(R.string.you_teach_someone),ownerName
                    )
                else ->
                    String.format(
                        holder.context
                            .getString(R.string.someone_teach_you),operatorName
                    )
            }
        )
        val iv = holder.getView<ImageView>(R.id.iv_parrot)
        setImageUrl(iv, "")

        // ViewForbidDoubleClick is applied to the tapped view before each play request.
        holder.setOnClickListener(R.id.listen_parrot_view) {
            ViewForbidDoubleClick.forbidDoubleClick(it)
            playOrDownloadHQVoiceMsg(holder.context, voiceMessage, uiMessage)
        }
    }

    override fun getMsgSummary(
        context: Context?,
        t: ParrotHVoiceMessage?,
        senderUserId: String?,
        conversation: Conversation?
    ): CharSequence {
        // Ignores all its arguments and returns the same resource string for every message.
        return getString(R.string.send_a_parrot_message)
    }

    override fun getSummarySpannable(context: Context?, t: ParrotHVoiceMessage?): Spannable {
        // Uses a different string resource than getMsgSummary; with a null context the builder
        // receives null.
        return BoundsSafeSpannableStringBuilder(context?.getString(R.string.send_parrot_message))
    }

    private fun downloadHQVoiceMsg(uiMessage: UiMessage) {
    }
    /**
     * 去播放或下载高清语音
     */
    private fun playOrDownloadHQVoiceMsg(
        context: Context,
        content: ParrotHVoiceMessage,
        uiMessage: UiMessage
    ) {
        val params4 = JSONObject()
        val imInfo = JSONObject()
        imInfo.put("remoteUrl", content.mediaUrl)
        val parameters = JSONObject()
        parameters.put("spacePropId", content.spacePropId)
        imInfo.put("parameters", parameters)
        params4.put("imInfo", imInfo)
        // Tracking runs on every tap, before the file check, so taps that find no local file are
        // still logged. Group taps also record the target ID and the cached member count, which is
        // null when the cache has no entry for that group.
        if (uiMessage.conversationType == Conversation.ConversationType.PRIVATE) {
            LocalTrack.clickWidget(
                LocalTrack.Builder()
                    .addParams("page", "PagePrivateLetterChat")
                    .addParams("card", "listen_recording_card")
                    .build()
            )
        } else {
            val groupConversationInfo =
                GroupManagerService.getGroupConversationInfoByCache(uiMessage.targetId)
            LocalTrack.clickWidget(
                LocalTrack.Builder()
                    .addParams("page", "PageGroupChat")
                    .addParams("card", "listen_recording_card")
                    .addParams("group_id", uiMessage.targetId)
                    .addParams("friend_num", groupConversationInfo?.groupMembers?.size)
                    .build()
            )
        }
        // Playback needs a local file: a null path, an empty string form, or a URI that FileUtils
        // cannot find all go to downloadHQVoiceMsg and return without playing.
        if (content.localPath == null
            || TextUtils.isEmpty(content.localPath.toString())
            || !FileUtils.isFileExistsWithUri(context, content.localPath)
        ) {
            // 文件不存在重新下载
            downloadHQVoiceMsg(uiMessage)
            return
        }
        playVoiceMessage(uiMessage)
    }
    /**
     * Reads the content from uiMessage.message again rather than using the bound message, and does
     * nothing if that content is not a ParrotHVoiceMessage or has no localPath.
     */
    fun playVoiceMessage(uiMessage: UiMessage) {
        val msgContent: MessageContent = uiMessage.message.content
        if (msgContent is ParrotHVoiceMessage) {
            msgContent.localPath?.let{
                playVoiceRecord(it.path, uiMessage)
            }
        }
    }
    private fun playVoiceRecord(voiceParrotPath: String?, uiMessage: UiMessage) {
        // The enter event is posted before the null check on the path, so it is sent even when
        // nothing is played.
        sendListenPollySound(true)
        voiceParrotPath?.let { path ->
            val params5 = JSONObject()
            // The request carries the file as the only entry of extra.sourceList, with music_id 0,
            // plus a playControl object with environment 1; session comes from IMUtils.spaceId for
            // this conversation.
            params5.put(
                "session",
                IMUtils.spaceId(uiMessage.conversationType, uiMessage.targetId)
            )
            params5.put("category", "polly")
            params5.put("zIndex", 2)
            val trackInfo = JSONObject()
            val source = JSONArray()
            val main = JSONObject()
            main.put("music_id", 0)
            main.put("music_url", voiceParrotPath)
            source.put(main)
            trackInfo.put("sourceList", source)
            val playControl = JSONObject()
            playControl.put("environment", 1)
            trackInfo.put("playControl", playControl)
            params5.put("extra", trackInfo)
            ZapTicket("AudioService")
                .withAction("play")
                .withServiceParams(params5)
                .onResult { result: RouteXResult ->
                    val jsonObject = result.result as JSONObject
                    // Only a result code of 2003 posts the exit event here; any other code leaves
                    // the enter event as the last one posted.
                    if (jsonObject.optInt("code") == 2003) {
                        sendListenPollySound(false)
                    }
                }
                .ship()
        }
    }

    /**
     * Posts a groupListenPollySound event whose body carries isPollyEnter; both the success and
     * failure callbacks are empty, so callers get no feedback.
     */
    private fun sendListenPollySound(isEnter: Boolean){
        val param1 = JSONObject()
        val param2 = JSONObject()
        param2.put("isPollyEnter", isEnter)
        param1.put("name", "groupListenPollySound")
        param1.put("body", param2)
        XEventService().onAction("", "postEvent", param1, JSONObject(), object : ResultResolver {
            override fun success(result: Any?) {
            }

            override fun fail(code: Int, msg: String?, tips: String?) {
            }

        })
    }

    fun getNickName(targetId: String, conversationType: Conversation.ConversationType) {
        // In a private chat, anyone who is not the current user is taken to be the conversation
        // target. The names are therefore set directly from IMUserManager, and are null if it has
        // no target info.
        if (conversationType == Conversation.ConversationType.PRIVATE) {
            ownerName = if (ownerId == UserInfoServiceManager.getUserId()) {
                UserInfoServiceManager.getNickName()
            } else {
                IMUserManager.instance.getTargetInfo()?.name
            }

            operatorName = if (operatorId == UserInfoServiceManager.getUserId()) {
                UserInfoServiceManager.getNickName()
            } else {
                IMUserManager.instance.getTargetInfo()?.name
            }
            return
        }
        // For groups, names are set from the callback over the member list; the error callback is
        // empty, so on failure the name fields are left unchanged.
        GroupManagerService.getGroupConversationInfo(
            targetId,
            false,
            { groupConversationInfo: GroupConversationBean ->
                for (info in groupConversationInfo.groupMembers) {
                    // When one user taught themself, only that member's entry sets both names, and
                    // continue skips the separate role checks below.
                    if (operatorId == ownerId) {
                        if (operatorId == info.userid) {
                            operatorName = info.getNickname()
                            ownerName = info.getNickname()
                        }
                        continue
                    }
                    // With distinct IDs, each member can match at most one role, so else-if is
                    // enough.
                    if (operatorId == info.userid) {
                        operatorName = info.getNickname()
                    } else if (ownerId == info.userid) {
                        ownerName = info.getNickname()
                    }
                }
            }
        ) { _: Int, _: String?, _: String? -> }
    }

    override fun isMessageViewType(messageContent: MessageContent?): Boolean {
        return messageContent is ParrotHVoiceMessage
    }

    override fun onCreateMessageContentViewHolder(
        parent: ViewGroup?,
        viewType: Int
    ): ViewHolder {
        // parent must be non-null, because the !! throws otherwise; the view is inflated without
        // being attached to the parent.
        val view: View = LayoutInflater.from(parent!!.context)
            .inflate(R.layout.rc_parrot_record_message_item, parent, false)
        return ViewHolder(view.context, view)
    }

    /**
     * Posts the exit event and sends a stop request with category "local" to AudioService,
     * ignoring its result.
     */
    fun onDestroy() {
        sendListenPollySound(false)
        val params = JSONObject()
        params.put("category", "local")
        ZapTicket("AudioService")
            .withAction("stop")
            .withServiceParams(params)
            .onResult { }
            .ship()
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Pause is handled the same as destroy, so the stop request is sent whenever the lifecycle
        // owner pauses.
        when (event) {
            Lifecycle.Event.ON_DESTROY -> {
                onDestroy()
            }
            Lifecycle.Event.ON_PAUSE -> {
                onDestroy()
            }
            else -> {}
        }
    }

}
