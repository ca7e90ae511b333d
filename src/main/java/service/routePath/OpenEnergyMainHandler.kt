package service.routePath

import android.content.Context
import android.content.Intent
import com.rallenia.obteto.routepath.RouteAction
import com.ralvifen.local.activity.EnergyAcquisitionActivity
import org.json.JSONObject
import utils.AppStateObservable

// The key is the one B's route collector gives this handler; A's copy had no @RouteAction, so nothing registered it.
@RouteAction("energy_main_page")
class OpenEnergyMainHandler : AOpenPageHandler() {
    override fun openPage(params: JSONObject, onResult: (Boolean, Any) -> Unit) {
        // Nothing is started unless isIn() holds and an activity exists, yet success is always
        // reported.
        // isIn() stands nowhere; AppStateObservable answers it as isTopActivityInitialized().
        if (AppStateObservable.isTopActivityInitialized()) {
            val previousPage = params.optString("previousPage")
            val context: Context? = AppStateObservable.getActivity()
            if (context != null) {
                context.startActivity(Intent(context, EnergyAcquisitionActivity::class.java))
            }
        }
        onResult.invoke(true, "")
    }
}
