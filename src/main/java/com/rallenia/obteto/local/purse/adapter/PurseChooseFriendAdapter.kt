/*
 * Shows a friend list where at most one friend can be selected; the choice is stored in each
 * bean's isSelect. update() replaces the list whenever non-null data arrives. Tapping a row either
 * clears that friend's selection or makes it the only one selected, and then reports the new state
 * and the friend to the chooseCallback.
 */
package com.rallenia.obteto.local.purse.adapter

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.rallenia.obteto.common.utils.ViewHolderUtil
import com.rallenia.obteto.local.purse.R
import com.rallenia.obteto.local.purse.bean.PurseFriendInfoBean
import com.rallenia.obteto.local.purse.databinding.PurseItemChooseFriendsBinding
import java.util.concurrent.CopyOnWriteArrayList

class PurseChooseFriendAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val dataList by lazy { CopyOnWriteArrayList<PurseFriendInfoBean>() }
    private var chooseCallback: ((isSelect: Boolean, PurseFriendInfoBean) -> Unit)? = null

    /**
     * 选择好友
     * */
    @SuppressLint("NotifyDataSetChanged")
    private fun changeChooseFriend(position: Int, friendInfo: PurseFriendInfoBean) {
        // Deselecting touches only this bean, so one row is redrawn. Selecting can also clear a
        // previously selected friend anywhere in the list, so every row is redrawn.
        if (friendInfo.isSelect) {
            //取消选择
            friendInfo.isSelect = false
            this.notifyItemChanged(position)
        } else {
            //单选当前好友
            dataList.forEach {
                it.isSelect = it == friendInfo
            }
            this.notifyDataSetChanged()
        }

        // The callback receives the state after the change: false when the tap cleared the
        // selection, true when it selected this friend.
        chooseCallback?.invoke(friendInfo.isSelect, friendInfo)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val friendInfo = dataList[position]
        (holder as ViewHolder).setData(friendInfo)
        // The position and bean are captured at bind time and passed on unchanged.
        holder.viewBind.vItem.setOnClickListener { changeChooseFriend(position, friendInfo) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(ViewHolderUtil.createItemView(parent, R.layout.purse_item_choose_friends))
    }

    fun setChooseCallback(chooseCallback: (isSelect: Boolean, PurseFriendInfoBean) -> Unit) {
        this.chooseCallback = chooseCallback
    }

    @SuppressLint("NotifyDataSetChanged")
    fun update(newData: ArrayList<PurseFriendInfoBean>?) {
        // Null input leaves the current list and its selection untouched.
        newData?.let {
            dataList.clear()
            dataList.addAll(it)

            this.notifyDataSetChanged()
        }
    }

    class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        val viewBind: PurseItemChooseFriendsBinding = PurseItemChooseFriendsBinding.bind(itemView)

        /**
         * Fills the row from the bean, including the checkbox that mirrors isSelect.
         */
        fun setData(friendInfo: PurseFriendInfoBean) {
            viewBind.ivAvatar.loadImage(friendInfo.profile)
            viewBind.cbSelect.isChecked = friendInfo.isSelect
            viewBind.tvNickname.setData(friendInfo.nickname,
                friendInfo.friendInfoBean.isVip(),
                friendInfo.friendInfoBean.bff_2,
                friendInfo.friendInfoBean.isOfficer()
            )
        }
    }
}
