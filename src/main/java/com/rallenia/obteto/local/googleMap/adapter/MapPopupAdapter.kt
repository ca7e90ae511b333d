/*
 * Binds map popup items of ActivityCluster in two layouts: view type 0 shows an activity's icon
 * and date range, and view type 1 shows the icon, the date range, the distance from the current
 * location and a collect state. convert dispatches on the holder's view type to showGiftData or
 * showDetailData. showDetailData hands the time row and distance text to updateDistance. The
 * collect and navigate buttons are registered as child click views, so their taps go to the
 * adapter's child click listener and are not handled in this class.
 */
package com.rallenia.obteto.local.googleMap.adapter

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.maps.android.SphericalUtil
import com.rallenia.obteto.R
import com.rallenia.obteto.common.utils.LogUtils
import com.rallenia.obteto.common.utils.TimeUtils
import com.rallenia.obteto.common.utils.makeGone
import com.rallenia.obteto.common.utils.makeVisible
import com.rallenia.obteto.common.utils.orDefault
import com.rallenia.obteto.extend.getString
import com.rallenia.obteto.local.glide.GlideModule
import com.rallenia.obteto.local.googleMap.bean.ActivityCluster
import com.rallenia.obteto.local.googleMap.util.timestampConvert
import com.rallenia.obteto.local.storyConsume.util.loadByGlide

@SuppressLint("SetTextI18n")
class MapPopupAdapter : BaseMultiItemQuickAdapter<ActivityCluster, BaseViewHolder>(null) {

    /**
     * Value of collectType that marks an activity as already collected; any other value, including
     * null, renders the uncollected state.
     */
    private val activityCollect = 1
    private val activityNoCollect = 2

    /**
     * Registers both item layouts and the child click ids; the multi-item adapter picks the layout
     * from each item's type value, so items must carry 0 or 1.
     */
    init {
        addItemType(0, R.layout.item_map_gift_cluster)
        addItemType(1, R.layout.item_map_gift_detail)
        addChildClickViewIds(R.id.map_gift_box_collect_btn, R.id.map_gift_box_navigate_btn)
    }

    override fun convert(holder: BaseViewHolder, item: ActivityCluster) {
        // Any view type other than 0 or 1 binds nothing and is only logged.
        when (holder.itemViewType) {
            0 -> {
                showGiftData(holder, item)
            }
            1 -> {
                showDetailData(holder, item)
            }
            else -> {
                LogUtils.e("MapPopupAdapter", "item view type error")
            }
        }
    }

    private fun showDetailData(holder: BaseViewHolder, item: ActivityCluster) {
        // Set on every bind so a recycled holder always starts with an enabled collect button.
        holder.getView<View>(R.id.map_gift_box_collect_btn).isEnabled = true
        val imgView = holder.getView<ImageView>(R.id.iv_gift_icon)
        val activityConf = item.activityConf
        imgView.loadByGlide(activityConf?.iconImgFileName)
        updateDistance(holder, item)
        // Example: collectType 1 shows the filled star and the already-collected label; 2 or null
        // shows the normal star and the collect label.
        if (item.collectType != null && item.collectType == activityCollect) {
            holder.getView<ImageView>(R.id.collect_star).setImageResource(R.drawable.gift_box_collect_star_collectd)
            holder.getView<TextView>(R.id.tv_collect_context).setText(R.string.map_map_assets_alreadycollected_button)
        } else {
            holder.getView<ImageView>(R.id.collect_star).setImageResource(R.drawable.gift_box_collect_star_normal)
            holder.getView<TextView>(R.id.tv_collect_context).setText(R.string.map_map_assets_collect_button)
        }
    }

    private fun showGiftData(holder: BaseViewHolder, item: ActivityCluster) {
        val imgView = holder.getView<ImageView>(R.id.iv_gift_box)
        GlideModule.withContext(holder.itemView.context)
            .loadUrl(item.activityConf?.iconImgFileName)
            .into(imgView)
        val timeView = holder.getView<TextView>(R.id.tv_time)
        val timeTips = holder.getView<TextView>(R.id.tv_unlock_time_tips)
        // Both dates start empty, so a missing time leaves its side of the range blank; a missing
        // end, for example, gives text ending in a bare hyphen.
        var startTime = ""
        var endTime = ""
        // A formatting failure is logged, and each string keeps whatever value it held before the
        // exception.
        try {
            startTime = item.activityConf?.activityStartTime?.let {
                TimeUtils.long2Str(
                    it,
                    "yyyy.MM.dd"
                )
            } ?: ""
            item.activityConf?.activityEndTime?.let {
                endTime =
                    item.activityConf?.activityEndTime?.let { it1 ->
                        TimeUtils.long2Str(
                            it1,
                            "yyyy.MM.dd"
                        )
                    } ?: ""
            }
        } catch (e: Exception) {
            LogUtils.e("MapPopupAdapter", e.message)
        }
        // Visibility depends only on the end time: when it resolves to 0 through orDefault, both
        // the range and its tip are hidden even if a start time exists.
        if (item.activityConf?.activityEndTime.orDefault() == 0L) {
            timeView.makeGone()
            timeTips.makeGone()
        } else {
            timeView.makeVisible()
            timeTips.makeVisible()
            timeView.text = "$startTime-$endTime"
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateDistance(holder: BaseViewHolder, activityCluster: ActivityCluster) {
        // Without an activity config the method returns at once, so the time row and the distance
        // text are not touched.
        val it = activityCluster.activityConf ?: return
        val currentLocation = activityCluster.currentLocation
        val startTime = it.activityStartTime.timestampConvert()
        val endTime = it.activityEndTime.timestampConvert()
        val timeValue = "$startTime-$endTime"
        if (it.activityEndTime.orDefault() == 0L) {
            holder.getView<View>(R.id.map_activity_time).makeGone()
        } else {
            holder.getView<View>(R.id.map_activity_time).makeVisible()
            holder.getView<TextView>(R.id.map_activity_time).text = timeValue
        }
        // With no known location the distance text is cleared instead of computed.
        if (currentLocation == null) {
            holder.getView<TextView>(R.id.map_gift_box_distance).text = ""
            return
        }
        // SphericalUtil gives the great-circle distance in meters between the user and the cluster
        // position.
        val distMeters = SphericalUtil.computeDistanceBetween(
            currentLocation,
            activityCluster.position
        )
        // Example: 1530 m is formatted as "1.5" for the kilometer string; 999.9 m stays below the
        // threshold and toInt truncates it to "999" for the meter string.
        val distValue = if (distMeters >= 1000) {
            val it1 = "%.1f".format(distMeters / 1000)
            getString(R.string.global_distance_sent_kilometer, it1)
        } else {
            getString(R.string.global_distance_sent_meter, distMeters.toInt().toString())
        }
        holder.getView<TextView>(R.id.map_gift_box_distance).text = distValue
    }
}
