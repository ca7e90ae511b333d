/*
 * Shows landmark detail cards in a horizontal ViewPager2, with the next card partly visible at the
 * right edge. Its own list and the adapter's list are filled together by setData, and notifyItem
 * updates them together, so page positions index into the local list. A view-tracking event with
 * the landmark id is sent when a page is selected, and when the view becomes visible while it has
 * data. Cards without a landmark id send nothing.
 */
package com.rallenia.obteto.local.googleMap.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.android.gms.maps.model.LatLng
import com.rallenia.obteto.R
import com.rallenia.obteto.extend.getDpToPx
import com.rallenia.obteto.local.googleMap.adapter.MapBottomCardAdapter
import com.rallenia.obteto.local.googleMap.bean.LandmarkDetailBean
import com.rallenia.obteto.track.LocalTrack

class MapBottomCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {
    private var data = arrayListOf<LandmarkDetailBean>()

    private val adapter = MapBottomCardAdapter()

    private var rvMapCard: ViewPager2?


    init {
        // The inflated layout must contain a ViewPager2 with id vp2_virtual.
        rvMapCard = inflate(context, R.layout.view_map_bottom_card, this).findViewById(R.id.vp2_virtual)
        post {
            // The cast assumes the pager's first child is its RecyclerView.
            val recyclerView = rvMapCard?.getChildAt(0) as RecyclerView

            // 设置右边露出多少
            recyclerView.setPadding(0, 0, getDpToPx(45), 0)
            // Without this the 45 dp right padding would clip the next card instead of showing
            // part of it.
            recyclerView.clipToPadding = false
        }
        val compositePageTransformer = CompositePageTransformer()
        // A zero margin adds no gap between pages.
        compositePageTransformer.addTransformer(MarginPageTransformer(0))
        rvMapCard?.setPageTransformer(compositePageTransformer)
        rvMapCard?.adapter = adapter
        rvMapCard?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // The position is used directly on the local list, which relies on it matching the
                // adapter's items.
                data[position].landmarkId?.let {
                    localTrack(it)
                }
            }
        })
    }

    private fun localTrack(id: String) {
        LocalTrack.viewCard(
            LocalTrack.Builder().addParams("page", "PageMapFind").addParams("card", "landmark_detail_card")
                .addParams("landmark_id", id).build()
        )
    }

    fun notifyItem(bean: LandmarkDetailBean) {
        // Only the first card with the same landmarkId is replaced. If no card matches, nothing
        // changes.
        val item = data.filter {
            it.landmarkId == bean.landmarkId
        }
        if (item.isNotEmpty()) {
            val indexOf = data.indexOf(item.first())
            // The local list and the adapter are updated at the same index so they stay aligned.
            data[indexOf] = bean
            adapter.setData(indexOf, bean)
        }
    }

    /**
     * 上报卡片信息
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // The size check keeps currentItem from indexing an empty list.
        if (visibility == VISIBLE && data.size > 0) {
            rvMapCard?.let {
                val current = it.currentItem
                data[current].landmarkId?.let {
                    localTrack(it)
                }
            }
        }
    }

    fun setCenterLatLng(latLng: LatLng) {
        adapter.setCenterLatLng(latLng)
    }

    fun setData(newData: MutableList<LandmarkDetailBean>) {
        data.clear()
        data.addAll(newData)
        // The adapter gets the local list after it has been refilled, so page positions line up
        // with data.
        adapter.setList(data)
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        adapter.setOnItemClickListener(listener)
    }
}
