/*
 * Shows sex options as a single-choice list: tapping a row selects it, clears the previous choice
 * and reports the new item to the OnSexSelectedListener. Selection lives in each item's isSelected
 * flag. currentSelectPosition caches the index of the selected row so the old row can be cleared
 * without scanning the list.
 */
package com.rallenia.obteto.local.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.rallenia.obteto.R
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.local.dialog.OnSexSelectedListener
import com.rallenia.obteto.local.model.SexItemModel

class SexPickListAdapter(private val listener: OnSexSelectedListener) : RecyclerView.Adapter<SexPickListAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val label: TextView = view.findViewById(R.id.language)
        val selector: ImageView = view.findViewById(R.id.selector)
        val labelView: View = view
    }

    var dataList: MutableList<SexItemModel> = ArrayList()
    /**
     * -1 means no row is selected yet. Binding a row whose item is already selected sets this
     * value, so a preselected item in dataList is picked up once it is shown.
     */
    var currentSelectPosition = -1

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.label.text = dataList[position].name
        holder.selector.isSelected = dataList[position].isSelected
        if (dataList[position].isSelected) {
            currentSelectPosition = position
        }
        holder.labelView.setOnSafeClickListener {
            setSelectedPosition(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.show_off_language_item, parent, false
            )
        )

    private fun getItem(position: Int) = dataList[position]

    override fun getItemCount() = dataList.size

    fun setSelectedPosition(position: Int) {
        // Tapping the row that is already selected does nothing and does not notify the listener.
        // For example, with row 0 selected, tapping row 2 deselects and redraws row 0, selects and
        // redraws row 2, reports item 2, and then stores 2.
        if (currentSelectPosition != position) {
            if (currentSelectPosition != -1) {
                getItem(currentSelectPosition).isSelected = false
                notifyItemChanged(currentSelectPosition)
            }
            getItem(position).isSelected = true
            notifyItemChanged(position)
            listener.onSexSelected(getItem(position))
            currentSelectPosition = position
        }
    }
}
