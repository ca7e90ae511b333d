/*
 * Opens a web page for "open_html_page", either as a full WebViewActivity or as a bottom sheet
 * fragment over the top activity. openPage first normalizes the url: values without a scheme
 * become hybrid urls through ProtocolUrlHelper, while file, http, https and content urls only gain
 * a previousPage query parameter when they lack one. applyIntent then copies the url, identifier,
 * title and toolbar flag into Intent extras that both display modes use. An empty url reports
 * failure and opens nothing.
 */
package service.routePath

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.rallenia.obteto.common.utils.ScreenUtils
import com.rallenia.obteto.common.utils.runOnUiThreadV2
import com.rallenia.obteto.local.helper.ProtocolUrlHelper
import com.rallenia.obteto.local.webview.WebviewBottomSheetFragment
import com.rallenia.obteto.routepath.RouteAction
import com.rallenia.obteto.web.WebViewActivity
import org.json.JSONObject
import utils.AppStateObservable

@RouteAction("open_html_page")
class OpenHtmlPageHandler : AOpenPageHandler() {

    /**
     * Writes the extras shared by both display modes. The identifier param is stored under the key
     * TargetPage, and centerTitle under title.
     */
    private fun applyIntent(
        it: Intent,
        url: String,
        targetPage: String,
        title: String,
        showToolbar: Boolean
    ) {
        it.putExtra("url", url)
        it.putExtra("TargetPage", targetPage)
        it.putExtra("title", title)
        it.putExtra("show_toolbar", showToolbar)
    }

    override fun openPage(params: JSONObject, onResult: (Boolean, Any) -> Unit) {
        val previousPage = params.optString("previousPage", "");
        var url = params.optString("url", "");
        val identifier = params.optString("identifier", "");
        val centerTitle = params.optString("centerTitle", "");
        val showToolbar = params.optBoolean("showToolbar", true)
// 0是activity页面，1和2是底部弹窗
        val showType = params.optInt("showType", 0)

        if (url.isNotEmpty()) {
            // A url with none of these four scheme prefixes is treated as a hybrid path and
            // rewritten. For example, with previousPage "chat" the result is the hybrid url
            // followed by "&previousPage=chat".
            if (!url.startsWith("file://") && !url.startsWith("http://") && !url.startsWith("https://") && !url.startsWith(
                    "content://"
                )
            ) {
                if (previousPage.isNotEmpty()) {
                    url = ProtocolUrlHelper.getHybridUrl(url) + "&previousPage=$previousPage"
                } else {
                    url = ProtocolUrlHelper.getHybridUrl(url)
                }
            } else {
                if (previousPage.isNotEmpty()) {
                    // An existing previousPage parameter is left untouched. Otherwise the
                    // separator depends on whether a query already exists: a url ending in "page"
                    // gets "?previousPage=x", and one ending in "page?c=1" gets "&previousPage=x".
                    if (!url.contains("previousPage=")) {
                        url =
                            if (url.contains("?")) "$url&previousPage=$previousPage" else "$url?previousPage=$previousPage"
                    }
                }
            }

            runOnUiThreadV2 {
                if (showType == 1 || showType == 2) {
                    val h = ScreenUtils.getScreenHeight(AppStateObservable.topActivity)
                    // The offset is a Float fraction of the screen height: type 1 gives 15% and
                    // type 2 gives 40%. For example, a height of 2000 yields 300f or 800f.
                    val offset = when (showType) {
                        1 -> h * 0.15f
                        2 -> h * 0.4f
                        else -> h * 0.15f
                    }
                    val intent = Intent().also {
                        it.putExtra("expandedOffset", offset)
                        applyIntent(it, url, identifier, centerTitle, showToolbar)
                    }

                    // The Intent only carries the extras, which become the fragment's arguments.
                    // The fragment replaces the content view and goes on the back stack, so Back
                    // removes it. commitAllowingStateLoss lets the transaction go through even
                    // after the activity has saved its state.
                    val bottomSheetFragment = WebviewBottomSheetFragment().apply {
                        arguments = intent.extras
                    }
                    (AppStateObservable.topActivity as FragmentActivity).supportFragmentManager
                        .beginTransaction()
                        .replace(android.R.id.content, bottomSheetFragment)
                        .addToBackStack("ShowOffLocationSpace")
                        .commitAllowingStateLoss()


                    onResult(true, "");
                } else {


                    val intent =
                        Intent(AppStateObservable.topActivity, WebViewActivity::class.java).also {
                            applyIntent(it, url, identifier, centerTitle, showToolbar)
                        }
                    AppStateObservable.topActivity.startActivity(intent)
                }
            }
            // Success is reported as soon as the UI block is scheduled, before the page is
            // actually shown.
            onResult(true, "");
        } else {
            // An empty or missing url reports false and opens nothing.
            onResult(false, "");
        }
    }
}
