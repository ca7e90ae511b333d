/*
 * RecyclerView adapter with load-more support that binds map Bon items to the item_double_bon_flow
 * layout. convert picks a branch by whether the item has a buzz. Both branches hide all three
 * overlay groups first, then show either the unknown-type panel with a store upgrade button or the
 * normal panel. The show*CoverData helpers fill the normal panel's state badge, cover image and
 * address. The two paths differ in the background image and in toggling a spacer beside the badge.
 * After binding, convert logs a view event through LocalTrack with the current page and friendId.
 */
package com.rallenia.obteto.local.googleMap.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rallenia.obteto.R
import com.rallenia.obteto.common.utils.MarketHelper
import com.rallenia.obteto.common.utils.makeGone
import com.rallenia.obteto.common.utils.makeVisible
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.local.buzz.bean.LocationInfo
import com.rallenia.obteto.local.googleMap.bean.MapBonItem
import com.rallenia.obteto.local.googleMap.bean.isSupportType
import com.rallenia.obteto.local.googleMap.bean.obtainBonTypeRes
import com.rallenia.obteto.local.googleMap.bean.obtainLocationInfo
import com.rallenia.obteto.local.storyConsume.util.loadByGlide
import com.rallenia.obteto.track.LocalTrack
import org.json.JSONObject

/**
 * page and friendId are read only when a row binds, so changing them affects only rows bound
 * afterwards.
 */
class BonFlowAdapter(
    var page: String = "",
    var friendId: String
) : BaseQuickAdapter<MapBonItem, BaseViewHolder>(R.layout.item_double_bon_flow), LoadMoreModule {

    override fun convert(holder : BaseViewHolder, item : MapBonItem) {
        if (item.hasBuzz()) {
            convertBuzzData(holder, item)
        } else {
            convertNoBuzzData(holder, item)
        }
        // A new event is built on every bind, so a row scrolled back into view is logged again.
        val content = JSONObject().apply {
            put("page", page)
            put("doc_id", item.itemId)
            put("buzz_id", item.buzzId)
            // ctype is compared by its string form, whatever its type. For example, 11 gives
            // offline_event, and any unlisted value gives property.
            val type = when (item.ctype.toString()) {
                "9", "1" -> "content_type"
                "7", "11" -> "offline_event"
                else -> "property"
            }
            put("doc_type", type)
            put("friend_id", friendId)
            put("publish_time", item.createTime)
        }
        LocalTrack.rview(content)
    }

    /**
     * If the item has no location or an empty address, the text view is hidden instead of showing
     * blank text.
     */
    private fun addressView(parent : View, address : LocationInfo?) {
        val address_tv = parent.findViewById<TextView>(R.id.tv_address)
        if (address?.obtainAddress().isNullOrEmpty()) {
            address_tv.visibility = View.GONE
        } else {
            address_tv.visibility = View.VISIBLE
            address_tv.text = address?.obtainAddress()
        }
    }

    // 有buzz
    private fun convertBuzzData(holder: BaseViewHolder, item: MapBonItem) {
        holder.getView<ImageView>(R.id.photoImageView).loadByGlide(
            item.getBuzzUrl(),
            R.drawable.icon_status_place_holder
        )
        // Holders are recycled, so every group is reset to gone before one is shown; otherwise a
        // previous item's panel could stay visible.
        val cl_buzz_normal_review = holder.getView<View>(R.id.cl_buzz_normal)
        cl_buzz_normal_review.makeGone()
        holder.getView<View>(R.id.cl_no_buzz_normal).makeGone()
        val cl_buzz_unknown = holder.getView<View>(R.id.cl_buzz_unknown)
        cl_buzz_unknown.makeGone()

        if (item.isSupportType.not()) {
            // 处理未知bon
            cl_buzz_unknown.makeVisible()
            // The listener is set again on every bind, which replaces the one left by the previous
            // item.
            holder.getView<View>(R.id.tv_unknown_upgrade)
                .setOnSafeClickListener { MarketHelper.startGooglePlay() }
        } else {
            // 视图群存活, 可以处理各种动态和地址
            cl_buzz_normal_review.makeVisible()
            showBuzzCoverData(cl_buzz_normal_review, item)
        }
    }

    // 无buzz
    private fun convertNoBuzzData(
        holder : BaseViewHolder,
        item : MapBonItem
    ) {
        // 无buzz时展示本地底图
        holder.getView<ImageView>(R.id.photoImageView)
            .setImageResource(R.drawable.icon_map_bon_no_buzz_bg)
        // No remote image is loaded on this path; the local background set above stays in place.
        val cl_buzz_normal_review = holder.getView<View>(R.id.cl_buzz_normal)
        cl_buzz_normal_review.makeGone()

        val cl_no_buzz_normal_review = holder.getView<View>(R.id.cl_no_buzz_normal)
        cl_no_buzz_normal_review.makeGone()

        val cl_buzz_unknown = holder.getView<View>(R.id.cl_buzz_unknown)
        cl_buzz_unknown.makeGone()

        // The same choice as the buzz path, but it reveals cl_no_buzz_normal instead of
        // cl_buzz_normal.
        if (item.isSupportType.not()) {
            // 处理未知bon
            cl_buzz_unknown.makeVisible()
            holder.getView<View>(R.id.tv_unknown_upgrade).setOnSafeClickListener { MarketHelper.startGooglePlay() }
        } else {
            // 视图群存活, 可以处理各种动态和地址
            cl_no_buzz_normal_review.makeVisible()
            showNoBuzzCoverData(cl_no_buzz_normal_review, item)
        }
    }

    // 有buzz 类型处理和地址处理
    private fun showBuzzCoverData(parent : View, item : MapBonItem) {
        with(parent) {
            val aciv_state_type = findViewById<AppCompatImageView>(R.id.aciv_bon_state_type)
            aciv_state_type.makeGone()

            val cl_state_type = findViewById<ConstraintLayout>(R.id.cl_bon_state_type)
            cl_state_type.makeGone()

            val aciv_bon_state_shortcut =
                findViewById<AppCompatImageView>(R.id.aciv_bon_state_shortcut)
            var stateImageUrl = item.stateImageUrl
            // obtainBonTypeRes packs a mode into one Int: -3, -1 and -2 are markers, and any other
            // value is used as a drawable id. For example, -3 swaps the cover to propImageUrl, and
            // -2 shows the dynamic badge with bonImageUrl.
            when (val state = item.obtainBonTypeRes()) {
                -3 -> {
                    // 无效BON
                    stateImageUrl = item.propImageUrl
                }
                -1 -> {
                    // 无BON 不处理
                }
                -2 -> {
                    // 动态BON
                    cl_state_type.makeVisible()
                    val aciv_state_type_bg =
                        cl_state_type.findViewById<ImageView>(R.id.aciv_bon_state_type_bg)
                    aciv_state_type_bg.loadByGlide(
                        item.bonImageUrl,
                        R.drawable.icon_status_place_holder
                    )
                }
                else -> {
                    // 整数 权限或舆情
                    aciv_state_type.makeVisible()
                    // state goes straight to setImageResource, so any value that is not a marker
                    // must be a valid drawable id.
                    aciv_state_type.setImageResource(state)
                }
            }


            // BON封面
            aciv_bon_state_shortcut.loadByGlide(
                stateImageUrl,
                R.drawable.icon_status_place_holder
            )

            // BON地址
            addressView(parent, item.obtainLocationInfo())
        }
    }

    // 无buzz 类型处理和地址处理
    private fun showNoBuzzCoverData(
        parent : View,
        item : MapBonItem
    ) {
        with(parent) {
            val aciv_state_type = findViewById<AppCompatImageView>(R.id.aciv_bon_state_type)
            aciv_state_type.makeGone()

            val cl_state_type = findViewById<ConstraintLayout>(R.id.cl_bon_state_type)
            cl_state_type.makeGone()

            val aciv_bon_state_shortcut =
                findViewById<AppCompatImageView>(R.id.aciv_bon_state_shortcut)

            // The spacer is shown only together with a visible badge, so the gap appears only when
            // there is something beside it.
            val space_status = findViewById<View>(R.id.space_status)
            space_status.makeGone()

            var stateImageUrl = item.stateImageUrl
            // Same mapping as showBuzzCoverData. The only difference is that both badge cases also
            // reveal space_status.
            when (val state = item.obtainBonTypeRes()) {
                -3 -> {
                    // 无效BON
                    stateImageUrl = item.propImageUrl
                }
                -1 -> {
                    // 无BON 不处理
                }
                -2 -> {
                    // 动态BON
                    cl_state_type.makeVisible()
                    space_status.makeVisible()
                    val aciv_state_type_bg =
                        cl_state_type.findViewById<ImageView>(R.id.aciv_bon_state_type_bg)
                    aciv_state_type_bg.loadByGlide(
                        item.bonImageUrl,
                        R.drawable.icon_status_place_holder
                    )
                }
                else -> {
                    // 整数 权限或舆情
                    aciv_state_type.makeVisible()
                    space_status.makeVisible()
                    aciv_state_type.setImageResource(state)
                }
            }


            // BON封面
            aciv_bon_state_shortcut.loadByGlide(
                stateImageUrl,
                R.drawable.icon_status_place_holder
            )

            // BON地址
            addressView(parent, item.obtainLocationInfo())
        }
    }

    /**
     * Equivalent to assigning the property. Rows already bound keep their logged values until they
     * are rebound.
     */
    fun setFriendIdValue(friendId: String) {
        this.friendId = friendId
    }

    /**
     * Like setFriendIdValue, this affects only events from later binds.
     */
    fun setPageValue(page: String) {
        this.page = page
    }
}
