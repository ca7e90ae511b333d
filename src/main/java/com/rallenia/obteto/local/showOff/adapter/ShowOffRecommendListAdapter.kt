/*
 * Shows recommended entries as fixed-width cards, each with the owner's nickname, picture and
 * distance from a current location set by the host. Load-more is switched off, view type 0 uses an
 * empty layout and type 1 the normal card. The host calls setLocationInfo and setPage, and setPage
 * must come before any click. Tapping a card's visit button sends recommendToFocus, dismisses
 * showOffRecommendFragment and logs the click with the entry's position. The file also holds a
 * haversine distance helper on LatLng and a mapper that turns Places into PoiItemEntityWrapper
 * rows using that helper.
 */
package com.rallenia.obteto.local.showOff.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.Place
import com.google.maps.android.SphericalUtil
import com.rallenia.obteto.R
import com.rallenia.obteto.common.base.BaseContext
import com.rallenia.obteto.common.utils.DensityUtil
import com.rallenia.obteto.common.utils.ScreenUtils
import com.rallenia.obteto.common.utils.SystemUtils
import com.rallenia.obteto.common.utils.formatAbbreviated
import com.rallenia.obteto.common.utils.formatBy1000WithLimitName
import com.rallenia.obteto.local.analysis.AbsAnalysisHelper
import com.rallenia.obteto.local.glide.GlideModule
import com.rallenia.obteto.local.googleMap.bean.LocationGeoInfo
import com.rallenia.obteto.local.showOff.model.ShowOffRecommendItemEntityWrapper
import com.rallenia.obteto.local.showOff.recommend.ShowOffRecommendFragment
import com.rallenia.obteto.local.widget.AbsMultiItemAdapter
import com.rallenia.obteto.track.LocalTrack

import org.json.JSONObject

import zap.unity.UnityRequest

import kotlin.math.PI
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

class ShowOffRecommendListAdapter :
    AbsMultiItemAdapter<ShowOffRecommendItemEntityWrapper, AbsAnalysisHelper>() {

    /**
     * Set only through setLocationInfo. While it is null, every card's distance text is empty.
     */
    private var currentLocationGeoInfo: LocationGeoInfo? = null
    private var itemWidth = 0
    /**
     * Must be set with setPage before any visit click, or reading it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var page: String
    var showOffRecommendFragment: ShowOffRecommendFragment?=null
    init {
        // All three load-more switches are off, so the list never asks for further pages on its
        // own.
        loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        loadMoreModule.isAutoLoadMore = false
        loadMoreModule.isEnableLoadMore = false
        addItemType(0, R.layout.item_show_off_recommend_list_empty)
        addItemType(1, R.layout.item_show_off_recommend_list)
    }

    override fun convert(holder: BaseViewHolder, item: ShowOffRecommendItemEntityWrapper) {
        item.entity?.run {
            holder.setText(R.id.name, nickname)
                .setText(R.id.tvPoiDistance, locationInfo?.let {
                    // Distance runs from the stored current location to the entry's location. An
                    // entry without location, or an unknown current location, shows empty text.
                    val geo = currentLocationGeoInfo ?: return@let null
                    val distance = SphericalUtil.computeDistanceBetween(
                        LatLng(geo.lat, geo.lon),
                        LatLng(it.lat.toDouble(), it.lon.toDouble())
                    ).formatBy1000WithLimitName()
                    return@let distance
                }
                    ?: ""
                )
            // Picture loading is skipped when SystemUtils rejects the view's context.
            if (SystemUtils.isValid(holder.itemView.context)) {
                GlideModule.with(holder.getView<View>(R.id.profile))
                    .load(profile)
                    .placeholder(R.drawable.show_off_profile)
                    .error(R.drawable.show_off_profile)
                    .into(holder.getView<ImageView>(R.id.profile))
            }
            holder.getView<View>(R.id.popupVisit).setOnClickListener {
                UnityRequest.api()
                    .recommendToFocus(JSONObject().apply {
                        put("show_off_id", showOffId)
                        put("userid", userId)
                        // lon and lat come from the entry, not from the current location, and are
                        // put as null when the entry has no location.
                        put("lon", locationInfo?.lon)
                        put("lat", locationInfo?.lat)
                    })
                showOffRecommendFragment?.dismissFragment()
                // recommend_num is the entry's index in data, found with indexOf, which gives -1
                // if the item is no longer in the list.
                LocalTrack.clickDialog(
                    LocalTrack.Builder().addParams("card", "see_recommend_card")
                        .addParams("page", page)
                        .addParams("recommend_num", data.indexOf(item))
                        .build()
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return super.onCreateViewHolder(parent, viewType).apply {
            // The width is computed for the first holder only and then reused from itemWidth. It
            // is two fifths of the screen width less 36dp. For example, a 1080 px screen where
            // 36dp is 108 px gives (1080 - 108) * 2 / 5 = 388 px.
            val width = if (itemWidth == 0) {
                itemWidth =
                    ((ScreenUtils.getScreenWidth(BaseContext.getContext()) - DensityUtil.dp2px(36f)) * 2 / 5).toInt()
                itemWidth
            } else {
                itemWidth
            }
            itemView.layoutParams = LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun setNewInstance(list: MutableList<ShowOffRecommendItemEntityWrapper>?) {
        super.setNewInstance(list)
    }

    /**
     * Only stores the location. Cards already on screen keep their old distance text until they
     * are bound again.
     */
    fun setLocationInfo(locationInfo: LocationGeoInfo?) {
        this.currentLocationGeoInfo = locationInfo
    }

    fun setPage(page: String) {
        this.page = page
    }
}

/**
 * Returns the great-circle distance in metres between two latitude/longitude pairs given in
 * degrees.
 */
fun LatLng.distanceTo(target: LatLng): Double {
    val mLatitude = 180.0 // 纬线
    val mLongitude = 180.0 //经线
    // Degrees become radians by multiplying by PI / 180.
    val lat1 = this.latitude * PI / mLatitude
    val lon1 = this.longitude * PI / mLongitude
    val lat2 = target.latitude * PI / mLatitude
    val lon2 = target.longitude * PI / mLongitude
    // Haversine formula
    val dlon = lon2 - lon1
    val dlat = lat2 - lat1
    val a = sin(dlat / 2).pow(2.0) + cos(lat1) * cos(lat2) * sin(dlon / 2).pow(2.0)
    val c = 2 * atan2(sqrt(a), sqrt(1 - a))

    // 6371000 is the earth radius in metres. Two points one degree of latitude apart give c ≈
    // 0.017453, so about 111,195 m.
    return 6371_000 * c
}

/**
 * Builds one wrapper per place, in the same order. Name or address is empty when the place lacks
 * them, and distance is empty when the place has no coordinates. Otherwise the distance from
 * srcLatLng is formatted with formatAbbreviated(2).
 */
fun transformPoiItemEntityToPoiItemEntityWrapper(
    srcLatLng: LatLng,
    listPlaces: List<Place>
): List<PoiItemEntityWrapper> {
    return listPlaces.map { place ->
        val poiItemEntity = PoiItemEntity(
            name = place.name ?: "", address = place.address ?: "",

            distance = place.latLng?.run {
                srcLatLng.distanceTo(this).formatAbbreviated(2) ?: ""
            } ?: ""
        )
        PoiItemEntityWrapper(poiItemEntity)
    }
}
