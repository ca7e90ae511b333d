/*
 * Feeds a RecyclerView with a mixed list in which each Int becomes a match button and each String
 * becomes a question tag. The match row shows the match times from soulmateMatchTimesData and asks
 * viewModel for a match on click. A question row opens SoulmateQAActivity with the current themeId
 * and logs a click. Binding reads themeId, viewModel and the match data at that moment, so callers
 * set them before or while rows are shown.
 */
package com.rallenia.obteto.local.chat.ui.soulmate.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.local.chat.R
import com.rallenia.obteto.local.chat.ui.soulmate.SoulmateQAActivity
import com.rallenia.obteto.local.chat.ui.soulmate.viewmodel.SoulmateViewModel
import com.rallenia.obteto.local.model.SoulmateMatchTimesModel
import com.rallenia.obteto.news.util.Util
import com.rallenia.obteto.track.LocalTrack
import org.json.JSONObject

/**
 * 入口adapter
 */
class QAEnterAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val TYPE_MATCH = 0
        private const val TYPE_QA = 1
    }

    /**
     * The element type picks the row: Int for match, String for question. Any other type throws
     * when its view type is asked for.
     */
    private var items: List<Any> = emptyList()

    private var themeId: String? = null

    var soulmateMatchTimesData: SoulmateMatchTimesModel? = null
        set(value) {
            // Any new value redraws every row, so the match label and selected state pick it up.
            field = value
            notifyDataSetChanged()
        }

    var viewModel : SoulmateViewModel ? = null

    fun getThemeID(): String? {
        return themeId
    }

    fun setThemeID(value: String?) {
        themeId = value
    }

    fun getItemsData(): List<Any> {
        return items
    }

    fun setItemsData(items: List<Any>) {
        // Appends to the current items instead of replacing them, then redraws all rows; passing
        // the same list twice shows it twice.
        this.items += items
        notifyDataSetChanged()
    }


    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is Int -> TYPE_MATCH
            is String -> TYPE_QA
            else -> throw IllegalArgumentException("Unsupported item type")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_MATCH -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.match_view, parent, false)
                MatchViewHolder(view)
            }

            TYPE_QA -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.soulmate_bottom_input_tag_item, parent, false)
                QAViewHolder(view)
            }

            else -> throw IllegalArgumentException("Unsupported view type")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is MatchViewHolder -> {
                holder.bind()
            }

            is QAViewHolder -> {
                // QAViewHolder is only created for TYPE_QA, which comes from a String item, so
                // this cast holds.
                val data = items[position] as String
                holder.bind(data)
            }
        }
    }

    inner class MatchViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind() {
            // The listener is set again on each bind, replacing the previous one; the view model
            // call is skipped when viewModel is null.
            itemView.setOnSafeClickListener {
                viewModel?.requestSoulmateMatch()
            }
            itemView.findViewById<TextView>(R.id.tvMatchTimes).text = String.format(
                Util.getString(R.string.cupid_chat_match_button),
                soulmateMatchTimesData?.timesStr()
            )
            itemView.findViewById<LinearLayout>(R.id.llMatch)?.run {
                // Selected when the used times equal the limit, e.g. 3 of 3; it is also selected
                // when there is no match data, since null equals null.
                isSelected = soulmateMatchTimesData?.matchTimes == soulmateMatchTimesData?.matchLimit
            }
        }
    }

    inner class QAViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(item: String) {
            itemView.findViewById<TextView>(R.id.tvMatchTitle).text = item
            itemView.setOnSafeClickListener {
                val context = itemView.context ?: return@setOnSafeClickListener
                val intent = Intent(context, SoulmateQAActivity::class.java)
                // themeId is read at click time, so a later setThemeID changes what an already
                // bound row sends.
                intent.putExtra("theme_id", themeId)
                context.startActivity(intent)
                LocalTrack.clickWidget {
                    JSONObject()
                        .put("page", "PageQupidChat")
                        .put("action_id", "answer")
                        .put("source_from", "qupid_entrance")
                        .put("theme_id", themeId)
                }
            }
        }
    }

}
