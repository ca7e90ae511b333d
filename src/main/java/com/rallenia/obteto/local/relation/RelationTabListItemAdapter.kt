/*
 * Binds friend rows of a single view type (100) for a multi-item list adapter. Both convert
 * overloads route through convertByType to convertItem, which draws the name and avatar according
 * to friendsStatus, then optionally a BFF check mark and a follow button styled from the relation
 * flags. selectedIndex is state shared by binding and updateSelectedIndex: binding records the
 * position of any row whose bff_2 is true, and updateSelectedIndex uses it to clear the previously
 * chosen row when another is picked. Every item must be a FriendsInfoListModel.FriendInfo, or the
 * cast in convertItem throws.
 */
package com.rallenia.obteto.local.relation

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rallenia.obteto.R
import com.rallenia.obteto.extend.getString
import com.rallenia.obteto.local.analysis.AbsAnalysisHelper
import com.rallenia.obteto.local.photostudio.model.FriendsInfoListModel
import com.rallenia.obteto.local.photostudio.model.getItemDisplayText
import com.rallenia.obteto.local.profile.widget.UserOnlineStatusHeaderView
import com.rallenia.obteto.local.widget.AbsMultiItemAdapter
import com.rallenia.obteto.local.widget.NickNameTextView
import service.online
import utils.UserInfoServiceManager

class RelationTabListItemAdapter<T : MultiItemEntity>(
    private val isBffSet: Boolean,
    private val showAddButton:Boolean = false
) :
    AbsMultiItemAdapter<T, AbsAnalysisHelper>() {

    /**
     * Adapter position of the row currently marked as chosen; -1 means none.
     */
    private var selectedIndex = -1
    private var initSelectedIndex = -1

    init {
        // Only type 100 has a layout; convertByType does nothing for any other type.
        addItemType(100, R.layout.item_relation_list)
        // Registering tv_is_add lets a child-click listener receive taps on the follow button,
        // though binding turns clicking off in most states.
        addChildClickViewIds(R.id.tv_is_add)
        loadMoreModule.setOnLoadMoreListener {

        }
    }

    override fun convert(holder: BaseViewHolder, item: T) {
        // A full bind passes an empty payload list so that it takes the same path as a partial
        // bind.
        convertByType(holder, item, emptyList<T>())
    }


    /**
     * The base class handles the payloads first, then the whole row is bound again exactly as a
     * full bind does.
     */
    override fun convert(holder: BaseViewHolder, item: T, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        convertByType(holder, item, payloads)
    }

    private fun convertByType(holder: BaseViewHolder, item: T, payloads: List<*>) {
        when (holder.itemViewType) {
            100 -> {
                convertItem(holder, item, payloads)
            }
        }
    }

    private fun convertItem(holder: BaseViewHolder, item: T, payloads: List<*>) {
        val userIv = holder.getView<UserOnlineStatusHeaderView>(R.id.userImage)
        val itemBean = item as FriendsInfoListModel.FriendInfo
        val nickNameTv = holder.getView<NickNameTextView>(R.id.userName)

        // Status 500 (deactivated) and 400 (blocked) replace the name with a fixed string in a
        // dimmed colour, hide the second name line and reset the avatar.
        when (itemBean.friendsStatus) {
            500 -> {
                nickNameTv.setData(getString(R.string.relationship_management_friendlist_deactivated))
                nickNameTv.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.color_0B0B0B_40
                    )
                )
                holder.setGone(R.id.nickName, true)
                userIv.loadImage("")
            }
            400 -> {
                nickNameTv.setData(getString(R.string.relationship_management_friendlist_blocked))
                nickNameTv.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.color_0B0B0B_40
                    )
                )
                holder.setGone(R.id.nickName, true)
                userIv.loadImage("")
            }
            else -> {
                nickNameTv.setTextColor(ContextCompat.getColor(context, R.color.content_1_p100))
                nickNameTv.setData(
                    itemBean.nickname,
                    itemBean.isVip(),
                    itemBean.bff_2,
                    itemBean.isOfficer()
                )
                // 好友信息
                holder.setText(
                    R.id.nickName,
                    getString(
                        R.string.relationship_management_friendlist_nickname,
                        itemBean.nickname
                    )
                )
                // The second line, built from nickname, is shown only when notename is not empty.
                holder.setGone(R.id.nickName, itemBean.notename.isEmpty())
                userIv.loadImage(itemBean.profile ?: "")

                userIv.setOnlineStatus(itemBean.onlineStatus.online())
                userIv.setOtherLabels(if (itemBean.isBot()) R.drawable.icon_profile_usertype_aibot else 0)
            }
        }

        if (isBffSet) {
            holder.setVisible(R.id.checked_btn, true)
            val checkedBtn = holder.getView<AppCompatImageView>(R.id.checked_btn)
            val isBff2 = itemBean.bff_2
            // If several bound rows have bff_2 set, the one bound last wins selectedIndex.
            if (isBff2) {
                selectedIndex = holder.adapterPosition
            }
            checkedBtn.isSelected = isBff2
        } else {
            holder.setGone(R.id.checked_btn, true)
        }

        if (showAddButton){
            val isAdd = holder.getView<TextView>(R.id.tv_is_add)
            // Branch order matters: the user's own row hides the button first, and the mutual case
            // (both flags 1) must come before the single-flag cases, or it would be styled as
            // followed-by. Only beRelationStatus 1 with relationStatus not 1 gets the filled,
            // clickable style; for example, relationStatus 1 with beRelationStatus 0 gets the
            // outlined, non-clickable one.
            when {
                UserInfoServiceManager.getUserId() == itemBean.friendsUserid -> {
                    isAdd.visibility = View.GONE
                }
                itemBean.relationStatus == 1 && itemBean.beRelationStatus == 1 -> {
                    isAdd.visibility = View.VISIBLE
                    isAdd.text = itemBean.getItemDisplayText()
                    isAdd.setBackgroundResource(R.drawable.bg_0b0b0b_10_round_40_stroke)
                    isAdd.setTextColor(holder.itemView.context.resources.getColor(R.color.content_5_p20))
                    isAdd.isClickable = false
                }
                itemBean.beRelationStatus == 1 -> {
                    isAdd.visibility = View.VISIBLE
                    isAdd.text = itemBean.getItemDisplayText()
                    isAdd.setBackgroundResource(R.drawable.bg_0b0b0b_round_49)
                    isAdd.setTextColor(holder.itemView.context.resources.getColor(R.color.white))
                    isAdd.isClickable = true
                }
                itemBean.relationStatus == 1 -> {
                    isAdd.visibility = View.VISIBLE
                    isAdd.text = itemBean.getItemDisplayText()
                    isAdd.setBackgroundResource(R.drawable.bg_0b0b0b_10_round_40_stroke)
                    isAdd.setTextColor(holder.itemView.context.resources.getColor(R.color.content_5_p20))
                    isAdd.isClickable = false
                }
                else -> {
                    isAdd.visibility = View.VISIBLE
                    isAdd.text = itemBean.getItemDisplayText()
                    isAdd.setBackgroundResource(R.drawable.bg_0b0b0b_10_round_40_stroke)
                    isAdd.setTextColor(holder.itemView.context.resources.getColor(R.color.content_5_p20))
                    isAdd.isClickable = false
                }
            }

        } else {
            holder.getView<TextView>(R.id.tv_is_add).visibility = View.GONE
        }
    }

    /**
     * Stores the value and returns the same value.
     */
    fun setInitSelectedIndex(initSelectedIndex: Int): Int {
        this.initSelectedIndex = initSelectedIndex
        return initSelectedIndex
    }

    /**
     * The base adapter shows this layout when the data list is empty.
     */
    fun showEmptyList() {
        setEmptyView(R.layout.layout_comment_live_list_empty)
    }

    /** Ends the current load-more round so the next page can be asked for. */
    fun loadComplete() {
        loadMoreModule.loadMoreComplete()
    }

    /**
     * When a different row was already chosen, clears bff on it, sets bff on the new row and
     * refreshes both; for example, selectedIndex 2 and position 5 give row 2 false and row 5 true.
     * Otherwise, with nothing chosen yet or the same row tapped, it sets bff to the opposite of
     * bff_2 for that row. In both cases position becomes selectedIndex.
     */
    fun updateSelectedIndex(position: Int) {
        if (selectedIndex != -1 && position != selectedIndex) {
            data.getOrNull(selectedIndex)?.let {
                (it as FriendsInfoListModel.FriendInfo).bff = false
            }
            // getOrNull skips the flag change for positions outside data, but the refresh is still
            // requested.
            notifyItemChanged(selectedIndex)
            data.getOrNull(position)?.let {
                (it as FriendsInfoListModel.FriendInfo).bff = true
            }
            notifyItemChanged(position)
        } else {
            data.getOrNull(position)?.let {
                (it as FriendsInfoListModel.FriendInfo).bff = !it.bff_2
            }
            notifyItemChanged(position)
        }

        selectedIndex = position
    }
}
