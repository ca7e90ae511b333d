/*
 * Shows incoming relationship requests in a RecyclerView, with a single placeholder row when the
 * list is empty and the empty flag is on. getItemCount and getItemViewType choose the rows from
 * the list and two flags, onCreateViewHolder builds one of three holders for each type, and
 * onBindViewHolder fills request rows according to the status and the two follow flags. The list
 * and flags change through addListData, bindListData, showEmptyView and showNotMoreView, and each
 * of these calls notifyDataSetChanged to redraw. Clicks on agree, ignore and the whole row go to
 * the listener set with setOnItemClickListener, if one is set.
 */
package com.rallenia.obteto.local.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.makeramen.roundedimageview.RoundedImageView
import com.rallenia.obteto.R
import com.rallenia.obteto.common.utils.getString
import com.rallenia.obteto.common.utils.makeGone
import com.rallenia.obteto.common.utils.makeVisible
import com.rallenia.obteto.extend.getStrRes
import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.local.model.RelationApplyBean
import com.rallenia.obteto.local.widget.CommonEmptyView

class NewFriendApplyAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        /**
         * View-type codes returned by getItemViewType and switched on in onCreateViewHolder; this
         * code only compares them, so only their being distinct matters.
         */
        private const val TYPE_ITEM = 0x01
        private const val TYPE_EMPTY = 0x02
        private const val TYPE_NOT_MORE = 0x03
    }

    /**
     * Backing list for the request rows; it is public and mutable, so edits made directly to it do
     * not call notifyDataSetChanged and the caller has to refresh the adapter.
     */
    var newFriendsApplyList: MutableList<RelationApplyBean> = mutableListOf()
    /**
     * When true and the list is empty, a single empty-state row is shown; only showEmptyView
     * changes it.
     */
    private var showEmptyView = false
    /**
     * When true, the last list position is typed TYPE_NOT_MORE instead of TYPE_ITEM; only
     * showNotMoreView changes it.
     */
    private var showNotMoreView = false
    private var mOnItemClickListener: OnItemClickListener? = null

    /**
     * The row count equals the list size when there are requests, and the empty row is counted
     * only for an empty list: 3 requests give 3, 0 requests with showEmptyView true give 1, and
     * with it false give 0. The not-more flag adds no row.
     */
    override fun getItemCount(): Int {
        return if (newFriendsApplyList.size > 0) {
            newFriendsApplyList.size
        } else if (showEmptyView) {
            1
        } else {
            0
        }
    }

    /**
     * The empty check runs first, so with an empty list position 0 is TYPE_EMPTY; otherwise, with
     * showNotMoreView on, position size-1 (4 for five requests) is TYPE_NOT_MORE and every other
     * position is TYPE_ITEM.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            isEmptyPosition(position) -> TYPE_EMPTY
            isNotMorePosition(position) -> TYPE_NOT_MORE
            else -> TYPE_ITEM
        }
    }

    /**
     * Returns null instead of throwing when the position is outside the list, and onBindViewHolder
     * relies on that.
     */
    fun getItem(position: Int): RelationApplyBean? {
        return newFriendsApplyList.getOrNull(position)
    }


    /**
     * Holds the views of one request row, looked up once from item_new_friend_applys when the
     * holder is created.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val headImage: RoundedImageView = itemView.findViewById(R.id.riv_new_friend)
        val nameTv: TextView = itemView.findViewById(R.id.tv_new_friend_name)
        val remarkTv: TextView = itemView.findViewById(R.id.tv_new_friend_remarks)
        val ignoreBtn: ImageView = itemView.findViewById(R.id.btn_new_friend_ignore)
        val agreeBtn: TextView = itemView.findViewById(R.id.btn_new_friend_agree)
        val friendsStatus: TextView = itemView.findViewById(R.id.item_new_friends_added)
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Placeholder rows carry no request data to bind.
        if (isEmptyPosition(position) || isNotMorePosition(position)){
            return
        }

        if (holder is ViewHolder) {
            //越界时直接返回
            val model = getItem(position) ?: return
            holder.nameTv.text = model.nickname
            Glide.with(holder.headImage)
                .load(model.profile)
                .placeholder(R.drawable.add_friend_recommend_default_potrait)
                .error(R.drawable.add_friend_recommend_default_potrait)
                .into(holder.headImage)

            // The agree button is reset to its default style on every bind, because only the
            // own-follow branch below restyles it and a recycled holder would otherwise keep that
            // grey style.
            holder.agreeBtn.setBackgroundResource(R.drawable.item_address_list)
            holder.agreeBtn.setTextColor(holder.itemView.context.resources.getColor(R.color.white))
            val status = model.status

            //已处理并添加好友
            val added = model.isFollowed == 1 && model.isFollow == 1
            // Codes 20, 90 and 91 share one branch, where the two follow flags pick the layout:
            // both 1 shows only the already-friends text, only isFollowed shows follow-back, only
            // isFollow shows a followed label without ignore, and neither shows follow.
            if (status == 20
                || status == 90
                || status == 91
            ) {
                if (added) {
                    holder.remarkTv.makeGone()
                    holder.ignoreBtn.makeGone()
                    holder.agreeBtn.makeGone()
                    holder.friendsStatus.makeVisible()
                    holder.friendsStatus.text = MainApp.instance.getString(R.string.relationship_addfriend_requestlist_center_alreadyfriends)
                } else if (model.isFollowed == 1) {
                    //对方已关注
                    val remarks = getString(MainApp.instance, model.fromKey)
                    // The remark comes from getString with fromKey; an empty result hides the
                    // remark view instead of leaving a blank line.
                    if (remarks.isEmpty()) {
                        holder.remarkTv.makeGone()
                    } else {
                        holder.remarkTv.makeVisible()
                        holder.remarkTv.text = remarks
                    }
                    holder.ignoreBtn.makeVisible()
                    holder.agreeBtn.makeVisible()
                    holder.agreeBtn.text =  MainApp.instance.getString(R.string.global_relationship_management_button_followback)
                    holder.friendsStatus.makeGone()
                } else if (model.isFollow == 1) {
                    //自己已关注，显示已关注
                    val remarks = getString(MainApp.instance, model.fromKey)
                    if (remarks.isEmpty()) {
                        holder.remarkTv.makeGone()
                    } else {
                        holder.remarkTv.makeVisible()
                        holder.remarkTv.text = remarks
                    }
                    holder.ignoreBtn.makeGone()
                    holder.agreeBtn.makeVisible()
                    holder.agreeBtn.setBackgroundResource(R.drawable.bg_0b0b0b_10_round_40_stroke)
                    holder.agreeBtn.setTextColor(holder.itemView.context.resources.getColor((R.color.content_5_p20)))
                    holder.agreeBtn.text = MainApp.instance.getString(R.string.global_relationship_management_button_followed)
                    holder.friendsStatus.makeGone()
                } else{
                    val remarks = getString(MainApp.instance, model.fromKey)
                    if (remarks.isEmpty()) {
                        holder.remarkTv.makeGone()
                    } else {
                        holder.remarkTv.makeVisible()
                        holder.remarkTv.text = remarks
                    }
                    holder.ignoreBtn.makeVisible()
                    holder.agreeBtn.makeVisible()
                    holder.agreeBtn.text = MainApp
                        .instance
                        .getString(R.string.global_relationship_management_button_follow)
                    holder.friendsStatus.makeGone()
                }

            } else if (status == 10) {
                // Status 10 shows ignore, confirm and a fixed remark text whatever the follow
                // flags are.
                holder.ignoreBtn.makeVisible()
                holder.agreeBtn.makeVisible()
                holder.remarkTv.makeVisible()
                holder.agreeBtn.text = MainApp.instance.getString(R.string.relationship_management_newbuddypage_privateaccount_confirm)
                holder.remarkTv.text = MainApp.instance.getString(R.string.relationship_management_newbuddypage_privateaccount_followapply)
                holder.friendsStatus.makeGone()
            }
            // Listeners are set again on each bind and capture this bind's position and model; all
            // three callbacks do nothing when no listener is set.
            holder.agreeBtn.setOnClickListener {
                mOnItemClickListener?.onClickAgree(holder.agreeBtn, position, model)
            }
            holder.ignoreBtn.setOnClickListener {
                mOnItemClickListener?.onClickIgnore(holder.agreeBtn, position, model)
            }
            holder.itemView.setOnClickListener {
                mOnItemClickListener?.onClickProfile(holder.agreeBtn, position, model)
            }

        }
    }


    /**
     * The empty row is a CommonEmptyView built in code with its text set, the not-more and request
     * rows inflate layouts, and any other type falls through to the request row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_EMPTY -> {
                val view =
                    CommonEmptyView(parent.context).apply {
                        setText(getStrRes(R.string.relationship_addfriend_requestlist_center_empty))
                    }
                EmptyViewHolder(view)
            }
            TYPE_NOT_MORE -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_new_friends_not_more, parent, false)
                EmptyNotMoreViewHolder(view)
            }
            else -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_new_friend_applys, parent, false)
                ViewHolder(view)
            }
        }
    }

    /**
     * Appends a page of requests to the current list and redraws everything.
     */
    fun addListData(list: List<RelationApplyBean>) {
        newFriendsApplyList.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Keeps the caller's list object itself as the backing list, so later edits the caller makes
     * to that list show up here after a refresh.
     */
    fun bindListData(list: MutableList<RelationApplyBean>) {
        newFriendsApplyList = list
        notifyDataSetChanged()
    }

    /**
     * 空列表Holder
     */
    class EmptyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * 空不更多列表Holder
     */
    class EmptyNotMoreViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * 设置item的监听事件的接口
     */
    interface OnItemClickListener {
        /**
         * 接口中的点击每一项的实现方法，参数自己定义
         * @param view
         * @param position 点击的位置
         * @param b
         */
        fun onClickAgree(view: View, position: Int, b: RelationApplyBean)
        fun onClickIgnore(view: View, position: Int, b: RelationApplyBean)
        fun onClickProfile(view: View, position: Int, b: RelationApplyBean)
    }


    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        mOnItemClickListener = onItemClickListener
    }


    /**
     * True only for the last list index while the not-more flag is on; an empty list gives index
     * -1, which no position matches.
     */
    fun isNotMorePosition(position: Int): Boolean {
        val listSize = newFriendsApplyList.size
        return isShowNotMoreView() && position == listSize -1
    }

    /**
     * 是否类型为空
     *
     * @param position position
     */
    fun isEmptyPosition(position: Int): Boolean {
        // All three conditions must hold, so the empty row can only be the single row that
        // getItemCount counts for an empty list.
        val listSize = newFriendsApplyList.size
        return position == 0 && showEmptyView && listSize == 0
    }


    fun isShowEmptyView(): Boolean {
        return showEmptyView
    }


    fun isShowNotMoreView(): Boolean {
        return showNotMoreView
    }

    /**
     * 设置是否显示空布局
     * @param isShow true 显示空布局 false 不显示空布局
     */
    fun showEmptyView(isShow: Boolean) {
        // Skips the full redraw when the flag already has the requested value.
        if (isShow != showEmptyView) {
            showEmptyView = isShow
            notifyDataSetChanged()
        }
    }

    /**
     * Uses the same change check as showEmptyView, for the not-more flag.
     */
    fun showNotMoreView(isShow: Boolean) {
        if (isShow != showNotMoreView) {
            showNotMoreView = isShow
            notifyDataSetChanged()
        }
    }

}
