/*
 * Shows a list of StickyBean entries where each entry is either a header row or an activity row,
 * chosen by its isHeader flag. setData swaps in the list and redraws everything. getItemViewType
 * maps the flag to view type 0 or 1, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder hands headerBean or itemBean to that holder. Tapping an activity row asks
 * UnityRequest to select that activity, closes the host activity when one was given, and records a
 * click event tagged with previousPage.
 */
package com.rallenia.obteto.local.showOff.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.rallenia.obteto.R
import com.rallenia.obteto.common.utils.getString
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.local.showOff.model.StickyBean
import com.rallenia.obteto.local.showOff.model.TopicListItem
import com.rallenia.obteto.local.storyConsume.util.loadByGlidePlaceHolder
import com.rallenia.obteto.track.LocalTrack

import org.json.JSONObject

import zap.unity.UnityRequest

class ShowOffMultiHeaderAdapter(private val activity: Activity? = null, private val previousPage: String? = null) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val TYPE_HEADER = 0
        private const val TYPE_ITEM = 1
    }

    private var items: List<StickyBean<TopicListItem, TopicListItem>> = listOf()

    override fun getItemViewType(position: Int): Int {
        // Returns 0, the same value as TYPE_HEADER, for header entries and 1 (TYPE_ITEM)
        // otherwise. onCreateViewHolder and onBindViewHolder test the same literal 0, so all three
        // must change together.
        return if (items[position].isHeader) 0 else 1
    }

    /**
     * Lets callers outside the adapter ask about a position. Like getItemViewType, it throws for
     * an index outside the current list.
     */
    fun isHeader(position: Int): Boolean {
        return items[position].isHeader
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // The casts below hold only because onCreateViewHolder built a HeaderViewHolder for type 0
        // and an ItemViewHolder for any other type.
        if (getItemViewType(position) == 0) {
            (holder as HeaderViewHolder).bind(item.headerBean)
        } else {
            (holder as ItemViewHolder).bind(item.itemBean)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0) {
            // Inflate and return HeaderViewHolder
            val headerView = LayoutInflater.from(parent.context)
                .inflate(R.layout.show_off_sticky_item_header, parent, false)
            HeaderViewHolder(headerView)
        } else {
            // Inflate and return ItemViewHolder
            val itemView =
                LayoutInflater.from(parent.context).inflate(R.layout.item_show_off_sticky, parent, false)
            ItemViewHolder(itemView, activity, previousPage)
        }
    }

    class ItemViewHolder(itemView: View, private val activity: Activity? = null, private val previousPage: String? = null) :
        RecyclerView.ViewHolder(itemView) {
        fun bind(item: TopicListItem) {
            itemView.findViewById<TextView>(R.id.name).text = item.nameText
            itemView.findViewById<TextView>(R.id.tips).text = item.descText

            itemView.findViewById<ImageView>(R.id.userImage).loadByGlidePlaceHolder(
                item.content?.activityElement?.iconUrl,
                R.mipmap.placeholder_item_icon
            )
            itemView.setOnSafeClickListener {
                val json = JSONObject().put("activityId", item.activityId)
                // The request's callback ignores its result, and the host activity is finished
                // before the tracking event is sent.
                UnityRequest.api().selectActivity(json) { _, _, _, _ -> }
                activity?.finish()
                LocalTrack.clickWidget {
                    LocalTrack.Builder().setPage("PageEditShowOff").setCard("activity_list_popup_card")
                        .addParams("activity_name", item.nameText ?: "")
                        .addParams("activity_id", item.activityId)
                        .addParams("previous_page", previousPage)
                        .build()
                }
            }
        }
    }

    class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(header: TopicListItem) {
            // topicKey is not shown as it is; it is passed to the app-level getString helper to
            // look up the header text.
            itemView.findViewById<TextView>(R.id.header_text).text =
                MainApp.getInstance().getString(header.topicKey)
        }

    }

    /**
     * Replaces the whole list by reference and rebinds every row, with no per-item change
     * animation.
     */
    fun setData(items: List<StickyBean<TopicListItem, TopicListItem>>) {
        this.items = items
        notifyDataSetChanged()
    }
}
