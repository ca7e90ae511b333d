/*
 * Shows a list of menu icons, each with a selection marker that a tap toggles. Items are held in
 * an internal list filled by addItem and addItems. Each tap flips isSelected on the stored bean
 * itself, updates the marker in place and reports the item name and its new state to the listener
 * set through setOnItemClickListener.
 */
package com.rallenia.obteto.local.googleMap.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import com.rallenia.obteto.R

import java.util.ArrayList

class MenuItemAdapter : RecyclerView.Adapter<MenuItemAdapter.ItemViewHolder>() {
    private var onItemClickListener: OnItemClickListener? = null

    /**
     * Holds the same bean objects that callers pass in, so a toggle here is visible to any caller
     * that keeps a reference to them.
     */
    private val data = mutableListOf<MenuInnerItemBean>()

    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val icon: AppCompatImageView = itemView.findViewById(R.id.ivItemIcon)
        val iconSelected: AppCompatImageView = itemView.findViewById(R.id.iv_menu_selected)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.item_map_menu_item, parent, false)
        return ItemViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val itemData = data[position]
        holder.icon.setImageResource(itemData.icon)
        holder.iconSelected.visibility =
            if (itemData.isSelected) View.VISIBLE else View.GONE
        // The click listener is reattached on every bind so it always acts on the bean now at this
        // position; the marker is changed directly without notifying the adapter.
        holder.itemView.setOnClickListener {
            itemData.isSelected = !itemData.isSelected
            holder.iconSelected.visibility =
                if (itemData.isSelected) View.VISIBLE else View.GONE
            // The listener is optional; with none set, the toggle and the marker update still
            // happen.
            onItemClickListener?.onItemClickListener(itemData.name, itemData.isSelected)
        }
    }

    /**
     * Entries are only ever appended and the whole list is rebound; adding the same bean again
     * lists it twice.
     */
    fun addItem(menuBean: MenuInnerItemBean) {
        data.add(menuBean)
        notifyDataSetChanged()
    }

    fun addItems(menuBeans: ArrayList<MenuInnerItemBean>) {
        data.addAll(menuBeans)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = data.size

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }
}
