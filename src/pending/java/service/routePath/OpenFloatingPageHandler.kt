package service.routePath

import android.content.Intent
import com.ralvifen.local.floating.FloatingActivity
import org.json.JSONObject
import utils.AppStateObservable

/**
 * 浮层
 */
class OpenFloatingPageHandler : AOpenPageHandler() {

    override fun openPage(params: JSONObject, onResult: (Boolean, Any) -> Unit) {
        //开原生页面
        val context = AppStateObservable.getActivity()
        // Reports failure when no activity is current; the same FloatingActivity is
        // opened as by OpenFloatingHandler.
        if (context == null) {
            onResult.invoke(false, "")
            return
        }
        context.startActivity(Intent(context, FloatingActivity::class.java))
        onResult.invoke(true, "")
    }
}
