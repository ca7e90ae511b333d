/*
 * Shows location search results in a RecyclerView, highlighting the current search text from a
 * LocationViewModel and reporting row taps to an OnLocationEventListener. setSearchData fills or
 * extends the backing list, and it adds a no-data footer item when a page has fewer than ten
 * results or comes back empty. getItemViewType then picks a result row or the footer layout for
 * each entry, and only result rows are bound. viewModel and onLocationEventListener are assigned
 * from outside and may stay null, which turns off highlighting and click reporting.
 */
package com.rallenia.obteto.local.address.adapter

import android.annotation.SuppressLint
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.rallenia.obteto.R
import com.rallenia.obteto.local.address.viewmodel.LocationViewModel
import com.rallenia.obteto.local.showOff.listener.OnLocationEventListener
import com.rallenia.obteto.local.showOff.model.LocationAliasItemModel
import com.rallenia.obteto.local.showOff.model.LocationAliasModel

class SearchLocationAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        /**
         * These view type codes are compared with the item model's type field, so an item whose
         * type is 1 shows as a result row and any other value shows as the footer.
         */
        private const val TYPE_NORMAL = 1
        private const val TYPE_NO_DATA = 2
    }

    var viewModel: LocationViewModel? = null
    private var showCount: Int = 0
    var onLocationEventListener: OnLocationEventListener? = null
    /**
     * Backing list for the adapter; it may end with one synthetic footer item whose type is
     * TYPE_NO_DATA.
     */
    private val overFlowItems: ArrayList<LocationAliasItemModel> = arrayListOf()

    override fun getItemCount(): Int = overFlowItems.size

    override fun getItemViewType(position: Int): Int {
        // A position past the end of the list maps to the footer type instead of indexing out of
        // range.
        if (position >= overFlowItems.size) return TYPE_NO_DATA
        return if (overFlowItems[position].type == TYPE_NORMAL)
            TYPE_NORMAL else TYPE_NO_DATA
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (overFlowItems.size > position) {
            when (holder) {
                is ViewHolderOne -> {
                    // A blank search name counts as no search, because replacing an empty string
                    // would insert the font tag between every character.
                    val searchName = viewModel?.searchName?.takeIf { it.isNotEmpty() }
                    if (searchName != null) {
                        // Every exact, case-sensitive match of the search text is wrapped in a
                        // green font tag; for example, "Main Street" searched with "Main" becomes
                        // "<font ...>Main</font> Street". Only this branch parses the name as
                        // HTML.
                        val text = overFlowItems[position].osmName.replace(
                            searchName, "<font color='#47CC87'>$searchName</font>")
                        holder.nameView.text = Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)
                    } else {
                        holder.nameView.text = overFlowItems[position].osmName
                    }
                    // Visibility is set in both branches because rows are recycled, and a reused
                    // holder otherwise keeps the previous item's state.
                    if (overFlowItems[position].osmShowDistance) {
                        holder.distanceView.visibility = View.VISIBLE
                    } else {
                        holder.distanceView.visibility = View.GONE
                    }
                    holder.distanceView.text = String.format(overFlowItems[position].distance)
                    holder.labelView.setOnClickListener {
                        onLocationEventListener?.onEventOccurred(overFlowItems[position])
                    }
                }
                is ViewHolderTwo -> { }
            }
        }
    }

    /**
     * Any view type other than TYPE_NO_DATA, including an unexpected value, falls back to the
     * result row layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_NO_DATA -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.search_location_empty_item, parent, false)
                ViewHolderTwo(view)
            }
            else -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.search_location_item, parent, false)
                ViewHolderOne(view)
            }
        }
    }

    /**
     * Replaces the list when isAppend is false and adds to it otherwise, then redraws the whole
     * list through notifyDataSetChanged.
     */
    fun setSearchData(locationAliasModel: LocationAliasModel, isAppend: Boolean){
        showCount = locationAliasModel.count
        if (!isAppend) {
            overFlowItems.clear()
        }
        if (locationAliasModel.items.isNotEmpty()) {
            overFlowItems.addAll(locationAliasModel.items)
            // Fewer than ten results is treated as the last page: 7 items give 7 rows plus the
            // footer, while 10 items add no footer.
            if (locationAliasModel.items.size < 10) {
                val item = LocationAliasItemModel().apply { type = TYPE_NO_DATA }
                overFlowItems.add(item)
            }
            notifyDataSetChanged()
        } else {
            // An empty page adds a footer only if the list does not already end with one, so
            // repeated empty loads leave a single footer and skip the redraw.
            if (overFlowItems.isNotEmpty() && overFlowItems.last().type == TYPE_NO_DATA) {
                return
            } else {
                val item = LocationAliasItemModel().apply { type = TYPE_NO_DATA }
                overFlowItems.add(item)
                notifyDataSetChanged()
            }
        }
    }

    open class ViewHolderOne constructor(view: View) :  RecyclerView.ViewHolder(view) {
        val nameView: TextView = view.findViewById(R.id.name)
        val distanceView: TextView = view.findViewById(R.id.distance)
        val labelView: View = view
    }

    open class ViewHolderTwo(view: View) :  RecyclerView.ViewHolder(view)
}
