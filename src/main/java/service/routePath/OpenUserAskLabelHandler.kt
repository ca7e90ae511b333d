/*
 * Asks the user to complete gender and ask-label information in a bottom sheet and broadcasts
 * whether the profile is complete. openPage reports success to its caller at once. It then shows
 * the dialog when gender or finishMbti is still 0, or otherwise posts the
 * "user_information_completion_result" event directly. A shown dialog posts the same event after
 * it is dismissed, so listeners learn the outcome through XEventService rather than through
 * onResult.
 */
package service.routePath

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.rallenia.obteto.extend.ScreenUtil
import com.rallenia.obteto.local.label.UserAskLabelFragment
import com.rallenia.obteto.local.spaceprop.utils.CustomBottomSheetDialog3
import com.rallenia.obteto.routepath.RouteAction
import com.rallenia.obteto.xarc.xevent.XBaseEvent
import org.json.JSONObject
import utils.AppStateObservable
import utils.UserInfoServiceManager
import zap.XEventService

@RouteAction("user_information_completion_page")
class OpenUserAskLabelHandler : AOpenPageHandler() {


    /**
     * These are the param keys and type values read from the route; TYPE_GENDER_ASK is the default
     * type.
     */
    companion object {
        const val PREVIOUS_PAGE = "previous_page"
        const val TYPE = "type"
        const val TYPE_GENDER_ASK = "genderAsk"
        const val TYPE_ALL = "all"
        const val TYPE_GENDER = "gender"
        const val TYPE_ASK = "ask"
    }


    private fun showDialog(type: String = TYPE_GENDER_ASK, previousPage: String = "PageFloatingStart") {
        val fragment = UserAskLabelFragment.newInstance(null, type, previousPage)
        // Both height arguments are 0.82 times the second value from getScreenSize(); for example,
        // 2000 gives 1640.
        val dialog = CustomBottomSheetDialog3.newInstance(
            fragment,
            (ScreenUtil.getScreenSize().second * 0.82).toInt(),
            (ScreenUtil.getScreenSize().second * 0.82).toInt()
        )
        // The event is deferred to a later main-thread message; completed is true only when both
        // gender and finishMbti are nonzero.
        dialog.onDismissDialog = {
            android.os.Handler(Looper.getMainLooper()).post {
                XEventService.postEvent(
                    XBaseEvent(
                        "user_information_completion_result",
                        JSONObject().put(
                            "completed",
                            !(UserInfoServiceManager.gender == 0 || UserInfoServiceManager.finishMbti == 0)
                        )
                    )
                )
            }
        }
        dialog.onOkCallback = {
        }

        (AppStateObservable.getCurrentActivity() as? FragmentActivity)?.supportFragmentManager?.let {
            dialog.show(it, dialog.tag)
        }
        // For a user who is not logged in, the sheet is removed on a later main-thread message,
        // and isAdded skips the dismiss if the dialog was never attached.
        if (!UserInfoServiceManager.isLogin()) { // mended: isLogin and isTopActivityInitialized are functions
            android.os.Handler(Looper.getMainLooper()).post {
                if (dialog.isAdded) {
                    dialog.dismissAllowingStateLoss()
                }
            }

        }

    }

    override fun openPage(params: JSONObject, onResult: (completed: Boolean, data: Any) -> Unit) {

        // Success is reported before any check, so the caller sees true even when no dialog
        // appears.
        onResult.invoke(true, "success")

        if (UserInfoServiceManager.gender == 0 || UserInfoServiceManager.finishMbti == 0) {
            // Without a top activity, neither the dialog nor the event follows.
            if (!AppStateObservable.isTopActivityInitialized()) return
            val type = params.optString(TYPE, TYPE_GENDER_ASK)
            val previousPage = params.optString(PREVIOUS_PAGE, "PageFloatingStart")
            showDialog(type, previousPage)
        } else {
            XEventService.postEvent(
                XBaseEvent(
                    "user_information_completion_result",
                    JSONObject().put("completed", !(UserInfoServiceManager.gender == 0 || UserInfoServiceManager.finishMbti == 0))
                )
            )
        }

    }


}
