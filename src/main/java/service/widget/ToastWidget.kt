/*
 * Shows the params field toast_content as a toast, then reports "success" through the resolver.
 */
package service.widget

import com.rallenia.obteto.news.util.ToastUtils
import com.rallenia.obteto.xarc.xrouter.ResultResolver
import org.json.JSONObject

object ToastWidget {

    fun onAction(params: JSONObject, options: Any, resolver: ResultResolver) {
        ToastUtils.show(params.optString("toast_content"))
        resolver.success("success")
    }

}
