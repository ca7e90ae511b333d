/*
 * Arranges location alias chips into at most three rows that fit this view's width, and keeps the
 * items that do not fit for the next call. setItems builds one candidate list from the caller's
 * items, the earlier overflow and the model's items. It inflates each chip with createItemView,
 * measures it and adds it only if it fits the space left on the row. Whatever is still unplaced
 * after three rows becomes the new overflow. Because it reads width, a call before layout gets a
 * negative limit, places nothing and moves every item to overflow.
 */
package com.rallenia.obteto.local.showOff.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.google.android.flexbox.FlexboxLayout
import com.rallenia.obteto.R
import com.rallenia.obteto.common.utils.LogUtils
import com.rallenia.obteto.common.utils.formatLimit
import com.rallenia.obteto.extend.getDpToPx
import com.rallenia.obteto.local.showOff.listener.OnLocationEventListener
import com.rallenia.obteto.local.showOff.model.LocationAliasItemModel
import com.rallenia.obteto.local.showOff.model.LocationAliasModel
import com.rallenia.obteto.local.storyConsume.util.loadByGlidePlaceHolder

class LocationFlexboxLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FlexboxLayout(context, attrs, defStyleAttr) {
    var onLocationEventListener: OnLocationEventListener? = null
    /**
     * Taken from the model's count; a chip shows its use count only when useCount is at least this
     * value. removeItemAndShowCurrent reuses it.
     */
    private var showCount = 0
    /**
     * Items left unplaced by the last setItems call; the next call appends them after the caller's
     * list.
     */
    private val overFlowItems = mutableListOf<LocationAliasItemModel>()
    /**
     * Reset at the start of each row, so after setItems it holds the last row tried; it is empty
     * when that row placed nothing.
     */
    var currentLineItems = mutableListOf<LocationAliasItemModel>()

    @SuppressLint("MissingInflatedId")
    private fun createItemView(locationAliasItemModel: LocationAliasItemModel): View {
        val inflater = LayoutInflater.from(context)
        val itemView = inflater.inflate(R.layout.item_show_off_location, this, false)

        itemView.findViewById<TextView>(R.id.name).text = locationAliasItemModel.aliasName

        // eventsImage starts hidden and is shown only for aliasType 2; userImage stays visible in
        // both cases but gets the avatar only for other types.
        itemView.findViewById<ImageView>(R.id.eventsImage).visibility = View.GONE
        itemView.findViewById<ImageView>(R.id.userImage).visibility = View.VISIBLE

        if (locationAliasItemModel.aliasType == 2) {
            itemView.findViewById<ImageView>(R.id.eventsImage).loadByGlidePlaceHolder(
                locationAliasItemModel.avatar, R.mipmap.placeholder_icon
            )
            itemView.findViewById<ImageView>(R.id.eventsImage).visibility = View.VISIBLE
        } else {
            itemView.findViewById<ImageView>(R.id.userImage).loadByGlidePlaceHolder(
                locationAliasItemModel.avatar, R.mipmap.placeholder_icon
            )
        }

        itemView.findViewById<TextView>(R.id.user_count).apply {
            text = String.format(
                context.getString(R.string.map_showoff_changelocation_label_usetimes),
                formatLimit(locationAliasItemModel.useCount, 999, "+")
            )
            // For example, with showCount 5 a chip with useCount 3 hides its count, while useCount
            // 5 shows it.
            this.visibility = if (showCount > locationAliasItemModel.useCount) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }

       itemView.setOnClickListener {
           onLocationEventListener?.onEventOccurred(locationAliasItemModel)
       }
        return itemView
    }

    /**
     * Removes only the first overflow item with a matching aliasId, and does nothing if there is
     * none; views already added are left alone.
     */
    fun removeItem(aliasId: String) {
        val iterator = overFlowItems.iterator()
        while (iterator.hasNext()) {
            val item = iterator.next()
            if (item.aliasId == aliasId) {
                iterator.remove()
                break
            }
        }
    }

    fun removeItemAndShowCurrent(aliasId: String) {
        removeItem(aliasId)
        // The copy is needed because setItems appends to and trims the list it is given, which
        // would otherwise change currentLineItems itself.
        setItems(LocationAliasModel().apply { count = showCount }, mutableListOf<LocationAliasItemModel>().apply {
            addAll(currentLineItems)
        })
    }

    /**
     * Mutates itemsMutable in place; candidates are tried in the order caller list, previous
     * overflow, then the model's items.
     */
    fun setItems(locationAliasModel: LocationAliasModel, itemsMutable: MutableList<LocationAliasItemModel>) {
        showCount = locationAliasModel.count
        itemsMutable.addAll(overFlowItems)
        itemsMutable.addAll(locationAliasModel.items)
        for (i in 0..2) {
            if (itemsMutable.isEmpty()) break // 如果没有元素了，直接退出循环
            // Allows 4dp on each side, so maxWidth is width minus 8dp.
            val margin = getDpToPx(4) * 2
            val maxWidth = width - margin
            currentLineItems = mutableListOf()
            var totalWidth = 0

            // Every remaining item is tried on each row, so a narrower item later in the list can
            // fill a gap. A chip that does not fit is inflated and then dropped.
            for (item in itemsMutable) {
                val itemView = createItemView(item)
                itemView.measure(0, 0) // 不限制宽高，按内容测量
                val params = itemView.layoutParams
                if (params is FlexboxLayout.LayoutParams) {
                    params.setMargins(getDpToPx(4), getDpToPx(0), getDpToPx(4), getDpToPx(8))
                    itemView.layoutParams = params
                    // For example, measuredWidth 100px with 4dp margins at density 2 gives 100 + 8
                    // + 8 = 116.
                    val itemWidth = itemView.measuredWidth + params.marginStart + params.marginEnd
                    // For example, with maxWidth 300 and totalWidth 200, a 116px item gives 316,
                    // so it is skipped on this row and tried again on the next.
                    if (totalWidth + itemWidth <= maxWidth) {
                        addView(itemView)
                        totalWidth += itemWidth
                        currentLineItems.add(item)
                    }
                } else {
                    LogUtils.e("CustomFlexboxLayout", "LayoutParams is null for item: $item")
                }
            }
            if (currentLineItems.isEmpty()) break // 如果没有添加到当前行的元素，直接退出循环
            // Uses equals, so any item equal to one placed on this row is removed as well.
            itemsMutable.removeAll(currentLineItems) // 更新剩余的 items
        }
        overFlowItems.clear()
        // Replaces the overflow rather than adding to it.
        overFlowItems.addAll(itemsMutable) // 剩下的元素放到 overFlowItems 中
    }
}
