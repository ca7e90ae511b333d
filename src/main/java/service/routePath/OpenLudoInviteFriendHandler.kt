/*
 * Handles the "ludo_invite_friends_page" route by showing a bottom sheet that holds an invite view
 * over the current top activity. openPage reports success at once; the dialog is built later in a
 * main-thread coroutine. The view's submit click closes the dialog through a variable that is set
 * only when show returns.
 */
package service.routePath

import androidx.fragment.app.FragmentActivity
import com.rallenia.obteto.common.utils.DensityUtil
import com.rallenia.obteto.local.spaceprop.utils.CustomBottomSheetDialog2
import com.rallenia.obteto.routepath.RouteAction
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.json.JSONObject
import utils.AppStateObservable

@RouteAction("ludo_invite_friends_page")
class OpenLudoInviteFriendHandler: AOpenPageHandler() {
    override fun openPage(params: JSONObject, onResult: (Boolean, Any) -> Unit) {
        params.optString("link").let {
            showInviteFriendJoinBottomSheetDialog(it)
        }
        // Runs before the dialog exists, because launch only schedules the coroutine, so success
        // means "requested", not "shown".
        onResult.invoke(true, "")
    }

    private fun showInviteFriendJoinBottomSheetDialog(inviteLink: String) = MainScope().launch {
        val activity = AppStateObservable.topActivity as FragmentActivity
        val builder = CustomBottomSheetDialog2.Companion.Builder()
        // Null until show returns; the click lambda reads it at click time, so a click before that
        // point closes nothing.
        var dialog: CustomBottomSheetDialog2? = null
        val view = LudoInviteFriendView(activity, null).apply {
            this.inviteLink = inviteLink // mended: inviteLink and onSubmitClick are the view's properties
            onSubmitClick = {
                dialog?.dismissAllowingStateLoss()
            }
        }
        builder.setChildView(view)
        builder.outsideCancelable = true // mended: the builder holds it as a property
        builder.setCustomHeight(
            DensityUtil.dp2px(582f)
        )
        dialog = builder.show(activity.supportFragmentManager, "Invite Friend Dialog")
    }

}
