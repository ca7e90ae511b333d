/*
 * Builds tappable label buttons in rows of five and keeps at most one label chosen, which
 * getLabelId exposes. setGroupLabel splits the list into rows. addLabelRow creates one RadioGroup
 * per row and records each button's view id against its label id and a selected flag. onClick
 * updates those flags, and a tap on the chosen label clears the choice back to "-1".
 */
package com.ralvifen.local.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import com.ralvifen.common.utils.getDp
import com.ralvifen.local.model.LabelBean
import com.rallenia.obteto.R
import unnamed.LabelIdMap
import java.util.concurrent.ConcurrentHashMap

class MailListLabelView(context: Context, attrs: AttributeSet?): FrameLayout(context,attrs), View.OnClickListener {

    private val labelIdMap  = LabelIdMap<Int,String>()
    private val selectedMap  = ConcurrentHashMap<Int,Boolean>()
    private lateinit var radioGroupLayout: RadioGroup
    /**
     * "-1" is the value held whenever no label is chosen.
     */
    private var selectedLabelId: String = "-1"

    fun getLabelId(): String = selectedLabelId

    /**
     * Keeps every key and only resets its flag to false.
     */
    fun clearSelection(){
        for (index in selectedMap.entries){
           selectedMap.put(index.key,false)
        }
    }

    private fun addLabelRow(labels: List<LabelBean>?, row: Int) {
        radioGroupLayout = RadioGroup(context).apply {
            orientation = RadioGroup.HORIZONTAL
            weightSum = 5f
        }
        // Rows are stacked inside the FrameLayout by top margin, 40 dp apart.
        val params = LayoutParams(LayoutParams.MATCH_PARENT, 60.getDp()).apply {
            topMargin = row * 40.getDp()
        }
        radioGroupLayout.layoutParams = params

        // With weightSum 5 and weight 1 per zero-width button, each button takes a fifth of the
        // row, and a shorter row leaves the rest empty.
        labels?.forEachIndexed { index, label ->
            val radioButton = RadioButton(context).apply {
                text = label.label_name
                setTextColor(context.resources.getColor(R.color.color_0b0b0b))
                // Ids depend on the row and the index within the row, starting at 74513.
                id = 74512 + row * 5 + index + 1
                isSelected = false
                buttonDrawable = null
                gravity = Gravity.CENTER
                setOnClickListener(this@MailListLabelView) // Add the click listener
            }
            // For example, row 1 index 2 gets id 74512 + 5 + 2 + 1 = 74520, the key used in both
            // maps.
            labelIdMap[radioButton.id] = label.label_id
            selectedMap[radioButton.id] = false
            radioButton.setBackgroundResource(R.drawable.mail_label)
            val params = LinearLayout.LayoutParams(0.getDp(), 30.getDp(), 1f).apply {
                gravity = Gravity.CENTER
                if (index + 1 != labels.size) {
                    rightMargin = 8.getDp()
                }
            }
            radioButton.layoutParams = params

            radioGroupLayout.addView(radioButton)
        }
        addView(radioGroupLayout)
    }

    override fun onClick(v: View?) {
        if (true == selectedMap[v!!.id]) {
            radioGroupLayout.clearCheck()
            clearSelection()
            selectedLabelId = "-1"
        } else {
            selectedLabelId = labelIdMap[v.id].toString()
            clearSelection()
            selectedMap[v.id] = true
        }
    }

    fun setGroupLabel(labels: List<LabelBean>?){
        // labels must not be null. With 7 labels, 7 / 5 = 1, so rows 0 and 1 get sublists 0..5 and
        // 5..7. Fewer than five labels give 0 and a single row.
        val maxSize = labels!!.size / 5;
        if (maxSize == 0) {
            addLabelRow(labels, maxSize)
        } else {
            for (row in 0..maxSize) {
                addLabelRow(labels.subList(row * 5, minOf(labels.size, row * 5 + 5)), row)
            }
        }
    }


}
