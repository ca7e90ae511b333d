/*
 * Shows a horizontal row of map filter chips and keeps a single-selection rule when a chip is
 * tapped. The constructor adds edge and gap spacing to the RecyclerView and registers
 * item_place_filter for item type MAP_FILTER_TYPE_DEFAULT. It also installs a click handler that
 * updates the isSelected flags and passes the resulting selection to block. convert picks the icon
 * and tint by screenType, then styles the item view and title text by isSelected.
 */
package com.rallenia.obteto.local.googleMap.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Rect
import android.view.View
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rallenia.obteto.R
import com.rallenia.obteto.extend.getDpToPx
import com.rallenia.obteto.extend.getStrRes
import com.rallenia.obteto.local.analysis.AbsAnalysisHelper
import com.rallenia.obteto.local.glide.GlideModule
import com.rallenia.obteto.local.widget.AbsMultiItemAdapter

class MapFilterAdapter(parentView: RecyclerView, block: (MapFilterItem) -> Unit) :
    AbsMultiItemAdapter<MapFilterItem, AbsAnalysisHelper>() {

    init {
        // The first chip gets 16dp on its left and every other chip 3dp. The last chip gets 16dp
        // on its right and the rest 3dp, so neighbouring chips sit 6dp apart. A single chip is
        // both first and last, so it gets 16dp on each side.
        parentView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                val childAdapterPosition = parent.getChildAdapterPosition(view)
                when (childAdapterPosition) {
                    0 -> {
                        outRect.left = getDpToPx(16)
                    }
                    else -> {
                        outRect.left = getDpToPx(3)
                    }
                }
                // data.size is read at layout time, so the right margin follows the list's current
                // last item.
                if (childAdapterPosition == data.size - 1) {
                    outRect.right = getDpToPx(16)
                } else {
                    outRect.right = getDpToPx(3)
                }
            }
        })
        addItemType(MAP_FILTER_TYPE_DEFAULT, R.layout.item_place_filter)

        setOnItemClickListener { _, _, position ->
            val item = getItem(position)
            // Tapping the default chip while it is selected is ignored, so the default can't be
            // switched off directly.
            if (item.screenValue == MAP_FILTER_VALUE_DEFAULT && item.isSelected) return@setOnItemClickListener
            item.isSelected = !item.isSelected
            var select: MapFilterItem = item
            // Any other selected chip is cleared. If the tapped chip has just been switched off,
            // the default chip is selected and becomes what block receives. For example, tapping
            // the selected friends chip turns it off, selects default and passes default. Tapping
            // friends while default is selected clears default and passes friends.
            data.forEachIndexed { index, mapFilterItem ->
                if (mapFilterItem != item && mapFilterItem.isSelected) {
                    mapFilterItem.isSelected = false
                    notifyItemChanged(index)
                } else if (!item.isSelected && mapFilterItem.screenValue == MAP_FILTER_VALUE_DEFAULT) {
                    mapFilterItem.isSelected = true
                    notifyItemChanged(index)
                    select = mapFilterItem
                }
            }
            // The loop never notifies the tapped chip itself, so it is refreshed here.
            notifyItemChanged(position)
            block.invoke(select)
        }
    }

    override fun convert(holder: BaseViewHolder, item: MapFilterItem) {
        holder.setText(R.id.tvPlaceFilter, getStrRes(item.title))
        when (item.screenType) {
            MAP_FILTER_TYPE_DEFAULT -> {
                // For any screenValue other than default or friends, res is null and
                // setImageResource is skipped.
                val res = when (item.screenValue) {
                    MAP_FILTER_VALUE_DEFAULT -> {
                        R.drawable.icon_map_filter_recommend
                    }
                    MAP_FILTER_VALUE_FRIENDS -> {
                        R.drawable.icon_map_filter_friends
                    }
                    else -> {
                        null
                    }
                }
                res?.let { holder.setImageResource(R.id.ivPlaceFilter, it) }
                holder.getView<AppCompatImageView>(R.id.ivPlaceFilter).imageTintList =
                    itemImageViewTint(context, item.isSelected)
            }
            MAP_FILTER_TYPE_KEYWORDS -> {
                holder.setImageResource(R.id.ivPlaceFilter, R.drawable.icon_map_filter_keywords)
                holder.getView<AppCompatImageView>(R.id.ivPlaceFilter).imageTintList =
                    itemImageViewTint(context, item.isSelected)
            }
            // Q&A and activity chips load a remote icon with the logo as placeholder. The tint is
            // set to null so the image keeps its own colours whether or not the chip is selected.
            MAP_FILTER_TYPE_Q_A, MAP_FILTER_TYPE_ACTIVITY -> {
                GlideModule.withContext(holder.itemView.context).loadUrl(item.icon)
                    .placeholder(R.drawable.icon_logo)
                    .into(holder.getView<ImageView>(R.id.ivPlaceFilter))
                holder.getView<AppCompatImageView>(R.id.ivPlaceFilter).imageTintList =
                    itemImageViewTint(context, null)
            }
            else -> {

            }
        }
        // Selection is shown on the root view's selected state and by switching the title to the
        // inverse text appearance.
        holder.itemView.isSelected = item.isSelected
        holder.getView<AppCompatTextView>(R.id.tvPlaceFilter).setTextAppearance(
            holder.itemView.context, if (item.isSelected)
                R.style.TextAppearance_TextView_Content1_InverseP100 else
                R.style.TextAppearance_TextView_Content1P100
        )
    }

    /**
     * true gives the inverse content colour and false the normal content colour. null gives no
     * tint, which the Q&A and activity branch passes to clear any tint.
     */
    private fun itemImageViewTint(context: Context, isSelected: Boolean?): ColorStateList? {
        return when (isSelected) {
            true -> {
                AppCompatResources.getColorStateList(
                    context, R.color.content_1_inverse_p100
                )
            }
            false -> {
                AppCompatResources.getColorStateList(context, R.color.content_1_p100)
            }
            else -> {
                null
            }
        }
    }

}

//默认按键
const val MAP_FILTER_TYPE_DEFAULT = 0

//活动按键
const val MAP_FILTER_TYPE_ACTIVITY = 1

//关键字按钮
const val MAP_FILTER_TYPE_KEYWORDS = 2

//QA按钮
const val MAP_FILTER_TYPE_Q_A = 3

//精选
const val MAP_FILTER_VALUE_DEFAULT = "default"

//我的好友
const val MAP_FILTER_VALUE_FRIENDS = "my_friends"
