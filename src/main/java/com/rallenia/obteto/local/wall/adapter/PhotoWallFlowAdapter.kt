/*
 * Binds photo-wall items into square cells, three to a row, with load-more enabled. On a tap, it
 * copies the whole current list into PhotoInfo entries and sends an openPage request for
 * open_photo_preview to PageRouterService. userId, spaceId and wallId are read at tap time.
 * Callers should set them before taps happen, because they are copied into every entry and decide
 * the ownership flags.
 */
package com.rallenia.obteto.local.wall.adapter

import android.view.View
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rallenia.obteto.R
import com.rallenia.obteto.common.bean.PhotoInfo
import com.rallenia.obteto.common.utils.ScreenUtils
import com.rallenia.obteto.extend.getDpToPx
import com.rallenia.obteto.local.analysis.AbsAnalysisHelper
import com.rallenia.obteto.local.glide.GlideModule
import com.rallenia.obteto.local.wall.bean.ImageItemBean
import com.rallenia.obteto.local.widget.AbsMultiItemAdapter
import com.rallenia.obteto.local.widget.ProfileLoadMoreView

import org.json.JSONObject

import utils.UserInfoServiceManager

import zap.ZapTicket

class PhotoWallFlowAdapter : AbsMultiItemAdapter<ImageItemBean, AbsAnalysisHelper>(),
    LoadMoreModule {

    init {
        // Only view type 0 is registered. ImageItemBean always reports itemType 0, so every item
        // binds through item_photo_wall.
        addItemType(0, R.layout.item_photo_wall)
        customLoadMoreView = ProfileLoadMoreView()
        loadMoreModule.isEnableLoadMore = true
        loadMoreModule.loadMoreView = customLoadMoreView
        // The tapped position decides which entry in the preview list is marked as selected.
        setOnItemClickListener { _, _, position ->
            initData(position)
        }
    }

    /**
     * Compared against the logged-in user's id when a tap builds the preview request. With the
     * empty default, the comparison is true only if the service also returns an empty id.
     */
    var userId = ""
    var spaceId = ""
    var wallId = ""

    override fun convert(holder: BaseViewHolder, item: ImageItemBean) {
        when (holder.itemViewType) {
            0 -> {
                GlideModule.m(holder.itemView)
                    .e(item.imageUrl)
                    .placeholder(R.drawable.icon_status_place_holder)
                    .into(holder.getView<ImageView>(R.id.iv_live_photo).apply {
                        (layoutParams as ConstraintLayout.LayoutParams).apply {
                            dimensionRatio = "1:1"
                            layoutParams = this
                        }
                        // The 1:1 ratio is set on the params, and then the width and height are
                        // both set explicitly to the same computed side.
                        layoutParams.width = itemWidth
                        layoutParams.height = itemHeight
                    })
                // The press overlay is shown only for items whose top flag is "1".
                holder.getView<View>(R.id.iv_live_photo_press).isVisible =
                    if (item.isTop) true else false
            }

            else -> {}
        }

   }

    /**
     * This is computed once, on first use, from the adapter's context. For example, a 1080px
     * screen with 6dp equal to 18px gives (1080 - 18) / 3 = 354px. Integer division drops any
     * remainder.
     */
    private val itemWidth by lazy {
        val screenWidth: Int = ScreenUtils.getScreenWidth(context)
        val width = screenWidth - getDpToPx(6)
        width / 3
    }

    private val itemHeight by lazy {
        itemWidth
    }

    private fun createImageBean(
        imageList: ArrayList<PhotoInfo>,
        position: Int
    ) {
        // Covers every loaded item, not just the tapped one, so the list size equals data.size.
        // Exactly one entry is selected when the position is in range.
        for (index in 0 until data.size) {
            val bean = PhotoInfo().apply {
                sourceImagePath = data[index].imageUrl
                id = data[index].imageId
                isVideo = false
                showType = "more"
                isTop = data[index].isTop
                isSelected = index == position
                spaceId = this@PhotoWallFlowAdapter.spaceId
                wallId = this@PhotoWallFlowAdapter.wallId
            }
            imageList.add(bean)
        }
    }

    private fun initData(position: Int) {
        val imageList = arrayListOf<PhotoInfo>()
        //列表需要用到的多张照片的Url集合 , 放大后需要展示  一张照片则只需要放入一个链接
        createImageBean(imageList, position)

        val params = JSONObject()
        params.put("list", imageList)
        // Both flags get the same ownership result, so owners see the top option and others don't.
        params.put("isMyself", UserInfoServiceManager.getUserId() == userId)
        params.put("showTop", UserInfoServiceManager.getUserId() == userId)


        val data = JSONObject()
        data.put("routePath", "open_photo_preview")
        data.put("params", params)


        ZapTicket("PageRouterService")
            .withAction("openPage")
            .withServiceParams(data)
            .ship()
    }
}
