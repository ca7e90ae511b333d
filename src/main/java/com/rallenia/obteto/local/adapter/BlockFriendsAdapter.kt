/*
 * Plain RecyclerView adapter over the public mList of BlockFriendModel, inflating
 * item_block_friend for each row. Each holder shows the nickname, an optional social tag and a
 * profile image loaded through GlideModule, and forwards taps on the remove button and the avatar
 * to one OnChildViewClickListener with the row's position and model. Callers edit mList directly,
 * so they must also send the RecyclerView change notifications themselves.
 */
package com.rallenia.obteto.local.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView
import com.rallenia.obteto.R
import com.rallenia.obteto.local.glide.GlideModule
import com.rallenia.obteto.local.model.BlockFriendModel

/**
 * Block Friends Adapter
 *
 */
class BlockFriendsAdapter : RecyclerView.Adapter<BlockFriendsAdapter.BlockFriendsViewHolder>() {

    var mList: MutableList<BlockFriendModel> = ArrayList()
    /**
     * Optional; while none is set, taps on a row's children do nothing.
     */
    private var listener: OnChildViewClickListener? = null

    override fun onBindViewHolder(holder: BlockFriendsViewHolder, position: Int) {
        holder.bind(mList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BlockFriendsViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_block_friend, parent, false)
        return BlockFriendsViewHolder(view)
    }

    override fun getItemCount(): Int = mList.size

    fun setOnChildViewClickListener(listener: OnChildViewClickListener) {
        this.listener = listener
    }

    inner class BlockFriendsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val tvNickName: TextView = itemView.findViewById(R.id.tvNickName)
        private val tvSocialTag: TextView = itemView.findViewById(R.id.tvSocialTag)
        private val sivProfile: ShapeableImageView = itemView.findViewById(R.id.sivProfile)
        private val mbRemove: MaterialButton = itemView.findViewById(R.id.mbRemove)

        fun bind(blockFriend: BlockFriendModel) {
            tvNickName.text = blockFriend.nickname
            // An empty or null tag hides the view with GONE so no blank line is left; setting
            // VISIBLE again matters because holders are reused for other rows.
            if (!TextUtils.isEmpty(blockFriend.socialTag)) {
                tvSocialTag.text = blockFriend.socialTag
                tvSocialTag.visibility = View.VISIBLE
            } else {
                tvSocialTag.visibility = View.GONE
            }
            GlideModule.l(itemView.context)
                    .e(blockFriend.profile)
                    .into(sivProfile)
            mbRemove.setOnClickListener {
                // absoluteAdapterPosition is read at tap time, not bind time, so it reflects moves
                // since binding; it can be NO_POSITION (-1) while the row is being removed.
                listener?.onClick(it, absoluteAdapterPosition, blockFriend)
            }
            sivProfile.setOnClickListener {
                // Same callback as the remove button; the receiver tells the two apart by the view
                // argument.
                listener?.onClick(it, absoluteAdapterPosition, blockFriend)
            }
        }
    }

    /**
     * One callback shared by every clickable child of a row.
     */
    interface OnChildViewClickListener {
        fun onClick(view: View, position: Int, blockFriend: BlockFriendModel)
    }
}
