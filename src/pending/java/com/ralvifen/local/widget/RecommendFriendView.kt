/*
 * Shows a panel of friend candidates with a check mark per row, lets the user pick up to five, and
 * hands the picks to a callback. The constructor runs initView, which creates FriendAdapter,
 * attaches it to the inflated list and wires the confirm button. setData fills the list, toggles
 * the empty view and stores the callback. FriendAdapter keeps the selection in its own list, which
 * row taps toggle. onAttachedToWindow applies the rounded background and the layout params.
 */
package com.ralvifen.local.widget

import android.content.Context
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralvifen.common.utils.makeGone
import com.ralvifen.common.utils.makeVisible
import com.ralvifen.common.utils.orDefault
import com.ralvifen.common.utils.setOnSafeClickListener
import com.ralvifen.local.photostudio.model.FriendsInfoListModel.FriendInfo
import com.rallenia.obteto.R
import com.rallenia.obteto.databinding.BottomSheetFriendsRecommendBinding

import unnamed.ColorUtils
import unnamed.DrawableUtil
import unnamed.ImageLoader
import unnamed.ResourceUtil
import unnamed.ToastUtils

class RecommendFriendView : ConstraintLayout {
    /**
     * Inflates the layout into this view and binds it; the first access, in initView, triggers the
     * inflation.
     */
    private val binding by lazy {
        BottomSheetFriendsRecommendBinding.bind(
            inflate(
                context,
                R.layout.bottom_sheet_friends_recommend, this
            )
        )
    }
    private var adapter: FriendAdapter? = null
    private var completedClickListener: ((List<FriendInfo>) -> Unit)? = null

    class FriendAdapter :
        BaseQuickAdapter<FriendInfo, BaseViewHolder>(R.layout.item_friend_list_48dp_checked, null) {

        /**
         * Selection is matched through indexOf and remove, so it depends on FriendInfo's equals.
         */
        private val selectedItems = arrayListOf<FriendInfo>()

        override fun convert(holder: BaseViewHolder, item: FriendInfo) {
            val userAvatar = holder.getView<ImageView>(R.id.userImage)
            holder.setTextColor(
                R.id.userName,
                ColorUtils.getColor(context, R.color.color_0B0B0B)
            )
            val relationship_name = item.notename.orEmpty()
            // With no note name, the row shows only the real nickname. Otherwise the note name
            // becomes the title and the formatted real nickname goes in the second line.
            if (relationship_name.isEmpty()) {
                holder.setGone(R.id.nickName, true)
                holder.setText(R.id.userName, item.trueNickname)
            } else {
                holder.setGone(R.id.nickName, false)
                holder.setText(R.id.userName, item.notename)
                holder.setText(
                    R.id.nickName, ResourceUtil.formatString(
                        R.string.relationship_management_friendlist_nickname,
                        item.trueNickname
                    )
                )
            }
            ImageLoader.with(userAvatar)
                .load(item.profile)
                .placeholder(R.drawable.img_homepage_abnormal_account_profile)
                .into(userAvatar)
            holder.setVisible(R.id.checked_btn,true)
            // notifyItemChanged rebinds the row, which refreshes this check state from
            // selectedItems.
            holder.getView<AppCompatImageView>(R.id.checked_btn).isSelected = selectedItems.indexOf(item) != -1
            holder.itemView.setOnClickListener {
                // At most five friends can be selected at once
                if (selectedItems.indexOf(getItem(holder.adapterPosition)) == -1 && selectedItems.size == 5) {
                    ToastUtils.show(ResourceUtil.getString(R.string.message_chat_sharecontact_toast_max_buddy))
                    return@setOnClickListener
                }
                if (selectedItems.indexOf(getItem(holder.adapterPosition)) != -1) {
                    selectedItems.remove(getItem(holder.adapterPosition))
                } else {
                    selectedItems.add(getItem(holder.adapterPosition))
                }
                notifyItemChanged(holder.adapterPosition)
            }
        }

        fun getSelectedItems(): List<FriendInfo> {
            return selectedItems
        }
    }

    constructor(context: Context) : super(context) {
        initView()
    }

    private fun initView() {
        adapter = FriendAdapter()
        binding.recyclerView.adapter = adapter
        binding.btnFriendRecommendOpera.setOnSafeClickListener {
            if (adapter?.data?.size.orDefault(0) > 0 && adapter?.getSelectedItems()?.size == 0) {
                ToastUtils.show(ResourceUtil.getString(R.string.relationship_management_recommendfriend_toast_atleastselectone_buddy))
                return@setOnSafeClickListener
            }
            // Passes a copy so the caller never holds the adapter's live list. When the list has
            // no data, the guard above is skipped and the callback receives an empty list.
            completedClickListener?.invoke(adapter!!.getSelectedItems().toList())
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        this.background = DrawableUtil.getDrawable(context, R.drawable.bg_top_round_12_rect)
        (this.layoutParams as? RelativeLayout.LayoutParams ?: run {
            RelativeLayout.LayoutParams(-1, -2)
        }).apply {
            width = -1
            height = -2
            this@RecommendFriendView.layoutParams = this
        }
    }

    fun setData(list: List<FriendInfo>, completedClicked: (List<FriendInfo>) -> Unit) {
        if (list.isNullOrEmpty()) {
            binding.emptyView.makeVisible()
        } else {
            binding.emptyView.makeGone()
        }
        completedClickListener = completedClicked
        adapter?.I0(list)
    }
}
