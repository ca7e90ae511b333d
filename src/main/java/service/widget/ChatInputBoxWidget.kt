/*
 * Attaches one full-screen ChatInputBoxView to the top activity's decor view, and later updates or
 * removes it, driven by string commands. onAction reads the command type and the target user
 * fields from the JSON, then moves to the UI thread, where operateWidget dispatches on the type.
 * The single view lives in imAndWhatsUpView and is shared across calls. An "alloc" must come first
 * for "update" to have an effect, and "delete" clears the field so that a later "alloc" builds a
 * fresh view.
 */
package service.widget

import android.view.View
import android.view.ViewGroup
import com.rallenia.obteto.common.utils.runOnUiThread
import com.rallenia.obteto.xarc.xrouter.ResultResolver
import org.json.JSONObject
import utils.AppStateObservable

/**
 * 聊天输入框
 */
object ChatInputBoxWidget {

    private const val EVENT_ALLOC = "alloc"
    private const val EVENT_UPDATE = "update"
    private const val EVENT_DELETE = "delete"

    /**
     * Holds the one attached view, or null when none is attached; only alloc sets it and only
     * delete clears it.
     */
    private var imAndWhatsUpView: ChatInputBoxView? = null


    private fun createAndAddView(
            targetUserId: String,
            targetUserName: String,
            targetUserProfile: String,
    ) {
        // A repeated alloc while a view is attached does nothing, so the user info is not
        // refreshed here; the update command does that.
        if (imAndWhatsUpView != null) return

        val currentActivity = AppStateObservable.getTopActivity()
        // When the decor view is not a ViewGroup, nothing is created and the field stays null.
        val rootView = currentActivity.window.decorView as? ViewGroup ?: return
        imAndWhatsUpView = ChatInputBoxView(currentActivity)
        imAndWhatsUpView?.setUserInfo(targetUserId, targetUserName, targetUserProfile)

        val layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT,
        )
        imAndWhatsUpView?.id = View.generateViewId()
        rootView.addView(imAndWhatsUpView, layoutParams)
    }

    private fun operateWidget(
            type: String,
            targetUserId: String,
            targetUserName: String,
            targetUserProfile: String,
            resolver: ResultResolver,
    ) {
        when (type) {
            EVENT_ALLOC -> {
                createAndAddView(targetUserId, targetUserName, targetUserProfile)
                // Resolves success even when createAndAddView returned early without adding a
                // view.
                resolver.success("success")
            }
            EVENT_UPDATE -> {
                // The update and delete branches never call the resolver.
                imAndWhatsUpView?.setUserInfo(targetUserId, targetUserName, targetUserProfile)
            }
            EVENT_DELETE -> {
                val parent = imAndWhatsUpView?.parent
                (parent as? ViewGroup)?.removeView(imAndWhatsUpView)
                imAndWhatsUpView = null
            }
        }
    }

    fun onAction(params: JSONObject, options: Any, resolver: ResultResolver) {

        val type = params.optString("type")
        // When the properties object is missing, the whole action is dropped, including delete,
        // and the resolver is not answered.
        val properties = params.optJSONObject("properties") ?: return
        val targetUserId = properties.optString("target_userId")
        val targetUserName = properties.optString("target_userName")
        val targetUserProfile = properties.optString("target_userProfile")

        // The JSON is read on the calling thread, and the view work runs on the UI thread, because
        // views may only be touched there.
        runOnUiThread {
            operateWidget(type, targetUserId, targetUserName, targetUserProfile, resolver)
        }
    }
}
