/*
 * Builds one io.rong ConversationStatus from a conversation type, target, optional mute type and
 * optional top flag. It delivers that status as a one-element array to the listener held by
 * SelfIMClientProxyImpl, and it builds nothing when no listener is set.
 */
package com.elvaren.improxy.compat.imlib

import com.elvaren.momarsd.clientlike.model.ConversationType
import com.elvaren.momarsd.clientlike.model.MuteType
import com.elvaren.improxy.compat.imlib.common.toRongString
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.ConversationStatus
import java.util.HashMap

class ConversationStatusUpdate(
  private val conversationType: ConversationType,
  private val targetId: String,
  private val muteStatus: MuteType?,
  private val isTop: Boolean?
): () -> Unit{

  override fun invoke() {
    SelfIMClientProxyImpl.conversationStatusListener?:return
    val muteKey = "1"
    val topKey = "2"

    val status = ConversationStatus().apply {
      // Private, Group and System take their Conversation.ConversationType value, and any other
      // type is written as 0.
      setConversationType(
        when(this@ConversationStatusUpdate.conversationType){
          ConversationType.Private -> Conversation.ConversationType.PRIVATE
          ConversationType.Group -> Conversation.ConversationType.GROUP
          ConversationType.System -> Conversation.ConversationType.SYSTEM
          else -> null
        }?.value ?: 0
      )
      targetId = this@ConversationStatusUpdate.targetId
      // A mute value replaces the status map with a new map holding only the mute entry, so this
      // step must run before the top step.
      this@ConversationStatusUpdate.muteStatus?.let {
        this.status = HashMap<String,String>().apply {
          put(muteKey, it.toRongString())
        }
      }
      // The top flag is written as "1" for true and "0" for false, beside any mute value.
      this@ConversationStatusUpdate.isTop?.let {
        // Copying the current map keeps any mute entry. If both mute and top are null, the status
        // map is never assigned.
        this.status = HashMap<String,String>(this.status ?: emptyMap()).apply {
          put(
            topKey,
            if(!it) "0" else "1"

          )
        }
      }
    }
    SelfIMClientProxyImpl.conversationStatusListener?.onStatusChanged(arrayOf(status))
  }

}
