/*
 * Bottom-sheet content that lists recommended friends, each with a check mark, and passes the
 * chosen ones to a callback. Init inflates the binding and attaches FriendListAdapter to the
 * RecyclerView. setData later supplies the list and the callback. Selection lives in the adapter's
 * selectedFriend list: convert reads it to mark rows, and row clicks toggle entries, up to five.
 * The confirm button refuses an empty selection only when the list has rows, and it hands the
 * callback a copy of the selection.
 */
package com.rallenia.obteto.local.widget

import android.content.Context
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rallenia.obteto.R
import com.rallenia.obteto.common.utils.makeGone
import com.rallenia.obteto.common.utils.makeVisible
import com.rallenia.obteto.common.utils.orDefault
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.databinding.BottomSheetFriendsRecommendBinding
import com.rallenia.obteto.extend.getString
import com.rallenia.obteto.local.photostudio.model.FriendsInfoListModel
import com.rallenia.obteto.local.profile.widget.UserOnlineStatusHeaderView
import com.rallenia.obteto.news.util.ToastUtils
import service.online

class RecommendFriendView(context: Context) : ConstraintLayout(context) {
    /**
     * First touched from initView during init, which inflates the layout into this view.
     */
    private val binding by lazy {
        BottomSheetFriendsRecommendBinding.bind(
            inflate(
                context,
                R.layout.bottom_sheet_friends_recommend,
                this
            )
        )
    }

    private var adapter: FriendListAdapter? = null
    private var onCompleted: ((List<FriendsInfoListModel.FriendInfo>) -> Unit)? =
        null

    init {
        initView()
    }

    private fun initView() {
        adapter = FriendListAdapter()
        binding.rvFriendRecommendContainer.adapter = adapter
        binding.btnFriendRecommendOpera.setOnSafeClickListener {
            // When the adapter has no rows, this check is skipped and the callback receives an
            // empty list.
            if ((adapter?.data?.size.orDefault()) > 0) {
                if (adapter?.selectedFriend?.size == 0) {
                    ToastUtils.show(getString(R.string.relationship_management_recommendfriend_toast_atleastselectone_friend))
                    return@setOnSafeClickListener
                }
            }
            // onCompleted is null until setData runs, so a tap before then does nothing; toList
            // gives the callback a copy that later toggles do not change.
            onCompleted?.invoke(adapter!!.selectedFriend.toList())
        }
    }

    inner class FriendListAdapter :
        BaseQuickAdapter<FriendsInfoListModel.FriendInfo, BaseViewHolder>(R.layout.item_friend_list_48dp_checked) {

        /**
         * Entries are found and removed through indexOf and remove, which compare FriendInfo items
         * with equals.
         */
        val selectedFriend = mutableListOf<FriendsInfoListModel.FriendInfo>()

        override fun convert(holder: BaseViewHolder, item: FriendsInfoListModel.FriendInfo) {
            val headView = holder.getView<UserOnlineStatusHeaderView>(R.id.userImage)
            val nickTv = holder.getView<NickNameTextView>(R.id.userName)

            nickTv.setData(item.nickname, item.isVip(), item.bff_2, item.isOfficer())
            // The second name line is shown only when a note name exists, and it then displays
            // trueNickname.
            holder.setGone(R.id.nickName, item.notename.isEmpty())
            holder.setText(
                R.id.nickName,
                getString(
                    R.string.relationship_management_friendlist_nickname,
                    item.trueNickname
                )
            )
            // A null profile is passed to loadImage as an empty string.
            headView.loadImage(item.profile ?: "")
            headView.setOnlineStatus(item.onlineStatus.online())
            if (item.isBot()){
                headView.setOtherLabels(R.drawable.icon_profile_usertype_aibot)
            }else{
                // Passing 0 for rows that are not bots clears a label left over from a recycled
                // row.
                headView.setOtherLabels(0)
            }

            holder.setVisible(R.id.checked_btn, true)
            // Set on every bind because rows are recycled; a reused row would otherwise keep the
            // previous row's check state.
            holder.getView<AppCompatImageView>(R.id.checked_btn).isSelected =
                selectedFriend.indexOf(item) != -1
            holder.itemView.setOnClickListener {
                // The cap of five applies only when adding, so a friend can still be unchecked
                // when five are selected; the position is read at click time because it may have
                // shifted since binding.
                if (selectedFriend.indexOf(getItem(holder.adapterPosition)) == -1) {
                    // 最多选择5位好友
                    if (selectedFriend.size == 5) {
                        ToastUtils.show(getString(R.string.message_chat_sharecontact_toast_max))
                        return@setOnClickListener
                    }
                }
                val friendItem = getItem(holder.adapterPosition)
                if (selectedFriend.indexOf(friendItem) != -1)
                    selectedFriend.remove(friendItem)
                else
                    selectedFriend.add(friendItem)
                // Rebinding the row makes convert redraw its check mark from selectedFriend.
                notifyItemChanged(holder.adapterPosition)
            }
        }

    }

    fun setData(
        list: List<FriendsInfoListModel.FriendInfo>,
        completedClicked: (List<FriendsInfoListModel.FriendInfo>) -> Unit
    ) {
        // The callback is replaced on each call, and the empty view follows the new list.
        if (list.isEmpty()) {
            binding.emptyView.makeVisible()
        } else {
            binding.emptyView.makeGone()
        }
        onCompleted = completedClicked
        adapter?.setList(list)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Posting runs this after attachment, once the parent has given the view its layout
        // params; RelativeLayout params are adjusted in place, and any other params are replaced
        // with new RelativeLayout ones that are full width and wrap height.
        post {
            background = AppCompatResources.getDrawable(context, R.drawable.bg_top_round_12_rect)
            layoutParams = (layoutParams as? RelativeLayout.LayoutParams)?.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            } ?: RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }
}
