/*
 * Renders pet-invite chat messages. Binding fills the title, description, thumbnail and action
 * button from the PetInviteMessage, and reads an agree flag from the UiMessage's extra JSON. The
 * message direction and that flag together set the button label, and the flag alone sets whether
 * the button is enabled. A button tap is reported to the list callback first and then passed to
 * the pet invite helper, which leads to a cancel for outgoing messages or an accept for incoming
 * ones.
 */
package com.ralvifen.local.chat.message.provider

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import com.ralvifen.local.chat.R
import com.ralvifen.local.chat.entity.PetInviteMessage
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.imlib.model.MessageContent
import org.json.JSONObject
import unnamed.BaseMessageProvider
import unnamed.ItemCallback
import unnamed.ResourceUtil
import unnamed.ToastUtils
import unnamed.UiMessage
import unnamed.ViewHolder

class PetInviteMessageItemProvider : BaseMessageProvider<PetInviteMessage>() {


    override fun createViewHolder(group: ViewGroup?, viewType: Int): ViewHolder? {
        val inflate =
            LayoutInflater.from(group?.context)
                .inflate(R.layout.rc_item_pet_message, group, false)
        val asHolder = ViewHolder(inflate.context, inflate)
        return asHolder
    }

    override fun bindMessageContentViewHolder(
        holder: ViewHolder,
        parentHolder: ViewHolder,
        content: PetInviteMessage,
        uiMessage: UiMessage,
        position: Int,
        list: MutableList<UiMessage>,
        listener: ItemCallback<UiMessage?>
    ) {
        // Outgoing messages get the view label and the cancel path on tap; incoming ones get the
        // agree or agreed label and the accept path.
        val isSender = uiMessage.messageDirection == Message.MessageDirection.SEND
        val extra = if (uiMessage.extra.isNullOrBlank()) {
            null
        } else {
            uiMessage.extra
        }
        // agree_flag is stored as a string inside the extra JSON. A missing key, a non-numeric
        // value or malformed JSON all fall back to 0. For example, {"agree_flag":"1"} gives 1 and
        // {"agree_flag":"yes"} gives 0.
        val agreeFlag = if (extra.isNullOrBlank()) {
            0
        } else {
            try {
                JSONObject(extra).getString("agree_flag").toIntOrNull() ?: 0
            } catch (e: Exception) {
                0
            }
        }

        holder.setText(
            R.id.tv_invite_title,
            String.format(
                ResourceUtil.getString(R.string.together_adopt_cat),
                content.petNickname
            )
        )

        holder.setText(
            R.id.tv_invite_desc,
            buildString {
                // Group conversations get an extra leading string before the description shared
                // with one-to-one chats.
                if (uiMessage.conversationType == Conversation.ConversationType.GROUP) {
                    append(holder.context.getString(R.string.everyone_together))
                }
                append(holder.context.getString(R.string.adopt_success_by_agree))
            }
        )

        if (isSender) {
            holder.setText(R.id.acb_operation, ResourceUtil.getString(R.string.click_to_view_arrows))
        } else {
            holder.setText(
                R.id.acb_operation,
                ResourceUtil.getString(
                    if (agreeFlag == 0) {
                        R.string.settings_privacy_termsupdated_button2
                    } else {
                        R.string.has_agreed
                    }
                )
            )
        }
        // Any nonzero flag disables the button for both directions, so the sender's view button is
        // also disabled once the flag is set.
        holder.getView<AppCompatButton>(R.id.acb_operation).isEnabled = agreeFlag == 0

        holder.setImageUrl(R.id.iv_pet_thumb, content.petProfile)

        // The listener is set on every bind, so it captures this row's message, content and
        // direction.
        holder.setOnClickListener(R.id.acb_operation) {
            onOperationClick(listener, isSender, uiMessage, content, it)
        }

    }

    /**
     * Sends 0 for the sender and 1 for the receiver to the list callback, then hands the tap to
     * the helper. When the helper's callback reports type 1, the code cancels or accepts depending
     * on direction; any other type shows a toast.
     */
    private fun onOperationClick(
        listener: ItemCallback<UiMessage?>,
        isSender: Boolean,
        uiMessage: UiMessage,
        content: PetInviteMessage,
        it: View?
    ) {
        listener.onOperation(if (isSender) 0 else 1, uiMessage)
        getPetInviteHelper().onInviteClick(content, uiMessage) { type, _ ->
            if (type == 1) {
                if (isSender) {
                    getPetInviteHelper().cancelInvite(content, uiMessage)
                } else {
                    getPetInviteHelper().acceptInvite(content, uiMessage) {

                    }
                }

            } else {
                ToastUtils.show(ResourceUtil.getString(R.string.pet_adopt))
            }
        }
    }

    override fun getConversationSummary(
        context: Context?,
        messageContent: PetInviteMessage?,
        s: String?,
        conversation: Conversation?
    ): CharSequence {
        // A null message content passes null into the format as the nickname.
        return String.format(
            ResourceUtil.getString(R.string.invite_you_adopt_cat_name),
            messageContent?.petNickname
        )
    }

    override fun isBindable(messageContent: MessageContent?): Boolean {
        // Self-destructing messages are not bound by this provider.
        return messageContent is PetInviteMessage && !messageContent.isDestruct
    }

    override fun onInterceptClick(
        holder: ViewHolder?,
        content: PetInviteMessage?,
        uiMessage: UiMessage?,
        position: Int,
        list: MutableList<UiMessage>?,
        listener: ItemCallback<UiMessage?>?
    ): Boolean {
        // Returning false leaves the item click unconsumed; the action button has its own listener
        // set during bind.
        return false
    }
}
