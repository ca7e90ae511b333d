/*
 * Holds the three text views of one order row and, when the express number view is tapped, copies
 * that number to the clipboard.
 */
package com.ralvifen.main.print

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.ralvifen.common.base.BaseContext
import com.ralvifen.common.utils.AppCompatToast
import com.ralvifen.common.utils.setOnSafeClickListener
import com.ralvifen.main.R
import com.ralvifen.statistic.StatisticUtils
import org.json.JSONObject

class HistoryDeliveredViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val arriveTimeView: AppCompatTextView = itemView.findViewById(R.id.tv_arrive_time)
    val arriveStatusView: AppCompatTextView = itemView.findViewById(R.id.tv_arrive_status)
    val expressNoView: AppCompatTextView = itemView.findViewById(R.id.tv_express_no)

    init {
        // Set once per holder. The number is read from the view tag at click time, so it always
        // matches the row bound now. A tag that is not a String, as before the first bind, does
        // nothing.
        expressNoView.setOnSafeClickListener {
            val text = it.tag
            if (text is String) {
                val clipboardManager =
                    BaseContext.getContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // The number serves as both the clip label and the clip text. A toast then
                // confirms the copy before the event is logged.
                val clipData = ClipData.newPlainText(text, text)
                clipboardManager.setPrimaryClip(clipData)
                AppCompatToast.getInstance().showMsg(BaseContext.getContext(), R.string.main_copy_express_no_success, 0)

                val extJson = JSONObject()
                extJson.put("page", "PageHistoryPost")
                extJson.put("card", "express_number_card")
                // clickWidget 点击日志埋点
                StatisticUtils.onEventStatistic("clickWidget", extJson)
            }
        }
    }
}
