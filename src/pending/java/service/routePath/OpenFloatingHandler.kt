/*
 * Starts FloatingActivity from the current activity. It reports false when no activity is current,
 * and true after the start call.
 */
package service.routePath

import android.content.Intent
import com.ralvifen.local.floating.FloatingActivity
import org.json.JSONObject
import utils.AppStateObservable

class OpenFloatingHandler : AOpenPageHandler() {

    override fun openPage(params: JSONObject, onResult: (Boolean, Any) -> Unit) {
        //开原生页面
        val context = AppStateObservable.getActivity()
        // When no activity is current the route reports failure.
        if (context == null) {
            onResult.invoke(false, "")
            return
        }
        // Started from an Activity context, so no new-task flag is needed.
        context.startActivity(Intent(context, FloatingActivity::class.java))
        onResult.invoke(true, "")
    }
}
