/*
 * Builds and sends tracking events for a buzz page: clicks, likes, comments, page exposure and
 * batched item impressions. Events are tagged with the page, and some also carry the distribution
 * scene and the current topic. onExposure buffers impressions by buzz id, and report flushes them.
 * When the helper is registered as a lifecycle observer, ON_PAUSE triggers report. Flushed ids are
 * remembered, so later exposures of the same item are dropped. Topic fields are read when an event
 * is sent, so setTopic must run before the events that should carry them.
 */
package com.rallenia.obteto.local.analysis

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.rallenia.obteto.common.utils.toJson
import com.rallenia.obteto.common.utils.tryCatch
import com.rallenia.obteto.local.buzz.bean.BuzzModel
import com.rallenia.obteto.track.LocalTrack
import com.rallenia.obteto.xarc.xrouter.ResultResolver
import com.rallenia.obteto.yac.aninterface.PerformanceMonitorServiceBean
import org.json.JSONArray
import org.json.JSONObject
import utils.track.PerformanceMonitorServices

class BuzzAnalyticsHelper(page: String, val scene: String) : AbsAnalysisHelper(page), LifecycleObserver {

    /**
     * Trace id from the performance monitor in initFirebase. It stays empty until that call
     * succeeds.
     */
    var mPageTraceId: String = ""

    /**
     * Pending impressions, mapping buzz id to its trans_info string until the next report.
     */
    private val waitExportContainer = mutableMapOf<String, String>()
    /**
     * Buzz ids already sent by report. The set only grows, so each item is reported at most once
     * for the life of this helper.
     */
    private val exported = mutableSetOf<String>()

    /**
     * Set together by setTopic. While topicId is null, clickItem and report leave out both topic
     * fields.
     */
    private var topicId: String? = null
    private var topicTitle: String? = null

    fun clickBonDetail(buzz: BuzzModel?) {
        LocalTrack.clickDoc(
            LocalTrack.Builder()
                .setPage(page)
                .setCard("bon_card")
                .addParams("doc_id", buzz?.bon_index_id)
                .addParams("friend_id", buzz?.userid)
                .build()
        )
    }

    fun clickItem(buzzModel: BuzzModel) {
        LocalTrack.clickItem {
            tryCatch {
                // A null trans_info becomes an empty string, which JSONObject cannot parse. The
                // parse is wrapped in tryCatch.
                this.addParams("trans_info", JSONObject(buzzModel.trans_info ?: ""))
            }
            // The topic title is only added together with a topic id.
            topicId?.let {
                this.addParams("buzz_topic_id", it)
                this.addParams("buzz_topic_title", topicTitle)
            }
            setPage(page)
            addParams("distribution_scene", scene)
            addParams("item_id", buzzModel.buzz_id)
        }
    }

    fun clickProfileWidget() {
        LocalTrack.clickWidget {
            LocalTrack.Builder()
                .setPage(page)
                .setCard("head_card")
                .build()
        }
    }

    fun exposeBuzzDetail(buzzModel: BuzzModel?) {
        LocalTrack.exposePage {
            LocalTrack.Builder()
                .setPage(page)
                .addParams("buzz_id", buzzModel?.buzz_id)
                .addParams("doc_id", buzzModel?.bon_index_id)
                .addParams("buzz_topic_id", topicId)
                .addParams("buzz_type", buzzModel?.buzz_type)
                .addParams("publish_time", buzzModel?.create_time)
                .addParams("friend_id", buzzModel?.userid)
                .build()
        }
    }

    /**
     * Starts a performance trace for the buzz detail page. On success the result is cast to
     * JSONObject and its traceId is kept. The fail callback does nothing, so mPageTraceId stays
     * empty.
     */
    fun initFirebase() {
        PerformanceMonitorServices.postAction("startTrace",
            PerformanceMonitorServiceBean(bizType = "openPage", bizPage = "userSpace", bizModule = "detail", traceName = "buzz"),
            object : ResultResolver {
                override fun fail(code: Int, msg: String?, tips: String?) {
                }

                override fun success(result: Any?) {
                    mPageTraceId = (result as JSONObject).optString("traceId")
                }
            })
    }

    /**
     * Ids that report has already sent are ignored here.
     */
    fun onExposure(item: BuzzModel) {
        if (exported.contains(item.buzz_id)) return
        // Items with itemType 1 or 2 are never queued for impressions.
        if (isInterferenceType(item)) return

        // A second exposure of the same id before report replaces the earlier trans_info rather
        // than adding an entry.
        waitExportContainer[item.buzz_id] = item.trans_info
    }

    /**
     * Flushes pending impressions each time the observed lifecycle pauses.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        report()
    }

    fun postComment(buzzModel: BuzzModel?) {
        LocalTrack.postComment(
            LocalTrack.Builder()
                .setPage(page)
                .setCard("comment_card")
                .addParams("doc_id", buzzModel?.bon_index_id)
                .addParams("buzz_id", buzzModel?.buzz_id)
                .addParams("doc_type", if (buzzModel?.bon_index_type == "102") "offline_event" else buzzModel?.content_type)
                .addParams("friend_id", buzzModel?.userid)
                .build()
        )
    }

    fun postLike(buzzModel: BuzzModel?) {
        LocalTrack.postLike(
            LocalTrack.Builder()
                .setPage(page)
                .setCard("thumb_up_card")
                .addParams("doc_id", buzzModel?.bon_index_id)
                .addParams("buzz_id", buzzModel?.buzz_id)
                .also {
                    tryCatch {
                        it.addParams("trans_info", JSONObject(buzzModel?.trans_info ?: ""))
                    }
                }
                .addParams("doc_type", if (buzzModel?.bon_index_type == "102") "offline_event" else buzzModel?.content_type)
                .addParams("friend_id", buzzModel?.userid)
                .addParams("buzz_topic_id", topicId)
                .addParams("publish_time", buzzModel?.create_time)
                .build()
        )
    }

    /**
     * The queue is copied, its ids are marked exported and the queue is cleared, all before the
     * empty check. A call with nothing queued therefore sends nothing.
     */
    fun report() {
        val items = waitExportContainer.toMap()
        exported.addAll(items.keys)
        waitExportContainer.clear()
        if (items.isEmpty()) return
        val arrayList = mutableListOf<JSONObject>()
        // Each queued id becomes one JSON object with the scene, the item id, the optional topic,
        // and trans_info when it is non-empty and parses. For example, two queued ids give a
        // two-element xview_items array.
        for ((key, it) in items) {
            val attrList = mutableListOf<JSONObject>()
            val attr = JSONObject()
            attr.put("distribution_scene", scene)
            attr.put("item_id", key)
            topicId?.let {
                attr.put("buzz_topic_id", it)
                attr.put("buzz_topic_title", topicTitle)
            }
            if (it.isNotEmpty())
                tryCatch {
                    attr.put("trans_info", JSONObject(it))
                }
            attrList.add(attr)
            arrayList.addAll(attrList)
        }

        // The objects are passed through toJson and reparsed into the JSONArray sent as
        // xview_items.
        val jsonArray = if (arrayList.isNotEmpty()) JSONArray(arrayList.toJson()) else JSONArray()
        LocalTrack.rviewList(
            LocalTrack.Builder()
                .setPage(page)
                .addParams("xview_items", jsonArray)
                .build()
        )
    }

    /**
     * Affects only events built afterwards. Queued impressions take whatever topic is current when
     * report runs.
     */
    fun setTopic(topicId: String, topicTitle: String) {
        this.topicId = topicId
        this.topicTitle = topicTitle
    }

    private fun isInterferenceType(item: BuzzModel): Boolean {
        return item.itemType == 1 ||
                item.itemType == 2
    }
}
