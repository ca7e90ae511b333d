/*
 * Opens the group-association dialog when this route fires, and relays the group a user picks back
 * out as an XBaseEvent. openPage hands the work to the UI thread, and the dialog is built from the
 * current activity's fragment manager. Separately, each AssociationActivityGroupEvent posted on
 * EventBus arrives on the main thread. It is re-posted through XEventService as a JSON string
 * under the completion notification name. Relaying starts only once an instance exists, because
 * registration happens in init.
 */
package service.routePath

import androidx.fragment.app.FragmentActivity
import com.rallenia.obteto.common.utils.runOnUiThread
import com.rallenia.obteto.routepath.RouteAction
import com.rallenia.obteto.xarc.xevent.XBaseEvent
import com.ralvifen.local.model.AssociationActivityGroupEvent
import com.ralvifen.local.unity.dialog.GroupAssociationGroupDialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import utils.AppStateObservable
import zap.XEventService

/**
 *  协办活动群聊
 */
// The key is the one B's route collector gives this handler; nothing else registered it.
@RouteAction("association_activity_group_page")
class AssociationActivityGroupHandler : AOpenPageHandler() {

    /**
     * Kept static so code without a handler instance can open the same dialog.
     */
    companion object {
        fun openGroupAssociationDialog() {
            // The cast requires the current activity to be a FragmentActivity; any other value,
            // null included, throws here.
            val currentActivity = AppStateObservable.getActivity() as FragmentActivity
            val manager = currentActivity.supportFragmentManager
            val dialog = GroupAssociationGroupDialog.newInstance(manager)
            dialog.showSafely()
        }
    }

    /**
     * EventBus.register throws for a subscriber that is already registered, so the check avoids a
     * double registration.
     */
    init {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun openPage(params: JSONObject, onResult: (Boolean, Any) -> Unit) {
        val previousPage = params.optString("previousPage", "interact_doc_detail_popup_card")
        // Fragment transactions must run on the main thread, so the dialog is shown from a posted
        // block.
        runOnUiThread {
            openGroupAssociationDialog()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAssociationActivityGroupEvent(event: AssociationActivityGroupEvent) {
        // For groupId "g7" and groupName "Chess", the event data is the string
        // {"groupId":"g7","groupName":"Chess"}.
        XEventService.postEvent(
            XBaseEvent(
                "kCompleteAssociationActivityGroupNotification",
                JSONObject().apply {
                    put("groupId", event.groupId)
                    put("groupName", event.groupName)
                }.toString()
            )
        )
    }
}
