/*
 * Drives a RecyclerView of seven weekday tabs. setData builds them from a week bean, enabling a
 * day when its field is non-null. setDataByHistory builds them from a picture list, enabling a day
 * when it has a non-empty picture URL. Both move the selection to the tab whose name equals the
 * current picture's weekDayTime. Each selection change redraws through a full
 * notifyDataSetChanged, which also rebinds the click listeners.
 */
package com.rallenia.obteto.main.print

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.rallenia.obteto.common.api.bean.OrderPicBean
import com.rallenia.obteto.common.api.bean.WeekBean
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.main.R
import java.io.Serializable

class TabAdapter(private val onTabClick: (position: Int) -> Unit) : RecyclerView.Adapter<TabAdapter.ViewHolder>() {

    /* Var. */
    private val tabList: ArrayList<TabInfo> = ArrayList(7) // 列表数据(长度为7，代表一周的7天)
    /**
     * Survives rebuilds: if no tab name matches the current picture, the previous index stays
     * selected, even when that day is now disabled.
     */
    private var currentSelectedPosition: Int = 0 // 当前选中的下标，默认0

    val currentPosition: Int get() = currentSelectedPosition

    fun setData(context: Context, weekBean: WeekBean?, currentOrderPicBean: OrderPicBean?) {
        tabList.clear()
        tabList.add(TabInfo(context.getString(R.string.main_monday), weekBean?.Monday != null))
        tabList.add(TabInfo(context.getString(R.string.main_tuesday), weekBean?.Tuesday != null))
        tabList.add(TabInfo(context.getString(R.string.main_wednesday), weekBean?.Wednesday != null))
        tabList.add(TabInfo(context.getString(R.string.main_thursday), weekBean?.Thursday != null))
        tabList.add(TabInfo(context.getString(R.string.main_friday), weekBean?.Friday != null))
        tabList.add(TabInfo(context.getString(R.string.main_saturday), weekBean?.Saturday != null))
        tabList.add(TabInfo(context.getString(R.string.main_sunday), weekBean?.Sunday != null))
        if (currentOrderPicBean != null) {
            for (info: TabInfo in tabList) {
                // The match compares against the localized resource strings, so weekDayTime must
                // hold the same text. For example, a bean whose weekDayTime equals the Wednesday
                // string selects index 2.
                if (info.name == currentOrderPicBean.weekDayTime) {
                    currentSelectedPosition = tabList.indexOf(info)
                    break
                }
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Scans every bean with that day name and returns true at the first non-empty picture URL. A
     * null list, or beans with null or blank URLs, leave the day disabled.
     */
    private fun isThisDayHasData(picList: ArrayList<OrderPicBean>?, dayTime: String?): Boolean {
        if (picList != null) {
            for (bean: OrderPicBean in picList) {
                if (dayTime == bean.weekDayTime) {
                    val imgUrl: String? = bean.pictureInfo?.url
                    if (imgUrl != null && imgUrl.isNotEmpty()) {
                        return true
                    }
                }
            }
        }
        return false
    }

    fun setDataByHistory(context: Context, picList: ArrayList<OrderPicBean>?, currentOrderPicBean: OrderPicBean?) {
        tabList.clear()
        tabList.add(TabInfo(context.getString(R.string.main_monday), isThisDayHasData(picList, context.getString(R.string.main_monday))))
        tabList.add(TabInfo(context.getString(R.string.main_tuesday), isThisDayHasData(picList, context.getString(R.string.main_tuesday))))
        tabList.add(TabInfo(context.getString(R.string.main_wednesday), isThisDayHasData(picList, context.getString(R.string.main_wednesday))))
        tabList.add(TabInfo(context.getString(R.string.main_thursday), isThisDayHasData(picList, context.getString(R.string.main_thursday))))
        tabList.add(TabInfo(context.getString(R.string.main_friday), isThisDayHasData(picList, context.getString(R.string.main_friday))))
        tabList.add(TabInfo(context.getString(R.string.main_saturday), isThisDayHasData(picList, context.getString(R.string.main_saturday))))
        tabList.add(TabInfo(context.getString(R.string.main_sunday), isThisDayHasData(picList, context.getString(R.string.main_sunday))))
        if (currentOrderPicBean != null) {
            for (info: TabInfo in tabList) {
                if (info.name == currentOrderPicBean.weekDayTime) {
                    currentSelectedPosition = tabList.indexOf(info)
                    break
                }
            }
        }
        notifyDataSetChanged()
    }

    fun setSelectedTab(position: Int) {
        // With an empty list any position is stored unchecked. Otherwise a disabled tab is
        // ignored, and re-selecting the current tab skips the refresh.
        if (position != currentSelectedPosition && (tabList.isEmpty() || tabList[position].isEnable)) {
            currentSelectedPosition = position
            notifyDataSetChanged()
        }
    }

    /* Inherit. */
    override fun getItemCount(): Int = tabList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.main_list_item_tab_photo_preview, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.name.text = tabList[position].name
        holder.name.isEnabled = tabList[position].isEnable
        // The selected tab shows its background and 24sp text. Other tabs use 18sp, and INVISIBLE
        // hides their background while keeping its layout space.
        holder.bg.visibility = if (position == currentSelectedPosition) View.VISIBLE else View.INVISIBLE
        holder.name.textSize = if (position == currentSelectedPosition) 24f else 18f
        // The lambda captures the bind-time position, which stays valid because every change
        // rebinds. onTabClick is invoked even when setSelectedTab ignored the click on a disabled
        // or already-selected tab.
        holder.itemView.setOnSafeClickListener {
            setSelectedTab(position)
            onTabClick.invoke(position)
        }
    }

    /**
     * isEnable sets the name view's enabled state and decides whether setSelectedTab accepts the
     * tab.
     */
    class TabInfo(val name: String, var isEnable: Boolean = false): Serializable

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val name: TextView = itemView.findViewById(R.id.tv_tab_name)
        val bg: ImageView = itemView.findViewById(R.id.iv_tab_bg)
    }
}
