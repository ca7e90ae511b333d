/*
 * Handles pet adoption invites in chats: casting an agreement vote, showing the invite dialog,
 * listing who has voted and querying a pet's status. Public entry points unpack a PetInviteMessage
 * together with a UiMessage or Message, call ConversationRules.setTarget, and then pass through a
 * chain of private vote overloads that ends at PetInviteViewModel.submitVoteRequest. When the
 * result code is 0, the message extra is rewritten to the agreed flag and the message is
 * refreshed. In group conversations, a tip message announcing the adoption is also sent. Every
 * screen lookup reads AppStateObservable.topActivity, which must be a FragmentActivity.
 */
package com.ralvifen.local.chat.message.provider

import android.annotation.SuppressLint
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentActivity
import com.ralvifen.common.chat.ChatServiceManager
import com.ralvifen.common.ui.widget.dialog.system.SystemAlertDialog
import com.ralvifen.common.utils.ScreenUtils
import com.ralvifen.common.utils.toJson
import com.ralvifen.local.MainApp
import com.ralvifen.local.chat.R
import com.ralvifen.local.chat.conversation.extension.InputMode
import com.ralvifen.local.chat.conversation.extension.RongExtensionViewModel
import com.ralvifen.local.chat.conversation.extension.component.reply.ReplyData
import com.ralvifen.local.chat.entity.PetInviteMessage
import com.ralvifen.local.chat.imhepler.IMCenter
import com.ralvifen.local.chat.ui.fragment.ConversationFragment
import com.ralvifen.local.chat.ui.fragment.GroupConversationFragment
import com.ralvifen.local.chat.widget.PetInviteVoteListView
import com.ralvifen.local.spaceprop.utils.CustomBottomSheetDialog
import com.ralvifen.local.utils.GroupConversationCacheManage
import com.elvaren.improxy.compat.imlib.RongIMClient
import com.rallenia.obteto.databinding.DialogPetInviteVoteListBinding
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.imlib.model.UserInfo
import org.json.JSONObject
import unnamed.AtUserManager
import unnamed.ConversationRules
import unnamed.ImageLoader
import unnamed.PetInviteViewModel
import unnamed.ResourceUtil
import unnamed.UiMessage
import unnamed.fi
import utils.AppStateObservable
import utils.UserInfoServiceManager

class PetInviteHelper {

    /**
     * Created on first use from whichever activity is on top at that moment, then kept for the
     * helper's lifetime, so later calls reuse it even if the top activity has changed.
     */
    private val viewMode: PetInviteViewModel by lazy {
        fi(
            AppStateObservable.topActivity as FragmentActivity,
        ).a(PetInviteViewModel::class.java)
    }

    /**
     * Votes from a rendered message. The owner passed along is the sender's nickname from the
     * cached group member list, or an empty string when that member isn't cached.
     */
    fun vote(
        petMessage: PetInviteMessage,
        uiMessage: UiMessage,
        callback: () -> Unit
    ) {
        ConversationRules.setTarget(uiMessage.conversationType, uiMessage.targetId)
        // The conversation's targetId is passed as both the conversation id and the target id.
        vote(
            uiMessage.messageId,
            uiMessage.targetId,
            uiMessage.targetId,
            uiMessage.conversationType,
            petMessage.propId,
            petMessage.spacePropId,
            petMessage.petNickname,
            uiMessage.uId,
            GroupConversationCacheManage.getInstance().getGroupMember(
                uiMessage.senderUserId,
                uiMessage.targetId,
            )?.nickname ?: ""
        ) { code, _ ->
            if (code == 0) {
                // Only code 0 counts as success. The agreed flag is written to the stored message,
                // and the same JSON is set on the in-memory message before it is refreshed.
                uiMessage.message.extra = getAgreeExtra(uiMessage.messageId)
                ChatServiceManager.getInstance().refreshMessage(uiMessage.message)
            }
            // Runs for every result code, so callers are released whether or not the vote
            // succeeded.
            callback.invoke()
        }
    }

    /**
     * The same vote flow, starting from a raw Message as the dialog provides it. The owner comes
     * from the "owner" entry of extraMap, converted with toString, or is empty when that entry is
     * missing.
     */
    private fun vote(
        petMessage: PetInviteMessage,
        message: Message,
        extraMap: Map<String, Any>,
        callback: () -> Unit
    ) {
        ConversationRules.setTarget(message.conversationType, message.targetId)
        vote(
            message.messageId,
            message.targetId,
            message.targetId,
            message.conversationType,
            petMessage.propId,
            petMessage.spacePropId,
            petMessage.petNickname,
            message.uId,
            if (extraMap["owner"] == null) "" else extraMap["owner"].toString()
        ) { code, _ ->
            if (code == 0) {
                message.extra = getAgreeExtra(message.messageId)
                ChatServiceManager.getInstance().refreshMessage(message)
            }
            callback.invoke()
        }
    }

    fun release() {

    }

    /**
     * Shows a system alert dialog with the pet's picture, an invite text naming the pet, and an
     * agree button. The parameters map is passed unchanged to the vote, where only its owner entry
     * is read.
     */
    @SuppressLint("StringFormatMatches")
    fun showPetInviteDialog(p0: Message, parameters: Map<String, Any>) {
        val petInviteMessage = p0.content as PetInviteMessage
        val activity = AppStateObservable.topActivity as FragmentActivity
        val builder = SystemAlertDialog.create(
            activity.supportFragmentManager
        )
        // Inflated from the application context with no parent view; the view is attached to the
        // dialog later through addContentView.
        val root = LayoutInflater.from(MainApp.getStartTime().applicationContext)
            .inflate(R.layout.dialog_pet_invite_check_view, null)
        val mTvText = root.findViewById<AppCompatTextView>(R.id.actv_content)
        mTvText.text = MainApp.getStartTime().applicationContext.getString(
            R.string.string_pet_invite_content,
            petInviteMessage.petNickname
        )
        val mAciv = root.findViewById<AppCompatImageView>(R.id.aciv_pet_profile)
        ImageLoader.with(mAciv).load(petInviteMessage.petProfile).into(mAciv)
        val mBtnAgree = root.findViewById<AppCompatButton>(R.id.acb_agree)
        val extra = p0.extra
        // Counts as agreed only when extra is JSON whose agree_flag parses to 1. For example,
        // {"agree_flag":"1"} gives true, while {"agree_flag":"yes"} fails in toInt and leaves flag
        // at 0, giving false.
        val agreeFlag = if (!extra.isNullOrEmpty()) {
            var flag = 0
            try {
                val result = JSONObject(extra).getString("agree_flag")
                flag = result.toInt()
            } catch (e: Exception) {
                // A missing or malformed flag counts as not agreed
            }
            flag == 1
        } else {
            false
        }
        // The button is enabled only for invites sent by someone else that are not yet agreed, so
        // a sender can never agree to their own invite.
        mBtnAgree.isEnabled = p0.senderUserId != UserInfoServiceManager.currentUserId && !agreeFlag
        // A disabled button shows the has_agreed text, and this includes the sender's own invites.
        mBtnAgree.text =
            if (!mBtnAgree.isEnabled) mBtnAgree.context.getString(R.string.has_agreed) else mBtnAgree.context.getString(
                R.string.settings_privacy_termsupdated_button2
            )
        // The dialog closes once the vote returns, whatever the result code.
        mBtnAgree.setOnClickListener {
            getPetInviteHelper().vote(petInviteMessage, p0, parameters) {
                builder.dismiss()
            }
        }
        // The text content is set to empty so that the inflated view carries all of the dialog's
        // content.
        builder.setContent("")
        builder.addContentView(root)
        builder.show(MainApp.getStartTime().applicationContext)
    }

    /**
     * Middle layer of the vote chain. It converts the conversation type to its numeric code, and
     * after a successful group vote it posts the adoption tip. The code and profile from the view
     * model reach the callback unchanged.
     */
    private fun vote(
        messageId: Int,
        conversationId: String,
        targetId: String,
        conversationType: Conversation.ConversationType,
        prop_id: String,
        space_prop_id: String,
        pet_nickname: String,
        uId: String,
        owner: String,
        callback: ((Int, String) -> Unit)
    ) {
        vote(
            conversationId,
            targetId,
            ConversationRules.toTypeCode(conversationType),
            prop_id,
            space_prop_id
        ) { code, profile ->
            // In groups a successful vote is announced with a tip message
            if (conversationType == Conversation.ConversationType.GROUP && code == 0) {
                // The profile returned by the vote response becomes the pet picture in the tip.
                sendInviteMessage(
                    targetId,
                    conversationType,
                    prop_id,
                    pet_nickname,
                    uId = uId,
                    owner = owner,
                    spacePropId = space_prop_id,
                    petProfile = profile
                )
            }
            callback.invoke(code, profile)
        }
    }

    // Stores the agreed flag as the message extra and returns it
    private fun getAgreeExtra(messageId: Int): String {
        // The flag is stored as the string "1", which showPetInviteDialog reads back with
        // getString and toInt.
        val flagHashMap: HashMap<String, Any?> = hashMapOf(
            Pair("agree_flag", "1")
        )
        val extra = toJson(flagHashMap)
        // No callback is given, so the result of the stored write is not observed; the caller
        // applies the returned JSON to the in-memory message in any case.
        RongIMClient.getInstance().setMessageExtra(messageId, extra, null)
        return extra
    }

    /**
     * Builds the group tip. It maps the current user's id to their nickname, maps the prop id to a
     * resource prefix plus the pet nickname, and adds a click_to_view label. The action
     * "cat_invite_vote_action" carries a payload that locates the invite again: message UId,
     * owner, space id, type code as a string, space prop id and prop id.
     */
    private fun sendInviteMessage(
        spaceId: String,
        type: Conversation.ConversationType,
        propId: String,
        petNickname: String,
        uId: String,
        owner: String,
        spacePropId: String,
        petProfile: String
    ) {

        val messageData: Map<String, String> = mapOf(
            Pair(UserInfoServiceManager.currentUserId, UserInfoServiceManager.currentUserNickname)
        )
        val messageTitle = ResourceUtil.getString(R.string.has_agreed_to_adopt)
        val messageDataObj: Map<String, String> = mapOf(
            Pair(propId, ResourceUtil.getString(R.string.pussy_cat) + petNickname)
        )
        val pairsList = ResourceUtil.getString(R.string.click_to_view)
        ConversationRules.setTarget(type, spaceId)
        IMCenter.getInstance().sendTipMessage(
            true,
            spaceId,
            type,
            5,
            null,
            messageData,
            messageTitle,
            petProfile,
            messageDataObj,
            "",
            null,
            "",
            pairsList,
            1,
            "cat_invite_vote_action",
            hashMapOf(
                Pair("messageUId", uId),
                Pair("owner", owner),
                Pair("space_id", spaceId),
                Pair(
                    "type",
                    ConversationRules.toTypeCode(type).toString()
                ),
                Pair("space_prop_id", spacePropId),
                Pair("prop_id", propId)
            ),
            "",
            "",
            null
        )
    }

    /**
     * Innermost vote step: forwards every argument to submitVoteRequest on the lazily created view
     * model and relays its code and profile.
     */
    private fun vote(
        targetId: String,
        spaceTargetId: String,
        type: Int,
        catId: String,
        spacePropId: String,
        callback: ((Int, String) -> Unit)
    ) {
        viewMode.submitVoteRequest(
            targetId, spaceTargetId, type, catId, spacePropId
        ) { code, profile ->
            callback.invoke(code, profile)
        }
    }

    /**
     * Loads the vote list and then opens a bottom sheet at 95% of screen height. The sheet shows
     * the list and the number of users in voteModel.not_agree, or 0 when that is null.
     */
    fun checkVoteList(t: PetInviteMessage, uiMessage: UiMessage) {

        val customBottomSheetDialog = CustomBottomSheetDialog.factory.create(
            (AppStateObservable.topActivity as FragmentActivity).supportFragmentManager
        )

        // The view model is fetched again from the current top activity here, rather than through
        // the lazy field, and its voteModel is what the list view and the listener read.
        val viewMode = fi(
            AppStateObservable.topActivity as FragmentActivity,
        ).a(PetInviteViewModel::class.java)

        ConversationRules.setTarget(uiMessage.conversationType, uiMessage.targetId)
        viewMode.loadVoteList(
            uiMessage.targetId,
            ConversationRules.toTypeCode(uiMessage.conversationType),
            t.propId,
            t.spacePropId
        ) { list ->
            PetInviteVoteListView(
                AppStateObservable.topActivity as FragmentActivity,
                t.petNickname,
                viewMode.voteModel?.not_agree?.size ?: 0,
                uiMessage.targetId,
                ConversationRules.toTypeCode(uiMessage.conversationType),
                list,
                DialogPetInviteVoteListBinding.inflate(
                    AppStateObservable.topActivity.layoutInflater
                ),
                listener = listener@{
                    // When not_agree is present, the listener prefills a reply quoting the invite
                    // and, in groups, adds an @ mention for each user who hasn't agreed.
                    viewMode.voteModel?.not_agree?.let { notAgree ->
                        (AppStateObservable.topActivity as FragmentActivity).let {

                            // An empty fragment list becomes null, which skips the search loop.
                            val fragmentList = it.supportFragmentManager.fragments
                                .takeIf { items -> items.size > 0 }

                            var extensionViewModel: RongExtensionViewModel? = null
                            // If several conversation fragments are present, the last matching one
                            // in the list supplies the view model.
                            fragmentList?.forEach { fragment ->

                                if (fragment is GroupConversationFragment) {
                                    extensionViewModel = (fragment as GroupConversationFragment).rongExtensionViewModel
                                } else if (fragment is ConversationFragment) {
                                    extensionViewModel = (fragment as ConversationFragment).extensionViewModel
                                }
                            }
                            // Without an open conversation screen the dialog is left as it is
                            val it1 = extensionViewModel ?: return@listener

                            // The reply quotes the invite's sender under their display name and
                            // uses the invite text formatted with the pet nickname; the reply
                            // message type is "3".
                            val replyBean = ReplyData().let { item ->
                                item.senderId = uiMessage.senderUserId
                                item.content = String.format(
                                    ResourceUtil.getString(R.string.prop_invite_everyone_adopt), t.petNickname
                                )
                                item.title = uiMessage.userInfo.name
                                item.replyMessageType = "3"
                                item
                            }

                            // The reply preview and text input mode are pushed to the extension
                            // view model's live data.
                            it1.replyDataLive?.m(replyBean)
                            it1.inputModeLive?.m(InputMode.TextInput)

                            if (uiMessage.conversationType == Conversation.ConversationType.GROUP) {

                                // Each mention uses the member's username from the group cache if
                                // one is found, otherwise the nickname from the vote model.
                                notAgree.forEach { userBean ->
                                    AtUserManager.getInstance().addAtUser(
                                        UserInfo(
                                            userBean.userid,
                                            ConversationRules.findGroupMember(
                                                uiMessage.targetId,
                                                userBean.userid
                                            )?.username ?: userBean.nickname,
                                            null
                                        )
                                    )
                                }
                            }
                        }
                    }

                    // Also reached when not_agree is null; only the missing-fragment return skips
                    // this dismiss.
                    customBottomSheetDialog.dismiss()
                },
            ).apply {
                // The list view's binding root becomes the sheet's content, and the view is then
                // registered as a lifecycle observer of the sheet.
                customBottomSheetDialog.setChildView(this.binding.root)
            }.apply {
                customBottomSheetDialog.addLifecycleObserver(this)
            }

            // For example, a screen height of 2000 px gives a sheet height of 1900 px.
            customBottomSheetDialog.height =
                (ScreenUtils.getScreenHeight(AppStateObservable.topActivity) * 0.95).toInt()
            customBottomSheetDialog.showDialog()
        }
    }

    /**
     * Queries the pet's status through the lazily created view model and passes its code and
     * profile straight to the caller. Unlike the wrapper below, it does not set the conversation
     * target.
     */
    fun checkPetStatus(
        spaceId: String,
        type: Int,
        propId: String,
        spacePropId: String,
        callback: ((Int, String) -> Unit)
    ) {
        viewMode.queryStatus(
            spaceId, type, propId, spacePropId
        ) { code, profile ->
            callback.invoke(code, profile)
        }
    }

    /**
     * Derives the target id and type code from the UiMessage, and the prop ids from the invite,
     * before delegating to the status query.
     */
    fun checkPetStatus(
        petMessage: PetInviteMessage,
        uiMessage: UiMessage,
        callback: ((Int, String) -> Unit)
    ) {
        ConversationRules.setTarget(uiMessage.conversationType, uiMessage.targetId)
        checkPetStatus(
            uiMessage.targetId,
            ConversationRules.toTypeCode(uiMessage.conversationType),
            petMessage.propId,
            petMessage.spacePropId
        ) { code, profile ->
            callback.invoke(code, profile)
        }
    }
}
