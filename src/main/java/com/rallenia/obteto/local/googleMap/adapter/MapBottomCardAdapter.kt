/*
 * Binds each LandmarkDetailBean to a bottom card. The card shows a Glide-loaded icon on a
 * background colour chosen by landmark type, the localized place name, whether the seize button is
 * shown, and the energy range text. Card taps are routed by hand to the listener set with
 * setOnItemClickListener, using the holder's current adapter position. The centre stored by
 * setCenterLatLng is read during each bind.
 */
package com.rallenia.obteto.local.googleMap.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.button.MaterialButton
import com.google.maps.android.SphericalUtil
import com.rallenia.obteto.R
import com.rallenia.obteto.common.utils.getString
import com.rallenia.obteto.common.utils.makeGone
import com.rallenia.obteto.common.utils.makeVisible
import com.rallenia.obteto.common.utils.orDefault
import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.local.glide.GlideModule
import com.rallenia.obteto.local.googleMap.bean.LandmarkDetailBean
import com.rallenia.obteto.local.googleMap.bean.Seat
import com.rallenia.obteto.local.service.GlobalSettingService

class MapBottomCardAdapter() :
    BaseQuickAdapter<LandmarkDetailBean, BaseViewHolder>(R.layout.item_map_bottom_card, null) {
    private var centerLatLng: LatLng? = null
    /**
     * Maps a landmark type string to a background colour resource. The keys are nullable so
     * item.type can be looked up directly, and convert falls back to color_gray_super_light for a
     * null or unlisted type.
     */
    private val landmarkColorMap: MutableMap<String?, Int> = mutableMapOf(
        "venue" to R.color.color_FAF4FF, //场馆
        "high_building" to R.color.color_FFF6F3, //高楼
        "park" to R.color.color_EBFFE1, //公园
        "business_district" to R.color.color_E2F9FF, //商圈
        "culture" to R.color.color_FFF3FF, //文化
        "playground" to R.color.color_FFF9EA, //游乐场
        "tower" to R.color.color_EEF6FF, //塔楼
        "nature" to R.color.color_E1FFFC //自然
    )

    @SuppressLint("StringFormatInvalid")
    override fun convert(holder: BaseViewHolder, item: LandmarkDetailBean) {
        val ivIcon = holder.getView<AppCompatImageView>(R.id.ivIcon)
        // 图标
        GlideModule.withView(ivIcon)
            .loadUrl(item.iconUrl)
            .into(ivIcon)
        // 卡片背景图案
        ivIcon.setBackgroundColor(MainApp.instance.getColor(landmarkColorMap[item.type] ?: R.color.color_gray_super_light))
        // 地点名
        holder.setText(R.id.tv_title, context.getString(item.nameKey))
        // 计算距离
        centerLatLng?.let {
            SphericalUtil.computeDistanceBetween(
                it, item.latLng
            )
        }
        // 判断可否占领
        val mbtnCanSeize = holder.getView<MaterialButton>(R.id.mbtn_can_seize)
        val seatList = item.seatList
        // When seatList is null, neither the seize button nor tv_integral is touched in this bind.
        seatList?.let { list ->
            list.firstOrNull()?.occupyType?.let {
                if (it == 2) {
                    mbtnCanSeize.makeVisible()
                } else if (it == 1) {
                    // 筛选未保护的席位
                    val seatTmp = ArrayList<Seat>()
                    list.forEach { seat ->
                        val occupyInfo = seat.occupyInfo
                        // A seat is counted as protected when its occupier's protectEndAt, after
                        // orDefault, is later than the server time from GlobalSettingService.
                        if (occupyInfo?.protectEndAt.orDefault() > GlobalSettingService.getServiceMillisecond()) {
                            seatTmp.add(seat)
                        }
                    }
                    // The button shows when at least one seat is unprotected. For example, 3 seats
                    // with 2 protected gives 2 < 3, so it is visible. With all 3 protected, 3 < 3
                    // is false, so it is hidden.
                    if (seatTmp.size < list.size) {
                        mbtnCanSeize.makeVisible()
                    } else {
                        mbtnCanSeize.makeGone()
                    }
                }
            }
            // 属性值
            holder.setText(
                R.id.tv_integral, item.cardMinAndMaxEnergy
            )
        }

        holder.itemView.setOnClickListener {
            // Calls the listener set through setOnItemClickListener with the holder's current
            // position; this click listener replaces the base class one on the item view.
            getOnItemClickListener()?.onItemClick(this, holder.itemView, holder.adapterPosition)
        }
    }

    /**
     * Inflates the same item_map_bottom_card layout passed to the base constructor into a plain
     * BaseViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return BaseViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_map_bottom_card, parent, false)
        )
    }

    /**
     * This only stores the centre. No notify call is made, so rows that are already bound are not
     * rebound.
     */
    fun setCenterLatLng(centerLatLng: LatLng) {
        this.centerLatLng = centerLatLng
    }

}
