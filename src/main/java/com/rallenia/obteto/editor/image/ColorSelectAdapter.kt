/*
 * Builds a row of circular colour swatches in code and keeps a single selection by writing
 * isSelect on the shared ColorSelectItem list. Taps, selectColor and clearSelected all change that
 * list and then call notifyDataSetChanged, which redraws every row. The selection listener fires
 * for a tap on an unselected item and for every selectColor call, but not for clearSelected.
 */
package com.rallenia.obteto.editor.image

import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.rallenia.obteto.common.widget.CircleImageView
import com.rallenia.obteto.editor.R

internal class ColorSelectAdapter(
    val data: List<ColorSelectItem>,
    val onSelectedListener: ((ColorSelectItem) -> Unit)? = null
) : RecyclerView.Adapter<ColorSelectViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ColorSelectViewHolder {
        // Each row is a 32dp container with 3dp side margins holding a 30dp circle centred on all
        // four sides, which leaves a 1dp gap around the circle.
        val itemView = ConstraintLayout(parent.context).apply {
            this.layoutParams = ViewGroup.MarginLayoutParams(
                resources.getDimensionPixelSize(R.dimen.dp_size_32),
                resources.getDimensionPixelSize(R.dimen.dp_size_32)
            ).apply {
                leftMargin = resources.getDimensionPixelSize(R.dimen.dp_size_3)
                rightMargin = resources.getDimensionPixelSize(R.dimen.dp_size_3)
            }
        }
        val imageView = CircleImageView(parent.context).apply {
            this.layoutParams = ConstraintLayout.LayoutParams(context.resources.getDimensionPixelSize(R.dimen.dp_size_30),
                context.resources.getDimensionPixelSize(R.dimen.dp_size_30)).apply {
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            }
        }
        itemView.addView(imageView)
        return ColorSelectViewHolder(itemView, imageView)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ColorSelectViewHolder, position: Int) {
        val itemData = data[position]
        holder.ivColor.apply {
            // Items that are not colour buttons show their drawable resource; colour items fill
            // the circle with their colour value.
            if (!itemData.isColorButtons) {
                setImageDrawable(AppCompatResources.getDrawable(context, itemData.unSelectDrawable))
            } else {
                setImageDrawable(ColorDrawable(itemData.color))
            }
            when (itemData.isSelect) {
                true -> setBorderColor(
                    ContextCompat.getColor(
                        context,
                        itemData.selectedBorderColor
                    )
                )
                else -> setBorderColor(
                    ContextCompat.getColor(
                        context,
                        itemData.unSelectBorderColor
                    )
                )
            }
            // The border width is a dimension resource id, converted to pixels here.
            setBorderWidth(context.resources.getDimensionPixelSize(itemData.borderWidth))
        }
        // The click listener captures itemData and position at bind time; every selection change
        // rebinds all rows, which keeps these values current.
        holder.itemView.setOnClickListener {
            // Tapping the item that is already selected does nothing and does not notify the
            // listener.
            if (itemData.isSelect) {
                return@setOnClickListener
            }
            // For example, with three items and item 1 tapped, items 0 and 2 become unselected and
            // item 1 becomes selected.
            data.forEachIndexed { index, item -> item.isSelect = index == position }
            onSelectedListener?.invoke(data[position])
            notifyDataSetChanged()
        }
    }

    /**
     * Unselects every item without notifying the listener, so no swatch shows the selected border
     * afterwards.
     */
    fun clearSelected() {
        data.forEach {
            it.isSelect = false
        }
        notifyDataSetChanged()
    }

    /**
     * Unlike a tap, reselecting the current position still invokes the listener. An out-of-range
     * position unselects every item and then throws at data[position].
     */
    fun selectColor(position: Int) {
        data.forEachIndexed { index, item -> item.isSelect = index == position }
        onSelectedListener?.invoke(data[position])
        notifyDataSetChanged()
    }
}
