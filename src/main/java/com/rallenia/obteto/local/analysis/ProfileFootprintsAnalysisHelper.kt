/*
 * Tracks the footprints map page for one friend through a page-open performance trace and exposure
 * and click events. Every event carries friendId or previousePage. startTrace asks
 * PerformanceMonitorServices to start a trace and stores the returned traceId in mPageTraceId when
 * the success callback runs. stopTrace posts a stop only once that id is set, so it must follow a
 * successful startTrace; otherwise it sends nothing. Events go to LocalTrack as JSONObjects.
 */
package com.rallenia.obteto.local.analysis

import com.rallenia.obteto.track.LocalTrack
import com.rallenia.obteto.xarc.xrouter.ResultResolver
import com.rallenia.obteto.yac.aninterface.PerformanceMonitorServiceBean
import org.json.JSONObject
import utils.track.PerformanceMonitorServices

class ProfileFootprintsAnalysisHelper(
    val friendId: String,
    val previousePage: String
) : AbsAnalysisHelper("PageShowoffMap") {

    /**
     * Stays null until startTrace succeeds, and only stopTrace reads it.
     */
    private var mPageTraceId: String? = null

    fun startTrace() {
        PerformanceMonitorServices.postAction(
            "startTrace",
            PerformanceMonitorServiceBean(
                traceName = "openPage",
                bizType = "profile",
                bizPage = "footprints",
                bizModule = "open"
            ), object : ResultResolver {
                // A failed start is ignored and leaves mPageTraceId as it was.
                override fun fail(code: Int, msg: String?, tips: String?) {}

                override fun success(result: Any?) {
                    // The success result is taken to be a JSONObject that holds the trace id under
                    // "traceId".
                    val json = result as JSONObject
                    mPageTraceId = json.optString("traceId")
                }
            }
        )
    }

    fun exposePage() {
        LocalTrack.exposePage {
            JSONObject().apply {
                put("page", page)
                put("friend_id", friendId)
                put("previouse_page", previousePage)
            }
        }
    }

    fun stopTrace() {
        // Without a stored trace id no stop is posted, and the null resolver means the stop result
        // is never observed.
        mPageTraceId?.let {
            PerformanceMonitorServices.postAction(
                "stopTrace",
                PerformanceMonitorServiceBean(traceId = it), null)
        }
    }

    /**
     * Unlike the marker click, this event carries no friend_id.
     */
    fun clickBlopeeEntrance() {
        LocalTrack.clickWidget {
            JSONObject().apply {
                put("page", page)
                put("card", "my_blopee")
                put("previouse_page", previousePage)
            }
        }
    }

    fun clickNearViewMarkers() {
        LocalTrack.clickWidget {
            JSONObject().apply {
                put("page", page)
                put("friend_id", friendId)
                put("card", "small_agg_showoff")
                put("previouse_page", previousePage)
            }
        }
    }
}
