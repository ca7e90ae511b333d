/*
 * Shows the options of one question as a selectable list, one row per option, and reports the
 * tapped position to the caller. Each accepted tap passes a 500 ms time check, marks that row
 * selected, calls onItemClick and vibrates briefly. The adapter keeps the selection as a single
 * position and applies it to each row's selected flag when the row binds.
 */
package com.rallenia.obteto.local.chat.ui.soulmate.adapter

import android.os.Vibrator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.obteto.qupid.question.proto.common.QupidQuestionAnswerInfoOuterClass
import com.rallenia.obteto.common.utils.VibratorCompat
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.local.chat.R

import utils.AppStateObservable

class SoulmateQAAdapter(
    private val qaItem: QupidQuestionAnswerInfoOuterClass.QupidQuestionAnswerInfoOrBuilder?,
    private val onItemClick: (Int) -> Unit
) : RecyclerView.Adapter<SoulmateQAAdapter.QAViewHolder>() {

    // 定义防抖间隔（单位：毫秒）
    private val clickInterval: Long = 500 // 500ms 内只响应一次
    /**
     * All rows share this timestamp, so a tap on any row soon after the last accepted tap is
     * ignored. For example, with taps at 1000 ms and 1300 ms, the second is dropped because 300 is
     * less than 500.
     */
    private var lastClickTime: Long = 0  // 记录上一次点击时间
    /**
     * -1 matches no row, so nothing shows as selected until the first accepted tap.
     */
    private var currentSelectedPosition = -1

    inner class QAViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleTextView: TextView = itemView.findViewById(R.id.qa_item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QAViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.soulmate_qa_item, parent, false)
        return QAViewHolder(view)
    }

    override fun onBindViewHolder(holder: QAViewHolder, position: Int) {
        holder.titleTextView.text = qaItem?.getOptions(position)
        holder.itemView.isSelected = (currentSelectedPosition == position)
        holder.itemView.setOnSafeClickListener {
            val currentTime = System.currentTimeMillis()
            if (currentTime - lastClickTime >= clickInterval) { // 如果超过防抖间隔才响应点击
                lastClickTime = currentTime
                updateSelection(position)
                onItemClick(position)
                //震动反馈
                val vibrator = AppStateObservable.getTopActivity().getSystemService(Vibrator::class.java)
                VibratorCompat.vibrate(vibrator, 50)
            }
        }
    }

    override fun getItemCount(): Int {
        return qaItem?.getOptionsCount() ?: 0
    }

    private fun updateSelection(selectedPosition: Int) {
        currentSelectedPosition = selectedPosition
        // Rebinding every row is needed so the previously selected row also loses its selected
        // state.
        notifyDataSetChanged() // 刷新所有 item 的状态
    }
}
