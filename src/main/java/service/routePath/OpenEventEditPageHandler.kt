/*
 * Opens an event-edit dialog loaded with the whole route payload, and keeps the newest dialog in a
 * field. A "kEventActionCompleteNotification" XBaseEvent shows that dialog again. openPage posts
 * the dialog to the UI thread and reports success without waiting for it. The instance registers
 * itself on EventBus at construction.
 */
package service.routePath

import androidx.fragment.app.FragmentActivity
import com.rallenia.obteto.common.utils.runOnUiThread
import com.rallenia.obteto.routepath.RouteAction
import com.ralvifen.local.unity.dialog.event.EventEditDialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import com.rallenia.obteto.xarc.xevent.XBaseEvent
import utils.AppStateObservable

/**
 *  编辑
 */
// The key is the one B's route collector gives this handler; nothing else registered it.
@RouteAction("event_edit_page")
class OpenEventEditPageHandler : AOpenPageHandler() {

    /**
     * Set and cleared within a single openPage call.
     */
    private var resultCallback: ((Boolean, String) -> Unit)? = null

    /**
     * The latest dialog; it is the one reshown by the completion notification.
     */
    private var dialog: EventEditDialog? = null

    init {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    private fun showEventEditDialog(p: JSONObject) {
        if (AppStateObservable.getActivity() is FragmentActivity) {
            // The old dialog gets unregisterBus and dismiss before a new one takes its place in
            // the field.
            dialog?.unregisterBus()
            dialog?.dismiss()
            val manager = (AppStateObservable.getActivity() as FragmentActivity).supportFragmentManager
            val dialog = EventEditDialog.create(manager)
            // The full params object, previousPage included, is handed over as its JSON string.
            dialog.loadEventBean(p.toString())
            this.dialog = dialog
            dialog.showDialog()
        }
    }

    override fun openPage(params: JSONObject, onResult: (Boolean, Any) -> Unit) {
        this.resultCallback = onResult
        val previousPage = params.optString("previousPage", "")
        runOnUiThread {
            showEventEditDialog(params)
        }
        // Success is reported before the posted block shows anything.
        this.resultCallback?.invoke(true, "")
        this.resultCallback = null
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onXbaseEvent(event: XBaseEvent) {
        when (event.name) {
            "kEventActionCompleteNotification" -> {
                dialog?.showDialog()
            }
        }
    }
}
