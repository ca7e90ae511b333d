/*
 * Shows a bottom list dialog for changing a post's visibility, marking the current setting with a
 * select icon. A privacy update is sent only when the user picks a setting different from the one
 * the dialog opened with. The route handler builds the dialog on the UI thread and shows it on the
 * top activity's fragment manager. updatePrivacyStatus posts the new status through NetworkManager
 * and, on success, shows a toast and posts a buzz privacy event.
 */
package service.routePath

import android.view.Gravity
import androidx.fragment.app.FragmentActivity
import com.rallenia.obteto.R
import com.rallenia.obteto.common.ui.bean.SystemDialogBean
import com.rallenia.obteto.common.ui.widget.dialog.system.SystemListDialog
import com.rallenia.obteto.common.utils.runOnUiThreadV2
import com.rallenia.obteto.common.net.adapter.BaseObserver
import com.rallenia.obteto.http.NetworkManager
import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.local.buzz.helper.BuzzEventPoster
import com.rallenia.obteto.news.util.ToastUtils
import com.rallenia.obteto.routepath.RouteAction
import org.json.JSONObject
import utils.AppStateObservable

/**
 * 修改帖子可见性
 */
@RouteAction("alter_post_visible")
class OpenAlterPostVisibleHandler : AOpenPageHandler() {
    /**
     * Sends contentId as buzz_id and status as privacy_status. On success it shows a toast and
     * posts a privacy event with the same pair; on failure it shows the msg argument from
     * onFailure as a toast.
     */
    private fun updatePrivacyStatus(
        contentId: String,
        status: Int
    ) {
        val process: MutableMap<String, Any> = HashMap()
        process["buzz_id"] = contentId
        process["privacy_status"] = status
        // The post-privacy request (api/proxy/buzz/content/update/privacy) is NetworkManager's updateContentPrivacy.
        NetworkManager.updateContentPrivacy(
            process,
            object : BaseObserver<JSONObject>() {
                override fun onSuccess(t: JSONObject) {
                    ToastUtils.show(R.string.content_view_viewpage_toast_changed)
                    // The event carries the newly chosen status, not the one the dialog opened
                    // with.
                    BuzzEventPoster.postBuzzPrivacyEvent(
                        contentId,
                        status
                    )
                }

                override fun onFailure(
                    errorCode: Int,
                    errorMessage: String,
                    msg: String
                ) {
                    ToastUtils.show(msg)
                }
            }
        )
    }

    /**
     * The whole body runs inside runOnUiThreadV2, because on Android a dialog fragment must be
     * built and shown on the main thread. The status values 1 and 0 are the same ones
     * updatePrivacyStatus sends.
     */
    override fun openPage(params: JSONObject, onResult: (Boolean, Any) -> Unit) = runOnUiThreadV2 {
        // 1：仅好友可见，0：所有人可见
        val privacyStatus = params.optString("privacyStatus").toInt()
        val contentId = params.optString("contentId")
        val builder = SystemListDialog.Companion.Builder()
        // The row for the current status gets the select icon, e.g. privacyStatus 1 marks the
        // friends-only row.
        // A's SystemListDialog takes its rows, gravity and click through the Builder's properties, and A's row bean
        // names the colour and icon textColorResId and imageRes; it has no text gravity (the rows keep their layout's).
        builder.content =
            listOf(
                SystemDialogBean(
                    MainApp.instance.getString(R.string.content_view_viewpage_popup_showtofriend),
                    R.string.content_view_viewpage_popup_showtofriend,
                    textColorResId = 0,
                    imageRes = if (privacyStatus == 1)
                        R.drawable.icon_select else 0
                ),
                SystemDialogBean(
                    MainApp.instance.getString(R.string.content_view_viewpage_popup_showtoall),
                    R.string.content_view_viewpage_popup_showtoall,
                    textColorResId = 0,
                    imageRes = if (privacyStatus == 0)
                        R.drawable.icon_select else 0
                ),
                SystemDialogBean(
                    MainApp.instance.getString(R.string.global_popupbutton_general_center_cancel),
                    R.string.global_popupbutton_general_center_cancel,
                    textColorResId = R.color.color_ee6f43
                )
            )
        builder.gravity = Gravity.BOTTOM
        // Each branch matches the string resource id given as a row's second constructor argument.
        // The cancel row only dismisses the dialog.
        builder.itemClick = { fragment: SystemListDialog, position: Int, _: String ->
            when (position) {
                R.string.global_popupbutton_general_center_cancel -> fragment.dismissAllowingStateLoss()
                R.string.content_view_viewpage_popup_showtofriend -> {
                    fragment.dismissAllowingStateLoss()
                    // Picking the setting that is already active just closes the dialog. For
                    // example, with privacyStatus 1, tapping friends-only sends nothing, while
                    // tapping everyone sends 0.
                    if (privacyStatus != 1) {
                        updatePrivacyStatus(
                            contentId,
                            1
                        )
                    }
                }
                R.string.content_view_viewpage_popup_showtoall -> {
                    fragment.dismissAllowingStateLoss()
                    if (privacyStatus != 0) {
                        updatePrivacyStatus(contentId, 0)
                    }
                }
            }
        }
        // The top activity is cast to FragmentActivity to reach its supportFragmentManager, and
        // the dialog is shown with an empty tag.
        builder.build().show(
            (AppStateObservable.topActivity as FragmentActivity).supportFragmentManager, ""
        )
    }
}
