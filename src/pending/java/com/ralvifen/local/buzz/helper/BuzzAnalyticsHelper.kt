/*
 * Records analytics events for a buzz page, including clicks, likes, a detail-page exposure and a
 * batched exposure list. collectItem buffers each item's trans_info by buzz_id, and report() sends
 * the buffered entries as one list and marks their ids as sent. report() is annotated to run on
 * ON_PAUSE when this helper is registered as a lifecycle observer. Topic values from setTopic are
 * added to item clicks and to the batched exposures. startPageTrace fills traceId from its success
 * callback.
 */
package com.ralvifen.local.buzz.helper

import androidx.lifecycle.Lifecycle
import com.ralvifen.common.utils.toJson
import com.ralvifen.common.utils.tryCatch
import com.ralvifen.local.buzz.bean.BuzzModel
import com.ralvifen.track.LocalTrack
import org.json.JSONArray
import org.json.JSONObject
import unnamed.ActionResolver
import unnamed.BuzzItemCollector
import androidx.lifecycle.OnLifecycleEvent
import unnamed.TraceParams
import utils.track.PerformanceMonitorServices

class BuzzAnalyticsHelper(val page: String, val scene: String) : BuzzItemCollector {
    /**
     * Keyed by buzz_id, so collecting one id twice before a report keeps only the latest
     * trans_info.
     */
    private val pendingTransInfo = mutableMapOf<String, String>()
    /**
     * This set is never cleared, so each id is queued at most once for the lifetime of this
     * helper.
     */
    private val reportedIds = mutableSetOf<String>()
    private var topicId: String? = null
    private var topicTitle: String? = null
    /**
     * Stays empty until the startTrace success callback sets it.
     */
    var traceId = ""

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        report()
    }

    fun setTopic(topicId: String, topicTitle: String) {
        this.topicId = topicId
        this.topicTitle = topicTitle
    }

    fun trackBonCard(model: BuzzModel?) {
        LocalTrack.clickDoc(LocalTrack.PageParams().apply {
            withPage(page)
            withCard("bon_card")
            withParam("doc_id", model?.bon_index_id)
            withParam("friend_id", model?.userid)
        }.toJson())
    }

    //上报点击
    fun clickItem(buzzModel: BuzzModel) {
        LocalTrack.clickItem {
            withPage(page)
            withParam("distribution_scene", scene)
            withParam("item_id", buzzModel.buzz_id)
            // The title is sent only when a topic id is set, and it can be null.
            topicId?.run {
                withParam("buzz_topic_id", this)
                withParam("buzz_topic_title", topicTitle)
            }
            // With a null trans_info the empty string is parsed, and the JSONObject constructor
            // throws on it, so this step runs inside tryCatch.
            tryCatch {
                this.withParam("trans_info", JSONObject(buzzModel.trans_info ?: ""))
            }
        }
    }

    fun clickProfileWidget() {
        LocalTrack.clickWidgetAsync {
            LocalTrack.PageParams().run {
                withPage(page)
                withCard("head_card")
                toJson()
            }
        }
    }

    fun exposeBuzzDetail(model: BuzzModel?) {
        LocalTrack.exposePageAsync {
            LocalTrack.PageParams().run {
                withPage(page)
                withParam("doc_id", model?.buzz_id)
                withParam("friend_id", model?.userid)
                toJson()
            }
        }
    }

    fun startPageTrace() {
        val traceParams =
            TraceParams(index = "openPage", scope = "userSpace", page = "detail", extra = "buzz")
        PerformanceMonitorServices.callMethod("startTrace", traceParams, object : ActionResolver {
            override fun success(t: Any?) {
                val result = t as JSONObject
                // optString returns an empty string if the result has no traceId, and fail()
                // leaves the old value.
                traceId = result.optString("traceId")
            }

            override fun fail(code: Int, msg: String?, data: String?) {}
        })
    }

    // item types 1 and 2 are left out of the exposure report
    fun isExcludedItem(item: BuzzModel): Boolean {
        return item.itemType == 1 || item.itemType == 2
    }

    override fun collectItem(item: BuzzModel) {
        // Skips ids that were already reported and excluded types, so a later pending entry simply
        // replaces the earlier one.
        if (reportedIds.contains(item.buzz_id) || isExcludedItem(item)) return
        pendingTransInfo[item.buzz_id] = item.trans_info
    }

    fun trackThumbUp(model: BuzzModel?) {
        LocalTrack.postLike(LocalTrack.PageParams().apply {
            withPage(page)
            withCard("thumb_up_card")
            withParam("doc_id", model?.bon_index_id)
            withParam("buzz_id", model?.buzz_id)
            // A bon_index_type of "102" is reported as offline_event; otherwise content_type is
            // used, which is null when model is null.
            withParam("doc_type", if (model?.bon_index_type == "102") "offline_event" else model?.content_type)
            withParam("friend_id", model?.userid)
        }.toJson())
    }

    fun report() {
        // The ids are marked and the buffer is cleared before sending, so these ids are never
        // queued again, whatever happens to the send below.
        val reports = pendingTransInfo.toMap()
        reportedIds.addAll(reports.keys)
        pendingTransInfo.clear()
        if (reports.isEmpty()) {
            return
        }
        // Each entry becomes a one-element list and the lists are then flattened, so two pending
        // ids yield two item objects.
        val xViewItems = reports.map { reportEntry ->
            mutableListOf<JSONObject>().apply {
                JSONObject().run {
                    put("distribution_scene", scene)
                    put("item_id", reportEntry.key)
                    if (topicId != null) {
                        put("buzz_topic_id", topicId)
                        put("buzz_topic_title", topicTitle)
                    }
                    // Empty trans_info is left out instead of being parsed.
                    if (reportEntry.value.isNotEmpty()) {
                        tryCatch {
                            put("trans_info", JSONObject(reportEntry.value))
                        }
                    }
                    this@apply.add(this)
                }
            }
        }.flatten()
        // The list is serialized with toJson and parsed back into a JSONArray for the xview_items
        // parameter.
        val jsonArray = if (xViewItems.isNotEmpty()) JSONArray(xViewItems.toJson()) else JSONArray()
        LocalTrack.rviewList(LocalTrack.PageParams().also {
            it.withPage(page)
            it.withParam("xview_items", jsonArray)
        }.toJson())
    }
}
