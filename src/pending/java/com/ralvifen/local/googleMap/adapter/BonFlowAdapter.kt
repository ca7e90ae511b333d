/*
 * Binds MapBonItem entries into the item_double_bon_flow grid cells of a BaseQuickAdapter. convert
 * picks one of two paths by item.hasBuzz(). With buzz, the cell loads buzzUrl as its photo and
 * fills cl_buzz_normal; without it, the cell shows a fixed background and fills cl_no_buzz_normal.
 * On both paths all three overlay panels are hidden first, then only one is shown: the normal
 * panel when item.isBundleInstalled() is true, otherwise cl_buzz_unknown with an upgrade button.
 * The two cover helpers apply the same badge rules keyed on item.bonStateRes(), and both end with
 * showAddress.
 */
package com.ralvifen.local.googleMap.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralvifen.common.utils.MarketHelper
import com.ralvifen.common.utils.makeGone
import com.ralvifen.common.utils.makeVisible
import com.ralvifen.common.utils.setOnSafeClickListener
import com.ralvifen.local.buzz.bean.LocationInfo
import com.ralvifen.local.googleMap.bean.MapBonItem
import com.ralvifen.local.storyConsume.util.loadByGlide
import com.rallenia.obteto.R

import unnamed.AdapterModule
import unnamed.bonLocationInfo
import unnamed.bonStateRes
import unnamed.isBundleInstalled

class BonFlowAdapter : BaseQuickAdapter<MapBonItem, BaseViewHolder>(R.layout.item_double_bon_flow), AdapterModule {

    /**
     * Both branches reset every panel they touch, so a recycled holder never keeps the layout of
     * the item it showed before.
     */
    override fun convert(holder: BaseViewHolder, item: MapBonItem) {
        if (item.hasBuzz()) {
            convertBuzzData(holder, item)
        } else {
            convertNoBuzzData(holder, item)
        }
    }

    fun convertBuzzData(holder: BaseViewHolder, item: MapBonItem) {
        val ivBackground = holder.getView<ImageView>(R.id.photoImageView)
        ivBackground.loadByGlide(item.buzzUrl, R.drawable.icon_status_place_holder)

        // All three panels are hidden before one is chosen; without this, a holder reused from a
        // no-buzz item could show two panels at once.
        val clBuzzNormal = holder.getView<View>(R.id.cl_buzz_normal).apply {
            makeGone()
        }
        holder.getView<View>(R.id.cl_no_buzz_normal).makeGone()
        val clBuzzUnknown = holder.getView<View>(R.id.cl_buzz_unknown).apply { makeGone() }
        // When isBundleInstalled() is false, only the unknown panel shows, and its upgrade text
        // sends the user to Google Play through MarketHelper; no cover data is bound in that case.
        if (item.isBundleInstalled()) {
            clBuzzNormal.makeVisible()
            showBuzzCoverData(clBuzzNormal, item)
        } else {
            clBuzzUnknown.makeVisible()
            holder.getView<View>(R.id.tv_unknown_upgrade).setOnSafeClickListener {
                MarketHelper.startGooglePlay()
            }
        }
    }

    fun convertNoBuzzData(holder: BaseViewHolder, item: MapBonItem) {
        holder.getView<ImageView>(R.id.photoImageView).setImageResource(R.drawable.icon_map_bon_no_buzz_bg)
        holder.getView<View>(R.id.cl_buzz_normal).makeGone()
        val clNoBuzzNormal = holder.getView<View>(R.id.cl_no_buzz_normal)
        clNoBuzzNormal.makeGone()
        val clBuzzUnknown = holder.getView<View>(R.id.cl_buzz_unknown).apply { makeGone() }
        if (item.isBundleInstalled()) {
            clNoBuzzNormal.makeVisible()
            showNoBuzzCoverData(clNoBuzzNormal, item)
        } else {
            clBuzzUnknown.makeVisible()
            holder.getView<View>(R.id.tv_unknown_upgrade).setOnSafeClickListener {
                MarketHelper.startGooglePlay()
            }
        }
    }

    /**
     * Fills the buzz panel's state badge and shortcut icon. The shortcut defaults to
     * stateImageUrl, and bonStateRes() then picks one case: -3 swaps the shortcut to propImageUrl,
     * -2 shows cl_bon_state_type with bonImageUrl as its background, -1 shows no badge, and any
     * other value is set as a drawable resource on aciv_bon_state_type.
     */
    fun showBuzzCoverData(rootView: View, item: MapBonItem) {
        // Both badge views start hidden, so only the branch below decides which one shows.
        val acivStateType = rootView.findViewById<AppCompatImageView>(R.id.aciv_bon_state_type).apply { makeGone() }
        val clBonStateType = rootView.findViewById<ConstraintLayout>(R.id.cl_bon_state_type).apply { makeGone() }
        val acivStateShortcut = rootView.findViewById<AppCompatImageView>(R.id.aciv_bon_state_shortcut)
        var stateShortCut = item.stateImageUrl
        when (val stateRes = item.bonStateRes()) {
            -3 -> {
                stateShortCut = item.propImageUrl
            }
            -2 -> {
                clBonStateType.makeVisible()
                val acivStateTypeBg = clBonStateType.findViewById<ImageView>(R.id.aciv_bon_state_type_bg)
                acivStateTypeBg.loadByGlide(item.bonImageUrl, R.drawable.icon_status_place_holder)
            }
            -1 -> {
                // -1 时不显示状态类型图标
            }
            else -> {
                acivStateType.apply {
                    makeVisible()
                    setImageResource(stateRes)
                }
            }
        }

        // Loaded after the when block so that the -3 case's swap to propImageUrl takes effect.
        acivStateShortcut.loadByGlide(stateShortCut, R.drawable.icon_status_place_holder)
        showAddress(rootView, item.bonLocationInfo())
    }

    /**
     * Follows the same rules as showBuzzCoverData, plus the space_status gap. The gap shows only
     * when a badge shows (the -2 and default cases), so the layout has no empty gap for -3 or -1.
     */
    fun showNoBuzzCoverData(rootView: View, item: MapBonItem) {
        val acivStateType = rootView.findViewById<AppCompatImageView>(R.id.aciv_bon_state_type).apply { makeGone() }
        val clBonStateType = rootView.findViewById<ConstraintLayout>(R.id.cl_bon_state_type).apply { makeGone() }
        val acivStateShortcut = rootView.findViewById<AppCompatImageView>(R.id.aciv_bon_state_shortcut)
        val space = rootView.findViewById<View>(R.id.space_status).apply { makeGone() }
        var stateShortCut = item.stateImageUrl
        when (val stateRes = item.bonStateRes()) {
            -3 -> {
                stateShortCut = item.propImageUrl
            }
            -2 -> {
                clBonStateType.makeVisible()
                space.makeVisible()
                val acivStateTypeBg = clBonStateType.findViewById<ImageView>(R.id.aciv_bon_state_type_bg)
                acivStateTypeBg.loadByGlide(item.bonImageUrl, R.drawable.icon_status_place_holder)
            }
            -1 -> {
                // -1 时不显示状态类型图标
            }
            else -> {
                acivStateType.apply {
                    makeVisible()
                    space.makeVisible()
                    setImageResource(stateRes)
                }
            }
        }

        acivStateShortcut.loadByGlide(stateShortCut, R.drawable.icon_status_place_holder)
        showAddress(rootView, item.bonLocationInfo())
    }

    /**
     * A null locationInfo makes the safe call yield null, which isNullOrEmpty treats like an empty
     * address, so the view is hidden in both cases.
     */
    fun showAddress(rootView: View, locationInfo: LocationInfo?) {
        rootView.findViewById<TextView>(R.id.tv_address).apply {
            if (locationInfo?.obtainAddress().isNullOrEmpty()) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                text = locationInfo?.obtainAddress()
            }
        }
    }

}
