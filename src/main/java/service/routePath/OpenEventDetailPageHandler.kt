/*
 * Shows an event-detail dialog for the route's event and space ids, and keeps the newest dialog in
 * a field. A later "kEventJoinActionSelectBackNotification" XBaseEvent can then show it again.
 * openPage reads the params and posts the dialog to the UI thread. It reports success at once,
 * before the posted block has run. The instance subscribes itself to EventBus when it is built.
 */
package service.routePath

import androidx.fragment.app.FragmentActivity
import com.rallenia.obteto.common.utils.runOnUiThread
import com.rallenia.obteto.routepath.RouteAction
import com.rallenia.obteto.xarc.xevent.XBaseEvent
import com.ralvifen.local.unity.dialog.event.EventDetailDialog
import com.ralvifen.local.unity.dialog.event.EventDetailFrom
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import utils.AppStateObservable

/**
 *  事件详情页
 */
// The key is the one B's route collector gives this handler; nothing else registered it.
@RouteAction("event_detail_page")
class OpenEventDetailPageHandler : AOpenPageHandler() {

    /**
     * Holds onResult only while openPage runs; it is invoked once and then cleared.
     */
    private var resultCallback: ((Boolean, String) -> Unit)? = null

    /**
     * The most recent dialog; each new request dismisses it before storing the replacement, so
     * this handler keeps one dialog up at a time.
     */
    private var dialog: EventDetailDialog? = null

    init {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    private fun showEventDetailDialog(
        eventId: String,
        eventSpaceId: String,
        from: String,
        eventDetailParams: String
    ) {
        // When the current activity is not a FragmentActivity, or is null, nothing is shown and
        // the stored dialog is left as it was.
        if (AppStateObservable.getActivity() is FragmentActivity) {
            dialog?.dismiss()
            val manager = (AppStateObservable.getActivity() as FragmentActivity).supportFragmentManager
            val dialog = EventDetailDialog.newInstance(manager)
            dialog.withArguments("", eventId, eventSpaceId, from, eventDetailParams)
            this.dialog = dialog
            dialog.showDialog()
        }
    }

    override fun openPage(params: JSONObject, onResult: (Boolean, Any) -> Unit) {
        this.resultCallback = onResult
        val previousPage = params.optString("previousPage", "")
        // optString without a fallback returns an empty string for a missing key, so absent ids
        // reach the dialog as "".
        val eventSpaceId = params.optString("event_space_id")
        val eventId = params.optString("event_id")
        // A request with no "from" key is treated as coming from EventDetailFrom.AR.
        val from = params.optString("from", EventDetailFrom.AR.value)
        val eventDetailParams = params.optString("event_detail")

        runOnUiThread {
            showEventDetailDialog(eventId, eventSpaceId, from, eventDetailParams)
        }
        // This runs before the posted lambda, so the caller hears true even if the dialog is never
        // shown.
        this.resultCallback?.invoke(true, "")
        this.resultCallback = null
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onXbaseEvent(event: XBaseEvent) {
        // Event names other than this one are ignored.
        when (event.name) {
            "kEventJoinActionSelectBackNotification" -> {
                dialog?.showDialog()
            }
        }
    }
}
