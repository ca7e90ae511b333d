/*
 * Binds each ShowOffBannerData into a banner page: it loads the background image, applies an
 * optional text colour, and shows the intro and title text. Depending on the item's type, either
 * the whole background is tappable or a visible button handles taps, and both routes call the
 * single OnItemClickListener with the bound position. The first time an activity id is bound in
 * this adapter, the adapter adds one to a per-user show count on disk and sends a popup-view
 * tracking event. The ids list is the only state kept between binds, so that once-per-id rule
 * starts over with each new adapter instance.
 */
package com.rallenia.obteto.local.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView
import com.rallenia.obteto.R
import com.rallenia.obteto.local.dialog.ShowOffBannerData
import com.rallenia.obteto.local.glide.GlideModule
import com.rallenia.obteto.track.LocalTrack
import com.rallenia.obteto.xarc.xstorage.xStorageManager
import com.rallenia.obteto.xarc.xstorage.YacStorageType
import com.youth.banner.adapter.BannerAdapter
import utils.UserInfoServiceManager
import java.util.regex.Pattern

class ShowOffRecommendDialogBannerAdapter(private val fragment: Fragment, mData: List<ShowOffBannerData>?) :
    BannerAdapter<ShowOffBannerData, ShowOffRecommendDialogBannerAdapter.RecommendHolder>(mData) {
    private var onItemClickListener: OnItemClickListener? = null
    private var type = 1

    @SuppressLint("CheckResult")
    override fun onBindView(holder: RecommendHolder, data: ShowOffBannerData?, position: Int, size: Int) {
        if (data == null) return
        GlideModule.withView(holder.sivBannerBg).loadUrl(data.info.backgroundImg).into(holder.sivBannerBg)
        // 设置文本颜色
        if (!TextUtils.isEmpty(data.info.fontColor) && isValidColor(data.info.fontColor!!))
        {
            // Color.parseColor only understands the "#" prefix
            holder.intro.setTextColor(Color.parseColor(data.info.fontColor.replaceFirst("0x", "#")))
            holder.title.setTextColor(Color.parseColor(data.info.fontColor.replaceFirst("0x", "#")))
        }
        val intro = data.info.intro
        if (!TextUtils.isEmpty(intro)) {
            holder.intro.visibility = View.VISIBLE
            // The check looks for a literal backslash followed by n in the text, not a real
            // newline; the regex swaps each such pair for a line break, so "A\nB" as typed text
            // shows on two lines.
            holder.intro.text = if (intro!!.contains("\\n")) intro.replace("\\\\n".toRegex(), "\n") else intro
        } else {
            holder.intro.visibility = View.GONE
        }
        val title = data.info.title
        if (!TextUtils.isEmpty(title)) {
            holder.title.visibility = View.VISIBLE
            holder.title.text = if (title!!.contains("\\n")) title.replace("\\\\n".toRegex(), "\n") else title
        } else {
            holder.title.visibility = View.GONE
        }
        val type = data.info.type
        // With type 1 the background takes the tap and the button is hidden; any other value shows
        // the button instead.
        if (type == 1) {
            holder.button.visibility = View.GONE
            holder.sivBannerBg.setOnClickListener { v: View? ->
                if (onItemClickListener != null) {
                    onItemClickListener!!.onClick(v!!, position)
                }
            }
        } else {
            holder.button.visibility = View.VISIBLE
            // Holders are recycled, so a listener left from an earlier type-1 bind must be cleared
            // here or the background would still react.
            holder.sivBannerBg.setOnClickListener(null)
        }

        // The button's text and listener are set on every bind, even when the button is hidden.
        holder.button.text = data.info.button
        holder.button.setOnClickListener { v: View? ->
            if (onItemClickListener != null) {
                onItemClickListener!!.onClick(v!!, position)
            }
        }

        // The banner rebinds the same pages as it cycles, so without this check the count would
        // grow on every rebind instead of once per activity id.
        if (ids.contains(data.info.activityId)) return
        // Reads the stored count for this activity id (0 if absent) and writes back one more, so a
        // first showing stores 1. The user id in the storage group keeps counts separate per user.
        xStorageManager.setValue(
            (xStorageManager.getValue("${data.info.activityId}", YacStorageType.DISK, "show_off_space_show_count${UserInfoServiceManager.getUserId()}", 0, Int::class.java)?.plus(1) ?: 1),
            "${data.info.activityId}", YacStorageType.DISK, "show_off_space_show_count${UserInfoServiceManager.getUserId()}"
        )
        // Only a non-null id is remembered and reported.
        data.info.activityId?.let {
            ids.add(it)
            viewDialog(it)
        }

    }

    /**
     * Activity ids already counted and tracked during this adapter's lifetime.
     */
    private var ids: MutableList<String> = ArrayList()


    override fun onCreateHolder(parent: ViewGroup, viewType: Int): RecommendHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_recommend_banner, parent, false)
        return RecommendHolder(view)
    }


    class RecommendHolder(val itemView: View) : RecyclerView.ViewHolder(itemView) {
        var intro: TextView = itemView.findViewById(R.id.tvIntro)
        var title: TextView = itemView.findViewById(R.id.tvTitle)
        var button: MaterialButton = itemView.findViewById(R.id.mbutton)
        var sivBannerBg: ShapeableImageView = itemView.findViewById(R.id.sivBannerBg)
    }


    fun setOnItemClickListener(onItemClickListener: OnItemClickListener?) {
        this.onItemClickListener = onItemClickListener
    }

    fun setType(type: Int) {
        this.type = type
    }

    /** 验证颜色值是否合法 */
    private fun isValidColor(colorValue: String): Boolean {
        // #FFFFFF 或者 0xFFFFFFFF 格式的颜色值
        val pattern = Pattern.compile("^(#|0x)([a-fA-F0-9]{6}|[a-fA-F0-9]{8})$")
        // Only "#" or "0x" followed by exactly 6 or 8 hex digits passes, so "0xFF112233" is
        // accepted and later parsed as "#FF112233".
        val matcher = pattern.matcher(colorValue)
        return matcher.matches()
    }

    /** 埋点 */
    private fun viewDialog(activityId: String) {
        // The builder runs inside the callback and tags the event with the popup card, the page it
        // came from and the activity id.
        LocalTrack.viewDialog {
            return@viewDialog LocalTrack.Builder().setCard("activity_popup_card").addParams("previous_page", "PageMapFind")
                .addParams("activity_id", activityId)
                .build()
        }
    }



}
