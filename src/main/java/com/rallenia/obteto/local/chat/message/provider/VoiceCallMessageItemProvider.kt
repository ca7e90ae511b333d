/*
 * Renders voice call result messages in the chat list as a plain row with no bubble, portrait,
 * name or read status. The row shows the outcome text, an icon picked by callMessageType and, for
 * interrupted or ended calls, the call length. Tapping the row checks RECORD_AUDIO; if granted it
 * builds a FloatInfo for the peer and opens the voice call page, otherwise it shows a bottom-sheet
 * permission dialog. Push, conversation and spannable summaries all return the same fixed string,
 * whatever the message holds.
 */
package com.rallenia.obteto.local.chat.message.provider

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.text.Spannable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.obteto.im.proto.msg.IMVoicecallFinishMsg
import com.obteto.im.proto.msg.IMVoicecallInterruptedMsg
import com.md.imlib.model.Conversation
import com.md.imlib.model.MessageContent
import com.rallenia.obteto.common.utils.BoundsSafeSpannableStringBuilder
import com.rallenia.obteto.extend.getString
import com.rallenia.obteto.extend.getStrRes
import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.local.chat.R
import com.rallenia.obteto.local.chat.entity.UiMessage
import com.rallenia.obteto.local.chat.entity.VoiceCallMessage
import com.rallenia.obteto.local.chat.ui.adapter.IViewProviderListener
import com.rallenia.obteto.local.chat.ui.adapter.ViewHolder
import com.rallenia.obteto.local.dialog.widget.PermissionWidget
import com.rallenia.obteto.local.floatcall.CallMessageType
import com.rallenia.obteto.local.floatcall.FloatInfo
import com.rallenia.obteto.local.floatcall.FloatingWindowManager
import com.rallenia.obteto.local.floatcall.VoiceCallAction
import com.rallenia.obteto.local.spaceprop.utils.CustomBottomSheetDialog2
import com.rallenia.obteto.track.LocalTrack
import org.json.JSONObject
import service.friend.friendRelationManager
import service.routePath.openPage
import utils.AppStateObservable
import utils.MicroUtils

class VoiceCallMessageItemProvider : BaseMessageItemProvider<VoiceCallMessage>() {

    /**
     * Turns off the inherited mConfig flags so only the inflated rc_call_message_item layout is
     * drawn for this message type.
     */
    init {
        val config = mConfig
        config.showBubble = false
        config.showPortrait = false
        config.showSenderName = false
        config.showReadStatus = false
    }

    override fun isMessageViewType(messageContent: MessageContent): Boolean {
        // Messages where isDestruct() is true are not claimed by this provider.
        return messageContent is VoiceCallMessage && messageContent.isDestruct().not()
    }

    override fun onCreateMessageContentViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.rc_call_message_item, parent, false)
        return ViewHolder(parent.context, view)
    }

    override fun bindMessageContentViewHolder(
        holder: ViewHolder?,
        parentHolder: ViewHolder?,
        voiceCallMessage: VoiceCallMessage?,
        uiMessage: UiMessage?,
        position: Int,
        list: List<UiMessage>?,
        listener: IViewProviderListener<UiMessage>?
    ) {
        // With null content nothing is bound, so the holder keeps whatever it showed before.
        voiceCallMessage ?: return

        holder?.setText(R.id.call_text, getSummaryText(voiceCallMessage))
        // The replay tip is the default text; it is replaced below only when a duration is found.
        holder?.setText(
            R.id.call_text_tips,
            getString(R.string.message_chat_voicecall_resultmessage_replay)
        )

        // Each branch picks the icon and yields a duration by reading parsedData as the Data type
        // that matches callMessageType; the cast relies on that pairing.
        when (voiceCallMessage.callMessageType) {
            CallMessageType.CALL_INTERRUPTED -> {
                holder?.setBackgroundRes(
                    R.id.call_icon,
                    R.drawable.chat_call_end_icon
                )
                (voiceCallMessage.parsedData as IMVoicecallInterruptedMsg.Data).duration
            }
            CallMessageType.CALL_ENDED -> {
                holder?.setBackgroundRes(
                    R.id.call_icon,
                    R.drawable.chat_call_end_finish_icon
                )
                (voiceCallMessage.parsedData as IMVoicecallFinishMsg.Data).duration
            }
            else -> {
                holder?.setBackgroundRes(
                    R.id.call_icon,
                    R.drawable.chat_call_failed_icon
                )
                // A null result skips the formatting below, so the replay tip stays. For a
                // duration of 125 seconds, 125 / 60 = 2 and 125 % 60 = 5 give "02" and "05" in the
                // time string; minutes above 99 print with more digits.
                null
            }
        }?.toLong()?.also { duration ->
            holder?.setText(
                R.id.call_text_tips,
                java.lang.String.format(
                    getString(R.string.message_chat_voicecall_resultmessage_time),
                    String.format("%02d", duration / 60),
                    String.format("%02d", duration % 60)
                )
            )
        }

        // The call is started from this listener on call_message_item, not from onItemClick.
        holder?.setOnClickListener(R.id.call_message_item) {
            // When MicroUtils.checkPermissionInUse() is true the tap does nothing.
            if (MicroUtils.checkPermissionInUse()) return@setOnClickListener
            if (hasRecordPermission()) {
                val floatCallInfo = FloatInfo()
                // Records the floating window's current state type so the call page knows it.
                floatCallInfo.floatState = FloatingWindowManager.getInstance(MainApp.getInstance()).currentStateValue.type
                // The non-null assertion throws if uiMessage or its targetId is null.
                val peerUid = uiMessage?.targetId!!
                // A friend record supplies nickname and profile, with a null profile stored as
                // empty. With no friend record, the raw targetId becomes the name.
                friendRelationManager.getFriend(peerUid)?.let {
                    floatCallInfo.name = it.nickname
                    floatCallInfo.profile = it.profile ?: ""
                } ?: kotlin.run {
                    floatCallInfo.name = uiMessage.targetId!!
                    floatCallInfo.profile = ""
                }
                floatCallInfo.page = "ChatTopToolbar"
                floatCallInfo.peerUid = uiMessage.targetId!!
                floatCallInfo.state = VoiceCallAction.START_CALL.actionCode


                // FloatInfo is put into the JSONObject under "float_call_info", which is the only
                // data passed to the voice_call_page route.
                val bundle = JSONObject()
                bundle.put("float_call_info", floatCallInfo)
                openPage("voice_call_page", bundle)

                // Logs the history voice call click with the peer id.
                LocalTrack.clickWidget {
                    LocalTrack.Builder()
                        .setPage("PagePrivateLetterChat")
                        .setCard("voice_call_card")
                        .addParams("action_id", "history_voice_call")
                        .addParams("friend_id", uiMessage.targetId!!)
                        .build()
                }
            } else {
                showPermissionDialog()
            }
        }
    }

    /**
     * Ignores the message and returns the same name string as the two summaries below.
     */
    override fun getMsgPushSummary(messageContent: VoiceCallMessage?): CharSequence {
        return getCallMessageTextTips()
    }

    override fun getMsgSummary(
        context: Context?,
        message: VoiceCallMessage?,
        senderUserId: String?,
        conversation: Conversation?
    ): CharSequence {
        return getCallMessageTextTips()
    }

    override fun getSummarySpannable(
        context: Context?,
        message: VoiceCallMessage?
    ): Spannable {
        return BoundsSafeSpannableStringBuilder(getCallMessageTextTips())
    }

    private fun getCallMessageTextTips() = getString(R.string.backend_message_chat_voicecall_name2)

    /**
     * Resolves the string resource id that the message itself chooses.
     */
    private fun getSummaryText(voiceCallMessage: VoiceCallMessage): String {
        return getStrRes(voiceCallMessage.getCallMessageText())
    }

    /**
     * Returns true without doing anything; taps are handled by the row listener set in
     * bindMessageContentViewHolder.
     */
    override fun onItemClick(
        holder: ViewHolder?,
        voiceCallMessage: VoiceCallMessage?,
        current: UiMessage?,
        position: Int,
        list: List<UiMessage>?,
        listener: IViewProviderListener<UiMessage>?
    ): Boolean {
        return true
    }

    /**
     * Checked against the application context, so it does not depend on the current activity.
     */
    private fun hasRecordPermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            MainApp.getInstance(),
            Manifest.permission.RECORD_AUDIO
        ) == PackageManager.PERMISSION_GRANTED
    }

    private fun showPermissionDialog() {
        val sheetDialog = CustomBottomSheetDialog2.Companion.Builder()
        // AppStateObservable.topActivity is used as the widget context and is cast to
        // FragmentActivity when the sheet is shown; the cast throws if the top activity is not
        // one.
        val permissionWidget = PermissionWidget(AppStateObservable.topActivity, null)
        permissionWidget.page = ""
        permissionWidget.setData(listOf("recording"))
        // The sheet closes only through the onPermission callback; onSetting is given an empty
        // handler.
        permissionWidget.onPermission {
            sheetDialog.sheetDialog2.dismissAllowingStateLoss()
        }
        permissionWidget.onSetting {
        }
        sheetDialog.setChildView(permissionWidget)
        sheetDialog.setAutoHeight(true)
        sheetDialog.show(
            (AppStateObservable.topActivity as FragmentActivity).supportFragmentManager,
            "ChatTopToolbar"
        )
        // Logs that the mic permission dialog was shown.
        LocalTrack.viewDialog {
            LocalTrack.Builder()
                .setPage("PagePrivateLetterChat")
                .setCard("mic_permissions").build()
        }
    }
}
