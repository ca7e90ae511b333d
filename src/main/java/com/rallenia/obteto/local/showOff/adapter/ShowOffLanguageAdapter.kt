/*
 * RecyclerView adapter that lists app languages, keeps at most one row selected through taps, and
 * saves the chosen language on request. Binding and tapping both keep currentSelectPosition in
 * step with the items' isSelected flags. setSelectLanguage later reads that position to store the
 * tag for the current user and to reconfigure speech.
 */
package com.rallenia.obteto.local.showOff.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.rallenia.obteto.R
import com.rallenia.obteto.common.utils.AppLanguageUtil
import com.rallenia.obteto.common.utils.LogUtils
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.local.model.AppLanguageItemModel
import com.rallenia.obteto.local.showOff.OnLanguageSelectedListener
import service.speech.SpeechHelperManager
import utils.UserInfoServiceManager

class ShowOffLanguageAdapter(private val listener: OnLanguageSelectedListener) :
    RecyclerView.Adapter<ShowOffLanguageAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val label: TextView
        val selector: ImageView
        val labelView: View

        init {
            label = view.findViewById(R.id.language)
            selector = view.findViewById(R.id.selector)
            labelView = view
        }
    }

    val dataList = mutableListOf<AppLanguageItemModel>()
    /**
     * -1 means nothing is selected yet. Binding a row whose item is already selected records its
     * index here.
     */
    var currentSelectPosition: Int = -1

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        holder.label.text = dataList[position].name
        holder.selector.isSelected = dataList[position].isSelected

        if (dataList[position].isSelected) {
            currentSelectPosition = position
        }

        // The position is captured at bind time, so a tap selects the index this row had when it
        // was last bound.
        holder.labelView.setOnSafeClickListener {
            setSelectedPosition(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.show_off_language_item, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount() = dataList.size

    private fun getItem(position: Int) = dataList[position]

    fun setSelectLanguage() {

        // Guards against -1 and against an index left stale after dataList shrank; in either case
        // only an error is logged.
        if (currentSelectPosition != -1 && currentSelectPosition < dataList.size) {
            AppLanguageUtil.setCurShowOffLangTagFromPop(UserInfoServiceManager.userId)
            AppLanguageUtil.setCurShowOffLangTag(
                UserInfoServiceManager.userId,
                dataList[currentSelectPosition].tag
            )
            // Clears the report flag for this user after the new tag is stored, ahead of the
            // speech reconfiguration and the report below.
            AppLanguageUtil.setBoopLanguageHasReport(UserInfoServiceManager.userId, false)
            SpeechHelperManager.setSpeechServiceBasedOnLanguage()

            //上传语言设置到服务端
            SpeechHelperManager.reportUserLanguage(dataList[currentSelectPosition].tag)
        } else {
            LogUtils.e("ShowOffLanguageAdapter", "Invalid currentSelectPosition: $currentSelectPosition")
        }
    }

    fun setSelectedPosition(position: Int) {
        // Tapping the already-selected row does nothing, so the listener does not fire again.
        // Example: current 2, tap 5: row 2 is cleared and redrawn, row 5 is set and redrawn, the
        // listener fires, and current becomes 5.
        if (currentSelectPosition != position) {
            dataList.forEachIndexed { index, item ->
                if (index != position && item.isSelected) {
                    item.isSelected = false
                    notifyItemChanged(index)
                }
            }

            getItem(position).isSelected = true
            notifyItemChanged(position)
            // The listener fires only after the flags change, but before currentSelectPosition is
            // updated.
            listener.onLanguageSelected()
            currentSelectPosition = position
        }
    }
}
