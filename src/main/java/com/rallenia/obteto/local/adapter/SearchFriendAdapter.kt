/*
 * RecyclerView adapter that shows user search results as rows with an avatar, online status and
 * bot label, a nickname with badges, a gender icon, a follow button styled by relation, and up to
 * three square thumbnails. Click listeners are attached once per inflated row in
 * onCreateViewHolder. They find the current model through itemView.tag, which onBindViewHolder
 * sets as its last step. refreshRelation rewrites one row's relation from two flags and redraws
 * the list. Assigning dataList does not notify the adapter by itself.
 */
package com.rallenia.obteto.local.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.rallenia.obteto.R
import com.rallenia.obteto.local.model.SearchFriendModel
import com.rallenia.obteto.local.model.getItemDisplayText
import com.rallenia.obteto.local.profile.widget.UserOnlineStatusHeaderView
import com.rallenia.obteto.local.widget.NickNameTextView
import com.rallenia.obteto.track.LocalTrack

import service.online

import utils.UserInfoServiceManager

class SearchFriendAdapter : RecyclerView.Adapter<SearchFriendAdapter.SearchFriendViewHolder>() {

    /**
     * Both callbacks receive the model bound to the row at tap time: onItemClick for a tap on the
     * row body, onItemAddClick for the follow button.
     */
    interface OnItemClickListener {
        fun onItemClick(data: SearchFriendModel)
        fun onItemAddClick(data: SearchFriendModel)
    }

    /**
     * Adapter positions index this list directly, and refreshRelation mutates its entries in
     * place.
     */
    var dataList = ArrayList<SearchFriendModel>()

    /**
     * When this is null, taps still send their tracking events but reach no callback.
     */
    var itemClickListener: OnItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchFriendViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_search_friend_item, parent, false)
        // The listener is set once per inflated view, so it reads the model from the tag instead
        // of capturing a position; this keeps recycled rows pointing at their current data.
        itemView.setOnClickListener { view ->
            itemClickListener?.onItemClick(view.tag as SearchFriendModel)
            // friend_id is sent as an empty string when the author info or its userid is null.
            LocalTrack.clickWidget {
                LocalTrack.Builder()
                    .setPage("PageSearchfriend")
                    .setCard("add_friend_card")
                    .addParams("action_id", "user_info")
                    .addParams("friend_id", (view.tag as SearchFriendModel).authorInfo?.userid ?: "")
                    .build()
            }
        }
        // This reads the tag from the row view, not the button. Bind toggles the button's
        // isClickable, which decides whether taps reach this listener.
        itemView.findViewById<View>(R.id.btn_add_friend).setOnClickListener {
            itemClickListener?.onItemAddClick(itemView.tag as SearchFriendModel)
            LocalTrack.clickWidget {
                LocalTrack.Builder()
                    .setPage("PageSearchfriend")
                    .setCard("add_friend_card")
                    .addParams("action_id", "follow")
                    .addParams("friend_id", (itemView.tag as SearchFriendModel).authorInfo?.userid ?: "")
                    .build()
            }
        }
        return SearchFriendViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: SearchFriendViewHolder, position: Int) {
        val data = dataList[position]
        // A missing profile URL is passed as an empty string.
        holder.ivAvatar.loadImage(data.authorInfo?.profile ?: "")
        holder.ivAvatar.setOnlineStatus(data.authorInfo?.onlineStatus.online())
        holder.ivAvatar.setOtherLabels(if (data.authorInfo.isBot()) R.drawable.icon_profile_usertype_aibot else 0)
        holder.tvName.setData(
            data.authorInfo?.nickname ?: "",
            data.authorInfo?.isVIP() == true,
            data.authorInfo?.isBff() == true,
            data.authorInfo?.isOfficer() == true
        )
        // The icon is reset to GONE first because views are recycled. Only gender 1 (male
        // drawable) or 2 (female drawable) shows it, so 0 or null leaves it hidden.
        holder.sexImageView.visibility = View.GONE
        if (data.authorInfo?.gender == 1 || data.authorInfo?.gender == 2) {
            holder.sexImageView.visibility = View.VISIBLE
            if (data.authorInfo?.gender == 1) {
                holder.sexImageView.setImageResource(R.drawable.search_male_icon)
            } else {
                holder.sexImageView.setImageResource(R.drawable.search_female_icon)
            }
        }
        // On the viewer's own row the button is INVISIBLE, so it keeps its layout space but cannot
        // be tapped.
        if (UserInfoServiceManager.getUserId() == data.authorInfo?.userid) {
            holder.btnAddFriend.visibility = View.INVISIBLE
            holder.btnAddFriend.isClickable = false
        } else {
            // Relations 0 and 1 get the filled, clickable style and 2 and 3 the stroked, muted,
            // non-clickable style. Any other value hides the button. Every visible case takes its
            // label from getItemDisplayText.
            when (data.relation) {
                0 -> {
                    holder.btnAddFriend.visibility = View.VISIBLE
                    holder.btnAddFriend.text = data.getItemDisplayText()
                    holder.btnAddFriend.setBackgroundResource(R.drawable.bg_0b0b0b_round_49)
                    holder.btnAddFriend.setTextColor(holder.itemView.context.resources.getColor(R.color.content_1_inverse_p100))
                    holder.btnAddFriend.isClickable = true
                }
                1 -> {
                    holder.btnAddFriend.visibility = View.VISIBLE
                    holder.btnAddFriend.text = data.getItemDisplayText()
                    holder.btnAddFriend.setBackgroundResource(R.drawable.bg_0b0b0b_round_49)
                    holder.btnAddFriend.setTextColor(holder.itemView.context.resources.getColor(R.color.content_1_inverse_p100))
                    holder.btnAddFriend.isClickable = true
                }
                2 -> {
                    holder.btnAddFriend.visibility = View.VISIBLE
                    holder.btnAddFriend.text = data.getItemDisplayText()
                    holder.btnAddFriend.setBackgroundResource(R.drawable.bg_0b0b0b_10_round_40_stroke)
                    holder.btnAddFriend.setTextColor(holder.itemView.context.resources.getColor(R.color.content_5_p20))
                    holder.btnAddFriend.isClickable = false
                }
                3 -> {
                    holder.btnAddFriend.visibility = View.VISIBLE
                    holder.btnAddFriend.text = data.getItemDisplayText()
                    holder.btnAddFriend.setBackgroundResource(R.drawable.bg_0b0b0b_10_round_40_stroke)
                    holder.btnAddFriend.setTextColor(holder.itemView.context.resources.getColor(R.color.content_5_p20))
                    holder.btnAddFriend.isClickable = false
                }
                else -> {
                    holder.btnAddFriend.visibility = View.INVISIBLE
                    holder.btnAddFriend.isClickable = false
                }
            }
        }
        val imgList = data.imgUrls
        // A null or empty image list hides the whole thumbnail strip.
        if (imgList.isNullOrEmpty()) {
            holder.layoutPlog.visibility = View.GONE
        } else {
            holder.layoutPlog.visibility = View.VISIBLE
            // All three slots are cleared before loading so a recycled row never shows the
            // previous row's images. Slots beyond the list size stay cleared.
            Glide.with(holder.itemView.context).clear(holder.ivOne)
            Glide.with(holder.itemView.context).clear(holder.ivTwo)
            Glide.with(holder.itemView.context).clear(holder.ivThree)
            // The list is non-empty here, so index 0 is in bounds, but the entry itself may be
            // null.
            if (imgList[0] != null) {
                // post defers the work until after layout so the width is measured. A width of
                // 300px therefore yields a 300px height before Glide loads into the view.
                holder.itemView.post {
                    // square thumbnails: height follows the measured width
                    holder.ivOne.layoutParams.apply { height = holder.ivOne.width }.run {
                        holder.ivOne.layoutParams = this
                        Glide.with(holder.itemView.context)
                            .load(imgList[0]?.imgUrl)
                            .into(holder.ivOne)
                    }
                }
            }
            // Thumbnails two and three are only loaded when present; the slots were cleared above.
            if (imgList.size > 1) {
                holder.itemView.post {
                    holder.ivTwo.layoutParams.apply { height = holder.ivTwo.width }.run {
                        holder.ivTwo.layoutParams = this
                        Glide.with(holder.itemView.context)
                            .load(imgList[1]?.imgUrl)
                            .into(holder.ivTwo)
                    }
                }
            }
            if (imgList.size > 2) {
                holder.itemView.post {
                    holder.ivThree.layoutParams.apply { height = holder.ivThree.width }.run {
                        holder.ivThree.layoutParams = this
                        Glide.with(holder.itemView.context)
                            .load(imgList[2]?.imgUrl)
                            .into(holder.ivThree)
                    }
                }
            }
        }
        // The tag is set last; both click listeners depend on it to find the bound model.
        holder.itemView.tag = data
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * Views are looked up once per inflation and reused on every bind.
     */
    class SearchFriendViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        var ivAvatar: UserOnlineStatusHeaderView = item.findViewById(R.id.iv_avatar)
        var tvName: NickNameTextView = item.findViewById(R.id.tv_name)
        var sexImageView: ImageView = item.findViewById(R.id.sex_image)
        var btnAddFriend: TextView = item.findViewById(R.id.btn_add_friend)
        var layoutPlog: LinearLayout = item.findViewById(R.id.layout_plog)
        var ivOne: ImageView = item.findViewById(R.id.iv_one)
        var ivTwo: ImageView = item.findViewById(R.id.iv_two)
        var ivThree: ImageView = item.findViewById(R.id.iv_three)
    }

    /**
     * Two flags map to a relation value: both 1 gives 3, only relationCode 1 gives 2, only
     * beRelationCode 1 gives 1, and neither gives 0. For example, relationCode=1 and
     * beRelationCode=0 gives 2, which binds the muted, non-clickable button. Only the first row
     * with a matching userid is updated, and if no row matches nothing is redrawn.
     */
    fun refreshRelation(userId: String, relationCode: Int, beRelationCode: Int) {
        dataList.find {
            it.authorInfo?.userid == userId
        }?.let {
            if (relationCode == 1 && beRelationCode == 1) {
                it.relation = 3
            } else if (relationCode == 1) {
                it.relation = 2
            } else if (beRelationCode == 1) {
                it.relation = 1
            } else {
                it.relation = 0
            }
            // This redraws every row, not only the changed one.
            notifyDataSetChanged()
        }

    }
}

// user types 6 and 8 are shown with the AI bot label
private fun SearchFriendModel.AuthorInfoDTO?.isBot(): Boolean {
    // A null receiver returns false, since a null userType equals neither 6 nor 8.
    return this?.userType == 6 || this?.userType == 8
}
