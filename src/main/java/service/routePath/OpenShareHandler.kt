/*
 * Shows a share dialog for the "share" route. openPage rejects blank params, schedules
 * showShareDialog on the UI thread and reports success without waiting for it. The dialog is built
 * from the params parsed into UnityShareBean. The isShareDialogShown flag is set when a dialog is
 * built and cleared by its dismiss listener, so repeated requests do not stack dialogs.
 */
package service.routePath

import androidx.fragment.app.FragmentActivity
import com.google.gson.reflect.TypeToken
import com.rallenia.obteto.common.utils.fromJson
import com.rallenia.obteto.common.utils.isNotNullOrEmpty
import com.rallenia.obteto.common.utils.runOnUiThreadV2
import com.rallenia.obteto.local.model.UnityShareBean
import com.rallenia.obteto.local.share.widget.CommonCombineShareDialog
import com.rallenia.obteto.routepath.RouteAction
import org.json.JSONObject
import utils.AppStateObservable

@RouteAction("share")
class OpenShareHandler : AOpenPageHandler() {
    private var isShareDialogShown = false

    override fun openPage(params: JSONObject, onResult: (Boolean, Any) -> Unit) {
        val paramString = params.toString()
        if (paramString.isBlank()) {
            onResult.invoke(false, "Params string is empty")
            return
        }
        runOnUiThreadV2 { showShareDialog(params) }
        onResult.invoke(true, "")
    }

    private fun showShareDialog(params: JSONObject) {
        // A request that arrives while a dialog is up is dropped silently, even though the caller
        // has already been told true.
        if (isShareDialogShown.not()) {
            isShareDialogShown = true
            val unityShareBean =
                object : TypeToken<UnityShareBean>() {}.fromJson(params.toString())

            unityShareBean.content?.let {
                // The content field is itself a JSON string, so it is parsed a second time into
                // contentData. A null content leaves contentData unset.
                unityShareBean.contentData = object : TypeToken<UnityShareBean.ContentDTO>() {}.fromJson(it)
            }
            val dialog: CommonCombineShareDialog = CommonCombineShareDialog.create()
            if (isNotNullOrEmpty(unityShareBean.analyticsContent)) {
                var contentJSON = unityShareBean.analyticsContent?.let {
                    JSONObject(
                        it
                    )
                }
                // analyticsContent is a JSON string, and the bean's contentType is added to it as
                // doc_type before both go to the dialog. A malformed string throws in the
                // JSONObject constructor above.
                if (contentJSON != null) {
                    contentJSON.put("doc_type", unityShareBean.contentType)
                }
                dialog.setData(unityShareBean, contentJSON)
            } else {
                dialog.setData(unityShareBean)
            }
            dialog.show((AppStateObservable.topActivity as FragmentActivity).supportFragmentManager)
            dialog.setDismissListener {
                isShareDialogShown = false
            }
        }
    }
}
