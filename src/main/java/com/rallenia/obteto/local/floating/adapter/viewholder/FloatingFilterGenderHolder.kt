/*
 * Builds the gender row from three inflated option views (male, female and unlimited), each with
 * its label and icon. The option matching the item's 1-based selectedGender is marked as selected.
 * A tap stores the new choice in the item and reports the 0-based option index to the listener.
 */
package com.rallenia.obteto.local.floating.adapter.viewholder

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.rallenia.obteto.R
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.extend.getDpToPx
import com.rallenia.obteto.extend.getStrRes
import com.rallenia.obteto.local.floating.adapter.FloatingFilterPopAdapter
import com.rallenia.obteto.local.floating.bean.FloatingFilterPopBean

class FloatingFilterGenderHolder(
        onItemClickListener: FloatingFilterPopAdapter.OnFloatingFilterItemClickListener?,
        view: View) : FloatingFilterBaseHolder(onItemClickListener, view) {

    override fun bindData(position: Int, data: FloatingFilterPopBean) {
        super.bindData(position, data)
        val container = getView<LinearLayout>(R.id.llGenderContainer)
        // Cleared first so that rebinding a reused holder does not add a second set of three
        // options.
        container.removeAllViews()
        for (i in 0 until 3) {
            val itemView = View.inflate(container.context, R.layout.floating_filter_pop_item_gender_item, null)
            itemView.findViewById<TextView>(R.id.tvGender).text = getText(i)
            // selectedGender is 1-based, the option index is 0-based
            itemView.findViewById<ViewGroup>(R.id.clGenderContent).isSelected = i + 1 == data.selectedGender
            val ivGender = itemView.findViewById<ImageView>(R.id.ivGenderIcon)
            ivGender.setImageResource(getImageResId(i))
            ivGender.isSelected = i + 1 == data.selectedGender
            // For example, tapping the second option sets selectedGender to 2 and calls
            // onGenderClick(1); the option views are not restyled here.
            itemView.setOnSafeClickListener {
                data.selectedGender = i + 1
                onItemClickListener?.onGenderClick(i)
            }
            // Each option is 100dp tall with 4dp side margins and weight 1, so the three options
            // share the container's space.
            container.addView(itemView, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    getDpToPx(100)).apply {
                weight = 1f
                setMargins(getDpToPx(4), 0, getDpToPx(4), 0)
            })
        }
    }

    /**
     * Index 2 uses R.drawable.gender_female_unknown, and any index outside 0 to 2 gives 0.
     */
    fun getImageResId(position: Int): Int {
        return when (position) {
            0 -> R.drawable.gender_male_bg
            1 -> R.drawable.gender_female_bg
            2 -> R.drawable.gender_female_unknown
            else -> 0
        }
    }


    /**
     * Indices outside 0 to 2 give an empty label.
     */
    fun getText(position: Int): String {
        return when (position) {
            0 -> getStrRes("world_floating_homepage_screening_popup_options_gender_male")
            1 -> getStrRes("world_floating_homepage_screening_popup_options_gender_female")
            2 -> getStrRes("world_floating_homepage_screening_popup_options_gender_unlimited")
            else -> ""
        }
    }
}
