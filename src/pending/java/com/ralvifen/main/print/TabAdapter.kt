/*
 * Shows seven weekday tabs, Monday to Sunday, and marks each as enabled or disabled from one of
 * two sources: updateTabsFromWeek enables a day when the week object has a non-null entry for it,
 * and updateTabsFromPics enables a day when the picture list holds a picture with a non-empty url
 * for it. Both methods rebuild the list from scratch, move the selection to the tab whose name
 * equals the current item's weekDayTime, and redraw every row. Binding shows the selected row with
 * a visible background and larger text. A click tries to select the tab and then reports its
 * position to the callback.
 */
package com.ralvifen.main.print

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ralvifen.common.api.bean.OrderPicBean
import com.ralvifen.common.api.bean.WeekBean
import com.ralvifen.common.utils.setOnSafeClickListener
import com.ralvifen.main.R
import java.io.Serializable

class TabAdapter(
    private val onTabClick: (Int) -> Unit
) : RecyclerView.Adapter<TabAdapter.TabViewHolder>() {

    inner class TabInfo(
        val name: String,
        var isEnable: Boolean = false,
    ) : Serializable

    /**
     * The capacity of seven matches the seven tabs that each update method adds.
     */
    private val tabs = ArrayList<TabInfo>(7)
    /**
     * An update keeps the old index when the current item is null or matches no tab name. The list
     * always holds seven tabs, so a kept index stays in range.
     */
    var selectedPosition = 0
        private set

    inner class TabViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tabName: TextView = itemView.findViewById(R.id.tv_tab_name)
        val tabBg: ImageView = itemView.findViewById(R.id.iv_tab_bg)
    }

    // True when the list holds a picture with a non-empty url for the given weekday.
    fun hasPhotoOn(pictureVoList: ArrayList<OrderPicBean>?, weekDay: String): Boolean {
        if (pictureVoList == null) {
            return false
        }
        for (pictureVo in pictureVoList) {
            // A matching day whose url is missing or empty is skipped instead of ending the
            // search. For example, with two Monday entries where only the second has a url, the
            // method still returns true.
            if (weekDay == pictureVo.weekDayTime) {
                if (pictureVo.pictureInfo?.url.isNullOrEmpty()) {
                    continue
                }
                return true
            }
        }
        return false
    }

    override fun onBindViewHolder(holder: TabViewHolder, position: Int) {
        val tabInfo = tabs[position]
        holder.tabName.text = tabInfo.name
        holder.tabName.isEnabled = tabInfo.isEnable
        // INVISIBLE rather than GONE keeps the background's space, so rows do not change size when
        // the selection moves.
        holder.tabBg.visibility = if (position == selectedPosition) View.VISIBLE else View.INVISIBLE
        // TextView.setTextSize(float) reads these values as sp.
        holder.tabName.textSize = if (position == selectedPosition) 24f else 18f

        // The position is captured at bind time. It stays correct because every selection change
        // rebinds all rows. The callback runs even when selectTab refuses a disabled tab.
        holder.itemView.setOnSafeClickListener {
            selectTab(position)
            onTabClick(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TabViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val itemView = layoutInflater.inflate(R.layout.main_list_item_tab_photo_preview, parent, false)

        return TabViewHolder(itemView)
    }

    override fun getItemCount(): Int = tabs.size

    fun updateTabsFromWeek(context: Context, rsWeek: WeekBean?, currentVo: OrderPicBean?) {
        tabs.clear()

        tabs.add(TabInfo(context.getString(R.string.main_monday), rsWeek?.monday != null))
        tabs.add(TabInfo(context.getString(R.string.main_tuesday), rsWeek?.tuesday != null))
        tabs.add(TabInfo(context.getString(R.string.main_wednesday), rsWeek?.wednesday != null))
        tabs.add(TabInfo(context.getString(R.string.main_thursday), rsWeek?.thursday != null))
        tabs.add(TabInfo(context.getString(R.string.main_friday), rsWeek?.friday != null))
        tabs.add(TabInfo(context.getString(R.string.main_saturday), rsWeek?.saturday != null))
        tabs.add(TabInfo(context.getString(R.string.main_sunday), rsWeek?.sunday != null))

        if (currentVo != null) {
            for (tab in tabs) {
                // The match compares the localized string resource with weekDayTime, so it only
                // succeeds when the data uses the same text.
                if (tab.name == currentVo.weekDayTime) {
                    // TabInfo has no equals override, so indexOf finds this exact instance.
                    selectedPosition = tabs.indexOf(tab)
                    break
                }
            }
        }

        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateTabsFromPics(context: Context, vms: ArrayList<OrderPicBean>?, currentVo: OrderPicBean?) {
        tabs.clear()

        tabs.add(TabInfo(context.getString(R.string.main_monday), hasPhotoOn(vms, context.getString(R.string.main_monday))))
        tabs.add(TabInfo(context.getString(R.string.main_tuesday), hasPhotoOn(vms, context.getString(R.string.main_tuesday))))
        tabs.add(TabInfo(context.getString(R.string.main_wednesday), hasPhotoOn(vms, context.getString(R.string.main_wednesday))))
        tabs.add(TabInfo(context.getString(R.string.main_thursday), hasPhotoOn(vms, context.getString(R.string.main_thursday))))
        tabs.add(TabInfo(context.getString(R.string.main_friday), hasPhotoOn(vms, context.getString(R.string.main_friday))))
        tabs.add(TabInfo(context.getString(R.string.main_saturday), hasPhotoOn(vms, context.getString(R.string.main_saturday))))
        tabs.add(TabInfo(context.getString(R.string.main_sunday), hasPhotoOn(vms, context.getString(R.string.main_sunday))))

        if (currentVo != null) {
            for (tab in tabs) {
                // The match compares the localized day name with weekDayTime, just as
                // updateTabsFromWeek does.
                if (tab.name == currentVo.weekDayTime) {
                    selectedPosition = tabs.indexOf(tab)
                    break
                }
            }
        }

        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun selectTab(position: Int) {
        if (position == selectedPosition) {
            return
        }
        // Only enabled tabs take the selection. For example, with tab 0 selected and tab 3
        // disabled, selectTab(3) changes nothing.
        if (tabs.isEmpty() || tabs[position].isEnable) {
            selectedPosition = position
            notifyDataSetChanged()
        }
    }
}
