/*
 * Renders a centered, bubble-less chat row for a ParrotHVoiceMessage that says who taught whom,
 * and plays the recording when the listen area is tapped. Binding stores the operator and owner
 * ids in fields, resolves display names through getNickName, then builds the tip text from them. A
 * tap sends a prop payload to PropsDecorationService and logs a click. It then plays the local
 * file, or downloads the media first and plays it on success. Playback is bracketed by polly enter
 * and leave events, and pause or destroy lifecycle events stop audio in the polly category.
 */
package com.ralvifen.local.chat.message.provider

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import com.ralvifen.im.service.GroupManagerService
import com.ralvifen.local.chat.R
import com.ralvifen.local.chat.entity.ParrotHVoiceMessage
import com.ralvifen.local.chat.imhepler.IMUserManager
import com.ralvifen.local.spaceprop.service.PropsDecorationService
import com.ralvifen.track.LocalTrack
import com.elvaren.improxy.compat.imlib.IRongCallback
import com.elvaren.improxy.compat.imlib.RongIMClient
import io.rong.common.FileUtils
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.imlib.model.MessageContent
import org.json.JSONArray
import org.json.JSONObject
import unnamed.ActionResolver
import unnamed.AudioCommand
import unnamed.BaseMessageProvider
import unnamed.ClickTracker
import unnamed.ConversationRules
import unnamed.ItemCallback
import androidx.lifecycle.LifecycleOwner
import unnamed.ProviderListener
import unnamed.ResourceUtil
import unnamed.UiMessage
import unnamed.ViewHolder
import utils.UserInfoServiceManager
import zap.XEventService

class ParrotRecordMessageItemProvider : BaseMessageProvider<ParrotHVoiceMessage>(),
    ProviderListener {
    /**
     * These four fields are overwritten on every bind, so they describe only the most recently
     * bound message; getNickName reads the two ids and writes the two names.
     */
    private var operatorId: String? = null
    private var ownerId: String? = null
    private var operatorDisplayName: String? = null
    private var ownerDisplayName: String? = null
    override fun isMessageViewType(content: MessageContent?): Boolean {
        return content is ParrotHVoiceMessage
    }

    override fun bindContentViewHolder(
        holder: ViewHolder,
        parentHolder: ViewHolder?,
        voiceMessage: ParrotHVoiceMessage,
        uiMessage: UiMessage,
        position: Int,
        list: List<UiMessage?>?,
        cb: ItemCallback<UiMessage?>?
    ) {
        // The ids must be set before getNickName runs, because it compares them with the current
        // user and with group members.
        operatorId = voiceMessage.getOperator_id()
        ownerId = voiceMessage.getOwner_id()

        // In a private chat both names are set before this call returns; in a group they are set
        // inside the callback passed to fetchGroupInfoDefault.
        getNickName(uiMessage.targetId, uiMessage.conversationType)

        // Order matters: the "neither is me" case is tested first, then "both are me", then
        // "operator is me". The else branch means the owner is the current user and the operator
        // is someone else, so it formats operatorDisplayName, the name of the other user.
        val finalTip = when {
            operatorId != UserInfoServiceManager.getUserId()
                    && ownerId != UserInfoServiceManager.getUserId() -> {
                // Example: operator A, owner B and current user C give the someone_teach_someone
                // string filled with A's name, then B's name.
                String.format(
                    holder.getContext().getString(R.string.someone_teach_someone),
                    operatorDisplayName,
                    ownerDisplayName
                )
            }

            operatorId == UserInfoServiceManager.getUserId()
                    && ownerId == UserInfoServiceManager.getUserId() -> {
                holder.getContext().getString(R.string.you_teach_yourself)
            }

            operatorId == UserInfoServiceManager.getUserId()
                    && ownerId != UserInfoServiceManager.getUserId() -> {
                // Only the owner's name is filled in here, because the operator is the current
                // user.
                String.format(
                    holder.getContext().getString(R.string.you_teach_someone),
                    ownerDisplayName
                )
            }

            else -> {
                String.format(
                    holder.getContext().getString(R.string.someone_teach_you),
                    operatorDisplayName
                )
            }
        }

        holder.setText(R.id.tv_teach_name, finalTip)
        holder.setImageUrl(
            R.id.iv_parrot,
            "http://i1-test.images.example/image.php?url=ZL_tools_0_01DApiQ9NF66"
        )
        // The listener captures this bind's voiceMessage and uiMessage, so a tap acts on the row's
        // own message rather than on the shared fields.
        holder.setOnClickListener(R.id.listen_parrot_view) {
            ClickTracker.trackClick(it)
            handleListenClick(holder.getContext(), voiceMessage, uiMessage)
        }
    }


    override fun onItemClick(
        holder: ViewHolder?,
        parrotVoiceMessage: ParrotHVoiceMessage?,
        uiMessage: UiMessage?,
        index: Int,
        list: List<UiMessage?>?,
        cb: ItemCallback<UiMessage?>?
    ): Boolean {
        // Taps on the row itself start nothing here; playback is started only from the
        // listen_parrot_view listener.
        return false
    }


    override fun getSummary(
        context: Context?,
        voiceMessage: ParrotHVoiceMessage?,
        text: String?,
        conversation: Conversation?
    ): CharSequence {
        // The summary ignores the message and the conversation, so it is the same string for every
        // parrot message.
        val outString = ResourceUtil.getString(R.string.send_a_parrot_message)
        return outString
    }

    /**
     * Rows are centered, with no portrait, content bubble or read state.
     */
    init {
        this.itemConfig.showReadState = false
        val config = this.itemConfig
        config.centerInHorizontal = true
        config.showPortrait = false
        config.showContentBubble = false
    }

    override fun onCreateContentViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        // parent is asserted non-null, so a null parent throws NullPointerException here.
        val view: View =
            LayoutInflater.from(parent!!.getContext()).inflate(R.layout.rc_parrot_record_message_item,
                parent,
                false)
        return ViewHolder(view.getContext(), view)
    }


    private fun handleListenClick(
        context: Context,
        voiceMessage: ParrotHVoiceMessage,
        uiMessage: UiMessage
    ) {
        // The payload shape is {"imInfo": {"remoteUrl": media url, "parameters": {"spacePropId":
        // id}}}, and it is passed to showProp before any audio work starts.
        val mediaObj = JSONObject()

        val imInfo = JSONObject()
        imInfo.put("remoteUrl", voiceMessage.getMediaUrl())
        val parameters = JSONObject()
        parameters.put("spacePropId", voiceMessage.getSpacePropId())
        imInfo.put("parameters", parameters)

        mediaObj.put("imInfo", imInfo)
        PropsDecorationService.getInstances().showProp(mediaObj)

        // Every conversation type other than PRIVATE is logged as a group chat. In that case
        // friend_num is the cached group's member count, or null when the group is not in the
        // cache.
        if (uiMessage.conversationType == Conversation.ConversationType.PRIVATE) {
            LocalTrack.clickWidgetLogged(LocalTrack.PageParams().apply {
                withParam("page", "PagePrivateLetterChat")
                withParam("card", "listen_recording_card")
            }.toJson())
        } else {
            val groupBean = GroupManagerService.getCachedGroup(uiMessage.targetId)
            LocalTrack.clickWidgetLogged(LocalTrack.PageParams().apply {
                withParam("page", "PageGroupChat")
                withParam("card", "listen_recording_card")
                withParam("group_id", uiMessage.targetId)
                withParam("friend_num", groupBean?.getGroupMembers()?.size)
            }.toJson())
        }

        // The local copy is used only when the Uri is non-null, its string form is non-empty and
        // the file exists; otherwise the media is downloaded and played from the download
        // callback.
        if (voiceMessage.getLocalPath() != null && !TextUtils.isEmpty(voiceMessage.getLocalPath()
                .toString()) && FileUtils.isFileExistsWithUri(context,
                voiceMessage.getLocalPath())
        ) {
            playFromLocalPath(uiMessage)
        } else {
            downloadVoiceMessage(uiMessage)
        }
    }

    /**
     * In a private chat, each name is the current user's nickname when that id is the current
     * user; otherwise it is the target user's name from IMUserManager.
     */
    fun getNickName(targetId: String, conversationType: Conversation.ConversationType) {
        if (conversationType == Conversation.ConversationType.PRIVATE) {
            ownerDisplayName = if (ownerId == UserInfoServiceManager.getUserId()) {
                UserInfoServiceManager.getNickName()
            } else {
                IMUserManager.getInstanceLazy().getTargetUserInfo()?.name
            }
            operatorDisplayName = if (operatorId == UserInfoServiceManager.getUserId()) {
                UserInfoServiceManager.getNickName()
            } else {
                IMUserManager.getInstanceLazy().getTargetUserInfo()?.getName()
            }
        } else {
            GroupManagerService.fetchGroupInfoDefault(
                targetId,
                false,
                { data ->
                    for (member in data.getGroupMembers()) {
                        // When operator and owner are the same user, one matching member sets both
                        // names. Otherwise each member can match at most one of the two ids.
                        if (operatorId == ownerId) {
                            if (operatorId == member.getUserid()) {
                                operatorDisplayName = member.getNickname()
                                ownerDisplayName = member.getNickname()
                            }
                        } else if (operatorId == member.getUserid()) {
                            operatorDisplayName = member.getNickname()
                        } else if (ownerId == member.getUserid()) {
                            ownerDisplayName = member.getNickname()
                        }
                    }
                },
                { _, _, _ ->
                    // noop
                }
            )
        }
    }


    /**
     * Plays the path component of the message's local Uri. Content that is not a parrot message,
     * or a null local path, plays nothing.
     */
    fun playFromLocalPath(uiMessage: UiMessage) {
        val content = uiMessage.message.content
        if (content is ParrotHVoiceMessage) {
            val voiceMessage = content as ParrotHVoiceMessage
            val localPath: Uri? = voiceMessage.getLocalPath()
            if (localPath != null) {
                playVoiceRecord(localPath.path, uiMessage)
            }
        }
    }

    private fun playVoiceRecord(voiceUrl: String?, uiMessage: UiMessage) {
        sendPollyEnterEvent(true)
        if (voiceUrl != null) {
            // The request sets session to the conversation's target id and category to "polly".
            // Its sourceList holds a single item with music_id 0 and the given path.
            val audioParameter = JSONObject().apply {
                // bindConversation runs inside the apply block, before any request fields are put.
                ConversationRules.bindConversation(uiMessage.conversationType,
                    uiMessage.targetId)
                put("session", uiMessage.targetId)
                put("category", "polly")
                put("zIndex", 2)
                put("extra", JSONObject().apply {
                    val sourceList = JSONArray().apply {
                        val audio = JSONObject().apply {
                            put("music_id", 0)
                            put("music_url", voiceUrl)
                        }
                        put(audio)
                    }
                    put("sourceList", sourceList)
                    put("playControl", JSONObject().apply {
                        put("environment", 1)
                    })
                })
            }
            AudioCommand("AudioService").apply {
                setAction("play")
                setParams(audioParameter)
                setCallback { result ->
                    // 2003: playback finished, leave the polly state
                    if ((result.data as JSONObject).optInt("code") == 2003) {
                        sendPollyEnterEvent(false)
                    }
                }
                send()
            }
        }
    }

    /**
     * This is also run on ON_PAUSE. It leaves the polly state and stops audio in category "polly",
     * where playback was started.
     */
    private fun onDestroy() {
        sendPollyEnterEvent(false)
        val audioParameter = JSONObject().apply {
            put("category", "polly")
        }

        AudioCommand("AudioService").apply {
            setAction("stop")
            setParams(audioParameter)
            setCallback {

            }
            send()
        }
    }


    /**
     * Both outcomes are ignored; this class only fills the callback parameter of onAction.
     */
    private class ActionEventCallback : ActionResolver {
        override fun fail(code: Int, message: String?, detail: String?) {
        }

        override fun success(data: Any?) {
        }
    }


    // 下载语音消息录制的
    private fun downloadVoiceMessage(uiMessage: UiMessage) {
        // The callback keeps the row's UiMessage and this provider, so playback can start once the
        // file is stored locally.
        RongIMClient.getInstance().downloadMediaMessage(uiMessage.message,
            DownloadMediaCallback(
                uiMessage,
                this
            )
        )
    }

    // 下载回调
    internal class DownloadMediaCallback(val uiMessage: UiMessage, val provider: ParrotRecordMessageItemProvider) :
        IRongCallback.IDownloadMediaMessageCallback {
        override fun onSuccess(message: Message?) {
            // Status is set to 0, then playFromLocalPath reads the local path from the message
            // content again.
            uiMessage.setStatus(0)
            provider.playFromLocalPath(uiMessage)
        }

        override fun onProgress(message: Message?, progress: Int) {

        }

        /**
         * On error or cancel nothing is played, and no polly event is sent, because
         * playVoiceRecord is never reached.
         */
        override fun onError(message: Message?, errorCode: RongIMClient.ErrorCode?) {

        }

        override fun onCanceled(message: Message?) {

        }
    }

    /**
     * Posts a groupListenPollySound event with body {"isPollyEnter": flag}. It sends true before
     * playback, and false on code 2003, on pause or on destroy.
     */
    private fun sendPollyEnterEvent(isPollyEnter: Boolean) {
        val constraintO = JSONObject().apply {
            put("isPollyEnter", isPollyEnter)
        }
        val data = JSONObject().apply {
            put("name", "groupListenPollySound")
            put("body", constraintO)
        }
        XEventService().onAction("", "postEvent", data, JSONObject(),
            ActionEventCallback())
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Pause and destroy both stop polly audio; all other lifecycle events are ignored.
        when (event) {
            Lifecycle.Event.ON_PAUSE -> {
                onDestroy()
            }
            Lifecycle.Event.ON_DESTROY -> {
                onDestroy()
            }
            else -> {}
        }
    }
}
