/*
 * Shows one tab per ListUnityStateAsset and tracks which tab is selected, redrawing every row when
 * the list or the selection changes. The owner can set the selection through updateTabs,
 * setSelected or selectPosition, and a tap can also set it. Only a tap reports the new tab through
 * onTabItemClick. Tabs are matched to the selection by data class equality, so two equal assets
 * would both render as selected.
 */
package com.ralvifen.local.unity.state.setting

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralvifen.common.utils.setOnSafeClickListener
import com.rallenia.obteto.R

class UnityMaterialMenuTabAdapter(
    private val onTabItemClick: (ListUnityStateAsset?) -> Unit
) : RecyclerView.Adapter<UnityMaterialMenuTabViewHolder>() {

    private var tabs: List<ListUnityStateAsset>? = null
    private var selectedTab: ListUnityStateAsset? = null

    fun updateTabs(tabList: List<ListUnityStateAsset>?, selected: ListUnityStateAsset?) {
        tabs = tabList
        selectedTab = selected
        notifyDataSetChanged()
    }

    fun setSelected(selected: ListUnityStateAsset?) {
        selectedTab = selected
        notifyDataSetChanged()
    }

    fun getSelected(): ListUnityStateAsset?{
        return selectedTab
    }



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UnityMaterialMenuTabViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_avatar_tab, parent, false)
        return UnityMaterialMenuTabViewHolder(view)
    }

    override fun getItemCount(): Int = tabs?.size ?: 0

    override fun onBindViewHolder(holder: UnityMaterialMenuTabViewHolder, position: Int) {
        // getOrNull leaves an out-of-range holder unbound, but that holder still gets the click
        // listener below.
        val item = tabs?.getOrNull(position)

        item?.let {
            holder.bind(it, it == selectedTab)
        }

        holder.itemView.setOnSafeClickListener {
            selectedTab = item
            onTabItemClick(selectedTab)
            notifyDataSetChanged()
        }
    }

    fun selectPosition(position: Int) {
        tabs?.let {
            // A null or empty list keeps the previous selection, while an out-of-range position
            // sets it to null.
            if (it.isNotEmpty()) {
                selectedTab = it.getOrNull(position)
                notifyDataSetChanged()
            }
        }
    }
}
