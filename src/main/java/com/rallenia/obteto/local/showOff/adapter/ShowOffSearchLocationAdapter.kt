/*
 * Shows location search results in a RecyclerView with two row kinds: result rows (item type 1)
 * and a custom-name row used for every other type. setSearchData fills the backing list a page at
 * a time and adds the custom-name row after a short or empty page. getItemViewType and
 * onCreateViewHolder turn each item's type into a layout. onBindViewHolder highlights the search
 * text held by viewModel, shows a use-count label above the showCount threshold and passes clicks
 * to onLocationEventListener. Both viewModel and the listener are set from outside, and when
 * either is null the highlight or the callbacks are skipped.
 */
package com.rallenia.obteto.local.showOff.adapter

import android.annotation.SuppressLint
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.rallenia.obteto.R
import com.rallenia.obteto.common.utils.formatLimit
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.extend.getString
import com.rallenia.obteto.local.address.viewmodel.LocationViewModel
import com.rallenia.obteto.local.showOff.listener.OnLocationEventListener
import com.rallenia.obteto.local.showOff.model.LocationAliasItemModel
import com.rallenia.obteto.local.showOff.model.LocationAliasModel

class ShowOffSearchLocationAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Rows in display order, holding result items plus the type-2 items that setSearchData adds.
     */
    private val overFlowItems = ArrayList<LocationAliasItemModel>()
    var viewModel: LocationViewModel? = null
    var onLocationEventListener: OnLocationEventListener? = null
    /**
     * Threshold taken from the latest LocationAliasModel.count. A row shows its label only when
     * useCount is strictly greater, so with showCount 3 a useCount of 3 hides it and 4 shows it.
     */
    private var showCount = 0

    companion object {
        private const val TYPE_NORMAL = 1
        private const val TYPE_NO_DATA = 2
    }

    override fun getItemCount() = overFlowItems.size

    override fun getItemViewType(position: Int): Int {
        // Type 1 gives a result row. Any other type, and any position past the end of the list,
        // gives the custom-name row.
        return if (position < overFlowItems.size && overFlowItems[position].type == 1) {
            TYPE_NORMAL
        } else {
            TYPE_NO_DATA
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Positions outside the list are left unbound.
        if (overFlowItems.size > position) {
            if (holder is ViewHolderOne) {
                // Highlight the current search text inside the location name
                viewModel?.searchName?.takeIf { it.isNotEmpty() }?.also { tag ->
                    holder.name.text = Html.fromHtml(
                        overFlowItems[position].osmName.replace(
                            tag,
                            "<font color='#47CC87'>$tag</font>"
                        ), Html.FROM_HTML_MODE_LEGACY
                    )
                } ?: run {
                    holder.name.text = overFlowItems[position].osmName
                }

                // The label is set to GONE in the else branch so that a recycled holder does not
                // keep a label from an earlier row.
                if (overFlowItems[position].useCount > showCount) {
                    holder.label.visibility = View.VISIBLE
                    holder.label.text = String.format(
                        getString(R.string.map_showoff_chooselocation_label_usetimes),
                        formatLimit(overFlowItems[position].useCount, 999, "+")
                    )
                } else {
                    holder.label.visibility = View.GONE
                }

                // The whole row view is the click target, and the lambda reads overFlowItems at
                // the bound position when the click happens.
                holder.labelView.setOnClickListener {
                    onLocationEventListener?.onEventOccurred(overFlowItems[position])
                }
            } else if (holder is ViewHolderTwo) {
                holder.customNameEdit.setOnSafeClickListener {
                    onLocationEventListener?.onClickCustomNameEdit(overFlowItems[position])
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Only TYPE_NO_DATA inflates the empty layout. Every other type inflates the result
        // layout.
        return if (viewType == TYPE_NO_DATA) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.show_off_search_location_empty_item, parent, false)
            ViewHolderTwo(view)
        } else {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.show_off_search_location_item, parent, false)
            ViewHolderOne(view)
        }
    }

    /**
     * When isAppend is false the list is replaced, and when it is true the page is added after the
     * existing rows. A page of 7 items adds 7 rows plus one custom-name row, while a page of 10
     * adds no such row.
     */
    fun setSearchData(locationAliasModel: LocationAliasModel, isAppend: Boolean) {
        // The threshold is updated on every call, appended pages included, and applies to rows
        // that are already shown.
        showCount = locationAliasModel.count
        if (!isAppend) {
            overFlowItems.clear()
        }

        if (locationAliasModel.items.isNotEmpty()) {
            overFlowItems.addAll(locationAliasModel.items)
            // A short page means no more results: append the trailing custom-name item
            if (locationAliasModel.items.size < 10) {
                val itemModel = LocationAliasItemModel()
                itemModel.type = 2
                overFlowItems.add(itemModel)
            }
            notifyDataSetChanged()
        } else {
            // An empty page adds a custom-name row only when the last row is not one already, so
            // repeated empty pages do not stack them. After a clear, this leaves a list made of
            // that single row.
            if (overFlowItems.isNotEmpty() && overFlowItems.last().type == 2) {
                return
            }
            val itemModel = LocationAliasItemModel()
            itemModel.type = 2
            overFlowItems.add(itemModel)
            notifyDataSetChanged()
        }
    }

    /**
     * The label and name views are looked up once per holder. labelView is the root view that
     * takes row clicks.
     */
    open class ViewHolderOne(it: View) : RecyclerView.ViewHolder(it) {
        val label: TextView = it.findViewById(R.id.label)
        val name: TextView = it.findViewById(R.id.name)
        val labelView = it
    }

    open class ViewHolderTwo(it: View) : RecyclerView.ViewHolder(it) {
        val customNameEdit: TextView = it.findViewById(R.id.custom_name_edit)
    }
}
