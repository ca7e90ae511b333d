/*
 * Routes only the "webpage" path with a "push" action, opening WebViewActivity with the given url
 * and optional title on top of the current top activity. Every other path or action fails with
 * code 10000 and a localized message.
 */
package service

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import com.rallenia.obteto.R
import com.rallenia.obteto.common.YacBaseApplication
import com.rallenia.obteto.web.WebViewActivity
import com.rallenia.obteto.xarc.xrouter.ResultResolver
import com.rallenia.obteto.xarc.xrouter.RouteHandler
import com.rallenia.obteto.xarc.xrouter.RouteRequest
import org.json.JSONObject
import utils.AppStateObservable

class PageRouterHandler : RouteHandler() {

    private val handler = Handler(Looper.getMainLooper())

    override fun onRoute(path: String, request: RouteRequest, result: ResultResolver) {
        if (path != "webpage") {
            result.fail(10000,
                        YacBaseApplication.context.getString(R.string.error_routing_service),
                        YacBaseApplication.context.getString(R.string.error_routing_service))
            return
        }
        // These casts throw if the payload is not a JSONObject, or if action or params are missing
        // or of other types.
        val jsonObject = request.payload as JSONObject
        val action = jsonObject["action"] as String
        if (action != "push") {
            result.fail(10000,
                        YacBaseApplication.context.getString(R.string.error_routing_service),
                        YacBaseApplication.context.getString(R.string.error_routing_service))
            return
        }
        val params = jsonObject["params"] as JSONObject
        // opt returns null for a missing url; a non-string url would fail the cast inside the
        // posted block.
        val url = params.opt("url")
        if (url == null) {
            result.fail(10000,
                        YacBaseApplication.context.getString(R.string.page_path_not_found),
                        YacBaseApplication.context.getString(R.string.page_path_not_found))
            return
        }
        val title = params.optString("title", "")
        // The activity is started on the main looper, and the resolver succeeds with code 0 only
        // after startActivity returns.
        handler.post {
            val topActivity = AppStateObservable.topActivity
            val intent = Intent()
            intent.setClass(topActivity, WebViewActivity::class.java)
            intent.putExtra("url", url as String)
            if (!TextUtils.isEmpty(title)) {
                intent.putExtra("title", title)
            }
            topActivity.startActivity(intent)
            result.success(JSONObject().put("code", 0))
        }
    }

}
