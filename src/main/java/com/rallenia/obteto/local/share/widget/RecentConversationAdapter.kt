/*
 * Lists recent conversations with a multi-select check mark, keeping the checked items in
 * checkedItemList and reporting the count after each tap.
 */
package com.rallenia.obteto.local.share.widget

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.databinding.ItemShareRecentConversationBinding
import com.rallenia.obteto.local.model.SendToFriendBean

class RecentConversationAdapter(val friendList: List<SendToFriendBean>,
                                val itemClickListener: (Int) -> Unit) : RecyclerView.Adapter<RecentConversationAdapter.RecentConversationViewHolder>() {
    /**
     * Holds the same bean objects as friendList in tap order; membership is tested with indexOf,
     * so it follows the bean's equals.
     */
    val checkedItemList = mutableListOf<SendToFriendBean>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecentConversationViewHolder {
        val binding = ItemShareRecentConversationBinding.inflate(LayoutInflater.from(parent.context))
        return RecentConversationViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecentConversationViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
        // Each tap flips isChecked and toggles membership in checkedItemList, keeping the two in
        // step, then rebinds this row and passes the new count; e.g. tapping A, then B, then A
        // again reports 1, 2, 1.
        holder.itemView.setOnSafeClickListener {
            item.isChecked = !item.isChecked
            if (checkedItemList.indexOf(item) != -1) checkedItemList.remove(item) else checkedItemList.add(item)
            notifyItemChanged(position)
            itemClickListener.invoke(checkedItemList.size)
        }
    }

    override fun getItemCount(): Int {
        return friendList.size
    }

    inner class RecentConversationViewHolder(val binding: ItemShareRecentConversationBinding) :
        RecyclerView.ViewHolder(binding.root) {
        @SuppressLint("SetTextI18n")
        fun bind(friend: SendToFriendBean) {
            binding.apply {
                tvUserName.text = friend.name

                // Rows without a conversation show only the name; the avatar, check mark and alpha
                // are not set for them.
                val friendImConversation = friend.imConversationsBean?: return
                imgUserHeader.setProfile(friendImConversation)

                acivCheckedBtn.isSelected = friend.isChecked

                // Checked rows dim the avatar to 60% opacity.
                imgUserHeader.alpha = if (!friend.isChecked) 1.0f else 0.6f
            }
        }
    }

    private fun getItem(position: Int): SendToFriendBean {
        return friendList[position]
    }
}
