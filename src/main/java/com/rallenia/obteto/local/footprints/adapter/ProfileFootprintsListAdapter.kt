/*
 * Binds footprint entries (MapShowoffBean) into list rows and reports clicks and card views to the
 * analysis helper. Each row loads its thumbnail through Glide into a CustomTarget kept on the
 * image view's tag, so a recycled row can cancel the previous load. Text, stroke color and
 * location come from the item's showData JSON, with fallbacks for missing fields. Featured items
 * get a badge, a divider and a tinted background. A click opens the details page with parameters
 * that depend on showOffType. onItemRemove lets callers drop an entry by id and learn whether the
 * list is now empty.
 */
package com.rallenia.obteto.local.footprints.adapter

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.widget.TextView
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.github.xiaofeidev.round.RoundImageView
import com.google.android.gms.maps.model.LatLng
import com.rallenia.obteto.R
import com.rallenia.obteto.common.utils.LogUtils
import com.rallenia.obteto.common.utils.toJson
import com.rallenia.obteto.common.utils.tryCatch
import com.rallenia.obteto.extend.getColorRes
import com.rallenia.obteto.extend.getDpToPx
import com.rallenia.obteto.extend.getStrRes
import com.rallenia.obteto.formatter.DateFormatter
import com.rallenia.obteto.local.analysis.FootprintsListAnalysisHelper
import com.rallenia.obteto.local.buzz.widget.CustomLoadMoreView
import com.rallenia.obteto.local.footprints.fragment.ProfileFootprintsShowOffType
import com.rallenia.obteto.local.glide.GlideModule
import com.rallenia.obteto.local.googleMap.bean.MapShowoffBean
import com.rallenia.obteto.local.googleMap.util.GeocoderProvider
import com.rallenia.obteto.local.helper.NavigatorManager
import com.rallenia.obteto.local.widget.AbsMultiItemAdapter
import com.rallenia.obteto.local.widget.IOnExposureListener
import com.rallenia.obteto.local.widget.RVItemExposureListener
import com.rallenia.obteto.local.widget.RVItemExposureListener.EXPOSURE_TYPE
import org.json.JSONObject

class ProfileFootprintsListAdapter(
    analysisHelper: FootprintsListAnalysisHelper,
) :
    AbsMultiItemAdapter<MapShowoffBean, FootprintsListAnalysisHelper>(null, analysisHelper) {

    /**
     * Built once on the first bind and shared by every row afterwards, so the bitmap work is not
     * repeated.
     */
    private var placeHolderDrawable: Drawable? = null

    /**
     * Full opens details with open_type 2; any other value uses 3, and Half also passes the ids of
     * the whole list.
     */
    var showOffType: ProfileFootprintsShowOffType = ProfileFootprintsShowOffType.Full

    init {
        addItemType(0, R.layout.item_profile_footprints_list)
        setOnItemClickListener { _, _, position ->
            getItem(position).let {
                val map = mutableMapOf<String, Any>(
                    "open_type" to if (showOffType == ProfileFootprintsShowOffType.Full) 2 else 3,
                    "user_id" to it.userid,
                    "show_off_id" to it.showOffId
                )
                if (showOffType == ProfileFootprintsShowOffType.Half) {
                    // Sends the showOffId of every loaded item, in adapter order, serialized to
                    // JSON.
                    map["show_off_list"] = data.map { item -> item.showOffId }.toJson()
                }
                map["is_show_comment"] = false
                map["is_feature"] = it.isFeatured
                map["create_time"] = it.createTime
                map["from_page"] = analysisHelper.page
                NavigatorManager.push(context, "recommend_details_page", map)
                analysisHelper.clickFootprintItem(it.showOffId)
            }
        }
        // Load more starts disabled; once enabled, it triggers automatically, even when the first
        // page does not fill the screen.
        loadMoreModule.isEnableLoadMore = false
        loadMoreModule.isAutoLoadMore = true
        loadMoreModule.isEnableLoadMoreIfNotFullPage = true
        loadMoreModule.loadMoreView = CustomLoadMoreView(R.string.content_view_contentstream_button_nomore)
    }

    override fun convert(holder: BaseViewHolder, item: MapShowoffBean) {
        // The logo is tinted with SRC_IN, so only its opaque pixels take the color, and then drawn
        // inset on a larger transparent bitmap. If getDpToPx(15) returns 45, a 100x100 logo
        // becomes a 190x190 placeholder.
        placeHolderDrawable = placeHolderDrawable ?: let {
            val bitmap = BitmapFactory.decodeResource(
                holder.itemView.context.resources, R.drawable.icon_logo
            )
            val tintBitmap = Bitmap.createBitmap(
                bitmap.width, bitmap.height, bitmap.config
            )
            val tintCanvas = Canvas(tintBitmap)
            val paint = Paint()
            paint.colorFilter = PorterDuffColorFilter(
                getColorRes(R.color.color_1A0b0b0b), PorterDuff.Mode.SRC_IN
            )
            tintCanvas.drawBitmap(bitmap, 0f, 0f, paint)
            val strokeWidth = getDpToPx(15)
            val borderBitmap = Bitmap.createBitmap(
                tintBitmap.width + 2 * strokeWidth, tintBitmap.height + 2 * strokeWidth, tintBitmap.config
            )
            val borderCanvas = Canvas(borderBitmap)
            borderCanvas.drawColor(Color.TRANSPARENT)
            borderCanvas.drawBitmap(tintBitmap, strokeWidth.toFloat(), strokeWidth.toFloat(), null)
            BitmapDrawable(holder.itemView.context.resources, borderBitmap)
        }
        // A local val captured by the target callbacks, so they never read the mutable field.
        val placeHolderDrawableFinal = placeHolderDrawable
        val ivShotCutHolder: RoundImageView = holder.getView(R.id.ivShowoffShotCut)
        (ivShotCutHolder.getTag(R.id.ivShowoffShotCut) as? CustomTarget<*>)?.let {
            Glide.with(holder.itemView.context).clear(it)
        }
        GlideModule.withContext(holder.itemView.context)
            .loadBitmap(item.showOffImage)
            .into(object : CustomTarget<Bitmap>() {
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    val ivShowoffShotCut: RoundImageView = holder.getView(R.id.ivShowoffShotCut)
                    ivShowoffShotCut.setImageDrawable(placeHolderDrawableFinal)
                }

                // Glide calls this when the target is cleared, including the clear above, so the
                // placeholder replaces a bitmap that may be released.
                override fun onLoadCleared(placeholder: Drawable?) {
                    val ivShowoffShotCut: RoundImageView = holder.getView(R.id.ivShowoffShotCut)
                    ivShowoffShotCut.setImageDrawable(placeHolderDrawableFinal)
                }

                override fun onLoadStarted(placeholder: Drawable?) {
                    super.onLoadStarted(placeholder)
                    val ivShowoffShotCut: RoundImageView = holder.getView(R.id.ivShowoffShotCut)
                    ivShowoffShotCut.setImageDrawable(placeHolderDrawableFinal)
                }

                // The loaded bitmap is shown with 32dp rounded corners rather than the raw square
                // image.
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    val circularBitmapDrawable =
                        RoundedBitmapDrawableFactory.create(holder.itemView.context.resources, resource)
                    circularBitmapDrawable.cornerRadius = getDpToPx(32).toFloat()
                    val ivShowoffShotCut: RoundImageView = holder.getView(R.id.ivShowoffShotCut)
                    ivShowoffShotCut.setImageDrawable(circularBitmapDrawable)
                }
            }.also { ivShotCutHolder.setTag(R.id.ivShowoffShotCut, it) })
        holder.setText(
            R.id.tvShowoffTime, DateFormatter.formatShort(item.createTime.toLong())
        )
        // optString returns an empty string for a missing key, so the empty checks below also
        // cover absent fields.
        val jsonObject = JSONObject(item.showData)
        // An empty final_text shows the voice-only label instead.
        holder.setText(R.id.tvShowoffName, jsonObject.optString("final_text").takeIf { it.isNotEmpty() } ?: let {
            getStrRes(R.string.map_showoff_content_onlyvoice)
        })

        val ivShowoffShotCut: RoundImageView = holder.getView(R.id.ivShowoffShotCut)
        val voiceEmotionColor = jsonObject.optString("voice_emotion_color")

        // Falls back to a default color when the emotion color cannot be parsed
        val strokeColor = try {
            Color.parseColor(voiceEmotionColor)
        } catch (e: Exception) {
            // The fallback literal "#59FFA9" matches this six-digit pattern, so an unparseable
            // emotion color always gives #59FFA9.
            val colorRegex = "^#([0-9A-Fa-f]{6}|[0-9A-Fa-f]{8})$"
            val colorVal = if (colorRegex.toRegex().matches("#59FFA9")) "#59FFA9" else "#00000000"
            Color.parseColor(colorVal)
        }
        ivShowoffShotCut.setStrokeColor(strokeColor)
        val tvShowoffPosition: TextView = holder.getView(R.id.tvShowoffPosition)
        val isPos = jsonObject.optBoolean("is_show_location")
        // A shown location is kept to one line; the no-position label may wrap freely.
        tvShowoffPosition.maxLines = if (isPos) 1 else Int.MAX_VALUE

        val text = if (isPos) {
            val tmp1 = jsonObject.optString("custom_location_name").takeIf { it.isNotEmpty() }
            // The first non-empty name wins, in the order custom, alias, then OSM name. With none
            // of them, the stored coordinates are formatted as degrees-minutes-seconds inside
            // tryCatch, and a missing locationInfo gives null.
            tmp1 ?: jsonObject.optString("custom_location_alias_name").takeIf { it.isNotEmpty() } ?: jsonObject.optString(
                "custom_location_osm_name"
            ).takeIf { it.isNotEmpty() } ?: let {
                item.locationInfo?.let {
                    tryCatch {
                        val latLng = LatLng(it.lat.toDouble(), it.lon.toDouble())
                        GeocoderProvider.latlngToDMS(latLng)
                    }
                }
            }
        } else {
            getStrRes(R.string.mine_profile_map_center_noposition)
        }
        LogUtils.d(
            "ProfileFootprintsListAdapter", """
                                        item: ${item.toJson()}
                                        it  : $text
                                    """.trimIndent()
        )
        tvShowoffPosition.text = text.toString()
        holder.setVisible(R.id.ivBoopFeatured, item.isFeatured)
        holder.setVisible(R.id.divider, item.isFeatured)
        holder.itemView.setBackgroundColor(
            if (item.isFeatured) {
                getColorRes(R.color.bg_2_p3)
            } else {
                Color.TRANSPARENT
            }
        )
        // Stores the featured flag on the row view itself, alongside the badge and background set
        // above.
        holder.itemView.tag = item.isFeatured
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // ONE_PX exposure counts a card as seen once a single pixel of it is visible; each
        // reported position sends its showOffId to viewCard.
        RVItemExposureListener(recyclerView, object : IOnExposureListener {
            override fun onUpload(list: List<Int>?): Boolean = true
            override fun onExposure(position: Int) {
                // The reported position can point past the data after a removal, so out-of-range
                // positions are ignored.
                if (position >= 0 && position < data.size) {
                    analysisHelper?.viewCard(
                        getItem(position).showOffId
                    )
                }
            }
        }, EXPOSURE_TYPE.ONE_PX)
    }

    /**
     * Removes the first item with a matching id; if nothing matches, the data is left as is. The
     * result is whether the list is now empty, so removing the last of one item returns true, and
     * an unknown id on an empty list also returns true.
     */
    fun onItemRemove(id: String): Boolean {
        val index = data.indexOfFirst { it.showOffId == id }
        if (index != -1) {
            removeAt(index)
        }
        return data.isEmpty()
    }
}
