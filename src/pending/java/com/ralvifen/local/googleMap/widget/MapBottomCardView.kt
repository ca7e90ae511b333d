/*
 * Pages landmark cards sideways with a ViewPager2 backed by LandmarkCardAdapter. setData copies
 * the list into landmarkList and also hands it to the adapter. Page callbacks read landmarkId from
 * landmarkList by page position. Each selected page, and the current page whenever the view
 * becomes visible, sends a landmark_detail_card view event through LocalTrack. After layout, right
 * padding on the pager's inner RecyclerView lets the next card show at the edge.
 */
package com.ralvifen.local.googleMap.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import com.ralvifen.local.googleMap.bean.LandmarkDetailBean
import com.ralvifen.track.LocalTrack
import com.google.android.gms.maps.model.LatLng
import com.rallenia.obteto.R
import unnamed.DpUtil
import unnamed.ItemClickListener
import unnamed.LandmarkCardAdapter

/**
 * 底部地点卡片
 **/
class MapBottomCardView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attributeSet, defStyle) {

    private var viewPager: ViewPager2? = null
    /**
     * Must hold the same items, in the same order, as the adapter's data, because page positions
     * index this list directly.
     */
    private var landmarkList = arrayListOf<LandmarkDetailBean>()
    private val adapter = LandmarkCardAdapter()

    init {
        viewPager = inflate(context, R.layout.view_map_bottom_card, this)
            .findViewById(R.id.vp2_virtual)
        // Posted to run after init returns, once the pager's internal views are in place.
        post { applyRecyclerPadding() }
        val transformer = CompositePageTransformer()
        // A margin of 0 adds no gap between pages.
        transformer.addTransformer(MarginPageTransformer(0))
        viewPager?.setPageTransformer(transformer)
        viewPager?.adapter = adapter
        viewPager?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // A null landmarkId skips tracking for that page.
                landmarkList[position].landmarkId?.let {
                    trackLandmarkView(it)
                }
            }
        })
    }

    private fun applyRecyclerPadding() {
        // ViewPager2 keeps its pages in an internal RecyclerView at child index 0; the cast throws
        // if the pager is null.
        val recycler = viewPager?.getChildAt(0) as RecyclerView
        // 45dp of right padding with clipToPadding off lets the following card draw inside the
        // padding.
        recycler.setPadding(0, 0, DpUtil.dp(45), 0)
        recycler.clipToPadding = false
    }

    private fun trackLandmarkView(landmarkId: String) {
        val params = LocalTrack.PageParams()
        params.withParam("page", "PageMapFind")
        params.withParam("card", "landmark_detail_card")
        params.withParam("landmark_id", landmarkId)
        LocalTrack.viewCard(params.toJson())
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // The size check avoids indexing an empty list. Each time the view turns visible, the
        // current card is tracked again, even if it was already reported on selection.
        if(visibility == View.VISIBLE && landmarkList.size > 0) {
            viewPager?.let { pager ->
                landmarkList[pager.currentItem].landmarkId?.let {
                    trackLandmarkView(it)
                }
            }
        }
    }

    fun setCenterLatLng(centerLatLng: LatLng) {
        adapter.setCenterLatLng(centerLatLng)
    }

    /**
     * The caller's list is copied, not kept, so later changes to it do not reach the pager until
     * setData is called again.
     */
    fun setData(data: List<LandmarkDetailBean>) {
        landmarkList.clear()
        landmarkList.addAll(data)
        adapter.I0(landmarkList)
    }

    fun setOnItemClickListener(listener: ItemClickListener) {
        adapter.setOnItemClickListener(listener)
    }

}
