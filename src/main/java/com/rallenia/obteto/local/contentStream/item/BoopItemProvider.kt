package com.rallenia.obteto.local.contentStream.item

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rallenia.obteto.R
import com.rallenia.obteto.local.contentStream.bean.FollowBoopBean
import com.rallenia.obteto.local.contentStream.bean.FollowBoopItemBean
import com.rallenia.obteto.local.helper.NavigatorManager
import com.rallenia.obteto.local.profile.widget.ProfileAvatarRingView
import com.rallenia.obteto.local.profile.widget.UserOnlineStatusHeaderView

/**
 * The boop row at the top of the follow stream (FollowBoopItemBean, item type 101): a horizontal
 * list of followed users with their avatar, online state and unread-post ring; a tap opens the
 * user's profile.
 */
class BoopItemProvider(
    val lifecycleOwner: LifecycleOwner,
    private val previousPage: String = "",
    private val currentPage: String = ""
) : BaseItemProvider<MultiItemEntity>() {

    override val itemViewType = 101

    override val layoutId = R.layout.item_stream_boops

    override fun convert(helper: BaseViewHolder, item: MultiItemEntity) {
        val boopItem = item as FollowBoopItemBean
        val rvBoops = helper.getView<RecyclerView>(R.id.rvStreamBoops)
        if (rvBoops.adapter == null) {
            rvBoops.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            rvBoops.adapter = BoopsChildAdapter()
        }
        val adapter = rvBoops.adapter as BoopsChildAdapter
        adapter.setList(boopItem.boops)
        adapter.setOnItemClickListener { _, view, position ->
            goUserProfile(view, adapter.getItem(position))
        }
    }

    private fun goUserProfile(view: View, boop: FollowBoopBean) {
        val activity = view.context as? FragmentActivity ?: return
        val params = mutableMapOf<String, Any>()
        params["userid"] = boop.userId
        params["previousPage"] = currentPage
        NavigatorManager.push(activity, "profile_page", params)
    }

    inner class BoopsChildAdapter :
        BaseQuickAdapter<FollowBoopBean, BaseViewHolder>(R.layout.item_stream_boops_child) {
        override fun convert(holder: BaseViewHolder, item: FollowBoopBean) {
            holder.getView<View>(R.id.ivMyAddBoop).visibility = View.GONE
            val profileView = holder.getView<UserOnlineStatusHeaderView>(R.id.layoutProfileView)
            profileView.loadImage(item.profile)
            // Only status 1 counts as online; a null onlineStatus shows offline.
            profileView.setOnlineStatus(item.onlineStatus?.status == 1)
            val ringView = holder.getView<ProfileAvatarRingView>(R.id.profileAvatarRing)
            ringView.userId = item.userId
            ringView.setRing(item.hasUnreadShowoff, "feed")
            holder.getView<TextView>(R.id.tvActiveUserName).text = item.nickname
        }
    }
}
