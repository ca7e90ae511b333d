/*
 * Handles open_window_outside_site by showing a ChatLinkBottomDialog for target_url under the tag
 * imWebDialog, then reporting success.
 */
package service.routePath

import androidx.fragment.app.FragmentActivity
import com.rallenia.obteto.local.dialog.ChatLinkBottomDialog
import com.rallenia.obteto.routepath.RouteAction
import org.json.JSONObject
import utils.AppStateObservable

@RouteAction("open_window_outside_site")
class OpenOutsideLinkHandler : AOpenPageHandler(){
    override fun openPage(params: JSONObject, onResult: Function2<Boolean, Any, Unit>) {
        val from = params.optString("previousPage", "")
        // A missing target_url gives an empty string, which is still passed to the dialog.
        val url = params.optString("target_url")
        val dialog = ChatLinkBottomDialog.createWithUrl(url)
        // The cast throws unless the top activity is a FragmentActivity.
        dialog.show((AppStateObservable.topActivity as FragmentActivity).supportFragmentManager, "imWebDialog")
        onResult(true, "")
    }

}
