/*
 * Shows a ranked list of Seat entries, each with a 1-based rank. An occupied seat shows its
 * occupier's avatar and nickname, and an empty seat shows an empty-seat icon. The adapter
 * registers itself as its own item click listener in init, so tapping a row opens that seat
 * occupier's profile page through NavigatorManager.
 */
package com.rallenia.obteto.local.googleMap.adapter

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rallenia.obteto.R
import com.rallenia.obteto.local.googleMap.bean.Seat
import com.rallenia.obteto.local.helper.NavigatorManager
import com.rallenia.obteto.local.storyConsume.util.loadByGlide

class LandmarkDetailAdapter :
    BaseQuickAdapter<Seat, BaseViewHolder>(R.layout.item_map_landmark_rank, null),
    OnItemClickListener {

    init {
        setOnItemClickListener(this)
    }

    override fun convert(holder: BaseViewHolder, item: Seat) {
        val ivHeader = holder.getView<ImageView>(R.id.siv_header)
        // positionIndex starts at zero, so index 0 is shown as rank 1 and index 4 as rank 5.
        holder.setText(R.id.btn_position, "${item.positionIndex + 1}") // 排名
        if (item.isOccupy) { // 被占领
            // 头像
            ivHeader.loadByGlide(item.occupyInfo?.profile)
            holder.setText(R.id.tv_name, item.occupyInfo?.nickName) // 占领者昵称
        } else {
            ivHeader.setImageResource(R.drawable.icon_occupy_empty)
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // A tap does nothing when the seat has no occupyInfo or the occupier has no userId.
        val occupyInfo = data[position].occupyInfo ?: return
        occupyInfo.userId?.let {
            NavigatorManager.push(
                view.context, "profile_page", mutableMapOf(
                    "userid" to it,
                    "page_source" to "MAP"
                )
            )
        }
    }
}
