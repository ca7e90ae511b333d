/*
 * Lists recent conversations as selectable rows and allows at most five picks. Each pick is
 * tracked twice, in the bean's isChecked flag and in selectedFriendList, and each accepted click
 * reports the new selection size. When five are chosen, bindFriend greys every unchecked row, so
 * crossing the limit in either direction redraws all rows.
 */
package com.ralvifen.local.share.widget

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralvifen.common.utils.setOnSafeClickListener
import com.ralvifen.local.model.SendToFriendBean
import com.rallenia.obteto.databinding.ItemShareRecentConversationBinding

class RecentConversationAdapter(
    private val friendList: MutableList<SendToFriendBean>,
    val itemClickListener: (selectedSize: Int) -> Unit
) : RecyclerView.Adapter<RecentConversationAdapter.ConversationViewHolder>() {
    /**
     * Set while five are selected, so that the first drop below five redraws every row once to
     * remove the grey.
     */
    private var hasReachedMax = false
    /**
     * Holds picks in click order and matches them by equals.
     */
    val selectedFriendList = mutableListOf<SendToFriendBean>()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ConversationViewHolder {
        // Inflated without a parent, so the root's layout params from XML are not applied.
        val binding = ItemShareRecentConversationBinding.inflate(
            LayoutInflater.from(parent.context)
        )
        return ConversationViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: ConversationViewHolder,
        position: Int
    ) {
        val conversation = getFriend(position)
        holder.bindFriend(conversation)
        holder.itemView.setOnSafeClickListener {
            // Uses the position captured when the row was bound.
            val conversation = getFriend(position)
            conversation.isChecked = !conversation.isChecked
            // Adds or removes the bean to match the isChecked flag that was just flipped.
            if (selectedFriendList.indexOf(conversation) != -1) {
                selectedFriendList.remove(conversation)
            } else {
                selectedFriendList.add(conversation)
            }
            // Reaching five greys every unchecked row, so the whole range is redrawn. Only a
            // rejected sixth pick skips the listener.
            if (selectedFriendList.size >= 5) {
                hasReachedMax = true
                // A sixth pick is undone: with five selected, a click on an unchecked row makes
                // six, and the last added entry (that row) is removed and its flag flipped back,
                // leaving five.
                if (selectedFriendList.size >= 6) {
                    selectedFriendList.removeLastOrNull()
                    conversation.isChecked = !conversation.isChecked
                    return@setOnSafeClickListener
                }
                notifyItemRangeChanged(0, itemCount)
                itemClickListener(selectedFriendList.size)
                return@setOnSafeClickListener
            } else if (hasReachedMax) {
                notifyItemRangeChanged(0, itemCount)
                hasReachedMax = false
            } else {
                // Below the limit, and with no grey to clear, only the clicked row is redrawn.
                notifyItemChanged(position)
            }

            itemClickListener(selectedFriendList.size)
        }
    }

    private fun getFriend(position: Int) = friendList[position]

    override fun getItemCount(): Int = friendList.size

    inner class ConversationViewHolder(private val binding: ItemShareRecentConversationBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindFriend(conversation: SendToFriendBean) {
            binding.tvName.text = conversation.name
            // A row without a conversation bean stops here with only its name set.
            conversation.imConversationsBean?.let { imConversationsBean ->
                binding.profileView.setProfile(imConversationsBean)
            } ?: return
            binding.ivCheck.isSelected = conversation.isChecked
            // Resets the normal look first so that a reused holder does not keep the grey from an
            // earlier bind.
            binding.profileView.binding.ivAvatar.foreground =
                ColorDrawable(Color.parseColor("#00000000"))
            binding.tvName.setTextColor(Color.parseColor("#990B0B0B"))
            // Rows are greyed only when five are selected and the row itself is not checked.
            if (selectedFriendList.size >= 5 && conversation.isChecked != true) {
                binding.profileView.binding.ivAvatar.foreground =
                    ColorDrawable(Color.parseColor("#80F3F3F3"))
                binding.tvName.setTextColor(Color.parseColor("#FFCECECE"))
            }
        }
    }
}
